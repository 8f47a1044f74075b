/*
 * Declares the binding for the Voss headphone choose-preset row. It holds final references to the
 * child layout, arrow, root container, label and header, plus the bindable
 * VossExpandableChoosePresetModel item. Static inflate and bind methods tie it to layout
 * expandable_voss_headphone_parent_choose_preset_item. The plain overloads use DataBindingUtil's
 * default component, and the deprecated ones take it explicitly. setItem is abstract, so a
 * subclass supplies the logic that turns the item into view values.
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
import com.peltedex.scorpius.headset.voss.headphone.model.VossExpandableChoosePresetModel;
import com.google.android.material.textview.MaterialTextView;

public abstract class ExpandableVossHeadphoneParentChoosePresetItemBinding extends ViewDataBinding {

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

  /**
   * Set only through setItem and returned by getItem, which gives null before any item is set.
   */
  @Bindable
  protected VossExpandableChoosePresetModel mItem;

  /**
   * Receives views already found in the inflated layout, and passes the local field count to
   * ViewDataBinding.
   */
  protected ExpandableVossHeadphoneParentChoosePresetItemBinding(Object _bindingComponent,
      View _root, int _localFieldCount, LinearLayout childItemLyt, ImageView closeArrow,
      ConstraintLayout countryItemParentContainer, MaterialTextView lblPresetName,
      ConstraintLayout parentHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.childItemLyt = childItemLyt;
    this.closeArrow = closeArrow;
    this.countryItemParentContainer = countryItemParentContainer;
    this.lblPresetName = lblPresetName;
    this.parentHeader = parentHeader;
  }

  public abstract void setItem(@Nullable VossExpandableChoosePresetModel item);

  @Nullable
  public VossExpandableChoosePresetModel getItem() {
    return mItem;
  }

  /**
   * attachToRoot true adds the row to root; false uses root only for layout parameters.
   */
  @NonNull
  public static ExpandableVossHeadphoneParentChoosePresetItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExpandableVossHeadphoneParentChoosePresetItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ExpandableVossHeadphoneParentChoosePresetItemBinding>inflateInternal(inflater, R.layout.expandable_voss_headphone_parent_choose_preset_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no layout parameters from a parent.
   */
  @NonNull
  public static ExpandableVossHeadphoneParentChoosePresetItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExpandableVossHeadphoneParentChoosePresetItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ExpandableVossHeadphoneParentChoosePresetItemBinding>inflateInternal(inflater, R.layout.expandable_voss_headphone_parent_choose_preset_item, null, false, component);
  }

  /**
   * Binds an already-inflated view from this layout with the default component.
   */
  public static ExpandableVossHeadphoneParentChoosePresetItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExpandableVossHeadphoneParentChoosePresetItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (ExpandableVossHeadphoneParentChoosePresetItemBinding)bind(component, view, R.layout.expandable_voss_headphone_parent_choose_preset_item);
  }
}
