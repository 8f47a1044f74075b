/*
 * Declares the typed handle for one advanced gain item. It exposes three TextInputEditText inputs
 * and seven MaterialTextView labels as public final fields and declares no data variables. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with layout_advance_gain_item, using
 * DataBindingUtil's default component when none is passed. The bind overloads wrap a view that was
 * already inflated from that layout. The concrete subclass finds the views and hands them to the
 * constructor.
 */
package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.peltedex.scorpius.R;

public abstract class LayoutAdvanceGainItemBinding extends ViewDataBinding {
  /**
   * Editable inputs. Nothing in this class observes edits, so callers read and write their text
   * directly.
   */
  @NonNull
  public final TextInputEditText edFrequencyValue;

  @NonNull
  public final TextInputEditText edGainValue;

  @NonNull
  public final TextInputEditText edQFactorValue;

  /**
   * Labels held only for direct access from code. No binding expression writes to them here.
   */
  @NonNull
  public final MaterialTextView lblDBRange;

  @NonNull
  public final MaterialTextView lblFrequency;

  @NonNull
  public final MaterialTextView lblGain;

  @NonNull
  public final MaterialTextView lblHzRange;

  @NonNull
  public final MaterialTextView lblQFactor;

  @NonNull
  public final MaterialTextView lblQFactorRange;

  @NonNull
  public final MaterialTextView lblbandInfo;

  /**
   * Views arrive in alphabetical field order, not layout order. Seven parameters share
   * MaterialTextView and three share TextInputEditText, so a subclass that passes them in the
   * wrong order still compiles but fills the wrong fields.
   */
  protected LayoutAdvanceGainItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText edFrequencyValue,
      TextInputEditText edGainValue,
      TextInputEditText edQFactorValue,
      MaterialTextView lblDBRange,
      MaterialTextView lblFrequency,
      MaterialTextView lblGain,
      MaterialTextView lblHzRange,
      MaterialTextView lblQFactor,
      MaterialTextView lblQFactorRange,
      MaterialTextView lblbandInfo) {
    // Passes the count through to the base class. The subclass gives zero because nothing here is
    // observable.
    super(_bindingComponent, _root, _localFieldCount);
    this.edFrequencyValue = edFrequencyValue;
    this.edGainValue = edGainValue;
    this.edQFactorValue = edQFactorValue;
    this.lblDBRange = lblDBRange;
    this.lblFrequency = lblFrequency;
    this.lblGain = lblGain;
    this.lblHzRange = lblHzRange;
    this.lblQFactor = lblQFactor;
    this.lblQFactorRange = lblQFactorRange;
    this.lblbandInfo = lblbandInfo;
  }

  @NonNull
  public static LayoutAdvanceGainItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default component. When attachToRoot is true, the inflated view is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutAdvanceGainItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id sets which XML is inflated and which binding type the result must be, which
    // the generic type argument then fixes.
    return ViewDataBinding.<LayoutAdvanceGainItemBinding>inflateInternal(inflater, R.layout.layout_advance_gain_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAdvanceGainItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutAdvanceGainItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The root is null and attachToRoot is false, so the caller must add the returned root view to
    // a parent itself.
    return ViewDataBinding.<LayoutAdvanceGainItemBinding>inflateInternal(inflater, R.layout.layout_advance_gain_item, null, false, component);
  }

  public static LayoutAdvanceGainItemBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from layout_advance_gain_item, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutAdvanceGainItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class to build, and the cast expects that class to be this
    // one.
    return (LayoutAdvanceGainItemBinding)bind(component, view, R.layout.layout_advance_gain_item);
  }

}
