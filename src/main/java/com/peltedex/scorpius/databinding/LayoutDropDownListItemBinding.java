/*
 * Static entry points for the drop-down list item layout. The layout has no view fields of its
 * own, so callers reach its content through getRoot(). Both inflate paths end in
 * ViewDataBinding.inflateInternal with R.layout.layout_drop_down_list_item, and the bind path ends
 * in ViewDataBinding.bind with that same layout id. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltedex.scorpius.R;

public abstract class LayoutDropDownListItemBinding extends ViewDataBinding {
  /**
   * Only the base state is set, meaning the component, the root and the local field count.
   * LayoutDropDownListItemBindingImpl passes a count of 0.
   */
  protected LayoutDropDownListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutDropDownListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A non-null parent supplies layout params for the inflated root even if attachToRoot is
    // false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutDropDownListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so any overload returns a binding for this one layout.
    return ViewDataBinding.<LayoutDropDownListItemBinding>inflateInternal(inflater, R.layout.layout_drop_down_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDropDownListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutDropDownListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed and attachToRoot is false, so the root comes back unattached and without
    // the layout params from its XML.
    return ViewDataBinding.<LayoutDropDownListItemBinding>inflateInternal(inflater, R.layout.layout_drop_down_list_item, null, false, component);
  }

  public static LayoutDropDownListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutDropDownListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the view's existing binding if it has one; otherwise it creates a binding from the
    // view's layout tag, and the cast narrows the result.
    return (LayoutDropDownListItemBinding)bind(component, view, R.layout.layout_drop_down_list_item);
  }

}
