/*
 * Binds a ConstraintLayout-rooted list item to thirteen typed fields: an arrow image, an icon
 * image, two text views, a LinearLayout, a divider, four guidelines, two barriers, and the root
 * itself. inflate creates the tree and hands it to bind. bind looks up each descendant in field
 * order and builds the holder only if none is missing; otherwise it throws, naming the first
 * absent id. Guidelines and barriers are ConstraintLayout helpers but are fetched like any other
 * view, so they need ids in the layout.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltedex.scorpius.R;

public final class LayoutModuleListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ConstraintLayout layoutModuleListItem;

  @NonNull
  public final Barrier leftBarrier;

  @NonNull
  public final TextView moduleDescriptionTextView;

  @NonNull
  public final View moduleDivider;

  @NonNull
  public final ImageView moduleIconImageView;

  @NonNull
  public final TextView moduleNameTextView;

  @NonNull
  public final LinearLayout moduleTextLayout;

  @NonNull
  public final Barrier rightBarrier;

  private LayoutModuleListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowImageView, @NonNull Guideline guidelineBottom,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull Guideline guidelineTop, @NonNull ConstraintLayout layoutModuleListItem,
      @NonNull Barrier leftBarrier, @NonNull TextView moduleDescriptionTextView,
      @NonNull View moduleDivider, @NonNull ImageView moduleIconImageView,
      @NonNull TextView moduleNameTextView, @NonNull LinearLayout moduleTextLayout,
      @NonNull Barrier rightBarrier) {
    this.rootView = rootView;
    this.arrowImageView = arrowImageView;
    this.guidelineBottom = guidelineBottom;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
    this.layoutModuleListItem = layoutModuleListItem;
    this.leftBarrier = leftBarrier;
    this.moduleDescriptionTextView = moduleDescriptionTextView;
    this.moduleDivider = moduleDivider;
    this.moduleIconImageView = moduleIconImageView;
    this.moduleNameTextView = moduleNameTextView;
    this.moduleTextLayout = moduleTextLayout;
    this.rightBarrier = rightBarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutModuleListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, any root layout attribute that needs a parent's params is ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutModuleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends its layout params to the root without attaching. Attaching happens only in the
    // next step, on request.
    View root = inflater.inflate(R.layout.layout_module_list_item, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutModuleListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so a break leaves it naming the absent view for the
    // message below.
    missingId: {
      id = R.id.arrowImageView;
      ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.guidelineBottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guidelineLeft;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guidelineRight;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById checks only
      // descendants. A root that is not a ConstraintLayout throws ClassCastException here, after
      // the five lookups above have passed.
      ConstraintLayout layoutModuleListItem = (ConstraintLayout) rootView;

      // Barriers are looked up like ordinary children, and a layout without this id ends binding
      // here.
      id = R.id.leftBarrier;
      Barrier leftBarrier = ViewBindings.findChildViewById(rootView, id);
      if (leftBarrier == null) {
        break missingId;
      }

      id = R.id.moduleDescriptionTextView;
      TextView moduleDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (moduleDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.moduleDivider;
      View moduleDivider = ViewBindings.findChildViewById(rootView, id);
      if (moduleDivider == null) {
        break missingId;
      }

      id = R.id.moduleIconImageView;
      ImageView moduleIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (moduleIconImageView == null) {
        break missingId;
      }

      id = R.id.moduleNameTextView;
      TextView moduleNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (moduleNameTextView == null) {
        break missingId;
      }

      id = R.id.moduleTextLayout;
      LinearLayout moduleTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (moduleTextLayout == null) {
        break missingId;
      }

      id = R.id.rightBarrier;
      Barrier rightBarrier = ViewBindings.findChildViewById(rootView, id);
      if (rightBarrier == null) {
        break missingId;
      }

      // Reached only when all twelve descendant lookups have succeeded.
      return new LayoutModuleListItemBinding((ConstraintLayout) rootView, arrowImageView,
          guidelineBottom, guidelineLeft, guidelineRight, guidelineTop, layoutModuleListItem,
          leftBarrier, moduleDescriptionTextView, moduleDivider, moduleIconImageView,
          moduleNameTextView, moduleTextLayout, rightBarrier);
    }
    // This is reached only through a break. For example, a missing rightBarrier gives
    // "com.peltedex.scorpius:id/rightBarrier".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing helper such as a guideline or barrier is reported the same way as a missing
    // widget.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
