package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltedex.scorpius.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * Data binding for R.layout.layout_switch_mode_pc_disable_popup. It exposes two buttons, the
 * warning image, the title and subtitle text views, and a plain View field named view.
 */
public abstract class LayoutSwitchModePcDisablePopupBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final AppCompatImageView imgWarning;

  @NonNull
  public final MaterialTextView subtitleValue;

  @NonNull
  public final MaterialTextView titleValue;

  @NonNull
  public final View view;

  protected LayoutSwitchModePcDisablePopupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnCancel, Button btnContinue, AppCompatImageView imgWarning,
      MaterialTextView subtitleValue, MaterialTextView titleValue, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnContinue = btnContinue;
    this.imgWarning = imgWarning;
    this.subtitleValue = subtitleValue;
    this.titleValue = titleValue;
    this.view = view;
  }

  @NonNull
  public static LayoutSwitchModePcDisablePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so a DataBindingComponent set through DataBindingUtil also
    // applies here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param inflater The LayoutInflater used to inflate the binding layout.
   * @param root The root viewGroup to use for layout params, may be null.
   * @param attachToRoot Whether to attach the inflated layout to the root.
   * @param component The DataBindingComponent to use, may be null.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static LayoutSwitchModePcDisablePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root supplies only layout params. When it is true, the popup
    // view is added to root during inflation.
    return ViewDataBinding.<LayoutSwitchModePcDisablePopupBinding>inflateInternal(inflater, R.layout.layout_switch_mode_pc_disable_popup, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSwitchModePcDisablePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param inflater The LayoutInflater used to inflate the binding layout.
   * @param component The DataBindingComponent to use, may be null.
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static LayoutSwitchModePcDisablePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false flag return a detached popup view that the caller must place itself.
    return ViewDataBinding.<LayoutSwitchModePcDisablePopupBinding>inflateInternal(inflater, R.layout.layout_switch_mode_pc_disable_popup, null, false, component);
  }

  public static LayoutSwitchModePcDisablePopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param view The view to be bound.
   * @param component The DataBindingComponent to use, may be null.
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static LayoutSwitchModePcDisablePopupBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells bind which binding to build, so view should be the root of
    // layout_switch_mode_pc_disable_popup. A view from another layout does not yield this type.
    return (LayoutSwitchModePcDisablePopupBinding)bind(component, view, R.layout.layout_switch_mode_pc_disable_popup);
  }
}
