/*
 * Holds direct references to the views of the fragment_name_device layout, found by id once when
 * the binding is made. inflate creates the tree and passes it to bind. bind looks up each required
 * child in a fixed order and builds the holder only if every one is present; otherwise it throws,
 * naming the id it could not find. There is no change tracking: the fields are final and only
 * point at views, and getRoot returns the top ConstraintLayout.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentNameDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView cancelRenamingTxtVw;

  @NonNull
  public final TextInputEditText deviceNameEdtTxt;

  @NonNull
  public final TextInputLayout deviceNameEdtTxtLayout;

  /**
   * Refers to the same view as getRoot(), because bind fills it by casting the root rather than by
   * an id lookup.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final MaterialTextView nameLengthTv;

  @NonNull
  public final MaterialTextView renameDeviceTxtVw;

  @NonNull
  public final MaterialTextView saveNamingTxtVw;

  @NonNull
  public final ConstraintLayout titleLayout;

  private FragmentNameDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView cancelRenamingTxtVw, @NonNull TextInputEditText deviceNameEdtTxt,
      @NonNull TextInputLayout deviceNameEdtTxtLayout, @NonNull ConstraintLayout layout,
      @NonNull MaterialTextView nameLengthTv, @NonNull MaterialTextView renameDeviceTxtVw,
      @NonNull MaterialTextView saveNamingTxtVw, @NonNull ConstraintLayout titleLayout) {
    this.rootView = rootView;
    this.cancelRenamingTxtVw = cancelRenamingTxtVw;
    this.deviceNameEdtTxt = deviceNameEdtTxt;
    this.deviceNameEdtTxtLayout = deviceNameEdtTxtLayout;
    this.layout_2 = layout;
    this.nameLengthTv = nameLengthTv;
    this.renameDeviceTxtVw = renameDeviceTxtVw;
    this.saveNamingTxtVw = saveNamingTxtVw;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNameDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no parent, so the root gets no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNameDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the call returns the layout's own root for
    // bind to search; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_name_device, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; the view is added after inflation
      // and before the lookups.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNameDeviceBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so after a break it names the view that was not found.
    int id;
    // Each failed lookup breaks out of this block to the error path below, skipping the
    // constructor.
    missingId: {
      id = R.id.cancelRenamingTxtVw;
      // findChildViewById searches the children of rootView for the id.
      MaterialTextView cancelRenamingTxtVw = ViewBindings.findChildViewById(rootView, id);
      if (cancelRenamingTxtVw == null) {
        break missingId;
      }

      id = R.id.deviceNameEdtTxt;
      TextInputEditText deviceNameEdtTxt = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameEdtTxt == null) {
        break missingId;
      }

      id = R.id.deviceNameEdtTxtLayout;
      TextInputLayout deviceNameEdtTxtLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameEdtTxtLayout == null) {
        break missingId;
      }

      // No lookup is done here: the root itself is used, and a root that is not a ConstraintLayout
      // throws ClassCastException at this cast instead of the missing-view error.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.nameLengthTv;
      MaterialTextView nameLengthTv = ViewBindings.findChildViewById(rootView, id);
      if (nameLengthTv == null) {
        break missingId;
      }

      id = R.id.renameDeviceTxtVw;
      MaterialTextView renameDeviceTxtVw = ViewBindings.findChildViewById(rootView, id);
      if (renameDeviceTxtVw == null) {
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

      // Reached only when all seven lookups succeeded; the root is passed twice, once as the root
      // and once as layout_2.
      return new FragmentNameDeviceBinding((ConstraintLayout) rootView, cancelRenamingTxtVw,
          deviceNameEdtTxt, deviceNameEdtTxtLayout, layout, nameLengthTv, renameDeviceTxtVw,
          saveNamingTxtVw, titleLayout);
    }
    // Converts the numeric id into its resource name for the message, for example
    // "com.peltedex.scorpius:id/titleLayout". Only the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Because inflate ends by calling bind, this exception can also come out of inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
