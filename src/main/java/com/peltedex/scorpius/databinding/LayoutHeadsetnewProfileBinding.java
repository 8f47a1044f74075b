/*
 * Plain view binding for a new-profile row with a RelativeLayout root. bind looks up the add icon
 * and the title and throws if either is missing; inflate loads the layout and optionally attaches
 * it before binding. No data is bound, and callers get the views as final fields.
 */
package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltedex.scorpius.R;

public final class LayoutHeadsetnewProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addImageView;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final TextView titleNewProfile;

  private LayoutHeadsetnewProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView addImageView, @NonNull RelativeLayout itemLayout,
      @NonNull TextView titleNewProfile) {
    this.rootView = rootView;
    this.addImageView = addImageView;
    this.itemLayout = itemLayout;
    this.titleNewProfile = titleNewProfile;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeadsetnewProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeadsetnewProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the root still gets the parent's layout params, then
    // adds it by hand. Passing true for attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_headsetnew_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeadsetnewProfileBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block while id still holds the missing view's ID.
    missingId: {
      id = R.id.addImageView;
      ImageView addImageView = ViewBindings.findChildViewById(rootView, id);
      if (addImageView == null) {
        break missingId;
      }

      // The item layout is the root itself, so no lookup can fail here.
      RelativeLayout itemLayout = (RelativeLayout) rootView;

      id = R.id.titleNewProfile;
      TextView titleNewProfile = ViewBindings.findChildViewById(rootView, id);
      if (titleNewProfile == null) {
        break missingId;
      }

      return new LayoutHeadsetnewProfileBinding((RelativeLayout) rootView, addImageView, itemLayout,
          titleNewProfile);
    }
    // For example, if titleNewProfile is absent, id still holds R.id.titleNewProfile, and its
    // resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
