/*
 * Binds the children of the view_static_group_graph layout to typed, final fields so callers can
 * reach them without repeated lookups. Each inflate overload loads the layout and hands its root
 * to bind, which finds every required child by id and builds the binding only when all of them are
 * present. The root must be a RelativeLayout, because bind casts it. If any child is missing, bind
 * throws a NullPointerException naming the first id it could not find.
 */
package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.common.ui.customviews.advGraph.ui.GraphDotView;
import com.peltedex.scorpius.common.ui.customviews.advGraph.ui.GraphLineView;
import com.peltedex.scorpius.common.ui.customviews.advGraph.ui.GraphQEditorViewGroup;
import com.peltedex.scorpius.common.ui.customviews.advGraph.ui.GraphView;
import com.google.android.material.textview.MaterialTextView;

public final class ViewStaticGroupGraphBinding implements ViewBinding {
  /**
   * The inflated layout root itself, returned by getRoot; unlike the public fields, it is not
   * looked up by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView debugTextView;

  /**
   * The ten dot fields map to the ids dot_1 through dot_10; the field names drop the underscore.
   */
  @NonNull
  public final GraphDotView dot1;

  @NonNull
  public final GraphDotView dot10;

  @NonNull
  public final GraphDotView dot2;

  @NonNull
  public final GraphDotView dot3;

  @NonNull
  public final GraphDotView dot4;

  @NonNull
  public final GraphDotView dot5;

  @NonNull
  public final GraphDotView dot6;

  @NonNull
  public final GraphDotView dot7;

  @NonNull
  public final GraphDotView dot8;

  @NonNull
  public final GraphDotView dot9;

  @NonNull
  public final MaterialTextView frequency;

  @NonNull
  public final MaterialTextView gain;

  @NonNull
  public final LinearLayout gainAndFrequency;

  @NonNull
  public final GraphLineView graphLine;

  @NonNull
  public final GraphQEditorViewGroup graphQEditor;

  @NonNull
  public final GraphView graphView;

  /**
   * A RelativeLayout child found by the id view_group_layout, which is a different view from the
   * root that getRoot returns.
   */
  @NonNull
  public final RelativeLayout viewGroupLayout;

