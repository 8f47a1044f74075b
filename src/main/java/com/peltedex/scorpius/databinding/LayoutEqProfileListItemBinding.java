/*
 * Gives typed access to the fourteen views of the layout_eq_profile_list_item layout through the
 * data binding library. These include an AstroSwipeLayout that holds rename and delete text views
 * next to the main row, a radio button, title and status texts, and several image and divider
 * views. Every inflate and bind overload passes this layout's resource id to ViewDataBinding,
 * using the default component when none is given. The concrete LayoutEqProfileListItemBindingImpl
 * builds the instance and fills these fields from its array of mapped views.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.common.ui.customviews.AstroSwipeLayout;

public abstract class LayoutEqProfileListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView deleteProfile;

  @NonNull
  public final ImageView editImageview;

  @NonNull
  public final RadioButton eqRadioButton;

  /**
   * Declared as a plain View, like indicatorView, so only View methods are available without a
   * cast.
   */
  @NonNull
  public final View grayDivider;

  @NonNull
  public final View indicatorView;

  @NonNull
  public final ImageView leftArrowImageview;

  @NonNull
  public final LinearLayout listItem;

  @NonNull
  public final LinearLayout nameLinearLayout;

  @NonNull
  public final LinearLayout parentLinearLayout;

  /**
   * A custom swipe container, so its exact type is needed to call its own methods without casting.
   */
  @NonNull
  public final AstroSwipeLayout profileSwipeLayout;

  @NonNull
  public final TextView renameProfile;

  @NonNull
  public final ImageView sortImage;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * The parameter order must match the index order the Impl subclass uses when it passes bindings
   * entries. Swapping two parameters of the same type, such as the TextViews, would compile but
   * attach the wrong views.
   */
  protected LayoutEqProfileListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView deleteProfile, ImageView editImageview,
      RadioButton eqRadioButton, View grayDivider, View indicatorView,
      ImageView leftArrowImageview, LinearLayout listItem, LinearLayout nameLinearLayout,
      LinearLayout parentLinearLayout, AstroSwipeLayout profileSwipeLayout,
      TextView renameProfile, ImageView sortImage, TextView statusTextView,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteProfile = deleteProfile;
    this.editImageview = editImageview;
    this.eqRadioButton = eqRadioButton;
    this.grayDivider = grayDivider;
    this.indicatorView = indicatorView;
    this.leftArrowImageview = leftArrowImageview;
    this.listItem = listItem;
    this.nameLinearLayout = nameLinearLayout;
    this.parentLinearLayout = parentLinearLayout;
    this.profileSwipeLayout = profileSwipeLayout;
    this.renameProfile = renameProfile;
    this.sortImage = sortImage;
    this.statusTextView = statusTextView;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static LayoutEqProfileListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutEqProfileListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates through the data binding mapper, which returns the registered subclass for this
    // layout id.
    return ViewDataBinding.<LayoutEqProfileListItemBinding>inflateInternal(inflater, R.layout.layout_eq_profile_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEqProfileListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutEqProfileListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must place the returned root view itself.
    return ViewDataBinding.<LayoutEqProfileListItemBinding>inflateInternal(inflater, R.layout.layout_eq_profile_list_item, null, false, component);
  }

  @NonNull
  public static LayoutEqProfileListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutEqProfileListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for an existing view from this layout and casts the base
    // result to this type.
    return (LayoutEqProfileListItemBinding)bind(component, view, R.layout.layout_eq_profile_list_item);
  }
}
