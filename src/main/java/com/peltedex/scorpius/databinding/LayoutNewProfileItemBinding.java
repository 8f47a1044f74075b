/*
 * Declares the binding for the layout_new_profile_item layout and exposes its two ImageViews, two
 * TextViews and LinearLayout as final fields that are set once in the constructor. It has no
 * bindable variables, so callers use it only to reach those views. The static inflate and bind
 * methods all route to ViewDataBinding with this layout's resource id, substituting
 * DataBindingUtil's default component when none is given.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltedex.scorpius.R;

public abstract class LayoutNewProfileItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView editImageview;

  @NonNull
  public final TextView eqTypeTextView;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final ImageView leftArrowImageview;

  @NonNull
  public final TextView titleNewEqProfile;

  /**
   * The view arguments arrive already resolved from the inflated hierarchy, and the local field
   * count is forwarded unchanged to the superclass.
   */
  protected LayoutNewProfileItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView editImageview, TextView eqTypeTextView, LinearLayout itemLayout,
      ImageView leftArrowImageview, TextView titleNewEqProfile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editImageview = editImageview;
    this.eqTypeTextView = eqTypeTextView;
    this.itemLayout = itemLayout;
    this.leftArrowImageview = leftArrowImageview;
    this.titleNewEqProfile = titleNewEqProfile;
  }

  @NonNull
  public static LayoutNewProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutNewProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutNewProfileItemBinding>inflateInternal(inflater, R.layout.layout_new_profile_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNewProfileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutNewProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the caller is responsible for adding the root to a
    // container.
    return ViewDataBinding.<LayoutNewProfileItemBinding>inflateInternal(inflater, R.layout.layout_new_profile_item, null, false, component);
  }

  @NonNull
  public static LayoutNewProfileItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutNewProfileItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from layout_new_profile_item.
    return (LayoutNewProfileItemBinding)bind(component, view, R.layout.layout_new_profile_item);
  }
}
