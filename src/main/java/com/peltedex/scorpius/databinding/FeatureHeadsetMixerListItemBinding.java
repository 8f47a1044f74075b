/*
 * Declares typed handles to a mixer list row's twelve views, inflated from
 * feature_headset_mixer_list_item. It also holds three bindable variables: a HeadsetMixer item, a
 * HeadsetMixerAdapter click listener and a boxed position. The three setters are abstract, so a
 * concrete binding decides how each value is stored and rebound, while the getters just return the
 * protected fields. Static inflate and bind factories without a component argument delegate to
 * deprecated overloads using DataBindingUtil's default component. Those overloads go through
 * ViewDataBinding with this layout id.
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

public abstract class FeatureHeadsetMixerListItemBinding extends ViewDataBinding {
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
  public final RadioButton profilesRadioButton;

  @NonNull
  public final LinearLayout radioLyt;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView titleTextView2;

  @Bindable
  protected HeadsetMixer mItem;

  /**
   * Holds the listener the row's click handling is bound to; null when none has been set.
   */
  @Bindable
  protected HeadsetMixerAdapter.OnItemClickListener mOnItemClick;

  /**
   * A boxed Integer, so getPosition returns null rather than 0 until a position is set.
   */
  @Bindable
  protected Integer mPosition;

  protected FeatureHeadsetMixerListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View grayDivider, View indicatorView, ImageView leftArrowImageview,
      LinearLayout listItem, ImageView mixampIconImageView, ImageView mixampIconImageView2,
      TextView plusTextView, RadioButton profilesRadioButton, LinearLayout radioLyt,
      TextView statusTextView, TextView titleTextView, TextView titleTextView2) {
    // The view parameters run alphabetically by field name, and a concrete binding must pass its
    // views in exactly this order for each field to get the right view.
    super(_bindingComponent, _root, _localFieldCount);
    this.grayDivider = grayDivider;
    this.indicatorView = indicatorView;
    this.leftArrowImageview = leftArrowImageview;
    this.listItem = listItem;
    this.mixampIconImageView = mixampIconImageView;
    this.mixampIconImageView2 = mixampIconImageView2;
    this.plusTextView = plusTextView;
    this.profilesRadioButton = profilesRadioButton;
    this.radioLyt = radioLyt;
    this.statusTextView = statusTextView;
    this.titleTextView = titleTextView;
    this.titleTextView2 = titleTextView2;
  }

  /**
   * Abstract so the concrete binding can record a dirty bit and schedule a rebind along with
   * storing the item.
   */
  public abstract void setItem(@Nullable HeadsetMixer Item);

  @Nullable
  public HeadsetMixer getItem() {
    return mItem;
  }

  /**
   * Set the listener before the row is shown if clicks should be handled from the first frame.
   */
  public abstract void setOnItemClick(@Nullable HeadsetMixerAdapter.OnItemClickListener OnItemClick);

  @Nullable
  public HeadsetMixerAdapter.OnItemClickListener getOnItemClick() {
    return mOnItemClick;
  }

  /**
   * Accepts null, matching the boxed field it fills.
   */
  public abstract void setPosition(@Nullable Integer Position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static FeatureHeadsetMixerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the row to root; false uses root only for layout parameters, as a
    // list adapter usually needs.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static FeatureHeadsetMixerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Creates the binding for this layout id with every view field already assigned.
    return ViewDataBinding.<FeatureHeadsetMixerListItemBinding>inflateInternal(inflater, R.layout.feature_headset_mixer_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static FeatureHeadsetMixerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static FeatureHeadsetMixerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, without parent layout parameters.
    return ViewDataBinding.<FeatureHeadsetMixerListItemBinding>inflateInternal(inflater, R.layout.feature_headset_mixer_list_item, null, false, component);
  }

  @NonNull
  public static FeatureHeadsetMixerListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static FeatureHeadsetMixerListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of this layout.
    return (FeatureHeadsetMixerListItemBinding)bind(component, view, R.layout.feature_headset_mixer_list_item);
  }
}
