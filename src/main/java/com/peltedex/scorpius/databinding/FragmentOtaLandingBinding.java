/*
 * Holds the landing layout's toolbar binding, start button, image, loader and two texts, plus one
 * bindable String, the description. The views are final and set once by the subclass constructor.
 * The description goes in only through the abstract setter, and the subclass implements that
 * setter to mark the value dirty so the view updates. The inflate and bind factories end in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_ota_landing; the overloads
 * without a component use DataBindingUtil's default component.
 */
package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.common.ui.customviews.LoaderView;

public abstract class FragmentOtaLandingBinding extends ViewDataBinding {

  public final LayoutToolbarBinding astroToolbar;

  public final AppCompatButton btnStartUpdate;

  public final ImageView imgOtaHeadset;

  public final LoaderView progressBar;

  public final AppCompatTextView txtOtaDescription;

  public final AppCompatTextView txtTitleOta;

  /**
   * Holds the description text for the layout; the subclass writes it in setDescription before it
   * schedules a rebind.
   */
  @Bindable
  protected String mDescription;

  protected FragmentOtaLandingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutToolbarBinding astroToolbar, AppCompatButton btnStartUpdate, ImageView imgOtaHeadset,
      LoaderView progressBar, AppCompatTextView txtOtaDescription,
      AppCompatTextView txtTitleOta) {
    super(_bindingComponent, _root, _localFieldCount);
    this.astroToolbar = astroToolbar;
    this.btnStartUpdate = btnStartUpdate;
    this.imgOtaHeadset = imgOtaHeadset;
    this.progressBar = progressBar;
    this.txtOtaDescription = txtOtaDescription;
    this.txtTitleOta = txtTitleOta;
  }

  /**
   * Writing mDescription directly would skip dirty marking, so the view would not update until
   * some other change caused a rebind.
   */
  public abstract void setDescription(String description);

  /**
   * Returns the last value set, or null before any call.
   */
  public String getDescription() {
    return mDescription;
  }

  public static FragmentOtaLandingBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, which is null until one is set.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOtaLandingBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // When attachToRoot is true, the tree is also added to root.
    return androidx.databinding.ViewDataBinding.<FragmentOtaLandingBinding>inflateInternal(inflater, R.layout.fragment_ota_landing, root, attachToRoot, component);
  }

  public static FragmentOtaLandingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOtaLandingBinding inflate(LayoutInflater inflater, Object component) {
    // With no parent, the inflated root gets no parent layout params and stays detached.
    return androidx.databinding.ViewDataBinding.<FragmentOtaLandingBinding>inflateInternal(inflater, R.layout.fragment_ota_landing, null, false, component);
  }

  public static FragmentOtaLandingBinding bind(View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOtaLandingBinding bind(View view, Object component) {
    // The view must come from fragment_ota_landing for this cast to hold.
    return (FragmentOtaLandingBinding)bind(component, view, R.layout.fragment_ota_landing);
  }
}
