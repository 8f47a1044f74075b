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

public abstract class ActivityToneSettingBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView toneRecyclerView;

  protected ActivityToneSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView toneRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toneRecyclerView = toneRecyclerView;
  }

  @NonNull
  public static ActivityToneSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_tone_setting, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityToneSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityToneSettingBinding>inflateInternal(inflater, R.layout.activity_tone_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityToneSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_tone_setting, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityToneSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityToneSettingBinding>inflateInternal(inflater, R.layout.activity_tone_setting, null, false, component);
  }

  public static ActivityToneSettingBinding bind(@NonNull View view) {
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
  public static ActivityToneSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityToneSettingBinding)bind(component, view, R.layout.activity_tone_setting);
  }
}
