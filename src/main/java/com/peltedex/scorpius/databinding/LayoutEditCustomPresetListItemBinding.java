/*
 * Exposes the five views of the custom-preset edit list item: a name container with its text, and
 * three images for the arrow, delete and reorder actions. Static factories inflate
 * R.layout.layout_edit_custom_preset_list_item through ViewDataBinding.inflateInternal, or wrap an
 * existing view through ViewDataBinding.bind. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent(). LayoutEditCustomPresetListItemBindingImpl sets all five
 * final fields through the protected constructor.
 */
package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.peltedex.scorpius.R;

public abstract class LayoutEditCustomPresetListItemBinding extends ViewDataBinding {
  /**
   * Filled from slot 5 of the mapped views, which is the highest slot in use.
   */
  @NonNull
  public final ImageView arrowImg;

  /**
   * Filled from slot 1; what tapping it does is set outside this class.
   */
  @NonNull
  public final ImageView deleteIV;

  /**
   * Filled from slot 3. It is the container that holds presetNameTV.
   */
  @NonNull
  public final ConstraintLayout presetNameLayout;

  @NonNull
  public final MaterialTextView presetNameTV;

  /**
   * Filled from slot 2 of the mapped views.
   */
  @NonNull
  public final ImageView reorderIV;

  protected LayoutEditCustomPresetListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowImg,
      ImageView deleteIV,
      ConstraintLayout presetNameLayout,
      MaterialTextView presetNameTV,
      ImageView reorderIV) {
    // The base binding is set up before the five views are stored, so root and field count exist
    // first.
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowImg = arrowImg;
    this.deleteIV = deleteIV;
    this.presetNameLayout = presetNameLayout;
    this.presetNameTV = presetNameTV;
    this.reorderIV = reorderIV;
  }

  @NonNull
  public static LayoutEditCustomPresetListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing a parent gives the root its XML layout params even when it is not attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutEditCustomPresetListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Both overloads that take a parent reach this call with the layout id fixed.
    return ViewDataBinding.<LayoutEditCustomPresetListItemBinding>inflateInternal(inflater, R.layout.layout_edit_custom_preset_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEditCustomPresetListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutEditCustomPresetListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false return an unattached root that has lost the layout
    // params from its XML.
    return ViewDataBinding.<LayoutEditCustomPresetListItemBinding>inflateInternal(inflater, R.layout.layout_edit_custom_preset_list_item, null, false, component);
  }

  public static LayoutEditCustomPresetListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutEditCustomPresetListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses the view's existing binding if there is one; otherwise it builds one from the layout
    // tag, and the cast narrows the result.
    return (LayoutEditCustomPresetListItemBinding)bind(component, view, R.layout.layout_edit_custom_preset_list_item);
  }

}
