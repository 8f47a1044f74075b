/*
 * Holds typed references to the views of the connecting screen and creates them from
 * R.layout.activity_connecting, either by inflating that layout or by wrapping a view already
 * inflated from it. Every static factory ends in ViewDataBinding's inflateInternal or bind helper,
 * with DataBindingUtil's default component filled in when the caller gives none. A subclass fills
 * the final view fields through the protected constructor and implements setOnClickListener.
 * getOnClickListener reads back mOnClickListener.
 */
package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.views.customviews.GifImageView;

public abstract class ActivityConnectingBinding extends ViewDataBinding {
  @NonNull
  public final BottomHintBinding bottomLyt;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final RelativeLayout cancelButtonLayout;

  @NonNull
  public final TextView descriptionTextView1;

  @NonNull
  public final Guideline guide;

  @NonNull
  public final ImageView headsetImageView;

  @NonNull
  public final TextView helpMeTextView;

  @NonNull
  public final FrameLayout imageviewLayout;

  @NonNull
  public final GifImageView loadGifview;

  @NonNull
  public final TextView notWorkingTextView;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final RelativeLayout textviewLayout;

  @NonNull
  public final TextView titleTextView;

  /**
   * The last listener given to setOnClickListener, or null until one is set.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Each view argument is stored exactly as passed, and _localFieldCount goes unchanged to
   * ViewDataBinding, so the caller decides which located view feeds each field.
   */
  protected ActivityConnectingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomHintBinding bottomLyt, Button cancelButton, RelativeLayout cancelButtonLayout,
      TextView descriptionTextView1, Guideline guide, ImageView headsetImageView,
      TextView helpMeTextView, FrameLayout imageviewLayout, GifImageView loadGifview,
      TextView notWorkingTextView, ScrollView scrollview, RelativeLayout textviewLayout,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLyt = bottomLyt;
    this.cancelButton = cancelButton;
    this.cancelButtonLayout = cancelButtonLayout;
    this.descriptionTextView1 = descriptionTextView1;
    this.guide = guide;
    this.headsetImageView = headsetImageView;
    this.helpMeTextView = helpMeTextView;
    this.imageviewLayout = imageviewLayout;
    this.loadGifview = loadGifview;
    this.notWorkingTextView = notWorkingTextView;
    this.scrollview = scrollview;
    this.textviewLayout = textviewLayout;
    this.titleTextView = titleTextView;
  }

  /**
   * Left abstract so the subclass can both store the listener and schedule a rebind when it
   * changes.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityConnectingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component. With attachToRoot true the inflated layout is also
    // added to root as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConnectingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here, so the layout resource is named in just this line and its
    // two-argument twin.
    return ViewDataBinding.<ActivityConnectingBinding>inflateInternal(inflater, R.layout.activity_connecting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConnectingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout params are not resolved against any container and the
    // view is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConnectingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<ActivityConnectingBinding>inflateInternal(inflater, R.layout.activity_connecting, null, false, component);
  }

  public static ActivityConnectingBinding bind(@NonNull View view) {
    // The view passed in must already come from activity_connecting, because the lookup below is
    // keyed by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConnectingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityConnectingBinding)bind(component, view, R.layout.activity_connecting);
  }
}
