/*
 * Declares the binding type for the expandable_child_choose_preset_item layout, exposing its
 * ConstraintLayout container and radio button as final fields. Each static inflate and bind passes
 * this layout's ID to ViewDataBinding's inflateInternal or bind and casts the result to this type.
 * The overloads that take no component fill it with DataBindingUtil.getDefaultComponent(). The
 * two-argument inflate creates a detached view tree, while the three-argument form follows the
 * given root and attachToRoot.
 */
package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltedex.scorpius.R;

public abstract class ExpandableChildChoosePresetItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout presetLayout;

  @NonNull
  public final RadioButton presetRadioButton;

  /**
   * Both view references come from the subclass that maps the inflated tree. _localFieldCount
   * tells ViewDataBinding how many observable fields to track.
   */
  protected ExpandableChildChoosePresetItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout presetLayout, RadioButton presetRadioButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.presetLayout = presetLayout;
    this.presetRadioButton = presetRadioButton;
  }

  @NonNull
  public static ExpandableChildChoosePresetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, which may be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExpandableChildChoosePresetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ExpandableChildChoosePresetItemBinding>inflateInternal(inflater, R.layout.expandable_child_choose_preset_item, root, attachToRoot, component);
  }

  @NonNull
  public static ExpandableChildChoosePresetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExpandableChildChoosePresetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false yields a detached tree whose root stays the binding's root.
    return ViewDataBinding.<ExpandableChildChoosePresetItemBinding>inflateInternal(inflater, R.layout.expandable_child_choose_preset_item, null, false, component);
  }

  public static ExpandableChildChoosePresetItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExpandableChildChoosePresetItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout, so the library returns a binding of
    // this type.
    return (ExpandableChildChoosePresetItemBinding)bind(component, view, R.layout.expandable_child_choose_preset_item);
  }
}
