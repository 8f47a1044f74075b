/*
 * Declares the binding for the layout_noise_gate_list_item layout: a ConstraintLayout root and two
 * MaterialTextViews, with no bindable variables. Every inflate and bind overload ends in
 * ViewDataBinding with this layout's resource id. The overloads without a component argument fill
 * in DataBindingUtil's default component, and the single-argument inflate creates the view without
 * a parent.
 */
package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltedex.scorpius.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class LayoutNoiseGateListItemBinding extends ViewDataBinding {
  /**
   * Filled from slot 0 of the mapped views.
   */
  @NonNull
  public final ConstraintLayout layoutMicSettingList;

  @NonNull
  public final MaterialTextView listItem;

  @NonNull
  public final MaterialTextView listSubItemw;

  /**
   * Stores the three views the subclass passes in after mapping; _localFieldCount goes through
   * unchanged to ViewDataBinding.
   */
  protected LayoutNoiseGateListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout layoutMicSettingList, MaterialTextView listItem,
      MaterialTextView listSubItemw) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutMicSettingList = layoutMicSettingList;
    this.listItem = listItem;
    this.listSubItemw = listSubItemw;
  }

  @NonNull
  public static LayoutNoiseGateListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutNoiseGateListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new hierarchy is added to root before the binding is
    // returned.
    return ViewDataBinding.<LayoutNoiseGateListItemBinding>inflateInternal(inflater, R.layout.layout_noise_gate_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNoiseGateListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutNoiseGateListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutNoiseGateListItemBinding>inflateInternal(inflater, R.layout.layout_noise_gate_list_item, null, false, component);
  }

  @NonNull
  public static LayoutNoiseGateListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutNoiseGateListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from this layout.
    return (LayoutNoiseGateListItemBinding)bind(component, view, R.layout.layout_noise_gate_list_item);
  }
}
