/*
 * Declares the typed view handles and the item variable for a collapsible mixer group row, and
 * leaves the actual binding to a concrete subclass. The static inflate and bind methods pass the
 * row layout resource to the data binding library, which picks the subclass that implements
 * setItem. Callers get the arrow, the header texts, the icon, the divider view and the child
 * container as final fields, each set once in the constructor.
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
import com.peltedex.scorpius.model.HeadsetMixerGroupModel;

public abstract class LayoutHeadsetMixerParentItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowExpandImageview;

  @NonNull
  public final LinearLayout childItemLyt;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final View view;

  /**
   * Holds the group model last passed to setItem. Subclasses write it and getItem reads it back,
   * so getItem returns null until an item is set.
   */
  @Bindable
  protected HeadsetMixerGroupModel mItem;

  protected LayoutHeadsetMixerParentItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView arrowExpandImageview, LinearLayout childItemLyt,
      TextView description, ImageView iconImageView, TextView titleTextView, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowExpandImageview = arrowExpandImageview;
    this.childItemLyt = childItemLyt;
    this.description = description;
    this.iconImageView = iconImageView;
    this.titleTextView = titleTextView;
    this.view = view;
  }

  /**
   * Implementations store the model and schedule a rebind; null is an accepted value.
   */
  public abstract void setItem(@Nullable HeadsetMixerGroupModel item);

  @Nullable
  public HeadsetMixerGroupModel getItem() {
    return mItem;
  }

  @NonNull
  public static LayoutHeadsetMixerParentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so a component set through DataBindingUtil applies to
    // this overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHeadsetMixerParentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutHeadsetMixerParentItemBinding>inflateInternal(inflater, R.layout.layout_headset_mixer_parent_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHeadsetMixerParentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHeadsetMixerParentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root stays detached and has no parent layout params.
    return ViewDataBinding.<LayoutHeadsetMixerParentItemBinding>inflateInternal(inflater, R.layout.layout_headset_mixer_parent_item, null, false, component);
  }

  public static LayoutHeadsetMixerParentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHeadsetMixerParentItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to a view that is already inflated from this layout; the cast relies on the library
    // returning the binding registered for this layout ID.
    return (LayoutHeadsetMixerParentItemBinding)bind(component, view, R.layout.layout_headset_mixer_parent_item);
  }
}
