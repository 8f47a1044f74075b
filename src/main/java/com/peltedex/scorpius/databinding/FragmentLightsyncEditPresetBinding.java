/*
 * Exposes the four views of the edit-preset layout as final fields and offers static ways to
 * inflate that layout or attach to an already inflated view. Each short overload fills in the
 * default binding component from DataBindingUtil and delegates to the matching overload that takes
 * the component, which does the inflation or binding. The class holds no bound variables, only
 * view references.
 */
package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.peltedex.scorpius.R;

/**
 * This class is abstract; the concrete subclass fills the view fields from mapped binding slots
 * and runs the binding passes.
 */
public abstract class FragmentLightsyncEditPresetBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView editPresetDone;

  @NonNull
  public final ImageView imgArrowUpHome;

  @NonNull
  public final RecyclerView lightSyncPresetList;

  @NonNull
  public final MaterialTextView txtOff;

  /**
   * The views arrive already cast from the subclass's slot array, and the local field count goes
   * to the base class unchanged.
   */
  protected FragmentLightsyncEditPresetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView editPresetDone,
      ImageView imgArrowUpHome,
      RecyclerView lightSyncPresetList,
      MaterialTextView txtOff) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editPresetDone = editPresetDone;
    this.imgArrowUpHome = imgArrowUpHome;
    this.lightSyncPresetList = lightSyncPresetList;
    this.txtOff = txtOff;
  }

  @NonNull
  public static FragmentLightsyncEditPresetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentLightsyncEditPresetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the edit-preset layout and attaches it to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentLightsyncEditPresetBinding>inflateInternal(inflater, R.layout.fragment_lightsync_edit_preset, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLightsyncEditPresetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentLightsyncEditPresetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null root and false returns an unattached view, which the caller must add to a
    // parent itself.
    return ViewDataBinding.<FragmentLightsyncEditPresetBinding>inflateInternal(inflater, R.layout.fragment_lightsync_edit_preset, null, false, component);
  }

  public static FragmentLightsyncEditPresetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentLightsyncEditPresetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from the edit-preset layout.
    return (FragmentLightsyncEditPresetBinding)bind(component, view, R.layout.fragment_lightsync_edit_preset);
  }

}
