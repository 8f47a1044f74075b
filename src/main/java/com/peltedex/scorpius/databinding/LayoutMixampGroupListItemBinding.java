/*
 * Gives typed access to the views of a list item whose root is a LinearLayout, so callers read
 * fields instead of looking each view up. Both inflate overloads build the view tree and pass it
 * to bind, and a tree inflated elsewhere can go straight to bind. bind finds every required child
 * by id and builds the holder only when all of them are present. The instance holds no state
 * beyond the references set once in the constructor.
 */
package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltedex.scorpius.R;

public final class LayoutMixampGroupListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final LinearLayout layoutMixampListItem;

  @NonNull
  public final TextView mixampDescriptionTextView;

  @NonNull
  public final ImageView mixampIconImageView;

  @NonNull
  public final TextView mixampNameTextView;

  @NonNull
  public final TextView mixampPercentageTextView;

  @NonNull
  public final LinearLayout mixampTextLayout;

  @NonNull
  public final LinearLayout percentageLayout;

  private LayoutMixampGroupListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowImageView, @NonNull LinearLayout layoutMixampListItem,
      @NonNull TextView mixampDescriptionTextView, @NonNull ImageView mixampIconImageView,
      @NonNull TextView mixampNameTextView, @NonNull TextView mixampPercentageTextView,
      @NonNull LinearLayout mixampTextLayout, @NonNull LinearLayout percentageLayout) {
    this.rootView = rootView;
    this.arrowImageView = arrowImageView;
    this.layoutMixampListItem = layoutMixampListItem;
    this.mixampDescriptionTextView = mixampDescriptionTextView;
    this.mixampIconImageView = mixampIconImageView;
    this.mixampNameTextView = mixampNameTextView;
    this.mixampPercentageTextView = mixampPercentageTextView;
    this.mixampTextLayout = mixampTextLayout;
    this.percentageLayout = percentageLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMixampGroupListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, any layout attribute on the root that needs a parent's layout params is
    // ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMixampGroupListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater build the root's layout params
    // from parent. Attaching is left to the next step, so it happens at most once and only on
    // request.
    View root = inflater.inflate(R.layout.layout_mixamp_group_list_item, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing child throws even though the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static LayoutMixampGroupListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so when a lookup returns null and breaks out, id still names
    // that view for the error below. Lookups run in field order, and the first missing view ends
    // the search.
    missingId: {
      id = R.id.arrowImageView;
      ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById looks only among the
      // root's descendants. A root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout layoutMixampListItem = (LinearLayout) rootView;

      id = R.id.mixampDescriptionTextView;
      TextView mixampDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (mixampDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.mixampIconImageView;
      ImageView mixampIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (mixampIconImageView == null) {
        break missingId;
      }

      id = R.id.mixampNameTextView;
      TextView mixampNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (mixampNameTextView == null) {
        break missingId;
      }

      id = R.id.mixampPercentageTextView;
      TextView mixampPercentageTextView = ViewBindings.findChildViewById(rootView, id);
      if (mixampPercentageTextView == null) {
        break missingId;
      }

      id = R.id.mixampTextLayout;
      LinearLayout mixampTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (mixampTextLayout == null) {
        break missingId;
      }

      id = R.id.percentageLayout;
      LinearLayout percentageLayout = ViewBindings.findChildViewById(rootView, id);
      if (percentageLayout == null) {
        break missingId;
      }

      // Reached only when all seven child lookups have succeeded.
      return new LayoutMixampGroupListItemBinding((LinearLayout) rootView, arrowImageView,
          layoutMixampListItem, mixampDescriptionTextView, mixampIconImageView, mixampNameTextView,
          mixampPercentageTextView, mixampTextLayout, percentageLayout);
    }
    // This is reached only through a break. The name has the form
    // "com.peltedex.scorpius:id/arrowImageView".
    String missingId = rootView.getResources().getResourceName(id);
    // An absent view shows up at bind time as an unchecked exception, never as a null field in a
    // returned binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
