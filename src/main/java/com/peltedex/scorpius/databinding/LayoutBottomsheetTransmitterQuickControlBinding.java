/*
 * Typed view handles for the transmitter quick-control sheet: a LinearLayout, a RadioGroup with
 * three RadioButtons, and two MaterialTextViews, each in a final field set by the protected
 * constructor. The inflate overloads create R.layout.layout_bottomsheet_transmitter_quick_control
 * via ViewDataBinding.inflateInternal. The bind overloads wrap an existing view of that layout.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent() to their twin.
 */
package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.peltedex.scorpius.R;

public abstract class LayoutBottomsheetTransmitterQuickControlBinding extends ViewDataBinding {
  /**
   * In the Impl this is slot 1, a LinearLayout child, not the ConstraintLayout root in slot 0.
   */
  @NonNull
  public final LinearLayout bottomSheet;

  /**
   * Filled from slot 6, while pcRadioButton and playstationRadioButton come from slots 5 and 7.
   */
  @NonNull
  public final RadioButton consoleRadioButton;

  @NonNull
  public final RadioButton pcRadioButton;

  @NonNull
  public final RadioButton playstationRadioButton;

  @NonNull
  public final MaterialTextView subtitleValue;

  @NonNull
  public final MaterialTextView titleValue;

  @NonNull
  public final RadioGroup transmitterLayout;

  /**
   * View parameters arrive in field order; the Impl passes 0 for _localFieldCount.
   */
  protected LayoutBottomsheetTransmitterQuickControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomSheet,
      RadioButton consoleRadioButton,
      RadioButton pcRadioButton,
      RadioButton playstationRadioButton,
      MaterialTextView subtitleValue,
      MaterialTextView titleValue,
      RadioGroup transmitterLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheet = bottomSheet;
    this.consoleRadioButton = consoleRadioButton;
    this.pcRadioButton = pcRadioButton;
    this.playstationRadioButton = playstationRadioButton;
    this.subtitleValue = subtitleValue;
    this.titleValue = titleValue;
    this.transmitterLayout = transmitterLayout;
  }

  @NonNull
  public static LayoutBottomsheetTransmitterQuickControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Default component; with attachToRoot false the parent only lends layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutBottomsheetTransmitterQuickControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutBottomsheetTransmitterQuickControlBinding>inflateInternal(inflater, R.layout.layout_bottomsheet_transmitter_quick_control, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBottomsheetTransmitterQuickControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutBottomsheetTransmitterQuickControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutBottomsheetTransmitterQuickControlBinding>inflateInternal(inflater, R.layout.layout_bottomsheet_transmitter_quick_control, null, false, component);
  }

  public static LayoutBottomsheetTransmitterQuickControlBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutBottomsheetTransmitterQuickControlBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast needed because the base bind is typed as ViewDataBinding.
    return (LayoutBottomsheetTransmitterQuickControlBinding)bind(component, view, R.layout.layout_bottomsheet_transmitter_quick_control);
  }

}
