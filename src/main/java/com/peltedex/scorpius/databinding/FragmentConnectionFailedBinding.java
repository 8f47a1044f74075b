/*
 * Wraps the inflated connection-failed screen, whose root is a ConstraintLayout, and keeps direct
 * references to its two text views, two image views, scan-again button and the included toolbar's
 * own binding. Both inflate overloads build the view tree and pass it to bind. bind looks up every
 * child by id and throws as soon as one is absent, so a constructed instance has all of its fields
 * set.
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

public final class FragmentConnectionFailedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView connFailedDescTV;

  @NonNull
  public final ImageView connFailedIV;

  @NonNull
  public final Button connFailedScanAgainBtn;

  @NonNull
  public final MaterialTextView connFailedTitleTV;

  @NonNull
  public final ImageView headsetImageView;

  /**
   * The included toolbar is held as its own LayoutToolbarBinding rather than as a View, so its
   * children are reached through include.
   */
  @NonNull
  public final LayoutToolbarBinding include;

  private FragmentConnectionFailedBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView connFailedDescTV, @NonNull ImageView connFailedIV,
      @NonNull Button connFailedScanAgainBtn, @NonNull MaterialTextView connFailedTitleTV,
      @NonNull ImageView headsetImageView, @NonNull LayoutToolbarBinding include) {
    this.rootView = rootView;
    this.connFailedDescTV = connFailedDescTV;
    this.connFailedIV = connFailedIV;
    this.connFailedScanAgainBtn = connFailedScanAgainBtn;
    this.connFailedTitleTV = connFailedTitleTV;
    this.headsetImageView = headsetImageView;
    this.include = include;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectionFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the root receives no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectionFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, while the parent still supplies
    // layout params. Attaching is done separately below, so when attachToParent is true the parent
    // must be non-null.
    View root = inflater.inflate(R.layout.fragment_connection_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConnectionFailedBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up. When a lookup fails, the labeled block is
    // left with that id still set, so the exception names the first missing view. For example, if
    // connFailedIV is absent, the message ends with that id's resource name, and the later ids are
    // never checked.
    int id;
    missingId: {
      id = R.id.connFailedDescTV;
      MaterialTextView connFailedDescTV = ViewBindings.findChildViewById(rootView, id);
      if (connFailedDescTV == null) {
        break missingId;
      }

      id = R.id.connFailedIV;
      ImageView connFailedIV = ViewBindings.findChildViewById(rootView, id);
      if (connFailedIV == null) {
        break missingId;
      }

      id = R.id.connFailedScanAgainBtn;
      Button connFailedScanAgainBtn = ViewBindings.findChildViewById(rootView, id);
      if (connFailedScanAgainBtn == null) {
        break missingId;
      }

      id = R.id.connFailedTitleTV;
      MaterialTextView connFailedTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (connFailedTitleTV == null) {
        break missingId;
      }

      id = R.id.headsetImageView;
      ImageView headsetImageView = ViewBindings.findChildViewById(rootView, id);
      if (headsetImageView == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The toolbar view is bound through its own bind, which applies the same required-view
      // checks inside the include.
      LayoutToolbarBinding binding_include = LayoutToolbarBinding.bind(include);

      // The cast assumes the layout root is a ConstraintLayout; a root of any other type throws
      // ClassCastException here.
      return new FragmentConnectionFailedBinding((ConstraintLayout) rootView, connFailedDescTV,
          connFailedIV, connFailedScanAgainBtn, connFailedTitleTV, headsetImageView,
          binding_include);
    }
    // This point is reached only through a break, so id is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
