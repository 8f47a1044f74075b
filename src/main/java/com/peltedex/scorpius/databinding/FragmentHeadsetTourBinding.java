/*
 * Declares, as an abstract data binding, the views of the fragment_headset_tour layout; it has no
 * variables, so it only stores view references. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with this layout's id. Overloads that omit a component
 * pass DataBindingUtil.getDefaultComponent().
 */
package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.common.ui.customviews.LoaderView;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentHeadsetTourBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final LoaderView progressBar;

  @NonNull
  public final AppCompatTextView skipTextView;

  @NonNull
  public final ViewPager2 tourViewpager;

  @NonNull
  public final TabLayout viewPagerIndicator;

  /**
   * The views arrive already resolved from the caller; this class only stores them and forwards
   * _localFieldCount to the base class.
   */
  protected FragmentHeadsetTourBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton actionButton, LoaderView progressBar, AppCompatTextView skipTextView,
      ViewPager2 tourViewpager, TabLayout viewPagerIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.progressBar = progressBar;
    this.skipTextView = skipTextView;
    this.tourViewpager = tourViewpager;
    this.viewPagerIndicator = viewPagerIndicator;
  }

  @NonNull
  public static FragmentHeadsetTourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHeadsetTourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHeadsetTourBinding>inflateInternal(inflater, R.layout.fragment_headset_tour, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHeadsetTourBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHeadsetTourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHeadsetTourBinding>inflateInternal(inflater, R.layout.fragment_headset_tour, null, false, component);
  }

  /**
   * Binds an existing view tree, which must be an inflated fragment_headset_tour layout because
   * that layout id is passed along.
   */
  public static FragmentHeadsetTourBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHeadsetTourBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a general ViewDataBinding.
    return (FragmentHeadsetTourBinding)bind(component, view, R.layout.fragment_headset_tour);
  }
}
