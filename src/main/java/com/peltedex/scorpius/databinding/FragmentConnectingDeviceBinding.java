/*
 * Declares the typed view fields of the fragment_connecting_device layout on top of the
 * data-binding base class and leaves the binding logic to a subclass. Its static inflate and bind
 * methods all forward to ViewDataBinding with this layout's id. The overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent(). The include field holds a nested binding
 * for an included toolbar layout rather than a plain view.
 */
package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.common.ui.customviews.LoaderView;
import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentConnectingDeviceBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final MaterialTextView connectingTitleTextView;

  @NonNull
  public final ImageView headsetImageView;

  @NonNull
  public final LayoutToolbarBinding include;

  @NonNull
  public final LoaderView progressBar;

  /**
   * _localFieldCount sizes the base class's set of observed fields.
   * FragmentConnectingDeviceBindingImpl passes 1, for its include.
   */
  protected FragmentConnectingDeviceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button cancelButton, MaterialTextView connectingTitleTextView,
      ImageView headsetImageView, LayoutToolbarBinding include, LoaderView progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.connectingTitleTextView = connectingTitleTextView;
    this.headsetImageView = headsetImageView;
    this.include = include;
    this.progressBar = progressBar;
  }

  @NonNull
  public static FragmentConnectingDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The component decides which binding adapters are used. This overload always takes the
    // app-wide default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConnectingDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_connecting_device and binds it in one step. root and
    // attachToRoot keep their LayoutInflater meaning.
    return ViewDataBinding.<FragmentConnectingDeviceBinding>inflateInternal(inflater, R.layout.fragment_connecting_device, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConnectingDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConnectingDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the returned tree is detached.
    return ViewDataBinding.<FragmentConnectingDeviceBinding>inflateInternal(inflater, R.layout.fragment_connecting_device, null, false, component);
  }

  public static FragmentConnectingDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConnectingDeviceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general binding for the given layout id, so the cast narrows it to
    // this type for callers.
    return (FragmentConnectingDeviceBinding)bind(component, view, R.layout.fragment_connecting_device);
  }
}
