package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.peltedex.scorpius.R;

public abstract class ActivityQuickControlMixingSourcesBinding extends ViewDataBinding {
  @Bindable
  protected Boolean mIsRTL;

  protected ActivityQuickControlMixingSourcesBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setIsRTL(@Nullable Boolean isRTL);

  @Nullable
  public Boolean getIsRTL() {
    return mIsRTL;
  }

  @NonNull
  public static ActivityQuickControlMixingSourcesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_quick_control_mixing_sources, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityQuickControlMixingSourcesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityQuickControlMixingSourcesBinding>inflateInternal(inflater, R.layout.activity_quick_control_mixing_sources, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQuickControlMixingSourcesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_quick_control_mixing_sources, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityQuickControlMixingSourcesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityQuickControlMixingSourcesBinding>inflateInternal(inflater, R.layout.activity_quick_control_mixing_sources, null, false, component);
  }

  public static ActivityQuickControlMixingSourcesBinding bind(@NonNull View view) {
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
  public static ActivityQuickControlMixingSourcesBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityQuickControlMixingSourcesBinding)bind(component, view, R.layout.activity_quick_control_mixing_sources);
  }
}
