/*
 * Declares typed handles for the views of the fragment_my_device layout, and static ways to get
 * them by inflating a new view tree or binding an existing one. Each entry point without a
 * component argument fills in DataBindingUtil's default component and delegates to its deprecated
 * overload. That overload passes the layout id to the data binding library, which returns a
 * subclass such as FragmentMyDeviceBindingImpl that fills these fields through the protected
 * constructor. The fields are final, so each refers to the same view for the life of the binding.
 */
package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.peltedex.scorpius.R;
import com.google.android.material.navigation.NavigationView;

@SuppressWarnings({"unchecked","deprecation"})
public abstract class FragmentMyDeviceBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView dbDeviceListRV;

  @NonNull
  public final DrawerLayout drawerLayout;

  // myDeviceView is the binding of a layout included in this one, not a plain view, so its own
  // views are reached through it.
  @NonNull
  public final DrawerLayoutBinding myDeviceView;

  @NonNull
  public final NavigationView nv;

  @NonNull
  public final CoordinatorLayout rootview;

  // The views arrive already located by the subclass; _localFieldCount is the number of observable
  // slots the base class reserves for change tracking.
  protected FragmentMyDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView dbDeviceListRV, DrawerLayout drawerLayout, DrawerLayoutBinding myDeviceView,
      NavigationView nv, CoordinatorLayout rootview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dbDeviceListRV = dbDeviceListRV;
    this.drawerLayout = drawerLayout;
    this.myDeviceView = myDeviceView;
    this.nv = nv;
    this.rootview = rootview;
  }

  @NonNull
  public static FragmentMyDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so the result matches the overload below called with
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentMyDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params and, only when attachToRoot is true, receives the new view; the
    // generic call types the library's result as this class.
    return ViewDataBinding.<FragmentMyDeviceBinding>inflateInternal(inflater, R.layout.fragment_my_device, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the inflate above, but with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentMyDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the tree is created detached and without parent layout
    // params, and the caller adds getRoot() to a container itself.
    return ViewDataBinding.<FragmentMyDeviceBinding>inflateInternal(inflater, R.layout.fragment_my_device, null, false, component);
  }

  @NonNull
  public static FragmentMyDeviceBinding bind(@NonNull View view) {
    // Binds a view tree that already exists instead of inflating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentMyDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of a fragment_my_device tree; the layout id tells the library which
    // binding to build for it.
    return (FragmentMyDeviceBinding)bind(component, view, R.layout.fragment_my_device);
  }
}
