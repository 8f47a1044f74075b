/*
 * Holds typed references to the views of the fragment_scanning layout. Both inflate overloads
 * build the view tree, optionally add it to a parent, and call bind. bind finds each required
 * child by ID and wraps the toolbar view in its own LayoutToolbarBinding. It uses the root itself
 * as scanningFragment and throws, naming the first missing ID, if any lookup fails.
 */
package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.common.ui.customviews.LoaderView;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentScanningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a View; the toolbar's views are reached through it.
   */
  @NonNull
  public final LayoutToolbarBinding astroToolbar;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final LoaderView progressBar;

  @NonNull
  public final ConstraintLayout scanningFragment;

  @NonNull
  public final MaterialTextView titleTextView;

  private FragmentScanningBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutToolbarBinding astroToolbar, @NonNull Button cancelButton,
      @NonNull LoaderView progressBar, @NonNull ConstraintLayout scanningFragment,
      @NonNull MaterialTextView titleTextView) {
    this.rootView = rootView;
    this.astroToolbar = astroToolbar;
    this.cancelButton = cancelButton;
    this.progressBar = progressBar;
    this.scanningFragment = scanningFragment;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanningBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and then adds the root by hand; a true attachToParent with a null
    // parent throws from addView. The root is added before bind runs.
    View root = inflater.inflate(R.layout.fragment_scanning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanningBinding bind(@NonNull View rootView) {
    // id holds the first view ID that could not be found, for the error message.
    int id;
    // Every null lookup breaks out of this labeled block to the throw below; success returns from
    // inside it.
    missingId: {
      id = R.id.astroToolbar;
      View astroToolbar = ViewBindings.findChildViewById(rootView, id);
      if (astroToolbar == null) {
        break missingId;
      }
      // LayoutToolbarBinding.bind treats the found view as its own root and does its own lookups.
      // A fault inside the toolbar is therefore reported from there, before the checks below run.
      LayoutToolbarBinding binding_astroToolbar = LayoutToolbarBinding.bind(astroToolbar);

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LoaderView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Not looked up: the root view is itself scanningFragment, so this field and getRoot return
      // the same object.
      ConstraintLayout scanningFragment = (ConstraintLayout) rootView;

      id = R.id.titleTextView;
      MaterialTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new FragmentScanningBinding((ConstraintLayout) rootView, binding_astroToolbar,
          cancelButton, progressBar, scanningFragment, titleTextView);
    }
    // Converts the stored numeric id to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
