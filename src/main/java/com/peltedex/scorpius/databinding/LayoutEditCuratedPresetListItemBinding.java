/*
 * Exposes the name text view and reorder image of the curated-preset edit list item, plus static
 * factories for R.layout.layout_edit_curated_preset_list_item. The inflate overloads end in
 * ViewDataBinding.inflateInternal, and the bind overloads end in ViewDataBinding.bind. Each
 * shorter overload adds DataBindingUtil.getDefaultComponent() and forwards to a longer one.
 * LayoutEditCuratedPresetListItemBindingImpl fills both view fields through the protected
 * constructor.
 */
package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.peltedex.scorpius.R;

public abstract class LayoutEditCuratedPresetListItemBinding extends ViewDataBinding {
  /**
   * Filled from slot 2 of the mapped views; its text is not bound here and is set by whatever code
   * holds the binding.
   */
  @NonNull
  public final MaterialTextView presetNameTV;

  /**
   * Filled from slot 1 of the mapped views; any drag or touch handling is attached outside this
   * class.
   */
  @NonNull
  public final ImageView reorderIV;

  protected LayoutEditCuratedPresetListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView presetNameTV,
      ImageView reorderIV) {
    // The base state is set before the view fields, so the binding's root and field count are
    // ready first.
    super(_bindingComponent, _root, _localFieldCount);
    this.presetNameTV = presetNameTV;
    this.reorderIV = reorderIV;
  }

  @NonNull
  public static LayoutEditCuratedPresetListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing the parent lets the inflater apply the root's layout params, whatever the value of
    // attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutEditCuratedPresetListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Both overloads that take a parent end here, with the layout id fixed.
    return ViewDataBinding.<LayoutEditCuratedPresetListItemBinding>inflateInternal(inflater, R.layout.layout_edit_curated_preset_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEditCuratedPresetListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutEditCuratedPresetListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false yields an unattached root without the layout params
    // from its XML.
    return ViewDataBinding.<LayoutEditCuratedPresetListItemBinding>inflateInternal(inflater, R.layout.layout_edit_curated_preset_list_item, null, false, component);
  }

  public static LayoutEditCuratedPresetListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutEditCuratedPresetListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // An existing binding on the view is returned as it is; otherwise a new one is built from the
    // view's layout tag before the cast.
    return (LayoutEditCuratedPresetListItemBinding)bind(component, view, R.layout.layout_edit_curated_preset_list_item);
  }

}
