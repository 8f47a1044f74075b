/*
 * Holds the views of the device settings screen and the two values bound into it: a
 * DeviceSettingsActivityViewModel and a list of SettingsModel entries. Callers get an instance
 * from the inflate or bind factories for R.layout.activity_device_settings and then hand the
 * values to the abstract setters, which a subclass implements. The getters just return the
 * protected fields, which stay null until something assigns them.
 */
package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.model.SettingsModel;
import com.peltedex.scorpius.viewmodel.DeviceSettingsActivityViewModel;

import java.util.ArrayList;

public abstract class ActivityDeviceSettingsBinding extends ViewDataBinding {
  @NonNull
  public final BottomHintBinding bottomLyt;

  @NonNull
  public final RecyclerView headSetRecyclerView;

  /**
   * Marked bindable, so a change to it can be announced to observers through the data binding
   * notification calls.
   */
  @Bindable
  protected DeviceSettingsActivityViewModel mDeviceSettingsViewModel;

  /**
   * Typed as a concrete ArrayList, so setList takes only that type and not any List.
   */
  @Bindable
  protected ArrayList<SettingsModel> mList;

  /**
   * Only the bottom hint binding and the RecyclerView are exposed as fields, and both are stored
   * exactly as passed.
   */
  protected ActivityDeviceSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BottomHintBinding bottomLyt, RecyclerView headSetRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLyt = bottomLyt;
    this.headSetRecyclerView = headSetRecyclerView;
  }

  public abstract void setDeviceSettingsViewModel(@Nullable DeviceSettingsActivityViewModel deviceSettingsViewModel);

  @Nullable
  public DeviceSettingsActivityViewModel getDeviceSettingsViewModel() {
    return mDeviceSettingsViewModel;
  }

  public abstract void setList(@Nullable ArrayList<SettingsModel> list);

  @Nullable
  public ArrayList<SettingsModel> getList() {
    return mList;
  }

  @NonNull
  public static ActivityDeviceSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component. With attachToRoot true the inflated layout is also
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceSettingsBinding>inflateInternal(inflater, R.layout.activity_device_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceSettingsBinding>inflateInternal(inflater, R.layout.activity_device_settings, null, false, component);
  }

  public static ActivityDeviceSettingsBinding bind(@NonNull View view) {
    // The view must already come from activity_device_settings, since the lookup is keyed by that
    // layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDeviceSettingsBinding)bind(component, view, R.layout.activity_device_settings);
  }
}
