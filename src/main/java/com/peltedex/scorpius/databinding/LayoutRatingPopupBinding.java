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

public abstract class LayoutRatingPopupBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRateAApp;

  @NonNull
  public final Button btnRateNoThanks;

  protected LayoutRatingPopupBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnRateAApp, Button btnRateNoThanks) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRateAApp = btnRateAApp;
    this.btnRateNoThanks = btnRateNoThanks;
  }

  @NonNull
  public static LayoutRatingPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_rating_popup, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutRatingPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutRatingPopupBinding>inflateInternal(inflater, R.layout.layout_rating_popup, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRatingPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_rating_popup, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutRatingPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutRatingPopupBinding>inflateInternal(inflater, R.layout.layout_rating_popup, null, false, component);
  }

  public static LayoutRatingPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutRatingPopupBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutRatingPopupBinding)bind(component, view, R.layout.layout_rating_popup);
  }
}
