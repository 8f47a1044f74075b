package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.peltedex.scorpius.R;
import com.peltedex.scorpius.common.ui.customviews.GifImageView;

public abstract class ActivityHeadsetFwUpdateAvailableBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final GifImageView loadGifview;

  @NonNull
  public final Button startUpdateButton;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected ActivityHeadsetFwUpdateAvailableBinding(Object _bindingComponent, View _root, int _localFieldCount, Button cancelButton, TextView descriptionTextView, GifImageView loadGifview, Button startUpdateButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.descriptionTextView = descriptionTextView;
    this.loadGifview = loadGifview;
    this.startUpdateButton = startUpdateButton;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityHeadsetFwUpdateAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_headset_fw_update_available, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityHeadsetFwUpdateAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHeadsetFwUpdateAvailableBinding>inflateInternal(inflater, R.layout.activity_headset_fw_update_available, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHeadsetFwUpdateAvailableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_headset_fw_update_available, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityHeadsetFwUpdateAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHeadsetFwUpdateAvailableBinding>inflateInternal(inflater, R.layout.activity_headset_fw_update_available, null, false, component);
  }

  public static ActivityHeadsetFwUpdateAvailableBinding bind(@NonNull View view) {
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
  public static ActivityHeadsetFwUpdateAvailableBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHeadsetFwUpdateAvailableBinding)bind(component, view, R.layout.activity_headset_fw_update_available);
  }
}
