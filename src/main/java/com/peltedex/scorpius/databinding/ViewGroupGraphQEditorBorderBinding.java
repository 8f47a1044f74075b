/*
 * Binds view_group_graph_q_editor_border, a ConstraintLayout root holding a GraphQEditorDotView
 * and an AppCompatImageView held as verticalLine. bind checks dot_view first and vertical_line
 * second and throws on the first one that is absent. Only a tree containing both views yields an
 * instance, whether it came through inflate or was passed in directly.
 */
package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.common.ui.customviews.advGraph.ui.GraphQEditorDotView;

public final class ViewGroupGraphQEditorBorderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GraphQEditorDotView dotView;

  @NonNull
  public final AppCompatImageView verticalLine;

  /**
   * The views arrive already checked for null by bind, so no check is repeated here.
   */
  private ViewGroupGraphQEditorBorderBinding(@NonNull ConstraintLayout rootView,
      @NonNull GraphQEditorDotView dotView, @NonNull AppCompatImageView verticalLine) {
    this.rootView = rootView;
    this.dotView = dotView;
    this.verticalLine = verticalLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGroupGraphQEditorBorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGroupGraphQEditorBorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done separately, so the returned
    // binding always wraps the layout root.
    View root = inflater.inflate(R.layout.view_group_graph_q_editor_border, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGroupGraphQEditorBorderBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A missing dot_view stops the search before vertical_line is tried, so fixing one reported ID
    // can reveal another on the next run.
    missingId: {
      id = R.id.dot_view;
      GraphQEditorDotView dotView = ViewBindings.findChildViewById(rootView, id);
      if (dotView == null) {
        break missingId;
      }

      id = R.id.vertical_line;
      AppCompatImageView verticalLine = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine == null) {
        break missingId;
      }

      // The root is cast last, so a root of the wrong type with both children present throws
      // ClassCastException.
      return new ViewGroupGraphQEditorBorderBinding((ConstraintLayout) rootView, dotView,
          verticalLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
