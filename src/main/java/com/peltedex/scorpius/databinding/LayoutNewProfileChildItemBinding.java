/*
 * Declares the binding for the layout_new_profile_child_item layout: two TextViews plus a bindable
 * ProfileExpandableChildModel item whose setter a subclass supplies. Each static inflate or bind
 * entry point funnels into ViewDataBinding with this layout's resource id, using DataBindingUtil's
 * default binding component when none is passed. Callers obtain an instance through these
 * factories, then call setItem so the item's text can be copied into the views.
 */
package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.model.ProfileExpandableChildModel;

public abstract class LayoutNewProfileChildItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Holds the last item passed to setItem; getItem returns it as is, and it is null before the
   * first call.
   */
  @Bindable
  protected ProfileExpandableChildModel mItem;

  protected LayoutNewProfileChildItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView descriptionTextView, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionTextView = descriptionTextView;
    this.titleTextView = titleTextView;
  }

  /**
   * The text reaches the views only when the bindings are executed, not at the moment of this
   * call.
   */
  public abstract void setItem(@Nullable ProfileExpandableChildModel item);

  @Nullable
  public ProfileExpandableChildModel getItem() {
    return mItem;
  }

  @NonNull
  public static LayoutNewProfileChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutNewProfileChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutNewProfileChildItemBinding>inflateInternal(inflater, R.layout.layout_new_profile_child_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNewProfileChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutNewProfileChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<LayoutNewProfileChildItemBinding>inflateInternal(inflater, R.layout.layout_new_profile_child_item, null, false, component);
  }

  @NonNull
  public static LayoutNewProfileChildItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutNewProfileChildItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must have been inflated from this layout.
    return (LayoutNewProfileChildItemBinding)bind(component, view, R.layout.layout_new_profile_child_item);
  }
}
