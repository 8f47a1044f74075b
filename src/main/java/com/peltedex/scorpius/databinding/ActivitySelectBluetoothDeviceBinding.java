/*
 * Declares the typed view holder for the Bluetooth-device selection layout. Each public final
 * field is one view from that layout; the protected constructor sets it once and nothing reassigns
 * it. The static inflate and bind methods all hand off to the data-binding library with the layout
 * activity_select_bluetooth_device, which returns a concrete subclass whose constructor fills
 * these fields. The one bindable variable, the click listener, is held here: this class reads it,
 * and the subclass supplies the setter.
 */
package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.views.customviews.GifImageView;

public abstract class ActivitySelectBluetoothDeviceBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView bluetoothDeviceRecyclerView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final ImageView centerHeadSetImage;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView dontSeeDeviceTextView;

  @NonNull
  public final Guideline guide;

  @NonNull
  public final ImageView headsetImageView;

  @NonNull
  public final RelativeLayout imageViewLayout;

  @NonNull
  public final FrameLayout imageviewLayout;

  @NonNull
  public final LinearLayout layouBluetoothList;

  @NonNull
  public final LinearLayout layoutTryAgain;

  @NonNull
  public final GifImageView loadGifview;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final ImageView rightCutHeadsetImage;

  /**
   * Unlike the other fields, this is a nested binding for an included layout rather than a plain
   * view; the toolbar's own views are reached through it.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tryAgainTextView;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * _localFieldCount tells the base class how many observable fields this binding tracks; the
   * concrete subclass passes 1, for the nested toolbar binding.
   */
  protected ActivitySelectBluetoothDeviceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView bluetoothDeviceRecyclerView, View bottomView,
      ImageView centerHeadSetImage, TextView descriptionTextView, TextView dontSeeDeviceTextView,
      Guideline guide, ImageView headsetImageView, RelativeLayout imageViewLayout,
      FrameLayout imageviewLayout, LinearLayout layouBluetoothList, LinearLayout layoutTryAgain,
      GifImageView loadGifview, ConstraintLayout parentLayout, ImageView rightCutHeadsetImage,
      LayoutToolbarBinding toolbarLayout, TextView toolbarTitle, TextView tryAgainTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bluetoothDeviceRecyclerView = bluetoothDeviceRecyclerView;
    this.bottomView = bottomView;
    this.centerHeadSetImage = centerHeadSetImage;
    this.descriptionTextView = descriptionTextView;
    this.dontSeeDeviceTextView = dontSeeDeviceTextView;
    this.guide = guide;
    this.headsetImageView = headsetImageView;
    this.imageViewLayout = imageViewLayout;
    this.imageviewLayout = imageviewLayout;
    this.layouBluetoothList = layouBluetoothList;
    this.layoutTryAgain = layoutTryAgain;
    this.loadGifview = loadGifview;
    this.parentLayout = parentLayout;
    this.rightCutHeadsetImage = rightCutHeadsetImage;
    this.toolbarLayout = toolbarLayout;
    this.toolbarTitle = toolbarTitle;
    this.tryAgainTextView = tryAgainTextView;
  }

  /**
   * Abstract so the concrete subclass can store the listener, mark it dirty and queue a rebind in
   * one call.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivitySelectBluetoothDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component, so callers without a custom component need only
    // three arguments.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectBluetoothDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching only when attachToRoot is true, and
    // returns the binding built over the inflated views.
    return ViewDataBinding.<ActivitySelectBluetoothDeviceBinding>inflateInternal(inflater, R.layout.activity_select_bluetooth_device, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectBluetoothDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form, again using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectBluetoothDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is detached and the caller must
    // add it to a view hierarchy itself.
    return ViewDataBinding.<ActivitySelectBluetoothDeviceBinding>inflateInternal(inflater, R.layout.activity_select_bluetooth_device, null, false, component);
  }

  public static ActivitySelectBluetoothDeviceBinding bind(@NonNull View view) {
    // Binds to a view that has already been inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectBluetoothDeviceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_select_bluetooth_device, since
    // the library picks the binding class from that layout id.
    return (ActivitySelectBluetoothDeviceBinding)bind(component, view, R.layout.activity_select_bluetooth_device);
  }
}
