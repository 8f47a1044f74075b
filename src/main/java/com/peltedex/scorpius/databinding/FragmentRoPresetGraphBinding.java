/*
 * Typed access to the fragment_ro_preset_graph layout. Eighteen views are exposed as public final
 * fields, among them a GraphViewGroup, a RecyclerView, several MaterialTextViews, ImageViews and
 * ConstraintLayouts, a LoaderView and a Space. None of the fields is a nested binding type, and
 * the class declares no variables. The subclass constructor supplies every field once. The static
 * inflate and bind overloads pass this layout id to ViewDataBinding, and the overloads without a
 * component parameter use DataBindingUtil's default component.
 */
package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.common.ui.customviews.LoaderView;
import com.peltedex.scorpius.common.ui.customviews.advGraph.ui.GraphViewGroup;
import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentRoPresetGraphBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView bassTV;

  @NonNull
  public final GraphViewGroup eqEditor;

  @NonNull
  public final RecyclerView graphViewList;

  @NonNull
  public final MaterialTextView highTV;

  @NonNull
  public final ImageView imgAdvanceSetting;

  @NonNull
  public final ImageView imgArrowDownHome;

  @NonNull
  public final ImageView imgArrowUpHome;

  @NonNull
  public final ImageView imgUndo;

  /**
   * Keeps an underscore in its name, while the matching constructor parameter is called layout2.
   * Both refer to the same view.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final MaterialTextView lblSave;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final MaterialTextView midHighTV;

  @NonNull
  public final MaterialTextView midLowTV;

  @NonNull
  public final ConstraintLayout presetNameLayout;

  @NonNull
  public final LoaderView progressBar;

  @NonNull
  public final ConstraintLayout sliderViewLayout;

  @NonNull
  public final Space space;

  @NonNull
  public final MaterialTextView txtPresetName;

  /**
   * The subclass chooses _localFieldCount and the view for each parameter. Parameters follow
   * alphabetical field order, with layout2 sorted where layout_2 would be.
   */
  protected FragmentRoPresetGraphBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialTextView bassTV, GraphViewGroup eqEditor,
      RecyclerView graphViewList, MaterialTextView highTV, ImageView imgAdvanceSetting,
      ImageView imgArrowDownHome, ImageView imgArrowUpHome, ImageView imgUndo,
      ConstraintLayout layout2, MaterialTextView lblSave, ConstraintLayout mainLayout,
      MaterialTextView midHighTV, MaterialTextView midLowTV, ConstraintLayout presetNameLayout,
      LoaderView progressBar, ConstraintLayout sliderViewLayout, Space space,
      MaterialTextView txtPresetName) {
    // Must run first, so the parent has its component, root and field table before the views are
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.bassTV = bassTV;
    this.eqEditor = eqEditor;
    this.graphViewList = graphViewList;
    this.highTV = highTV;
    this.imgAdvanceSetting = imgAdvanceSetting;
    this.imgArrowDownHome = imgArrowDownHome;
    this.imgArrowUpHome = imgArrowUpHome;
    this.imgUndo = imgUndo;
    // The only assignment where the parameter name differs from the field name.
    this.layout_2 = layout2;
    this.lblSave = lblSave;
    this.mainLayout = mainLayout;
    this.midHighTV = midHighTV;
    this.midLowTV = midLowTV;
    this.presetNameLayout = presetNameLayout;
    this.progressBar = progressBar;
    this.sliderViewLayout = sliderViewLayout;
    this.space = space;
    this.txtPresetName = txtPresetName;
  }

  @NonNull
  public static FragmentRoPresetGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies the default binding component and delegates to the four-argument overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRoPresetGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent controls whether the inflated root is added to parent. With a null parent,
    // nothing is attached.
    return ViewDataBinding.<FragmentRoPresetGraphBinding>inflateInternal(inflater, R.layout.fragment_ro_preset_graph, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentRoPresetGraphBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent container, through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRoPresetGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment, so the caller has to add the root to a
    // container itself.
    return ViewDataBinding.<FragmentRoPresetGraphBinding>inflateInternal(inflater, R.layout.fragment_ro_preset_graph, null, false, component);
  }

  public static FragmentRoPresetGraphBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRoPresetGraphBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id choosing this class's implementation for the view passed
    // in.
    return (FragmentRoPresetGraphBinding)bind(component, view, R.layout.fragment_ro_preset_graph);
  }
}
