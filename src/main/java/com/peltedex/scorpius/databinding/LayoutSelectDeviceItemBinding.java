/*
 * Wraps an inflated device-selection row whose root is itself a LinearLayout, exposing its image,
 * text and plain view children as final fields. Both inflate overloads hand the new view to bind.
 * bind looks up each child by id in a fixed order and builds the binding only when all are found;
 * otherwise it throws, naming the first missing id. No state is kept beyond the view references,
 * so one binding belongs to one inflated row.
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
import androidx.viewbinding.ViewBinding;

import com.peltedex.scorpius.R;

public final class LayoutSelectDeviceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView connectImageView;

  @NonNull
  public final TextView deviceNameTextView;

  @NonNull
  public final ImageView deviceTypeImageView;

  @NonNull
  public final View indicatorRedView;

  @NonNull
  public final View line;

  /**
   * Refers to the same object as rootView, so getRoot and this field are two names for the row's
   * root.
   */
  @NonNull
  public final LinearLayout listItem;

  @NonNull
  public final TextView statusTextView;

  private LayoutSelectDeviceItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView connectImageView, @NonNull TextView deviceNameTextView,
      @NonNull ImageView deviceTypeImageView, @NonNull View indicatorRedView, @NonNull View line,
      @NonNull LinearLayout listItem, @NonNull TextView statusTextView) {
    this.rootView = rootView;
    this.connectImageView = connectImageView;
    this.deviceNameTextView = deviceNameTextView;
    this.deviceTypeImageView = deviceTypeImageView;
    this.indicatorRedView = indicatorRedView;
    this.line = line;
    this.listItem = listItem;
    this.statusTextView = statusTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params for
    // it, and attaching is then done by hand. attachToParent true with a null parent fails with a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_select_device_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectDeviceItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks run in field order, so if both connectImageView and statusTextView are absent, the
      // exception names connectImageView.
      id = R.id.connectImageView;
      ImageView connectImageView = rootView.findViewById(id);
      if (connectImageView == null) {
        break missingId;
      }

      id = R.id.deviceNameTextView;
      TextView deviceNameTextView = rootView.findViewById(id);
      if (deviceNameTextView == null) {
        break missingId;
      }

      id = R.id.deviceTypeImageView;
      ImageView deviceTypeImageView = rootView.findViewById(id);
      if (deviceTypeImageView == null) {
        break missingId;
      }

      id = R.id.indicatorRedView;
      View indicatorRedView = rootView.findViewById(id);
      if (indicatorRedView == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      // The root is taken as the list item without a lookup, so it needs no null check. A root
      // that is not a LinearLayout fails here with ClassCastException before statusTextView is
      // checked.
      LinearLayout listItem = (LinearLayout) rootView;

      id = R.id.statusTextView;
      TextView statusTextView = rootView.findViewById(id);
      if (statusTextView == null) {
        break missingId;
      }

      return new LayoutSelectDeviceItemBinding((LinearLayout) rootView, connectImageView,
          deviceNameTextView, deviceTypeImageView, indicatorRedView, line, listItem, statusTextView);
    }
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
