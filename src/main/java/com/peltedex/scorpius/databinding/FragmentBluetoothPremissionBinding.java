/*
 * Holds typed references to the views of the Bluetooth permission fragment layout and offers
 * static ways to obtain them. Every overload ends in a library call keyed by
 * R.layout.fragment_bluetooth_premission, so each entry point returns this binding type for that
 * layout. The included toolbar is exposed as a nested LayoutToolbarBinding named include rather
 * than as a plain view. A concrete subclass supplies the views through the protected constructor.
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

public abstract class FragmentBluetoothPremissionBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBluetoothPermission;

  @NonNull
  public final Button btnScanAgain;

  @NonNull
  public final ImageView imgBluetoothSetting;

  @NonNull
  public final LayoutToolbarBinding include;

  @NonNull
  public final MaterialTextView txtBluetoothPermission;

  @NonNull
  public final MaterialTextView txtBluetoothPermissionDescription;

  /**
   * The fields are assigned from the arguments one for one. Several arguments share a type, so a
   * subclass that swaps two of them would not be caught by the compiler.
   */
  protected FragmentBluetoothPremissionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnBluetoothPermission, Button btnScanAgain,
      ImageView imgBluetoothSetting, LayoutToolbarBinding include,
      MaterialTextView txtBluetoothPermission,
      MaterialTextView txtBluetoothPermissionDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBluetoothPermission = btnBluetoothPermission;
    this.btnScanAgain = btnScanAgain;
    this.imgBluetoothSetting = imgBluetoothSetting;
    this.include = include;
    this.txtBluetoothPermission = txtBluetoothPermission;
    this.txtBluetoothPermissionDescription = txtBluetoothPermissionDescription;
  }

  @NonNull
  public static FragmentBluetoothPremissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBluetoothPremissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates the layout and returns the binding built for it; when attachToRoot is
    // true, the new view is added to root.
    return ViewDataBinding.<FragmentBluetoothPremissionBinding>inflateInternal(inflater, R.layout.fragment_bluetooth_premission, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBluetoothPremissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBluetoothPremissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned root is detached and the
    // caller must place it.
    return ViewDataBinding.<FragmentBluetoothPremissionBinding>inflateInternal(inflater, R.layout.fragment_bluetooth_premission, null, false, component);
  }

  public static FragmentBluetoothPremissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBluetoothPremissionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the library's result to this type; the layout id selects which binding is built for
    // view.
    return (FragmentBluetoothPremissionBinding)bind(component, view, R.layout.fragment_bluetooth_premission);
  }
}
