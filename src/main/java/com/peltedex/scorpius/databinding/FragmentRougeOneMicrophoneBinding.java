/*
 * Declares the data-binding view fields for the fragment_rouge_one_microphone layout: two arrow
 * images, a nested container, a TabLayout, a ViewPager2 and an EQ-profile text view. The inflate
 * and bind overloads without a component supply DataBindingUtil.getDefaultComponent() and forward
 * to the ones that take a component. Those call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout ID. Finding the views is left to a concrete subclass,
 * which passes them to the constructor.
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
import androidx.viewpager2.widget.ViewPager2;

import com.peltedex.scorpius.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentRougeOneMicrophoneBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgArrowDownHome;

  @NonNull
  public final ImageView imgArrowUpHome;

  /**
   * Named layout_2 as a field but layout2 as the constructor parameter; both refer to the same
   * view.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final TabLayout microPhoneTabLayout;

  @NonNull
  public final ViewPager2 microPhoneViewPager;

  @NonNull
  public final MaterialTextView txtEqProfile;

  /**
   * Stores the views in parameter order. Callers must pass the tab layout and pager in the
   * positions shown, because both sit between differently typed arguments and the order is fixed.
   */
  protected FragmentRougeOneMicrophoneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgArrowDownHome, ImageView imgArrowUpHome,
      ConstraintLayout layout2, TabLayout microPhoneTabLayout, ViewPager2 microPhoneViewPager,
      MaterialTextView txtEqProfile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgArrowDownHome = imgArrowDownHome;
    this.imgArrowUpHome = imgArrowUpHome;
    this.layout_2 = layout2;
    this.microPhoneTabLayout = microPhoneTabLayout;
    this.microPhoneViewPager = microPhoneViewPager;
    this.txtEqProfile = txtEqProfile;
  }

  @NonNull
  public static FragmentRougeOneMicrophoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRougeOneMicrophoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates with the caller's root and attach flag and returns the binding for this layout,
    // typed through the explicit type argument.
    return ViewDataBinding.<FragmentRougeOneMicrophoneBinding>inflateInternal(inflater, R.layout.fragment_rouge_one_microphone, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRougeOneMicrophoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRougeOneMicrophoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attach false give a detached tree with no parent layout params.
    return ViewDataBinding.<FragmentRougeOneMicrophoneBinding>inflateInternal(inflater, R.layout.fragment_rouge_one_microphone, null, false, component);
  }

  public static FragmentRougeOneMicrophoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRougeOneMicrophoneBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base-class bind returns ViewDataBinding, so the result is cast.
    return (FragmentRougeOneMicrophoneBinding)bind(component, view, R.layout.fragment_rouge_one_microphone);
  }
}
