package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.tabs.TabLayout;
import com.peltedex.scorpius.R;
import com.peltedex.scorpius.common.ui.customviews.CustomViewPager;
import com.peltedex.scorpius.common.ui.customviews.GifImageView;

public abstract class ActivityMicroPhoneBinding extends ViewDataBinding {
  @NonNull
  public final GifImageView loadView;

  @NonNull
  public final TabLayout microPhoneTabLayout;

  @NonNull
  public final CustomViewPager microPhoneViewPager;

  protected ActivityMicroPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount, GifImageView loadView, TabLayout microPhoneTabLayout, CustomViewPager microPhoneViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadView = loadView;
    this.microPhoneTabLayout = microPhoneTabLayout;
    this.microPhoneViewPager = microPhoneViewPager;
  }

  @NonNull
  public static ActivityMicroPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_micro_phone, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityMicroPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMicroPhoneBinding>inflateInternal(inflater, R.layout.activity_micro_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMicroPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_micro_phone, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityMicroPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMicroPhoneBinding>inflateInternal(inflater, R.layout.activity_micro_phone, null, false, component);
  }

  public static ActivityMicroPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityMicroPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMicroPhoneBinding)bind(component, view, R.layout.activity_micro_phone);
  }
}
