/*
 * Holds final references to the six views of the reset dialog layout, so callers can reach its two
 * buttons, two texts and layout without looking up ids. Each static inflate and bind overload ends
 * in a ViewDataBinding call that names R.layout.layout_reset_dialogbox. That call supplies the
 * concrete instance. The class declares no bindable variables, so it carries view references only.
 */
package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltedex.scorpius.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class LayoutResetDialogboxBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonReset;

  @NonNull
  public final MaterialTextView descriptionResetvalue;

  @NonNull
  public final ConstraintLayout resetPopUpLayout;

  @NonNull
  public final MaterialTextView titleResetvalues;

  @NonNull
  public final View view;

  protected LayoutResetDialogboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonCancel, Button buttonReset, MaterialTextView descriptionResetvalue,
      ConstraintLayout resetPopUpLayout, MaterialTextView titleResetvalues, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCancel = buttonCancel;
    this.buttonReset = buttonReset;
    this.descriptionResetvalue = descriptionResetvalue;
    this.resetPopUpLayout = resetPopUpLayout;
    this.titleResetvalues = titleResetvalues;
    this.view = view;
  }

  @NonNull
  public static LayoutResetDialogboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's process-wide default component. That component is null unless the app
    // installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutResetDialogboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params for the inflated root view. With
    // true, the view is also added to root.
    return ViewDataBinding.<LayoutResetDialogboxBinding>inflateInternal(inflater, R.layout.layout_reset_dialogbox, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutResetDialogboxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutResetDialogboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutResetDialogboxBinding>inflateInternal(inflater, R.layout.layout_reset_dialogbox, null, false, component);
  }

  public static LayoutResetDialogboxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutResetDialogboxBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from this layout, since the lookup is keyed
    // by this layout id.
    return (LayoutResetDialogboxBinding)bind(component, view, R.layout.layout_reset_dialogbox);
  }
}
