/*
 * Declares the binding for the routing preset row, which has no arrow. It holds final references
 * to the child layout, root container, label and header, plus the bindable RORoutingPresetModel
 * item. Static inflate and bind methods tie it to layout expandable_ro_parent_routing_preset_item.
 * The non-deprecated overloads forward to the deprecated ones with DataBindingUtil's default
 * component. setItem is abstract, so the subclass turns the item into view values.
 */
package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.headset.rougeone.routing.model.RORoutingPresetModel;
import com.google.android.material.textview.MaterialTextView;

public abstract class ExpandableRoParentRoutingPresetItemBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout childItemLyt;

  @NonNull
  public final ConstraintLayout itemParentContainer;

  @NonNull
  public final MaterialTextView lblPresetName;

  @NonNull
  public final ConstraintLayout parentHeader;

  /**
   * This field is set through the subclass's setItem and returned by getItem; it is null until an
   * item is given.
   */
  @Bindable
  protected RORoutingPresetModel mItem;

  /**
   * Takes views already found in the inflated layout, and passes the local field count on to
   * ViewDataBinding.
   */
  protected ExpandableRoParentRoutingPresetItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout childItemLyt, ConstraintLayout itemParentContainer,
      MaterialTextView lblPresetName, ConstraintLayout parentHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.childItemLyt = childItemLyt;
    this.itemParentContainer = itemParentContainer;
    this.lblPresetName = lblPresetName;
    this.parentHeader = parentHeader;
  }

  public abstract void setItem(@Nullable RORoutingPresetModel item);

  @Nullable
  public RORoutingPresetModel getItem() {
    return mItem;
  }

  /**
   * When attachToRoot is true the row joins root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ExpandableRoParentRoutingPresetItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExpandableRoParentRoutingPresetItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ExpandableRoParentRoutingPresetItemBinding>inflateInternal(inflater, R.layout.expandable_ro_parent_routing_preset_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach.
   */
  @NonNull
  public static ExpandableRoParentRoutingPresetItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExpandableRoParentRoutingPresetItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ExpandableRoParentRoutingPresetItemBinding>inflateInternal(inflater, R.layout.expandable_ro_parent_routing_preset_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static ExpandableRoParentRoutingPresetItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExpandableRoParentRoutingPresetItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having come from this layout.
    return (ExpandableRoParentRoutingPresetItemBinding)bind(component, view, R.layout.expandable_ro_parent_routing_preset_item);
  }
}
