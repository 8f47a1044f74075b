/*
 * Declares the binding for home_profile_list_item: seven final view references and three bindable
 * variables (a HeadsetProfile item, a click listener and an Integer position), plus static
 * factories for inflating or attaching. The factories all lead to ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with this layout id, using the default component unless one is given.
 * The subclass implements the three setters, and the getters return the stored fields unchanged.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.data.database.entity.HeadsetProfile;
import com.peltedex.scorpius.headset.common.home.adapter.HeadsetHomeProfileAdapter;

public abstract class HomeProfileListItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btMicroPhoneVolt;

  @NonNull
  public final ImageView normalProfileActionButton;

  @NonNull
  public final LinearLayout profileDragLayout;

  @NonNull
  public final LinearLayout profileItem;

  @NonNull
  public final RadioButton profilesRadioButton;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * The profile shown by this row; the concrete binding observes it, so changes it reports update
   * the radio button.
   */
  @Bindable
  protected HeadsetProfile mItem;

  /**
   * Receives row clicks; it is read when a click happens, not when the row is bound, so replacing
   * it takes effect on the next click.
   */
  @Bindable
  protected HeadsetHomeProfileAdapter.OnItemClickListener mOnItemClick;

  /**
   * Passed unchanged to the click listener; it is stored as a boxed Integer, so it can be null.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * Stores the views that the subclass located; _localFieldCount is the number of observable slots
   * the base class reserves.
   */
  protected HomeProfileListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btMicroPhoneVolt, ImageView normalProfileActionButton,
      LinearLayout profileDragLayout, LinearLayout profileItem, RadioButton profilesRadioButton,
      TextView statusTextView, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btMicroPhoneVolt = btMicroPhoneVolt;
    this.normalProfileActionButton = normalProfileActionButton;
    this.profileDragLayout = profileDragLayout;
    this.profileItem = profileItem;
    this.profilesRadioButton = profilesRadioButton;
    this.statusTextView = statusTextView;
    this.titleTextView = titleTextView;
  }

  /**
   * The implementation must register the new item for change notifications and request a rebind.
   */
  public abstract void setItem(@Nullable HeadsetProfile item);

  @Nullable
  public HeadsetProfile getItem() {
    return mItem;
  }

  /**
   * The implementation only needs to store the listener and flag it, because clicks look it up at
   * the time they happen.
   */
  public abstract void setOnItemClick(@Nullable HeadsetHomeProfileAdapter.OnItemClickListener onItemClick);

  @Nullable
  public HeadsetHomeProfileAdapter.OnItemClickListener getOnItemClick() {
    return mOnItemClick;
  }

  /**
   * The position is used only when a click is forwarded, so a change here needs no view update.
   */
  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  /**
   * Inflates with the default component; root and attachToRoot follow LayoutInflater.inflate
   * semantics.
   */
  @NonNull
  public static HomeProfileListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload with an explicit component; it ends in inflateInternal with home_profile_list_item.
   */
  @NonNull
  @Deprecated
  public static HomeProfileListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeProfileListItemBinding>inflateInternal(inflater, R.layout.home_profile_list_item, root, attachToRoot, component);
  }

  /**
   * Parentless convenience overload that delegates with the default component.
   */
  @NonNull
  public static HomeProfileListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and no attachment; a list adapter would normally prefer the
   * overload that takes a parent, so the row gets layout params.
   */
  @NonNull
  @Deprecated
  public static HomeProfileListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeProfileListItemBinding>inflateInternal(inflater, R.layout.home_profile_list_item, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, using the default component.
   */
  public static HomeProfileListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only for views inflated from home_profile_list_item, which is the layout id
   * that bind uses to choose the class.
   */
  @Deprecated
  public static HomeProfileListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeProfileListItemBinding)bind(component, view, R.layout.home_profile_list_item);
  }
}
