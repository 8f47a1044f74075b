/*
 * Binds the graph view group layout by finding each required child view by id and gathering them,
 * together with two nested bindings for included frequency label layouts, into one immutable
 * holder. inflate always inflates detached, optionally adds the root to the parent, and then calls
 * bind. bind checks the views one at a time in a fixed order. The first absent view stops the
 * search and raises a NullPointerException naming that id, so a binding that is returned has no
 * null fields.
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

public final class ViewGroupGraphBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the view bind was called with, not the
   * child found under view_group_layout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView debugTextView;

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
   * Nested binding for an included layout; its own text views are reached through this object
   * rather than as fields here.
   */
  @NonNull
  public final ViewGroupGraphFrequencyTextBinding viewFrequencyValue;

  @NonNull
  public final RelativeLayout viewGroupLayout;

  @NonNull
  public final ViewGroupGraphFrequencyMicrophoneTextBinding viewMicrophoneFrequencyValue;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found.
   */
  private ViewGroupGraphBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView debugTextView, @NonNull GraphDotView dot1, @NonNull GraphDotView dot10,
      @NonNull GraphDotView dot2, @NonNull GraphDotView dot3, @NonNull GraphDotView dot4,
      @NonNull GraphDotView dot5, @NonNull GraphDotView dot6, @NonNull GraphDotView dot7,
      @NonNull GraphDotView dot8, @NonNull GraphDotView dot9, @NonNull MaterialTextView frequency,
      @NonNull MaterialTextView gain, @NonNull LinearLayout gainAndFrequency,
      @NonNull GraphLineView graphLine, @NonNull GraphQEditorViewGroup graphQEditor,
      @NonNull GraphView graphView, @NonNull ViewGroupGraphFrequencyTextBinding viewFrequencyValue,
      @NonNull RelativeLayout viewGroupLayout,
      @NonNull ViewGroupGraphFrequencyMicrophoneTextBinding viewMicrophoneFrequencyValue) {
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
    this.viewFrequencyValue = viewFrequencyValue;
    this.viewGroupLayout = viewGroupLayout;
    this.viewMicrophoneFrequencyValue = viewMicrophoneFrequencyValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGroupGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGroupGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout parameters, and it
    // returns the layout's own root rather than the parent, so adding it afterwards gives the same
    // tree. Passing attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_group_graph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGroupGraphBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so that, after a break, the error message names
    // exactly the view that was not found.
    int id;
    // Every failed lookup breaks out of this block, which skips the return and falls through to
    // the exception below.
    missingId: {
      id = R.id.debugTextView;
      // findChildViewById searches inside rootView's children, so the root itself never matches an
      // id.
      TextView debugTextView = ViewBindings.findChildViewById(rootView, id);
      if (debugTextView == null) {
        break missingId;
      }

      id = R.id.dot_1;
      GraphDotView dot1 = ViewBindings.findChildViewById(rootView, id);
      if (dot1 == null) {
        break missingId;
      }

      // dot_10 is checked before dot_2, so if both are absent the error names dot_10.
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

      id = R.id.viewFrequencyValue;
      // The included layout's root is fetched as a plain View and bound below; if its own required
      // children are missing, that nested bind throws with the child's id rather than this one.
      View viewFrequencyValue = ViewBindings.findChildViewById(rootView, id);
      if (viewFrequencyValue == null) {
        break missingId;
      }
      ViewGroupGraphFrequencyTextBinding binding_viewFrequencyValue = ViewGroupGraphFrequencyTextBinding.bind(viewFrequencyValue);

      id = R.id.view_group_layout;
      // Found among the descendants, so this RelativeLayout is a separate view from rootView even
      // though both have the same type.
      RelativeLayout viewGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupLayout == null) {
        break missingId;
      }

      id = R.id.viewMicrophoneFrequencyValue;
      View viewMicrophoneFrequencyValue = ViewBindings.findChildViewById(rootView, id);
      if (viewMicrophoneFrequencyValue == null) {
        break missingId;
      }
      ViewGroupGraphFrequencyMicrophoneTextBinding binding_viewMicrophoneFrequencyValue = ViewGroupGraphFrequencyMicrophoneTextBinding.bind(viewMicrophoneFrequencyValue);

      // The cast assumes the bound view is a RelativeLayout; any other view type fails here with
      // ClassCastException after all lookups have passed.
      return new ViewGroupGraphBinding((RelativeLayout) rootView, debugTextView, dot1, dot10, dot2,
          dot3, dot4, dot5, dot6, dot7, dot8, dot9, frequency, gain, gainAndFrequency, graphLine,
          graphQEditor, graphView, binding_viewFrequencyValue, viewGroupLayout,
          binding_viewMicrophoneFrequencyValue);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
