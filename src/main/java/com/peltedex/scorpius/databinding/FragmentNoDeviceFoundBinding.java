/*
 * Declares typed handles for the views of the fragment_no_device_found layout, among them the
 * binding of an included toolbar layout, plus the static methods that create or attach a binding.
 * The methods without a component argument pass DataBindingUtil's default component to their
 * deprecated overloads. Those overloads hand the layout id to the data binding library, which
 * returns a subclass whose constructor fills these fields. The layout declares no variables here,
 * so callers work with the views directly.
 */
package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltedex.scorpius.R;
import com.google.android.material.textview.MaterialTextView;

@SuppressWarnings({"unchecked","deprecation"})
public abstract class FragmentNoDeviceFoundBinding extends ViewDataBinding {
  @NonNull
  public final Button btDoNotSeeYourDevice;

  @NonNull
  public final MaterialTextView descriptionTextView1;

  // include is a nested binding for the included toolbar layout, so its views are reached through
  // it rather than through fields of this class.
  @NonNull
  public final LayoutToolbarBinding include;

  @NonNull
  public final MaterialTextView titleTextView;

  // The views arrive already located; _localFieldCount tells the base class how many observable
  // slots to track.
  protected FragmentNoDeviceFoundBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btDoNotSeeYourDevice, MaterialTextView descriptionTextView1,
      LayoutToolbarBinding include, MaterialTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btDoNotSeeYourDevice = btDoNotSeeYourDevice;
    this.descriptionTextView1 = descriptionTextView1;
    this.include = include;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static FragmentNoDeviceFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; otherwise the same as the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentNoDeviceFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic call types the library's result as this class; root supplies layout params and
    // receives the view only when attachToRoot is true.
    return ViewDataBinding.<FragmentNoDeviceFoundBinding>inflateInternal(inflater, R.layout.fragment_no_device_found, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNoDeviceFoundBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the inflate above, but with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentNoDeviceFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and false, the tree is created detached, and the caller adds getRoot() to a
    // container itself.
    return ViewDataBinding.<FragmentNoDeviceFoundBinding>inflateInternal(inflater, R.layout.fragment_no_device_found, null, false, component);
  }

  @NonNull
  public static FragmentNoDeviceFoundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentNoDeviceFoundBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view should be the root of a fragment_no_device_found tree; the layout id tells the library
    // which binding to build for it.
    return (FragmentNoDeviceFoundBinding)bind(component, view, R.layout.fragment_no_device_found);
  }
}
