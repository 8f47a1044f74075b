package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.peltedex.scorpius.R;
import com.peltedex.scorpius.views.customviews.GifImageView;

public abstract class ActivityPairingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout descriptionLinearLayout3;

  @NonNull
  public final TextView descriptionTextView1;

  @NonNull
  public final TextView descriptionTextView2;

  @NonNull
  public final ImageView headsetImageView;

  @NonNull
  public final ImageView imgViewNumber1;

  @NonNull
  public final ImageView imgViewNumber2;

  @NonNull
  public final ImageView imgViewNumber3;

  @NonNull
  public final GifImageView loadGifview;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final Button openBTSettingsButton;

  @Bindable
  protected Boolean mIsRTL;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected ActivityPairingBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout descriptionLinearLayout3, TextView descriptionTextView1, TextView descriptionTextView2, ImageView headsetImageView, ImageView imgViewNumber1, ImageView imgViewNumber2, ImageView imgViewNumber3, GifImageView loadGifview, Button loginButton, Button openBTSettingsButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionLinearLayout3 = descriptionLinearLayout3;
    this.descriptionTextView1 = descriptionTextView1;
    this.descriptionTextView2 = descriptionTextView2;
    this.headsetImageView = headsetImageView;
    this.imgViewNumber1 = imgViewNumber1;
    this.imgViewNumber2 = imgViewNumber2;
    this.imgViewNumber3 = imgViewNumber3;
    this.loadGifview = loadGifview;
    this.loginButton = loginButton;
    this.openBTSettingsButton = openBTSettingsButton;
  }

  public abstract void setIsRTL(@Nullable Boolean isRTL);

  @Nullable
  public Boolean getIsRTL() {
    return mIsRTL;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityPairingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_pairing, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityPairingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPairingBinding>inflateInternal(inflater, R.layout.activity_pairing, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPairingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_pairing, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityPairingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPairingBinding>inflateInternal(inflater, R.layout.activity_pairing, null, false, component);
  }

  public static ActivityPairingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityPairingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPairingBinding)bind(component, view, R.layout.activity_pairing);
  }
}
