/*
 * Typed view holder for fragment_fw_update_availability: a button, three text views, an image and
 * the nested toolbar binding. inflate always inflates detached, attaches to the parent itself when
 * asked, and then calls bind. bind checks each required id in order. For the include, it binds the
 * found view with LayoutToolbarBinding.bind, so the toolbar's own children are checked too. A
 * missing id ends in a NullPointerException naming that id's resource.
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

public final class FragmentFwUpdateAvailabilityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGotIt;

  @NonNull
  public final MaterialTextView fwAvailabilityLink;

  @NonNull
  public final MaterialTextView fwAvailabilitySummary;

  @NonNull
  public final MaterialTextView fwAvailabilityTitle;

  /**
   * Binding of the included toolbar layout rather than a view; its root is the view found under
   * R.id.include.
   */
  @NonNull
  public final LayoutToolbarBinding include;

  @NonNull
  public final ImageView ivGApp;

  private FragmentFwUpdateAvailabilityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnGotIt, @NonNull MaterialTextView fwAvailabilityLink,
      @NonNull MaterialTextView fwAvailabilitySummary, @NonNull MaterialTextView fwAvailabilityTitle,
      @NonNull LayoutToolbarBinding include, @NonNull ImageView ivGApp) {
    this.rootView = rootView;
    this.btnGotIt = btnGotIt;
    this.fwAvailabilityLink = fwAvailabilityLink;
    this.fwAvailabilitySummary = fwAvailabilitySummary;
    this.fwAvailabilityTitle = fwAvailabilityTitle;
    this.include = include;
    this.ivGApp = ivGApp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFwUpdateAvailabilityBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFwUpdateAvailabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since addView is called on it; when
    // given, it also supplies layout params.
    View root = inflater.inflate(R.layout.fragment_fw_update_availability, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFwUpdateAvailabilityBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    missingId: {
      // The order of lookups decides which id is reported when several are missing; btn_got_it is
      // checked first.
      id = R.id.btn_got_it;
      Button btnGotIt = ViewBindings.findChildViewById(rootView, id);
      if (btnGotIt == null) {
        break missingId;
      }

      id = R.id.fw_availability_link;
      MaterialTextView fwAvailabilityLink = ViewBindings.findChildViewById(rootView, id);
      if (fwAvailabilityLink == null) {
        break missingId;
      }

      id = R.id.fw_availability_summary;
      MaterialTextView fwAvailabilitySummary = ViewBindings.findChildViewById(rootView, id);
      if (fwAvailabilitySummary == null) {
        break missingId;
      }

      id = R.id.fw_availability_title;
      MaterialTextView fwAvailabilityTitle = ViewBindings.findChildViewById(rootView, id);
      if (fwAvailabilityTitle == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The nested bind can throw its own missing-view error, which names an id inside the toolbar
      // layout instead of one of this layout's ids.
      LayoutToolbarBinding binding_include = LayoutToolbarBinding.bind(include);

      id = R.id.iv_g_app;
      ImageView ivGApp = ViewBindings.findChildViewById(rootView, id);
      if (ivGApp == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so any other root type fails here with a
      // ClassCastException.
      return new FragmentFwUpdateAvailabilityBinding((ConstraintLayout) rootView, btnGotIt,
          fwAvailabilityLink, fwAvailabilitySummary, fwAvailabilityTitle, binding_include, ivGApp);
    }
    // id holds the id whose lookup failed, because each break directly follows its own assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
