/*
 * Typed access to the fragment_ro_ota_landing layout, plus one bindable String property,
 * description. Views, including the included toolbar binding, arrive as public final fields
 * through the constructor. The abstract setDescription is where the subclass stores the string and
 * schedules the text update, while getDescription reads back the stored value. Static inflate and
 * bind overloads pass this layout id to ViewDataBinding, using DataBindingUtil's default component
 * when none is given.
 */
package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.common.ui.customviews.LoaderView;
import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentRoOtaLandingBinding extends ViewDataBinding {
  /**
   * Latest value passed to setDescription, or null before any call. The subclass reads it during a
   * binding pass to fill txtOtaDescription.
   */
  @Bindable
  protected String mDescription;

  @NonNull
  public final LayoutToolbarBinding astroToolbar;

  @NonNull
  public final AppCompatButton btnStartUpdate;

  @NonNull
  public final ImageView imgOtaHeadset;

  @NonNull
  public final LoaderView progressBar;

  @NonNull
  public final AppCompatTextView txtOtaDescription;

  @NonNull
  public final MaterialTextView txtOtaFeature;

  @NonNull
  public final MaterialTextView txtOtaFeatureList;

  @NonNull
  public final AppCompatTextView txtTitleOta;

  /**
   * Parameters are in alphabetical field order. The subclass decides which mapped slot each one
   * comes from.
   */
  protected FragmentRoOtaLandingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutToolbarBinding astroToolbar, AppCompatButton btnStartUpdate, ImageView imgOtaHeadset,
      LoaderView progressBar, AppCompatTextView txtOtaDescription, MaterialTextView txtOtaFeature,
      MaterialTextView txtOtaFeatureList, AppCompatTextView txtTitleOta) {
    super(_bindingComponent, _root, _localFieldCount);
    this.astroToolbar = astroToolbar;
    this.btnStartUpdate = btnStartUpdate;
    this.imgOtaHeadset = imgOtaHeadset;
    this.progressBar = progressBar;
    this.txtOtaDescription = txtOtaDescription;
    this.txtOtaFeature = txtOtaFeature;
    this.txtOtaFeatureList = txtOtaFeatureList;
    this.txtTitleOta = txtTitleOta;
  }

  /**
   * The implementation must store the value in mDescription and mark it dirty, so the next binding
   * pass copies it to the view.
   */
  public abstract void setDescription(@Nullable String description);

  @Nullable
  public String getDescription() {
    // Returns the stored string, not the view's current text, so it is null until setDescription
    // has run.
    return mDescription;
  }

  @NonNull
  public static FragmentRoOtaLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in the default binding component and delegates to the four-argument overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRoOtaLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent decides whether the root is added to parent. A null parent means no
    // attachment and no layout params from a container.
    return ViewDataBinding.<FragmentRoOtaLandingBinding>inflateInternal(inflater, R.layout.fragment_ro_ota_landing, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentRoOtaLandingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRoOtaLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRoOtaLandingBinding>inflateInternal(inflater, R.layout.fragment_ro_ota_landing, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout using the default component.
   */
  public static FragmentRoOtaLandingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRoOtaLandingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the layout id choosing this class's implementation.
    return (FragmentRoOtaLandingBinding)bind(component, view, R.layout.fragment_ro_ota_landing);
  }
}
