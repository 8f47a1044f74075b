/*
 * Gives typed access to four views of the tooltip message layout and creates or attaches that
 * binding through static helpers. The inflate and bind overloads without a component pass
 * DataBindingUtil.getDefaultComponent to their component-taking versions, so the default component
 * is read at call time. Those versions pass the tooltip layout id to ViewDataBinding, which
 * inflates or binds it and returns the binding for that layout. The view fields are final and set
 * once in the constructor, before a caller can reach them.
 */
package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltedex.scorpius.R;

/**
 * Stays abstract: creating it goes through ViewDataBinding, which picks the concrete class for
 * this layout id.
 */
public abstract class LayoutTooltipMessageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView tooltipAnchor;

  @NonNull
  public final ConstraintLayout tooltipLayout;

  @NonNull
  public final TextView tooltipText;

  @NonNull
  public final LinearLayout tooltipTextLayout;

  /**
   * The four views are taken in a fixed order and stored as is; the field-to-argument order must
   * match whatever subclass passes them.
   */
  protected LayoutTooltipMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView tooltipAnchor,
      ConstraintLayout tooltipLayout,
      TextView tooltipText,
      LinearLayout tooltipTextLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tooltipAnchor = tooltipAnchor;
    this.tooltipLayout = tooltipLayout;
    this.tooltipText = tooltipText;
    this.tooltipTextLayout = tooltipTextLayout;
  }

  @NonNull
  public static LayoutTooltipMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component can be null; it is handed on unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutTooltipMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated views are added to root; when false, root may still
    // be passed for layout parameters.
    return ViewDataBinding.<LayoutTooltipMessageBinding>inflateInternal(inflater, R.layout.layout_tooltip_message, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTooltipMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form but with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutTooltipMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false attach give a detached view tree whose layout parameters are not
    // derived from any parent.
    return ViewDataBinding.<LayoutTooltipMessageBinding>inflateInternal(inflater, R.layout.layout_tooltip_message, null, false, component);
  }

  public static LayoutTooltipMessageBinding bind(@NonNull View view) {
    // Binds to a view tree that was already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutTooltipMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view was inflated from layout_tooltip_message; the layout id tells
    // ViewDataBinding which binding class to build.
    return (LayoutTooltipMessageBinding)bind(component, view, R.layout.layout_tooltip_message);
  }

}