  /**
   * The dot parameters run in name order, so dot10 sits between dot1 and dot2, and bind passes
   * them in the same order. All ten share one type, so if the two orders drifted apart the
   * compiler would not notice and views would be silently swapped.
   */
  private ViewStaticGroupGraphBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView debugTextView, @NonNull GraphDotView dot1, @NonNull GraphDotView dot10,
      @NonNull GraphDotView dot2, @NonNull GraphDotView dot3, @NonNull GraphDotView dot4,
      @NonNull GraphDotView dot5, @NonNull GraphDotView dot6, @NonNull GraphDotView dot7,
      @NonNull GraphDotView dot8, @NonNull GraphDotView dot9, @NonNull MaterialTextView frequency,
      @NonNull MaterialTextView gain, @NonNull LinearLayout gainAndFrequency,
      @NonNull GraphLineView graphLine, @NonNull GraphQEditorViewGroup graphQEditor,
      @NonNull GraphView graphView, @NonNull RelativeLayout viewGroupLayout) {
    this.rootView = rootView;
    this.debugTextView = debugTextView;
    this.dot1 = dot1;
    this.dot10 = dot10;
    this.dot2 = dot2;
    this.dot3 = dot3;
    this.dot4 = dot4;
    this.dot5 = dot5;
    this.dot6 = dot6;
    this.dot7 = dot7;
    this.dot8 = dot8;
    this.dot9 = dot9;
    this.frequency = frequency;
    this.gain = gain;
    this.gainAndFrequency = gainAndFrequency;
    this.graphLine = graphLine;
    this.graphQEditor = graphQEditor;
    this.graphView = graphView;
    this.viewGroupLayout = viewGroupLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStaticGroupGraphBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root is built without layout params from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStaticGroupGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand afterwards, so root is
    // the layout's own root rather than the parent, which bind needs. Passing attachToParent as
    // true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.view_static_group_graph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStaticGroupGraphBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Every failed lookup breaks out of this labeled block, and success returns from inside it, so
    // the code after the block runs only when a child is missing, with id still holding the
    // failing lookup.
    missingId: {
      id = R.id.debugTextView;
      // Lookups run in a fixed order and stop at the first null, so only one missing id is
      // reported; for example, if both gain and graph_line were absent, the message would name
      // gain.
      TextView debugTextView = ViewBindings.findChildViewById(rootView, id);
      if (debugTextView == null) {
        break missingId;
      }

      id = R.id.dot_1;
      GraphDotView dot1 = ViewBindings.findChildViewById(rootView, id);
      if (dot1 == null) {
        break missingId;
      }

      id = R.id.dot_10;
      GraphDotView dot10 = ViewBindings.findChildViewById(rootView, id);
      if (dot10 == null) {
        break missingId;
      }

      id = R.id.dot_2;
      GraphDotView dot2 = ViewBindings.findChildViewById(rootView, id);
      if (dot2 == null) {
        break missingId;
      }

      id = R.id.dot_3;
      GraphDotView dot3 = ViewBindings.findChildViewById(rootView, id);
      if (dot3 == null) {
        break missingId;
      }

      id = R.id.dot_4;
      GraphDotView dot4 = ViewBindings.findChildViewById(rootView, id);
      if (dot4 == null) {
        break missingId;
      }

      id = R.id.dot_5;
      GraphDotView dot5 = ViewBindings.findChildViewById(rootView, id);
      if (dot5 == null) {
        break missingId;
      }

      id = R.id.dot_6;
      GraphDotView dot6 = ViewBindings.findChildViewById(rootView, id);
      if (dot6 == null) {
        break missingId;
      }

      id = R.id.dot_7;
      GraphDotView dot7 = ViewBindings.findChildViewById(rootView, id);
      if (dot7 == null) {
        break missingId;
      }

      id = R.id.dot_8;
      GraphDotView dot8 = ViewBindings.findChildViewById(rootView, id);
      if (dot8 == null) {
        break missingId;
      }

      id = R.id.dot_9;
      GraphDotView dot9 = ViewBindings.findChildViewById(rootView, id);
      if (dot9 == null) {
        break missingId;
      }

      id = R.id.frequency;
      MaterialTextView frequency = ViewBindings.findChildViewById(rootView, id);
      if (frequency == null) {
        break missingId;
      }

      id = R.id.gain;
      MaterialTextView gain = ViewBindings.findChildViewById(rootView, id);
      if (gain == null) {
        break missingId;
      }

      id = R.id.gain_and_frequency;
      LinearLayout gainAndFrequency = ViewBindings.findChildViewById(rootView, id);
      if (gainAndFrequency == null) {
        break missingId;
      }

      id = R.id.graph_line;
      GraphLineView graphLine = ViewBindings.findChildViewById(rootView, id);
      if (graphLine == null) {
        break missingId;
      }

      id = R.id.graph_q_editor;
      GraphQEditorViewGroup graphQEditor = ViewBindings.findChildViewById(rootView, id);
      if (graphQEditor == null) {
        break missingId;
      }

      id = R.id.graph_view;
      GraphView graphView = ViewBindings.findChildViewById(rootView, id);
      if (graphView == null) {
        break missingId;
      }

      id = R.id.view_group_layout;
      RelativeLayout viewGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupLayout == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout; any other root type fails here with
      // a ClassCastException rather than the missing-view exception.
      return new ViewStaticGroupGraphBinding((RelativeLayout) rootView, debugTextView, dot1, dot10,
          dot2, dot3, dot4, dot5, dot6, dot7, dot8, dot9, frequency, gain, gainAndFrequency,
          graphLine, graphQEditor, graphView, viewGroupLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
