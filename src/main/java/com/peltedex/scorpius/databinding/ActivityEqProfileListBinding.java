package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.peltedex.scorpius.R;
import com.peltedex.scorpius.common.ui.customviews.GifImageView;

public abstract class ActivityEqProfileListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView eqProfileRecyclerView;

  @NonNull
  public final GifImageView loadGifview;

  protected ActivityEqProfileListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView eqProfileRecyclerView, GifImageView loadGifview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eqProfileRecyclerView = eqProfileRecyclerView;
    this.loadGifview = loadGifview;
  }

  @NonNull
  public static ActivityEqProfileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_eq_profile_list, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityEqProfileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEqProfileListBinding>inflateInternal(inflater, R.layout.activity_eq_profile_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEqProfileListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_eq_profile_list, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityEqProfileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEqProfileListBinding>inflateInternal(inflater, R.layout.activity_eq_profile_list, null, false, component);
  }

  public static ActivityEqProfileListBinding bind(@NonNull View view) {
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
  public static ActivityEqProfileListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEqProfileListBinding)bind(component, view, R.layout.activity_eq_profile_list);
  }
}
