/*
 * Typed view handles for the YC volume quick-control sheet. They cover the SeekBar fields
 * volumeSeekBarYc and sidetoneSeekBarYc, their MaterialTextView companions, a StartPointSeekBar
 * with balanceResYc, and two container layouts, all final fields set once by the protected
 * constructor. The inflate overloads create R.layout.layout_bottomsheet_quick_control_volume_yc
 * through ViewDataBinding.inflateInternal, and the bind overloads attach to an existing view of
 * that layout. Each overload lacking a component forwards with
 * DataBindingUtil.getDefaultComponent(). The Impl subclass maps view ids to slots and passes them
 * in.
 */
package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.peltedex.scorpius.R;
import com.peltedex.scorpius.common.ui.customviews.StartPointSeekBar;

public abstract class LayoutBottomsheetQuickControlVolumeYcBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView balanceResYc;

  /**
   * Typed as StartPointSeekBar rather than SeekBar, so callers get that class's API; the Impl cast
   * on slot 5 requires the layout to use that class.
   */
  @NonNull
  public final StartPointSeekBar customBalanceSeekbarYc;

  @NonNull
  public final LinearLayout layoutSidetone;

  /**
   * Comes from slot 1 as a ConstraintLayout; the root in slot 0 is also a ConstraintLayout but is
   * not exposed here.
   */
  @NonNull
  public final ConstraintLayout layoutVolume;

  @NonNull
  public final MaterialTextView sidetonePercentageYc;

  @NonNull
  public final SeekBar sidetoneSeekBarYc;

  @NonNull
  public final MaterialTextView titleValueVolumeYc;

  @NonNull
  public final MaterialTextView volumePercentageYc;

  @NonNull
  public final SeekBar volumeSeekBarYc;

  /**
   * View parameters follow field order; the Impl subclass passes 0 observable fields.
   */
  protected LayoutBottomsheetQuickControlVolumeYcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView balanceResYc,
      StartPointSeekBar customBalanceSeekbarYc,
      LinearLayout layoutSidetone,
      ConstraintLayout layoutVolume,
      MaterialTextView sidetonePercentageYc,
      SeekBar sidetoneSeekBarYc,
      MaterialTextView titleValueVolumeYc,
      MaterialTextView volumePercentageYc,
      SeekBar volumeSeekBarYc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balanceResYc = balanceResYc;
    this.customBalanceSeekbarYc = customBalanceSeekbarYc;
    this.layoutSidetone = layoutSidetone;
    this.layoutVolume = layoutVolume;
    this.sidetonePercentageYc = sidetonePercentageYc;
    this.sidetoneSeekBarYc = sidetoneSeekBarYc;
    this.titleValueVolumeYc = titleValueVolumeYc;
    this.volumePercentageYc = volumePercentageYc;
    this.volumeSeekBarYc = volumeSeekBarYc;
  }

  @NonNull
  public static LayoutBottomsheetQuickControlVolumeYcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Default component; when attachToRoot is false the parent only provides layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutBottomsheetQuickControlVolumeYcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutBottomsheetQuickControlVolumeYcBinding>inflateInternal(inflater, R.layout.layout_bottomsheet_quick_control_volume_yc, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBottomsheetQuickControlVolumeYcBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutBottomsheetQuickControlVolumeYcBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutBottomsheetQuickControlVolumeYcBinding>inflateInternal(inflater, R.layout.layout_bottomsheet_quick_control_volume_yc, null, false, component);
  }

  public static LayoutBottomsheetQuickControlVolumeYcBinding bind(@NonNull View view) {
    // Binds to a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutBottomsheetQuickControlVolumeYcBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast from the generic ViewDataBinding returned for this layout id.
    return (LayoutBottomsheetQuickControlVolumeYcBinding)bind(component, view, R.layout.layout_bottomsheet_quick_control_volume_yc);
  }

}
