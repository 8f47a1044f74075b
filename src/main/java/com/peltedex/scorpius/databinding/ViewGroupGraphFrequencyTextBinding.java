/*
 * Wraps an inflated view_group_graph_frequency_text layout and exposes its ConstraintLayout root
 * plus thirteen MaterialTextView children as final fields. Both inflate overloads build the tree
 * and pass its root to bind, which is also the entry point for a layout that was inflated
 * elsewhere. bind looks up every child by ID and either returns a complete instance or throws, so
 * a caller never receives a binding with a null field. After construction the object holds only
 * these references and never searches the tree again.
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

public final class ViewGroupGraphFrequencyTextBinding implements ViewBinding {
  /**
   * The layout root that getRoot returns; it is the same object that was passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The text fields are declared in string order of their names, so 10 to 13 come between 1 and 2.
   * That order is also the constructor's parameter order and bind's lookup order.
   */
  @NonNull
  public final MaterialTextView frequencyTextSmall1;

  @NonNull
  public final MaterialTextView frequencyTextSmall10;

  @NonNull
  public final MaterialTextView frequencyTextSmall11;

  @NonNull
  public final MaterialTextView frequencyTextSmall12;

  @NonNull
  public final MaterialTextView frequencyTextSmall13;

  @NonNull
  public final MaterialTextView frequencyTextSmall2;

  @NonNull
  public final MaterialTextView frequencyTextSmall3;

  @NonNull
  public final MaterialTextView frequencyTextSmall4;

  @NonNull
  public final MaterialTextView frequencyTextSmall5;

  @NonNull
  public final MaterialTextView frequencyTextSmall6;

  @NonNull
  public final MaterialTextView frequencyTextSmall7;

  @NonNull
  public final MaterialTextView frequencyTextSmall8;

  @NonNull
  public final MaterialTextView frequencyTextSmall9;

  /**
   * Stores the references as given. Because every parameter is a MaterialTextView, a swapped pair
   * of arguments at the call in bind would compile without error.
   */
  private ViewGroupGraphFrequencyTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView frequencyTextSmall1, @NonNull MaterialTextView frequencyTextSmall10,
      @NonNull MaterialTextView frequencyTextSmall11, @NonNull MaterialTextView frequencyTextSmall12,
      @NonNull MaterialTextView frequencyTextSmall13, @NonNull MaterialTextView frequencyTextSmall2,
      @NonNull MaterialTextView frequencyTextSmall3, @NonNull MaterialTextView frequencyTextSmall4,
      @NonNull MaterialTextView frequencyTextSmall5, @NonNull MaterialTextView frequencyTextSmall6,
      @NonNull MaterialTextView frequencyTextSmall7, @NonNull MaterialTextView frequencyTextSmall8,
      @NonNull MaterialTextView frequencyTextSmall9) {
    this.rootView = rootView;
    this.frequencyTextSmall1 = frequencyTextSmall1;
    this.frequencyTextSmall10 = frequencyTextSmall10;
    this.frequencyTextSmall11 = frequencyTextSmall11;
    this.frequencyTextSmall12 = frequencyTextSmall12;
    this.frequencyTextSmall13 = frequencyTextSmall13;
    this.frequencyTextSmall2 = frequencyTextSmall2;
    this.frequencyTextSmall3 = frequencyTextSmall3;
    this.frequencyTextSmall4 = frequencyTextSmall4;
    this.frequencyTextSmall5 = frequencyTextSmall5;
    this.frequencyTextSmall6 = frequencyTextSmall6;
    this.frequencyTextSmall7 = frequencyTextSmall7;
    this.frequencyTextSmall8 = frequencyTextSmall8;
    this.frequencyTextSmall9 = frequencyTextSmall9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view given to bind, so adding it to a parent or removing it acts on the live
    // view.
    return rootView;
  }

  @NonNull
  public static ViewGroupGraphFrequencyTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, so its layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGroupGraphFrequencyTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because the inflater is always told not to
    // attach. Attaching happens by hand below, which means the value handed to bind is always the
    // layout root and never the parent.
    View root = inflater.inflate(R.layout.view_group_graph_frequency_text, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGroupGraphFrequencyTextBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A failed lookup jumps to the error path with id still set to the ID that failed. Only the
    // first missing view is reported. For example, a tree without frequency_text_small_7 passes
    // ten lookups (1, 10 to 13, 2 to 6) and then leaves the block.
    missingId: {
      id = R.id.frequency_text_small_1;
      MaterialTextView frequencyTextSmall1 = ViewBindings.findChildViewById(rootView, id);
      if (frequencyTextSmall1 == null) {
        break missingId;
      }

      id = R.id.frequency_text_small_10;
      MaterialTextView frequencyTextSmall10 = ViewBindings.findChildViewById(rootView, id);
      if (frequencyTextSmall10 == null) {
        break missingId;
      }

      id = R.id.frequency_text_small_11;
      MaterialTextView frequencyTextSmall11 = ViewBindings.findChildViewById(rootView, id);
      if (frequencyTextSmall11 == null) {
        break missingId;
      }

      id = R.id.frequency_text_small_12;
      MaterialTextView frequencyTextSmall12 = ViewBindings.findChildViewById(rootView, id);
      if (frequencyTextSmall12 == null) {
        break missingId;
      }

      id = R.id.frequency_text_small_13;
      MaterialTextView frequencyTextSmall13 = ViewBindings.findChildViewById(rootView, id);
      if (frequencyTextSmall13 == null) {
        break missingId;
      }

      id = R.id.frequency_text_small_2;
      MaterialTextView frequencyTextSmall2 = ViewBindings.findChildViewById(rootView, id);
      if (frequencyTextSmall2 == null) {
        break missingId;
      }

      id = R.id.frequency_text_small_3;
      MaterialTextView frequencyTextSmall3 = ViewBindings.findChildViewById(rootView, id);
      if (frequencyTextSmall3 == null) {
        break missingId;
      }

      id = R.id.frequency_text_small_4;
      MaterialTextView frequencyTextSmall4 = ViewBindings.findChildViewById(rootView, id);
      if (frequencyTextSmall4 == null) {
        break missingId;
      }

      id = R.id.frequency_text_small_5;
      MaterialTextView frequencyTextSmall5 = ViewBindings.findChildViewById(rootView, id);
      if (frequencyTextSmall5 == null) {
        break missingId;
      }

      id = R.id.frequency_text_small_6;
      MaterialTextView frequencyTextSmall6 = ViewBindings.findChildViewById(rootView, id);
      if (frequencyTextSmall6 == null) {
        break missingId;
      }

      id = R.id.frequency_text_small_7;
      MaterialTextView frequencyTextSmall7 = ViewBindings.findChildViewById(rootView, id);
      if (frequencyTextSmall7 == null) {
        break missingId;
      }

      id = R.id.frequency_text_small_8;
      MaterialTextView frequencyTextSmall8 = ViewBindings.findChildViewById(rootView, id);
      if (frequencyTextSmall8 == null) {
        break missingId;
      }

      id = R.id.frequency_text_small_9;
      MaterialTextView frequencyTextSmall9 = ViewBindings.findChildViewById(rootView, id);
      if (frequencyTextSmall9 == null) {
        break missingId;
      }

      // The cast runs only after all thirteen lookups succeed, so a root of another type throws
      // ClassCastException instead of the missing-view message.
      return new ViewGroupGraphFrequencyTextBinding((ConstraintLayout) rootView, frequencyTextSmall1,
          frequencyTextSmall10, frequencyTextSmall11, frequencyTextSmall12, frequencyTextSmall13,
          frequencyTextSmall2, frequencyTextSmall3, frequencyTextSmall4, frequencyTextSmall5,
          frequencyTextSmall6, frequencyTextSmall7, frequencyTextSmall8, frequencyTextSmall9);
    }
    // getResourceName gives the full package:type/entry name, so in the example above the message
    // ends in id/frequency_text_small_7.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
