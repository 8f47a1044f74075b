/*
 * Keeps direct references to the input-names screen's views for view binding: the root
 * ConstraintLayout, the included toolbar's own binding and a RecyclerView. inflate builds the view
 * tree and passes it to bind. bind looks up each required child by ID and throws if any of them is
 * missing.
 */
package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltedex.scorpius.R;

public final class FragmentInputNamesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutToolbarBinding astroToolbar;

  @NonNull
  public final RecyclerView recyclerViewPorts;

  private FragmentInputNamesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutToolbarBinding astroToolbar,
      @NonNull RecyclerView recyclerViewPorts) {
    this.rootView = rootView;
    this.astroToolbar = astroToolbar;
    this.recyclerViewPorts = recyclerViewPorts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInputNamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInputNamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent's layout params apply;
    // attaching is done by hand below and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_input_names, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInputNamesBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path below, with id
    // still holding the ID of the view that was missing.
    missingId: {
      id = R.id.astroToolbar;
      View astroToolbar = ViewBindings.findChildViewById(rootView, id);
      if (astroToolbar == null) {
        break missingId;
      }
      // The included toolbar is wrapped in its own binding, so its child views are reached through
      // astroToolbar.
      LayoutToolbarBinding binding_astroToolbar = LayoutToolbarBinding.bind(astroToolbar);

      id = R.id.recyclerViewPorts;
      RecyclerView recyclerViewPorts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPorts == null) {
        break missingId;
      }

      // The root view passed in must be a ConstraintLayout, or this cast throws.
      return new FragmentInputNamesBinding((ConstraintLayout) rootView, binding_astroToolbar, recyclerViewPorts);
    }
    // Example: if astroToolbar is found but recyclerViewPorts is not, id holds
    // R.id.recyclerViewPorts and the exception message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
