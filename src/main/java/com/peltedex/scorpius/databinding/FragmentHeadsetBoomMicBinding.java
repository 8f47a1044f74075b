/*
 * Abstract data-binding holder for fragment_headset_boom_mic that exposes a RecyclerView and two
 * text views and declares no bindable variables. The library supplies the concrete subclass. Every
 * factory resolves to ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's
 * id, using DataBindingUtil.getDefaultComponent() when no component is passed.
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

public abstract class FragmentHeadsetBoomMicBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvNoiseGate;

  @NonNull
  public final MaterialTextView tvTitleNoiseGate;

  @NonNull
  public final MaterialTextView tvTitleNoiseGateDescription;

  /**
   * Called by the concrete subclass with the views it mapped; _localFieldCount is passed straight
   * to the base class.
   */
  protected FragmentHeadsetBoomMicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvNoiseGate, MaterialTextView tvTitleNoiseGate,
      MaterialTextView tvTitleNoiseGateDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvNoiseGate = rvNoiseGate;
    this.tvTitleNoiseGate = tvTitleNoiseGate;
    this.tvTitleNoiseGateDescription = tvTitleNoiseGateDescription;
  }

  @NonNull
  public static FragmentHeadsetBoomMicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root; root, if given, also supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHeadsetBoomMicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHeadsetBoomMicBinding>inflateInternal(inflater, R.layout.fragment_headset_boom_mic, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHeadsetBoomMicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHeadsetBoomMicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and its XML layout params are not
    // resolved.
    return ViewDataBinding.<FragmentHeadsetBoomMicBinding>inflateInternal(inflater, R.layout.fragment_headset_boom_mic, null, false, component);
  }

  @NonNull
  public static FragmentHeadsetBoomMicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHeadsetBoomMicBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic bind returns a ViewDataBinding for the layout id, hence the downcast to this
    // type.
    return (FragmentHeadsetBoomMicBinding)bind(component, view, R.layout.fragment_headset_boom_mic);
  }
}
