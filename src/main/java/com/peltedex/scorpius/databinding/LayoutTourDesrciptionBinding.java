/*
 * Describes the tour description layout: its two views, its bindable description string and the
 * static methods that inflate or bind it. Callers pass the text through setDescription, which a
 * subclass implements to store it in mDescription and schedule a rebind; getDescription only reads
 * that field back. All inflate and bind overloads end in the parent's helpers with
 * R.layout.layout_tour_desrciption, and the shorter ones supply DataBindingUtil's default
 * component.
 */
package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltedex.scorpius.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class LayoutTourDesrciptionBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView descriptionTextView;

  @NonNull
  public final ConstraintLayout itemLayoutHeader;

  /**
   * Null until setDescription is first called, and written only through that setter so that a
   * rebind follows each change.
   */
  @Bindable
  protected String mDescription;

  protected LayoutTourDesrciptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView descriptionTextView, ConstraintLayout itemLayoutHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionTextView = descriptionTextView;
    this.itemLayoutHeader = itemLayoutHeader;
  }

  /**
   * An implementation must mark the description dirty and request a rebind, otherwise the new text
   * never reaches the view.
   */
  public abstract void setDescription(@Nullable String Description);

  @Nullable
  public String getDescription() {
    return mDescription;
  }

  @NonNull
  public static LayoutTourDesrciptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTourDesrciptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTourDesrciptionBinding>inflateInternal(inflater, R.layout.layout_tour_desrciption, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTourDesrciptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTourDesrciptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root is returned unattached.
    return ViewDataBinding.<LayoutTourDesrciptionBinding>inflateInternal(inflater, R.layout.layout_tour_desrciption, null, false, component);
  }

  public static LayoutTourDesrciptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTourDesrciptionBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutTourDesrciptionBinding)bind(component, view, R.layout.layout_tour_desrciption);
  }
}
