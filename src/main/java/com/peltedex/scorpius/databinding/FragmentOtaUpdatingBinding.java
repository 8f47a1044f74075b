/*
 * Exposes the headset image and circular progress indicator of the OTA-updating layout and offers
 * static ways to inflate that layout or attach to an existing view. There are no bound variables.
 * Each short overload supplies the default component from DataBindingUtil and hands off to the
 * overload that takes it.
 */
package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.peltedex.scorpius.R;

/**
 * This class is abstract; its view fields are assigned once in the constructor and stay fixed.
 */
public abstract class FragmentOtaUpdatingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgDownloadHeadset;

  @NonNull
  public final CircularProgressIndicator progressBar;

  protected FragmentOtaUpdatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgDownloadHeadset,
      CircularProgressIndicator progressBar) {
    // The local field count goes to the base class, and the views arrive already cast by the
    // caller.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgDownloadHeadset = imgDownloadHeadset;
    this.progressBar = progressBar;
  }

  @NonNull
  public static FragmentOtaUpdatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentOtaUpdatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the OTA-updating layout and attaches it to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentOtaUpdatingBinding>inflateInternal(inflater, R.layout.fragment_ota_updating, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOtaUpdatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentOtaUpdatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and false, the view comes back unattached and the caller places it.
    return ViewDataBinding.<FragmentOtaUpdatingBinding>inflateInternal(inflater, R.layout.fragment_ota_updating, null, false, component);
  }

  public static FragmentOtaUpdatingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentOtaUpdatingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from the OTA-updating layout.
    return (FragmentOtaUpdatingBinding)bind(component, view, R.layout.fragment_ota_updating);
  }

}
