/*
 * Declares the typed views of the fragment_headset_internal_mic layout, a RecyclerView and two
 * text views, and the static inflate and bind entry points. Each overload without a component
 * forwards DataBindingUtil's default component to its deprecated twin. That twin passes this
 * layout id to ViewDataBinding to build the binding.
 */
package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peltedex.scorpius.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * Fields are final and are set once by the subclass constructor from the mapped views.
 */
public abstract class FragmentHeadsetInternalMicBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvNoiseGate;

  @NonNull
  public final MaterialTextView tvTitleNoiseGate;

  @NonNull
  public final MaterialTextView tvTitleNoiseGateDescription;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged; the three views are stored as given.
   */
  protected FragmentHeadsetInternalMicBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvNoiseGate, MaterialTextView tvTitleNoiseGate,
      MaterialTextView tvTitleNoiseGateDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvNoiseGate = rvNoiseGate;
    this.tvTitleNoiseGate = tvTitleNoiseGate;
    this.tvTitleNoiseGateDescription = tvTitleNoiseGateDescription;
  }

  @NonNull
  public static FragmentHeadsetInternalMicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Behaves like the four-argument form with the default component; when attachToRoot is true
    // the inflated tree becomes a child of root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHeadsetInternalMicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated and which binding class is built for it.
    return ViewDataBinding.<FragmentHeadsetInternalMicBinding>inflateInternal(inflater, R.layout.fragment_headset_internal_mic, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHeadsetInternalMicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHeadsetInternalMicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the result is not attached to any container.
    return ViewDataBinding.<FragmentHeadsetInternalMicBinding>inflateInternal(inflater, R.layout.fragment_headset_internal_mic, null, false, component);
  }

  @NonNull
  public static FragmentHeadsetInternalMicBinding bind(@NonNull View view) {
    // For a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHeadsetInternalMicBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding to create for the view.
    return (FragmentHeadsetInternalMicBinding)bind(component, view, R.layout.fragment_headset_internal_mic);
  }
}
