/*
 * Declares the view fields for a settings row that has a title, a description, an arrow image and
 * an on/off switch. It also declares two bindable variables, a settings model and a click
 * listener. The implementation provides the abstract setters: it stores each value, and for the
 * model it also marks state dirty and requests a rebind. The getters return the protected fields
 * that the implementation writes. Instances come from the static inflate or bind methods, which
 * pass R.layout.layout_settings_list_arrowview_item to ViewDataBinding.
 */
package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.common.model.SettingsDetailsModel;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public abstract class LayoutSettingsListArrowviewItemBinding extends ViewDataBinding {
  /**
   * Slot 3 of the implementation's binding array. It is found by id, not by a binding tag.
   */
  @NonNull
  public final ShapeableImageView arrowIV;

  @NonNull
  public final MaterialTextView descriptionTV;

  @NonNull
  public final ConstraintLayout layout2;

  /**
   * Slot 4 of the implementation's binding array. It is also found by id.
   */
  @NonNull
  public final Switch onOffSwitch;

  @NonNull
  public final MaterialTextView titleTV;

  /**
   * Written by the implementation's setModel. executeBindings reads its title and description.
   */
  @Bindable
  protected SettingsDetailsModel mModel;

  /**
   * Written by the implementation's setOnClickListener.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected LayoutSettingsListArrowviewItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeableImageView arrowIV, MaterialTextView descriptionTV,
      ConstraintLayout layout2, Switch onOffSwitch, MaterialTextView titleTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowIV = arrowIV;
    this.descriptionTV = descriptionTV;
    this.layout2 = layout2;
    this.onOffSwitch = onOffSwitch;
    this.titleTV = titleTV;
  }

  /**
   * A null model is accepted. The next binding pass then passes null text to both text views.
   */
  public abstract void setModel(@Nullable SettingsDetailsModel model);

  @Nullable
  public SettingsDetailsModel getModel() {
    // Returns the last model set, or null before any setModel call.
    return mModel;
  }

  /**
   * The implementation only stores this value. It sets no dirty bit and requests no rebind.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static LayoutSettingsListArrowviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSettingsListArrowviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSettingsListArrowviewItemBinding>inflateInternal(inflater, R.layout.layout_settings_list_arrowview_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSettingsListArrowviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSettingsListArrowviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent, so the returned root view is detached and the caller must add it.
    return ViewDataBinding.<LayoutSettingsListArrowviewItemBinding>inflateInternal(inflater, R.layout.layout_settings_list_arrowview_item, null, false, component);
  }

  public static LayoutSettingsListArrowviewItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSettingsListArrowviewItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from this layout.
    return (LayoutSettingsListArrowviewItemBinding)bind(component, view, R.layout.layout_settings_list_arrowview_item);
  }
}
