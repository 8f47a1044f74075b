/*
 * Holds direct references to the id-bearing views of the activity_headset_fw_update_error layout
 * plus one bindable click listener. It gives static ways to inflate that layout or attach to a
 * tree already inflated from it. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to their component-taking counterparts, which give the
 * layout id to ViewDataBinding to create the concrete subclass. The subclass fills the final view
 * fields through the protected constructor. Callers supply behaviour afterwards through
 * setOnClickListener, whose value the subclass reads when a bound view is clicked.
 */
package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.common.ui.customviews.FadeInTextView;

public abstract class ActivityHeadsetFwUpdateErrorBinding extends ViewDataBinding {
  @NonNull
  public final TextView descriptionTextView1;

  @NonNull
  public final Guideline guide;

  @NonNull
  public final ImageView headsetConnectionImageView;

  @NonNull
  public final ImageView headsetImageView;

  @NonNull
  public final TextView helpMeTextView;

  @NonNull
  public final FrameLayout imageviewLayout;

  @NonNull
  public final TextView notWorkingTextView;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final RelativeLayout textviewLayout;

  @NonNull
  public final FadeInTextView titleTextView;

  @NonNull
  public final Button tryAgainButton;

  @NonNull
  public final RelativeLayout tryAgainButtonLayout;

  /**
   * Written only by the subclass's setOnClickListener and read on every click, so replacing it
   * takes effect on the next click without re-attaching anything to the views.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * The subclass passes slot 1 as headsetConnectionImageView and slot 2 as tryAgainButton, the two
   * views that later receive click callbacks.
   */
  protected ActivityHeadsetFwUpdateErrorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView descriptionTextView1, Guideline guide,
      ImageView headsetConnectionImageView, ImageView headsetImageView, TextView helpMeTextView,
      FrameLayout imageviewLayout, TextView notWorkingTextView, ScrollView scrollview,
      RelativeLayout textviewLayout, FadeInTextView titleTextView, Button tryAgainButton,
      RelativeLayout tryAgainButtonLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionTextView1 = descriptionTextView1;
    this.guide = guide;
    this.headsetConnectionImageView = headsetConnectionImageView;
    this.headsetImageView = headsetImageView;
    this.helpMeTextView = helpMeTextView;
    this.imageviewLayout = imageviewLayout;
    this.notWorkingTextView = notWorkingTextView;
    this.scrollview = scrollview;
    this.textviewLayout = textviewLayout;
    this.titleTextView = titleTextView;
    this.tryAgainButton = tryAgainButton;
    this.tryAgainButtonLayout = tryAgainButtonLayout;
  }

  /**
   * Implemented by the subclass to store the listener, set its dirty flag and notify property
   * observers. Passing null makes clicks on the bound views do nothing.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  /**
   * Returns the last value given to setOnClickListener, or null if none was set.
   */
  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * attachToRoot true adds the inflated tree to root; false uses root only for layout parameters.
   */
  @NonNull
  public static ActivityHeadsetFwUpdateErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHeadsetFwUpdateErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHeadsetFwUpdateErrorBinding>inflateInternal(inflater, R.layout.activity_headset_fw_update_error, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHeadsetFwUpdateErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHeadsetFwUpdateErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHeadsetFwUpdateErrorBinding>inflateInternal(inflater, R.layout.activity_headset_fw_update_error, null, false, component);
  }

  /**
   * Expects a view inflated from activity_headset_fw_update_error. The listener still has to be
   * set afterwards, since mOnClickListener starts out null.
   */
  public static ActivityHeadsetFwUpdateErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHeadsetFwUpdateErrorBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityHeadsetFwUpdateErrorBinding)bind(component, view, R.layout.activity_headset_fw_update_error);
  }
}
