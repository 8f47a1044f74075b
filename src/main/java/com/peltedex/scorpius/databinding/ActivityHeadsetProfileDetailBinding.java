/*
 * Holds typed references to the views of the headset profile detail screen and three bindable
 * values: the HeadsetProfile shown, an accessibility flag and a click listener. The setters are
 * abstract, so how each value reaches the views is up to a subclass, and the getters only return
 * the protected fields. Static factories inflate activity_headset_profile_detail or attach to an
 * existing view; the overloads without a component supply DataBindingUtil's default component.
 */
package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.common.ui.customviews.GifImageView;
import com.peltedex.scorpius.data.database.entity.HeadsetProfile;

public abstract class ActivityHeadsetProfileDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView activeEQProfileTextView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView deleteProfile;

  @NonNull
  public final LinearLayout deleteProfileLyt;

  @NonNull
  public final ImageView gamingIcon;

  @NonNull
  public final GifImageView loadGifview;

  @NonNull
  public final ImageView micicon;

  @NonNull
  public final TextView microphoneTxt;

  @NonNull
  public final ImageView mixerIcon;

  @NonNull
  public final TextView mixerTxt;

  @NonNull
  public final ImageView profileIconImageView;

  @NonNull
  public final TextView profileName;

  @NonNull
  public final TextView profileStatus;

  @NonNull
  public final TextView renameProfile;

  @NonNull
  public final LinearLayout renameProfileLyt;

  @NonNull
  public final TextView titleTextView;

  /**
   * Null until something assigns it; getProfile returns it as is.
   */
  @Bindable
  protected HeadsetProfile mProfile;

  /**
   * Boxed, so null is a possible value distinct from false.
   */
  @Bindable
  protected Boolean mAccessibility;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * The sixteen view arguments arrive in alphabetical order of field name and are stored unchanged
   * in the matching final fields.
   */
  protected ActivityHeadsetProfileDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView activeEQProfileTextView, Button cancelButton,
      TextView deleteProfile, LinearLayout deleteProfileLyt, ImageView gamingIcon,
      GifImageView loadGifview, ImageView micicon, TextView microphoneTxt, ImageView mixerIcon,
      TextView mixerTxt, ImageView profileIconImageView, TextView profileName,
      TextView profileStatus, TextView renameProfile, LinearLayout renameProfileLyt,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activeEQProfileTextView = activeEQProfileTextView;
    this.cancelButton = cancelButton;
    this.deleteProfile = deleteProfile;
    this.deleteProfileLyt = deleteProfileLyt;
    this.gamingIcon = gamingIcon;
    this.loadGifview = loadGifview;
    this.micicon = micicon;
    this.microphoneTxt = microphoneTxt;
    this.mixerIcon = mixerIcon;
    this.mixerTxt = mixerTxt;
    this.profileIconImageView = profileIconImageView;
    this.profileName = profileName;
    this.profileStatus = profileStatus;
    this.renameProfile = renameProfile;
    this.renameProfileLyt = renameProfileLyt;
    this.titleTextView = titleTextView;
  }

  public abstract void setProfile(@Nullable HeadsetProfile profile);

  /**
   * Reads mProfile directly, so it reflects a new profile only once a setter implementation has
   * assigned that field.
   */
  @Nullable
  public HeadsetProfile getProfile() {
    return mProfile;
  }

  public abstract void setAccessibility(@Nullable Boolean accessibility);

  @Nullable
  public Boolean getAccessibility() {
    return mAccessibility;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityHeadsetProfileDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Callers need not pass a component; the default one is fetched here and the inflated result
    // is this class's concrete subclass.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHeadsetProfileDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Forwards the layout id with root and attachToRoot unchanged; with attachToRoot false the
    // root only lends layout parameters.
    return ViewDataBinding.<ActivityHeadsetProfileDetailBinding>inflateInternal(inflater, R.layout.activity_headset_profile_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHeadsetProfileDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHeadsetProfileDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root view is detached and has no parent layout
    // parameters.
    return ViewDataBinding.<ActivityHeadsetProfileDetailBinding>inflateInternal(inflater, R.layout.activity_headset_profile_detail, null, false, component);
  }

  public static ActivityHeadsetProfileDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHeadsetProfileDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Valid only for a view inflated from activity_headset_profile_detail, because the base bind
    // result is cast to this type.
    return (ActivityHeadsetProfileDetailBinding)bind(component, view, R.layout.activity_headset_profile_detail);
  }
}
