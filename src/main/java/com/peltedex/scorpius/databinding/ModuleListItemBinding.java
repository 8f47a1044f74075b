/*
 * Holds typed references to the views of a module list row: inflate expands module_list_item and
 * hands the root to bind, which looks up every required child by id and builds an immutable
 * holder. There is no model and no dirty state; every field is final and set once in the private
 * constructor. bind throws NullPointerException naming the first id that is not found, so a holder
 * is built only when all lookups succeed.
 */
package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.peltedex.scorpius.R;

public final class ModuleListItemBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind passes the same view again as layoutModuleListItem, so both
   * fields refer to one object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final AppCompatButton btMicroPhoneVolt;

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
  public final Barrier rightBarrier;

  /**
   * Private, so the only way to get an instance is through bind, and then only after every lookup
   * has succeeded.
   */
  private ModuleListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowImageView, @NonNull AppCompatButton btMicroPhoneVolt,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull Guideline guidelineTop,
      @NonNull ConstraintLayout layoutModuleListItem, @NonNull Barrier leftBarrier,
      @NonNull TextView moduleDescriptionTextView, @NonNull View moduleDivider,
      @NonNull ImageView moduleIconImageView, @NonNull TextView moduleNameTextView,
      @NonNull Barrier rightBarrier) {
    this.rootView = rootView;
    this.arrowImageView = arrowImageView;
    this.btMicroPhoneVolt = btMicroPhoneVolt;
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
    this.rightBarrier = rightBarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, then adds root by hand; when attachToParent is
    // true, parent must not be null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.module_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block with id holding the missing view's id;
    // success returns from inside, so the code after the block runs only on failure.
    missingId: {
      id = R.id.arrowImageView;
      // findViewById searches rootView and its descendants.
      ImageView arrowImageView = rootView.findViewById(id);
      if (arrowImageView == null) {
        break missingId;
      }

      // The order of lookups decides which id is reported when more than one view is missing.
      id = R.id.btMicroPhoneVolt;
      AppCompatButton btMicroPhoneVolt = rootView.findViewById(id);
      if (btMicroPhoneVolt == null) {
        break missingId;
      }

      id = R.id.guidelineBottom;
      Guideline guidelineBottom = rootView.findViewById(id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guidelineLeft;
      Guideline guidelineLeft = rootView.findViewById(id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guidelineRight;
      Guideline guidelineRight = rootView.findViewById(id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      Guideline guidelineTop = rootView.findViewById(id);
      if (guidelineTop == null) {
        break missingId;
      }

      // The root needs no lookup; the cast throws ClassCastException if rootView is not a
      // ConstraintLayout.
      ConstraintLayout layoutModuleListItem = (ConstraintLayout) rootView;

      id = R.id.leftBarrier;
      Barrier leftBarrier = rootView.findViewById(id);
      if (leftBarrier == null) {
        break missingId;
      }

      id = R.id.moduleDescriptionTextView;
      TextView moduleDescriptionTextView = rootView.findViewById(id);
      if (moduleDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.moduleDivider;
      View moduleDivider = rootView.findViewById(id);
      if (moduleDivider == null) {
        break missingId;
      }

      id = R.id.moduleIconImageView;
      ImageView moduleIconImageView = rootView.findViewById(id);
      if (moduleIconImageView == null) {
        break missingId;
      }

      id = R.id.moduleNameTextView;
      TextView moduleNameTextView = rootView.findViewById(id);
      if (moduleNameTextView == null) {
        break missingId;
      }

      id = R.id.rightBarrier;
      Barrier rightBarrier = rootView.findViewById(id);
      if (rightBarrier == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order, since several share a type,
      // such as the four Guidelines and the two Barriers.
      return new ModuleListItemBinding((ConstraintLayout) rootView, arrowImageView,
          btMicroPhoneVolt, guidelineBottom, guidelineLeft, guidelineRight, guidelineTop,
          layoutModuleListItem, leftBarrier, moduleDescriptionTextView, moduleDivider,
          moduleIconImageView, moduleNameTextView, rightBarrier);
    }
    // Example: if only moduleDivider is absent, every lookup up to moduleDescriptionTextView
    // succeeds, id is R.id.moduleDivider, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
