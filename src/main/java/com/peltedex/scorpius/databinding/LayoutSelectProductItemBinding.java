/*
 * Defines the data-binding contract for a product-selection row: six views taken from the layout
 * and two bindable variables, the product shown and the click listener it reports to. Subclasses
 * implement the two setters, and the getters read the protected fields back. Inflation goes
 * through ViewDataBinding.inflateInternal with this row's layout, and binding an existing view
 * goes through the library bind. Overloads that lack a component argument use DataBindingUtil's
 * default.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.model.ProductModel;
import com.peltedex.scorpius.views.adapters.SelectProductAdaptor;

public abstract class LayoutSelectProductItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView connectImageView;

  @NonNull
  public final TextView deviceNameTextView;

  @NonNull
  public final ImageView deviceTypeImageView;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout listItem;

  @NonNull
  public final TextView statusTextView;

  /**
   * Null until setItem is called; the getter returns whatever was last stored.
   */
  @Bindable
  protected ProductModel mItem;

  /**
   * The listener type comes from SelectProductAdaptor, and the setter's annotation allows null.
   */
  @Bindable
  protected SelectProductAdaptor.OnItemClickListener mOnItemClickListener;

  /**
   * _localFieldCount is handed to ViewDataBinding unchanged, where it sizes the set of observable
   * fields the binding can watch. View arguments arrive already resolved and are stored once.
   */
  protected LayoutSelectProductItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView connectImageView, TextView deviceNameTextView,
      ImageView deviceTypeImageView, View line, LinearLayout listItem, TextView statusTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.connectImageView = connectImageView;
    this.deviceNameTextView = deviceNameTextView;
    this.deviceTypeImageView = deviceTypeImageView;
    this.line = line;
    this.listItem = listItem;
    this.statusTextView = statusTextView;
  }

  public abstract void setItem(@Nullable ProductModel item);

  @Nullable
  public ProductModel getItem() {
    return mItem;
  }

  /**
   * Implemented in the generated subclass, which stores the reference. The field is read again at
   * click time.
   */
  public abstract void setOnItemClickListener(
      @Nullable SelectProductAdaptor.OnItemClickListener onItemClickListener);

  @Nullable
  public SelectProductAdaptor.OnItemClickListener getOnItemClickListener() {
    return mOnItemClickListener;
  }

  @NonNull
  public static LayoutSelectProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSelectProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the row is also added to root.
    return ViewDataBinding.<LayoutSelectProductItemBinding>inflateInternal(inflater, R.layout.layout_select_product_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSelectProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSelectProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutSelectProductItemBinding>inflateInternal(inflater, R.layout.layout_select_product_item, null, false, component);
  }

  public static LayoutSelectProductItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSelectProductItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The general binding returned by the library is cast to this row type.
    return (LayoutSelectProductItemBinding)bind(component, view, R.layout.layout_select_product_item);
  }
}
