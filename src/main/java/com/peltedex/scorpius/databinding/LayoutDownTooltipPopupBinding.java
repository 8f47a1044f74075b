package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textview.MaterialTextView;
import com.peltedex.scorpius.R;

public abstract class LayoutDownTooltipPopupBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView messageTv;

  protected LayoutDownTooltipPopupBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialTextView messageTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageTv = messageTv;
  }

  @NonNull
  public static LayoutDownTooltipPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_down_tooltip_popup, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutDownTooltipPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutDownTooltipPopupBinding>inflateInternal(inflater, R.layout.layout_down_tooltip_popup, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDownTooltipPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_down_tooltip_popup, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutDownTooltipPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutDownTooltipPopupBinding>inflateInternal(inflater, R.layout.layout_down_tooltip_popup, null, false, component);
  }

  public static LayoutDownTooltipPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutDownTooltipPopupBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutDownTooltipPopupBinding)bind(component, view, R.layout.layout_down_tooltip_popup);
  }
}
