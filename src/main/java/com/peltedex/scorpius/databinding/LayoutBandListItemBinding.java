/*
 * Declares the typed handle for a band list item, exposing its single MaterialTextView. The
 * inflate overloads end in ViewDataBinding.inflateInternal for layout_band_list_item, and the bind
 * overloads wrap a view that was already inflated from it. Calls that pass no component use
 * DataBindingUtil's default.
 */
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

public abstract class LayoutBandListItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView bandItemTextView;

  /**
   * The subclass passes the text view it found by id. The count sets how many observable fields
   * the base class tracks.
   */
  protected LayoutBandListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView bandItemTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bandItemTextView = bandItemTextView;
  }

  @NonNull
  public static LayoutBandListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true, the new item is added to root, following LayoutInflater rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutBandListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id sets both the inflated XML and the binding type the result must have.
    return ViewDataBinding.<LayoutBandListItemBinding>inflateInternal(inflater, R.layout.layout_band_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBandListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutBandListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutBandListItemBinding>inflateInternal(inflater, R.layout.layout_band_list_item, null, false, component);
  }

  public static LayoutBandListItemBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from layout_band_list_item, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutBandListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class to build, and the cast expects that class to be this
    // one.
    return (LayoutBandListItemBinding)bind(component, view, R.layout.layout_band_list_item);
  }

}
