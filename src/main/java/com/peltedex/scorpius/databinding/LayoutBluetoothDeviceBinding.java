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

public abstract class LayoutBluetoothDeviceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bluetooth;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final ImageView imgSetting;

  @NonNull
  public final ImageView imgTransmitter;

  @NonNull
  public final LinearLayout selectBluetoothDeviceParentView;

  @NonNull
  public final TextView selectDeviceTypeDeviceName;

  @NonNull
  public final ImageView selectDeviceTypeImage;

  protected LayoutBluetoothDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView bluetooth, ImageView imgMore, ImageView imgSetting, ImageView imgTransmitter, LinearLayout selectBluetoothDeviceParentView, TextView selectDeviceTypeDeviceName, ImageView selectDeviceTypeImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bluetooth = bluetooth;
    this.imgMore = imgMore;
    this.imgSetting = imgSetting;
    this.imgTransmitter = imgTransmitter;
    this.selectBluetoothDeviceParentView = selectBluetoothDeviceParentView;
    this.selectDeviceTypeDeviceName = selectDeviceTypeDeviceName;
    this.selectDeviceTypeImage = selectDeviceTypeImage;
  }

  @NonNull
  public static LayoutBluetoothDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_bluetooth_device, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutBluetoothDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutBluetoothDeviceBinding>inflateInternal(inflater, R.layout.layout_bluetooth_device, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBluetoothDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_bluetooth_device, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutBluetoothDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutBluetoothDeviceBinding>inflateInternal(inflater, R.layout.layout_bluetooth_device, null, false, component);
  }

  public static LayoutBluetoothDeviceBinding bind(@NonNull View view) {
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
  public static LayoutBluetoothDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutBluetoothDeviceBinding)bind(component, view, R.layout.layout_bluetooth_device);
  }
}
