/*
 * Declares the typed view holder for the product selection layout, with one final field per view,
 * each set once by the protected constructor. All the static inflate and bind methods resolve to
 * the data-binding library with the layout activity_select_product, which builds the concrete
 * subclass that fills these fields. No bindable variable is declared, so only the views are
 * exposed.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.views.customviews.GifImageView;

public abstract class ActivitySelectProductBinding extends ViewDataBinding {
  @NonNull
  public final View bottomView;

  @NonNull
  public final ImageView centerHeadSetImage;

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
  public final GifImageView loadGifview;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final ImageView rightCutHeadsetImage;

  @NonNull
  public final RecyclerView selectProductRecyclerView;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * _localFieldCount is the number of observable fields the base class tracks; the concrete
   * subclass passes 0. The included toolbar has no public field here.
   */
  protected ActivitySelectProductBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomView, ImageView centerHeadSetImage, Guideline guide,
      ImageView headsetImageView, RelativeLayout imageViewLayout, FrameLayout imageviewLayout,
      LinearLayout layouBluetoothList, GifImageView loadGifview, ConstraintLayout parentLayout,
      ImageView rightCutHeadsetImage, RecyclerView selectProductRecyclerView,
      TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomView = bottomView;
    this.centerHeadSetImage = centerHeadSetImage;
    this.guide = guide;
    this.headsetImageView = headsetImageView;
    this.imageViewLayout = imageViewLayout;
    this.imageviewLayout = imageviewLayout;
    this.layouBluetoothList = layouBluetoothList;
    this.loadGifview = loadGifview;
    this.parentLayout = parentLayout;
    this.rightCutHeadsetImage = rightCutHeadsetImage;
    this.selectProductRecyclerView = selectProductRecyclerView;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static ActivitySelectProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component for callers that have none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_select_product into root, attaching only if attachToRoot
    // is true, and returns the binding for it.
    return ViewDataBinding.<ActivitySelectProductBinding>inflateInternal(inflater, R.layout.activity_select_product, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form, again using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the root comes back detached, and the caller adds it to a hierarchy.
    return ViewDataBinding.<ActivitySelectProductBinding>inflateInternal(inflater, R.layout.activity_select_product, null, false, component);
  }

  public static ActivitySelectProductBinding bind(@NonNull View view) {
    // Binds to a view that has already been inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectProductBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_select_product.
    return (ActivitySelectProductBinding)bind(component, view, R.layout.activity_select_product);
  }
}
