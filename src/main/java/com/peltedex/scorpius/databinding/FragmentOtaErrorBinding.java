/*
 * Holds the toolbar binding and the views of the error layout: two buttons, two images and two
 * texts. Each field is final and is set once by a subclass constructor. Every inflate and bind
 * factory ends in ViewDataBinding.inflateInternal or bind with R.layout.fragment_ota_error, and
 * that call returns the concrete binding for this layout. The overloads without a component pass
 * DataBindingUtil's default component.
 */
package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.peltedex.scorpius.R;

public abstract class FragmentOtaErrorBinding extends ViewDataBinding {

  /**
   * A binding object for the included toolbar layout, not a View; its views are reached through
   * this object.
   */
  public final LayoutToolbarBinding astroToolbar;

  public final AppCompatButton btnHelpMe;

  public final AppCompatButton btnTryAgain;

  public final ImageView imgErrorIcon;

  public final ImageView imgOtaHeadset;

  public final AppCompatTextView txtErrorOtaDescription;

  public final AppCompatTextView txtErrorTitleOta;

  protected FragmentOtaErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutToolbarBinding astroToolbar, AppCompatButton btnHelpMe, AppCompatButton btnTryAgain,
      ImageView imgErrorIcon, ImageView imgOtaHeadset, AppCompatTextView txtErrorOtaDescription,
      AppCompatTextView txtErrorTitleOta) {
    // _localFieldCount sizes the base class's table of observed fields; the concrete class passes
    // 1, for the toolbar.
    super(_bindingComponent, _root, _localFieldCount);
    this.astroToolbar = astroToolbar;
    this.btnHelpMe = btnHelpMe;
    this.btnTryAgain = btnTryAgain;
    this.imgErrorIcon = imgErrorIcon;
    this.imgOtaHeadset = imgOtaHeadset;
    this.txtErrorOtaDescription = txtErrorOtaDescription;
    this.txtErrorTitleOta = txtErrorTitleOta;
  }

  public static FragmentOtaErrorBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form, with the default component, which stays null until one is
    // set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOtaErrorBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot true, the inflated tree is added to root; the binding returned belongs to
    // the inflated layout either way.
    return androidx.databinding.ViewDataBinding.<FragmentOtaErrorBinding>inflateInternal(inflater, R.layout.fragment_ota_error, root, attachToRoot, component);
  }

  public static FragmentOtaErrorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOtaErrorBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not
    // attached.
    return androidx.databinding.ViewDataBinding.<FragmentOtaErrorBinding>inflateInternal(inflater, R.layout.fragment_ota_error, null, false, component);
  }

  public static FragmentOtaErrorBinding bind(View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOtaErrorBinding bind(View view, Object component) {
    // Binds a view already inflated from this layout; the cast assumes the view came from
    // fragment_ota_error.
    return (FragmentOtaErrorBinding)bind(component, view, R.layout.fragment_ota_error);
  }
}
