/*
 * Holds typed references to the views of the activity_quick_control_transmitter layout plus one
 * bindable click listener, and offers static factories that either inflate that layout or attach
 * to a view already inflated from it. The constructor only stores the views it is handed.
 * setOnClickListener is abstract, so a subclass decides how a listener change is recorded and
 * rebound. Callers get instances through inflate or bind rather than the protected constructor.
 * The overloads without a component argument fill in DataBindingUtil's default component and
 * delegate to the deprecated overloads that take it as an Object.
 */
package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.views.customviews.GifImageView;

public abstract class ActivityQuickControlTransmitterBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton consoleRadioButton;

  @NonNull
  public final ConstraintLayout layoutMixingSource;

  @NonNull
  public final GifImageView loadGifview1;

  @NonNull
  public final RadioGroup optionsLayout;

  @NonNull
  public final RadioButton pcRadioButton;

  @NonNull
  public final ImageView transmitterClose;

  @NonNull
  public final RelativeLayout transmitterHeader;

  @NonNull
  public final TextView transmitterTextView;

  @NonNull
  public final LinearLayout trasmitterImageLayout;

  @NonNull
  public final ImageView trasmitterImageView;

  /**
   * Listener that clicks in this layout are relayed to. It stays null until setOnClickListener is
   * called, and getOnClickListener returns it as stored.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * _localFieldCount is passed straight to ViewDataBinding as the number of observable fields
   * tracked. Each view argument must already be resolved from the inflated hierarchy, since the
   * fields are final and never reassigned.
   */
  protected ActivityQuickControlTransmitterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioButton consoleRadioButton, ConstraintLayout layoutMixingSource,
      GifImageView loadGifview1, RadioGroup optionsLayout, RadioButton pcRadioButton,
      ImageView transmitterClose, RelativeLayout transmitterHeader, TextView transmitterTextView,
      LinearLayout trasmitterImageLayout, ImageView trasmitterImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.consoleRadioButton = consoleRadioButton;
    this.layoutMixingSource = layoutMixingSource;
    this.loadGifview1 = loadGifview1;
    this.optionsLayout = optionsLayout;
    this.pcRadioButton = pcRadioButton;
    this.transmitterClose = transmitterClose;
    this.transmitterHeader = transmitterHeader;
    this.transmitterTextView = transmitterTextView;
    this.trasmitterImageLayout = trasmitterImageLayout;
    this.trasmitterImageView = trasmitterImageView;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityQuickControlTransmitterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no component argument, this uses DataBindingUtil.getDefaultComponent() and routes to
    // the deprecated overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityQuickControlTransmitterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToParent false, so the root is returned detached and
    // the caller must add it to a container.
    return ViewDataBinding.<ActivityQuickControlTransmitterBinding>inflateInternal(inflater, R.layout.activity_quick_control_transmitter, null, false, component);
  }

  @NonNull
  public static ActivityQuickControlTransmitterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityQuickControlTransmitterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The parent and attachToParent flag pass through unchanged to inflateInternal along with this
    // layout's resource id.
    return ViewDataBinding.<ActivityQuickControlTransmitterBinding>inflateInternal(inflater, R.layout.activity_quick_control_transmitter, parent, attachToParent, component);
  }

  public static ActivityQuickControlTransmitterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityQuickControlTransmitterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_quick_control_transmitter. The layout
    // id passed here tells ViewDataBinding which binding type to produce.
    return (ActivityQuickControlTransmitterBinding)bind(component, view, R.layout.activity_quick_control_transmitter);
  }
}
