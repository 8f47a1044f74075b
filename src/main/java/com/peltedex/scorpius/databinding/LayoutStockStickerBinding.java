/*
 * Wraps an inflated sticker layout whose root is a LinearLayout, finding its background layout,
 * checkbox image and popup text by id once and keeping them in final fields. Both inflate
 * overloads end in bind, which either returns a binding with every view present or throws, so
 * callers never get a binding holding a null view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltedex.scorpius.R;

public final class LayoutStockStickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout backgroundLayout;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final TextView popupText;

  @NonNull
  public final LinearLayout stockSticker;

  /**
   * Only bind calls this, and only after every lookup has succeeded.
   */
  private LayoutStockStickerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout backgroundLayout, @NonNull ImageView checkbox,
      @NonNull TextView popupText, @NonNull LinearLayout stockSticker) {
    this.rootView = rootView;
    this.backgroundLayout = backgroundLayout;
    this.checkbox = checkbox;
    this.popupText = popupText;
    this.stockSticker = stockSticker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStockStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStockStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so the parent only supplies layout params; the view is then
    // added by hand, which means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_stock_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStockStickerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported by name.
    int id;
    // Lookups run in the order backgroundLayout, checkbox, popupText, and the first null one
    // breaks out of this block, so only that id is named in the exception.
    missingId: {
      id = R.id.backgroundLayout;
      LinearLayout backgroundLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (backgroundLayout == null) {
        break missingId;
      }

      id = R.id.checkbox;
      ImageView checkbox = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.popupText;
      TextView popupText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (popupText == null) {
        break missingId;
      }

      // The root itself is the sticker layout, so stockSticker and rootView refer to the same
      // view; a root that is not a LinearLayout fails this cast.
      LinearLayout stockSticker = (LinearLayout) rootView;

      return new LayoutStockStickerBinding((LinearLayout) rootView, backgroundLayout, checkbox,
          popupText, stockSticker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
