/*
 * Declares the binding for the routing choose-preset row. It holds final references to the root
 * container, label, arrow, child layout and header, plus the bindable
 * ROExpandableRoutingChoosePresetModel item. Static inflate and bind methods build an instance for
 * layout expandable_ro_parent_choose_routing_preset_item. The deprecated overloads take an
 * explicit component, and the others pass DataBindingUtil's default component. setItem is left
 * abstract, so a subclass decides how the item becomes view values.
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
import com.peltedex.scorpius.headset.rougeone.routing.model.ROExpandableRoutingChoosePresetModel;
import com.google.android.material.textview.MaterialTextView;

public abstract class ExpandableRoParentChooseRoutingPresetItemBinding extends ViewDataBinding {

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
   * This field is written only through setItem in the subclass. getItem reads it back and returns
   * null until an item is set.
   */
  @Bindable
  protected ROExpandableRoutingChoosePresetModel mItem;

  /**
   * The views arrive already found in the layout, and the local field count is handed to
   * ViewDataBinding unchanged.
   */
  protected ExpandableRoParentChooseRoutingPresetItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout childItemLyt, ImageView closeArrow,
      ConstraintLayout countryItemParentContainer, MaterialTextView lblPresetName,
      ConstraintLayout parentHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.childItemLyt = childItemLyt;
    this.closeArrow = closeArrow;
    this.countryItemParentContainer = countryItemParentContainer;
    this.lblPresetName = lblPresetName;
    this.parentHeader = parentHeader;
  }

  public abstract void setItem(@Nullable ROExpandableRoutingChoosePresetModel item);

  @Nullable
  public ROExpandableRoutingChoosePresetModel getItem() {
    return mItem;
  }

  /**
   * With attachToRoot true the row is added to root. With false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ExpandableRoParentChooseRoutingPresetItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExpandableRoParentChooseRoutingPresetItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ExpandableRoParentChooseRoutingPresetItemBinding>inflateInternal(inflater, R.layout.expandable_ro_parent_choose_routing_preset_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the row is not attached and gets no layout parameters from a
   * parent.
   */
  @NonNull
  public static ExpandableRoParentChooseRoutingPresetItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExpandableRoParentChooseRoutingPresetItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ExpandableRoParentChooseRoutingPresetItemBinding>inflateInternal(inflater, R.layout.expandable_ro_parent_choose_routing_preset_item, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout, using the default component.
   */
  public static ExpandableRoParentChooseRoutingPresetItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExpandableRoParentChooseRoutingPresetItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding returned for the view belongs to this layout.
    return (ExpandableRoParentChooseRoutingPresetItemBinding)bind(component, view, R.layout.expandable_ro_parent_choose_routing_preset_item);
  }
}
