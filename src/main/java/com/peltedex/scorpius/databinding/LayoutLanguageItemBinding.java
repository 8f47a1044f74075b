/*
 * Holds typed references to the views of the language list row and one bindable LanguageItemModel,
 * and provides the static ways to get such a binding. The inflate overloads create the views from
 * R.layout.layout_language_item, while bind wraps views that were already inflated from that
 * layout. Each overload without a component argument passes DataBindingUtil.getDefaultComponent()
 * to its deprecated counterpart. Writing the model goes through the abstract setter, so the
 * concrete subclass can watch the model for changes and schedule a rebind.
 */
package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.common.model.LanguageItemModel;
import com.google.android.material.textview.MaterialTextView;

public abstract class LayoutLanguageItemBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton langRadioButton;

  @NonNull
  public final ConstraintLayout languageItemLayout;

  @NonNull
  public final MaterialTextView txtLanguage;

  /**
   * Assigned only by the subclass setter and returned unchanged by the getter, so it reads null
   * until a model has been set.
   */
  @Bindable
  protected LanguageItemModel mLanguageItemViewModel;

  protected LayoutLanguageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton langRadioButton, ConstraintLayout languageItemLayout,
      MaterialTextView txtLanguage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.langRadioButton = langRadioButton;
    this.languageItemLayout = languageItemLayout;
    this.txtLanguage = txtLanguage;
  }

  /**
   * The implementation registers the model for change notifications before storing it, so the
   * row's text follows later title changes.
   */
  public abstract void setLanguageItemViewModel(@Nullable LanguageItemModel languageItemViewModel);

  @Nullable
  public LanguageItemModel getLanguageItemViewModel() {
    return mLanguageItemViewModel;
  }

  @NonNull
  public static LayoutLanguageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLanguageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new views are added to root; with false, root only supplies
    // layout parameters and the caller adds the returned root view itself.
    return ViewDataBinding.<LayoutLanguageItemBinding>inflateInternal(inflater, R.layout.layout_language_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLanguageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLanguageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is supplied, so the caller must add the returned root view to a container before
    // it is shown.
    return ViewDataBinding.<LayoutLanguageItemBinding>inflateInternal(inflater, R.layout.layout_language_item, null, false, component);
  }

  public static LayoutLanguageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLanguageItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a layout_language_item inflation.
    return (LayoutLanguageItemBinding)bind(component, view, R.layout.layout_language_item);
  }
}
