/*
 * Binds the view_group_graph_q_editor layout, a RelativeLayout root holding two
 * GraphQEditorBorderViewGroup children, borderLeft and borderRight, and a
 * GraphQEditorHorizontalLineView. inflate builds the tree and defers to bind. bind resolves the
 * three children in the order left border, right border, lines, and builds the instance only when
 * all three are found.
 */
package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.common.ui.customviews.advGraph.ui.GraphQEditorBorderViewGroup;
import com.peltedex.scorpius.common.ui.customviews.advGraph.ui.GraphQEditorHorizontalLineView;

public final class ViewGroupGraphQEditorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GraphQEditorBorderViewGroup borderLeft;

  @NonNull
  public final GraphQEditorBorderViewGroup borderRight;

  @NonNull
  public final GraphQEditorHorizontalLineView graphQHorizontalLines;

  /**
   * borderLeft and borderRight share a type, so swapping these two arguments would compile and
   * bind each field to the other side's view.
   */
  private ViewGroupGraphQEditorBinding(@NonNull RelativeLayout rootView,
      @NonNull GraphQEditorBorderViewGroup borderLeft,
      @NonNull GraphQEditorBorderViewGroup borderRight,
      @NonNull GraphQEditorHorizontalLineView graphQHorizontalLines) {
    this.rootView = rootView;
    this.borderLeft = borderLeft;
    this.borderRight = borderRight;
    this.graphQHorizontalLines = graphQHorizontalLines;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGroupGraphQEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGroupGraphQEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always receives the layout root. A true flag with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.view_group_graph_q_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGroupGraphQEditorBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // If border_left is missing, neither border_right nor graph_q_horizontal_lines is looked up,
    // and the message names only border_left.
    missingId: {
      id = R.id.border_left;
      GraphQEditorBorderViewGroup borderLeft = ViewBindings.findChildViewById(rootView, id);
      if (borderLeft == null) {
        break missingId;
      }

      id = R.id.border_right;
      GraphQEditorBorderViewGroup borderRight = ViewBindings.findChildViewById(rootView, id);
      if (borderRight == null) {
        break missingId;
      }

      id = R.id.graph_q_horizontal_lines;
      GraphQEditorHorizontalLineView graphQHorizontalLines = ViewBindings.findChildViewById(rootView, id);
      if (graphQHorizontalLines == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException, and only
      // after all three lookups have passed.
      return new ViewGroupGraphQEditorBinding((RelativeLayout) rootView, borderLeft, borderRight,
          graphQHorizontalLines);
    }
    // The failure is reported as NullPointerException even though nothing was dereferenced, so
    // code that catches other exception types will not see it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
