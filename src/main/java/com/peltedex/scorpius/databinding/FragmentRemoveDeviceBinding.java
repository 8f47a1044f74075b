/*
 * Holds typed references to the views of fragment_remove_device. The inflate and bind factories
 * pass that layout id to the data binding base, which creates the concrete subclass and hands each
 * view to the constructor. The toolbar arrives as its own nested LayoutToolbarBinding rather than
 * a plain view, so toolbar widgets are reached through astroToolbar. No bindable variables are
 * declared.
 */
package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltedex.scorpius.R;

public abstract class FragmentRemoveDeviceBinding extends ViewDataBinding {
  /**
   * Child binding for the included toolbar layout; the subclass forwards invalidation,
   * pending-binding checks and the lifecycle owner to it.
   */
  @NonNull
  public final LayoutToolbarBinding astroToolbar;

  @NonNull
  public final AppCompatButton btnRemoveDevice;

  @NonNull
  public final ImageView imgRemoveDeviceHeadset;

  @NonNull
  public final AppCompatTextView txtRemoveDeviceDescription;

  @NonNull
  public final AppCompatTextView txtRemoveDeviceTitle;

  /**
   * Parameters follow field-name order; the subclass fills each one from its slot in the bindings
   * array.
   */
  protected FragmentRemoveDeviceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutToolbarBinding astroToolbar, AppCompatButton btnRemoveDevice,
      ImageView imgRemoveDeviceHeadset, AppCompatTextView txtRemoveDeviceDescription,
      AppCompatTextView txtRemoveDeviceTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.astroToolbar = astroToolbar;
    this.btnRemoveDevice = btnRemoveDevice;
    this.imgRemoveDeviceHeadset = imgRemoveDeviceHeadset;
    this.txtRemoveDeviceDescription = txtRemoveDeviceDescription;
    this.txtRemoveDeviceTitle = txtRemoveDeviceTitle;
  }

  /**
   * Delegates with DataBindingUtil's default component, so binding adapters registered there take
   * part.
   */
  @NonNull
  public static FragmentRemoveDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRemoveDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRemoveDeviceBinding>inflateInternal(inflater, R.layout.fragment_remove_device, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root view itself.
   */
  @NonNull
  public static FragmentRemoveDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRemoveDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRemoveDeviceBinding>inflateInternal(inflater, R.layout.fragment_remove_device, null, false, component);
  }

  /**
   * Wraps an existing view tree instead of inflating one; the view is expected to be the root of
   * this layout.
   */
  public static FragmentRemoveDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRemoveDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRemoveDeviceBinding)bind(component, view, R.layout.fragment_remove_device);
  }
}
