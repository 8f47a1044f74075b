/*
 * Gives typed access to the four views of the custom-preset choice list item, and static factories
 * that either inflate R.layout.layout_choose_custom_preset_list_item or wrap a view already
 * inflated from it. Each shorter overload passes DataBindingUtil.getDefaultComponent() to a longer
 * one, and the longer ones call ViewDataBinding.inflateInternal or ViewDataBinding.bind. The view
 * fields are set once, by the protected constructor, which
 * LayoutChooseCustomPresetListItemBindingImpl calls with views it found in the inflated tree.
 */
package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.peltedex.scorpius.R;

public abstract class LayoutChooseCustomPresetListItemBinding extends ViewDataBinding {
  /**
   * Filled from slot 4 of the mapped views in the Impl constructor, and final, so it keeps
   * pointing at the same view for the whole life of the binding.
   */
  @NonNull
  public final LinearLayout childItemLyt;

  @NonNull
  public final ConstraintLayout presetNameLayout;

  /**
   * Comes from slot 2 of the mapped views; its checked state is not touched here and is left to
   * whatever code holds the binding.
   */
  @NonNull
  public final RadioButton presetRadioButton;

  @NonNull
  public final MaterialTextView txtPresetName;

  protected LayoutChooseCustomPresetListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout childItemLyt,
      ConstraintLayout presetNameLayout,
      RadioButton presetRadioButton,
      MaterialTextView txtPresetName) {
    // The parent constructor runs first so the base binding holds the root and the local field
    // count before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.childItemLyt = childItemLyt;
    this.presetNameLayout = presetNameLayout;
    this.presetRadioButton = presetRadioButton;
    this.txtPresetName = txtPresetName;
  }

  @NonNull
  public static LayoutChooseCustomPresetListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing a parent lets the inflater apply the root's XML layout params even when attachToRoot
    // is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutChooseCustomPresetListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutChooseCustomPresetListItemBinding>inflateInternal(inflater, R.layout.layout_choose_custom_preset_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutChooseCustomPresetListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutChooseCustomPresetListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the inflater drops the root's layout params and returns the view unattached,
    // so the caller must add it to a container.
    return ViewDataBinding.<LayoutChooseCustomPresetListItemBinding>inflateInternal(inflater, R.layout.layout_choose_custom_preset_list_item, null, false, component);
  }

  public static LayoutChooseCustomPresetListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutChooseCustomPresetListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // If the view already carries a binding, that binding is returned as it is; otherwise a new
    // one is built from the view's layout tag, and the cast narrows it to this type.
    return (LayoutChooseCustomPresetListItemBinding)bind(component, view, R.layout.layout_choose_custom_preset_list_item);
  }

}
