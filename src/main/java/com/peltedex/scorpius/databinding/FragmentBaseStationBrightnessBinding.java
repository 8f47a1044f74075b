/*
 * Declares the typed handle to the fragment_base_station_brightness layout: a nested toolbar
 * binding, three text views and a SeekBar, all fixed at construction. The class has no bindable
 * variables. Instances come from the inflate overloads, which build a new tree from the layout, or
 * from bind, which wraps an existing one. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to their deprecated twins.
 */
package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltedex.scorpius.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentBaseStationBrightnessBinding extends ViewDataBinding {
  /**
   * The included toolbar is a separate binding object, and its views are reached through it.
   */
  @NonNull
  public final LayoutToolbarBinding astroToolbar;

  @NonNull
  public final MaterialTextView descBaseStationDescription;

  @NonNull
  public final MaterialTextView percentage;

  /**
   * Only the view reference is held here; nothing in this class reads or sets its progress.
   */
  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final MaterialTextView tvTitleBaseStationDescription;

  /**
   * Arguments are stored one to one in the order listed, and _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected FragmentBaseStationBrightnessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutToolbarBinding astroToolbar,
      MaterialTextView descBaseStationDescription, MaterialTextView percentage, SeekBar seekBar,
      MaterialTextView tvTitleBaseStationDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.astroToolbar = astroToolbar;
    this.descBaseStationDescription = descBaseStationDescription;
    this.percentage = percentage;
    this.seekBar = seekBar;
    this.tvTitleBaseStationDescription = tvTitleBaseStationDescription;
  }

  @NonNull
  public static FragmentBaseStationBrightnessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBaseStationBrightnessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBaseStationBrightnessBinding>inflateInternal(inflater, R.layout.fragment_base_station_brightness, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBaseStationBrightnessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBaseStationBrightnessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the tree is returned detached.
    return ViewDataBinding.<FragmentBaseStationBrightnessBinding>inflateInternal(inflater, R.layout.fragment_base_station_brightness, null, false, component);
  }

  public static FragmentBaseStationBrightnessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBaseStationBrightnessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if view was inflated from fragment_base_station_brightness.
    return (FragmentBaseStationBrightnessBinding)bind(component, view, R.layout.fragment_base_station_brightness);
  }
}
