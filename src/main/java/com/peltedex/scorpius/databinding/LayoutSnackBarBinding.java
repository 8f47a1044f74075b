package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltedex.scorpius.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * Data binding for R.layout.layout_snack_bar. A subclass supplies the two text views, and callers
 * get instances only through the static inflate and bind methods.
 */
public abstract class LayoutSnackBarBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView actionTextView;

  @NonNull
  public final MaterialTextView messageTextView;

  protected LayoutSnackBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView actionTextView, MaterialTextView messageTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionTextView = actionTextView;
    this.messageTextView = messageTextView;
  }

  @NonNull
  public static LayoutSnackBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, so a DataBindingComponent set through DataBindingUtil also
    // applies here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param inflater The LayoutInflater used to inflate the binding layout.
   * @param root The root viewGroup to use for layout params, may be null.
   * @param attachToRoot Whether to attach the inflated layout to the root.
   * @param component The DataBindingComponent to use, may be null.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static LayoutSnackBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the returned root view has no
    // parent.
    return ViewDataBinding.<LayoutSnackBarBinding>inflateInternal(inflater, R.layout.layout_snack_bar, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSnackBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param inflater The LayoutInflater used to inflate the binding layout.
   * @param component The DataBindingComponent to use, may be null.
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static LayoutSnackBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false flag leave the view detached, with no parent layout params.
    return ViewDataBinding.<LayoutSnackBarBinding>inflateInternal(inflater, R.layout.layout_snack_bar, null, false, component);
  }

  public static LayoutSnackBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param view The view to be bound.
   * @param component The DataBindingComponent to use, may be null.
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static LayoutSnackBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells bind which binding to build, so view should be the root of
    // layout_snack_bar.
    return (LayoutSnackBarBinding)bind(component, view, R.layout.layout_snack_bar);
  }
}
