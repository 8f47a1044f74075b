/*
 * Declares the public view fields of one fragment layout and the static factories that produce
 * them. The inflate overloads inflate R.layout.fragment_ro_routing_preset through
 * ViewDataBinding.inflateInternal, and bind wraps a view already inflated from it. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() to the deprecated ones,
 * which do the work. A subclass fills the final fields once, in constructor order.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.peltedex.scorpius.R;
import com.peltedex.scorpius.common.ui.customviews.LoaderView;

/**
 * Each field is set once by the subclass constructor and, being final, never reassigned, so
 * callers can keep references to these views for the life of the binding.
 */
public abstract class FragmentRoRoutingPresetBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgArrowDownHome;

  @NonNull
  public final ImageView imgArrowUpHome;

  @NonNull
  public final MaterialTextView lblSave;

  @NonNull
  public final LoaderView progressBar;

  @NonNull
  public final ConstraintLayout routingPresetLayout;

  @NonNull
  public final RecyclerView rvRoutingPreset;

  @NonNull
  public final MaterialTextView txtActivePresetName;

  protected FragmentRoRoutingPresetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgArrowDownHome,
      ImageView imgArrowUpHome,
      MaterialTextView lblSave,
      LoaderView progressBar,
      ConstraintLayout routingPresetLayout,
      RecyclerView rvRoutingPreset,
      MaterialTextView txtActivePresetName) {
    // _localFieldCount tells the base class how many observed fields to track; the subclass shown
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgArrowDownHome = imgArrowDownHome;
    this.imgArrowUpHome = imgArrowUpHome;
    this.lblSave = lblSave;
    this.progressBar = progressBar;
    this.routingPresetLayout = routingPresetLayout;
    this.rvRoutingPreset = rvRoutingPreset;
    this.txtActivePresetName = txtActivePresetName;
  }

  @NonNull
  public static FragmentRoRoutingPresetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is null unless one was set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentRoRoutingPresetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout parameters; with true the inflated
    // view is also added to it.
    return ViewDataBinding.<FragmentRoRoutingPresetBinding>inflateInternal(inflater, R.layout.fragment_ro_routing_preset, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRoRoutingPresetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentRoRoutingPresetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the root view gets no parent layout parameters and is not
    // attached anywhere.
    return ViewDataBinding.<FragmentRoRoutingPresetBinding>inflateInternal(inflater, R.layout.fragment_ro_routing_preset, null, false, component);
  }

  public static FragmentRoRoutingPresetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentRoRoutingPresetBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was inflated from fragment_ro_routing_preset and casts the result to this
    // binding type.
    return (FragmentRoRoutingPresetBinding)bind(component, view, R.layout.fragment_ro_routing_preset);
  }

}
