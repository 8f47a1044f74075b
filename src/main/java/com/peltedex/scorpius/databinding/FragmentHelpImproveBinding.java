package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textview.MaterialTextView;
import com.peltedex.scorpius.R;

public abstract class FragmentHelpImproveBinding extends ViewDataBinding {
  @NonNull
  public final Button helpImproveCancelBtn;

  @NonNull
  public final Button helpImproveNextBtn;

  @NonNull
  public final MaterialTextView helpImprovePrivacyTV;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected FragmentHelpImproveBinding(Object _bindingComponent, View _root, int _localFieldCount, Button helpImproveCancelBtn, Button helpImproveNextBtn, MaterialTextView helpImprovePrivacyTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.helpImproveCancelBtn = helpImproveCancelBtn;
    this.helpImproveNextBtn = helpImproveNextBtn;
    this.helpImprovePrivacyTV = helpImprovePrivacyTV;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static FragmentHelpImproveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_help_improve, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentHelpImproveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHelpImproveBinding>inflateInternal(inflater, R.layout.fragment_help_improve, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHelpImproveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_help_improve, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentHelpImproveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHelpImproveBinding>inflateInternal(inflater, R.layout.fragment_help_improve, null, false, component);
  }

  public static FragmentHelpImproveBinding bind(@NonNull View view) {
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
  public static FragmentHelpImproveBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHelpImproveBinding)bind(component, view, R.layout.fragment_help_improve);
  }
}
