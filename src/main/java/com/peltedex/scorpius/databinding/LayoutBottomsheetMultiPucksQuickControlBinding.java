/*
 * Gives typed access to the views of the multi-pucks quick-control bottom sheet, each held in a
 * final field so callers reach it without a lookup. The inflate overloads build
 * R.layout.layout_bottomsheet_multi_pucks_quick_control through ViewDataBinding.inflateInternal.
 * The bind overloads wrap a view already inflated from that layout. Each overload without a
 * component argument forwards to its twin with DataBindingUtil.getDefaultComponent(), so both
 * routes end in the same base-class call. LayoutBottomsheetMultiPucksQuickControlBindingImpl
 * supplies the views through the protected constructor.
 */
package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.peltedex.scorpius.R;

public abstract class LayoutBottomsheetMultiPucksQuickControlBinding extends ViewDataBinding {
  /**
   * Every field is assigned once in the constructor and never reassigned; the Impl subclass fills
   * each one from the bindings slot it maps to the matching R.id, this one from slot 11
   * (R.id.base1EdtTxt).
   */
  @NonNull
  public final TextInputEditText base1EdtTxt;

  @NonNull
  public final TextInputLayout base1EdtTxtLayout;

  @NonNull
  public final MaterialTextView base1LengthTv;

  @NonNull
  public final TextInputEditText base2EdtTxt;

  @NonNull
  public final TextInputLayout base2EdtTxtLayout;

  @NonNull
  public final MaterialTextView base2LengthTv;

  @NonNull
  public final LinearLayout editModeLayout;

  @NonNull
  public final ImageView imgArrowUpHome;

  @NonNull
  public final ImageView ivBase1;

  @NonNull
  public final ImageView ivBase2;

  @NonNull
  public final RadioButton rbBase1;

  @NonNull
  public final RadioButton rbBase2;

  @NonNull
  public final RadioGroup transmitterLayout;

  @NonNull
  public final MaterialTextView tvBase1;

  @NonNull
  public final MaterialTextView tvBase2;

  /**
   * Views arrive in field order, not slot order; _localFieldCount is the number of observable
   * fields the base class tracks, and the Impl subclass passes 0.
   */
  protected LayoutBottomsheetMultiPucksQuickControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText base1EdtTxt,
      TextInputLayout base1EdtTxtLayout,
      MaterialTextView base1LengthTv,
      TextInputEditText base2EdtTxt,
      TextInputLayout base2EdtTxtLayout,
      MaterialTextView base2LengthTv,
      LinearLayout editModeLayout,
      ImageView imgArrowUpHome,
      ImageView ivBase1,
      ImageView ivBase2,
      RadioButton rbBase1,
      RadioButton rbBase2,
      RadioGroup transmitterLayout,
      MaterialTextView tvBase1,
      MaterialTextView tvBase2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.base1EdtTxt = base1EdtTxt;
    this.base1EdtTxtLayout = base1EdtTxtLayout;
    this.base1LengthTv = base1LengthTv;
    this.base2EdtTxt = base2EdtTxt;
    this.base2EdtTxtLayout = base2EdtTxtLayout;
    this.base2LengthTv = base2LengthTv;
    this.editModeLayout = editModeLayout;
    this.imgArrowUpHome = imgArrowUpHome;
    this.ivBase1 = ivBase1;
    this.ivBase2 = ivBase2;
    this.rbBase1 = rbBase1;
    this.rbBase2 = rbBase2;
    this.transmitterLayout = transmitterLayout;
    this.tvBase1 = tvBase1;
    this.tvBase2 = tvBase2;
  }

  /**
   * Inflates under the given parent with the default component; when attachToRoot is false the
   * parent only supplies layout params, and the caller adds getRoot() itself.
   */
  @NonNull
  public static LayoutBottomsheetMultiPucksQuickControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutBottomsheetMultiPucksQuickControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here: inflateInternal inflates the layout id and creates the binding
    // for the resulting root.
    return ViewDataBinding.<LayoutBottomsheetMultiPucksQuickControlBinding>inflateInternal(inflater, R.layout.layout_bottomsheet_multi_pucks_quick_control, root, attachToRoot, component);
  }

  /**
   * No parent and attachToRoot false, so the returned root is detached and has no parent layout
   * params until it is added somewhere.
   */
  @NonNull
  public static LayoutBottomsheetMultiPucksQuickControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutBottomsheetMultiPucksQuickControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutBottomsheetMultiPucksQuickControlBinding>inflateInternal(inflater, R.layout.layout_bottomsheet_multi_pucks_quick_control, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout, using the default component.
   */
  public static LayoutBottomsheetMultiPucksQuickControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutBottomsheetMultiPucksQuickControlBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is typed as the generic ViewDataBinding for the layout id, hence the cast.
    return (LayoutBottomsheetMultiPucksQuickControlBinding)bind(component, view, R.layout.layout_bottomsheet_multi_pucks_quick_control);
  }

}
