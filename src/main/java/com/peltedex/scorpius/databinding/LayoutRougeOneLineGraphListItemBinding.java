/*
 * Exposes the one custom graph view of the one-line graph list item layout as a final field. Every
 * inflate overload resolves to ViewDataBinding with
 * R.layout.layout_rouge_one_line_graph_list_item. The overloads without a component argument pass
 * DataBindingUtil's default component. No bindable variables are declared, so the binding only
 * saves an id lookup.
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

public abstract class LayoutRougeOneLineGraphListItemBinding extends ViewDataBinding {
  @NonNull
  public final RougeOneSingleLineGraphView lineGraphView;

  /**
   * The graph view comes from the concrete subclass and is stored once. Later inflates create new
   * bindings rather than replacing it.
   */
  protected LayoutRougeOneLineGraphListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RougeOneSingleLineGraphView lineGraphView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineGraphView = lineGraphView;
  }

  @NonNull
  public static LayoutRougeOneLineGraphListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app has set one through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRougeOneLineGraphListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutRougeOneLineGraphListItemBinding>inflateInternal(inflater, R.layout.layout_rouge_one_line_graph_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRougeOneLineGraphListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRougeOneLineGraphListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached view, and root layout params from a
    // parent are not applied.
    return ViewDataBinding.<LayoutRougeOneLineGraphListItemBinding>inflateInternal(inflater, R.layout.layout_rouge_one_line_graph_list_item, null, false, component);
  }

  public static LayoutRougeOneLineGraphListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRougeOneLineGraphListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to a view that already exists. The result is cast to this type, which matches the
    // layout id given.
    return (LayoutRougeOneLineGraphListItemBinding)bind(component, view, R.layout.layout_rouge_one_line_graph_list_item);
  }
}
