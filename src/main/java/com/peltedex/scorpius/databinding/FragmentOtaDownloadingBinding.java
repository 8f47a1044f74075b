/*
 * Declares typed handles for the views of the fragment_ota_downloading layout, among them an
 * included toolbar binding and a LoaderView from the app's own custom views, plus the static
 * methods that inflate or bind the layout. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones. Those overloads hand the layout id
 * to the data binding library, which returns a subclass that fills the final fields through the
 * protected constructor. No bindable variables are declared, so views are read and updated
 * directly through the fields.
 */
package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.common.ui.customviews.LoaderView;

@SuppressWarnings({"unchecked","deprecation"})
public abstract class FragmentOtaDownloadingBinding extends ViewDataBinding {
  // astroToolbar is the binding of an included toolbar layout, so its own views are reached
  // through it.
  @NonNull
  public final LayoutToolbarBinding astroToolbar;

  @NonNull
  public final Button btnDownloadingCancel;

  @NonNull
  public final ImageView imgDownloadHeadset;

  // Typed as the app's LoaderView rather than a platform progress widget.
  @NonNull
  public final LoaderView progressBar;

  @NonNull
  public final AppCompatTextView txtDownloadingTitleOta;

  @NonNull
  public final AppCompatTextView txtOtaDownloadingDescription;

  // The views arrive already located; _localFieldCount tells the base class how many observable
  // slots to track.
  protected FragmentOtaDownloadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutToolbarBinding astroToolbar, Button btnDownloadingCancel,
      ImageView imgDownloadHeadset, LoaderView progressBar,
      AppCompatTextView txtDownloadingTitleOta,
      AppCompatTextView txtOtaDownloadingDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.astroToolbar = astroToolbar;
    this.btnDownloadingCancel = btnDownloadingCancel;
    this.imgDownloadHeadset = imgDownloadHeadset;
    this.progressBar = progressBar;
    this.txtDownloadingTitleOta = txtDownloadingTitleOta;
    this.txtOtaDownloadingDescription = txtOtaDownloadingDescription;
  }

  @NonNull
  public static FragmentOtaDownloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; otherwise the same as the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentOtaDownloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params and receives the view only when attachToRoot is true; the
    // generic call types the result as this class.
    return ViewDataBinding.<FragmentOtaDownloadingBinding>inflateInternal(inflater, R.layout.fragment_ota_downloading, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOtaDownloadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the inflate above, but with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentOtaDownloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates a detached tree with no parent layout params; the caller adds getRoot() to a
    // container itself.
    return ViewDataBinding.<FragmentOtaDownloadingBinding>inflateInternal(inflater, R.layout.fragment_ota_downloading, null, false, component);
  }

  @NonNull
  public static FragmentOtaDownloadingBinding bind(@NonNull View view) {
    // Binds a view tree that already exists instead of inflating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentOtaDownloadingBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of a fragment_ota_downloading tree; the layout id tells the library
    // which binding to build for it.
    return (FragmentOtaDownloadingBinding)bind(component, view, R.layout.fragment_ota_downloading);
  }
}
