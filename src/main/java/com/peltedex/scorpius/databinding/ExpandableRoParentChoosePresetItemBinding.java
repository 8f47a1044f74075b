/*
 * Declares the binding type for the expandable_ro_parent_choose_preset_item layout. It exposes the
 * child container, the arrow image, the outer ConstraintLayout, the preset-name label and the
 * header layout as final fields, and one bindable ROExpandableChoosePresetModel item. The item is
 * set through the abstract setItem and read back from mItem by getItem. Each static inflate and
 * bind forwards this layout's ID to ViewDataBinding, with DataBindingUtil.getDefaultComponent()
 * when no component is passed, and casts the result to this type.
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
import com.peltedex.scorpius.headset.rougeone.headphone.model.ROExpandableChoosePresetModel;
import com.google.android.material.textview.MaterialTextView;

public abstract class ExpandableRoParentChoosePresetItemBinding extends ViewDataBinding {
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
   * Stores the item the subclass last received through setItem; it is null until one is set.
   */
  @Bindable
  protected ROExpandableChoosePresetModel mItem;

  /**
   * The five views are stored as the subclass supplies them. _localFieldCount is the number of
   * observable fields ViewDataBinding tracks.
   */
  protected ExpandableRoParentChoosePresetItemBinding(Object _bindingComponent, View _root,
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

  /**
   * Left to the concrete binding, which is expected to store the item and rebind the views that
   * depend on it.
   */
  public abstract void setItem(@Nullable ROExpandableChoosePresetModel item);

  @Nullable
  public ROExpandableChoosePresetModel getItem() {
    return mItem;
  }

  @NonNull
  public static ExpandableRoParentChoosePresetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExpandableRoParentChoosePresetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ExpandableRoParentChoosePresetItemBinding>inflateInternal(inflater, R.layout.expandable_ro_parent_choose_preset_item, root, attachToRoot, component);
  }

  @NonNull
  public static ExpandableRoParentChoosePresetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExpandableRoParentChoosePresetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and attach false, so the caller adds the root itself.
    return ViewDataBinding.<ExpandableRoParentChoosePresetItemBinding>inflateInternal(inflater, R.layout.expandable_ro_parent_choose_preset_item, null, false, component);
  }

  public static ExpandableRoParentChoosePresetItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExpandableRoParentChoosePresetItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Assumes the library returns a binding of this type for a view inflated from this layout.
    return (ExpandableRoParentChoosePresetItemBinding)bind(component, view, R.layout.expandable_ro_parent_choose_preset_item);
  }
}
