/*
 * Declares the view handles and the bindable click-listener property for the setup-complete
 * layout, and offers static factories that either inflate that layout or bind to a view that is
 * already inflated. The overloads without a component pass DataBindingUtil's default component to
 * the overloads that take one. Those go through ViewDataBinding for
 * R.layout.activity_setup_complete. Subclasses receive the views through the constructor and must
 * implement setOnClickListener, and getOnClickListener returns whatever mOnClickListener holds.
 */
package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.common.ui.customviews.GifImageView;

public abstract class ActivitySetupCompleteBinding extends ViewDataBinding {
  @NonNull
  public final Button continueButton;

  @NonNull
  public final ImageView headsetImageView;

  @NonNull
  public final GifImageView loadView;

  @NonNull
  public final TextView playAudio;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * The views arrive already cast from the mapped array, and the local field count goes straight
   * to ViewDataBinding.
   */
  protected ActivitySetupCompleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button continueButton,
      ImageView headsetImageView,
      GifImageView loadView,
      TextView playAudio) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueButton = continueButton;
    this.headsetImageView = headsetImageView;
    this.loadView = loadView;
    this.playAudio = playAudio;
  }

  /**
   * Implementations decide which views receive the listener and when it is applied.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivitySetupCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The view is attached to root only when attachToRoot is true. A null root gives layout params
    // no parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySetupCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The typed call assumes that the binding built for this layout id is of this class.
    return ViewDataBinding.<ActivitySetupCompleteBinding>inflateInternal(inflater, R.layout.activity_setup_complete, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySetupCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySetupCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null root with attachToRoot false creates the view detached, leaving the caller to
    // place it.
    return ViewDataBinding.<ActivitySetupCompleteBinding>inflateInternal(inflater, R.layout.activity_setup_complete, null, false, component);
  }

  public static ActivitySetupCompleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivitySetupCompleteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_setup_complete. A view from another
    // layout yields a binding of another class, and the cast fails.
    return (ActivitySetupCompleteBinding)bind(component, view, R.layout.activity_setup_complete);
  }

}
