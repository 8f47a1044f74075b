/*
 * Holds typed references to the views of the fragment_choose_preset layout, so callers can reach
 * them without their own lookups. Both inflate overloads build the view tree and hand its root to
 * bind. bind finds each required child by id, stops at the first one that is absent and throws an
 * exception naming it, and otherwise passes all of them to the private constructor. The result
 * exposes those views as final fields, and getRoot returns the root ConstraintLayout.
 */
package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.common.ui.customviews.LoaderView;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentChoosePresetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddPreset;

  @NonNull
  public final MaterialTextView editTV;

  @NonNull
  public final ImageView imgArrowUpHome;

  /**
   * Holds the view found under R.id.layout; the field name does not match that id.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  /**
   * The same object as rootView, because bind fills it by casting the root rather than by a
   * lookup.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final LoaderView progressBar;

  @NonNull
  public final RecyclerView rvChoosePreset;

  @NonNull
  public final MaterialTextView txtTitle;

  private FragmentChoosePresetBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddPreset, @NonNull MaterialTextView editTV,
      @NonNull ImageView imgArrowUpHome, @NonNull ConstraintLayout layout2,
      @NonNull ConstraintLayout parentLayout, @NonNull LoaderView progressBar,
      @NonNull RecyclerView rvChoosePreset, @NonNull MaterialTextView txtTitle) {
    this.rootView = rootView;
    this.btnAddPreset = btnAddPreset;
    this.editTV = editTV;
    this.imgArrowUpHome = imgArrowUpHome;
    this.layout_2 = layout2;
    this.parentLayout = parentLayout;
    this.progressBar = progressBar;
    this.rvChoosePreset = rvChoosePreset;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChoosePresetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChoosePresetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params of the parent's type, while false keeps
    // it from attaching. Attaching, when asked, happens in the next step, before bind runs.
    View root = inflater.inflate(R.layout.fragment_choose_preset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChoosePresetBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnAddPreset;
      Button btnAddPreset = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPreset == null) {
        break missingId;
      }

      id = R.id.editTV;
      MaterialTextView editTV = ViewBindings.findChildViewById(rootView, id);
      if (editTV == null) {
        break missingId;
      }

      id = R.id.imgArrowUpHome;
      ImageView imgArrowUpHome = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowUpHome == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      // This is a cast, not a lookup. If the root view is not a ConstraintLayout, it throws
      // ClassCastException instead of the missing-view exception.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.progressBar;
      LoaderView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvChoosePreset;
      RecyclerView rvChoosePreset = ViewBindings.findChildViewById(rootView, id);
      if (rvChoosePreset == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      MaterialTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new FragmentChoosePresetBinding((ConstraintLayout) rootView, btnAddPreset, editTV,
          imgArrowUpHome, layout2, parentLayout, progressBar, rvChoosePreset, txtTitle);
    }
    // Only reached through a break, so id still holds the first id that found nothing. For
    // example, if only txtTitle is absent, the message names the txtTitle resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
