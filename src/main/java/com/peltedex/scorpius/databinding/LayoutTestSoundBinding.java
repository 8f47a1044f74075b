package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltedex.scorpius.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * Data binding for R.layout.layout_test_sound. testSound is the root ConstraintLayout, and the
 * other fields are children inside it: a title row with an arrow, a list section with a ListView,
 * and a play button with an icon.
 */
public abstract class LayoutTestSoundBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final ConstraintLayout listLayout;

  @NonNull
  public final ConstraintLayout playButtonLayout;

  @NonNull
  public final ConstraintLayout testSound;

  @NonNull
  public final ImageView testSoundIconImageView;

  @NonNull
  public final ListView testSoundListView;

  @NonNull
  public final MaterialTextView testSoundSubTextView;

  @NonNull
  public final ConstraintLayout titleLayout;

  /**
   * The parameter order sets which field each argument fills. The subclass passes array slots in
   * this order, so reordering the parameters means reordering that call too.
   */
  protected LayoutTestSoundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowImageView, ConstraintLayout listLayout, ConstraintLayout playButtonLayout,
      ConstraintLayout testSound, ImageView testSoundIconImageView, ListView testSoundListView,
      MaterialTextView testSoundSubTextView, ConstraintLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowImageView = arrowImageView;
    this.listLayout = listLayout;
    this.playButtonLayout = playButtonLayout;
    this.testSound = testSound;
    this.testSoundIconImageView = testSoundIconImageView;
    this.testSoundListView = testSoundListView;
    this.testSoundSubTextView = testSoundSubTextView;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static LayoutTestSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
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
  public static LayoutTestSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root supplies only layout params. When it is true, the inflated
    // view is added to root.
    return ViewDataBinding.<LayoutTestSoundBinding>inflateInternal(inflater, R.layout.layout_test_sound, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTestSoundBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static LayoutTestSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false flag return a detached view that the caller must add to a parent.
    return ViewDataBinding.<LayoutTestSoundBinding>inflateInternal(inflater, R.layout.layout_test_sound, null, false, component);
  }

  public static LayoutTestSoundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param view The view to be bound.
   * @param component The DataBindingComponent to use, may be null.
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static LayoutTestSoundBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells bind which binding to build, so view should be the root of
    // layout_test_sound. A view from another layout does not yield this type.
    return (LayoutTestSoundBinding)bind(component, view, R.layout.layout_test_sound);
  }
}
