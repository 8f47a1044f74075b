/*
 * Exposes the views of the Bluetooth setting fragment layout as final typed fields, alongside
 * static factories that inflate that layout or bind it to an existing view. Every factory leads to
 * a library call carrying R.layout.fragment_bluetooth_setting, and the library returns the
 * concrete subclass that fills the fields. The included toolbar is held as its own
 * LayoutToolbarBinding in include. The remaining views are two buttons, an image and two text
 * views.
 */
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
import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentBluetoothSettingBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBluetoothSetting;

  @NonNull
  public final Button btnScanAgain;

  @NonNull
  public final ImageView imgBluetoothSetting;

  @NonNull
  public final LayoutToolbarBinding include;

  @NonNull
  public final MaterialTextView txtBluetoothSetting;

  @NonNull
  public final MaterialTextView txtBluetoothSettingDescription;

  /**
   * Only a subclass calls this, with every view already located; include is the child binding of
   * the included toolbar, not a view.
   */
  protected FragmentBluetoothSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnBluetoothSetting, Button btnScanAgain,
      ImageView imgBluetoothSetting, LayoutToolbarBinding include,
      MaterialTextView txtBluetoothSetting,
      MaterialTextView txtBluetoothSettingDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBluetoothSetting = btnBluetoothSetting;
    this.btnScanAgain = btnScanAgain;
    this.imgBluetoothSetting = imgBluetoothSetting;
    this.include = include;
    this.txtBluetoothSetting = txtBluetoothSetting;
    this.txtBluetoothSettingDescription = txtBluetoothSettingDescription;
  }

  @NonNull
  public static FragmentBluetoothSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBluetoothSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters; when it is true, the
    // inflated view is added to root.
    return ViewDataBinding.<FragmentBluetoothSettingBinding>inflateInternal(inflater, R.layout.fragment_bluetooth_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBluetoothSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Leads to a standalone inflation with no parent, through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBluetoothSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false mean the view is not attached anywhere.
    return ViewDataBinding.<FragmentBluetoothSettingBinding>inflateInternal(inflater, R.layout.fragment_bluetooth_setting, null, false, component);
  }

  public static FragmentBluetoothSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBluetoothSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to create for view; the result is cast to this
    // type.
    return (FragmentBluetoothSettingBinding)bind(component, view, R.layout.fragment_bluetooth_setting);
  }
}
