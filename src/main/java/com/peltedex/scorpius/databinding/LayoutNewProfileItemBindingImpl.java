/*
 * Implements the profile-item binding as a holder of views with nothing to bind: the constructor
 * maps the five views, and executeBindings only resets the dirty mask. sViewsWithIds maps each
 * child with an id to its slot in the bindings array (title 1, edit icon 2, type text 3, arrow 4),
 * and the root LinearLayout takes slot 0.
 */
package com.peltedex.scorpius.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peltedex.scorpius.R;

public class LayoutNewProfileItemBindingImpl extends LayoutNewProfileItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.titleNewEqProfile, 1);
    sViewsWithIds.put(R.id.editImageview, 2);
    sViewsWithIds.put(R.id.eqTypeTextView, 3);
    sViewsWithIds.put(R.id.leftArrowImageview, 4);
  }

  private long mDirtyFlags = -1L;

  public LayoutNewProfileItemBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 is the array size: the root plus the four children with ids listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private LayoutNewProfileItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (TextView) bindings[3]
        , (LinearLayout) bindings[0]
        , (ImageView) bindings[4]
        , (TextView) bindings[1]
        );
    this.itemLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The single bit 0x1 only marks the binding as needing a pass; no view depends on it.
        mDirtyFlags = 0x1L;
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
    boolean variableSet = true;
      return variableSet;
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
    synchronized(this) {
      // Clearing the mask makes hasPendingBindings report false after the first pass.
      mDirtyFlags = 0;
    }
  }
}
