/*
 * Wraps the layout_noise_gate_item layout, whose root is a LinearLayout holding a radio button,
 * with no data-binding machinery. inflate always inflates detached and adds the root to parent
 * only when attachToParent is true. It then calls bind, which looks up the radio button by id and
 * either returns the binding or throws.
 */
package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltedex.scorpius.R;

public final class LayoutNoiseGateItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout object as rootView, since bind casts the root to fill both
   * fields.
   */
  @NonNull
  public final LinearLayout noiseGateItemLayout;

  @NonNull
  public final RadioButton noiseGateRadioButton;

  private LayoutNoiseGateItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout noiseGateItemLayout, @NonNull RadioButton noiseGateRadioButton) {
    this.rootView = rootView;
    this.noiseGateItemLayout = noiseGateItemLayout;
    this.noiseGateRadioButton = noiseGateRadioButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoiseGateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoiseGateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_noise_gate_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoiseGateItemBinding bind(@NonNull View rootView) {
    LinearLayout noiseGateItemLayout = (LinearLayout) rootView;

    int id;
    // The labelled block lets a failed lookup break out to a single error path that names the
    // missing id.
    missingId: {
      id = R.id.noiseGateRadioButton;
      RadioButton noiseGateRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (noiseGateRadioButton == null) {
        break missingId;
      }

      return new LayoutNoiseGateItemBinding((LinearLayout) rootView, noiseGateItemLayout,
          noiseGateRadioButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A root that is not a LinearLayout fails earlier, with a ClassCastException at the first
    // cast.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
