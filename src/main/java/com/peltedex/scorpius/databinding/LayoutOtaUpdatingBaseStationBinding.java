/*
 * Declares typed view references for the OTA updating layout: an okay button, a warning image,
 * title and subtitle texts and a plain view. The protected constructor stores the views it is
 * given. The static inflate and bind overloads all funnel into ViewDataBinding, passing this
 * layout's resource ID and, when none is given, the default binding component. No variable setters
 * are declared, so the class only gives typed access to the views.
 */
package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltedex.scorpius.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public abstract class LayoutOtaUpdatingBaseStationBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOkay;

  @NonNull
  public final ShapeableImageView imgWarning;

  @NonNull
  public final MaterialTextView subtitleValue;

  @NonNull
  public final MaterialTextView titleValue;

  @NonNull
  public final View view;

  /**
   * _localFieldCount is the number of observable objects the subclass tracks; it is passed through
   * to ViewDataBinding.
   */
  protected LayoutOtaUpdatingBaseStationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnOkay, ShapeableImageView imgWarning,
      MaterialTextView subtitleValue, MaterialTextView titleValue, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOkay = btnOkay;
    this.imgWarning = imgWarning;
    this.subtitleValue = subtitleValue;
    this.titleValue = titleValue;
    this.view = view;
  }

  @NonNull
  public static LayoutOtaUpdatingBaseStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set on DataBindingUtil, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOtaUpdatingBaseStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.layout_ota_updating_base_station and returns the binding
    // for its root. When attachToRoot is false, the view is not added to root.
    return ViewDataBinding.<LayoutOtaUpdatingBaseStationBinding>inflateInternal(inflater, R.layout.layout_ota_updating_base_station, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutOtaUpdatingBaseStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOtaUpdatingBaseStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated tree is detached and gets no layout
    // parameters from a parent.
    return ViewDataBinding.<LayoutOtaUpdatingBaseStationBinding>inflateInternal(inflater, R.layout.layout_ota_updating_base_station, null, false, component);
  }

  public static LayoutOtaUpdatingBaseStationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOtaUpdatingBaseStationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static ViewDataBinding.bind looks up the binding for this layout ID; the cast assumes
    // view was inflated from that layout.
    return (LayoutOtaUpdatingBaseStationBinding)bind(component, view, R.layout.layout_ota_updating_base_station);
  }
}
