/*
 * Binds the tooltip window layout with plain view binding. inflate builds the view tree, and bind
 * looks up the required children by id and wraps them, together with the root, in a holder whose
 * fields are final. If a required child is missing, bind reports that child's resource name
 * instead of returning a partial binding.
 */
package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltedex.scorpius.R;

public final class LayoutTooltipWindowBinding implements ViewBinding {
  /**
   * This is the same object as tooltipLayout, because bind casts the root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView tooltipAnchor;

  @NonNull
  public final ConstraintLayout tooltipLayout;

  @NonNull
  public final TextView tooltipText;

  private LayoutTooltipWindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView tooltipAnchor, @NonNull ConstraintLayout tooltipLayout,
      @NonNull TextView tooltipText) {
    this.rootView = rootView;
    this.tooltipAnchor = tooltipAnchor;
    this.tooltipLayout = tooltipLayout;
    this.tooltipText = tooltipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTooltipWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTooltipWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the parent only supplies layout params, then attaches by hand.
    // If attachToParent is true and parent is null, the addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_tooltip_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTooltipWindowBinding bind(@NonNull View rootView) {
    // id holds the view that was looked up last, so a failed lookup can be reported
    int id;
    missingId: {
      id = R.id.tooltip_anchor;
      ImageView tooltipAnchor = ViewBindings.findChildViewById(rootView, id);
      if (tooltipAnchor == null) {
        break missingId;
      }

      // The root is the tooltip layout itself, so a root that is not a ConstraintLayout fails here
      // with ClassCastException.
      ConstraintLayout tooltipLayout = (ConstraintLayout) rootView;

      id = R.id.tooltip_text;
      TextView tooltipText = ViewBindings.findChildViewById(rootView, id);
      if (tooltipText == null) {
        break missingId;
      }

      return new LayoutTooltipWindowBinding((ConstraintLayout) rootView, tooltipAnchor,
          tooltipLayout, tooltipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
