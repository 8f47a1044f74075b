/*
 * Holds typed references to the views of the fragment_headset_edit_preset layout, so callers reach
 * them without looking each one up by id. The inflate overloads inflate that layout through
 * inflateInternal, and the bind overloads wrap a view tree that was already inflated from it. Each
 * overload without a component argument passes DataBindingUtil.getDefaultComponent() on to the
 * matching overload that takes an Object. A subclass supplies the views it has found, and the
 * constructor stores each one in a final field, so the references stay fixed for the life of the
 * binding.
 */
package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peltedex.scorpius.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentHeadsetEditPresetBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView curatedPresetList;

  @NonNull
  public final MaterialTextView curatedPresetTV;

  @NonNull
  public final RecyclerView customPresetList;

  @NonNull
  public final MaterialTextView customPresetTV;

  @NonNull
  public final MaterialTextView exitTV;

  @NonNull
  public final ImageView imgArrowUpHome;

  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final MaterialTextView txtHeadphoneProfile;

  protected FragmentHeadsetEditPresetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView curatedPresetList, MaterialTextView curatedPresetTV,
      RecyclerView customPresetList, MaterialTextView customPresetTV, MaterialTextView exitTV,
      ImageView imgArrowUpHome, ConstraintLayout layout, ConstraintLayout parentLayout,
      MaterialTextView txtHeadphoneProfile) {
    // The base constructor records the component, the root view and the number of observed local
    // fields before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.curatedPresetList = curatedPresetList;
    this.curatedPresetTV = curatedPresetTV;
    this.customPresetList = customPresetList;
    this.customPresetTV = customPresetTV;
    this.exitTV = exitTV;
    this.imgArrowUpHome = imgArrowUpHome;
    // The view passed as layout is kept in layout_2, so code using this binding must read layout_2
    // to reach it.
    this.layout_2 = layout;
    this.parentLayout = parentLayout;
    this.txtHeadphoneProfile = txtHeadphoneProfile;
  }

  @NonNull
  public static FragmentHeadsetEditPresetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Root may be null; in that case the inflated root gets no layout parameters from a parent and
    // is not attached anywhere.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentHeadsetEditPresetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentHeadsetEditPresetBinding)inflateInternal(inflater, R.layout.fragment_headset_edit_preset, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHeadsetEditPresetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentHeadsetEditPresetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned tree is detached and its root has no layout
    // parameters from a parent.
    return (FragmentHeadsetEditPresetBinding)inflateInternal(inflater, R.layout.fragment_headset_edit_preset, null, false, component);
  }

  @NonNull
  public static FragmentHeadsetEditPresetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentHeadsetEditPresetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding class the library builds for the view; the cast depends
    // on that class being a subclass of this one.
    return (FragmentHeadsetEditPresetBinding)bind(component, view, R.layout.fragment_headset_edit_preset);
  }
}
