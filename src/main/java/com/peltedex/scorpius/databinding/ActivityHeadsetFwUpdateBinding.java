/*
 * Holds direct references to every view with an id in the activity_headset_fw_update layout and
 * gives static ways to get them, either by inflating that layout or by attaching to a view tree
 * already inflated from it. Each inflate and bind overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its component-taking counterpart. Those counterparts
 * give the layout id to ViewDataBinding, which creates the concrete subclass. That subclass
 * locates the views and passes them to the protected constructor, so every field is set once and
 * can be read as soon as inflate or bind returns.
 */
package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.common.ui.customviews.GifImageView;

public abstract class ActivityHeadsetFwUpdateBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final ProgressBar fwUpdateProgressBar;

  @NonNull
  public final Guideline guide;

  @NonNull
  public final ImageView headsetImageView;

  @NonNull
  public final RelativeLayout helpLayout;

  @NonNull
  public final TextView helpMeTextView;

  @NonNull
  public final FrameLayout imageviewLayout;

  @NonNull
  public final GifImageView loadGifview;

  @NonNull
  public final TextView notWorkingTextView;

  @NonNull
  public final TextView progressView;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final TextView titleTextView;

  /**
   * Called only by the concrete subclass after it has located each view. The argument order must
   * match the order in which that subclass casts its bindings array, because views of the same
   * type, such as the four TextViews, would be swapped without any cast failing.
   */
  protected ActivityHeadsetFwUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, TextView descriptionTextView, ProgressBar fwUpdateProgressBar,
      Guideline guide, ImageView headsetImageView, RelativeLayout helpLayout,
      TextView helpMeTextView, FrameLayout imageviewLayout, GifImageView loadGifview,
      TextView notWorkingTextView, TextView progressView, ScrollView scrollview,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.descriptionTextView = descriptionTextView;
    this.fwUpdateProgressBar = fwUpdateProgressBar;
    this.guide = guide;
    this.headsetImageView = headsetImageView;
    this.helpLayout = helpLayout;
    this.helpMeTextView = helpMeTextView;
    this.imageviewLayout = imageviewLayout;
    this.loadGifview = loadGifview;
    this.notWorkingTextView = notWorkingTextView;
    this.progressView = progressView;
    this.scrollview = scrollview;
    this.titleTextView = titleTextView;
  }

  /**
   * With attachToRoot true the inflated tree is added to root. With false, root only supplies
   * layout parameters and the caller must add getRoot() itself.
   */
  @NonNull
  public static ActivityHeadsetFwUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHeadsetFwUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHeadsetFwUpdateBinding>inflateInternal(inflater, R.layout.activity_headset_fw_update, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the root view has no layout parameters until the
   * caller adds it to a container.
   */
  @NonNull
  public static ActivityHeadsetFwUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHeadsetFwUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHeadsetFwUpdateBinding>inflateInternal(inflater, R.layout.activity_headset_fw_update, null, false, component);
  }

  /**
   * Attaches to a view already inflated from activity_headset_fw_update. The cast in the
   * two-argument form assumes the lookup for that layout id yields this binding type.
   */
  public static ActivityHeadsetFwUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHeadsetFwUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHeadsetFwUpdateBinding)bind(component, view, R.layout.activity_headset_fw_update);
  }
}
