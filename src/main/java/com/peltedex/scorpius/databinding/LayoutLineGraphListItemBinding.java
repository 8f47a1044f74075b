/*
 * Binding for the line graph list row that exposes its single SingleLineGraphView. The inflate
 * overloads create the views from R.layout.layout_line_graph_list_item, and bind wraps views
 * already inflated from that layout. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones. With no variables, callers
 * configure the graph view directly.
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
import com.peltedex.scorpius.common.ui.customviews.SingleLineGraphView;

public abstract class LayoutLineGraphListItemBinding extends ViewDataBinding {
  @NonNull
  public final SingleLineGraphView lineGraphView;

  protected LayoutLineGraphListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SingleLineGraphView lineGraphView) {
    // A local field count is passed through for the base class; this binding keeps no state of its
    // own besides the view.
    super(_bindingComponent, _root, _localFieldCount);
    this.lineGraphView = lineGraphView;
  }

  @NonNull
  public static LayoutLineGraphListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLineGraphListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated views to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<LayoutLineGraphListItemBinding>inflateInternal(inflater, R.layout.layout_line_graph_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLineGraphListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLineGraphListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so layout parameters from the layout's root element wait until the
    // caller adds the view to a container.
    return ViewDataBinding.<LayoutLineGraphListItemBinding>inflateInternal(inflater, R.layout.layout_line_graph_list_item, null, false, component);
  }

  public static LayoutLineGraphListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLineGraphListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of a layout_line_graph_list_item inflation.
    return (LayoutLineGraphListItemBinding)bind(component, view, R.layout.layout_line_graph_list_item);
  }
}
