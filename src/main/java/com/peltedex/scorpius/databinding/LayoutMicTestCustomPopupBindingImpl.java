/*
 * Concrete binding for the microphone test popup that resolves eleven view slots and otherwise
 * only runs an empty dirty-flag cycle. The constructor looks up ten views by id, keeps the
 * untagged-by-id root in a private field, clears its binding tag and requests a first pass. With
 * no variables or observed fields, onFieldChange never reports a change and executeBindings only
 * clears the single flag.
 */
package com.peltedex.scorpius.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peltedex.scorpius.R;

public class LayoutMicTestCustomPopupBindingImpl extends LayoutMicTestCustomPopupBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Ids fill slots 1 to 10 in layout order; slot 0 stays for the root view, found through its
    // binding tag.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.micTestPopUpLayout, 1);
    sViewsWithIds.put(R.id.lblMicTitle, 2);
    sViewsWithIds.put(R.id.lblMicSubTitle, 3);
    sViewsWithIds.put(R.id.imgRecord, 4);
    sViewsWithIds.put(R.id.imgPlay, 5);
    sViewsWithIds.put(R.id.txtTime, 6);
    sViewsWithIds.put(R.id.playbacktxtTime, 7);
    sViewsWithIds.put(R.id.lblDeleteSample, 8);
    sViewsWithIds.put(R.id.view, 9);
    sViewsWithIds.put(R.id.btnMiCDone, 10);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public LayoutMicTestCustomPopupBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 11 is one root slot plus ten id slots; the array size must cover the highest slot index, 10.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private LayoutMicTestCustomPopupBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields, since nothing is observed; the casts take the slots in the order the base
    // constructor declares its parameters.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[10]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (android.widget.TextView) bindings[8]
        , (com.google.android.material.textview.MaterialTextView) bindings[3]
        , (com.google.android.material.textview.MaterialTextView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.Chronometer) bindings[7]
        , (android.widget.Chronometer) bindings[6]
        , (android.view.View) bindings[9]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Only the root carries a binding tag to clear; every other view was found by id.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The single flag 0x1 only marks a pending pass for hasPendingBindings.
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
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No expressions to evaluate, so a pass only resets the flags and hasPendingBindings turns
      // false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
