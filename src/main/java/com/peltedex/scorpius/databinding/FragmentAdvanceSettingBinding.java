/*
 * Declares the typed handle to the fragment_advance_setting layout: eleven view references fixed
 * at construction and six nullable string variables whose setters a subclass supplies. Callers get
 * an instance through the inflate overloads, which build a new view tree from the layout, or
 * through bind, which wraps a view already inflated from it. Each overload without a component
 * argument passes DataBindingUtil.getDefaultComponent() to its deprecated twin. Getters only
 * return the protected fields, so they show whatever the subclass setter last stored, or null
 * before any set.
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

public abstract class FragmentAdvanceSettingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout advanceCheckboxLayout;

  @NonNull
  public final RecyclerView advanceList;

  @NonNull
  public final CheckBox checkBoxAdvanced;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final ImageView imgArrowUpHome;

  /**
   * The field is named layout_2 while the constructor parameter is layout2; code referring to this
   * view must use the underscore form.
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
   * Each bindable string starts null and is written through its matching setter, such as
   * setGainRange.
   */
  @Bindable
  protected String mGainRange;

  @Bindable
  protected String mAdvanceGainValue;

  @Bindable
  protected String mQFactorRange;

  @Bindable
  protected String mFrequencyRange;

  @Bindable
  protected String mAdvanceFrequencyValue;

  @Bindable
  protected String mAdvanceQRatioValue;

  /**
   * The view arguments are stored one to one in the order listed, and _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected FragmentAdvanceSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout advanceCheckboxLayout, RecyclerView advanceList, CheckBox checkBoxAdvanced,
      Guideline guideline4, ImageView imgArrowUpHome, ConstraintLayout layout2,
      ConstraintLayout mainAdvanceLayout, RecyclerView nonAdvanceList, MaterialTextView resetTV,
      MaterialTextView txtAdvanced, MaterialTextView txtsettings) {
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
   * The implementation decides whether storing a value also notifies observers or schedules a
   * rebind.
   */
  public abstract void setGainRange(@Nullable String gainRange);

  @Nullable
  public String getGainRange() {
    return mGainRange;
  }

  public abstract void setAdvanceGainValue(@Nullable String advanceGainValue);

  @Nullable
  public String getAdvanceGainValue() {
    return mAdvanceGainValue;
  }

  public abstract void setQFactorRange(@Nullable String qfactorRange);

  @Nullable
  public String getQFactorRange() {
    return mQFactorRange;
  }

  public abstract void setFrequencyRange(@Nullable String frequencyRange);

  @Nullable
  public String getFrequencyRange() {
    return mFrequencyRange;
  }

  public abstract void setAdvanceFrequencyValue(@Nullable String advanceFrequencyValue);

  @Nullable
  public String getAdvanceFrequencyValue() {
    return mAdvanceFrequencyValue;
  }

  public abstract void setAdvanceQRatioValue(@Nullable String advanceQRatioValue);

  @Nullable
  public String getAdvanceQRatioValue() {
    return mAdvanceQRatioValue;
  }

  @NonNull
  public static FragmentAdvanceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the new tree is added to root; when it is false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdvanceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAdvanceSettingBinding>inflateInternal(inflater, R.layout.fragment_advance_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAdvanceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdvanceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned tree is detached from any container.
    return ViewDataBinding.<FragmentAdvanceSettingBinding>inflateInternal(inflater, R.layout.fragment_advance_setting, null, false, component);
  }

  public static FragmentAdvanceSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAdvanceSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from fragment_advance_setting, since bind resolves the
    // binding class from that layout id.
    return (FragmentAdvanceSettingBinding)bind(component, view, R.layout.fragment_advance_setting);
  }
}
