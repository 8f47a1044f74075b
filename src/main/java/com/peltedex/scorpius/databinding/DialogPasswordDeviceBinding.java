/*
 * Gives typed access to the views of the dialog_password_device layout. inflate builds the view
 * tree from that layout and hands its root to bind. bind looks up the two buttons, the edit text
 * and the title text by ID and wraps them, together with the root, in one immutable instance. A
 * missing ID ends in a NullPointerException that names the resource, and a root that is not a
 * ConstraintLayout fails the cast.
 */
package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltedex.scorpius.R;

public final class DialogPasswordDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button enterButton;

  @NonNull
  public final EditText nameDeviceEditText;

  @NonNull
  public final TextView titleTextView;

  private DialogPasswordDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cancelButton, @NonNull Button enterButton,
      @NonNull EditText nameDeviceEditText, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.enterButton = enterButton;
    this.nameDeviceEditText = nameDeviceEditText;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPasswordDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so no parent layout params are applied to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPasswordDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout's own root rather than the
    // parent, which is what bind needs. The root is then added by hand, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_password_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPasswordDeviceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup breaks out of this labelled block to one shared error path. id still holds the
    // ID tried last, so the message names the first view that was not found.
    missingId: {
      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.enterButton;
      Button enterButton = ViewBindings.findChildViewById(rootView, id);
      if (enterButton == null) {
        break missingId;
      }

      id = R.id.nameDeviceEditText;
      EditText nameDeviceEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameDeviceEditText == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast requires the layout's root view to be a ConstraintLayout, otherwise a
      // ClassCastException is thrown.
      return new DialogPasswordDeviceBinding((ConstraintLayout) rootView, cancelButton,
          enterButton, nameDeviceEditText, titleTextView);
    }
    // getResourceName gives the full package:type/entry name of the ID for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
