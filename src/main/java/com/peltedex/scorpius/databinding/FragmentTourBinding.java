/*
 * Holds direct references to the four child views of the tour page layout, whose root is a
 * LinearLayout. Unlike the data-binding classes, it keeps no flags and runs no bindings. inflate
 * builds the view tree and hands it to bind, which looks up each child by id in turn and throws on
 * the first one missing.
 */
package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.common.ui.customviews.FadeInTextView;

public final class FragmentTourBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Space blankSpace;

  @NonNull
  public final TextView tourDescriptionTextView;

  @NonNull
  public final ImageView tourImageView;

  @NonNull
  public final FadeInTextView tourTitleTextView;

  private FragmentTourBinding(@NonNull LinearLayout rootView, @NonNull Space blankSpace,
      @NonNull TextView tourDescriptionTextView, @NonNull ImageView tourImageView,
      @NonNull FadeInTextView tourTitleTextView) {
    this.rootView = rootView;
    this.blankSpace = blankSpace;
    this.tourDescriptionTextView = tourDescriptionTextView;
    this.tourImageView = tourImageView;
    this.tourTitleTextView = tourTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTourBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree by passing no parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind works on the detached tree. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_tour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTourBinding bind(@NonNull View rootView) {
    // id holds the view id that was last looked up, so a missing view can be reported
    int id;
    // A lookup that returns null breaks out of this block. Success returns from inside it, so the
    // code after the block runs only when a view is missing.
    missingId: {
      id = R.id.blankSpace;
      Space blankSpace = ViewBindings.findChildViewById(rootView, id);
      if (blankSpace == null) {
        break missingId;
      }

      id = R.id.tourDescriptionTextView;
      TextView tourDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (tourDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.tourImageView;
      ImageView tourImageView = ViewBindings.findChildViewById(rootView, id);
      if (tourImageView == null) {
        break missingId;
      }

      id = R.id.tourTitleTextView;
      FadeInTextView tourTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (tourTitleTextView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of any other type throws
      // ClassCastException.
      return new FragmentTourBinding((LinearLayout) rootView, blankSpace, tourDescriptionTextView,
          tourImageView, tourTitleTextView);
    }
    // Turns the numeric id into its resource name for the message. For example, a missing
    // tourImageView is reported by name, not by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
