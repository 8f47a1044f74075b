/*
 * Gives typed access to the views of the layout_headset_mixer_child_item layout and holds four
 * bindable variables: the mixer source item, its position, a LinearLayout and the adapter's click
 * listener. The getters here return the stored fields. The setters are abstract and are
 * implemented in LayoutHeadsetMixerChildItemBindingImpl, which also marks the value dirty and
 * notifies observers. The inflate and bind overloads pass this layout's resource id to
 * ViewDataBinding, using the default component when none is given.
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
import com.peltedex.scorpius.data.database.entity.HeadsetMixerSource;
import com.peltedex.scorpius.headset.carbonite.old.views.adapters.ExpandableHeadsetMixerAdapter;

public abstract class LayoutHeadsetMixerChildItemBinding extends ViewDataBinding {
  /**
   * These fields should change only through the abstract setters. Assigning them directly would
   * skip the dirty flag and property notification that the Impl setters perform.
   */
  @Bindable
  protected HeadsetMixerSource mItem;

  /**
   * The click handler reads this value at click time, so it can be set or replaced after
   * inflation.
   */
  @Bindable
  protected ExpandableHeadsetMixerAdapter.OnItemClickListener mItemClickListener;

  @Bindable
  protected LinearLayout mParentChildLyt;

  /**
   * Boxed Integer, so it is null until a position is set.
   */
  @Bindable
  protected Integer mPosition;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final View view;

  protected LayoutHeadsetMixerChildItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconImageView, TextView titleTextView, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImageView = iconImageView;
    this.titleTextView = titleTextView;
    this.view = view;
  }

  /**
   * Implemented in the Impl subclass, which stores the value, sets dirty bit 0x1 and requests a
   * rebind.
   */
  public abstract void setParentChildLyt(@Nullable LinearLayout ParentChildLyt);

  @Nullable
  public HeadsetMixerSource getItem() {
    return mItem;
  }

  /**
   * Implemented in the Impl subclass, where it also sets dirty bit 0x2 and notifies property id
   * 20.
   */
  public abstract void setItem(@Nullable HeadsetMixerSource Item);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setPosition(@Nullable Integer Position);

  @Nullable
  public ExpandableHeadsetMixerAdapter.OnItemClickListener getItemClickListener() {
    return mItemClickListener;
  }

  /**
   * Implemented in the Impl subclass, where it also sets dirty bit 0x8. A null listener makes root
   * clicks do nothing.
   */
  public abstract void setItemClickListener(
      @Nullable ExpandableHeadsetMixerAdapter.OnItemClickListener ItemClickListener);

  @Nullable
  public LinearLayout getParentChildLyt() {
    return mParentChildLyt;
  }

  @NonNull
  public static LayoutHeadsetMixerChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutHeadsetMixerChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned object is the subclass the mapper registers for this layout id.
    return ViewDataBinding.<LayoutHeadsetMixerChildItemBinding>inflateInternal(inflater, R.layout.layout_headset_mixer_child_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHeadsetMixerChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutHeadsetMixerChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutHeadsetMixerChildItemBinding>inflateInternal(inflater, R.layout.layout_headset_mixer_child_item, null, false, component);
  }

  @NonNull
  public static LayoutHeadsetMixerChildItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutHeadsetMixerChildItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already-inflated view from this layout and narrows the base result to this type.
    return (LayoutHeadsetMixerChildItemBinding)bind(component, view, R.layout.layout_headset_mixer_child_item);
  }
}
