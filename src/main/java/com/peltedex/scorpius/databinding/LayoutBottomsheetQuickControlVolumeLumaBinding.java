/*
 * Gives typed access to the two views of the luma volume quick-control sheet, a MaterialTextView
 * and a SeekBar, held in final fields set by the protected constructor. The inflate overloads
 * build R.layout.layout_bottomsheet_quick_control_volume_luma through
 * ViewDataBinding.inflateInternal. The bind overloads wrap an already inflated view. Overloads
 * without a component forward with DataBindingUtil.getDefaultComponent().
 * LayoutBottomsheetQuickControlVolumeLumaBindingImpl is the subclass that supplies the views.
 */
package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.peltedex.scorpius.R;

public abstract class LayoutBottomsheetQuickControlVolumeLumaBinding extends ViewDataBinding {
  /**
   * The Impl subclass fills this from slot 2, while the seek bar below comes from slot 1.
   */
  @NonNull
  public final MaterialTextView sidetonePercentageLuma;

  @NonNull
  public final SeekBar sidetoneSeekBarLuma;

  /**
   * The Impl subclass passes 0 for _localFieldCount because it tracks no observable fields.
   */
  protected LayoutBottomsheetQuickControlVolumeLumaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView sidetonePercentageLuma,
      SeekBar sidetoneSeekBarLuma) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sidetonePercentageLuma = sidetonePercentageLuma;
    this.sidetoneSeekBarLuma = sidetoneSeekBarLuma;
  }

  @NonNull
  public static LayoutBottomsheetQuickControlVolumeLumaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; with attachToRoot false the parent only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutBottomsheetQuickControlVolumeLumaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutBottomsheetQuickControlVolumeLumaBinding>inflateInternal(inflater, R.layout.layout_bottomsheet_quick_control_volume_luma, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBottomsheetQuickControlVolumeLumaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutBottomsheetQuickControlVolumeLumaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutBottomsheetQuickControlVolumeLumaBinding>inflateInternal(inflater, R.layout.layout_bottomsheet_quick_control_volume_luma, null, false, component);
  }

  public static LayoutBottomsheetQuickControlVolumeLumaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutBottomsheetQuickControlVolumeLumaBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast needed because the base bind returns the generic ViewDataBinding for the layout id.
    return (LayoutBottomsheetQuickControlVolumeLumaBinding)bind(component, view, R.layout.layout_bottomsheet_quick_control_volume_luma);
  }

}
