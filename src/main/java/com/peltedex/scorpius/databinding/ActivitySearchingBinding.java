/*
 * Binds the activity_searching layout by looking up each required child view by id once, with no
 * listeners, variables or dirty state. inflate builds the tree and passes its root to bind. bind
 * resolves the eleven children, wraps the included bottom_lyt in its own BottomHintBinding, and
 * returns a populated instance. If any lookup comes back null, bind throws a NullPointerException
 * naming the missing id. The root must be a ConstraintLayout because bind casts it.
 */
package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.peltedex.scorpius.R;

public final class ActivitySearchingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The included bottom_lyt is held as a binding object with its own view references, not as a
   * bare view.
   */
  @NonNull
  public final BottomHintBinding bottomLyt;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final RelativeLayout cancelButtonLayout;

  @NonNull
  public final TextView descriptionTextView1;

  @NonNull
  public final ImageView headsetImageView;

  @NonNull
  public final TextView helpMeTextView;

  @NonNull
  public final FrameLayout imageviewLayout;

  @NonNull
  public final TextView notWorkingTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout textviewLayout;

  @NonNull
  public final TextView titleTextView;

  private ActivitySearchingBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomHintBinding bottomLyt, @NonNull Button cancelButton,
      @NonNull RelativeLayout cancelButtonLayout, @NonNull TextView descriptionTextView1,
      @NonNull ImageView headsetImageView, @NonNull TextView helpMeTextView,
      @NonNull FrameLayout imageviewLayout, @NonNull TextView notWorkingTextView,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout textviewLayout,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.bottomLyt = bottomLyt;
    this.cancelButton = cancelButton;
    this.cancelButtonLayout = cancelButtonLayout;
    this.descriptionTextView1 = descriptionTextView1;
    this.headsetImageView = headsetImageView;
    this.helpMeTextView = helpMeTextView;
    this.imageviewLayout = imageviewLayout;
    this.notWorkingTextView = notWorkingTextView;
    this.progressBar = progressBar;
    this.textviewLayout = textviewLayout;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false produce a detached root for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent is used only for layout params, then adds
    // the root manually when asked. bind runs on the root in both cases.
    View root = inflater.inflate(R.layout.activity_searching, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchingBinding bind(@NonNull View rootView) {
    // id is assigned before every lookup, so when a null result breaks out of missingId it still
    // holds the id of the view that was missing.
    int id;
    missingId: {
      View bottomLyt;
      id = R.id.bottom_lyt;
      bottomLyt = rootView.findViewById(id);
      if (bottomLyt == null) {
        break missingId;
      }
      // The included layout's own children are resolved by BottomHintBinding.bind, which applies
      // its own checks for missing views.
      BottomHintBinding binding_bottomLyt = BottomHintBinding.bind(bottomLyt);

      id = R.id.cancelButton;
      Button cancelButton = (Button) rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.cancelButtonLayout;
      RelativeLayout cancelButtonLayout = (RelativeLayout) rootView.findViewById(id);
      if (cancelButtonLayout == null) {
        break missingId;
      }

      id = R.id.descriptionTextView1;
      TextView descriptionTextView1 = (TextView) rootView.findViewById(id);
      if (descriptionTextView1 == null) {
        break missingId;
      }

      id = R.id.headsetImageView;
      ImageView headsetImageView = (ImageView) rootView.findViewById(id);
      if (headsetImageView == null) {
        break missingId;
      }

      id = R.id.helpMeTextView;
      TextView helpMeTextView = (TextView) rootView.findViewById(id);
      if (helpMeTextView == null) {
        break missingId;
      }

      id = R.id.imageviewLayout;
      FrameLayout imageviewLayout = (FrameLayout) rootView.findViewById(id);
      if (imageviewLayout == null) {
        break missingId;
      }

      id = R.id.notWorkingTextView;
      TextView notWorkingTextView = (TextView) rootView.findViewById(id);
      if (notWorkingTextView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textviewLayout;
      RelativeLayout textviewLayout = (RelativeLayout) rootView.findViewById(id);
      if (textviewLayout == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = (TextView) rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only after all eleven lookups have returned non-null views. The root cast fails
      // with ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivitySearchingBinding((ConstraintLayout) rootView, binding_bottomLyt, cancelButton,
          cancelButtonLayout, descriptionTextView1, headsetImageView, helpMeTextView,
          imageviewLayout, notWorkingTextView, progressBar, textviewLayout, titleTextView);
    }
    // Converts the integer id into its resource name, so that if progressBar were missing the
    // message would name that entry rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
