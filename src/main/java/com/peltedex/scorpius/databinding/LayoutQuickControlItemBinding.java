/*
 * Base binding type for a quick-control item layout, exposing its FrameLayout and ImageView as
 * public final fields that a subclass constructor fills. Every static factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.layout_quick_control_item,
 * so the returned object is whichever concrete binding the library pairs with that layout. The
 * overloads without a component fetch DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated overloads that take it as Object.
 */
package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltedex.scorpius.R;

public abstract class LayoutQuickControlItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout layoutQuickControls;

  @NonNull
  public final ImageView quickControlItem;

  /**
   * A subclass passes views it has already cast from its bindings array; _localFieldCount goes up
   * unchanged for the base class to size its observed-field tracking.
   */
  protected LayoutQuickControlItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout layoutQuickControls,
      ImageView quickControlItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutQuickControls = layoutQuickControls;
    this.quickControlItem = quickControlItem;
  }

  @NonNull
  public static LayoutQuickControlItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutQuickControlItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root; with false, root, if given, only
    // supplies layout parameters.
    return ViewDataBinding.<LayoutQuickControlItemBinding>inflateInternal(inflater, R.layout.layout_quick_control_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutQuickControlItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutQuickControlItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false give a detached view with no parent layout parameters.
    return ViewDataBinding.<LayoutQuickControlItemBinding>inflateInternal(inflater, R.layout.layout_quick_control_item, null, false, component);
  }

  public static LayoutQuickControlItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutQuickControlItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that is already inflated instead of creating a new one, then casts the
    // result to this type.
    return (LayoutQuickControlItemBinding)bind(component, view, R.layout.layout_quick_control_item);
  }

}
