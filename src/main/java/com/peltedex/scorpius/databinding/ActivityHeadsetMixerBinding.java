/*
 * Holds typed references to the views of the headset mixer screen and offers static factories that
 * either inflate activity_headset_mixer or attach to a view already inflated from it. The
 * overloads without a component argument fetch DataBindingUtil's default component and delegate to
 * the deprecated overloads, which hand the layout id to ViewDataBinding. ViewDataBinding returns
 * the concrete subclass instance, whose constructor fills the final view fields.
 */
package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.common.ui.customviews.GifImageView;

public abstract class ActivityHeadsetMixerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout imageviewLayout;

  @NonNull
  public final CoordinatorLayout layoutParent;

  @NonNull
  public final GifImageView loadView;

  @NonNull
  public final RecyclerView mixerSourceTypeRecyclerView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Only stores the views the subclass located; _localFieldCount is forwarded to ViewDataBinding,
   * which uses it to size its tracking of observable fields.
   */
  protected ActivityHeadsetMixerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout imageviewLayout, CoordinatorLayout layoutParent, GifImageView loadView,
      RecyclerView mixerSourceTypeRecyclerView, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageviewLayout = imageviewLayout;
    this.layoutParent = layoutParent;
    this.loadView = loadView;
    this.mixerSourceTypeRecyclerView = mixerSourceTypeRecyclerView;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static ActivityHeadsetMixerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHeadsetMixerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot through to the inflater unchanged, so with attachToRoot false
    // the root only supplies layout parameters and the view is not added to it.
    return ViewDataBinding.<ActivityHeadsetMixerBinding>inflateInternal(inflater, R.layout.activity_headset_mixer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHeadsetMixerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHeadsetMixerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned root view is detached and the
    // caller must add it to a hierarchy itself.
    return ViewDataBinding.<ActivityHeadsetMixerBinding>inflateInternal(inflater, R.layout.activity_headset_mixer, null, false, component);
  }

  public static ActivityHeadsetMixerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHeadsetMixerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_headset_mixer, since the result of the base bind is cast to
    // this type.
    return (ActivityHeadsetMixerBinding)bind(component, view, R.layout.activity_headset_mixer);
  }
}
