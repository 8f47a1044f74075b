/*
 * Wraps one inflated custom tab layout, a ConstraintLayout root holding two required text views,
 * so callers reach those views as fields instead of looking them up again. Both inflate overloads
 * funnel into bind, which resolves each child by id; the private constructor is reached only after
 * every lookup succeeds.
 */
package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.peltedex.scorpius.R;

public final class LayoutCustomTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tabIconTextView;

  @NonNull
  public final TextView tabTitleTextView;

  private LayoutCustomTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tabIconTextView, @NonNull TextView tabTitleTextView) {
    this.rootView = rootView;
    this.tabIconTextView = tabIconTextView;
    this.tabTitleTextView = tabTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params from
    // it, and adding is done separately. Passing attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_custom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tabIconTextView;
      TextView tabIconTextView = rootView.findViewById(id);
      if (tabIconTextView == null) {
        break missingId;
      }

      id = R.id.tabTitleTextView;
      TextView tabTitleTextView = rootView.findViewById(id);
      if (tabTitleTextView == null) {
        break missingId;
      }

      // The root is cast without a check, so binding a view whose root is not a ConstraintLayout
      // throws ClassCastException.
      return new LayoutCustomTabBinding((ConstraintLayout) rootView, tabIconTextView,
          tabTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
