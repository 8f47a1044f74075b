package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.peltedex.scorpius.R;

public abstract class ActivityDeleteEqProfileBinding extends ViewDataBinding {
  @NonNull
  public final Button deleteButton;

  @NonNull
  public final RecyclerView eqProfileRecyclerView;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected ActivityDeleteEqProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, Button deleteButton, RecyclerView eqProfileRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteButton = deleteButton;
    this.eqProfileRecyclerView = eqProfileRecyclerView;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityDeleteEqProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_delete_eq_profile, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityDeleteEqProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeleteEqProfileBinding>inflateInternal(inflater, R.layout.activity_delete_eq_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeleteEqProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_delete_eq_profile, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityDeleteEqProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDeleteEqProfileBinding>inflateInternal(inflater, R.layout.activity_delete_eq_profile, null, false, component);
  }

  public static ActivityDeleteEqProfileBinding bind(@NonNull View view) {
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
  public static ActivityDeleteEqProfileBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDeleteEqProfileBinding)bind(component, view, R.layout.activity_delete_eq_profile);
  }
}
