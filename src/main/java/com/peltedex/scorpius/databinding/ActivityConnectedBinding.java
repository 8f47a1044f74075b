/*
 * Exposes the connected-screen layout: fourteen view fields, including a nested BottomHintBinding
 * for the bottom hint section, plus one bindable click listener. Subclasses pass the views into
 * the constructor in a fixed order and implement setOnClickListener. All inflate and bind
 * overloads resolve R.layout.activity_connected through ViewDataBinding. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() to the deprecated ones.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltedex.scorpius.R;

public abstract class ActivityConnectedBinding extends ViewDataBinding {
  /**
   * Holds a binding object rather than a view, so the bottom hint's own views are reached through
   * it.
   */
  @NonNull
  public final BottomHintBinding bottomLyt;

  @NonNull
  public final TextView contentTextView3;

  @NonNull
  public final TextView descriptionTextView1;

  @NonNull
  public final Guideline guide;

  @NonNull
  public final ImageView headsetConnectionImageView;

  @NonNull
  public final ImageView headsetImageView;

  @NonNull
  public final FrameLayout imageviewLayout;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final RelativeLayout nextButtonLayout;

  @NonNull
  public final TextView notWorkingTextView;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final RelativeLayout textviewLayout;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final LinearLayout tryAgainLayout;

  /**
   * The listener that clicks are forwarded to; it is null until setOnClickListener runs, and the
   * getter returns it as stored.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Each argument is assigned to the field in the same position, so the order must match; several
   * TextViews, ImageViews and RelativeLayouts share a type and would compile if swapped but bind
   * the wrong view.
   */
  protected ActivityConnectedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomHintBinding bottomLyt, TextView contentTextView3, TextView descriptionTextView1,
      Guideline guide, ImageView headsetConnectionImageView, ImageView headsetImageView,
      FrameLayout imageviewLayout, Button nextButton, RelativeLayout nextButtonLayout,
      TextView notWorkingTextView, ScrollView scrollview, RelativeLayout textviewLayout,
      TextView titleTextView, LinearLayout tryAgainLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLyt = bottomLyt;
    this.contentTextView3 = contentTextView3;
    this.descriptionTextView1 = descriptionTextView1;
    this.guide = guide;
    this.headsetConnectionImageView = headsetConnectionImageView;
    this.headsetImageView = headsetImageView;
    this.imageviewLayout = imageviewLayout;
    this.nextButton = nextButton;
    this.nextButtonLayout = nextButtonLayout;
    this.notWorkingTextView = notWorkingTextView;
    this.scrollview = scrollview;
    this.textviewLayout = textviewLayout;
    this.titleTextView = titleTextView;
    this.tryAgainLayout = tryAgainLayout;
  }

  /**
   * Implementations must store the value in mOnClickListener, which getOnClickListener and the
   * click forwarding read.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityConnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, per LayoutInflater rules.
    return ViewDataBinding.<ActivityConnectedBinding>inflateInternal(inflater, R.layout.activity_connected, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConnectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, so the caller adds the returned root view to a hierarchy.
    return ViewDataBinding.<ActivityConnectedBinding>inflateInternal(inflater, R.layout.activity_connected, null, false, component);
  }

  public static ActivityConnectedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConnectedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_connected.
    return (ActivityConnectedBinding)bind(component, view, R.layout.activity_connected);
  }
}
