/*
 * Gives typed access to the views of layout_bottomsheet_quick_control: a root sheet, a seek bar
 * and three text views. The static inflate and bind methods create an instance either by inflating
 * the layout or by wrapping a view already inflated from it. The overloads without a component
 * pass DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one. The class
 * declares no variables and no setters.
 */
package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltedex.scorpius.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class LayoutBottomsheetQuickControlBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final MaterialTextView percentage;

  /**
   * A plain platform SeekBar, so callers read and set its progress through the standard widget
   * API.
   */
  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final MaterialTextView subtitleValue;

  @NonNull
  public final MaterialTextView titleValue;

  /**
   * The subclass supplies the views in alphabetical parameter order, each in its matching
   * position.
   */
  protected LayoutBottomsheetQuickControlBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout bottomSheet, MaterialTextView percentage,
      SeekBar seekBar, MaterialTextView subtitleValue, MaterialTextView titleValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheet = bottomSheet;
    this.percentage = percentage;
    this.seekBar = seekBar;
    this.subtitleValue = subtitleValue;
    this.titleValue = titleValue;
  }

  @NonNull
  public static LayoutBottomsheetQuickControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_bottomsheet_quick_control, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutBottomsheetQuickControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<LayoutBottomsheetQuickControlBinding>inflateInternal(inflater, R.layout.layout_bottomsheet_quick_control, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBottomsheetQuickControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_bottomsheet_quick_control, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutBottomsheetQuickControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, leaving placement to the caller.
    return ViewDataBinding.<LayoutBottomsheetQuickControlBinding>inflateInternal(inflater, R.layout.layout_bottomsheet_quick_control, null, false, component);
  }

  public static LayoutBottomsheetQuickControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutBottomsheetQuickControlBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding is found by layout id through the base class and then cast to this type.
    return (LayoutBottomsheetQuickControlBinding)bind(component, view, R.layout.layout_bottomsheet_quick_control);
  }
}
