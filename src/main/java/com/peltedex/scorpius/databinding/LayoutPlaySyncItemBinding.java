/*
 * Base binding for a play-sync list item: a constraint layout container, a radio button and a text
 * view, plus one bindable PlaySyncItemModel. The abstract setter is implemented by the concrete
 * binding, which stores the model in mPlaySyncItemViewModel for the getter to return. The inflate
 * and bind overloads pass this layout's resource ID and the default component to ViewDataBinding.
 */
package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.common.model.PlaySyncItemModel;
import com.google.android.material.textview.MaterialTextView;

public abstract class LayoutPlaySyncItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout playSyncItemLayout;

  @NonNull
  public final RadioButton rbPlaySyncItem;

  @NonNull
  public final MaterialTextView tvItemName;

  @Bindable
  protected PlaySyncItemModel mPlaySyncItemViewModel;

  protected LayoutPlaySyncItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout playSyncItemLayout, RadioButton rbPlaySyncItem,
      MaterialTextView tvItemName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playSyncItemLayout = playSyncItemLayout;
    this.rbPlaySyncItem = rbPlaySyncItem;
    this.tvItemName = tvItemName;
  }

  /**
   * LayoutPlaySyncItemBindingImpl implements this: it registers the model for change events,
   * stores it and schedules a rebind.
   */
  public abstract void setPlaySyncItemViewModel(@Nullable PlaySyncItemModel playSyncItemViewModel);

  @Nullable
  public PlaySyncItemModel getPlaySyncItemViewModel() {
    return mPlaySyncItemViewModel;
  }

  @NonNull
  public static LayoutPlaySyncItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the default component keeps this overload equivalent to the deprecated one with an
    // explicit component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPlaySyncItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPlaySyncItemBinding>inflateInternal(inflater, R.layout.layout_play_sync_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPlaySyncItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPlaySyncItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the caller must add getRoot() to a view group itself.
    return ViewDataBinding.<LayoutPlaySyncItemBinding>inflateInternal(inflater, R.layout.layout_play_sync_item, null, false, component);
  }

  public static LayoutPlaySyncItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPlaySyncItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view's tree was inflated from R.layout.layout_play_sync_item.
    return (LayoutPlaySyncItemBinding)bind(component, view, R.layout.layout_play_sync_item);
  }
}
