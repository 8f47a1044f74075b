/*
 * Holds direct references to ten views of the activity_welcome layout, whose root must be a
 * ConstraintLayout. inflate builds the view tree and passes it to bind. bind looks the views up by
 * id in a fixed order and either returns a binding holding all of them or throws, naming the first
 * id it could not find. Nothing is observed or rebound; the fields are fixed once bind returns.
 */
package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.peltedex.scorpius.R;

public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final Button gettingStartedButton;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView headsetImageView;

  @NonNull
  public final ImageView languageImageView;

  @NonNull
  public final LinearLayout languageLayout;

  @NonNull
  public final TextView languageTextView;

  @NonNull
  public final RelativeLayout languageViewLayout;

  @NonNull
  public final TextView selectedLanguageTextView;

  @NonNull
  public final TextView welcomeTextView;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private ActivityWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowImageView, @NonNull Button gettingStartedButton,
      @NonNull Guideline guideline, @NonNull ImageView headsetImageView,
      @NonNull ImageView languageImageView, @NonNull LinearLayout languageLayout,
      @NonNull TextView languageTextView, @NonNull RelativeLayout languageViewLayout,
      @NonNull TextView selectedLanguageTextView, @NonNull TextView welcomeTextView) {
    this.rootView = rootView;
    this.arrowImageView = arrowImageView;
    this.gettingStartedButton = gettingStartedButton;
    this.guideline = guideline;
    this.headsetImageView = headsetImageView;
    this.languageImageView = languageImageView;
    this.languageLayout = languageLayout;
    this.languageTextView = languageTextView;
    this.languageViewLayout = languageViewLayout;
    this.selectedLanguageTextView = selectedLanguageTextView;
    this.welcomeTextView = welcomeTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout parameters, and it
    // returns the layout's own root, which bind needs. The view is then added by hand. If parent
    // is null while attachToParent is true, the call fails at addView.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // The id of the first view that is not found is kept for the error message.
    int id;
    // Each successful lookup falls through to the next, and the first null breaks out with id
    // still holding that view's id. For example, if guideline is missing, arrowImageView and
    // gettingStartedButton are found, and id is R.id.guideline when the block exits.
    missingId: {
      id = R.id.arrowImageView;
      // A view with this id but a different class throws ClassCastException rather than the
      // missing-view error.
      ImageView arrowImageView = (ImageView) rootView.findViewById(id);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.gettingStartedButton;
      Button gettingStartedButton = (Button) rootView.findViewById(id);
      if (gettingStartedButton == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = (Guideline) rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.headsetImageView;
      ImageView headsetImageView = (ImageView) rootView.findViewById(id);
      if (headsetImageView == null) {
        break missingId;
      }

      id = R.id.languageImageView;
      ImageView languageImageView = (ImageView) rootView.findViewById(id);
      if (languageImageView == null) {
        break missingId;
      }

      id = R.id.languageLayout;
      LinearLayout languageLayout = (LinearLayout) rootView.findViewById(id);
      if (languageLayout == null) {
        break missingId;
      }

      id = R.id.languageTextView;
      TextView languageTextView = (TextView) rootView.findViewById(id);
      if (languageTextView == null) {
        break missingId;
      }

      id = R.id.languageViewLayout;
      RelativeLayout languageViewLayout = (RelativeLayout) rootView.findViewById(id);
      if (languageViewLayout == null) {
        break missingId;
      }

      id = R.id.selectedLanguageTextView;
      TextView selectedLanguageTextView = (TextView) rootView.findViewById(id);
      if (selectedLanguageTextView == null) {
        break missingId;
      }

      id = R.id.welcomeTextView;
      TextView welcomeTextView = (TextView) rootView.findViewById(id);
      if (welcomeTextView == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast requires the root passed in to be a
      // ConstraintLayout.
      return new ActivityWelcomeBinding((ConstraintLayout) rootView, arrowImageView,
          gettingStartedButton, guideline, headsetImageView, languageImageView, languageLayout,
          languageTextView, languageViewLayout, selectedLanguageTextView, welcomeTextView);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
