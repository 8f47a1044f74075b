/*
 * An abstract data-binding type for the device-found screen. It exposes the toolbar include, the
 * Bluetooth device list, the "don't see your device" button, the scroll container and the title,
 * along with a bindable click listener whose setter a subclass supplies. Each inflate or bind
 * overload that takes no component fills in DataBindingUtil.getDefaultComponent() and delegates to
 * a component-taking overload. That overload inflates or binds R.layout.fragment_device_found
 * through ViewDataBinding and casts the result to this type.
 */
package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peltedex.scorpius.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentDeviceFoundBinding extends ViewDataBinding {
  @NonNull
  public final LayoutToolbarBinding astroToolbar;

  @NonNull
  public final RecyclerView bluetoothDeviceRecyclerView;

  @NonNull
  public final Button btDontSeeYourDevice;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final MaterialTextView titleTextView;

  /**
   * Only the subclass's setter writes this field, so it stays null until a listener is set;
   * getOnClickListener reads it back.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * The views arrive already resolved from the subclass's mapping of the inflated tree.
   * _localFieldCount tells ViewDataBinding how many observed fields to track.
   */
  protected FragmentDeviceFoundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutToolbarBinding astroToolbar, RecyclerView bluetoothDeviceRecyclerView,
      Button btDontSeeYourDevice, NestedScrollView nestedScrollView,
      MaterialTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.astroToolbar = astroToolbar;
    this.bluetoothDeviceRecyclerView = bluetoothDeviceRecyclerView;
    this.btDontSeeYourDevice = btDontSeeYourDevice;
    this.nestedScrollView = nestedScrollView;
    this.titleTextView = titleTextView;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static FragmentDeviceFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component with the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceFoundBinding>inflateInternal(inflater, R.layout.fragment_device_found, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeviceFoundBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceFoundBinding>inflateInternal(inflater, R.layout.fragment_device_found, null, false, component);
  }

  @NonNull
  public static FragmentDeviceFoundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeviceFoundBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view as this layout and casts the returned binding to this type.
    return (FragmentDeviceFoundBinding)bind(component, view, R.layout.fragment_device_found);
  }
}
