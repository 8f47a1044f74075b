/*
 * Abstract data-binding holder for the fragment_factory_reset layout. It exposes the included
 * toolbar binding, two buttons, two images, two text views and one bindable variable, description.
 * The data-binding library creates the concrete subclass. The inflate overloads go through
 * ViewDataBinding.inflateInternal and the bind overloads through ViewDataBinding.bind, all with
 * the fixed layout id. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltedex.scorpius.R;

public abstract class FragmentFactoryResetBinding extends ViewDataBinding {
  @NonNull
  public final LayoutToolbarBinding astroToolbar;

  @NonNull
  public final Button btnCancelFactoryReset;

  @NonNull
  public final AppCompatButton btnFactoryReset;

  @NonNull
  public final ImageView imgErrorIcon;

  @NonNull
  public final ImageView imgOtaHeadset;

  @NonNull
  public final AppCompatTextView txtOtaDescription;

  @NonNull
  public final AppCompatTextView txtTitleOta;

  /**
   * Backing field of the description variable. The subclass writes it in setDescription and
   * getDescription reads it back; it stays null until set.
   */
  @Bindable
  protected String mDescription;

  /**
   * _localFieldCount is the number of observed slots the base class tracks for this binding.
   */
  protected FragmentFactoryResetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutToolbarBinding astroToolbar, Button btnCancelFactoryReset,
      AppCompatButton btnFactoryReset, ImageView imgErrorIcon, ImageView imgOtaHeadset,
      AppCompatTextView txtOtaDescription, AppCompatTextView txtTitleOta) {
    super(_bindingComponent, _root, _localFieldCount);
    this.astroToolbar = astroToolbar;
    this.btnCancelFactoryReset = btnCancelFactoryReset;
    this.btnFactoryReset = btnFactoryReset;
    this.imgErrorIcon = imgErrorIcon;
    this.imgOtaHeadset = imgOtaHeadset;
    this.txtOtaDescription = txtOtaDescription;
    this.txtTitleOta = txtTitleOta;
  }

  public abstract void setDescription(@Nullable String Description);

  @Nullable
  public String getDescription() {
    return mDescription;
  }

  @NonNull
  public static FragmentFactoryResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, which is null when none
    // has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFactoryResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFactoryResetBinding>inflateInternal(inflater, R.layout.fragment_factory_reset, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFactoryResetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFactoryResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attaching, so the returned root is
    // detached.
    return ViewDataBinding.<FragmentFactoryResetBinding>inflateInternal(inflater, R.layout.fragment_factory_reset, null, false, component);
  }

  @NonNull
  public static FragmentFactoryResetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFactoryResetBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's generic bind returns a ViewDataBinding for the given layout id, hence the
    // downcast to this type.
    return (FragmentFactoryResetBinding)bind(component, view, R.layout.fragment_factory_reset);
  }
}
