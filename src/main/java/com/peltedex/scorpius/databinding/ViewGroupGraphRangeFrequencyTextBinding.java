/*
 * Binds view_group_graph_range_frequency_text and exposes its RelativeLayout root twice, through
 * getRoot and through the field frequencyRangeText, together with six MaterialTextView children.
 * bind casts the root first. It then looks up the six text views in the order unsuffixed, 1, 2, 3,
 * 4, 6, and builds the instance only when every one is found. inflate creates the tree and defers
 * to bind, so both routes run the same checks.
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
import com.google.android.material.textview.MaterialTextView;

public final class ViewGroupGraphRangeFrequencyTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the root itself, not a child found by ID, so changes made through either reference
   * affect one view.
   */
  @NonNull
  public final RelativeLayout frequencyRangeText;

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
   * The suffixes go from 4 to 6, so there is no frequencyRangeTextTextSmall5. Code that picks
   * these fields by number must allow for that gap.
   */
  @NonNull
  public final MaterialTextView frequencyRangeTextTextSmall6;

  /**
   * Six of the parameters share the type MaterialTextView, so their order must match the call in
   * bind exactly.
   */
  private ViewGroupGraphRangeFrequencyTextBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout frequencyRangeText,
      @NonNull MaterialTextView frequencyRangeTextTextSmall,
      @NonNull MaterialTextView frequencyRangeTextTextSmall1,
      @NonNull MaterialTextView frequencyRangeTextTextSmall2,
      @NonNull MaterialTextView frequencyRangeTextTextSmall3,
      @NonNull MaterialTextView frequencyRangeTextTextSmall4,
      @NonNull MaterialTextView frequencyRangeTextTextSmall6) {
    this.rootView = rootView;
    this.frequencyRangeText = frequencyRangeText;
    this.frequencyRangeTextTextSmall = frequencyRangeTextTextSmall;
    this.frequencyRangeTextTextSmall1 = frequencyRangeTextTextSmall1;
    this.frequencyRangeTextTextSmall2 = frequencyRangeTextTextSmall2;
    this.frequencyRangeTextTextSmall3 = frequencyRangeTextTextSmall3;
    this.frequencyRangeTextTextSmall4 = frequencyRangeTextTextSmall4;
    this.frequencyRangeTextTextSmall6 = frequencyRangeTextTextSmall6;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGroupGraphRangeFrequencyTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGroupGraphRangeFrequencyTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. A true attach flag with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.view_group_graph_range_frequency_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGroupGraphRangeFrequencyTextBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException at once rather than the missing-view exception.
      RelativeLayout frequencyRangeText = (RelativeLayout) rootView;

      // The unsuffixed ID is tried before _1. If it is absent, none of the numbered IDs are
      // checked.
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

      id = R.id.frequency_range_text_text_small_4;
      MaterialTextView frequencyRangeTextTextSmall4 = ViewBindings.findChildViewById(rootView, id);
      if (frequencyRangeTextTextSmall4 == null) {
        break missingId;
      }

      // This is the last lookup. For example, a tree missing only
      // frequency_range_text_text_small_6 fails here after five successful lookups.
      id = R.id.frequency_range_text_text_small_6;
      MaterialTextView frequencyRangeTextTextSmall6 = ViewBindings.findChildViewById(rootView, id);
      if (frequencyRangeTextTextSmall6 == null) {
        break missingId;
      }

      // The root is cast again and passed both as rootView and as frequencyRangeText, so the two
      // fields hold one reference.
      return new ViewGroupGraphRangeFrequencyTextBinding((RelativeLayout) rootView, frequencyRangeText,
          frequencyRangeTextTextSmall, frequencyRangeTextTextSmall1, frequencyRangeTextTextSmall2,
          frequencyRangeTextTextSmall3, frequencyRangeTextTextSmall4, frequencyRangeTextTextSmall6);
    }
    // id holds the last ID assigned, which is always the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
