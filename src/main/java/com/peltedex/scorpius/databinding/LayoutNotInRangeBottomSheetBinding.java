/*
 * Holds direct references to the views of a bottom sheet layout: a constraint layout root with a
 * title, a description and a button. inflate creates the view tree and hands it to bind. bind
 * looks up each child by ID and fails at once, naming the missing resource, if any child is
 * absent.
 */
package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltedex.scorpius.R;

public final class LayoutNotInRangeBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final TextView descTextView;

  @NonNull
  public final Button selectDiffDeviceBtn;

  @NonNull
  public final TextView titleTextView;

  private LayoutNotInRangeBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheet, @NonNull TextView descTextView,
      @NonNull Button selectDiffDeviceBtn, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.descTextView = descTextView;
    this.selectDiffDeviceBtn = selectDiffDeviceBtn;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotInRangeBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotInRangeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached. When attachToParent is true the view is added afterwards, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_not_in_range_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotInRangeBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID before searching, so breaking out of this block leaves id naming
    // the first view that was not found.
    missingId: {
      // This cast throws ClassCastException if the given root is not a ConstraintLayout.
      ConstraintLayout bottomSheet = (ConstraintLayout) rootView;

      id = R.id.descTextView;
      TextView descTextView = ViewBindings.findChildViewById(rootView, id);
      if (descTextView == null) {
        break missingId;
      }

      id = R.id.selectDiffDeviceBtn;
      Button selectDiffDeviceBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectDiffDeviceBtn == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new LayoutNotInRangeBottomSheetBinding((ConstraintLayout) rootView, bottomSheet,
          descTextView, selectDiffDeviceBtn, titleTextView);
    }
    // Turns the numeric ID into its resource name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
