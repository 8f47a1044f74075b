/*
 * Declares the view fields and two bindable variables for the headset mixer detail screen, plus
 * static factories that inflate activity_headset_mixer_detail or bind to an existing view. The
 * setters for the new-profile flag and the click listener are abstract.
 * ActivityHeadsetMixerDetailBindingImpl stores each value into the protected field, marks it dirty
 * and requests a rebind, while the getters here only read those fields back.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.common.ui.customviews.GifImageView;
import com.peltedex.scorpius.common.ui.customviews.StartPointSeekBar;

public abstract class ActivityHeadsetMixerDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addProfileLyt;

  @NonNull
  public final Button cancel;

  @NonNull
  public final RecyclerView expanbableRecyclerView;

  @NonNull
  public final FrameLayout layoutBottomSheet;

  @NonNull
  public final ConstraintLayout layoutMixAmp;

  @NonNull
  public final CoordinatorLayout layoutParent;

  @NonNull
  public final GifImageView loadView;

  @NonNull
  public final StartPointSeekBar mixAmpCustomSeekBar;

  @NonNull
  public final RelativeLayout mixampDescriptionLayout;

  @NonNull
  public final TextView mixampStatus;

  @NonNull
  public final TextView mixampTextView;

  @NonNull
  public final Button save;

  @NonNull
  public final ImageView seekbarIv;

  @NonNull
  public final TextView source1TextView;

  @NonNull
  public final TextView source2TextView;

  /**
   * Boxed so it can be null; the Impl subclass unboxes null as false, which hides the add-profile
   * row.
   */
  @Bindable
  protected Boolean mIsNewProfile;

  /**
   * The Impl subclass reads this at click time from its cancel and save callbacks, so replacing it
   * takes effect without rebinding those buttons.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Keeps each located view in a final field; the subclass passes them in this parameter order
   * from its slot array.
   */
  protected ActivityHeadsetMixerDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout addProfileLyt, Button cancel,
      RecyclerView expanbableRecyclerView, FrameLayout layoutBottomSheet,
      ConstraintLayout layoutMixAmp, CoordinatorLayout layoutParent, GifImageView loadView,
      StartPointSeekBar mixAmpCustomSeekBar, RelativeLayout mixampDescriptionLayout,
      TextView mixampStatus, TextView mixampTextView, Button save, ImageView seekbarIv,
      TextView source1TextView, TextView source2TextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addProfileLyt = addProfileLyt;
    this.cancel = cancel;
    this.expanbableRecyclerView = expanbableRecyclerView;
    this.layoutBottomSheet = layoutBottomSheet;
    this.layoutMixAmp = layoutMixAmp;
    this.layoutParent = layoutParent;
    this.loadView = loadView;
    this.mixAmpCustomSeekBar = mixAmpCustomSeekBar;
    this.mixampDescriptionLayout = mixampDescriptionLayout;
    this.mixampStatus = mixampStatus;
    this.mixampTextView = mixampTextView;
    this.save = save;
    this.seekbarIv = seekbarIv;
    this.source1TextView = source1TextView;
    this.source2TextView = source2TextView;
  }

  /**
   * In the Impl subclass, true makes addProfileLyt View.VISIBLE, while false or null makes it
   * View.GONE.
   */
  public abstract void setIsNewProfile(@Nullable Boolean isNewProfile);

  @Nullable
  public Boolean getIsNewProfile() {
    return mIsNewProfile;
  }

  /**
   * The same listener receives clicks from both cancel and save, so it has to tell them apart by
   * the View passed to onClick.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityHeadsetMixerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHeadsetMixerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated path taking an explicit component; root and attachToRoot go to the inflater
    // unchanged.
    return ViewDataBinding.<ActivityHeadsetMixerDetailBinding>inflateInternal(inflater, R.layout.activity_headset_mixer_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHeadsetMixerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHeadsetMixerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment: the returned root view is detached until the caller adds it
    // somewhere.
    return ViewDataBinding.<ActivityHeadsetMixerDetailBinding>inflateInternal(inflater, R.layout.activity_headset_mixer_detail, null, false, component);
  }

  public static ActivityHeadsetMixerDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHeadsetMixerDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Valid only for a view inflated from activity_headset_mixer_detail, because the base bind
    // result is cast to this type.
    return (ActivityHeadsetMixerDetailBinding)bind(component, view, R.layout.activity_headset_mixer_detail);
  }
}
