/*
 * Binds view_group_graph_range_text, a ConstraintLayout root with five MaterialTextView children:
 * the unsuffixed one and 1 through 4. The root is also exposed as gainRangeText. bind looks up the
 * five children in suffix order, then casts the root, and returns an instance only after both
 * steps succeed. inflate just creates the tree and calls bind.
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

public final class ViewGroupGraphRangeTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView frequencyRangeTextTextSmall;

  @NonNull
  public final MaterialTextView frequencyRangeTextTextSmall1;

  @NonNull
  public final MaterialTextView frequencyRangeTextTextSmall2;

  @NonNull
  public final MaterialTextView frequencyRangeTextTextSmall3;

  @NonNull
  public final MaterialTextView frequencyRangeTextTextSmall4;

  /**
   * This is the root itself, the same object getRoot returns, not a child found by ID.
   */
  @NonNull
  public final ConstraintLayout gainRangeText;

  /**
   * All five text parameters share one type, so reordering them would compile and silently
   * mismatch the fields.
   */
  private ViewGroupGraphRangeTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView frequencyRangeTextTextSmall,
      @NonNull MaterialTextView frequencyRangeTextTextSmall1,
      @NonNull MaterialTextView frequencyRangeTextTextSmall2,
      @NonNull MaterialTextView frequencyRangeTextTextSmall3,
      @NonNull MaterialTextView frequencyRangeTextTextSmall4,
      @NonNull ConstraintLayout gainRangeText) {
    this.rootView = rootView;
    this.frequencyRangeTextTextSmall = frequencyRangeTextTextSmall;
    this.frequencyRangeTextTextSmall1 = frequencyRangeTextTextSmall1;
    this.frequencyRangeTextTextSmall2 = frequencyRangeTextTextSmall2;
    this.frequencyRangeTextTextSmall3 = frequencyRangeTextTextSmall3;
    this.frequencyRangeTextTextSmall4 = frequencyRangeTextTextSmall4;
    this.gainRangeText = gainRangeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGroupGraphRangeTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGroupGraphRangeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives the layout root. A true flag with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.view_group_graph_range_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGroupGraphRangeTextBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      // The children are looked up before the root is cast, unlike
      // view_group_graph_range_frequency_text. A root of the wrong type that is also missing a
      // child therefore reports the missing child.
      id = R.id.frequency_range_text_text_small;
      MaterialTextView frequencyRangeTextTextSmall = ViewBindings.findChildViewById(rootView, id);
      if (frequencyRangeTextTextSmall == null) {
        break missingId;
      }

      id = R.id.frequency_range_text_text_small_1;
      MaterialTextView frequencyRangeTextTextSmall1 = ViewBindings.findChildViewById(rootView, id);
      if (frequencyRangeTextTextSmall1 == null) {
        break missingId;
      }

      id = R.id.frequency_range_text_text_small_2;
      MaterialTextView frequencyRangeTextTextSmall2 = ViewBindings.findChildViewById(rootView, id);
      if (frequencyRangeTextTextSmall2 == null) {
        break missingId;
      }

      id = R.id.frequency_range_text_text_small_3;
      MaterialTextView frequencyRangeTextTextSmall3 = ViewBindings.findChildViewById(rootView, id);
      if (frequencyRangeTextTextSmall3 == null) {
        break missingId;
      }

      // If this final lookup fails, the four earlier views have been found but are discarded, and
      // no binding is created.
      id = R.id.frequency_range_text_text_small_4;
      MaterialTextView frequencyRangeTextTextSmall4 = ViewBindings.findChildViewById(rootView, id);
      if (frequencyRangeTextTextSmall4 == null) {
        break missingId;
      }

      // This cast follows all five lookups. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout gainRangeText = (ConstraintLayout) rootView;

      // The root is cast again, so rootView and gainRangeText end up as the same reference.
      return new ViewGroupGraphRangeTextBinding((ConstraintLayout) rootView, frequencyRangeTextTextSmall,
          frequencyRangeTextTextSmall1, frequencyRangeTextTextSmall2, frequencyRangeTextTextSmall3,
          frequencyRangeTextTextSmall4, gainRangeText);
    }
    // Reached only by a break, with id holding the failed lookup. For example, it holds
    // frequency_range_text_text_small_3 when the first three lookups succeed and the fourth
    // returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
