/*
 * Declares the views of one fragment layout: a graph view group, a recycler view, text labels, an
 * image view, constraint layouts and a loader view, plus micDropdownLayout, the nested binding of
 * an included layout. The inflate and bind factories route through
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which inflate or bind
 * R.layout.fragment_ro_static_preset_graph. A subclass constructor supplies every field once, in
 * the parameter order shown.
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
import com.peltedex.scorpius.common.ui.customviews.advGraph.ui.GraphStaticViewGroup;

public abstract class FragmentRoStaticPresetGraphBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView bassTV;

  @NonNull
  public final GraphStaticViewGroup eqEditor;

  @NonNull
  public final RecyclerView graphViewStaticList;

  @NonNull
  public final MaterialTextView highTV;

  @NonNull
  public final ImageView imgArrowUpHome;

  @NonNull
  public final ConstraintLayout mainLayout;

  /**
   * Unlike the other fields this is a binding rather than a view: it owns the included layout's
   * views and keeps its own dirty flags, which the subclass keeps in step with this one.
   */
  @NonNull
  public final MicSettingDropdownBinding micDropdownLayout;

  @NonNull
  public final MaterialTextView midHighTV;

  @NonNull
  public final LoaderView progressBar;

  @NonNull
  public final MaterialTextView resetTV;

  @NonNull
  public final ConstraintLayout sliderViewLayout;

  @NonNull
  public final MaterialTextView txtBand1;

  @NonNull
  public final MaterialTextView txtBand2;

  @NonNull
  public final MaterialTextView txtBand3;

  @NonNull
  public final MaterialTextView txtPresetName;

  /**
   * Parameters follow field order; micDropdownLayout sits between mainLayout and midHighTV, so a
   * subclass must pass the included binding at that position whatever its slot in the bindings
   * array.
   */
  protected FragmentRoStaticPresetGraphBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView bassTV,
      GraphStaticViewGroup eqEditor,
      RecyclerView graphViewStaticList,
      MaterialTextView highTV,
      ImageView imgArrowUpHome,
      ConstraintLayout mainLayout,
      MicSettingDropdownBinding micDropdownLayout,
      MaterialTextView midHighTV,
      LoaderView progressBar,
      MaterialTextView resetTV,
      ConstraintLayout sliderViewLayout,
      MaterialTextView txtBand1,
      MaterialTextView txtBand2,
      MaterialTextView txtBand3,
      MaterialTextView txtPresetName) {
    // _localFieldCount sizes the base class's table of observed fields; the subclass shown passes
    // 1 so the included binding can be observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.bassTV = bassTV;
    this.eqEditor = eqEditor;
    this.graphViewStaticList = graphViewStaticList;
    this.highTV = highTV;
    this.imgArrowUpHome = imgArrowUpHome;
    this.mainLayout = mainLayout;
    this.micDropdownLayout = micDropdownLayout;
    this.midHighTV = midHighTV;
    this.progressBar = progressBar;
    this.resetTV = resetTV;
    this.sliderViewLayout = sliderViewLayout;
    this.txtBand1 = txtBand1;
    this.txtBand2 = txtBand2;
    this.txtBand3 = txtBand3;
    this.txtPresetName = txtPresetName;
  }

  @NonNull
  public static FragmentRoStaticPresetGraphBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is null unless one was set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentRoStaticPresetGraphBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated root to the given parent; false only uses the parent for
    // layout parameters.
    return ViewDataBinding.<FragmentRoStaticPresetGraphBinding>inflateInternal(inflater, R.layout.fragment_ro_static_preset_graph, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRoStaticPresetGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentRoStaticPresetGraphBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent: the root is inflated detached and without parent layout parameters.
    return ViewDataBinding.<FragmentRoStaticPresetGraphBinding>inflateInternal(inflater, R.layout.fragment_ro_static_preset_graph, null, false, component);
  }

  public static FragmentRoStaticPresetGraphBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentRoStaticPresetGraphBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from this layout; the result is cast to this binding type.
    return (FragmentRoStaticPresetGraphBinding)bind(component, view, R.layout.fragment_ro_static_preset_graph);
  }

}
