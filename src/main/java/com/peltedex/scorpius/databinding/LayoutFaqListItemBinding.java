/*
 * Declares the data-binding contract for an FAQ list row: five view fields resolved from the
 * layout, plus a bindable settings model whose setter a subclass supplies. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with this row's layout, and each bind overload ends in
 * the library bind that maps an existing view. Overloads without a component argument fill in
 * DataBindingUtil's default component. Views are assigned once in the constructor, so a subclass
 * must pass them already resolved.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.model.SettingsItemModel;

public abstract class LayoutFaqListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView caratIconImageView;

  @NonNull
  public final TextView descTextView;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final LinearLayout textViewLayout;

  @NonNull
  public final TextView titleTextView;

  /**
   * Holds whatever the subclass setter last stored. It is null until a model is set, and
   * getFaqItemModel returns it unchanged.
   */
  @Bindable
  protected SettingsItemModel mFaqItemModel;

  protected LayoutFaqListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView caratIconImageView, TextView descTextView, ConstraintLayout itemLayout,
      LinearLayout textViewLayout, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.caratIconImageView = caratIconImageView;
    this.descTextView = descTextView;
    this.itemLayout = itemLayout;
    this.textViewLayout = textViewLayout;
    this.titleTextView = titleTextView;
  }

  /**
   * Implemented in the generated subclass; this base class only reads the field back.
   */
  public abstract void setFaqItemModel(@Nullable SettingsItemModel faqItemModel);

  @Nullable
  public SettingsItemModel getFaqItemModel() {
    return mFaqItemModel;
  }

  @NonNull
  public static LayoutFaqListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFaqListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated row is added to root as well as returned.
    return ViewDataBinding.<LayoutFaqListItemBinding>inflateInternal(inflater, R.layout.layout_faq_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFaqListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFaqListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutFaqListItemBinding>inflateInternal(inflater, R.layout.layout_faq_list_item, null, false, component);
  }

  public static LayoutFaqListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFaqListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The library call returns a general binding, which is cast to this row type.
    return (LayoutFaqListItemBinding)bind(component, view, R.layout.layout_faq_list_item);
  }
}
