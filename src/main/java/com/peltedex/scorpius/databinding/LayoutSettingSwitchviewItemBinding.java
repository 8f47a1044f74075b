/*
 * Declares the typed binding for a settings row with a switch: it exposes the row's eight views as
 * final public fields and holds a bindable SettingsItemModel that a subclass sets through
 * setSwitchModel. The static inflate overloads expand layout_setting_switchview_item through
 * ViewDataBinding.inflateInternal, and bind attaches to a view that is already inflated. Each
 * overload without a component argument forwards DataBindingUtil.getDefaultComponent() to its
 * deprecated twin.
 */
package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.model.SettingsItemModel;

public abstract class LayoutSettingSwitchviewItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView descTextView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final Switch onOffSwitch;

  @NonNull
  public final TextView subDescTextView;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView titleTextView;

  /**
   * Written only by the subclass setter and returned as is by getSwitchModel; null until a model
   * is set.
   */
  @Bindable
  protected SettingsItemModel mSwitchModel;

  /**
   * The views are stored exactly as passed with no null check, so the subclass constructor must
   * pass them in this order; _localFieldCount is the number of observed fields, 1 in
   * LayoutSettingSwitchviewItemBindingImpl.
   */
  protected LayoutSettingSwitchviewItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView descTextView, View dividerView, ImageView iconImageView,
      LinearLayout itemLayout, Switch onOffSwitch, TextView subDescTextView,
      LinearLayout titleLayout, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descTextView = descTextView;
    this.dividerView = dividerView;
    this.iconImageView = iconImageView;
    this.itemLayout = itemLayout;
    this.onOffSwitch = onOffSwitch;
    this.subDescTextView = subDescTextView;
    this.titleLayout = titleLayout;
    this.titleTextView = titleTextView;
  }

  /**
   * LayoutSettingSwitchviewItemBindingImpl implements this by storing the reference only.
   */
  public abstract void setSwitchModel(@Nullable SettingsItemModel switchModel);

  @Nullable
  public SettingsItemModel getSwitchModel() {
    return mSwitchModel;
  }

  @NonNull
  public static LayoutSettingSwitchviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSettingSwitchviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; root also supplies the layout
    // params.
    return ViewDataBinding.<LayoutSettingSwitchviewItemBinding>inflateInternal(inflater, R.layout.layout_setting_switchview_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSettingSwitchviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSettingSwitchviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the layout params declared on the layout's root view are
    // not applied.
    return ViewDataBinding.<LayoutSettingSwitchviewItemBinding>inflateInternal(inflater, R.layout.layout_setting_switchview_item, null, false, component);
  }

  public static LayoutSettingSwitchviewItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSettingSwitchviewItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Uses the inherited ViewDataBinding.bind with this layout id; the cast expects the binding
    // returned for that layout.
    return (LayoutSettingSwitchviewItemBinding)bind(component, view, R.layout.layout_setting_switchview_item);
  }
}
