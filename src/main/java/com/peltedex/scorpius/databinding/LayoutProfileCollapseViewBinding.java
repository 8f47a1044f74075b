/*
 * Base binding for a collapsible profile row: an arrow image, the row container and a name text
 * view, plus one bindable click listener. The listener is held in mOnClickListener, set through
 * the abstract setter and read back with getOnClickListener. The concrete binding decides how the
 * listener reaches the views. The inflate and bind overloads pass this layout's resource ID and
 * the default component to ViewDataBinding.
 */
package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltedex.scorpius.R;

public abstract class LayoutProfileCollapseViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView profileCollapseArrow;

  @NonNull
  public final LinearLayout profileCollapseItem;

  @NonNull
  public final TextView profileNameTextView;

  /**
   * Null until a listener is set; the getter then returns it unchanged.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected LayoutProfileCollapseViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView profileCollapseArrow, LinearLayout profileCollapseItem,
      TextView profileNameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.profileCollapseArrow = profileCollapseArrow;
    this.profileCollapseItem = profileCollapseItem;
    this.profileNameTextView = profileNameTextView;
  }

  /**
   * Declared abstract, so each concrete binding decides how the listener reaches its views.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static LayoutProfileCollapseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns the component set on DataBindingUtil, or null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutProfileCollapseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutProfileCollapseViewBinding>inflateInternal(inflater, R.layout.layout_profile_collapse_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutProfileCollapseViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutProfileCollapseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a view
    // group itself.
    return ViewDataBinding.<LayoutProfileCollapseViewBinding>inflateInternal(inflater, R.layout.layout_profile_collapse_view, null, false, component);
  }

  public static LayoutProfileCollapseViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutProfileCollapseViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view already inflated from R.layout.layout_profile_collapse_view.
    return (LayoutProfileCollapseViewBinding)bind(component, view, R.layout.layout_profile_collapse_view);
  }
}
