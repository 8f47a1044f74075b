/*
 * Holds final references to eight views of the items_device_setting layout, including four Switch
 * views, plus the layout's DeviceSettingModel variable. setModel is abstract, so storing the model
 * and refreshing the views is left to the concrete binding, while getModel just returns the stored
 * field. The static inflate and bind factories follow the same pattern: those without a component
 * fetch DataBindingUtil.getDefaultComponent() and delegate to the deprecated Object-typed
 * overloads. Those overloads hand R.layout.items_device_setting to ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind.
 */
package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.peltedex.scorpius.R;
import com.peltedex.scorpius.headset.common.devicesetting.model.DeviceSettingModel;

public abstract class ItemsDeviceSettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIconImageView;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final Switch micSwitch;

  @NonNull
  public final Switch noiseReductionSwitch;

  @NonNull
  public final Switch onOffSwitch;

  @NonNull
  public final MaterialTextView tvDescription;

  @NonNull
  public final MaterialTextView tvTitle;

  @NonNull
  public final Switch volumeLimiterSwitch;

  @Bindable
  protected DeviceSettingModel mModel;

  /**
   * Every view argument is stored unchanged, and _localFieldCount goes straight to the superclass.
   */
  protected ItemsDeviceSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIconImageView,
      RelativeLayout itemLayout,
      Switch micSwitch,
      Switch noiseReductionSwitch,
      Switch onOffSwitch,
      MaterialTextView tvDescription,
      MaterialTextView tvTitle,
      Switch volumeLimiterSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIconImageView = backIconImageView;
    this.itemLayout = itemLayout;
    this.micSwitch = micSwitch;
    this.noiseReductionSwitch = noiseReductionSwitch;
    this.onOffSwitch = onOffSwitch;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.volumeLimiterSwitch = volumeLimiterSwitch;
  }

  /**
   * Takes null as well as a model; what happens to the views is decided by the subclass.
   */
  public abstract void setModel(@Nullable DeviceSettingModel model);

  @Nullable
  public DeviceSettingModel getModel() {
    // Returns whatever was last stored in mModel, which is null if nothing has been stored.
    return mModel;
  }

  @NonNull
  public static ItemsDeviceSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemsDeviceSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemsDeviceSettingBinding>inflateInternal(inflater, R.layout.items_device_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ItemsDeviceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemsDeviceSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemsDeviceSettingBinding>inflateInternal(inflater, R.layout.items_device_setting, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from items_device_setting, and the result is cast
   * to this type.
   */
  public static ItemsDeviceSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemsDeviceSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemsDeviceSettingBinding)bind(component, view, R.layout.items_device_setting);
  }

}
