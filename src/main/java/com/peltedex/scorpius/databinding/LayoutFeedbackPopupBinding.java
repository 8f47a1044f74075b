/*
 * Gives typed access to the views of the layout_feedback_popup layout through the data binding
 * library: two buttons, a title and a description as MaterialTextViews, and one plain View. Each
 * inflate and bind overload passes this layout's resource id to ViewDataBinding, using
 * DataBindingUtil.getDefaultComponent() when no component is given, and the mapper supplies the
 * concrete subclass.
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

public abstract class LayoutFeedbackPopupBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDontlikeit;

  @NonNull
  public final Button btnLikeit;

  @NonNull
  public final MaterialTextView txtFeedbackDescription;

  @NonNull
  public final MaterialTextView txtFeedbackTitle;

  /**
   * Typed only as View, so callers get plain View methods for this child.
   */
  @NonNull
  public final View view;

  /**
   * Instances come from the factories below; the view arguments are stored once in the final
   * fields.
   */
  protected LayoutFeedbackPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDontlikeit, Button btnLikeit, MaterialTextView txtFeedbackDescription,
      MaterialTextView txtFeedbackTitle, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDontlikeit = btnDontlikeit;
    this.btnLikeit = btnLikeit;
    this.txtFeedbackDescription = txtFeedbackDescription;
    this.txtFeedbackTitle = txtFeedbackTitle;
    this.view = view;
  }

  @NonNull
  public static LayoutFeedbackPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutFeedbackPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned object is the subclass the mapper registers for this layout id.
    return ViewDataBinding.<LayoutFeedbackPopupBinding>inflateInternal(inflater, R.layout.layout_feedback_popup, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFeedbackPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutFeedbackPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the root view itself.
    return ViewDataBinding.<LayoutFeedbackPopupBinding>inflateInternal(inflater, R.layout.layout_feedback_popup, null, false, component);
  }

  @NonNull
  public static LayoutFeedbackPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutFeedbackPopupBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated from this layout and narrows the base result to this
    // type.
    return (LayoutFeedbackPopupBinding)bind(component, view, R.layout.layout_feedback_popup);
  }
}
