/*
 * Declares the bound views of the sleep mode fragment layout and the static factories that either
 * inflate it or attach to a view that is already inflated. A subclass constructor fills the fields
 * once. The factories pass the layout id to ViewDataBinding, which creates the matching binding,
 * and the result is cast to this type.
 */
package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peltedex.scorpius.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentSleepModeBinding extends ViewDataBinding {
  /**
   * Holds the binding of the included toolbar layout rather than a plain view, so it carries its
   * own pending bindings and lifecycle owner.
   */
  @NonNull
  public final LayoutToolbarBinding astroToolbar;

  @NonNull
  public final RecyclerView rvSleepMode;

  @NonNull
  public final MaterialTextView tvTitleSleepMode;

  @NonNull
  public final MaterialTextView tvTitleSleepModeDescription;

  /**
   * _localFieldCount tells the base class how many observed fields the subclass tracks. Views are
   * passed in parameter order, not layout order.
   */
  protected FragmentSleepModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutToolbarBinding astroToolbar, RecyclerView rvSleepMode,
      MaterialTextView tvTitleSleepMode, MaterialTextView tvTitleSleepModeDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.astroToolbar = astroToolbar;
    this.rvSleepMode = rvSleepMode;
    this.tvTitleSleepMode = tvTitleSleepMode;
    this.tvTitleSleepModeDescription = tvTitleSleepModeDescription;
  }

  @NonNull
  public static FragmentSleepModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default DataBindingComponent registered with DataBindingUtil, which is null when
    // none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSleepModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSleepModeBinding>inflateInternal(inflater, R.layout.fragment_sleep_mode, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSleepModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSleepModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return ViewDataBinding.<FragmentSleepModeBinding>inflateInternal(inflater, R.layout.fragment_sleep_mode, null, false, component);
  }

  public static FragmentSleepModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSleepModeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from fragment_sleep_mode. The base bind looks up the binding
    // by that layout id before the cast.
    return (FragmentSleepModeBinding)bind(component, view, R.layout.fragment_sleep_mode);
  }
}
