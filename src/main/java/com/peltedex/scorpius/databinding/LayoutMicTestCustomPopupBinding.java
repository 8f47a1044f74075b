/*
 * Holds typed references to the ten identified views of the microphone test popup: title and
 * subtitle texts, record and play images, two chronometers, a delete label, a plain view, an inner
 * layout and a done button. The inflate overloads create them from
 * R.layout.layout_mic_test_custom_popup, and bind wraps views already inflated from that layout.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * deprecated ones. There are no variables, so the popup's code drives these views directly.
 */
package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltedex.scorpius.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class LayoutMicTestCustomPopupBinding extends ViewDataBinding {
  @NonNull
  public final Button btnMiCDone;

  @NonNull
  public final AppCompatImageView imgPlay;

  @NonNull
  public final AppCompatImageView imgRecord;

  @NonNull
  public final TextView lblDeleteSample;

  @NonNull
  public final MaterialTextView lblMicSubTitle;

  @NonNull
  public final MaterialTextView lblMicTitle;

  /**
   * An inner layout rather than the root: the root view is held separately by the concrete binding
   * and not exposed here.
   */
  @NonNull
  public final ConstraintLayout micTestPopUpLayout;

  @NonNull
  public final Chronometer playbacktxtTime;

  @NonNull
  public final Chronometer txtTime;

  /**
   * Typed only as View, so only methods of View are available without a cast.
   */
  @NonNull
  public final View view;

  /**
   * The parameters follow field order, not layout order; the concrete binding picks each from its
   * own slot.
   */
  protected LayoutMicTestCustomPopupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnMiCDone, AppCompatImageView imgPlay,
      AppCompatImageView imgRecord, TextView lblDeleteSample, MaterialTextView lblMicSubTitle,
      MaterialTextView lblMicTitle, ConstraintLayout micTestPopUpLayout, Chronometer playbacktxtTime,
      Chronometer txtTime, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMiCDone = btnMiCDone;
    this.imgPlay = imgPlay;
    this.imgRecord = imgRecord;
    this.lblDeleteSample = lblDeleteSample;
    this.lblMicSubTitle = lblMicSubTitle;
    this.lblMicTitle = lblMicTitle;
    this.micTestPopUpLayout = micTestPopUpLayout;
    this.playbacktxtTime = playbacktxtTime;
    this.txtTime = txtTime;
    this.view = view;
  }

  @NonNull
  public static LayoutMicTestCustomPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMicTestCustomPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the popup views to root; false uses root only for layout parameters.
    return ViewDataBinding.<LayoutMicTestCustomPopupBinding>inflateInternal(inflater, R.layout.layout_mic_test_custom_popup, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMicTestCustomPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMicTestCustomPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root view, for example to a popup
    // window or dialog.
    return ViewDataBinding.<LayoutMicTestCustomPopupBinding>inflateInternal(inflater, R.layout.layout_mic_test_custom_popup, null, false, component);
  }

  public static LayoutMicTestCustomPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMicTestCustomPopupBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of a layout_mic_test_custom_popup inflation.
    return (LayoutMicTestCustomPopupBinding)bind(component, view, R.layout.layout_mic_test_custom_popup);
  }
}
