/*
 * Holds direct references to the id-bearing views of the activity_headset_fw_update_complete
 * layout and gives static ways to inflate that layout or attach to a tree already inflated from
 * it. Overloads without a component pass DataBindingUtil.getDefaultComponent() to their
 * component-taking counterparts, which give the layout id to ViewDataBinding to create the
 * concrete subclass. That subclass finds the views and hands them to the protected constructor,
 * which sets each final field once.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.common.ui.customviews.FadeInTextView;

public abstract class ActivityHeadsetFwUpdateCompleteBinding extends ViewDataBinding {
  @NonNull
  public final Button completeButton;

  @NonNull
  public final TextView descriptionTextView;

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

  /**
   * Declared as the app's FadeInTextView, so callers reach that class's methods without a cast.
   * The concrete subclass casts slot 7 to this type, which throws ClassCastException if the layout
   * puts a different view there.
   */
  @NonNull
  public final FadeInTextView titleTextView;

  /**
   * The two ImageView parameters are the same type, so swapping headsetConnectionImageView and
   * headsetImageView in a call would compile and bind the wrong images.
   */
  protected ActivityHeadsetFwUpdateCompleteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button completeButton, TextView descriptionTextView, Guideline guide,
      ImageView headsetConnectionImageView, ImageView headsetImageView, TextView helpMeTextView,
      FrameLayout imageviewLayout, TextView notWorkingTextView, ScrollView scrollview,
      RelativeLayout textviewLayout, FadeInTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.completeButton = completeButton;
    this.descriptionTextView = descriptionTextView;
    this.guide = guide;
    this.headsetConnectionImageView = headsetConnectionImageView;
    this.headsetImageView = headsetImageView;
    this.helpMeTextView = helpMeTextView;
    this.imageviewLayout = imageviewLayout;
    this.notWorkingTextView = notWorkingTextView;
    this.scrollview = scrollview;
    this.textviewLayout = textviewLayout;
    this.titleTextView = titleTextView;
  }

  /**
   * attachToRoot true adds the inflated tree to root; false uses root only for layout parameters.
   */
  @NonNull
  public static ActivityHeadsetFwUpdateCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHeadsetFwUpdateCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHeadsetFwUpdateCompleteBinding>inflateInternal(inflater, R.layout.activity_headset_fw_update_complete, root, attachToRoot, component);
  }

  /**
   * Builds the tree with no parent, so the caller must add getRoot() to a container.
   */
  @NonNull
  public static ActivityHeadsetFwUpdateCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHeadsetFwUpdateCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHeadsetFwUpdateCompleteBinding>inflateInternal(inflater, R.layout.activity_headset_fw_update_complete, null, false, component);
  }

  /**
   * Expects a view inflated from activity_headset_fw_update_complete. The two-argument form casts
   * whatever binding that layout id yields.
   */
  public static ActivityHeadsetFwUpdateCompleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHeadsetFwUpdateCompleteBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityHeadsetFwUpdateCompleteBinding)bind(component, view, R.layout.activity_headset_fw_update_complete);
  }
}
