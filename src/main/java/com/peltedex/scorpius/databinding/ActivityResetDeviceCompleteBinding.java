package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.peltedex.scorpius.R;

public abstract class ActivityResetDeviceCompleteBinding extends ViewDataBinding {
  @NonNull
  public final ImageView checkTick;

  @NonNull
  public final Button completeButton;

  protected ActivityResetDeviceCompleteBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView checkTick, Button completeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkTick = checkTick;
    this.completeButton = completeButton;
  }

  @NonNull
  public static ActivityResetDeviceCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_reset_device_complete, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityResetDeviceCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityResetDeviceCompleteBinding>inflateInternal(inflater, R.layout.activity_reset_device_complete, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityResetDeviceCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_reset_device_complete, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityResetDeviceCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityResetDeviceCompleteBinding>inflateInternal(inflater, R.layout.activity_reset_device_complete, null, false, component);
  }

  public static ActivityResetDeviceCompleteBinding bind(@NonNull View view) {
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
  public static ActivityResetDeviceCompleteBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityResetDeviceCompleteBinding)bind(component, view, R.layout.activity_reset_device_complete);
  }
}
