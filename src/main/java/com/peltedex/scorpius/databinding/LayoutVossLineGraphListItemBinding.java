/*
 * Declares the line graph list item layout's single typed view and the static methods that inflate
 * or bind it. Every inflate overload ends in inflateInternal and every bind overload in the
 * parent's bind, both with R.layout.layout_voss_line_graph_list_item. The one-argument forms fill
 * in DataBindingUtil's default component. The view field is final and is set only by the
 * constructor, which a subclass calls with the view.
 */
package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.common.ui.customviews.RougeOneSingleLineGraphView;

public abstract class LayoutVossLineGraphListItemBinding extends ViewDataBinding {
  @NonNull
  public final RougeOneSingleLineGraphView lineGraphView;

  protected LayoutVossLineGraphListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RougeOneSingleLineGraphView lineGraphView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineGraphView = lineGraphView;
  }

  @NonNull
  public static LayoutVossLineGraphListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the new root is added to root; when it is false, root only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutVossLineGraphListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutVossLineGraphListItemBinding>inflateInternal(inflater, R.layout.layout_voss_line_graph_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutVossLineGraphListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutVossLineGraphListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root comes back unattached and no parent layout params are
    // applied.
    return ViewDataBinding.<LayoutVossLineGraphListItemBinding>inflateInternal(inflater, R.layout.layout_voss_line_graph_list_item, null, false, component);
  }

  public static LayoutVossLineGraphListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutVossLineGraphListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (LayoutVossLineGraphListItemBinding)bind(component, view, R.layout.layout_voss_line_graph_list_item);
  }
}
