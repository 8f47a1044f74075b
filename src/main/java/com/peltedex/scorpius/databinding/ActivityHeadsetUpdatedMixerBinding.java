package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.peltedex.scorpius.R;
import com.peltedex.scorpius.common.ui.customviews.GifImageView;
import com.peltedex.scorpius.common.ui.customviews.StartPointSeekBar;

public abstract class ActivityHeadsetUpdatedMixerBinding extends ViewDataBinding {
  @NonNull
  public final GifImageView loadView;

  @NonNull
  public final StartPointSeekBar mixAmpCustomSeekBar;

  @NonNull
  public final RelativeLayout mixampDescriptionLayout;

  @NonNull
  public final ImageView seekbarIv;

  @NonNull
  public final TextView source1TextView;

  protected ActivityHeadsetUpdatedMixerBinding(Object _bindingComponent, View _root, int _localFieldCount, GifImageView loadView, StartPointSeekBar mixAmpCustomSeekBar, RelativeLayout mixampDescriptionLayout, ImageView seekbarIv, TextView source1TextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadView = loadView;
    this.mixAmpCustomSeekBar = mixAmpCustomSeekBar;
    this.mixampDescriptionLayout = mixampDescriptionLayout;
    this.seekbarIv = seekbarIv;
    this.source1TextView = source1TextView;
  }

  @NonNull
  public static ActivityHeadsetUpdatedMixerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_headset_updated_mixer, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityHeadsetUpdatedMixerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHeadsetUpdatedMixerBinding>inflateInternal(inflater, R.layout.activity_headset_updated_mixer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHeadsetUpdatedMixerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_headset_updated_mixer, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityHeadsetUpdatedMixerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHeadsetUpdatedMixerBinding>inflateInternal(inflater, R.layout.activity_headset_updated_mixer, null, false, component);
  }

  public static ActivityHeadsetUpdatedMixerBinding bind(@NonNull View view) {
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
  public static ActivityHeadsetUpdatedMixerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHeadsetUpdatedMixerBinding)bind(component, view, R.layout.activity_headset_updated_mixer);
  }
}
