package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.peltedex.scorpius.R;

public abstract class ActivitySleepModeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView sleepModeRecyclerView;

  protected ActivitySleepModeBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView sleepModeRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sleepModeRecyclerView = sleepModeRecyclerView;
  }

  @NonNull
  public static ActivitySleepModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_sleep_mode, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySleepModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySleepModeBinding>inflateInternal(inflater, R.layout.activity_sleep_mode, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySleepModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_sleep_mode, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySleepModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySleepModeBinding>inflateInternal(inflater, R.layout.activity_sleep_mode, null, false, component);
  }

  public static ActivitySleepModeBinding bind(@NonNull View view) {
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
  public static ActivitySleepModeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySleepModeBinding)bind(component, view, R.layout.activity_sleep_mode);
  }
}
