/*
 * Holds typed references to the views of the fragment_headset_home layout, plus a nested
 * LayoutToolbarBinding for its included toolbar, and a bindable HeadsetHomeViewModel variable. The
 * inflate overloads create the layout through inflateInternal, and the bind overloads wrap a view
 * tree already inflated from it. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() on to the overload that takes an Object. The view model is
 * set through the abstract setViewModel, which a subclass implements, and is read back through
 * getViewModel.
 */
package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.headset.common.home.viewmodel.HeadsetHomeViewModel;
import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentHeadsetHomeBinding extends ViewDataBinding {
  /**
   * A binding object for the included toolbar layout, not a view; its views are reached through
   * its own fields.
   */
  @NonNull
  public final LayoutToolbarBinding astroToolbar;

  @NonNull
  public final ConstraintLayout audioModeCl;

  @NonNull
  public final ConstraintLayout batteryInfoLayout;

  @NonNull
  public final ImageView batteryIv;

  @NonNull
  public final MaterialTextView batteryTv;

  @NonNull
  public final ImageView headsetIv;

  @NonNull
  public final ImageView ivAudioMode;

  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final ConstraintLayout quickControlLayout;

  @NonNull
  public final RecyclerView quickControlRecyclerview;

  @NonNull
  public final ImageView slideUpArrow;

  @NonNull
  public final ConstraintLayout slideUpLayout;

  @NonNull
  public final MaterialTextView titleTv;

  @NonNull
  public final MaterialTextView transmitterModeTv;

  @Bindable
  protected HeadsetHomeViewModel mViewModel;

  protected FragmentHeadsetHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutToolbarBinding astroToolbar, ConstraintLayout audioModeCl,
      ConstraintLayout batteryInfoLayout, ImageView batteryIv, MaterialTextView batteryTv,
      ImageView headsetIv, ImageView ivAudioMode, ConstraintLayout parent,
      ConstraintLayout quickControlLayout, RecyclerView quickControlRecyclerview,
      ImageView slideUpArrow, ConstraintLayout slideUpLayout, MaterialTextView titleTv,
      MaterialTextView transmitterModeTv) {
    // The base constructor stores the component, root and observed-field count before the view
    // fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.astroToolbar = astroToolbar;
    this.audioModeCl = audioModeCl;
    this.batteryInfoLayout = batteryInfoLayout;
    this.batteryIv = batteryIv;
    this.batteryTv = batteryTv;
    this.headsetIv = headsetIv;
    this.ivAudioMode = ivAudioMode;
    this.parent = parent;
    this.quickControlLayout = quickControlLayout;
    this.quickControlRecyclerview = quickControlRecyclerview;
    this.slideUpArrow = slideUpArrow;
    this.slideUpLayout = slideUpLayout;
    this.titleTv = titleTv;
    this.transmitterModeTv = transmitterModeTv;
  }

  /**
   * getViewModel reads mViewModel, so it returns a model passed here only if the implementation
   * stores that model in mViewModel.
   */
  public abstract void setViewModel(@Nullable HeadsetHomeViewModel viewModel);

  @Nullable
  public HeadsetHomeViewModel getViewModel() {
    // Returns null when no view model has been stored yet, so callers must check before use.
    return mViewModel;
  }

  @NonNull
  public static FragmentHeadsetHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentHeadsetHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast depends on inflateInternal building the binding registered for
    // fragment_headset_home.
    return (FragmentHeadsetHomeBinding)inflateInternal(inflater, R.layout.fragment_headset_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHeadsetHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentHeadsetHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return a detached tree whose root has no layout parameters from a
    // parent.
    return (FragmentHeadsetHomeBinding)inflateInternal(inflater, R.layout.fragment_headset_home, null, false, component);
  }

  @NonNull
  public static FragmentHeadsetHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentHeadsetHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from fragment_headset_home; the layout id picks the binding
    // class that the cast expects.
    return (FragmentHeadsetHomeBinding)bind(component, view, R.layout.fragment_headset_home);
  }
}
