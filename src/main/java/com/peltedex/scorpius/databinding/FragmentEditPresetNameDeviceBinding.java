/*
 * Holds typed references to the views of the fragment_edit_preset_name_device layout so callers do
 * not repeat id lookups. Both inflate overloads inflate the layout detached, add it to the parent
 * themselves when asked, and then hand the root to bind. bind looks up each required child by id
 * in a fixed order and builds the holder only when every lookup succeeds. Otherwise it throws with
 * the resource name of the first missing id. The root must be a ConstraintLayout, because bind
 * casts it and also passes it in as layout.
 */
package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.common.ui.customviews.LoaderView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentEditPresetNameDeviceBinding implements ViewBinding {
  /**
   * Root view returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView cancelRenamingTxtVw;

  @NonNull
  public final ConstraintLayout layout;

  /**
   * layout_2 has no constructor parameter of its own. The constructor fills it from layout, so it
   * also refers to the root.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final MaterialTextView presetDeviceTitleTxt;

  @NonNull
  public final TextInputEditText presetNameEdtTxt;

  @NonNull
  public final TextInputLayout presetNameEdtTxtLayout;

  @NonNull
  public final MaterialTextView presetNameLengthTv;

  @NonNull
  public final LoaderView progressBar;

  @NonNull
  public final MaterialTextView saveNamingTxtVw;

  @NonNull
  public final ConstraintLayout titleLayout;

  private FragmentEditPresetNameDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView cancelRenamingTxtVw, @NonNull ConstraintLayout layout,
      @NonNull MaterialTextView presetDeviceTitleTxt, @NonNull TextInputEditText presetNameEdtTxt,
      @NonNull TextInputLayout presetNameEdtTxtLayout, @NonNull MaterialTextView presetNameLengthTv,
      @NonNull LoaderView progressBar, @NonNull MaterialTextView saveNamingTxtVw,
      @NonNull ConstraintLayout titleLayout) {
    this.rootView = rootView;
    this.cancelRenamingTxtVw = cancelRenamingTxtVw;
    // layout is not a separate child. bind passes the root itself, so layout and getRoot() are
    // the same object.
    this.layout = layout;
    this.layout_2 = layout;
    this.presetDeviceTitleTxt = presetDeviceTitleTxt;
    this.presetNameEdtTxt = presetNameEdtTxt;
    this.presetNameEdtTxtLayout = presetNameEdtTxtLayout;
    this.presetNameLengthTv = presetNameLengthTv;
    this.progressBar = progressBar;
    this.saveNamingTxtVw = saveNamingTxtVw;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditPresetNameDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout params are not resolved against any parent, and
    // the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditPresetNameDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attaching off so that the parent, when given, still supplies layout params;
    // attaching happens separately below. If attachToParent is true, parent must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_edit_preset_name_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs the same way whether or not the view was attached.
    return bind(root);
  }

  @NonNull
  public static FragmentEditPresetNameDeviceBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing the exception names the
      // earliest one, for example cancelRenamingTxtVw before titleLayout.
      id = R.id.cancelRenamingTxtVw;
      MaterialTextView cancelRenamingTxtVw = ViewBindings.findChildViewById(rootView, id);
      if (cancelRenamingTxtVw == null) {
        break missingId;
      }

      // No lookup is made here because the root itself serves as layout. A root that is not a
      // ConstraintLayout fails with a ClassCastException rather than the missing-view error.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.presetDeviceTitleTxt;
      MaterialTextView presetDeviceTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (presetDeviceTitleTxt == null) {
        break missingId;
      }

      id = R.id.presetNameEdtTxt;
      TextInputEditText presetNameEdtTxt = ViewBindings.findChildViewById(rootView, id);
      if (presetNameEdtTxt == null) {
        break missingId;
      }

      id = R.id.presetNameEdtTxtLayout;
      TextInputLayout presetNameEdtTxtLayout = ViewBindings.findChildViewById(rootView, id);
      if (presetNameEdtTxtLayout == null) {
        break missingId;
      }

      id = R.id.presetNameLengthTv;
      MaterialTextView presetNameLengthTv = ViewBindings.findChildViewById(rootView, id);
      if (presetNameLengthTv == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LoaderView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.saveNamingTxtVw;
      MaterialTextView saveNamingTxtVw = ViewBindings.findChildViewById(rootView, id);
      if (saveNamingTxtVw == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      return new FragmentEditPresetNameDeviceBinding((ConstraintLayout) rootView,
          cancelRenamingTxtVw, layout, presetDeviceTitleTxt, presetNameEdtTxt,
          presetNameEdtTxtLayout, presetNameLengthTv, progressBar, saveNamingTxtVw, titleLayout);
    }
    // Reached only through a break. id then holds the id assigned just before the lookup that
    // returned null, and getResourceName turns it into its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
