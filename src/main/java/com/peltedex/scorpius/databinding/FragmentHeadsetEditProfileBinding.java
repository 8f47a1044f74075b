/*
 * Holds typed references to the views of the fragment_headset_edit_profile layout, which has a
 * single list, a header text and an arrow image. The inflate overloads create the layout through
 * inflateInternal, and the bind overloads attach a binding to a view tree already inflated from
 * it. Each overload without a component argument passes DataBindingUtil.getDefaultComponent() on
 * to the overload that takes an Object. The root view gets no public field here.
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

public abstract class FragmentHeadsetEditProfileBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView exitTV;

  @NonNull
  public final ImageView imgArrowUpHome;

  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final RecyclerView profileList;

  @NonNull
  public final MaterialTextView txtHeadphoneProfile;

  protected FragmentHeadsetEditProfileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialTextView exitTV, ImageView imgArrowUpHome, ConstraintLayout layout,
      RecyclerView profileList, MaterialTextView txtHeadphoneProfile) {
    // The base constructor stores the component, root and observed-field count before the view
    // fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.exitTV = exitTV;
    this.imgArrowUpHome = imgArrowUpHome;
    // The view passed as layout is kept in layout_2, so code using this binding must read layout_2
    // to reach it.
    this.layout_2 = layout;
    this.profileList = profileList;
    this.txtHeadphoneProfile = txtHeadphoneProfile;
  }

  @NonNull
  public static FragmentHeadsetEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the returned view is
    // not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentHeadsetEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast depends on inflateInternal building the binding registered for
    // fragment_headset_edit_profile.
    return (FragmentHeadsetEditProfileBinding)inflateInternal(inflater, R.layout.fragment_headset_edit_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHeadsetEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentHeadsetEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the tree detached, with no layout parameters from a parent on
    // its root.
    return (FragmentHeadsetEditProfileBinding)inflateInternal(inflater, R.layout.fragment_headset_edit_profile, null, false, component);
  }

  @NonNull
  public static FragmentHeadsetEditProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentHeadsetEditProfileBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from fragment_headset_edit_profile; the layout id picks the
    // binding class that the cast expects.
    return (FragmentHeadsetEditProfileBinding)bind(component, view, R.layout.fragment_headset_edit_profile);
  }
}
