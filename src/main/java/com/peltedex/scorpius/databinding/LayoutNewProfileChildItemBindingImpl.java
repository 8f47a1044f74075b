/*
 * Implements the child-item binding: it maps the root LinearLayout and two TextViews, tracks
 * pending work in a bit mask, and on executeBindings copies the item's title and description into
 * the TextViews. setItem and setVariable set bit 0x1 and request a rebind; invalidateAll sets bit
 * 0x2. executeBindings snapshots and clears the mask, then writes both texts if either bit was
 * set. Every read and write of the mask happens under the binding's own lock.
 */
package com.peltedex.scorpius.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.peltedex.scorpius.model.ProfileExpandableChildModel;

public class LayoutNewProfileChildItemBindingImpl extends LayoutNewProfileChildItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Bit 0x1 means the item changed and bit 0x2 means a full refresh; the constructor's
   * invalidateAll replaces the -1 start value.
   */
  private long mDirtyFlags = -1L;

  public LayoutNewProfileChildItemBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 3 is the size of the array that mapBindings fills: slot 0 is the root layout, 1 the title
    // and 2 the description.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private LayoutNewProfileChildItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    this.descriptionTextView.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.titleTextView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns false for any id other than the item's, which tells a caller whether this layout
    // accepts the variable.
    boolean variableSet = true;
    // 20 is the generated id of the "item" variable
    if (20 == variableId) {
      setItem((ProfileExpandableChildModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable ProfileExpandableChildModel Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(20);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Because the mask is cleared inside the lock, a setItem that arrives during binding sets
      // fresh bits and schedules another pass instead of being lost.
      mDirtyFlags = 0;
    }
    java.lang.String itemTitle = null;
    ProfileExpandableChildModel item = mItem;
    java.lang.String itemDescription = null;

    // Example: after setItem alone the mask is 0x1, and 0x1 & 0x3 = 0x1, so both texts are read;
    // with a null item they stay null, and null is passed to both views.
    if ((dirtyFlags & 0x3L) != 0) {
        if (item != null) {
          // read item.title
          itemTitle = item.getTitle();
          // read item.description
          itemDescription = item.getDescription();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.descriptionTextView, itemDescription);
      TextViewBindingAdapter.setText(this.titleTextView, itemTitle);
    }
  }
}
