/*
 * Holds direct references to the views of the device-selection layout, with no data binding or
 * dirty tracking. inflate creates the layout and bind looks up each required view by id, passing
 * them all to the private constructor. Every lookup must succeed: the first id not found ends the
 * search and is reported by name in a NullPointerException. The root must be a CoordinatorLayout
 * and is kept twice, as rootView for getRoot and as the public layoutParent field.
 */
package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.peltedex.scorpius.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivitySelectDeviceBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView addNewDeviceLink;

  @NonNull
  public final RecyclerView bluetoothDeviceRecyclerView;

  @NonNull
  public final ViewPager deviceViewpager;

  @NonNull
  public final LinearLayout layouBluetoothList;

  @NonNull
  public final CoordinatorLayout layoutParent;

  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final ImageView previousButton;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final com.google.android.material.tabs.TabLayout viewPagerIndicator;

  private ActivitySelectDeviceBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView addNewDeviceLink, @NonNull RecyclerView bluetoothDeviceRecyclerView,
      @NonNull ViewPager deviceViewpager, @NonNull LinearLayout layouBluetoothList,
      @NonNull CoordinatorLayout layoutParent, @NonNull ImageView nextButton,
      @NonNull ImageView previousButton, @NonNull TextView titleTextView,
      @NonNull com.google.android.material.tabs.TabLayout viewPagerIndicator) {
    this.rootView = rootView;
    this.addNewDeviceLink = addNewDeviceLink;
    this.bluetoothDeviceRecyclerView = bluetoothDeviceRecyclerView;
    this.deviceViewpager = deviceViewpager;
    this.layouBluetoothList = layouBluetoothList;
    this.layoutParent = layoutParent;
    this.nextButton = nextButton;
    this.previousButton = previousButton;
    this.titleTextView = titleTextView;
    this.viewPagerIndicator = viewPagerIndicator;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root stays detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view afterwards, so bind always receives the
    // layout's own root rather than the parent. Passing attachToParent true therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_select_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectDeviceBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the id of the failed lookup is still known after the
    // break.
    int id;
    // Each failed lookup breaks out of this labelled block, which skips the constructor call and
    // falls through to the error below.
    missingId: {
      id = R.id.add_new_device_link;
      TextView addNewDeviceLink = rootView.findViewById(id);
      if (addNewDeviceLink == null) {
        break missingId;
      }

      id = R.id.bluetoothDeviceRecyclerView;
      RecyclerView bluetoothDeviceRecyclerView = rootView.findViewById(id);
      if (bluetoothDeviceRecyclerView == null) {
        break missingId;
      }

      id = R.id.deviceViewpager;
      ViewPager deviceViewpager = rootView.findViewById(id);
      if (deviceViewpager == null) {
        break missingId;
      }

      id = R.id.layouBluetoothList;
      LinearLayout layouBluetoothList = rootView.findViewById(id);
      if (layouBluetoothList == null) {
        break missingId;
      }

      // layoutParent is the root itself, so it needs no lookup and is never reported missing; the
      // cast throws ClassCastException if the root is not a CoordinatorLayout.
      CoordinatorLayout layoutParent = (CoordinatorLayout) rootView;

      id = R.id.nextButton;
      ImageView nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.previousButton;
      ImageView previousButton = rootView.findViewById(id);
      if (previousButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.viewPagerIndicator;
      TabLayout viewPagerIndicator = rootView.findViewById(id);
      if (viewPagerIndicator == null) {
        break missingId;
      }

      // Reached only after all eight lookups have returned non-null views.
      return new ActivitySelectDeviceBinding((CoordinatorLayout) rootView, addNewDeviceLink,
          bluetoothDeviceRecyclerView, deviceViewpager, layouBluetoothList, layoutParent,
          nextButton, previousButton, titleTextView, viewPagerIndicator);
    }
    // getResourceName turns the numeric id into its package:type/entry form; for the RecyclerView,
    // for example, the name ends in id/bluetoothDeviceRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
