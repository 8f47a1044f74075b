package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.common.ui.customviews.RougeOneStaticSingleLineGraphView;

/**
 * Data binding for R.layout.layout_static_rouge_one_line_graph_list_item, holding layout2 and
 * lineGraphView. The fields are final and set once, so a new binding is needed for each inflated
 * item.
 */
public abstract class LayoutStaticRougeOneLineGraphListItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final RougeOneStaticSingleLineGraphView lineGraphView;

  protected LayoutStaticRougeOneLineGraphListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout layout_2, RougeOneStaticSingleLineGraphView lineGraphView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout2 = layout_2;
    this.lineGraphView = lineGraphView;
  }

  @NonNull
  public static LayoutStaticRougeOneLineGraphListItemBinding inflate(@NonNull LayoutInflater inflater,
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
  public static LayoutStaticRougeOneLineGraphListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is false, root is used only for layout params. That keeps list items
    // detached until their container adds them.
    return ViewDataBinding.<LayoutStaticRougeOneLineGraphListItemBinding>inflateInternal(inflater, R.layout.layout_static_rouge_one_line_graph_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutStaticRougeOneLineGraphListItemBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static LayoutStaticRougeOneLineGraphListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // The null root and false flag give a detached view whose layout params must come from the
    // later parent.
    return ViewDataBinding.<LayoutStaticRougeOneLineGraphListItemBinding>inflateInternal(inflater, R.layout.layout_static_rouge_one_line_graph_list_item, null, false, component);
  }

  public static LayoutStaticRougeOneLineGraphListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @param view The view to be bound.
   * @param component The DataBindingComponent to use, may be null.
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static LayoutStaticRougeOneLineGraphListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells bind which binding to build, so view should be the root of this item
    // layout.
    return (LayoutStaticRougeOneLineGraphListItemBinding)bind(component, view, R.layout.layout_static_rouge_one_line_graph_list_item);
  }
}
