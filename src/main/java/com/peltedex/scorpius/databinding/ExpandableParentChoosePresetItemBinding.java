/*
 * Declares the binding type for the expandable_parent_choose_preset_item layout. It holds the
 * child container, the arrow image, the outer ConstraintLayout, the preset-name label and the
 * header layout as final fields, plus one bindable ExpandableChoosePresetModel item. Callers set
 * the item through the abstract setItem; getItem returns whatever the subclass last stored in
 * mItem. Each static inflate and bind forwards this layout's ID to ViewDataBinding, using
 * DataBindingUtil.getDefaultComponent() when no component is given, and casts the result to this
 * type.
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
import com.peltedex.scorpius.headset.carbonite.headphones.model.ExpandableChoosePresetModel;
import com.google.android.material.textview.MaterialTextView;

public abstract class ExpandableParentChoosePresetItemBinding extends ViewDataBinding {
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
   * Holds the item the subclass's setItem last stored; it is null until an item is set.
   */
  @Bindable
  protected ExpandableChoosePresetModel mItem;

  /**
   * The five views are stored as the subclass passes them. _localFieldCount tells ViewDataBinding
   * how many observable fields to track.
   */
  protected ExpandableParentChoosePresetItemBinding(Object _bindingComponent, View _root,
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
   * Implemented by the concrete binding, which stores the item and schedules a rebind of the
   * views.
   */
  public abstract void setItem(@Nullable ExpandableChoosePresetModel item);

  @Nullable
  public ExpandableChoosePresetModel getItem() {
    return mItem;
  }

  @NonNull
  public static ExpandableParentChoosePresetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExpandableParentChoosePresetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ExpandableParentChoosePresetItemBinding>inflateInternal(inflater, R.layout.expandable_parent_choose_preset_item, root, attachToRoot, component);
  }

  @NonNull
  public static ExpandableParentChoosePresetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExpandableParentChoosePresetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attach false give a detached tree whose root the caller must add.
    return ViewDataBinding.<ExpandableParentChoosePresetItemBinding>inflateInternal(inflater, R.layout.expandable_parent_choose_preset_item, null, false, component);
  }

  public static ExpandableParentChoosePresetItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExpandableParentChoosePresetItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Depends on the library returning this binding type for a view inflated from this layout.
    return (ExpandableParentChoosePresetItemBinding)bind(component, view, R.layout.expandable_parent_choose_preset_item);
  }
}
