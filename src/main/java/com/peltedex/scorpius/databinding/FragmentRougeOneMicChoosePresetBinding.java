/*
 * Holds typed references to the views of the fragment_rouge_one_mic_choose_preset layout, so
 * callers reach them without repeated lookups. Both inflate overloads build the view tree from
 * that layout and pass its root to bind. bind looks up each required child by ID in a fixed order.
 * It either builds an immutable binding or throws, naming the first ID it could not find. getRoot
 * returns the ConstraintLayout root that bind received.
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

public final class FragmentRougeOneMicChoosePresetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddPreset;

  @NonNull
  public final MaterialTextView editTV;

  @NonNull
  public final ImageView imgArrowUpHome;

  /**
   * The field is named layout_2, its constructor parameter layout2, and bind looks it up by
   * R.id.layout, so search for all three names when renaming.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final LoaderView progressBar;

  @NonNull
  public final RecyclerView rvChoosePreset;

  @NonNull
  public final MaterialTextView txtTitle;

  private FragmentRougeOneMicChoosePresetBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddPreset, @NonNull MaterialTextView editTV,
      @NonNull ImageView imgArrowUpHome, @NonNull ConstraintLayout layout2,
      @NonNull LoaderView progressBar, @NonNull RecyclerView rvChoosePreset,
      @NonNull MaterialTextView txtTitle) {
    this.rootView = rootView;
    this.btnAddPreset = btnAddPreset;
    this.editTV = editTV;
    this.imgArrowUpHome = imgArrowUpHome;
    this.layout_2 = layout2;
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
  public static FragmentRougeOneMicChoosePresetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRougeOneMicChoosePresetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false in every case and adds the root afterwards. Passing parent still
    // lets the inflater apply parent's layout params. If attachToParent is true, parent must be
    // non-null or addView throws. The root is added before bind runs, so a missing child throws
    // after the root is already in parent.
    View root = inflater.inflate(R.layout.fragment_rouge_one_mic_choose_preset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRougeOneMicChoosePresetBinding bind(@NonNull View rootView) {
    // id holds the first view ID that could not be found, for the error message.
    int id;
    // Any lookup that returns null breaks out of this labeled block and skips the constructor;
    // success returns from inside it. The check order decides which ID the message names when
    // several are missing.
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

      // The root is cast to ConstraintLayout, so a layout whose root is another view type fails
      // here with ClassCastException.
      return new FragmentRougeOneMicChoosePresetBinding((ConstraintLayout) rootView, btnAddPreset,
          editTV, imgArrowUpHome, layout2, progressBar, rvChoosePreset, txtTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows a
    // readable view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
