/*
 * Exposes the views and variable of the application settings layout: a RecyclerView reference and
 * a nullable view model that subclasses store through setApplicationViewModel. Every inflate and
 * bind overload funnels into ViewDataBinding with R.layout.activity_application_settings, so
 * callers get a concrete subclass instance without naming it. Overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent() and delegate to the deprecated variants.
 */
package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.viewmodel.ApplicationSettingsActivityViewModel;

public abstract class ActivityApplicationSettingsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView applicationRecyclerView;

  /**
   * Holds the view model last passed to setApplicationViewModel; it is null until then, and the
   * getter returns it unchanged.
   */
  @Bindable
  protected ApplicationSettingsActivityViewModel mApplicationViewModel;

  protected ActivityApplicationSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView applicationRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applicationRecyclerView = applicationRecyclerView;
  }

  /**
   * Implementations must store the value in mApplicationViewModel and schedule a rebind, since the
   * getter and the binding pass read that field.
   */
  public abstract void setApplicationViewModel(
      @Nullable ApplicationSettingsActivityViewModel applicationViewModel);

  @Nullable
  public ApplicationSettingsActivityViewModel getApplicationViewModel() {
    return mApplicationViewModel;
  }

  @NonNull
  public static ActivityApplicationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityApplicationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot arguments follow LayoutInflater rules: with attachToRoot false,
    // root only supplies layout parameters.
    return ViewDataBinding.<ActivityApplicationSettingsBinding>inflateInternal(inflater, R.layout.activity_application_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityApplicationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityApplicationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a hierarchy itself.
    return ViewDataBinding.<ActivityApplicationSettingsBinding>inflateInternal(inflater, R.layout.activity_application_settings, null, false, component);
  }

  public static ActivityApplicationSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityApplicationSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_application_settings, whose
    // layout id is passed to the base bind call.
    return (ActivityApplicationSettingsBinding)bind(component, view, R.layout.activity_application_settings);
  }
}
