/*
 * Declares the data-binding view fields for the fragment_rouge_one_mic_settings layout: a main
 * container, a test-mic container and its text. The overloads without a component use
 * DataBindingUtil.getDefaultComponent() and forward to the overloads that take one. Those end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, keyed by this layout ID. The concrete
 * subclass that looks up the views and passes them to the constructor is not part of this file.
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

public abstract class FragmentRougeOneMicSettingsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ConstraintLayout testMicLayout;

  @NonNull
  public final MaterialTextView testMicTV;

  /**
   * Stores the three views as given; no null check is made here.
   */
  protected FragmentRougeOneMicSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout mainLayout, ConstraintLayout testMicLayout,
      MaterialTextView testMicTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainLayout = mainLayout;
    this.testMicLayout = testMicLayout;
    this.testMicTV = testMicTV;
  }

  @NonNull
  public static FragmentRougeOneMicSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRougeOneMicSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates with the caller's root and attach flag; inflateInternal returns the binding for
    // this layout.
    return ViewDataBinding.<FragmentRougeOneMicSettingsBinding>inflateInternal(inflater, R.layout.fragment_rouge_one_mic_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRougeOneMicSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRougeOneMicSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attach false give a detached view tree.
    return ViewDataBinding.<FragmentRougeOneMicSettingsBinding>inflateInternal(inflater, R.layout.fragment_rouge_one_mic_settings, null, false, component);
  }

  public static FragmentRougeOneMicSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRougeOneMicSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Cast needed because the base-class bind returns ViewDataBinding.
    return (FragmentRougeOneMicSettingsBinding)bind(component, view, R.layout.fragment_rouge_one_mic_settings);
  }
}
