/*
 * Holds typed references to the three views of the preset list row: its layout, the preset name
 * text and the reorder image. The binding declares no variables, so code reaches and fills these
 * views directly. Inflate overloads create the views from
 * R.layout.layout_lightsync_edit_preset_list_item, and bind wraps views already inflated from it.
 * Each overload without a component argument delegates with DataBindingUtil.getDefaultComponent().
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

import com.peltedex.scorpius.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class LayoutLightsyncEditPresetListItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final MaterialTextView presetNameTV;

  @NonNull
  public final ImageView reorderIV;

  /**
   * The three views arrive already resolved and are only stored here.
   */
  protected LayoutLightsyncEditPresetListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout itemLayout, MaterialTextView presetNameTV,
      ImageView reorderIV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLayout = itemLayout;
    this.presetNameTV = presetNameTV;
    this.reorderIV = reorderIV;
  }

  @NonNull
  public static LayoutLightsyncEditPresetListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLightsyncEditPresetListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the views to root; false uses root only for layout parameters.
    return ViewDataBinding.<LayoutLightsyncEditPresetListItemBinding>inflateInternal(inflater, R.layout.layout_lightsync_edit_preset_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLightsyncEditPresetListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLightsyncEditPresetListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must add the returned root view itself.
    return ViewDataBinding.<LayoutLightsyncEditPresetListItemBinding>inflateInternal(inflater, R.layout.layout_lightsync_edit_preset_list_item, null, false, component);
  }

  public static LayoutLightsyncEditPresetListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLightsyncEditPresetListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from the preset row layout.
    return (LayoutLightsyncEditPresetListItemBinding)bind(component, view, R.layout.layout_lightsync_edit_preset_list_item);
  }
}
