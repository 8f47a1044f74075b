/*
 * Declares the data-binding fields for the fragment_select_compatible_device layout: a nested
 * toolbar binding, a RecyclerView list and two text views. The inflate and bind overloads without
 * a component supply DataBindingUtil.getDefaultComponent() and forward to the ones that take a
 * component. Those call ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout
 * ID. Finding the views and building the toolbar binding are left to a concrete subclass.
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
import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentSelectCompatibleDeviceBinding extends ViewDataBinding {
  /**
   * A LayoutToolbarBinding rather than a View, so the toolbar's own views are reached through it.
   */
  @NonNull
  public final LayoutToolbarBinding include;

  @NonNull
  public final RecyclerView listDevice;

  @NonNull
  public final MaterialTextView txtListCompatibleDevice;

  @NonNull
  public final MaterialTextView txtSelectCompatibleDevice;

  /**
   * Stores the nested binding and views exactly as the subclass passes them.
   */
  protected FragmentSelectCompatibleDeviceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutToolbarBinding include, RecyclerView listDevice,
      MaterialTextView txtListCompatibleDevice, MaterialTextView txtSelectCompatibleDevice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.listDevice = listDevice;
    this.txtListCompatibleDevice = txtListCompatibleDevice;
    this.txtSelectCompatibleDevice = txtSelectCompatibleDevice;
  }

  @NonNull
  public static FragmentSelectCompatibleDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectCompatibleDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates with the caller's root and attach flag and returns the binding for this layout.
    return ViewDataBinding.<FragmentSelectCompatibleDeviceBinding>inflateInternal(inflater, R.layout.fragment_select_compatible_device, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectCompatibleDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectCompatibleDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attach false give a detached view tree.
    return ViewDataBinding.<FragmentSelectCompatibleDeviceBinding>inflateInternal(inflater, R.layout.fragment_select_compatible_device, null, false, component);
  }

  public static FragmentSelectCompatibleDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectCompatibleDeviceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base-class bind returns ViewDataBinding, so the result is cast to this type.
    return (FragmentSelectCompatibleDeviceBinding)bind(component, view, R.layout.fragment_select_compatible_device);
  }
}
