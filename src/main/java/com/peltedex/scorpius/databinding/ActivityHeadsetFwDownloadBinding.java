/*
 * Defines the typed view holder for the headset firmware download screen, exposing its cancel
 * button, two text views and GIF view as final fields. Every inflate and bind overload resolves to
 * the activity_headset_fw_download layout. Overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated forms. Those forms then call the base
 * class's inflateInternal or bind.
 */
package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.common.ui.customviews.GifImageView;

public abstract class ActivityHeadsetFwDownloadBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView helpMeTextView;

  @NonNull
  public final GifImageView loadGifview;

  /**
   * Subclasses look up the views and pass them in; the base class keeps them unchanged for the
   * binding's lifetime.
   */
  protected ActivityHeadsetFwDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton,
      TextView descriptionTextView,
      TextView helpMeTextView,
      GifImageView loadGifview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.descriptionTextView = descriptionTextView;
    this.helpMeTextView = helpMeTextView;
    this.loadGifview = loadGifview;
  }

  /**
   * When attachToRoot is true the inflated layout is added to root; with a null root it cannot be
   * attached.
   */
  @NonNull
  public static ActivityHeadsetFwDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityHeadsetFwDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout resource is fixed here, so the result always describes
    // activity_headset_fw_download.
    return ViewDataBinding.<ActivityHeadsetFwDownloadBinding>inflateInternal(inflater, R.layout.activity_headset_fw_download, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHeadsetFwDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached to any view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityHeadsetFwDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false for attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ActivityHeadsetFwDownloadBinding>inflateInternal(inflater, R.layout.activity_headset_fw_download, null, false, component);
  }

  public static ActivityHeadsetFwDownloadBinding bind(@NonNull View view) {
    // Uses the default component and binds an existing view tree instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityHeadsetFwDownloadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the view was inflated from activity_headset_fw_download; a view from
    // another layout produces a binding of a different type and a ClassCastException.
    return (ActivityHeadsetFwDownloadBinding)bind(component, view, R.layout.activity_headset_fw_download);
  }

}
