/*
 * Gives typed access to the views of layout_bottomsheet_quick_control_sidetone_luma: a root sheet,
 * a noise-reduction container, a platform Switch and a title text view. Instances come from the
 * static inflate methods, which inflate this layout, or from bind, which wraps a view already
 * inflated from it. Each overload without a component passes DataBindingUtil.getDefaultComponent()
 * to the deprecated overload that does the work. The class declares no variables and no setters,
 * only view fields.
 */
package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltedex.scorpius.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class LayoutBottomsheetQuickControlSidetoneLumaBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomSheetLuma;

  /**
   * The container that groups the switch and its title.
   */
  @NonNull
  public final ConstraintLayout clNoiseReduction;

  /**
   * The platform Switch widget, so its checked state is read and set through the standard
   * CompoundButton API.
   */
  @NonNull
  public final Switch noiseReductionSwitch;

  @NonNull
  public final MaterialTextView tvNoiseReductionTitle;

  /**
   * Receives the four views already located, plus the number of observable slots the base class
   * should track.
   */
  protected LayoutBottomsheetQuickControlSidetoneLumaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout bottomSheetLuma, ConstraintLayout clNoiseReduction,
      Switch noiseReductionSwitch, MaterialTextView tvNoiseReductionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetLuma = bottomSheetLuma;
    this.clNoiseReduction = clNoiseReduction;
    this.noiseReductionSwitch = noiseReductionSwitch;
    this.tvNoiseReductionTitle = tvNoiseReductionTitle;
  }

  @NonNull
  public static LayoutBottomsheetQuickControlSidetoneLumaBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is resolved here and passed on to the overload that takes a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_bottomsheet_quick_control_sidetone_luma, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutBottomsheetQuickControlSidetoneLumaBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates the layout under root, attaching it only when attachToRoot is true, and returns the
    // binding created for it.
    return ViewDataBinding.<LayoutBottomsheetQuickControlSidetoneLumaBinding>inflateInternal(inflater, R.layout.layout_bottomsheet_quick_control_sidetone_luma, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBottomsheetQuickControlSidetoneLumaBinding inflate(
      @NonNull LayoutInflater inflater) {
    // For callers with no parent view; it uses the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_bottomsheet_quick_control_sidetone_luma, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutBottomsheetQuickControlSidetoneLumaBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment, so the caller must add the returned root to a hierarchy.
    return ViewDataBinding.<LayoutBottomsheetQuickControlSidetoneLumaBinding>inflateInternal(inflater, R.layout.layout_bottomsheet_quick_control_sidetone_luma, null, false, component);
  }

  public static LayoutBottomsheetQuickControlSidetoneLumaBinding bind(@NonNull View view) {
    // Wraps a view that already exists, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutBottomsheetQuickControlSidetoneLumaBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base class finds the binding for this layout id, and the cast gives the caller this
    // type.
    return (LayoutBottomsheetQuickControlSidetoneLumaBinding)bind(component, view, R.layout.layout_bottomsheet_quick_control_sidetone_luma);
  }
}
