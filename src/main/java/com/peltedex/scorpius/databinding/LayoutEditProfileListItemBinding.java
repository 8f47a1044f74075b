/*
 * Gives typed access to the views of the layout_edit_profile_list_item layout through the data
 * binding library, which supplies the concrete subclass when a layout is inflated or bound. Every
 * factory ends in ViewDataBinding.inflateInternal or the inherited bind with this layout's
 * resource id. The overloads that take no component pass DataBindingUtil.getDefaultComponent().
 * The six view fields are set once, in the constructor: two name containers with their
 * MaterialTextViews, plus deleteIV and reorderIV.
 */
package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltedex.scorpius.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class LayoutEditProfileListItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout customProfileNameLayout;

  @NonNull
  public final MaterialTextView customProfileNameTV;

  @NonNull
  public final ImageView deleteIV;

  @NonNull
  public final ConstraintLayout profileNameLayout;

  @NonNull
  public final MaterialTextView profileNameTV;

  @NonNull
  public final ImageView reorderIV;

  /**
   * Instances come only from the inflate and bind factories, which pick the concrete subclass.
   * _localFieldCount sizes the base class's slots for observed fields.
   */
  protected LayoutEditProfileListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout customProfileNameLayout,
      MaterialTextView customProfileNameTV, ImageView deleteIV, ConstraintLayout profileNameLayout,
      MaterialTextView profileNameTV, ImageView reorderIV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customProfileNameLayout = customProfileNameLayout;
    this.customProfileNameTV = customProfileNameTV;
    this.deleteIV = deleteIV;
    this.profileNameLayout = profileNameLayout;
    this.profileNameTV = profileNameTV;
    this.reorderIV = reorderIV;
  }

  @NonNull
  public static LayoutEditProfileListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which is null unless the app set one with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutEditProfileListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned object is the subclass the data binding mapper registers for this layout id;
    // the type argument only fixes the static type.
    return ViewDataBinding.<LayoutEditProfileListItemBinding>inflateInternal(inflater, R.layout.layout_edit_profile_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEditProfileListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutEditProfileListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attaching, so the caller must add the
    // returned root view to a hierarchy.
    return ViewDataBinding.<LayoutEditProfileListItemBinding>inflateInternal(inflater, R.layout.layout_edit_profile_list_item, null, false, component);
  }

  @NonNull
  public static LayoutEditProfileListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutEditProfileListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves a binding for a view that is already inflated, using this layout's id, and narrows
    // the ViewDataBinding result to this type.
    return (LayoutEditProfileListItemBinding)bind(component, view, R.layout.layout_edit_profile_list_item);
  }
}
