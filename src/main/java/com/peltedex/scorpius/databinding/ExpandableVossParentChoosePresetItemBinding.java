/*
 * Declares typed handles to the views of the microphone-preset expandable row and its one bindable
 * model, plus static factories that inflate or attach layout
 * expandable_voss_parent_choose_preset_item. Each factory without a component argument passes
 * DataBindingUtil's default component to the deprecated overload. That overload then calls
 * ViewDataBinding.inflateInternal or bind with this layout id. setItem is abstract: the
 * implementing class stores the item and schedules a rebind, while getItem just returns mItem.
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
import com.peltedex.scorpius.headset.voss.microphone.model.VossMicrophoneExpandableChoosePresetModel;
import com.google.android.material.textview.MaterialTextView;

public abstract class ExpandableVossParentChoosePresetItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout childItemLyt;

  @NonNull
  public final ImageView closeArrow;

  @NonNull
  public final ConstraintLayout countryItemParentContainer;

  @NonNull
  public final MaterialTextView lblPresetName;

  /**
   * The implementing class writes no bound value to parentHeader; it is exposed for direct access.
   */
  @NonNull
  public final ConstraintLayout parentHeader;

  @Bindable
  protected VossMicrophoneExpandableChoosePresetModel mItem;

  protected ExpandableVossParentChoosePresetItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout childItemLyt, ImageView closeArrow,
      ConstraintLayout countryItemParentContainer, MaterialTextView lblPresetName,
      ConstraintLayout parentHeader) {
    // _localFieldCount is the number of observable fields the subclass watches for changes; the
    // implementing class passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.childItemLyt = childItemLyt;
    this.closeArrow = closeArrow;
    this.countryItemParentContainer = countryItemParentContainer;
    this.lblPresetName = lblPresetName;
    this.parentHeader = parentHeader;
  }

  public abstract void setItem(@Nullable VossMicrophoneExpandableChoosePresetModel Item);

  @Nullable
  public VossMicrophoneExpandableChoosePresetModel getItem() {
    // Returns whatever setItem last stored, or null before the first call.
    return mItem;
  }

  @NonNull
  public static ExpandableVossParentChoosePresetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated row is added to root; with false root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ExpandableVossParentChoosePresetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through data binding, so the returned object is the
    // concrete binding already wired to its views.
    return ViewDataBinding.<ExpandableVossParentChoosePresetItemBinding>inflateInternal(inflater, R.layout.expandable_voss_parent_choose_preset_item, root, attachToRoot, component);
  }

  @NonNull
  public static ExpandableVossParentChoosePresetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ExpandableVossParentChoosePresetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the row is inflated detached, without parent layout parameters.
    return ViewDataBinding.<ExpandableVossParentChoosePresetItemBinding>inflateInternal(inflater, R.layout.expandable_voss_parent_choose_preset_item, null, false, component);
  }

  @NonNull
  public static ExpandableVossParentChoosePresetItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ExpandableVossParentChoosePresetItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of this layout; binding a view from another layout does
    // not yield this type.
    return (ExpandableVossParentChoosePresetItemBinding)bind(component, view, R.layout.expandable_voss_parent_choose_preset_item);
  }
}
