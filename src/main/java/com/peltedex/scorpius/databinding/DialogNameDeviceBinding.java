package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.peltedex.scorpius.R;

public abstract class DialogNameDeviceBinding extends ViewDataBinding {
  @NonNull
  public final EditText nameDeviceEditText;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final TextView titleTextView;

  protected DialogNameDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText nameDeviceEditText, Button saveButton, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameDeviceEditText = nameDeviceEditText;
    this.saveButton = saveButton;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static DialogNameDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_name_device, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DialogNameDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogNameDeviceBinding>inflateInternal(inflater, R.layout.dialog_name_device, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNameDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_name_device, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DialogNameDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogNameDeviceBinding>inflateInternal(inflater, R.layout.dialog_name_device, null, false, component);
  }

  public static DialogNameDeviceBinding bind(@NonNull View view) {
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
  public static DialogNameDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogNameDeviceBinding)bind(component, view, R.layout.dialog_name_device);
  }
}
