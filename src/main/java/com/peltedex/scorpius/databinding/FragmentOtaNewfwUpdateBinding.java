/*
 * Holds the toolbar binding and views of the new-firmware layout: a start button, an image, a
 * loader, two compat texts and two Material texts, plus a bindable description String. The views
 * are final and set once by the subclass constructor. The description can only be set through the
 * abstract setter, and the concrete class is left to mark that value dirty. Every inflate and bind
 * factory passes R.layout.fragment_ota_newfw_update to ViewDataBinding's inflateInternal or bind;
 * the overloads without a component use DataBindingUtil's default component.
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
import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentOtaNewfwUpdateBinding extends ViewDataBinding {

  /**
   * The included toolbar is a binding object, so its views are reached through it and not
   * directly.
   */
  public final LayoutToolbarBinding astroToolbar;

  public final AppCompatButton btnStartUpdate;

  public final ImageView imgOtaHeadset;

  public final LoaderView progressBar;

  public final AppCompatTextView txtOtaDescription;

  public final MaterialTextView txtOtaFeature;

  public final MaterialTextView txtOtaFeatureList;

  public final AppCompatTextView txtTitleOta;

  /**
   * Backing field for the description; it is written through setDescription so the change can
   * reach the views.
   */
  @Bindable
  protected String mDescription;

  protected FragmentOtaNewfwUpdateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutToolbarBinding astroToolbar, AppCompatButton btnStartUpdate,
      ImageView imgOtaHeadset, LoaderView progressBar, AppCompatTextView txtOtaDescription,
      MaterialTextView txtOtaFeature, MaterialTextView txtOtaFeatureList,
      AppCompatTextView txtTitleOta) {
    // _localFieldCount sizes the base class's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.astroToolbar = astroToolbar;
    this.btnStartUpdate = btnStartUpdate;
    this.imgOtaHeadset = imgOtaHeadset;
    this.progressBar = progressBar;
    this.txtOtaDescription = txtOtaDescription;
    this.txtOtaFeature = txtOtaFeature;
    this.txtOtaFeatureList = txtOtaFeatureList;
    this.txtTitleOta = txtTitleOta;
  }

  /**
   * Left abstract so the concrete class can set its dirty flag and schedule a rebind along with
   * storing the value.
   */
  public abstract void setDescription(String description);

  public String getDescription() {
    // Returns null until a description has been set.
    return mDescription;
  }

  public static FragmentOtaNewfwUpdateBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // The default component stays null until one is set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOtaNewfwUpdateBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // attachToRoot decides whether the tree joins root; the binding is returned in both cases.
    return androidx.databinding.ViewDataBinding.<FragmentOtaNewfwUpdateBinding>inflateInternal(inflater, R.layout.fragment_ota_newfw_update, root, attachToRoot, component);
  }

  public static FragmentOtaNewfwUpdateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOtaNewfwUpdateBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates without a parent, so no parent layout params are applied.
    return androidx.databinding.ViewDataBinding.<FragmentOtaNewfwUpdateBinding>inflateInternal(inflater, R.layout.fragment_ota_newfw_update, null, false, component);
  }

  public static FragmentOtaNewfwUpdateBinding bind(View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOtaNewfwUpdateBinding bind(View view, Object component) {
    // The cast holds only for views inflated from fragment_ota_newfw_update.
    return (FragmentOtaNewfwUpdateBinding)bind(component, view, R.layout.fragment_ota_newfw_update);
  }
}
