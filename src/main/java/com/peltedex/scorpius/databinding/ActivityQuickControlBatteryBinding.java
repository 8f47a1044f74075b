package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.peltedex.scorpius.R;
import com.peltedex.scorpius.model.BatteryModel;

public abstract class ActivityQuickControlBatteryBinding extends ViewDataBinding {
  @NonNull
  public final TextView batteryTextView;

  @NonNull
  public final Button cancelButton;

  @Bindable
  protected BatteryModel mBatteryModel;

  @Bindable
  protected Boolean mIsRTL;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected ActivityQuickControlBatteryBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView batteryTextView, Button cancelButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.batteryTextView = batteryTextView;
    this.cancelButton = cancelButton;
  }

  public abstract void setBatteryModel(@Nullable BatteryModel batteryModel);

  @Nullable
  public BatteryModel getBatteryModel() {
    return mBatteryModel;
  }

  public abstract void setIsRTL(@Nullable Boolean isRTL);

  @Nullable
  public Boolean getIsRTL() {
    return mIsRTL;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityQuickControlBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_quick_control_battery, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityQuickControlBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityQuickControlBatteryBinding>inflateInternal(inflater, R.layout.activity_quick_control_battery, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQuickControlBatteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_quick_control_battery, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityQuickControlBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityQuickControlBatteryBinding>inflateInternal(inflater, R.layout.activity_quick_control_battery, null, false, component);
  }

  public static ActivityQuickControlBatteryBinding bind(@NonNull View view) {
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
  public static ActivityQuickControlBatteryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityQuickControlBatteryBinding)bind(component, view, R.layout.activity_quick_control_battery);
  }
}
