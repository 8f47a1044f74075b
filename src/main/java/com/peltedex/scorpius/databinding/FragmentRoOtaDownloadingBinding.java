/*
 * Typed access to the fragment_ro_ota_downloading layout. The toolbar include binding and five
 * views are exposed as public final fields, filled once by the subclass constructor. The static
 * inflate and bind overloads pass this layout id to ViewDataBinding's inflateInternal or bind. The
 * overloads without a component parameter supply DataBindingUtil's default component. No layout
 * variables are declared.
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
import com.google.android.material.progressindicator.CircularProgressIndicator;

public abstract class FragmentRoOtaDownloadingBinding extends ViewDataBinding {
  @NonNull
  public final LayoutToolbarBinding astroToolbar;

  @NonNull
  public final Button btnDownloadingCancel;

  @NonNull
  public final ImageView imgDownloadHeadset;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final AppCompatTextView txtDownloadingTitleOta;

  @NonNull
  public final AppCompatTextView txtOtaDownloadingDescription;

  /**
   * _localFieldCount sizes the parent's table of observed fields. The subclass passes 1, for the
   * toolbar binding.
   */
  protected FragmentRoOtaDownloadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutToolbarBinding astroToolbar, Button btnDownloadingCancel, ImageView imgDownloadHeadset,
      CircularProgressIndicator progressBar, AppCompatTextView txtDownloadingTitleOta,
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
  public static FragmentRoOtaDownloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates to the four-argument overload with the default binding component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRoOtaDownloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, the inflated root is added to parent. When it is false, parent
    // is still used to build the root's layout params.
    return ViewDataBinding.<FragmentRoOtaDownloadingBinding>inflateInternal(inflater, R.layout.fragment_ro_ota_downloading, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentRoOtaDownloadingBinding inflate(@NonNull LayoutInflater inflater) {
    // For use without a parent. It goes through the two-argument overload, which inflates with a
    // null parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRoOtaDownloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRoOtaDownloadingBinding>inflateInternal(inflater, R.layout.fragment_ro_ota_downloading, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, instead of inflating a new one.
   */
  public static FragmentRoOtaDownloadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRoOtaDownloadingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the layout id selecting this class's implementation for the given view.
    return (FragmentRoOtaDownloadingBinding)bind(component, view, R.layout.fragment_ro_ota_downloading);
  }
}
