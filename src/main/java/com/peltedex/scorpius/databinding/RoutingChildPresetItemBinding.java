/*
 * Typed handle for the routing child preset item layout under data binding: it holds final
 * references to six views in that layout and offers static factories that either inflate the
 * layout or attach to an already inflated view. The overloads without a component fetch
 * DataBindingUtil's default component and forward to the deprecated overloads that take one, so
 * every path ends in ViewDataBinding's helpers keyed by R.layout.routing_child_preset_item.
 */
package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltedex.scorpius.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class RoutingChildPresetItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView childHeader;

  @NonNull
  public final ImageView imgVolume;

  @NonNull
  public final MaterialTextView percentage;

  @NonNull
  public final ConstraintLayout presetLayout;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final MaterialTextView txtDisconnected;

  /**
   * Subclasses pass in the views they have already located in the inflated layout; each field is
   * assigned once here, so a binding always points at the views of a single inflation.
   */
  protected RoutingChildPresetItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialTextView childHeader, ImageView imgVolume,
      MaterialTextView percentage, ConstraintLayout presetLayout, SeekBar seekBar,
      MaterialTextView txtDisconnected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.childHeader = childHeader;
    this.imgVolume = imgVolume;
    this.percentage = percentage;
    this.presetLayout = presetLayout;
    this.seekBar = seekBar;
    this.txtDisconnected = txtDisconnected;
  }

  @NonNull
  public static RoutingChildPresetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RoutingChildPresetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and the choice of binding class are left to ViewDataBinding; root and attachToRoot
    // keep their LayoutInflater meaning.
    return ViewDataBinding.<RoutingChildPresetItemBinding>inflateInternal(inflater, R.layout.routing_child_preset_item, root, attachToRoot, component);
  }

  @NonNull
  public static RoutingChildPresetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RoutingChildPresetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout is inflated detached, so the caller must add getRoot() to a
    // hierarchy itself.
    return ViewDataBinding.<RoutingChildPresetItemBinding>inflateInternal(inflater, R.layout.routing_child_preset_item, null, false, component);
  }

  public static RoutingChildPresetItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RoutingChildPresetItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from routing_child_preset_item, since bind
    // picks the binding class from that layout id.
    return (RoutingChildPresetItemBinding)bind(component, view, R.layout.routing_child_preset_item);
  }
}
