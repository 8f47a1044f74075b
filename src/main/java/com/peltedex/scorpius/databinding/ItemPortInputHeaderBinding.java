/*
 * Binds the item_port_input_header layout, whose root is a ConstraintLayout holding one required
 * MaterialTextView, portTitle. inflate creates the view and passes it to bind, which looks up
 * portTitle and throws with the resource name if that child is absent.
 */
package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltedex.scorpius.R;
import com.google.android.material.textview.MaterialTextView;

public final class ItemPortInputHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView portTitle;

  private ItemPortInputHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView portTitle) {
    this.rootView = rootView;
    this.portTitle = portTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPortInputHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPortInputHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and then added by hand; when attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.item_port_input_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPortInputHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view, and that
    // id is named in the exception below.
    missingId: {
      id = R.id.portTitle;
      MaterialTextView portTitle = ViewBindings.findChildViewById(rootView, id);
      if (portTitle == null) {
        break missingId;
      }

      // The cast assumes the root view is a ConstraintLayout, as it is in this layout.
      return new ItemPortInputHeaderBinding((ConstraintLayout) rootView, portTitle);
    }
    // Reports the full resource name of the missing id, which makes a layout whose ids no longer
    // match easy to identify.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
