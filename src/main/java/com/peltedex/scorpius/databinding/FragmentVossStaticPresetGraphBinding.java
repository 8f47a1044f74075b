/*
 * Holds typed references to the views of the fragment_voss_static_preset_graph layout together
 * with one bindable string, and offers static factories that either inflate that layout or attach
 * to a view that is already inflated. Every factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() along. The concrete subclass implements setInputGainValue,
 * which stores mInputGainValue and schedules a rebind; getInputGainValue only reads that field
 * back. The view fields are final and assigned once in the constructor, so callers may keep them
 * for as long as the binding lives.
 */
package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.common.ui.customviews.LoaderView;
import com.peltedex.scorpius.common.ui.customviews.advGraph.ui.GraphStaticViewGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

/**
 * Abstract so that the binding machinery can supply the concrete subclass; callers obtain
 * instances only through inflate or bind.
 */
public abstract class FragmentVossStaticPresetGraphBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout barContainer;

  @NonNull
  public final MaterialTextView bassTV;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final GraphStaticViewGroup eqEditor;

  @NonNull
  public final RecyclerView graphViewStaticList;

  @NonNull
  public final MaterialTextView highTV;

  @NonNull
  public final ImageView imgArrowUpHome;

  @NonNull
  public final ConstraintLayout inputGainLayout;

  @NonNull
  public final SeekBar inputGainSeekbar;

  @NonNull
  public final MaterialTextView inputGainText;

  @NonNull
  public final ConstraintLayout inputGainTextValueLayout;

  @NonNull
  public final ConstraintLayout layoutTitle;

  @NonNull
  public final MaterialTextView lblInputGainMaxValue;

  @NonNull
  public final MaterialTextView lblInputGainMinValue;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ConstraintLayout microPhoneEQLayout;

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
  public final TextInputEditText txtInputGainValue;

  @NonNull
  public final MaterialTextView txtPresetName;

  @NonNull
  public final MaterialTextView txtTitle;

  /**
   * Backing value for the input gain text; the concrete setter writes it, and the bind pass copies
   * it into txtInputGainValue, so a direct write to this field alone does not refresh the view.
   */
  @Bindable
  protected String mInputGainValue;

  /**
   * Receives views that the subclass has already located and cast, and stores each one unchanged;
   * _localFieldCount tells the base class how many observable fields it must track.
   */
  protected FragmentVossStaticPresetGraphBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout barContainer, MaterialTextView bassTV,
      ConstraintLayout constraintLayout, GraphStaticViewGroup eqEditor,
      RecyclerView graphViewStaticList, MaterialTextView highTV, ImageView imgArrowUpHome,
      ConstraintLayout inputGainLayout, SeekBar inputGainSeekbar, MaterialTextView inputGainText,
      ConstraintLayout inputGainTextValueLayout, ConstraintLayout layoutTitle,
      MaterialTextView lblInputGainMaxValue, MaterialTextView lblInputGainMinValue,
      ConstraintLayout mainLayout, ConstraintLayout microPhoneEQLayout, MaterialTextView midHighTV,
      LoaderView progressBar, MaterialTextView resetTV, ConstraintLayout sliderViewLayout,
      MaterialTextView txtBand1, MaterialTextView txtBand2, MaterialTextView txtBand3,
      TextInputEditText txtInputGainValue, MaterialTextView txtPresetName,
      MaterialTextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barContainer = barContainer;
    this.bassTV = bassTV;
    this.constraintLayout = constraintLayout;
    this.eqEditor = eqEditor;
    this.graphViewStaticList = graphViewStaticList;
    this.highTV = highTV;
    this.imgArrowUpHome = imgArrowUpHome;
    this.inputGainLayout = inputGainLayout;
    this.inputGainSeekbar = inputGainSeekbar;
    this.inputGainText = inputGainText;
    this.inputGainTextValueLayout = inputGainTextValueLayout;
    this.layoutTitle = layoutTitle;
    this.lblInputGainMaxValue = lblInputGainMaxValue;
    this.lblInputGainMinValue = lblInputGainMinValue;
    this.mainLayout = mainLayout;
    this.microPhoneEQLayout = microPhoneEQLayout;
    this.midHighTV = midHighTV;
    this.progressBar = progressBar;
    this.resetTV = resetTV;
    this.sliderViewLayout = sliderViewLayout;
    this.txtBand1 = txtBand1;
    this.txtBand2 = txtBand2;
    this.txtBand3 = txtBand3;
    this.txtInputGainValue = txtInputGainValue;
    this.txtPresetName = txtPresetName;
    this.txtTitle = txtTitle;
  }

  /**
   * The implementation must store the value, mark the binding dirty and request a rebind; if it
   * only stores the value, the text field keeps showing stale text.
   */
  public abstract void setInputGainValue(@Nullable String inputGainValue);

  @Nullable
  public String getInputGainValue() {
    return mInputGainValue;
  }

  /**
   * Inflates with the default binding component; root and attachToRoot behave as in
   * LayoutInflater.inflate, so passing false with a non-null root keeps the parent's layout params
   * without adding the view.
   */
  @NonNull
  public static FragmentVossStaticPresetGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets a caller choose the binding component explicitly; every other inflate overload passes
   * through here or through the sibling below.
   */
  @NonNull
  @Deprecated
  public static FragmentVossStaticPresetGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVossStaticPresetGraphBinding>inflateInternal(inflater, R.layout.fragment_voss_static_preset_graph, root, attachToRoot, component);
  }

  /**
   * Convenience overload for a binding that has no parent; it delegates to the component overload
   * below with the default component.
   */
  @NonNull
  public static FragmentVossStaticPresetGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and no attachment, so the root view gets no layout params from a
   * parent until someone adds it to one.
   */
  @NonNull
  @Deprecated
  public static FragmentVossStaticPresetGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVossStaticPresetGraphBinding>inflateInternal(inflater, R.layout.fragment_voss_static_preset_graph, null, false, component);
  }

  /**
   * Wraps a view that was inflated from this layout elsewhere, using the default component.
   */
  public static FragmentVossStaticPresetGraphBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view came from fragment_voss_static_preset_graph; ViewDataBinding.bind
   * decides by that layout id which binding class to build.
   */
  @Deprecated
  public static FragmentVossStaticPresetGraphBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentVossStaticPresetGraphBinding)bind(component, view, R.layout.fragment_voss_static_preset_graph);
  }
}
