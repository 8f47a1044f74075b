/*
 * Declares the three typed views of the preset choice item layout and the static methods that
 * inflate or bind it. All inflate overloads end in inflateInternal and all bind overloads in the
 * parent's bind, with R.layout.lightsync_choose_preset_item. The shorter forms supply
 * DataBindingUtil's default component, and the forms without a parent return the root unattached.
 * The fields are final and set once by the constructor, which a subclass calls with the views.
 */
package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltedex.scorpius.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class LightsyncChoosePresetItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout presetNameLayout;

  @NonNull
  public final RadioButton presetRadioButton;

  @NonNull
  public final MaterialTextView txtPresetName;

  /**
   * A subclass must pass the views in this parameter order, and the final fields cannot be
   * reassigned afterwards.
   */
  protected LightsyncChoosePresetItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout presetNameLayout, RadioButton presetRadioButton,
      MaterialTextView txtPresetName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.presetNameLayout = presetNameLayout;
    this.presetRadioButton = presetRadioButton;
    this.txtPresetName = txtPresetName;
  }

  @NonNull
  public static LightsyncChoosePresetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaches the root to root only when attachToRoot is true; otherwise root just supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LightsyncChoosePresetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LightsyncChoosePresetItemBinding>inflateInternal(inflater, R.layout.lightsync_choose_preset_item, root, attachToRoot, component);
  }

  @NonNull
  public static LightsyncChoosePresetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LightsyncChoosePresetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LightsyncChoosePresetItemBinding>inflateInternal(inflater, R.layout.lightsync_choose_preset_item, null, false, component);
  }

  public static LightsyncChoosePresetItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LightsyncChoosePresetItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (LightsyncChoosePresetItemBinding)bind(component, view, R.layout.lightsync_choose_preset_item);
  }
}
