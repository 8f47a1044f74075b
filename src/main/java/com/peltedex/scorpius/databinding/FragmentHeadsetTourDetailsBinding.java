/*
 * Declares, as an abstract data binding, the views of the fragment_headset_tour_details layout,
 * two string variables (title and description) and a nested binding for the included test sound
 * layout. The setters are abstract, so storing values and updating views are left to the concrete
 * subclass, while the getters only return the stored fields. Inflation and binding go through the
 * usual overload chain, ending in inflateInternal or bind with this layout's id. When no component
 * is given, the default one is used.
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

import com.peltedex.scorpius.R;

public abstract class FragmentHeadsetTourDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Space blankSpace;

  @NonNull
  public final Space blankSpace1;

  @NonNull
  public final AppCompatTextView descriptionTextView;

  @NonNull
  public final LayoutTestSoundBinding testSoundLayout;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final ImageView tourImageView;

  /**
   * Last value given to setTitle; it reaches titleTextView only when the subclass runs its binding
   * pass.
   */
  @Bindable
  protected String mTitle;

  /**
   * Last value given to setDescription; it reaches descriptionTextView the same way.
   */
  @Bindable
  protected String mDescription;

  /**
   * _localFieldCount is forwarded to the base class for the observable fields the subclass tracks.
   */
  protected FragmentHeadsetTourDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Space blankSpace, Space blankSpace1,
      AppCompatTextView descriptionTextView, LayoutTestSoundBinding testSoundLayout,
      AppCompatTextView titleTextView, ImageView tourImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blankSpace = blankSpace;
    this.blankSpace1 = blankSpace1;
    this.descriptionTextView = descriptionTextView;
    this.testSoundLayout = testSoundLayout;
    this.titleTextView = titleTextView;
    this.tourImageView = tourImageView;
  }

  /**
   * Implementations record the value and schedule a rebind rather than writing the view at once.
   */
  public abstract void setTitle(@Nullable String Title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  /**
   * Independent of setTitle: either may be set first or not at all, and an unset variable binds
   * its view to null.
   */
  public abstract void setDescription(@Nullable String Description);

  @Nullable
  public String getDescription() {
    return mDescription;
  }

  @NonNull
  public static FragmentHeadsetTourDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHeadsetTourDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root.
    return ViewDataBinding.<FragmentHeadsetTourDetailsBinding>inflateInternal(inflater, R.layout.fragment_headset_tour_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHeadsetTourDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHeadsetTourDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHeadsetTourDetailsBinding>inflateInternal(inflater, R.layout.fragment_headset_tour_details, null, false, component);
  }

  public static FragmentHeadsetTourDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHeadsetTourDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the base bind returns a general ViewDataBinding.
    return (FragmentHeadsetTourDetailsBinding)bind(component, view, R.layout.fragment_headset_tour_details);
  }
}
