/*
 * Holds typed references to every view of the fragment_preset_details_lightsync layout, built on
 * the AndroidX data binding ViewDataBinding base. The static inflate and bind factories pass that
 * layout id to ViewDataBinding, which creates the concrete subclass; that subclass hands each view
 * to the constructor, which stores it in a public final field. Two bindable string variables,
 * brightness value and saturation value, are stored here. Their setters are abstract, so the
 * subclass decides how a new value marks the binding dirty and reaches the two text input fields.
 */
package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.common.ui.customviews.LoaderView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

/**
 * Abstract so the concrete subclass owns the dirty-flag state and the logic that copies variables
 * into views, while callers work only with the view fields and the two variables.
 */
public abstract class FragmentPresetDetailsLightsyncBinding extends ViewDataBinding {
  @NonNull
  public final SeekBar brightnessSeekbar;

  @NonNull
  public final ConstraintLayout brightnessValueLayout;

  @NonNull
  public final SeekBar colorPickerSeekbar;

  @NonNull
  public final ImageView imgArrowUpHome;

  @NonNull
  public final ImageView ivColorPicker;

  @NonNull
  public final ConstraintLayout layoutBrightness;

  @NonNull
  public final ConstraintLayout layoutColorPicker;

  @NonNull
  public final ConstraintLayout layoutMicLed;

  @NonNull
  public final ConstraintLayout layoutSaturation;

  @NonNull
  public final ConstraintLayout layoutTitle;

  @NonNull
  public final MaterialTextView lblBrightness;

  @NonNull
  public final MaterialTextView lblBrightnessMaxValue;

  @NonNull
  public final MaterialTextView lblBrightnessMinValue;

  @NonNull
  public final MaterialTextView lblColorPicker;

  @NonNull
  public final MaterialTextView lblMicLed;

  @NonNull
  public final MaterialTextView lblSaturationMaxValue;

  @NonNull
  public final MaterialTextView lblSaturationMinValue;

  /**
   * Root view of the layout; the subclass fills it from binding slot 0.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ImageView micInfo;

  @NonNull
  public final Switch micSwitch;

  /**
   * Project-defined loader view rather than a framework progress widget; the subclass casts slot
   * 27 to this type, so the layout must declare the same class.
   */
  @NonNull
  public final LoaderView progressBar;

  @NonNull
  public final MaterialTextView saturation;

  @NonNull
  public final SeekBar saturationSeekbar;

  @NonNull
  public final ConstraintLayout saturationValueLayout;

  /**
   * Typed as a plain View, so only generic View operations are available without a cast.
   */
  @NonNull
  public final View selectedColorView;

  /**
   * Its text follows the brightnessValue variable; a direct setText is overwritten by the next
   * rebind that carries the brightness or invalidate-all flag.
   */
  @NonNull
  public final TextInputEditText txtBrightnessValue;

  /**
   * Its text follows the saturationValue variable in the same way, so direct text changes last
   * only until the next rebind carrying the saturation or invalidate-all flag.
   */
  @NonNull
  public final TextInputEditText txtSaturationValue;

  @NonNull
  public final MaterialTextView txtTitle;

  /**
   * Backing store that the subclass's executeBindings reads; assigning it without the setter sets
   * no dirty bit, so the text field stays stale until something else triggers a rebind.
   */
  @Bindable
  protected String mBrightnessValue;

  @Bindable
  protected String mSaturationValue;

