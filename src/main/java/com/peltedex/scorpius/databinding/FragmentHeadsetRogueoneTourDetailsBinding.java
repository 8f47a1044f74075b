/*
 * Declares, as an abstract data binding, the views of the fragment_headset_rogueone_tour_details
 * layout and one string variable, title. The setter is abstract, so storing the value and updating
 * the view are left to the concrete subclass, while getTitle only returns the stored field. Every
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with this layout's id.
 * Overloads that omit a component pass DataBindingUtil.getDefaultComponent(). testSoundLayout is a
 * nested binding for an included layout, not a plain view.
 */
package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peltedex.scorpius.R;

public abstract class FragmentHeadsetRogueoneTourDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Space blankSpace1;

  @NonNull
  public final RecyclerView rvTourDescription;

  @NonNull
  public final LayoutTestSoundBinding testSoundLayout;

  @NonNull
  public final AppCompatTextView titleTextView1;

  @NonNull
  public final ImageView tourRogueOneImageView;

  /**
   * Holds the last value passed to setTitle; getTitle reads it back without touching the views.
   */
  @Bindable
  protected String mTitle;

  /**
   * The views arrive already resolved; _localFieldCount tells the base class how many observable
   * fields the subclass tracks.
   */
  protected FragmentHeadsetRogueoneTourDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Space blankSpace1, RecyclerView rvTourDescription,
      LayoutTestSoundBinding testSoundLayout, AppCompatTextView titleTextView1,
      ImageView tourRogueOneImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blankSpace1 = blankSpace1;
    this.rvTourDescription = rvTourDescription;
    this.testSoundLayout = testSoundLayout;
    this.titleTextView1 = titleTextView1;
    this.tourRogueOneImageView = tourRogueOneImageView;
  }

  /**
   * Implementations store the value and schedule a rebind, so the text changes on the next binding
   * pass, not immediately.
   */
  public abstract void setTitle(@Nullable String Title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static FragmentHeadsetRogueoneTourDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHeadsetRogueoneTourDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHeadsetRogueoneTourDetailsBinding>inflateInternal(inflater, R.layout.fragment_headset_rogueone_tour_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHeadsetRogueoneTourDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHeadsetRogueoneTourDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentHeadsetRogueoneTourDetailsBinding>inflateInternal(inflater, R.layout.fragment_headset_rogueone_tour_details, null, false, component);
  }

  /**
   * Wraps an already inflated view, which must come from this layout because the layout id is
   * passed along for the lookup.
   */
  public static FragmentHeadsetRogueoneTourDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHeadsetRogueoneTourDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the base bind returns a general ViewDataBinding.
    return (FragmentHeadsetRogueoneTourDetailsBinding)bind(component, view, R.layout.fragment_headset_rogueone_tour_details);
  }
}
