/*
 * Holds typed references to the views of the fragment_headset_headphones layout. That layout
 * includes another layout, exposed as the nested LayoutTestSoundBinding in testSoundLayout rather
 * than as a plain view. The inflate overloads create the layout through inflateInternal, and the
 * bind overloads wrap a view tree already inflated from it. Each overload without a component
 * argument passes DataBindingUtil.getDefaultComponent() on to the one that takes an Object. A
 * subclass supplies every view and the nested binding, and the constructor stores them in final
 * fields.
 */
package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peltedex.scorpius.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentHeadsetHeadphonesBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView bassTV;

  @NonNull
  public final RecyclerView graphViewList;

  @NonNull
  public final MaterialTextView highTV;

  @NonNull
  public final ImageView imgArrowDownHome;

  @NonNull
  public final ImageView imgArrowUpHome;

  @NonNull
  public final AppCompatImageView imgCuratedGraph;

  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final MaterialTextView midTV;

  /**
   * A binding object, not a view: the included layout's views are reached through this object's
   * own fields.
   */
  @NonNull
  public final LayoutTestSoundBinding testSoundLayout;

  @NonNull
  public final MaterialTextView txtHeadphoneProfile;

  protected FragmentHeadsetHeadphonesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialTextView bassTV, RecyclerView graphViewList,
      MaterialTextView highTV, ImageView imgArrowDownHome, ImageView imgArrowUpHome,
      AppCompatImageView imgCuratedGraph, ConstraintLayout layout, MaterialTextView midTV,
      LayoutTestSoundBinding testSoundLayout, MaterialTextView txtHeadphoneProfile) {
    // The base constructor stores the component, root and observed-field count before the fields
    // below are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.bassTV = bassTV;
    this.graphViewList = graphViewList;
    this.highTV = highTV;
    this.imgArrowDownHome = imgArrowDownHome;
    this.imgArrowUpHome = imgArrowUpHome;
    this.imgCuratedGraph = imgCuratedGraph;
    // The view passed as layout is kept in layout_2, so code using this binding must read layout_2
    // to reach it.
    this.layout_2 = layout;
    this.midTV = midTV;
    this.testSoundLayout = testSoundLayout;
    this.txtHeadphoneProfile = txtHeadphoneProfile;
  }

  @NonNull
  public static FragmentHeadsetHeadphonesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Root may be null; then the inflated root gets no layout parameters from a parent and is not
    // attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentHeadsetHeadphonesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast depends on inflateInternal building the binding registered for
    // fragment_headset_headphones.
    return (FragmentHeadsetHeadphonesBinding)inflateInternal(inflater, R.layout.fragment_headset_headphones, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHeadsetHeadphonesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentHeadsetHeadphonesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return a detached tree whose root has no layout parameters from a
    // parent.
    return (FragmentHeadsetHeadphonesBinding)inflateInternal(inflater, R.layout.fragment_headset_headphones, null, false, component);
  }

  @NonNull
  public static FragmentHeadsetHeadphonesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentHeadsetHeadphonesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding class that the library builds for the view; the cast
    // expects it to be a subclass of this one.
    return (FragmentHeadsetHeadphonesBinding)bind(component, view, R.layout.fragment_headset_headphones);
  }
}