  /**
   * Parameters follow field-name order, not layout order; the subclass picks each one from its
   * slot in the bindings array, so adding a view means changing both this list and that mapping.
   */
  protected FragmentPresetDetailsLightsyncBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SeekBar brightnessSeekbar, ConstraintLayout brightnessValueLayout,
      SeekBar colorPickerSeekbar, ImageView imgArrowUpHome, ImageView ivColorPicker,
      ConstraintLayout layoutBrightness, ConstraintLayout layoutColorPicker,
      ConstraintLayout layoutMicLed, ConstraintLayout layoutSaturation,
      ConstraintLayout layoutTitle, MaterialTextView lblBrightness,
      MaterialTextView lblBrightnessMaxValue, MaterialTextView lblBrightnessMinValue,
      MaterialTextView lblColorPicker, MaterialTextView lblMicLed,
      MaterialTextView lblSaturationMaxValue, MaterialTextView lblSaturationMinValue,
      ConstraintLayout main, ImageView micInfo, Switch micSwitch, LoaderView progressBar,
      MaterialTextView saturation, SeekBar saturationSeekbar,
      ConstraintLayout saturationValueLayout, View selectedColorView,
      TextInputEditText txtBrightnessValue, TextInputEditText txtSaturationValue,
      MaterialTextView txtTitle) {
    // _localFieldCount sizes the base class's table of observed objects; the subclass passes zero
    // because neither variable is an observable object.
    super(_bindingComponent, _root, _localFieldCount);
    this.brightnessSeekbar = brightnessSeekbar;
    this.brightnessValueLayout = brightnessValueLayout;
    this.colorPickerSeekbar = colorPickerSeekbar;
    this.imgArrowUpHome = imgArrowUpHome;
    this.ivColorPicker = ivColorPicker;
    this.layoutBrightness = layoutBrightness;
    this.layoutColorPicker = layoutColorPicker;
    this.layoutMicLed = layoutMicLed;
    this.layoutSaturation = layoutSaturation;
    this.layoutTitle = layoutTitle;
    this.lblBrightness = lblBrightness;
    this.lblBrightnessMaxValue = lblBrightnessMaxValue;
    this.lblBrightnessMinValue = lblBrightnessMinValue;
    this.lblColorPicker = lblColorPicker;
    this.lblMicLed = lblMicLed;
    this.lblSaturationMaxValue = lblSaturationMaxValue;
    this.lblSaturationMinValue = lblSaturationMinValue;
    this.main = main;
    this.micInfo = micInfo;
    this.micSwitch = micSwitch;
    this.progressBar = progressBar;
    this.saturation = saturation;
    this.saturationSeekbar = saturationSeekbar;
    this.saturationValueLayout = saturationValueLayout;
    this.selectedColorView = selectedColorView;
    this.txtBrightnessValue = txtBrightnessValue;
    this.txtSaturationValue = txtSaturationValue;
    this.txtTitle = txtTitle;
  }

  /**
   * The implementation stores the value, sets its dirty bit, notifies listeners and schedules a
   * rebind; null is accepted.
   */
  public abstract void setBrightnessValue(@Nullable String brightnessValue);

  @Nullable
  public String getBrightnessValue() {
    return mBrightnessValue;
  }

  /**
   * Same contract as setBrightnessValue, but it drives txtSaturationValue.
   */
  public abstract void setSaturationValue(@Nullable String SaturationValue);

  @Nullable
  public String getSaturationValue() {
    return mSaturationValue;
  }

  /**
   * Delegates to the four-argument form with DataBindingUtil's default component, so binding
   * adapters registered there take part.
   */
  @NonNull
  public static FragmentPresetDetailsLightsyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here: inflateInternal inflates the layout id under the given
   * parent and returns the matching binding subclass.
   */
  @NonNull
  @Deprecated
  public static FragmentPresetDetailsLightsyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPresetDetailsLightsyncBinding>inflateInternal(inflater, R.layout.fragment_preset_details_lightsync, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so container layout params are not applied and the caller must attach
   * the root view itself.
   */
  @NonNull
  public static FragmentPresetDetailsLightsyncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPresetDetailsLightsyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPresetDetailsLightsyncBinding>inflateInternal(inflater, R.layout.fragment_preset_details_lightsync, null, false, component);
  }

  /**
   * Wraps an already inflated view tree instead of inflating a new one; the view is expected to be
   * the root of this layout.
   */
  public static FragmentPresetDetailsLightsyncBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPresetDetailsLightsyncBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentPresetDetailsLightsyncBinding)bind(component, view, R.layout.fragment_preset_details_lightsync);
  }
}
