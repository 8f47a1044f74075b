/*
 * Declares the data-binding contract for a settings row with a seek bar: eight view fields from
 * the layout and one bindable settings model. The model setter is abstract and left to a generated
 * subclass, while the getter reads the protected field. All inflate overloads end in
 * ViewDataBinding.inflateInternal with the seek-bar row layout, and bind overloads end in the
 * library bind. Those without a component argument supply DataBindingUtil's default component.
 */
package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.model.SettingsItemModel;

public abstract class LayoutSettingSeekbarItemBinding extends ViewDataBinding {
  @NonNull
  public final SeekBar brightnessSeekBar;

  @NonNull
  public final TextView descTextView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final LinearLayout seekBarLayout;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView titleTextView;

  /**
   * Holds the last model the subclass setter stored, or null before one is set; getSeekModel
   * returns it as is.
   */
  @Bindable
  protected SettingsItemModel mSeekModel;

  /**
   * Arguments are stored in the final fields once, so the subclass must pass views already
   * resolved from the layout. _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected LayoutSettingSeekbarItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SeekBar brightnessSeekBar, TextView descTextView, View dividerView,
      ImageView iconImageView, LinearLayout itemLayout, LinearLayout seekBarLayout,
      LinearLayout titleLayout, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brightnessSeekBar = brightnessSeekBar;
    this.descTextView = descTextView;
    this.dividerView = dividerView;
    this.iconImageView = iconImageView;
    this.itemLayout = itemLayout;
    this.seekBarLayout = seekBarLayout;
    this.titleLayout = titleLayout;
    this.titleTextView = titleTextView;
  }

  public abstract void setSeekModel(@Nullable SettingsItemModel seekModel);

  @Nullable
  public SettingsItemModel getSeekModel() {
    return mSeekModel;
  }

  @NonNull
  public static LayoutSettingSeekbarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default component, so most callers need no
    // component of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSettingSeekbarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSettingSeekbarItemBinding>inflateInternal(inflater, R.layout.layout_setting_seekbar_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSettingSeekbarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSettingSeekbarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the row gets no layout params from a container and is not
    // attached.
    return ViewDataBinding.<LayoutSettingSeekbarItemBinding>inflateInternal(inflater, R.layout.layout_setting_seekbar_item, null, false, component);
  }

  public static LayoutSettingSeekbarItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSettingSeekbarItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library result is cast to this row type.
    return (LayoutSettingSeekbarItemBinding)bind(component, view, R.layout.layout_setting_seekbar_item);
  }
}
