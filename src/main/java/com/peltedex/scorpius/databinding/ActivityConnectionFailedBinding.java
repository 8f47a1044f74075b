/*
 * Holds typed references to the views of the connection-failed screen and creates them from
 * R.layout.activity_connection_failed, either by inflating that layout or by wrapping a view
 * already inflated from it. The class declares no bindable variables and no setters, so callers
 * work only with the exposed view fields. Every static factory ends in ViewDataBinding's
 * inflateInternal or bind helper, with DataBindingUtil's default component filled in when none is
 * given.
 */
package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltedex.scorpius.R;

public abstract class ActivityConnectionFailedBinding extends ViewDataBinding {
  @NonNull
  public final BottomHintBinding bottomLyt;

  @NonNull
  public final Button connectDifferentDeviceButton;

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

  /**
   * Both this container and the text view inside it are exposed, so each can be changed
   * separately.
   */
  @NonNull
  public final LinearLayout helpMeTextViewLyt;

  @NonNull
  public final FrameLayout imageviewLayout;

  @NonNull
  public final TextView notWorkingTextView;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final RelativeLayout textviewLayout;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Button tryAgainButton;

  @NonNull
  public final RelativeLayout tryAgainButtonLayout;

  /**
   * Views are stored exactly as passed, so the caller's argument order must match this parameter
   * list, which is alphabetical rather than in layout order.
   */
  protected ActivityConnectionFailedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BottomHintBinding bottomLyt, Button connectDifferentDeviceButton,
      TextView descriptionTextView1, Guideline guide, ImageView headsetConnectionImageView,
      ImageView headsetImageView, TextView helpMeTextView, LinearLayout helpMeTextViewLyt,
      FrameLayout imageviewLayout, TextView notWorkingTextView, ScrollView scrollview,
      RelativeLayout textviewLayout, TextView titleTextView, Button tryAgainButton,
      RelativeLayout tryAgainButtonLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLyt = bottomLyt;
    this.connectDifferentDeviceButton = connectDifferentDeviceButton;
    this.descriptionTextView1 = descriptionTextView1;
    this.guide = guide;
    this.headsetConnectionImageView = headsetConnectionImageView;
    this.headsetImageView = headsetImageView;
    this.helpMeTextView = helpMeTextView;
    this.helpMeTextViewLyt = helpMeTextViewLyt;
    this.imageviewLayout = imageviewLayout;
    this.notWorkingTextView = notWorkingTextView;
    this.scrollview = scrollview;
    this.textviewLayout = textviewLayout;
    this.titleTextView = titleTextView;
    this.tryAgainButton = tryAgainButton;
    this.tryAgainButtonLayout = tryAgainButtonLayout;
  }

  @NonNull
  public static ActivityConnectionFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component. With attachToRoot true the inflated layout is also
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConnectionFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource is named only here and in the parentless overload below, so both must
    // change together if the layout is renamed.
    return ViewDataBinding.<ActivityConnectionFailedBinding>inflateInternal(inflater, R.layout.activity_connection_failed, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConnectionFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved and the caller must
    // attach the view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConnectionFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityConnectionFailedBinding>inflateInternal(inflater, R.layout.activity_connection_failed, null, false, component);
  }

  public static ActivityConnectionFailedBinding bind(@NonNull View view) {
    // The view must already come from activity_connection_failed, since the lookup is keyed by
    // that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConnectionFailedBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityConnectionFailedBinding)bind(component, view, R.layout.activity_connection_failed);
  }
}
