/*
 * Holds typed references to the noise gate row's header layout and its radio button, and offers
 * the ways to get such a binding. The inflate overloads create the views from
 * R.layout.layout_mic_noise_gate_item, and bind wraps views already inflated from that layout.
 * Overloads without a component argument delegate using DataBindingUtil.getDefaultComponent(). No
 * variables are declared, so selection state is set on the radio button by the caller.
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

public abstract class LayoutMicNoiseGateItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout itemLayoutHeader;

  @NonNull
  public final RadioButton noiseGateRadioButton;

  /**
   * Both views arrive already resolved and are only stored here.
   */
  protected LayoutMicNoiseGateItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout itemLayoutHeader, RadioButton noiseGateRadioButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLayoutHeader = itemLayoutHeader;
    this.noiseGateRadioButton = noiseGateRadioButton;
  }

  @NonNull
  public static LayoutMicNoiseGateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMicNoiseGateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the views to root; false uses root only for layout parameters.
    return ViewDataBinding.<LayoutMicNoiseGateItemBinding>inflateInternal(inflater, R.layout.layout_mic_noise_gate_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMicNoiseGateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMicNoiseGateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is supplied, so the caller adds the returned root view itself.
    return ViewDataBinding.<LayoutMicNoiseGateItemBinding>inflateInternal(inflater, R.layout.layout_mic_noise_gate_item, null, false, component);
  }

  public static LayoutMicNoiseGateItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMicNoiseGateItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from the noise gate row layout.
    return (LayoutMicNoiseGateItemBinding)bind(component, view, R.layout.layout_mic_noise_gate_item);
  }
}
