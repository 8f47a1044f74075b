/*
 * Declares the ten views of the multiple_headset_mixer_list_item layout together with three
 * observable inputs: a HeadsetMixer item, an Integer position and a
 * HeadsetMixerAdapter.OnItemClickListener. Setters are abstract so that a concrete binding can
 * mark which input changed and schedule a rebind; the getters here just return the stored fields.
 * Static factories inflate the layout or bind an existing view, using DataBindingUtil's default
 * component unless one is passed.
 */
package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.data.database.entity.HeadsetMixer;
import com.peltedex.scorpius.headset.carbonite.old.views.adapters.HeadsetMixerAdapter;

public abstract class MultipleHeadsetMixerListItemBinding extends ViewDataBinding {
  @NonNull
  public final View grayDivider;

  @NonNull
  public final View indicatorView;

  @NonNull
  public final ImageView leftArrowImageview;

  @NonNull
  public final LinearLayout listItem;

  @NonNull
  public final ImageView mixampIconImageView;

  @NonNull
  public final ImageView mixampIconImageView2;

  @NonNull
  public final TextView plusTextView;

  @NonNull
  public final RadioButton radioLyt;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView titleTextView2;

  @Bindable
  protected HeadsetMixer mItem;

  /**
   * Null until setOnItemClick runs; it is read only when a click arrives, not during a rebind.
   */
  @Bindable
  protected HeadsetMixerAdapter.OnItemClickListener mOnItemClick;

  /**
   * Boxed so it can stay null before any position is set; the value goes unchanged to the click
   * listener.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * Forwards the component, root and observed-field count to ViewDataBinding, then stores each
   * located view in its final field.
   */
  protected MultipleHeadsetMixerListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View grayDivider, View indicatorView, ImageView leftArrowImageview,
      LinearLayout listItem, ImageView mixampIconImageView, ImageView mixampIconImageView2,
      TextView plusTextView, RadioButton radioLyt, TextView titleTextView, TextView titleTextView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.grayDivider = grayDivider;
    this.indicatorView = indicatorView;
    this.leftArrowImageview = leftArrowImageview;
    this.listItem = listItem;
    this.mixampIconImageView = mixampIconImageView;
    this.mixampIconImageView2 = mixampIconImageView2;
    this.plusTextView = plusTextView;
    this.radioLyt = radioLyt;
    this.titleTextView = titleTextView;
    this.titleTextView2 = titleTextView2;
  }

  /**
   * The concrete binding stores the item, marks it dirty and requests a rebind, so the views that
   * depend on it are recomputed.
   */
  public abstract void setItem(@Nullable HeadsetMixer item);

  @Nullable
  public HeadsetMixer getItem() {
    return mItem;
  }

  /**
   * The listener is stored for the click callback; setting it alone gives the views nothing to
   * update.
   */
  public abstract void setOnItemClick(@Nullable HeadsetMixerAdapter.OnItemClickListener onItemClick);

  @Nullable
  public HeadsetMixerAdapter.OnItemClickListener getOnItemClick() {
    return mOnItemClick;
  }

  /**
   * The position is stored for the click callback and, like the listener, changes no view by
   * itself.
   */
  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static MultipleHeadsetMixerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MultipleHeadsetMixerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.multiple_headset_mixer_list_item through inflateInternal, which yields the
    // binding registered for that layout.
    return ViewDataBinding.<MultipleHeadsetMixerListItemBinding>inflateInternal(inflater, R.layout.multiple_headset_mixer_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static MultipleHeadsetMixerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MultipleHeadsetMixerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the row is returned detached, with no layout params from a
    // container.
    return ViewDataBinding.<MultipleHeadsetMixerListItemBinding>inflateInternal(inflater, R.layout.multiple_headset_mixer_list_item, null, false, component);
  }

  @NonNull
  public static MultipleHeadsetMixerListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MultipleHeadsetMixerListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the binding found for multiple_headset_mixer_list_item being this type or
    // a subclass of it.
    return (MultipleHeadsetMixerListItemBinding)bind(component, view, R.layout.multiple_headset_mixer_list_item);
  }
}
