/*
 * Declares typed handles for the views of the fragment_ota_complete layout, one bindable title
 * value, and static ways to inflate or bind the layout. The factory methods fill in
 * DataBindingUtil's default component when none is given and pass the layout id to the data
 * binding library. The library returns a subclass that fills the final fields through the
 * protected constructor. The title lives in mTitle: a subclass supplies setTitle, while getTitle
 * here only reads the field back.
 */
package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltedex.scorpius.R;

@SuppressWarnings({"unchecked","deprecation"})
public abstract class FragmentOtaCompleteBinding extends ViewDataBinding {
  // astroToolbar is the binding of an included toolbar layout, so its views are reached through
  // it.
  @NonNull
  public final LayoutToolbarBinding astroToolbar;

  @NonNull
  public final Button btnCompleteOTA;

  @NonNull
  public final ImageView imgCompleteHeadset;

  @NonNull
  public final ImageView imgConnectedIcon;

  @NonNull
  public final AppCompatTextView txtCompleteTitleOta;

  @NonNull
  public final AppCompatTextView txtOtaCompleteDescription;

  // Holds the value last given to setTitle, and is null until then.
  @Bindable
  protected String mTitle;

  // The views arrive already located; _localFieldCount sets how many observable slots the base
  // class tracks.
  protected FragmentOtaCompleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutToolbarBinding astroToolbar, Button btnCompleteOTA, ImageView imgCompleteHeadset,
      ImageView imgConnectedIcon, AppCompatTextView txtCompleteTitleOta,
      AppCompatTextView txtOtaCompleteDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.astroToolbar = astroToolbar;
    this.btnCompleteOTA = btnCompleteOTA;
    this.imgCompleteHeadset = imgCompleteHeadset;
    this.imgConnectedIcon = imgConnectedIcon;
    this.txtCompleteTitleOta = txtCompleteTitleOta;
    this.txtOtaCompleteDescription = txtOtaCompleteDescription;
  }

  // The subclass decides how a new value is stored and used.
  public abstract void setTitle(@Nullable String Title);

  @Nullable
  public String getTitle() {
    // Returns what was last stored, or null if setTitle was never called.
    return mTitle;
  }

  @NonNull
  public static FragmentOtaCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; otherwise the same as the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentOtaCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params and receives the view only when attachToRoot is true.
    return ViewDataBinding.<FragmentOtaCompleteBinding>inflateInternal(inflater, R.layout.fragment_ota_complete, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOtaCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the inflate above, but with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentOtaCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates a detached tree; the caller adds getRoot() to a container itself.
    return ViewDataBinding.<FragmentOtaCompleteBinding>inflateInternal(inflater, R.layout.fragment_ota_complete, null, false, component);
  }

  @NonNull
  public static FragmentOtaCompleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentOtaCompleteBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of a fragment_ota_complete tree; the layout id tells the library
    // which binding to build for it.
    return (FragmentOtaCompleteBinding)bind(component, view, R.layout.fragment_ota_complete);
  }
}
