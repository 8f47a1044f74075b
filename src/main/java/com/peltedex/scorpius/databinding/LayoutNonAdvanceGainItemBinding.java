/*
 * Declares the binding for the layout_non_advance_gain_item layout: a gain input field, three
 * labels and their ConstraintLayout container, plus two bindable string variables for frequency
 * and gain. Callers create it through the static inflate or bind methods, which route to
 * ViewDataBinding with this layout's resource id. They then supply values through
 * setFrequencyValue and setGainValue, which are abstract here and implemented by a subclass. The
 * getters only return the stored strings, and those are null until set.
 */
package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltedex.scorpius.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public abstract class LayoutNonAdvanceGainItemBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText edGainValue;

  @NonNull
  public final ConstraintLayout gainLayout;

  @NonNull
  public final MaterialTextView lblDB;

  @NonNull
  public final MaterialTextView lblFrequency;

  @NonNull
  public final MaterialTextView lblRange;

  /**
   * The last frequency string given to setFrequencyValue; it may be null.
   */
  @Bindable
  protected String mFrequencyValue;

  /**
   * The last gain string given to setGainValue; it may be null.
   */
  @Bindable
  protected String mGainValue;

  /**
   * Only keeps the view references; both string variables start out null.
   */
  protected LayoutNonAdvanceGainItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText edGainValue, ConstraintLayout gainLayout,
      MaterialTextView lblDB, MaterialTextView lblFrequency, MaterialTextView lblRange) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edGainValue = edGainValue;
    this.gainLayout = gainLayout;
    this.lblDB = lblDB;
    this.lblFrequency = lblFrequency;
    this.lblRange = lblRange;
  }

  public abstract void setFrequencyValue(@Nullable String frequencyValue);

  @Nullable
  public String getFrequencyValue() {
    return mFrequencyValue;
  }

  public abstract void setGainValue(@Nullable String gainValue);

  @Nullable
  public String getGainValue() {
    return mGainValue;
  }

  @NonNull
  public static LayoutNonAdvanceGainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app has registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutNonAdvanceGainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutNonAdvanceGainItemBinding>inflateInternal(inflater, R.layout.layout_non_advance_gain_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNonAdvanceGainItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutNonAdvanceGainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, which leaves placement to the caller.
    return ViewDataBinding.<LayoutNonAdvanceGainItemBinding>inflateInternal(inflater, R.layout.layout_non_advance_gain_item, null, false, component);
  }

  @NonNull
  public static LayoutNonAdvanceGainItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutNonAdvanceGainItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from this layout.
    return (LayoutNonAdvanceGainItemBinding)bind(component, view, R.layout.layout_non_advance_gain_item);
  }
}
