package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.peltedex.scorpius.R;
import com.peltedex.scorpius.common.ui.customviews.StartPointSeekBar;

public abstract class ActivityMixampBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout layoutBottomSheet;

  @NonNull
  public final ConstraintLayout layoutMixAmp;

  @NonNull
  public final StartPointSeekBar mixAmpCustomSeekBar;

  @NonNull
  public final RelativeLayout mixampDescriptionLayout;

  @NonNull
  public final TextView mixampStatus;

  @NonNull
  public final ImageView seekbarIv;

  @NonNull
  public final TextView source1TextView;

  @NonNull
  public final TextView source2TextView;

  protected ActivityMixampBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout layoutBottomSheet, ConstraintLayout layoutMixAmp, StartPointSeekBar mixAmpCustomSeekBar, RelativeLayout mixampDescriptionLayout, TextView mixampStatus, ImageView seekbarIv, TextView source1TextView, TextView source2TextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutBottomSheet = layoutBottomSheet;
    this.layoutMixAmp = layoutMixAmp;
    this.mixAmpCustomSeekBar = mixAmpCustomSeekBar;
    this.mixampDescriptionLayout = mixampDescriptionLayout;
    this.mixampStatus = mixampStatus;
    this.seekbarIv = seekbarIv;
    this.source1TextView = source1TextView;
    this.source2TextView = source2TextView;
  }

  @NonNull
  public static ActivityMixampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_mixamp, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityMixampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMixampBinding>inflateInternal(inflater, R.layout.activity_mixamp, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMixampBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_mixamp, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityMixampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMixampBinding>inflateInternal(inflater, R.layout.activity_mixamp, null, false, component);
  }

  public static ActivityMixampBinding bind(@NonNull View view) {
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
  public static ActivityMixampBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMixampBinding)bind(component, view, R.layout.activity_mixamp);
  }
}
