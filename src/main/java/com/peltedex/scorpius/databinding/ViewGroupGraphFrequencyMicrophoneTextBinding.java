/*
 * Binds the microphone frequency label layout, a ConstraintLayout root holding eleven
 * MaterialTextView labels, by finding each label among the root's descendants and storing it in a
 * final field. inflate always inflates detached, optionally attaches afterwards, and then calls
 * bind. bind looks the labels up one by one and stops at the first missing one, throwing a
 * NullPointerException that names its resource entry. ViewGroupGraphBinding calls bind on its
 * included view, so a failure here surfaces while the graph layout is being bound.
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

public final class ViewGroupGraphFrequencyMicrophoneTextBinding implements ViewBinding {
  /**
   * Root of this layout, returned by getRoot; in the included case it is the same view
   * ViewGroupGraphBinding found as viewMicrophoneFrequencyValue.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView frequencyTextSmallMicrophone1;

  @NonNull
  public final MaterialTextView frequencyTextSmallMicrophone10;

  @NonNull
  public final MaterialTextView frequencyTextSmallMicrophone11;

  @NonNull
  public final MaterialTextView frequencyTextSmallMicrophone2;

  @NonNull
  public final MaterialTextView frequencyTextSmallMicrophone3;

  @NonNull
  public final MaterialTextView frequencyTextSmallMicrophone4;

  @NonNull
  public final MaterialTextView frequencyTextSmallMicrophone5;

  @NonNull
  public final MaterialTextView frequencyTextSmallMicrophone6;

  @NonNull
  public final MaterialTextView frequencyTextSmallMicrophone7;

  @NonNull
  public final MaterialTextView frequencyTextSmallMicrophone8;

  @NonNull
  public final MaterialTextView frequencyTextSmallMicrophone9;

  /**
   * Reachable only through bind, after every label has been found, so none of these fields can be
   * null.
   */
  private ViewGroupGraphFrequencyMicrophoneTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView frequencyTextSmallMicrophone1,
      @NonNull MaterialTextView frequencyTextSmallMicrophone10,
      @NonNull MaterialTextView frequencyTextSmallMicrophone11,
      @NonNull MaterialTextView frequencyTextSmallMicrophone2,
      @NonNull MaterialTextView frequencyTextSmallMicrophone3,
      @NonNull MaterialTextView frequencyTextSmallMicrophone4,
      @NonNull MaterialTextView frequencyTextSmallMicrophone5,
      @NonNull MaterialTextView frequencyTextSmallMicrophone6,
      @NonNull MaterialTextView frequencyTextSmallMicrophone7,
      @NonNull MaterialTextView frequencyTextSmallMicrophone8,
      @NonNull MaterialTextView frequencyTextSmallMicrophone9) {
    this.rootView = rootView;
    this.frequencyTextSmallMicrophone1 = frequencyTextSmallMicrophone1;
    this.frequencyTextSmallMicrophone10 = frequencyTextSmallMicrophone10;
    this.frequencyTextSmallMicrophone11 = frequencyTextSmallMicrophone11;
    this.frequencyTextSmallMicrophone2 = frequencyTextSmallMicrophone2;
    this.frequencyTextSmallMicrophone3 = frequencyTextSmallMicrophone3;
    this.frequencyTextSmallMicrophone4 = frequencyTextSmallMicrophone4;
    this.frequencyTextSmallMicrophone5 = frequencyTextSmallMicrophone5;
    this.frequencyTextSmallMicrophone6 = frequencyTextSmallMicrophone6;
    this.frequencyTextSmallMicrophone7 = frequencyTextSmallMicrophone7;
    this.frequencyTextSmallMicrophone8 = frequencyTextSmallMicrophone8;
    this.frequencyTextSmallMicrophone9 = frequencyTextSmallMicrophone9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGroupGraphFrequencyMicrophoneTextBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root comes back detached, and the caller must add it to
    // a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGroupGraphFrequencyMicrophoneTextBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the returned view is this layout's root; it is
    // added to the parent only when asked, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.view_group_graph_frequency_microphone_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGroupGraphFrequencyMicrophoneTextBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it holds the id whose view was missing.
    int id;
    // A break from any failed check skips the return and lands on the exception after the block.
    missingId: {
      id = R.id.frequency_text_small_microphone_1;
      // Only descendants of rootView are searched, so a label id placed on rootView itself would
      // not be found.
      MaterialTextView frequencyTextSmallMicrophone1 = ViewBindings.findChildViewById(rootView, id);
      if (frequencyTextSmallMicrophone1 == null) {
        break missingId;
      }

      // The lookup order is 1, 10, 11, then 2 through 9, so when labels 2 and 10 are both absent
      // the message names label 10.
      id = R.id.frequency_text_small_microphone_10;
      MaterialTextView frequencyTextSmallMicrophone10 = ViewBindings.findChildViewById(rootView, id);
      if (frequencyTextSmallMicrophone10 == null) {
        break missingId;
      }

      id = R.id.frequency_text_small_microphone_11;
      MaterialTextView frequencyTextSmallMicrophone11 = ViewBindings.findChildViewById(rootView, id);
      if (frequencyTextSmallMicrophone11 == null) {
        break missingId;
      }

      id = R.id.frequency_text_small_microphone_2;
      MaterialTextView frequencyTextSmallMicrophone2 = ViewBindings.findChildViewById(rootView, id);
      if (frequencyTextSmallMicrophone2 == null) {
        break missingId;
      }

      id = R.id.frequency_text_small_microphone_3;
      MaterialTextView frequencyTextSmallMicrophone3 = ViewBindings.findChildViewById(rootView, id);
      if (frequencyTextSmallMicrophone3 == null) {
        break missingId;
      }

      id = R.id.frequency_text_small_microphone_4;
      MaterialTextView frequencyTextSmallMicrophone4 = ViewBindings.findChildViewById(rootView, id);
      if (frequencyTextSmallMicrophone4 == null) {
        break missingId;
      }

      id = R.id.frequency_text_small_microphone_5;
      MaterialTextView frequencyTextSmallMicrophone5 = ViewBindings.findChildViewById(rootView, id);
      if (frequencyTextSmallMicrophone5 == null) {
        break missingId;
      }

      id = R.id.frequency_text_small_microphone_6;
      MaterialTextView frequencyTextSmallMicrophone6 = ViewBindings.findChildViewById(rootView, id);
      if (frequencyTextSmallMicrophone6 == null) {
        break missingId;
      }

      id = R.id.frequency_text_small_microphone_7;
      MaterialTextView frequencyTextSmallMicrophone7 = ViewBindings.findChildViewById(rootView, id);
      if (frequencyTextSmallMicrophone7 == null) {
        break missingId;
      }

      id = R.id.frequency_text_small_microphone_8;
      MaterialTextView frequencyTextSmallMicrophone8 = ViewBindings.findChildViewById(rootView, id);
      if (frequencyTextSmallMicrophone8 == null) {
        break missingId;
      }

      id = R.id.frequency_text_small_microphone_9;
      MaterialTextView frequencyTextSmallMicrophone9 = ViewBindings.findChildViewById(rootView, id);
      if (frequencyTextSmallMicrophone9 == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout; otherwise a ClassCastException
      // is thrown once all eleven labels have been found.
      return new ViewGroupGraphFrequencyMicrophoneTextBinding((ConstraintLayout) rootView,
          frequencyTextSmallMicrophone1, frequencyTextSmallMicrophone10,
          frequencyTextSmallMicrophone11, frequencyTextSmallMicrophone2, frequencyTextSmallMicrophone3,
          frequencyTextSmallMicrophone4, frequencyTextSmallMicrophone5, frequencyTextSmallMicrophone6,
          frequencyTextSmallMicrophone7, frequencyTextSmallMicrophone8, frequencyTextSmallMicrophone9);
    }
    // getResourceName gives the full package:type/entry name of the failing id, which is appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as an unchecked NullPointerException, so callers see it as a
    // failure at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
