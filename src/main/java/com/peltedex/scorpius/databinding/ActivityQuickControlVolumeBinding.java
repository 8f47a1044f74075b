/*
 * Holds typed references to the views of the activity_quick_control_volume layout, including a
 * custom QuickControlVolumeSliderView and a plain SeekBar, along with one bindable click listener.
 * Static factories inflate that layout or attach to an existing view built from it. The
 * constructor just stores the resolved views, and setOnClickListener is abstract so a subclass
 * handles dirty tracking and rebinding. Overloads without a component argument supply
 * DataBindingUtil's default component and forward to the deprecated overloads.
 */
package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.views.customviews.QuickControlVolumeSliderView;

public abstract class ActivityQuickControlVolumeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutMixingSource;

  @NonNull
  public final ImageView volumeClose;

  @NonNull
  public final RelativeLayout volumeHeader;

  @NonNull
  public final ImageView volumeIcon;

  @NonNull
  public final LinearLayout volumeProgressLayout;

  /**
   * volumeQuickControl is a standard SeekBar and is a separate view from volumeSliderSeekBar,
   * which has the custom slider type.
   */
  @NonNull
  public final SeekBar volumeQuickControl;

  @NonNull
  public final LinearLayout volumeSlider;

  @NonNull
  public final QuickControlVolumeSliderView volumeSliderSeekBar;

  @NonNull
  public final TextView volumeTextView;

  @NonNull
  public final LinearLayout volumeValueDescriptionLayout;

  @NonNull
  public final TextView volumeValueTextView;

  /**
   * Listener that clicks in this layout are forwarded to. It is null until setOnClickListener
   * runs, and getOnClickListener returns it unchanged.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged. The eleven view arguments are stored in
   * final fields, so they must be the resolved views of this layout.
   */
  protected ActivityQuickControlVolumeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout layoutMixingSource, ImageView volumeClose,
      RelativeLayout volumeHeader, ImageView volumeIcon, LinearLayout volumeProgressLayout,
      SeekBar volumeQuickControl, LinearLayout volumeSlider,
      QuickControlVolumeSliderView volumeSliderSeekBar, TextView volumeTextView,
      LinearLayout volumeValueDescriptionLayout, TextView volumeValueTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutMixingSource = layoutMixingSource;
    this.volumeClose = volumeClose;
    this.volumeHeader = volumeHeader;
    this.volumeIcon = volumeIcon;
    this.volumeProgressLayout = volumeProgressLayout;
    this.volumeQuickControl = volumeQuickControl;
    this.volumeSlider = volumeSlider;
    this.volumeSliderSeekBar = volumeSliderSeekBar;
    this.volumeTextView = volumeTextView;
    this.volumeValueDescriptionLayout = volumeValueDescriptionLayout;
    this.volumeValueTextView = volumeValueTextView;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityQuickControlVolumeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil.getDefaultComponent() as the component and defers to the two-argument
    // deprecated overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityQuickControlVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false returns a detached root that the caller is
    // responsible for placing.
    return ViewDataBinding.<ActivityQuickControlVolumeBinding>inflateInternal(inflater, R.layout.activity_quick_control_volume, null, false, component);
  }

  @NonNull
  public static ActivityQuickControlVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityQuickControlVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Passes parent and attachToParent through to inflateInternal together with this layout's
    // resource id.
    return ViewDataBinding.<ActivityQuickControlVolumeBinding>inflateInternal(inflater, R.layout.activity_quick_control_volume, parent, attachToParent, component);
  }

  public static ActivityQuickControlVolumeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityQuickControlVolumeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_quick_control_volume, whose
    // layout id is supplied here.
    return (ActivityQuickControlVolumeBinding)bind(component, view, R.layout.activity_quick_control_volume);
  }
}
