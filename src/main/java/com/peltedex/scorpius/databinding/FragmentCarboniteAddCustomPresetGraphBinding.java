/*
 * Gives typed access to the views of the custom preset graph layout, including an included test
 * sound layout that is exposed as its own LayoutTestSoundBinding. The static inflate and bind
 * overloads all route to library calls with R.layout.fragment_carbonite_add_custom_preset_graph.
 * The library builds the concrete subclass, which passes every view to the protected constructor.
 * Overloads without a component fall back to DataBindingUtil's default component.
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

import com.peltedex.scorpius.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentCarboniteAddCustomPresetGraphBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView bassTV;

  @NonNull
  public final RecyclerView graphViewList;

  @NonNull
  public final MaterialTextView highTV;

  @NonNull
  public final ImageView imgArrowUpHome;

  /**
   * This is an inner ConstraintLayout, slot 3 in the concrete binding, and not the root view of
   * the layout.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final MaterialTextView lblSave;

  @NonNull
  public final MaterialTextView midTV;

  /**
   * The nested binding of the included layout; that layout's own views are reached through this
   * binding rather than through fields of this class.
   */
  @NonNull
  public final LayoutTestSoundBinding testSoundLayout;

  @NonNull
  public final MaterialTextView txtPresetName;

  /**
   * The nine references are stored once and never reassigned. Several share the MaterialTextView
   * type, so the argument order must match these parameter names.
   */
  protected FragmentCarboniteAddCustomPresetGraphBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialTextView bassTV, RecyclerView graphViewList,
      MaterialTextView highTV, ImageView imgArrowUpHome, ConstraintLayout layout,
      MaterialTextView lblSave, MaterialTextView midTV, LayoutTestSoundBinding testSoundLayout,
      MaterialTextView txtPresetName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bassTV = bassTV;
    this.graphViewList = graphViewList;
    this.highTV = highTV;
    this.imgArrowUpHome = imgArrowUpHome;
    this.layout = layout;
    this.lblSave = lblSave;
    this.midTV = midTV;
    this.testSoundLayout = testSoundLayout;
    this.txtPresetName = txtPresetName;
  }

  @NonNull
  public static FragmentCarboniteAddCustomPresetGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCarboniteAddCustomPresetGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates the layout and returns its binding; root and attachToRoot behave as in
    // LayoutInflater.inflate.
    return ViewDataBinding.<FragmentCarboniteAddCustomPresetGraphBinding>inflateInternal(inflater, R.layout.fragment_carbonite_add_custom_preset_graph, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCarboniteAddCustomPresetGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCarboniteAddCustomPresetGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root.
    return ViewDataBinding.<FragmentCarboniteAddCustomPresetGraphBinding>inflateInternal(inflater, R.layout.fragment_carbonite_add_custom_preset_graph, null, false, component);
  }

  public static FragmentCarboniteAddCustomPresetGraphBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCarboniteAddCustomPresetGraphBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding class for view, and the result is cast to this type.
    return (FragmentCarboniteAddCustomPresetGraphBinding)bind(component, view, R.layout.fragment_carbonite_add_custom_preset_graph);
  }
}
