/*
 * Declares the data-binding holder for a headset profile row: four view fields plus an item
 * variable that drives them. The static inflate and bind methods delegate to the data-binding
 * runtime, which returns an instance of the concrete subclass for this layout id. setItem is left
 * abstract; the subclass implements it to turn a new item into view updates.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.model.ProfileExpandableParentModel;

public abstract class LayoutNewHeadsetProfileItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout childItemLyt;

  @NonNull
  public final ImageView profileCollapseArrow;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final TextView titleTextView;

  @Bindable
  protected ProfileExpandableParentModel mItem;

  /**
   * _localFieldCount tells the runtime how many observable fields the subclass tracks.
   */
  protected LayoutNewHeadsetProfileItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout childItemLyt, ImageView profileCollapseArrow,
      TextView statusTextView, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.childItemLyt = childItemLyt;
    this.profileCollapseArrow = profileCollapseArrow;
    this.statusTextView = statusTextView;
    this.titleTextView = titleTextView;
  }

  public abstract void setItem(@Nullable ProfileExpandableParentModel item);

  @Nullable
  public ProfileExpandableParentModel getItem() {
    return mItem;
  }

  @NonNull
  public static LayoutNewHeadsetProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNewHeadsetProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id and lets the inflater itself handle attachToRoot, so
    // no separate addView step is needed.
    return ViewDataBinding.<LayoutNewHeadsetProfileItemBinding>inflateInternal(inflater, R.layout.layout_new_headset_profile_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNewHeadsetProfileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNewHeadsetProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, root layout attributes that need a parent's params are ignored.
    return ViewDataBinding.<LayoutNewHeadsetProfileItemBinding>inflateInternal(inflater, R.layout.layout_new_headset_profile_item, null, false, component);
  }

  public static LayoutNewHeadsetProfileItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNewHeadsetProfileItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The runtime picks the binding class by the layout id passed, so the cast holds only for a
    // view inflated from this layout.
    return (LayoutNewHeadsetProfileItemBinding)bind(component, view, R.layout.layout_new_headset_profile_item);
  }
}
