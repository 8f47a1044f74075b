/*
 * Declares the view handles and the bindable YsExpandableChoosePresetModel for the
 * headphone-preset expandable row. Its static factories inflate or attach layout
 * expandable_ys_headphone_parent_choose_preset_item. Each factory without a component argument
 * delegates to the deprecated overload with DataBindingUtil's default component. That overload
 * calls ViewDataBinding.inflateInternal or bind with the layout id. The implementing class
 * supplies setItem, while getItem reads the stored model.
 */
package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.headset.yellowstone.headphone.model.YsExpandableChoosePresetModel;
import com.google.android.material.textview.MaterialTextView;

public abstract class ExpandableYsHeadphoneParentChoosePresetItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout childItemLyt;

  @NonNull
  public final ImageView closeArrow;

  @NonNull
  public final ConstraintLayout countryItemParentContainer;

  @NonNull
  public final MaterialTextView lblPresetName;

  @NonNull
  public final ConstraintLayout parentHeader;

  @Bindable
  protected YsExpandableChoosePresetModel mItem;

  protected ExpandableYsHeadphoneParentChoosePresetItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout childItemLyt, ImageView closeArrow,
      ConstraintLayout countryItemParentContainer, MaterialTextView lblPresetName,
      ConstraintLayout parentHeader) {
    // Passes the local observable field count to ViewDataBinding; the implementing class supplies
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.childItemLyt = childItemLyt;
    this.closeArrow = closeArrow;
    this.countryItemParentContainer = countryItemParentContainer;
    this.lblPresetName = lblPresetName;
    // parentHeader receives no bound value in the implementing class and is kept for direct
    // access.
    this.parentHeader = parentHeader;
  }

  public abstract void setItem(@Nullable YsExpandableChoosePresetModel Item);

  @Nullable
  public YsExpandableChoosePresetModel getItem() {
    // Null until setItem is first called.
    return mItem;
  }

  @NonNull
  public static ExpandableYsHeadphoneParentChoosePresetItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; attachToRoot decides whether the row is added to root or only measured
    // with its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ExpandableYsHeadphoneParentChoosePresetItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Returns the concrete binding created for this layout id, with its view fields already set.
    return ViewDataBinding.<ExpandableYsHeadphoneParentChoosePresetItemBinding>inflateInternal(inflater, R.layout.expandable_ys_headphone_parent_choose_preset_item, root, attachToRoot, component);
  }

  @NonNull
  public static ExpandableYsHeadphoneParentChoosePresetItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ExpandableYsHeadphoneParentChoosePresetItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so no parent layout parameters are applied.
    return ViewDataBinding.<ExpandableYsHeadphoneParentChoosePresetItemBinding>inflateInternal(inflater, R.layout.expandable_ys_headphone_parent_choose_preset_item, null, false, component);
  }

  @NonNull
  public static ExpandableYsHeadphoneParentChoosePresetItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ExpandableYsHeadphoneParentChoosePresetItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of this layout.
    return (ExpandableYsHeadphoneParentChoosePresetItemBinding)bind(component, view, R.layout.expandable_ys_headphone_parent_choose_preset_item);
  }
}
