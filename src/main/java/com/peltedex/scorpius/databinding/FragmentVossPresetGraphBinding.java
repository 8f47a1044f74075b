/*
 * Keeps final references to fifteen views of the fragment_voss_preset_graph layout. It supplies
 * static factories that inflate that layout or bind an existing view tree made from it. Overloads
 * without a component look up DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * overload that takes an Object. That overload passes R.layout.fragment_voss_preset_graph to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. The library then constructs the
 * concrete binding for the layout, which passes the located views into the protected constructor,
 * so each field is assigned exactly once.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.peltedex.scorpius.R;
import com.peltedex.scorpius.common.ui.customviews.LoaderView;
import com.peltedex.scorpius.common.ui.customviews.advGraph.ui.GraphViewGroup;

public abstract class FragmentVossPresetGraphBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView bassTV;

  /**
   * Editor view typed as GraphViewGroup, looked up under the layout id eq_editor.
   */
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

  @NonNull
  public final MaterialTextView lblSave;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final MaterialTextView midHighTV;

  @NonNull
  public final MaterialTextView midLowTV;

  @NonNull
  public final LoaderView progressBar;

  @NonNull
  public final ConstraintLayout sliderViewLayout;

  @NonNull
  public final MaterialTextView txtPresetName;

  /**
   * The subclass passes 0 for _localFieldCount because nothing observable is watched. Argument
   * order here is fixed and is not the order of the slots the subclass casts from, so a change to
   * one needs the matching change to the other.
   */
  protected FragmentVossPresetGraphBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView bassTV,
      GraphViewGroup eqEditor,
      RecyclerView graphViewList,
      MaterialTextView highTV,
      ImageView imgAdvanceSetting,
      ImageView imgArrowDownHome,
      ImageView imgArrowUpHome,
      ImageView imgUndo,
      MaterialTextView lblSave,
      ConstraintLayout mainLayout,
      MaterialTextView midHighTV,
      MaterialTextView midLowTV,
      LoaderView progressBar,
      ConstraintLayout sliderViewLayout,
      MaterialTextView txtPresetName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bassTV = bassTV;
    this.eqEditor = eqEditor;
    this.graphViewList = graphViewList;
    this.highTV = highTV;
    this.imgAdvanceSetting = imgAdvanceSetting;
    this.imgArrowDownHome = imgArrowDownHome;
    this.imgArrowUpHome = imgArrowUpHome;
    this.imgUndo = imgUndo;
    this.lblSave = lblSave;
    this.mainLayout = mainLayout;
    this.midHighTV = midHighTV;
    this.midLowTV = midLowTV;
    this.progressBar = progressBar;
    this.sliderViewLayout = sliderViewLayout;
    this.txtPresetName = txtPresetName;
  }

  /**
   * A non-null root gives the inflated view its layout parameters, and attachToRoot then says
   * whether the view is also added to root.
   */
  @NonNull
  public static FragmentVossPresetGraphBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // getDefaultComponent() returns null unless a default component has been set, and a null
    // component is accepted.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentVossPresetGraphBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVossPresetGraphBinding>inflateInternal(inflater, R.layout.fragment_voss_preset_graph, root, attachToRoot, component);
  }

  /**
   * No parent is used and nothing is attached, so add getRoot() to a container after this returns.
   */
  @NonNull
  public static FragmentVossPresetGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentVossPresetGraphBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentVossPresetGraphBinding>inflateInternal(inflater, R.layout.fragment_voss_preset_graph, null, false, component);
  }

  /**
   * Expects the root view of a fragment_voss_preset_graph tree and casts the library's result to
   * this type.
   */
  public static FragmentVossPresetGraphBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentVossPresetGraphBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentVossPresetGraphBinding)bind(component, view, R.layout.fragment_voss_preset_graph);
  }

}
