/*
 * Holds direct references to the views of the layout_edit_eq_profiles layout: a title, a button
 * container and its cancel, delete and rename buttons. Both inflate overloads inflate the layout
 * without attaching it and then pass the root to bind. bind looks up each child by id and builds
 * the instance, or throws if any one of them is missing. The root view is also the bottomSheet
 * view, so getRoot and bottomSheet return the same ConstraintLayout.
 */
package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltedex.scorpius.R;

public final class LayoutEditEqProfilesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root itself instead of looking up
   * a child for it.
   */
  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final Button renameButton;

  @NonNull
  public final TextView titleTextView;

  private LayoutEditEqProfilesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheet, @NonNull LinearLayout buttonLayout,
      @NonNull Button cancelButton, @NonNull Button deleteButton, @NonNull Button renameButton,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.buttonLayout = buttonLayout;
    this.cancelButton = cancelButton;
    this.deleteButton = deleteButton;
    this.renameButton = renameButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditEqProfilesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the attach branch in the three-argument
    // overload never runs from here and the null parent is never used.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditEqProfilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below. That way inflate returns
    // the layout's own root rather than the parent, and bind needs that root to cast it.
    View root = inflater.inflate(R.layout.layout_edit_eq_profiles, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditEqProfilesBinding bind(@NonNull View rootView) {
    // The root is not checked by id; a view that is not a ConstraintLayout throws
    // ClassCastException here.
    ConstraintLayout bottomSheet = (ConstraintLayout) rootView;

    // id always holds the most recent id looked up, so after a break the message names exactly the
    // view that was not found.
    int id;
    // The lookups run in a fixed order, and the first missing child breaks out before the later
    // ones are tried. For example, if cancelButton is absent, buttonLayout is found, id becomes
    // cancelButton's id, the lookup returns null and the exception names cancelButton.
    missingId: {
      id = R.id.buttonLayout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      Button deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.renameButton;
      Button renameButton = ViewBindings.findChildViewById(rootView, id);
      if (renameButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new LayoutEditEqProfilesBinding((ConstraintLayout) rootView, bottomSheet,
          buttonLayout, cancelButton, deleteButton, renameButton, titleTextView);
    }
    // Turns the numeric id into its resource name, in the form package:id/entry, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
