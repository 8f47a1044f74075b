/*
 * Declares the microphone layout's typed views: a title, an arrow image, and a TabLayout with a
 * ViewPager2. It also offers static inflate and bind methods for fragment_headset_microphone. The
 * overloads without a component supply DataBindingUtil's default and forward to the deprecated
 * forms, which hand the layout id to ViewDataBinding.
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
import androidx.viewpager2.widget.ViewPager2;

import com.peltedex.scorpius.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * References are resolved once when the binding is built; the tab layout and the pager are stored
 * as separate views and are not linked to each other here.
 */
public abstract class FragmentHeadsetMicrophoneBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgArrowUpHome;

  @NonNull
  public final TabLayout microPhoneTabLayout;

  @NonNull
  public final ViewPager2 microPhoneViewPager;

  @NonNull
  public final MaterialTextView txtMicrophoneTitle;

  /**
   * _localFieldCount is passed to ViewDataBinding unchanged; the four views are stored as given.
   */
  protected FragmentHeadsetMicrophoneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgArrowUpHome, TabLayout microPhoneTabLayout,
      ViewPager2 microPhoneViewPager, MaterialTextView txtMicrophoneTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgArrowUpHome = imgArrowUpHome;
    this.microPhoneTabLayout = microPhoneTabLayout;
    this.microPhoneViewPager = microPhoneViewPager;
    this.txtMicrophoneTitle = txtMicrophoneTitle;
  }

  @NonNull
  public static FragmentHeadsetMicrophoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; when attachToRoot is true the inflated tree is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHeadsetMicrophoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated and which binding class is built for it.
    return ViewDataBinding.<FragmentHeadsetMicrophoneBinding>inflateInternal(inflater, R.layout.fragment_headset_microphone, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHeadsetMicrophoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHeadsetMicrophoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the result is not attached to any container.
    return ViewDataBinding.<FragmentHeadsetMicrophoneBinding>inflateInternal(inflater, R.layout.fragment_headset_microphone, null, false, component);
  }

  @NonNull
  public static FragmentHeadsetMicrophoneBinding bind(@NonNull View view) {
    // For a view already inflated from the microphone layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHeadsetMicrophoneBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding to create for the given view.
    return (FragmentHeadsetMicrophoneBinding)bind(component, view, R.layout.fragment_headset_microphone);
  }
}
