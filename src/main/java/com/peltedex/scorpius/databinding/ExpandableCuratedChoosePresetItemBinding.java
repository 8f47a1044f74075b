/*
 * Declares the binding type for the expandable_curated_choose_preset_item layout. It exposes the
 * ConstraintLayout container, the radio button and the preset-name text view as final fields. The
 * static inflate and bind methods route through ViewDataBinding with this layout's ID, using
 * DataBindingUtil.getDefaultComponent() when no component is passed, and cast the result to this
 * type. The concrete subclass supplies the view references through the protected constructor.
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

public abstract class ExpandableCuratedChoosePresetItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout presetLayout;

  @NonNull
  public final RadioButton presetRadioButton;

  @NonNull
  public final MaterialTextView txtPresetName;

  /**
   * _localFieldCount is the number of observable fields ViewDataBinding should track. The three
   * views are kept exactly as the subclass passes them.
   */
  protected ExpandableCuratedChoosePresetItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout presetLayout, RadioButton presetRadioButton,
      MaterialTextView txtPresetName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.presetLayout = presetLayout;
    this.presetRadioButton = presetRadioButton;
    this.txtPresetName = txtPresetName;
  }

  @NonNull
  public static ExpandableCuratedChoosePresetItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component, which can be null if none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExpandableCuratedChoosePresetItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ExpandableCuratedChoosePresetItemBinding>inflateInternal(inflater, R.layout.expandable_curated_choose_preset_item, root, attachToRoot, component);
  }

  @NonNull
  public static ExpandableCuratedChoosePresetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExpandableCuratedChoosePresetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: a null parent and attach false mean the caller must add the root itself.
    return ViewDataBinding.<ExpandableCuratedChoosePresetItemBinding>inflateInternal(inflater, R.layout.expandable_curated_choose_preset_item, null, false, component);
  }

  public static ExpandableCuratedChoosePresetItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExpandableCuratedChoosePresetItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Relies on the library returning a binding of this type for the given view.
    return (ExpandableCuratedChoosePresetItemBinding)bind(component, view, R.layout.expandable_curated_choose_preset_item);
  }
}
