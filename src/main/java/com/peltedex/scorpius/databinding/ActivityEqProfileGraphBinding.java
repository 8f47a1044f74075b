package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.peltedex.scorpius.R;
import com.peltedex.scorpius.common.ui.customviews.BezierGraphView;
import com.peltedex.scorpius.common.ui.customviews.GifImageView;

public abstract class ActivityEqProfileGraphBinding extends ViewDataBinding {
  @NonNull
  public final BezierGraphView bezierGraphView;

  @NonNull
  public final View colorDivider;

  @NonNull
  public final LinearLayout editButtonLayout;

  @NonNull
  public final GifImageView loadGifview;

  @NonNull
  public final Button saveProfileButton;

  @NonNull
  public final Button undoButton;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected ActivityEqProfileGraphBinding(Object _bindingComponent, View _root, int _localFieldCount, BezierGraphView bezierGraphView, View colorDivider, LinearLayout editButtonLayout, GifImageView loadGifview, Button saveProfileButton, Button undoButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bezierGraphView = bezierGraphView;
    this.colorDivider = colorDivider;
    this.editButtonLayout = editButtonLayout;
    this.loadGifview = loadGifview;
    this.saveProfileButton = saveProfileButton;
    this.undoButton = undoButton;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityEqProfileGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_eq_profile_graph, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityEqProfileGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEqProfileGraphBinding>inflateInternal(inflater, R.layout.activity_eq_profile_graph, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEqProfileGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_eq_profile_graph, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityEqProfileGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEqProfileGraphBinding>inflateInternal(inflater, R.layout.activity_eq_profile_graph, null, false, component);
  }

  public static ActivityEqProfileGraphBinding bind(@NonNull View view) {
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
  public static ActivityEqProfileGraphBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEqProfileGraphBinding)bind(component, view, R.layout.activity_eq_profile_graph);
  }
}
