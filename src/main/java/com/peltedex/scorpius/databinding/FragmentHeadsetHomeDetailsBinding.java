/*
 * Declares the typed view fields of the headset home details layout and the static ways to get a
 * binding for it, either by inflating fragment_headset_home_details or by binding an existing
 * view. The overloads without a component pass DataBindingUtil's default component to the
 * deprecated overloads. Those hand the layout id to ViewDataBinding, which builds the binding.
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

/**
 * Holds non-null references to the views a caller needs from this layout; the subclass fills them
 * from its slot array in one constructor call.
 */
public abstract class FragmentHeadsetHomeDetailsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView externalProfileDescTV;

  @NonNull
  public final ConstraintLayout externalProfileLayout;

  @NonNull
  public final ImageView imgArrowDownHome;

  @NonNull
  public final ImageView imgArrowUpHome;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final ConstraintLayout profileNameLayout;

  @NonNull
  public final RecyclerView recyclerviewDetails;

  @NonNull
  public final MaterialTextView selectTV;

  @NonNull
  public final MaterialTextView txtProfileHome;

  /**
   * _localFieldCount is the number of observable slots the subclass needs; the view arguments are
   * stored as given.
   */
  protected FragmentHeadsetHomeDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView externalProfileDescTV, ConstraintLayout externalProfileLayout,
      ImageView imgArrowDownHome, ImageView imgArrowUpHome, ConstraintLayout parentLayout,
      ConstraintLayout profileNameLayout, RecyclerView recyclerviewDetails,
      MaterialTextView selectTV, MaterialTextView txtProfileHome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.externalProfileDescTV = externalProfileDescTV;
    this.externalProfileLayout = externalProfileLayout;
    this.imgArrowDownHome = imgArrowDownHome;
    this.imgArrowUpHome = imgArrowUpHome;
    this.parentLayout = parentLayout;
    this.profileNameLayout = profileNameLayout;
    this.recyclerviewDetails = recyclerviewDetails;
    this.selectTV = selectTV;
    this.txtProfileHome = txtProfileHome;
  }

  @NonNull
  public static FragmentHeadsetHomeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers without one follow the same path as the four-argument
    // form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHeadsetHomeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot has its usual inflater meaning: when true the inflated tree is added to root as
    // a child.
    return ViewDataBinding.<FragmentHeadsetHomeDetailsBinding>inflateInternal(inflater, R.layout.fragment_headset_home_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHeadsetHomeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHeadsetHomeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root element's layout params are not
    // applied against any container.
    return ViewDataBinding.<FragmentHeadsetHomeDetailsBinding>inflateInternal(inflater, R.layout.fragment_headset_home_details, null, false, component);
  }

  @NonNull
  public static FragmentHeadsetHomeDetailsBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHeadsetHomeDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the binding lookup which binding to build for the given view.
    return (FragmentHeadsetHomeDetailsBinding)bind(component, view, R.layout.fragment_headset_home_details);
  }
}
