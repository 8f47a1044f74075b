/*
 * Exposes eight views of the choose-device-name layout as final fields, plus one bindable click
 * listener. Subclasses receive the views through the constructor in a fixed argument order and
 * implement setOnClickListener. Every inflate and bind overload resolves
 * R.layout.activity_choose_device_name through ViewDataBinding. Those without a component argument
 * pass DataBindingUtil.getDefaultComponent() to the deprecated variants.
 */
package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltedex.scorpius.R;

public abstract class ActivityChooseDeviceNameBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final Guideline guide;

  @NonNull
  public final ImageView headsetImageView;

  @NonNull
  public final EditText nameDeviceEditText;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleTextView;

  /**
   * The listener that the layout's click callbacks forward to; it is null until setOnClickListener
   * is called, and the getter returns it unchanged.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Each argument is assigned to the field in the same position, so the order must match; swapping
   * two views of the same type would compile but bind the wrong view.
   */
  protected ActivityChooseDeviceNameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout contentLayout, FrameLayout frameLayout, Guideline guide,
      ImageView headsetImageView, EditText nameDeviceEditText, Button nextButton,
      ProgressBar progressBar, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.frameLayout = frameLayout;
    this.guide = guide;
    this.headsetImageView = headsetImageView;
    this.nameDeviceEditText = nameDeviceEditText;
    this.nextButton = nextButton;
    this.progressBar = progressBar;
    this.titleTextView = titleTextView;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityChooseDeviceNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChooseDeviceNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, following LayoutInflater
    // rules.
    return ViewDataBinding.<ActivityChooseDeviceNameBinding>inflateInternal(inflater, R.layout.activity_choose_device_name, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChooseDeviceNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChooseDeviceNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, leaving the caller to add the returned root view to a hierarchy.
    return ViewDataBinding.<ActivityChooseDeviceNameBinding>inflateInternal(inflater, R.layout.activity_choose_device_name, null, false, component);
  }

  public static ActivityChooseDeviceNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChooseDeviceNameBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_choose_device_name.
    return (ActivityChooseDeviceNameBinding)bind(component, view, R.layout.activity_choose_device_name);
  }
}
