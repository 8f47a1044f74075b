/*
 * Wraps a LinearLayout-rooted list item into one holder with final public fields for its eleven
 * required descendant views, among them a radio button, two icon images and four text views.
 * Inflation builds the view tree and passes it to bind. bind finds each descendant by id in a
 * fixed order and either returns a complete holder or throws, naming the first view that is
 * absent. No field other than rootView refers to the root, since listItem is looked up among the
 * descendants.
 */
package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltedex.scorpius.R;

public final class LayoutMixingSourceListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View grayDivider;

  @NonNull
  public final View indicatorView;

  @NonNull
  public final ImageView leftArrowImageview;

  @NonNull
  public final LinearLayout listItem;

  @NonNull
  public final ImageView mixampIconImageView;

  @NonNull
  public final ImageView mixampIconImageView2;

  @NonNull
  public final RadioButton mixingSourceRadioButton;

  @NonNull
  public final TextView plusTextView;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView titleTextView2;

  private LayoutMixingSourceListItemBinding(@NonNull LinearLayout rootView,
      @NonNull View grayDivider, @NonNull View indicatorView, @NonNull ImageView leftArrowImageview,
      @NonNull LinearLayout listItem, @NonNull ImageView mixampIconImageView,
      @NonNull ImageView mixampIconImageView2, @NonNull RadioButton mixingSourceRadioButton,
      @NonNull TextView plusTextView, @NonNull TextView statusTextView,
      @NonNull TextView titleTextView, @NonNull TextView titleTextView2) {
    this.rootView = rootView;
    this.grayDivider = grayDivider;
    this.indicatorView = indicatorView;
    this.leftArrowImageview = leftArrowImageview;
    this.listItem = listItem;
    this.mixampIconImageView = mixampIconImageView;
    this.mixampIconImageView2 = mixampIconImageView2;
    this.mixingSourceRadioButton = mixingSourceRadioButton;
    this.plusTextView = plusTextView;
    this.statusTextView = statusTextView;
    this.titleTextView = titleTextView;
    this.titleTextView2 = titleTextView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMixingSourceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout attributes on the root that need a parent's params are
    // dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMixingSourceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies the root's layout params. Attaching is deferred to the addView
    // call, so it happens once and only on request.
    View root = inflater.inflate(R.layout.layout_mixing_source_list_item, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMixingSourceListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a null lookup, the break leaves id holding that view's id. The search follows field
    // order, so when several views are absent, the first in that order is the one reported.
    missingId: {
      id = R.id.grayDivider;
      View grayDivider = ViewBindings.findChildViewById(rootView, id);
      if (grayDivider == null) {
        break missingId;
      }

      id = R.id.indicatorView;
      View indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.leftArrowImageview;
      ImageView leftArrowImageview = ViewBindings.findChildViewById(rootView, id);
      if (leftArrowImageview == null) {
        break missingId;
      }

      id = R.id.listItem;
      LinearLayout listItem = ViewBindings.findChildViewById(rootView, id);
      if (listItem == null) {
        break missingId;
      }

      id = R.id.mixampIconImageView;
      ImageView mixampIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (mixampIconImageView == null) {
        break missingId;
      }

      id = R.id.mixampIconImageView2;
      ImageView mixampIconImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (mixampIconImageView2 == null) {
        break missingId;
      }

      id = R.id.mixingSourceRadioButton;
      // The generic lookup result is assigned to RadioButton. If the view with this id is another
      // widget type, this line throws ClassCastException rather than the missing-view error.
      RadioButton mixingSourceRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (mixingSourceRadioButton == null) {
        break missingId;
      }

      id = R.id.plusTextView;
      TextView plusTextView = ViewBindings.findChildViewById(rootView, id);
      if (plusTextView == null) {
        break missingId;
      }

      id = R.id.statusTextView;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView2;
      TextView titleTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView2 == null) {
        break missingId;
      }

      // Reached only when all eleven lookups have succeeded; the root cast still requires a
      // LinearLayout.
      return new LayoutMixingSourceListItemBinding((LinearLayout) rootView, grayDivider,
          indicatorView, leftArrowImageview, listItem, mixampIconImageView, mixampIconImageView2,
          mixingSourceRadioButton, plusTextView, statusTextView, titleTextView, titleTextView2);
    }
    // This is reached only through a break. For example, a missing plusTextView gives
    // "com.peltedex.scorpius:id/plusTextView".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported when bind runs and never leaves a null field in a returned
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
