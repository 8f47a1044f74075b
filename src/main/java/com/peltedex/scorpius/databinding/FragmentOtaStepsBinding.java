/*
 * Exposes the cancel button, headset image and progress indicator of the OTA-steps layout and
 * holds a bindable title string. The subclass implements setTitle, storing the value into mTitle
 * and scheduling a rebind, while getTitle reads the field back. The static methods inflate the
 * layout or bind an existing view, with the short overloads filling in the default component.
 */
package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.peltedex.scorpius.R;

public abstract class FragmentOtaStepsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnStepsCancel;

  @NonNull
  public final ImageView imgStepsHeadset;

  @NonNull
  public final CircularProgressIndicator progressBar;

  /**
   * This field is shared with the subclass, which writes it in setTitle and reads it in
   * executeBindings; it is null until a title is set.
   */
  @Bindable
  protected String mTitle;

  protected FragmentOtaStepsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnStepsCancel,
      ImageView imgStepsHeadset,
      CircularProgressIndicator progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStepsCancel = btnStepsCancel;
    this.imgStepsHeadset = imgStepsHeadset;
    this.progressBar = progressBar;
  }

  /**
   * Implementations also mark the binding dirty, so a new title reaches the view on the next pass
   * rather than at once.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    // Returns the last value given to setTitle, or null if none was set; it does not read the
    // displayed text.
    return mTitle;
  }

  @NonNull
  public static FragmentOtaStepsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentOtaStepsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOtaStepsBinding>inflateInternal(inflater, R.layout.fragment_ota_steps, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOtaStepsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentOtaStepsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The null root and false leave the returned view unattached for the caller to place.
    return ViewDataBinding.<FragmentOtaStepsBinding>inflateInternal(inflater, R.layout.fragment_ota_steps, null, false, component);
  }

  public static FragmentOtaStepsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentOtaStepsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from the OTA-steps layout.
    return (FragmentOtaStepsBinding)bind(component, view, R.layout.fragment_ota_steps);
  }

}
