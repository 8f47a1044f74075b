/*
 * Holds typed references to the six views of the mic_setting_dropdown layout and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Each
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.mic_setting_dropdown, and
 * each bind overload ends in ViewDataBinding.bind with that same layout, so both paths hand back
 * whichever concrete binding is registered for the layout. The view fields are final and are set
 * once by the protected constructor, which a subclass calls with views it has already located.
 */
package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peltedex.scorpius.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class MicSettingDropdownBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final ConstraintLayout listLayout;

  @NonNull
  public final ConstraintLayout spinnerLayout;

  @NonNull
  public final RecyclerView testListView;

  @NonNull
  public final MaterialTextView testSubTextView;

  @NonNull
  public final ConstraintLayout titleLayout;

  protected MicSettingDropdownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowImageView, ConstraintLayout listLayout, ConstraintLayout spinnerLayout,
      RecyclerView testListView, MaterialTextView testSubTextView, ConstraintLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowImageView = arrowImageView;
    this.listLayout = listLayout;
    this.spinnerLayout = spinnerLayout;
    this.testListView = testListView;
    this.testSubTextView = testSubTextView;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static MicSettingDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the component that DataBindingUtil holds as default, then delegates to the deprecated
    // four-argument overload that does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MicSettingDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MicSettingDropdownBinding>inflateInternal(inflater, R.layout.mic_setting_dropdown, root, attachToRoot, component);
  }

  @NonNull
  public static MicSettingDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MicSettingDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is attached to nothing and gets no
    // layout params from a parent.
    return ViewDataBinding.<MicSettingDropdownBinding>inflateInternal(inflater, R.layout.mic_setting_dropdown, null, false, component);
  }

  @NonNull
  public static MicSettingDropdownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MicSettingDropdownBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding found for mic_setting_dropdown being this type or a subclass
    // of it.
    return (MicSettingDropdownBinding)bind(component, view, R.layout.mic_setting_dropdown);
  }
}
