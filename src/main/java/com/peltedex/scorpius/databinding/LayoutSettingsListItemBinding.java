/*
 * Declares the typed binding for a settings list row: eight views, including a back icon and a
 * bottom divider, as final public fields, plus a bindable SettingsItemModel named mModel. The
 * inflate overloads expand layout_settings_list_item through ViewDataBinding.inflateInternal, and
 * bind wraps a view that is already inflated. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), and getModel returns whatever the subclass last stored.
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
import com.peltedex.scorpius.model.SettingsItemModel;

public abstract class LayoutSettingsListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIconImageView;

  @NonNull
  public final TextView descTextView;

  @NonNull
  public final View dividerBottomView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView titleTextView;

  /**
   * Null until setModel runs; LayoutSettingsListItemBindingImpl writes it and getModel reads it
   * back unchanged.
   */
  @Bindable
  protected SettingsItemModel mModel;

  /**
   * The eight views are assigned as passed, with no null check; the subclass must supply them in
   * exactly this parameter order, and _localFieldCount is 1 there.
   */
  protected LayoutSettingsListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backIconImageView, TextView descTextView,
      View dividerBottomView, View dividerView, ImageView iconImageView, LinearLayout itemLayout,
      LinearLayout titleLayout, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIconImageView = backIconImageView;
    this.descTextView = descTextView;
    this.dividerBottomView = dividerBottomView;
    this.dividerView = dividerView;
    this.iconImageView = iconImageView;
    this.itemLayout = itemLayout;
    this.titleLayout = titleLayout;
    this.titleTextView = titleTextView;
  }

  /**
   * Implemented in LayoutSettingsListItemBindingImpl as a plain field store.
   */
  public abstract void setModel(@Nullable SettingsItemModel model);

  @Nullable
  public SettingsItemModel getModel() {
    return mModel;
  }

  @NonNull
  public static LayoutSettingsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil.getDefaultComponent() at call time.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSettingsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; root also supplies the layout params.
    return ViewDataBinding.<LayoutSettingsListItemBinding>inflateInternal(inflater, R.layout.layout_settings_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSettingsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSettingsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with a null parent, so the layout params declared on the layout's root are
    // not applied.
    return ViewDataBinding.<LayoutSettingsListItemBinding>inflateInternal(inflater, R.layout.layout_settings_list_item, null, false, component);
  }

  public static LayoutSettingsListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSettingsListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited ViewDataBinding.bind is keyed by this layout id; the cast expects the binding
    // produced for that layout.
    return (LayoutSettingsListItemBinding)bind(component, view, R.layout.layout_settings_list_item);
  }
}
