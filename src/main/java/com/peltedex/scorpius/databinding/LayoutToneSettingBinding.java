package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.peltedex.scorpius.R;
import com.peltedex.scorpius.headset.common.devicesetting.model.SettingToneModel;

public abstract class LayoutToneSettingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout itemLayoutHeader;

  @NonNull
  public final RadioButton toneRadio;

  @Bindable
  protected SettingToneModel mItem;

  protected LayoutToneSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout itemLayoutHeader, RadioButton toneRadio) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLayoutHeader = itemLayoutHeader;
    this.toneRadio = toneRadio;
  }

  public abstract void setItem(@Nullable SettingToneModel item);

  @Nullable
  public SettingToneModel getItem() {
    return mItem;
  }

  @NonNull
  public static LayoutToneSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_tone_setting, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutToneSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutToneSettingBinding>inflateInternal(inflater, R.layout.layout_tone_setting, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutToneSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_tone_setting, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutToneSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutToneSettingBinding>inflateInternal(inflater, R.layout.layout_tone_setting, null, false, component);
  }

  public static LayoutToneSettingBinding bind(@NonNull View view) {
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
  public static LayoutToneSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutToneSettingBinding)bind(component, view, R.layout.layout_tone_setting);
  }
}
