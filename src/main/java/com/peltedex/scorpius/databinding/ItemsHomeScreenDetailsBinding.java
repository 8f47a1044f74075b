/*
 * Declares the typed handle for the home-screen details item: three public view fields, a bindable
 * HomeDetailsModel slot and static factories. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the items_home_screen_details layout, using
 * DataBindingUtil's default component when the caller gives none. The bind overloads wrap a view
 * that was already inflated from that layout. The concrete subclass provides setHomeDetailsList
 * and finds the views.
 */
package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.peltedex.scorpius.R;
import com.peltedex.scorpius.headset.carbonite.old.home.HomeDetailsModel;

public abstract class ItemsHomeScreenDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView arrowIV;

  @NonNull
  public final ConstraintLayout detailsLayout;

  @NonNull
  public final ImageView ivAudioMode;

  /**
   * The subclass's setHomeDetailsList writes this field, and getHomeDetailsList returns it
   * unchanged, so it stays null until a model is set.
   */
  @Bindable
  protected HomeDetailsModel mHomeDetailsList;

  /**
   * The subclass passes views it has already found in the inflated tree. _localFieldCount tells
   * the base class how many observable fields to track.
   */
  protected ItemsHomeScreenDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView arrowIV,
      ConstraintLayout detailsLayout,
      ImageView ivAudioMode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowIV = arrowIV;
    this.detailsLayout = detailsLayout;
    this.ivAudioMode = ivAudioMode;
  }

  /**
   * Implementations store the model and request a rebind. Null is accepted, and the subclass then
   * shows null text.
   */
  public abstract void setHomeDetailsList(@Nullable HomeDetailsModel homeDetailsList);

  @Nullable
  public HomeDetailsModel getHomeDetailsList() {
    return mHomeDetailsList;
  }

  @NonNull
  public static ItemsHomeScreenDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default component. attachToRoot follows LayoutInflater rules: when it is
    // true, the new view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemsHomeScreenDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemsHomeScreenDetailsBinding>inflateInternal(inflater, R.layout.items_home_screen_details, root, attachToRoot, component);
  }

  @NonNull
  public static ItemsHomeScreenDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemsHomeScreenDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemsHomeScreenDetailsBinding>inflateInternal(inflater, R.layout.items_home_screen_details, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from items_home_screen_details, using the default
   * component.
   */
  public static ItemsHomeScreenDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemsHomeScreenDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the mapper which binding class to build, and the cast expects that class
    // to be this one.
    return (ItemsHomeScreenDetailsBinding)bind(component, view, R.layout.items_home_screen_details);
  }

}
