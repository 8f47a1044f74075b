/*
 * Gives typed access to the views of layout_bottomsheet_quick_control_balance. These are a root
 * sheet, a volume group with a platform seek bar and text views, and a balance group with a
 * StartPointSeekBar and two labels. Callers get instances through the static inflate and bind
 * methods, which either inflate the layout or wrap a view that is already inflated. The overloads
 * without a component hand DataBindingUtil.getDefaultComponent() to the deprecated overloads that
 * do the work. The class has no variable setters, only view fields.
 */
package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.common.ui.customviews.StartPointSeekBar;
import com.google.android.material.textview.MaterialTextView;

public abstract class LayoutBottomsheetQuickControlBalanceBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomSheet;

  /**
   * Typed as the app's StartPointSeekBar, so its own methods are available without a cast.
   */
  @NonNull
  public final StartPointSeekBar customBalanceSeekbar;

  /**
   * This container and layoutVolume each group their own title, subtitle and slider views.
   */
  @NonNull
  public final ConstraintLayout layoutBalance;

  @NonNull
  public final ConstraintLayout layoutVolume;

  @NonNull
  public final MaterialTextView lblChat;

  @NonNull
  public final MaterialTextView lblGame;

  @NonNull
  public final MaterialTextView percentage;

  @NonNull
  public final MaterialTextView subtitleBalance;

  @NonNull
  public final MaterialTextView subtitleValue;

  @NonNull
  public final MaterialTextView titleBalance;

  @NonNull
  public final MaterialTextView titleValue;

  /**
   * A plain platform SeekBar, unlike customBalanceSeekbar.
   */
  @NonNull
  public final SeekBar volumeSeekBar;

  /**
   * Parameters are in alphabetical order, which need not match where the views sit in the layout,
   * so the subclass must pass each view in its matching position.
   */
  protected LayoutBottomsheetQuickControlBalanceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout bottomSheet, StartPointSeekBar customBalanceSeekbar,
      ConstraintLayout layoutBalance, ConstraintLayout layoutVolume, MaterialTextView lblChat,
      MaterialTextView lblGame, MaterialTextView percentage, MaterialTextView subtitleBalance,
      MaterialTextView subtitleValue, MaterialTextView titleBalance, MaterialTextView titleValue,
      SeekBar volumeSeekBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheet = bottomSheet;
    this.customBalanceSeekbar = customBalanceSeekbar;
    this.layoutBalance = layoutBalance;
    this.layoutVolume = layoutVolume;
    this.lblChat = lblChat;
    this.lblGame = lblGame;
    this.percentage = percentage;
    this.subtitleBalance = subtitleBalance;
    this.subtitleValue = subtitleValue;
    this.titleBalance = titleBalance;
    this.titleValue = titleValue;
    this.volumeSeekBar = volumeSeekBar;
  }

  @NonNull
  public static LayoutBottomsheetQuickControlBalanceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Picks up the default component and defers to the overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_bottomsheet_quick_control_balance, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutBottomsheetQuickControlBalanceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates the balance layout under root, attaching it only when attachToRoot is true, and
    // returns the binding created for it.
    return ViewDataBinding.<LayoutBottomsheetQuickControlBalanceBinding>inflateInternal(inflater, R.layout.layout_bottomsheet_quick_control_balance, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBottomsheetQuickControlBalanceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // For callers that have no parent; the default component is resolved here.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_bottomsheet_quick_control_balance, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutBottomsheetQuickControlBalanceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must add the root view to a
    // hierarchy.
    return ViewDataBinding.<LayoutBottomsheetQuickControlBalanceBinding>inflateInternal(inflater, R.layout.layout_bottomsheet_quick_control_balance, null, false, component);
  }

  public static LayoutBottomsheetQuickControlBalanceBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutBottomsheetQuickControlBalanceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base class looks up the binding registered for this layout id, and the result is cast to
    // this type.
    return (LayoutBottomsheetQuickControlBalanceBinding)bind(component, view, R.layout.layout_bottomsheet_quick_control_balance);
  }
}
