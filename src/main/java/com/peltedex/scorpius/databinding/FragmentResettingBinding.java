/*
 * Holds typed references to the views of fragment_resetting. The inflate and bind factories pass
 * that layout id to the data binding base, which creates the concrete subclass and hands each view
 * to the constructor to store in public final fields. The toolbar arrives as a nested
 * LayoutToolbarBinding reached through astroToolbar, and progressBar is the project's LoaderView
 * rather than a framework progress widget. No bindable variables are declared, so the caller sets
 * the views directly.
 */
package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.common.ui.customviews.LoaderView;

public abstract class FragmentResettingBinding extends ViewDataBinding {
  /**
   * Child binding for the included toolbar layout; toolbar widgets are reached through its own
   * fields, not through this class.
   */
  @NonNull
  public final LayoutToolbarBinding astroToolbar;

  @NonNull
  public final Button btnResettingCancel;

  @NonNull
  public final ImageView imgResettingHeadset;

  /**
   * Typed as the project's LoaderView, so the layout must declare that same class for the
   * subclass's cast to succeed.
   */
  @NonNull
  public final LoaderView progressBar;

  @NonNull
  public final AppCompatTextView txtResettingDescription;

  @NonNull
  public final AppCompatTextView txtResettingTitle;

  /**
   * Parameters follow field-name order, and the subclass fills each one from its slot in the
   * bindings array.
   */
  protected FragmentResettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutToolbarBinding astroToolbar, Button btnResettingCancel, ImageView imgResettingHeadset,
      LoaderView progressBar, AppCompatTextView txtResettingDescription,
      AppCompatTextView txtResettingTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.astroToolbar = astroToolbar;
    this.btnResettingCancel = btnResettingCancel;
    this.imgResettingHeadset = imgResettingHeadset;
    this.progressBar = progressBar;
    this.txtResettingDescription = txtResettingDescription;
    this.txtResettingTitle = txtResettingTitle;
  }

  /**
   * Delegates with DataBindingUtil's default component, so binding adapters registered there take
   * part.
   */
  @NonNull
  public static FragmentResettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentResettingBinding>inflateInternal(inflater, R.layout.fragment_resetting, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so container layout params are not applied and the caller must attach
   * the root view.
   */
  @NonNull
  public static FragmentResettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentResettingBinding>inflateInternal(inflater, R.layout.fragment_resetting, null, false, component);
  }

  /**
   * Wraps an existing view tree instead of inflating one; the view is expected to be the root of
   * fragment_resetting.
   */
  public static FragmentResettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentResettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentResettingBinding)bind(component, view, R.layout.fragment_resetting);
  }
}
