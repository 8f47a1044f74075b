/*
 * Gives callers typed access to the views of the fragment_choose_preset_headphone layout. Both
 * inflate overloads produce the view tree and pass its root to bind. bind resolves fourteen child
 * views by id in a fixed order and takes parentLayout from the root itself, and the first failed
 * lookup ends the process with an exception naming that id. Only when every lookup succeeds does
 * the private constructor store the views in public final fields, while getRoot returns the root
 * ConstraintLayout.
 */
package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.common.ui.customviews.LoaderView;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentChoosePresetHeadphoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as MaterialTextView, so only the TextView API is reachable through this field, although
   * FragmentChoosePresetBinding binds the same id as a Button.
   */
  @NonNull
  public final MaterialTextView btnAddPreset;

  @NonNull
  public final ConstraintLayout clText;

  @NonNull
  public final MaterialTextView editTV;

  @NonNull
  public final ImageView imgArrowUpHome;

  @NonNull
  public final ImageView ivAudioMode;

  /**
   * Bound to the view with id R.id.layout; the field name does not match that id.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Refers to the same object that rootView holds and getRoot returns.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final LoaderView progressBar;

  @NonNull
  public final RecyclerView rvChoosePreset;

  @NonNull
  public final MaterialTextView testMicTV;

  @NonNull
  public final ConstraintLayout testMicTestLayout;

  /**
   * Typed as a plain View, so only the base View API is reachable through it without a cast.
   */
  @NonNull
  public final View touchBlocker;

  @NonNull
  public final MaterialTextView txtSubTitle;

  @NonNull
  public final MaterialTextView txtTitle;

  private FragmentChoosePresetHeadphoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView btnAddPreset, @NonNull ConstraintLayout clText,
      @NonNull MaterialTextView editTV, @NonNull ImageView imgArrowUpHome,
      @NonNull ImageView ivAudioMode, @NonNull ConstraintLayout layout2,
      @NonNull NestedScrollView nestedScrollView, @NonNull ConstraintLayout parentLayout,
      @NonNull LoaderView progressBar, @NonNull RecyclerView rvChoosePreset,
      @NonNull MaterialTextView testMicTV, @NonNull ConstraintLayout testMicTestLayout,
      @NonNull View touchBlocker, @NonNull MaterialTextView txtSubTitle,
      @NonNull MaterialTextView txtTitle) {
    this.rootView = rootView;
    this.btnAddPreset = btnAddPreset;
    this.clText = clText;
    this.editTV = editTV;
    this.imgArrowUpHome = imgArrowUpHome;
    this.ivAudioMode = ivAudioMode;
    this.layout_2 = layout2;
    this.nestedScrollView = nestedScrollView;
    this.parentLayout = parentLayout;
    this.progressBar = progressBar;
    this.rvChoosePreset = rvChoosePreset;
    this.testMicTV = testMicTV;
    this.testMicTestLayout = testMicTestLayout;
    this.touchBlocker = touchBlocker;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChoosePresetHeadphoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from the inflater, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChoosePresetHeadphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout params of its type are built. The false stops
    // automatic attaching, and the explicit addView below does that job when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_choose_preset_headphone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChoosePresetHeadphoneBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below and skips the
    // constructor. Control never falls out of the block normally, because its last statement
    // returns.
    missingId: {
      // Order matters for reporting: when several views are absent, the exception names the
      // earliest in this sequence, so btnAddPreset is named before cl_text.
      id = R.id.btnAddPreset;
      MaterialTextView btnAddPreset = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPreset == null) {
        break missingId;
      }

      id = R.id.cl_text;
      ConstraintLayout clText = ViewBindings.findChildViewById(rootView, id);
      if (clText == null) {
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

      id = R.id.iv_audio_mode;
      ImageView ivAudioMode = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioMode == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // This is a cast rather than a lookup, so a root of another class throws ClassCastException
      // here instead of the missing-view exception.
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

      id = R.id.testMicTV;
      MaterialTextView testMicTV = ViewBindings.findChildViewById(rootView, id);
      if (testMicTV == null) {
        break missingId;
      }

      id = R.id.testMicTestLayout;
      ConstraintLayout testMicTestLayout = ViewBindings.findChildViewById(rootView, id);
      if (testMicTestLayout == null) {
        break missingId;
      }

      id = R.id.touchBlocker;
      // Any View with this id is accepted. The typed lookups throw ClassCastException at
      // assignment if the found view has another class.
      View touchBlocker = ViewBindings.findChildViewById(rootView, id);
      if (touchBlocker == null) {
        break missingId;
      }

      id = R.id.txtSubTitle;
      MaterialTextView txtSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTitle == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      MaterialTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new FragmentChoosePresetHeadphoneBinding((ConstraintLayout) rootView, btnAddPreset,
          clText, editTV, imgArrowUpHome, ivAudioMode, layout2, nestedScrollView, parentLayout,
          progressBar, rvChoosePreset, testMicTV, testMicTestLayout, touchBlocker, txtSubTitle,
          txtTitle);
    }
    // The id is the one whose lookup broke the block. For example, with nestedScrollView absent,
    // id still equals R.id.nestedScrollView and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
