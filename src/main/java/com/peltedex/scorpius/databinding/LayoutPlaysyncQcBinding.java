/*
 * Holds the views of the play-sync QC layout: an arrow image and three text views. The constructor
 * stores the views it is given. The static inflate and bind overloads pass this layout's resource
 * ID, plus the default binding component when none is supplied, to ViewDataBinding. No bindable
 * variables or setters are declared, so the class only gives typed access to the views.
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

import com.peltedex.scorpius.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class LayoutPlaysyncQcBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final MaterialTextView tvBase2;

  @NonNull
  public final MaterialTextView tvSubtext;

  @NonNull
  public final MaterialTextView tvTitle;

  protected LayoutPlaysyncQcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivArrow, MaterialTextView tvBase2, MaterialTextView tvSubtext,
      MaterialTextView tvTitle) {
    // Forwards the component, the root and the count of tracked observables to ViewDataBinding
    // before the view fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.tvBase2 = tvBase2;
    this.tvSubtext = tvSubtext;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutPlaysyncQcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPlaysyncQcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<LayoutPlaysyncQcBinding>inflateInternal(inflater, R.layout.layout_playsync_qc, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPlaysyncQcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPlaysyncQcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the tree detached, for the caller to add.
    return ViewDataBinding.<LayoutPlaysyncQcBinding>inflateInternal(inflater, R.layout.layout_playsync_qc, null, false, component);
  }

  public static LayoutPlaysyncQcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPlaysyncQcBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view's tree was inflated from R.layout.layout_playsync_qc.
    return (LayoutPlaysyncQcBinding)bind(component, view, R.layout.layout_playsync_qc);
  }
}
