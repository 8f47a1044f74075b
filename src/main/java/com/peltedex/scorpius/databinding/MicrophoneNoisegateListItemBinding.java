/*
 * Gives typed access to the four views of the microphone_noisegate_list_item layout, three
 * TextViews and one RadioButton, and static factories to inflate the layout or bind a view already
 * inflated from it. It declares no bindable variables, so callers set text and checked state
 * directly on the public fields. Each factory without a component argument falls back to
 * DataBindingUtil's default component and delegates to a deprecated overload that does the
 * inflation or lookup.
 */
package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltedex.scorpius.R;

public abstract class MicrophoneNoisegateListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView noiseGateDescriptionTextView;

  @NonNull
  public final RadioButton noiseGateRadioButton;

  @NonNull
  public final TextView noiseGateTitle;

  @NonNull
  public final TextView tabTextView;

  /**
   * Forwards the component, root and observed-field count to ViewDataBinding, then stores the
   * views that a subclass has already located.
   */
  protected MicrophoneNoisegateListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView noiseGateDescriptionTextView, RadioButton noiseGateRadioButton,
      TextView noiseGateTitle, TextView tabTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noiseGateDescriptionTextView = noiseGateDescriptionTextView;
    this.noiseGateRadioButton = noiseGateRadioButton;
    this.noiseGateTitle = noiseGateTitle;
    this.tabTextView = tabTextView;
  }

  @NonNull
  public static MicrophoneNoisegateListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with a null root there is nothing
    // to attach to and the flag has no effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MicrophoneNoisegateListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MicrophoneNoisegateListItemBinding>inflateInternal(inflater, R.layout.microphone_noisegate_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static MicrophoneNoisegateListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root must be added to a container by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MicrophoneNoisegateListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MicrophoneNoisegateListItemBinding>inflateInternal(inflater, R.layout.microphone_noisegate_list_item, null, false, component);
  }

  @NonNull
  public static MicrophoneNoisegateListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MicrophoneNoisegateListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the binding found for microphone_noisegate_list_item being this type or a
    // subclass of it.
    return (MicrophoneNoisegateListItemBinding)bind(component, view, R.layout.microphone_noisegate_list_item);
  }
}
