package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.peltedex.scorpius.R;

public abstract class ActivityNoDeviceFoundBinding extends ViewDataBinding {
  @NonNull
  public final ImageView headsetConnectionImageView;

  @NonNull
  public final ImageView headsetImageView;

  @NonNull
  public final TextView helpMeTextView;

  @NonNull
  public final Button tryAgainButton;

  protected ActivityNoDeviceFoundBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView headsetConnectionImageView, ImageView headsetImageView, TextView helpMeTextView, Button tryAgainButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headsetConnectionImageView = headsetConnectionImageView;
    this.headsetImageView = headsetImageView;
    this.helpMeTextView = helpMeTextView;
    this.tryAgainButton = tryAgainButton;
  }

  @NonNull
  public static ActivityNoDeviceFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_no_device_found, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityNoDeviceFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNoDeviceFoundBinding>inflateInternal(inflater, R.layout.activity_no_device_found, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNoDeviceFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_no_device_found, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityNoDeviceFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNoDeviceFoundBinding>inflateInternal(inflater, R.layout.activity_no_device_found, null, false, component);
  }

  public static ActivityNoDeviceFoundBinding bind(@NonNull View view) {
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
  public static ActivityNoDeviceFoundBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityNoDeviceFoundBinding)bind(component, view, R.layout.activity_no_device_found);
  }
}
