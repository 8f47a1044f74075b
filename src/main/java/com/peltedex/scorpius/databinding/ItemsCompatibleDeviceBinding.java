package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.peltedex.scorpius.R;

public abstract class ItemsCompatibleDeviceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgDevice;

  @NonNull
  public final TextView lblDeviceName;

  @NonNull
  public final TextView lblDeviceType;

  @NonNull
  public final LinearLayout lyDevice;

  protected ItemsCompatibleDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgDevice, TextView lblDeviceName, TextView lblDeviceType, LinearLayout lyDevice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgDevice = imgDevice;
    this.lblDeviceName = lblDeviceName;
    this.lblDeviceType = lblDeviceType;
    this.lyDevice = lyDevice;
  }

  @NonNull
  public static ItemsCompatibleDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.items_compatible_device, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemsCompatibleDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemsCompatibleDeviceBinding>inflateInternal(inflater, R.layout.items_compatible_device, root, attachToRoot, component);
  }

  @NonNull
  public static ItemsCompatibleDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.items_compatible_device, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemsCompatibleDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemsCompatibleDeviceBinding>inflateInternal(inflater, R.layout.items_compatible_device, null, false, component);
  }

  public static ItemsCompatibleDeviceBinding bind(@NonNull View view) {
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
  public static ItemsCompatibleDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemsCompatibleDeviceBinding)bind(component, view, R.layout.items_compatible_device);
  }
}
