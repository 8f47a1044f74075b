/*
 * Declares the typed view fields of the tooltip popup layout and the static entry points that
 * inflate or bind that layout. Every inflate overload ends in inflateInternal with
 * R.layout.layout_tooltip_popup, and both bind overloads end in the parent's bind with the same
 * id. The shorter forms fill in DataBindingUtil's default component, and the forms without a
 * parent inflate the layout detached.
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

import com.peltedex.scorpius.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class LayoutTooltipPopupBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView messageTv;

  @NonNull
  public final ImageView tipIV;

  /**
   * A subclass calls this with views it has already located in the inflated layout, so both fields
   * are final and set only once.
   */
  protected LayoutTooltipPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView messageTv, ImageView tipIV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageTv = messageTv;
    this.tipIV = tipIV;
  }

  @NonNull
  public static LayoutTooltipPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTooltipPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTooltipPopupBinding>inflateInternal(inflater, R.layout.layout_tooltip_popup, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTooltipPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTooltipPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root gets no layout params from a parent and is not
    // attached, so the caller must add it.
    return ViewDataBinding.<LayoutTooltipPopupBinding>inflateInternal(inflater, R.layout.layout_tooltip_popup, null, false, component);
  }

  public static LayoutTooltipPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTooltipPopupBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutTooltipPopupBinding)bind(component, view, R.layout.layout_tooltip_popup);
  }
}
