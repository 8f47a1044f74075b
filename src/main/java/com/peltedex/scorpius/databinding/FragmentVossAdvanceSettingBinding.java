/*
 * Declares the views of the advanced settings layout together with six string properties. Each
 * property pairs a protected @Bindable field, an abstract setter that a subclass implements, and a
 * getter that returns the field unchanged. A subclass constructor fills the view fields once. The
 * factories give the fragment_voss_advance_setting layout id to ViewDataBinding, which creates the
 * matching binding, and cast the result to this type.
 */
package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peltedex.scorpius.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentVossAdvanceSettingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout advanceCheckboxLayout;

  /**
   * advanceList and nonAdvanceList share the RecyclerView type, so only the constructor's
   * parameter order tells them apart.
   */
  @NonNull
  public final RecyclerView advanceList;

  @NonNull
  public final CheckBox checkBoxAdvanced;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final ImageView imgArrowUpHome;

  /**
   * The field name keeps its underscore while the constructor parameter is layout2. Both refer to
   * the same view.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final ConstraintLayout mainAdvanceLayout;

  @NonNull
  public final RecyclerView nonAdvanceList;

  @NonNull
  public final MaterialTextView resetTV;

  @NonNull
  public final MaterialTextView txtAdvanced;

  @NonNull
  public final MaterialTextView txtsettings;

  /**
   * Like the other five properties, this starts as null and is read back by its getter exactly as
   * stored.
   */
  @Bindable
  protected String mAdvanceFrequencyValue;

  @Bindable
  protected String mAdvanceGainValue;

  @Bindable
  protected String mAdvanceQRatioValue;

  @Bindable
  protected String mFrequencyRange;

  @Bindable
  protected String mGainRange;

  @Bindable
  protected String mQFactorRange;

  /**
   * Parameters must arrive in this order. Swapping two of the same type, such as the three
   * ConstraintLayouts, compiles but points fields at the wrong views.
   */
  protected FragmentVossAdvanceSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout advanceCheckboxLayout, RecyclerView advanceList,
      CheckBox checkBoxAdvanced, Guideline guideline4, ImageView imgArrowUpHome,
      ConstraintLayout layout2, ConstraintLayout mainAdvanceLayout, RecyclerView nonAdvanceList,
      MaterialTextView resetTV, MaterialTextView txtAdvanced, MaterialTextView txtsettings) {
    super(_bindingComponent, _root, _localFieldCount);
    this.advanceCheckboxLayout = advanceCheckboxLayout;
    this.advanceList = advanceList;
    this.checkBoxAdvanced = checkBoxAdvanced;
    this.guideline4 = guideline4;
    this.imgArrowUpHome = imgArrowUpHome;
    this.layout_2 = layout2;
    this.mainAdvanceLayout = mainAdvanceLayout;
    this.nonAdvanceList = nonAdvanceList;
    this.resetTV = resetTV;
    this.txtAdvanced = txtAdvanced;
    this.txtsettings = txtsettings;
  }

  /**
   * Abstract, so the subclass decides how a new value reaches mAdvanceFrequencyValue and the
   * layout.
   */
  public abstract void setAdvanceFrequencyValue(@Nullable String advanceFrequencyValue);

  /**
   * Returns the stored field with no conversion. The result is null when nothing has been stored.
   */
  @Nullable
  public String getAdvanceFrequencyValue() {
    return mAdvanceFrequencyValue;
  }

  public abstract void setAdvanceGainValue(@Nullable String advanceGainValue);

  @Nullable
  public String getAdvanceGainValue() {
    return mAdvanceGainValue;
  }

  public abstract void setAdvanceQRatioValue(@Nullable String advanceQRatioValue);

  @Nullable
  public String getAdvanceQRatioValue() {
    return mAdvanceQRatioValue;
  }

  /**
   * The range is held as a String, so any numeric formatting is done before it is passed in.
   */
  public abstract void setFrequencyRange(@Nullable String frequencyRange);

  @Nullable
  public String getFrequencyRange() {
    return mFrequencyRange;
  }

  public abstract void setGainRange(@Nullable String gainRange);

  @Nullable
  public String getGainRange() {
    return mGainRange;
  }

  /**
   * The parameter is qFactorRange, and it backs mQFactorRange rather than mAdvanceQRatioValue.
   */
  public abstract void setQFactorRange(@Nullable String qFactorRange);

  @Nullable
  public String getQFactorRange() {
    return mQFactorRange;
  }

  @NonNull
  public static FragmentVossAdvanceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null when none was registered with
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVossAdvanceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller attaches the
    // view.
    return ViewDataBinding.<FragmentVossAdvanceSettingBinding>inflateInternal(inflater, R.layout.fragment_voss_advance_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVossAdvanceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVossAdvanceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the returned root must be attached by the caller.
    return ViewDataBinding.<FragmentVossAdvanceSettingBinding>inflateInternal(inflater, R.layout.fragment_voss_advance_setting, null, false, component);
  }

  public static FragmentVossAdvanceSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVossAdvanceSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout. The base bind finds the binding by layout id
    // before the cast.
    return (FragmentVossAdvanceSettingBinding)bind(component, view, R.layout.fragment_voss_advance_setting);
  }
}
