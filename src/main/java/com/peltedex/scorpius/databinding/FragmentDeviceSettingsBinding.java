/*
 * An abstract data-binding type for the device-settings screen that exposes the toolbar include, a
 * LoaderView progress indicator and the settings RecyclerView, and declares no bindable variables.
 * Overloads without a component supply DataBindingUtil.getDefaultComponent() and delegate to the
 * component-taking ones. Those inflate or bind R.layout.fragment_device_settings through
 * ViewDataBinding and cast the result to this type.
 */
package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.common.ui.customviews.LoaderView;

public abstract class FragmentDeviceSettingsBinding extends ViewDataBinding {
  @NonNull
  public final LayoutToolbarBinding astroToolbar;

  @NonNull
  public final LoaderView progressBar;

  @NonNull
  public final RecyclerView rvDeviceSetting;

  /**
   * The subclass passes in views it has already resolved; _localFieldCount is the number of
   * observed fields ViewDataBinding must track.
   */
  protected FragmentDeviceSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutToolbarBinding astroToolbar, LoaderView progressBar, RecyclerView rvDeviceSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.astroToolbar = astroToolbar;
    this.progressBar = progressBar;
    this.rvDeviceSetting = rvDeviceSetting;
  }

  @NonNull
  public static FragmentDeviceSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component with the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceSettingsBinding>inflateInternal(inflater, R.layout.fragment_device_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeviceSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceSettingsBinding>inflateInternal(inflater, R.layout.fragment_device_settings, null, false, component);
  }

  @NonNull
  public static FragmentDeviceSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeviceSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view as this layout, casting the returned binding to this type.
    return (FragmentDeviceSettingsBinding)bind(component, view, R.layout.fragment_device_settings);
  }
}
