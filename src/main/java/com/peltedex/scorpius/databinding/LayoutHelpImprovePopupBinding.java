/*
 * Typed handle to a help-and-feedback popup layout with two buttons, a title, a description and a
 * divider view; it holds no bindable variables. Every static inflate and bind method passes this
 * layout's resource to the data binding library, which supplies the concrete subclass and finds
 * its views. The fields are final, so each view handle is fixed for the life of the binding.
 */
package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltedex.scorpius.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class LayoutHelpImprovePopupBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNoThanks;

  @NonNull
  public final Button btnSendMessage;

  @NonNull
  public final MaterialTextView lblHelpImproveDescription;

  @NonNull
  public final MaterialTextView lblHelpImproveTitle;

  @NonNull
  public final View view;

  /**
   * The library's subclass passes in the views it has found; the fields are set only here.
   */
  protected LayoutHelpImprovePopupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnNoThanks, Button btnSendMessage,
      MaterialTextView lblHelpImproveDescription, MaterialTextView lblHelpImproveTitle, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNoThanks = btnNoThanks;
    this.btnSendMessage = btnSendMessage;
    this.lblHelpImproveDescription = lblHelpImproveDescription;
    this.lblHelpImproveTitle = lblHelpImproveTitle;
    this.view = view;
  }

  @NonNull
  public static LayoutHelpImprovePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default component; prefer this path over the overload marked deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHelpImprovePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutHelpImprovePopupBinding>inflateInternal(inflater, R.layout.layout_help_improve_popup, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHelpImprovePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHelpImprovePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Has no parent, so the root stays detached and has no parent layout params until it is added
    // somewhere.
    return ViewDataBinding.<LayoutHelpImprovePopupBinding>inflateInternal(inflater, R.layout.layout_help_improve_popup, null, false, component);
  }

  public static LayoutHelpImprovePopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHelpImprovePopupBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout, because the library looks up the binding class
    // registered for the layout ID.
    return (LayoutHelpImprovePopupBinding)bind(component, view, R.layout.layout_help_improve_popup);
  }
}
