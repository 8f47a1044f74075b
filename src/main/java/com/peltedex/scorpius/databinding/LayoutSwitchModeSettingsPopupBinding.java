package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltedex.scorpius.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * Data binding for R.layout.layout_switch_mode_settings_popup. transmitterLayout is the RadioGroup
 * that holds the console, pc and playstation radio buttons. The implementing subclass supplies
 * every field once.
 */
public abstract class LayoutSwitchModeSettingsPopupBinding extends ViewDataBinding {
  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnSwitchMode;

  @NonNull
  public final RadioButton consoleRadioButton;

  @NonNull
  public final AppCompatImageView imgWarning;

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

  @NonNull
  public final View view;

  /**
   * The parameter order sets which field each argument lands in. The subclass passes array slots
   * in this order, not in slot order.
   */
  protected LayoutSwitchModeSettingsPopupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnClose, Button btnSwitchMode, RadioButton consoleRadioButton,
      AppCompatImageView imgWarning, RadioButton pcRadioButton, RadioButton playstationRadioButton,
      MaterialTextView subtitleValue, MaterialTextView titleValue, RadioGroup transmitterLayout,
      View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnSwitchMode = btnSwitchMode;
    this.consoleRadioButton = consoleRadioButton;
    this.imgWarning = imgWarning;
    this.pcRadioButton = pcRadioButton;
    this.playstationRadioButton = playstationRadioButton;
    this.subtitleValue = subtitleValue;
    this.titleValue = titleValue;
    this.transmitterLayout = transmitterLayout;
    this.view = view;
  }

  @NonNull
  public static LayoutSwitchModeSettingsPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so a DataBindingComponent set through DataBindingUtil also
    // applies here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param inflater The LayoutInflater used to inflate the binding layout.
   * @param root The root viewGroup to use for layout params, may be null.
   * @param attachToRoot Whether to attach the inflated layout to the root.
   * @param component The DataBindingComponent to use, may be null.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static LayoutSwitchModeSettingsPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root supplies only layout params. When it is true, the popup
    // view is added to root during inflation.
    return ViewDataBinding.<LayoutSwitchModeSettingsPopupBinding>inflateInternal(inflater, R.layout.layout_switch_mode_settings_popup, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSwitchModeSettingsPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param inflater The LayoutInflater used to inflate the binding layout.
   * @param component The DataBindingComponent to use, may be null.
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static LayoutSwitchModeSettingsPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false flag return a detached popup view that the caller must place itself.
    return ViewDataBinding.<LayoutSwitchModeSettingsPopupBinding>inflateInternal(inflater, R.layout.layout_switch_mode_settings_popup, null, false, component);
  }

  public static LayoutSwitchModeSettingsPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param view The view to be bound.
   * @param component The DataBindingComponent to use, may be null.
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static LayoutSwitchModeSettingsPopupBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells bind which binding to build, so view should be the root of
    // layout_switch_mode_settings_popup.
    return (LayoutSwitchModeSettingsPopupBinding)bind(component, view, R.layout.layout_switch_mode_settings_popup);
  }
}
