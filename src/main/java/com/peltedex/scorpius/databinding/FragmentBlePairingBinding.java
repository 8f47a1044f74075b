/*
 * Declares typed, final handles for the views of the BLE pairing fragment layout, together with
 * the static entry points that produce a binding for it. Every inflate and bind overload ends in a
 * library call keyed by R.layout.fragment_ble_pairing. The library chooses the concrete subclass,
 * and that subclass's constructor fills these fields. The overloads without a component argument
 * use the library's default component.
 */
package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltedex.scorpius.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentBlePairingBinding extends ViewDataBinding {
  @NonNull
  public final LayoutToolbarBinding astroToolbar;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final MaterialTextView headingMain;

  @NonNull
  public final MaterialTextView headingSub;

  @NonNull
  public final ImageView headsetImage;

  @NonNull
  public final ConstraintLayout mainLayout;

  /**
   * Only subclasses call this; _localFieldCount is the number of watched child fields, and each
   * view reference is stored once here and never reassigned.
   */
  protected FragmentBlePairingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutToolbarBinding astroToolbar, Button btnCancel, MaterialTextView headingMain,
      MaterialTextView headingSub, ImageView headsetImage, ConstraintLayout mainLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.astroToolbar = astroToolbar;
    this.btnCancel = btnCancel;
    this.headingMain = headingMain;
    this.headingSub = headingSub;
    this.headsetImage = headsetImage;
    this.mainLayout = mainLayout;
  }

  @NonNull
  public static FragmentBlePairingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBlePairingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates fragment_ble_pairing and returns the binding built for it; when
    // attachToRoot is true, the new view is added to root.
    return ViewDataBinding.<FragmentBlePairingBinding>inflateInternal(inflater, R.layout.fragment_ble_pairing, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBlePairingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBlePairingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view stands alone and the caller must attach
    // it.
    return ViewDataBinding.<FragmentBlePairingBinding>inflateInternal(inflater, R.layout.fragment_ble_pairing, null, false, component);
  }

  public static FragmentBlePairingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBlePairingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for view, and the result is
    // cast to this type.
    return (FragmentBlePairingBinding)bind(component, view, R.layout.fragment_ble_pairing);
  }
}
