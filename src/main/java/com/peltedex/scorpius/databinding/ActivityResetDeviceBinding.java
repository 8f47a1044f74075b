package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.peltedex.scorpius.R;
import com.peltedex.scorpius.common.ui.customviews.GifImageView;

public abstract class ActivityResetDeviceBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final GifImageView loadGifview;

  @NonNull
  public final Button resetButton;

  @NonNull
  public final LinearLayout resetLayout;

  @NonNull
  public final LinearLayout resettingLayout;

  protected ActivityResetDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount, Button cancelButton, ImageView imageView, GifImageView loadGifview, Button resetButton, LinearLayout resetLayout, LinearLayout resettingLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.imageView = imageView;
    this.loadGifview = loadGifview;
    this.resetButton = resetButton;
    this.resetLayout = resetLayout;
    this.resettingLayout = resettingLayout;
  }

  @NonNull
  public static ActivityResetDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_reset_device, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityResetDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityResetDeviceBinding>inflateInternal(inflater, R.layout.activity_reset_device, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityResetDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_reset_device, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityResetDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityResetDeviceBinding>inflateInternal(inflater, R.layout.activity_reset_device, null, false, component);
  }

  public static ActivityResetDeviceBinding bind(@NonNull View view) {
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
  public static ActivityResetDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityResetDeviceBinding)bind(component, view, R.layout.activity_reset_device);
  }
}
