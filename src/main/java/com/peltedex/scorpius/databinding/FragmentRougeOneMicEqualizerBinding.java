/*
 * Declares typed view fields for the fragment_rouge_one_mic_equalizer layout on the data binding
 * base class ViewDataBinding; a concrete subclass supplies the views. The inflate and bind
 * overloads without a component fill in DataBindingUtil.getDefaultComponent() and forward to the
 * overloads that take one. Those reach ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with this layout ID. View lookup and the handling of missing views are left to the data binding
 * library and the subclass.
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
import androidx.recyclerview.widget.RecyclerView;

import com.peltedex.scorpius.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentRougeOneMicEqualizerBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView bassTV;

  @NonNull
  public final RecyclerView graphViewList;

  @NonNull
  public final MaterialTextView highTV;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ConstraintLayout testMicLayout;

  @NonNull
  public final MaterialTextView testMicTV;

  /**
   * Stores the views as given. _localFieldCount is the number of observed fields the base class
   * tracks, and the subclass passes 0.
   */
  protected FragmentRougeOneMicEqualizerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialTextView bassTV, RecyclerView graphViewList,
      MaterialTextView highTV, ConstraintLayout mainLayout, ConstraintLayout testMicLayout,
      MaterialTextView testMicTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bassTV = bassTV;
    this.graphViewList = graphViewList;
    this.highTV = highTV;
    this.mainLayout = mainLayout;
    this.testMicLayout = testMicLayout;
    this.testMicTV = testMicTV;
  }

  @NonNull
  public static FragmentRougeOneMicEqualizerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRougeOneMicEqualizerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout with the given root and attach flag and returns the
    // binding for it, typed through the explicit type argument.
    return ViewDataBinding.<FragmentRougeOneMicEqualizerBinding>inflateInternal(inflater, R.layout.fragment_rouge_one_mic_equalizer, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRougeOneMicEqualizerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRougeOneMicEqualizerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach false yields a detached tree with no parent layout params.
    return ViewDataBinding.<FragmentRougeOneMicEqualizerBinding>inflateInternal(inflater, R.layout.fragment_rouge_one_mic_equalizer, null, false, component);
  }

  public static FragmentRougeOneMicEqualizerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRougeOneMicEqualizerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base-class bind returns ViewDataBinding, so the result is cast to this type.
    return (FragmentRougeOneMicEqualizerBinding)bind(component, view, R.layout.fragment_rouge_one_mic_equalizer);
  }
}
