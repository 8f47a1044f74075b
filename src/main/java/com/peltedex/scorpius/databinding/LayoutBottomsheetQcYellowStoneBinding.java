/*
 * Gives typed access to the views of the layout_bottomsheet_qc_yellow_stone layout, including a
 * nested binding for an included layout. The static inflate and bind methods create an instance
 * either by inflating that layout or by wrapping a view that is already inflated. Each overload
 * without a component passes DataBindingUtil.getDefaultComponent() on to a deprecated overload,
 * which does the work. The subclass writes the shared mPlaySyncViewModel field through
 * setPlaySyncViewModel, and getPlaySyncViewModel reads that field back.
 */
package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.common.ui.viewmodel.PlaySyncViewModel;

public abstract class LayoutBottomsheetQcYellowStoneBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomSheetYs;

  @NonNull
  public final ConstraintLayout clBluetooth;

  /**
   * This is a nested binding for the included layout, not a plain view, so the included layout's
   * views are reached through it.
   */
  @NonNull
  public final LayoutPlaysyncQcBinding layoutPlaysync;

  @NonNull
  public final RadioGroup rbQuickControl;

  @NonNull
  public final RadioButton rbUsb1;

  @NonNull
  public final RadioButton rbUsb2;

  /**
   * The concrete subclass stores the view model here, and getPlaySyncViewModel reads it back. It
   * stays null until a view model is set.
   */
  @Bindable
  protected PlaySyncViewModel mPlaySyncViewModel;

  /**
   * The subclass locates the views and passes them in. _localFieldCount tells the base class how
   * many observable slots to track for change callbacks.
   */
  protected LayoutBottomsheetQcYellowStoneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout bottomSheetYs, ConstraintLayout clBluetooth,
      LayoutPlaysyncQcBinding layoutPlaysync, RadioGroup rbQuickControl, RadioButton rbUsb1,
      RadioButton rbUsb2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetYs = bottomSheetYs;
    this.clBluetooth = clBluetooth;
    this.layoutPlaysync = layoutPlaysync;
    this.rbQuickControl = rbQuickControl;
    this.rbUsb1 = rbUsb1;
    this.rbUsb2 = rbUsb2;
  }

  /**
   * This setter is left abstract so the concrete subclass decides how storing the view model
   * affects its dirty state.
   */
  public abstract void setPlaySyncViewModel(@Nullable PlaySyncViewModel playSyncViewModel);

  @Nullable
  public PlaySyncViewModel getPlaySyncViewModel() {
    return mPlaySyncViewModel;
  }

  @NonNull
  public static LayoutBottomsheetQcYellowStoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is resolved here so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_bottomsheet_qc_yellow_stone, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutBottomsheetQcYellowStoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout resource under root, attaching it only when attachToRoot is true, and
    // returns the binding built for the inflated views.
    return ViewDataBinding.<LayoutBottomsheetQcYellowStoneBinding>inflateInternal(inflater, R.layout.layout_bottomsheet_qc_yellow_stone, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBottomsheetQcYellowStoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_bottomsheet_qc_yellow_stone, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutBottomsheetQcYellowStoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so no parent layout params are applied to the
    // root.
    return ViewDataBinding.<LayoutBottomsheetQcYellowStoneBinding>inflateInternal(inflater, R.layout.layout_bottomsheet_qc_yellow_stone, null, false, component);
  }

  public static LayoutBottomsheetQcYellowStoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutBottomsheetQcYellowStoneBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base class looks up the binding for this layout id, and the result is cast to this type.
    return (LayoutBottomsheetQcYellowStoneBinding)bind(component, view, R.layout.layout_bottomsheet_qc_yellow_stone);
  }
}
