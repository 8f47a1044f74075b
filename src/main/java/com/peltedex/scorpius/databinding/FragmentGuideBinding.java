/*
 * Typed view holder for fragment_guide: a LinearLayout root with a description text view, an image
 * and a FadeInTextView title. inflate inflates detached, optionally attaches, and then binds. bind
 * stops with the resource name of the first child it cannot find.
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
import com.peltedex.scorpius.common.ui.customviews.FadeInTextView;

public final class FragmentGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView guideDescriptionTextView;

  @NonNull
  public final ImageView guideImageView;

  @NonNull
  public final FadeInTextView guideTitleTextView;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is ever null.
   */
  private FragmentGuideBinding(@NonNull LinearLayout rootView,
      @NonNull TextView guideDescriptionTextView, @NonNull ImageView guideImageView,
      @NonNull FadeInTextView guideTitleTextView) {
    this.rootView = rootView;
    this.guideDescriptionTextView = guideDescriptionTextView;
    this.guideImageView = guideImageView;
    this.guideTitleTextView = guideTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, even though the view is not attached here;
    // a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuideBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    missingId: {
      // The description is checked before the image and the title, so a layout missing all three
      // reports guideDescriptionTextView.
      id = R.id.guideDescriptionTextView;
      TextView guideDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (guideDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.guideImageView;
      ImageView guideImageView = ViewBindings.findChildViewById(rootView, id);
      if (guideImageView == null) {
        break missingId;
      }

      id = R.id.guideTitleTextView;
      FadeInTextView guideTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (guideTitleTextView == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; any other type fails with a ClassCastException.
      return new FragmentGuideBinding((LinearLayout) rootView, guideDescriptionTextView,
          guideImageView, guideTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
