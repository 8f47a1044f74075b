/*
 * Typed handle to the home screen layout. It covers the app bar, a quick-controls area, a profile
 * list and a configuration bottom sheet with its own scroll view and list, plus a loading
 * animation. Three regions come from included layouts. Two of them are exposed as child bindings
 * of their own types, so their views are reached through those fields. The static inflate and bind
 * methods pass this layout's resource to the data binding library, which builds the concrete
 * subclass and fills every field in the constructor.
 */
package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.common.ui.customviews.GifImageView;
import com.google.android.material.appbar.AppBarLayout;

public abstract class LayoutHomeScreenBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout configBottomSheet;

  @NonNull
  public final RecyclerView configRecyclerview;

  @NonNull
  public final LinearLayout configRecyclerviewLayout;

  @NonNull
  public final ImageView headsetImageView;

  @NonNull
  public final ConstraintLayout layoutParent;

  @NonNull
  public final GifImageView loadGifview;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Child binding for the included profile collapse layout. Its views are reached through this
   * object, and its refreshes are driven by this screen.
   */
  @NonNull
  public final LayoutProfileCollapseViewBinding profileCollapseLayout;

  @NonNull
  public final RecyclerView profileRecyclerview;

  @NonNull
  public final LinearLayout profileRecyclerviewLyt;

  @NonNull
  public final ConstraintLayout quickControlLayout;

  @NonNull
  public final RecyclerView quickControlRecyclerview;

  /**
   * Child binding for the included quick controls layout; it is rebound together with this screen.
   */
  @NonNull
  public final LayoutQuickControlsBinding quickControlsLayout;

  @NonNull
  public final RelativeLayout seekBarLayout;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass tracks. The views
   * arrive already found and cast.
   */
  protected LayoutHomeScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ConstraintLayout configBottomSheet, RecyclerView configRecyclerview,
      LinearLayout configRecyclerviewLayout, ImageView headsetImageView,
      ConstraintLayout layoutParent, GifImageView loadGifview, NestedScrollView nestedScrollView,
      LayoutProfileCollapseViewBinding profileCollapseLayout, RecyclerView profileRecyclerview,
      LinearLayout profileRecyclerviewLyt, ConstraintLayout quickControlLayout,
      RecyclerView quickControlRecyclerview, LayoutQuickControlsBinding quickControlsLayout,
      RelativeLayout seekBarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.configBottomSheet = configBottomSheet;
    this.configRecyclerview = configRecyclerview;
    this.configRecyclerviewLayout = configRecyclerviewLayout;
    this.headsetImageView = headsetImageView;
    this.layoutParent = layoutParent;
    this.loadGifview = loadGifview;
    this.nestedScrollView = nestedScrollView;
    this.profileCollapseLayout = profileCollapseLayout;
    this.profileRecyclerview = profileRecyclerview;
    this.profileRecyclerviewLyt = profileRecyclerviewLyt;
    this.quickControlLayout = quickControlLayout;
    this.quickControlRecyclerview = quickControlRecyclerview;
    this.quickControlsLayout = quickControlsLayout;
    this.seekBarLayout = seekBarLayout;
  }

  @NonNull
  public static LayoutHomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated view is added to root.
    return ViewDataBinding.<LayoutHomeScreenBinding>inflateInternal(inflater, R.layout.layout_home_screen, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates a detached root with no parent layout params.
    return ViewDataBinding.<LayoutHomeScreenBinding>inflateInternal(inflater, R.layout.layout_home_screen, null, false, component);
  }

  public static LayoutHomeScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHomeScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // Requires the root view of this layout; the library returns the binding registered for that
    // layout ID.
    return (LayoutHomeScreenBinding)bind(component, view, R.layout.layout_home_screen);
  }
}
