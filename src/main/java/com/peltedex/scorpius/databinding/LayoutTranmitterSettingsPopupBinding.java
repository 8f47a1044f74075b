/*
 * Describes the transmitter settings popup: ten typed view fields and the static methods that
 * inflate or bind its layout. The fields are final and come only through the constructor, which a
 * subclass calls with the views it has found in the layout. Inflate overloads end in
 * inflateInternal and bind overloads in the parent's bind, all with
 * R.layout.layout_tranmitter_settings_popup. The shorter forms fill in DataBindingUtil's default
 * component, and the forms without a parent return the root unattached.
 */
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

public abstract class LayoutTranmitterSettingsPopupBinding extends ViewDataBinding {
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

  /**
   * Typed only as View, so only the base View methods can be reached through this field.
   */
  @NonNull
  public final View view;

  /**
   * The parameter order is the contract with subclasses, which pass each mapped view in this
   * order. Swapping two parameters of the same type, such as the two buttons, the three radio
   * buttons or the two text views, still compiles but binds the wrong view.
   */
  protected LayoutTranmitterSettingsPopupBinding(Object _bindingComponent, View _root,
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
  public static LayoutTranmitterSettingsPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and attaches the root to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTranmitterSettingsPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTranmitterSettingsPopupBinding>inflateInternal(inflater, R.layout.layout_tranmitter_settings_popup, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTranmitterSettingsPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTranmitterSettingsPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutTranmitterSettingsPopupBinding>inflateInternal(inflater, R.layout.layout_tranmitter_settings_popup, null, false, component);
  }

  public static LayoutTranmitterSettingsPopupBinding bind(@NonNull View view) {
    // Expects a view already inflated from this layout, and supplies the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTranmitterSettingsPopupBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutTranmitterSettingsPopupBinding)bind(component, view, R.layout.layout_tranmitter_settings_popup);
  }
}
