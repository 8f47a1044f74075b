/*
 * Binds a sleep-mode item's name into a radio button. It uses a two-bit dirty mask: 0x1 marks a
 * new item and 0x2 marks a full refresh. setItem and invalidateAll set these bits and request a
 * rebind. executeBindings takes and clears the mask under a lock and, if either bit is present,
 * writes the item's name to the radio button.
 */
package com.peltedex.scorpius.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peltedex.scorpius.headset.common.devicesetting.model.SleepModeModel;

public class LayoutSleepModeBindingImpl extends LayoutSleepModeBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // No view is found by id alone. Both views are located through their binding tags.
    sViewsWithIds = null;
  }

  /**
   * All bits start set. The constructor's call to invalidateAll replaces this with 0x2.
   */
  private long mDirtyFlags = -1;

  public LayoutSleepModeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills a 2-slot array, with the root layout at 0 and the radio button at 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private LayoutSleepModeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.RadioButton) bindings[1]
        );
    // Clears the binding tags once both views have been mapped.
    this.itemLayoutHeader.setTag(null);
    this.sleepModeRadio.setTag(null);
    setRootTag(root);
    // Guarantees a first pass, so the radio text is written even if setItem is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 is the full-refresh bit, and it falls inside the 0x3 mask that executeBindings
        // tests.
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
    boolean variableSet = true;
    // Only id 20 is handled. Any other id returns false without changing state.
    if (20 == variableId) {
      setItem((SleepModeModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable SleepModeModel Item) {
    this.mItem = Item;
    synchronized(this) {
      // Right after construction the mask is 0x2, so this makes it 0x3.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(20);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear happen under the setters' lock, so a bit set afterwards waits for the
      // next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemName = null;
    SleepModeModel item = mItem;

    // Example: 0x3 & 0x3 = 0x3, which is nonzero, so the name is read. A mask of 0 skips both the
    // read and the write.
    if ((dirtyFlags & 0x3L) != 0) {



            // A null item leaves the name null, and null is passed as the radio button's text.
            if (item != null) {
                // read item.name
                itemName = item.getName();
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sleepModeRadio, itemName);
    }
  }
}
