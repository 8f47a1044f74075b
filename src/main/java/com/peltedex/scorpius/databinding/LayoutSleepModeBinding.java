/*
 * Holds the root layout and radio button of a sleep-mode list item, plus one bindable item
 * variable of type SleepModeModel. setItem is abstract. The implementation stores the item and
 * schedules the rebind that copies the item's name onto the radio button. getItem returns the
 * stored field. The static inflate and bind methods pass R.layout.layout_sleep_mode to
 * ViewDataBinding to obtain the instance.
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
import com.peltedex.scorpius.headset.common.devicesetting.model.SleepModeModel;

public abstract class LayoutSleepModeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout itemLayoutHeader;

  /**
   * Receives slot 1 of the implementation's binding array. The implementation writes the item's
   * name as the text of this radio button.
   */
  @NonNull
  public final RadioButton sleepModeRadio;

  /**
   * Written by the implementation's setItem. executeBindings reads its name.
   */
  @Bindable
  protected SleepModeModel mItem;

  protected LayoutSleepModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout itemLayoutHeader, RadioButton sleepModeRadio) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLayoutHeader = itemLayoutHeader;
    this.sleepModeRadio = sleepModeRadio;
  }

  /**
   * A null item is accepted. The next binding pass then passes null text to the radio button.
   */
  public abstract void setItem(@Nullable SleepModeModel item);

  @Nullable
  public SleepModeModel getItem() {
    // Returns the last item set, or null before any setItem call.
    return mItem;
  }

  @NonNull
  public static LayoutSleepModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSleepModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSleepModeBinding>inflateInternal(inflater, R.layout.layout_sleep_mode, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSleepModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSleepModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent, so the caller attaches the returned root view.
    return ViewDataBinding.<LayoutSleepModeBinding>inflateInternal(inflater, R.layout.layout_sleep_mode, null, false, component);
  }

  public static LayoutSleepModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSleepModeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this layout.
    return (LayoutSleepModeBinding)bind(component, view, R.layout.layout_sleep_mode);
  }
}
