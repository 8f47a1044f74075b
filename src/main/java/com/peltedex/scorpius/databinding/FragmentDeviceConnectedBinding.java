/*
 * Holds the inflated device-connected screen and gives typed access to its title and description
 * text, next and scan-again buttons, two headset images and the included toolbar's binding.
 * Inflation always ends in bind, which resolves the children in a fixed order and constructs the
 * binding only when all seven are present. Otherwise it throws with the resource name of the first
 * one it could not find.
 */
package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltedex.scorpius.R;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentDeviceConnectedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView connectedScreenDescriptionTV;

  @NonNull
  public final Button connectedScreenNextBtn;

  @NonNull
  public final Button connectedScreenScanAgainBtn;

  @NonNull
  public final MaterialTextView connectedScreenTitleTV;

  @NonNull
  public final ImageView headsetConnectionImageView;

  @NonNull
  public final ImageView headsetImageView;

  /**
   * A nested binding for the include, built by LayoutToolbarBinding.bind during this class's bind.
   */
  @NonNull
  public final LayoutToolbarBinding include;

  private FragmentDeviceConnectedBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView connectedScreenDescriptionTV, @NonNull Button connectedScreenNextBtn,
      @NonNull Button connectedScreenScanAgainBtn, @NonNull MaterialTextView connectedScreenTitleTV,
      @NonNull ImageView headsetConnectionImageView, @NonNull ImageView headsetImageView,
      @NonNull LayoutToolbarBinding include) {
    this.rootView = rootView;
    this.connectedScreenDescriptionTV = connectedScreenDescriptionTV;
    this.connectedScreenNextBtn = connectedScreenNextBtn;
    this.connectedScreenScanAgainBtn = connectedScreenScanAgainBtn;
    this.connectedScreenTitleTV = connectedScreenTitleTV;
    this.headsetConnectionImageView = headsetConnectionImageView;
    this.headsetImageView = headsetImageView;
    this.include = include;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceConnectedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, which leaves the root without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceConnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. A true attachToParent adds the root afterwards,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_device_connected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceConnectedBinding bind(@NonNull View rootView) {
    // Each step stores the next id before searching, so a break out of missingId leaves id
    // pointing at the view that was not found. If, say, connectedScreenNextBtn is missing, the
    // description view was found, the remaining five are skipped, and the error reports
    // connectedScreenNextBtn.
    int id;
    missingId: {
      id = R.id.connectedScreenDescriptionTV;
      MaterialTextView connectedScreenDescriptionTV = ViewBindings.findChildViewById(rootView, id);
      if (connectedScreenDescriptionTV == null) {
        break missingId;
      }

      id = R.id.connectedScreenNextBtn;
      Button connectedScreenNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (connectedScreenNextBtn == null) {
        break missingId;
      }

      id = R.id.connectedScreenScanAgainBtn;
      Button connectedScreenScanAgainBtn = ViewBindings.findChildViewById(rootView, id);
      if (connectedScreenScanAgainBtn == null) {
        break missingId;
      }

      id = R.id.connectedScreenTitleTV;
      MaterialTextView connectedScreenTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (connectedScreenTitleTV == null) {
        break missingId;
      }

      id = R.id.headsetConnectionImageView;
      ImageView headsetConnectionImageView = ViewBindings.findChildViewById(rootView, id);
      if (headsetConnectionImageView == null) {
        break missingId;
      }

      id = R.id.headsetImageView;
      ImageView headsetImageView = ViewBindings.findChildViewById(rootView, id);
      if (headsetImageView == null) {
        break missingId;
      }

      // Only the include's root view is found here; checking the toolbar's own children is left to
      // LayoutToolbarBinding.bind.
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_include = LayoutToolbarBinding.bind(include);

      // rootView is cast to ConstraintLayout, so binding a view whose root has another type fails
      // with ClassCastException.
      return new FragmentDeviceConnectedBinding((ConstraintLayout) rootView,
          connectedScreenDescriptionTV, connectedScreenNextBtn, connectedScreenScanAgainBtn,
          connectedScreenTitleTV, headsetConnectionImageView, headsetImageView, binding_include);
    }
    // The error is raised as a NullPointerException whose message is the prefix concatenated with
    // the full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
