/*
 * Binds the views of the fragment_headset_name_profile layout. Inflation builds the view tree and
 * hands its root to bind, which looks up each required child by id and throws on the first one it
 * cannot find. The resulting object holds direct references to those views and returns the root
 * through getRoot. The root must be a ConstraintLayout, because bind casts it and stores it as
 * both rootView and layout.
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

/**
 * Holds one final reference per required view; a binding exists only after bind has found every
 * one of them, so none of these fields is null.
 */
public final class FragmentHeadsetNameProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView cancelRenamingTxtVw;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final TextInputLayout nameEdtTxtLayout;

  @NonNull
  public final TextInputEditText profileNameEdtTxt;

  @NonNull
  public final MaterialTextView profileNameLengthTv;

  @NonNull
  public final MaterialTextView saveNameTxtVw;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final MaterialTextView titleTxt;

  private FragmentHeadsetNameProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView cancelRenamingTxtVw, @NonNull ConstraintLayout layout,
      @NonNull TextInputLayout nameEdtTxtLayout, @NonNull TextInputEditText profileNameEdtTxt,
      @NonNull MaterialTextView profileNameLengthTv, @NonNull MaterialTextView saveNameTxtVw,
      @NonNull ConstraintLayout titleLayout, @NonNull MaterialTextView titleTxt) {
    this.rootView = rootView;
    this.cancelRenamingTxtVw = cancelRenamingTxtVw;
    // layout receives the same object as rootView, because bind passes the root cast to
    // ConstraintLayout for both.
    this.layout = layout;
    // layout_2 is given the same layout argument as layout, so it too refers to the root view.
    this.layout_2 = layout;
    this.nameEdtTxtLayout = nameEdtTxtLayout;
    this.profileNameEdtTxt = profileNameEdtTxt;
    this.profileNameLengthTv = profileNameLengthTv;
    this.saveNameTxtVw = saveNameTxtVw;
    this.titleLayout = titleLayout;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHeadsetNameProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHeadsetNameProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned View the layout's own root rather than
    // the parent; a parent, when given, still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_headset_name_profile, parent, false);
    // Attaching happens here instead, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHeadsetNameProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // A failed lookup breaks out of this labeled block while id still holds the id that was
    // searched for, so control falls through to the exception below; only a complete set of views
    // reaches the return.
    missingId: {
      id = R.id.cancelRenamingTxtVw;
      // Lookups run in a fixed order, so when several views are absent the error names the first
      // one in this order.
      MaterialTextView cancelRenamingTxtVw = ViewBindings.findChildViewById(rootView, id);
      if (cancelRenamingTxtVw == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root of any other class fails here with a
      // ClassCastException rather than the missing-view error.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.nameEdtTxtLayout;
      TextInputLayout nameEdtTxtLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameEdtTxtLayout == null) {
        break missingId;
      }

      id = R.id.profileNameEdtTxt;
      TextInputEditText profileNameEdtTxt = ViewBindings.findChildViewById(rootView, id);
      if (profileNameEdtTxt == null) {
        break missingId;
      }

      id = R.id.profileNameLengthTv;
      MaterialTextView profileNameLengthTv = ViewBindings.findChildViewById(rootView, id);
      if (profileNameLengthTv == null) {
        break missingId;
      }

      id = R.id.saveNameTxtVw;
      MaterialTextView saveNameTxtVw = ViewBindings.findChildViewById(rootView, id);
      if (saveNameTxtVw == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      MaterialTextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      return new FragmentHeadsetNameProfileBinding((ConstraintLayout) rootView,
          cancelRenamingTxtVw, layout, nameEdtTxtLayout, profileNameEdtTxt, profileNameLengthTv,
          saveNameTxtVw, titleLayout, titleTxt);
    }
    // Turns the numeric id into its resource name, so a missing saveNameTxtVw gives a message
    // ending in id/saveNameTxtVw.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
