/*
 * Declares the bound views of the tones fragment layout, which are two lists, four text views and
 * the included toolbar binding. It also declares static factories that inflate the layout or
 * attach to an existing view. A subclass constructor fills the fields once. Each factory hands the
 * fragment_tones layout id to ViewDataBinding and casts what comes back to this type.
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

public abstract class FragmentTonesBinding extends ViewDataBinding {
  /**
   * This is the included toolbar's binding rather than a view, so it has its own invalidation and
   * lifecycle.
   */
  @NonNull
  public final LayoutToolbarBinding astroToolbar;

  @NonNull
  public final RecyclerView rvSoundType;

  @NonNull
  public final RecyclerView rvTones;

  @NonNull
  public final MaterialTextView tvTitleSound;

  @NonNull
  public final MaterialTextView tvTitleSoundDescription;

  @NonNull
  public final MaterialTextView tvTitleToneDescription;

  @NonNull
  public final MaterialTextView tvTitleTones;

  /**
   * Two RecyclerView and four MaterialTextView parameters share types, so a subclass that swaps
   * two of them still compiles but binds the wrong view.
   */
  protected FragmentTonesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutToolbarBinding astroToolbar, RecyclerView rvSoundType, RecyclerView rvTones,
      MaterialTextView tvTitleSound, MaterialTextView tvTitleSoundDescription,
      MaterialTextView tvTitleToneDescription, MaterialTextView tvTitleTones) {
    super(_bindingComponent, _root, _localFieldCount);
    this.astroToolbar = astroToolbar;
    this.rvSoundType = rvSoundType;
    this.rvTones = rvTones;
    this.tvTitleSound = tvTitleSound;
    this.tvTitleSoundDescription = tvTitleSoundDescription;
    this.tvTitleToneDescription = tvTitleToneDescription;
    this.tvTitleTones = tvTitleTones;
  }

  @NonNull
  public static FragmentTonesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil, which is null if none was
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTonesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentTonesBinding>inflateInternal(inflater, R.layout.fragment_tones, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTonesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTonesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the caller must attach the returned root view.
    return ViewDataBinding.<FragmentTonesBinding>inflateInternal(inflater, R.layout.fragment_tones, null, false, component);
  }

  public static FragmentTonesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTonesBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from fragment_tones. The base bind finds the binding by
    // layout id, and the cast narrows it to this type.
    return (FragmentTonesBinding)bind(component, view, R.layout.fragment_tones);
  }
}
