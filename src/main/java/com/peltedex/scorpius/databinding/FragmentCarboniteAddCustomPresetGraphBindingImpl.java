/*
 * Concrete binding for the custom preset graph layout. Static tables give mapBindings a ten-slot
 * layout, the constructor routes those slots to the parent's fields, and the other overrides keep
 * a dirty word for the included test sound layout. That included binding is the one watched local
 * field: whole-object changes to it set bit 0x1, invalidateAll sets bit 0x2, and executeBindings
 * clears the word and then rebinds the child. The root ConstraintLayout is kept in a private field
 * because the parent has no field for it.
 */
package com.peltedex.scorpius.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.peltedex.scorpius.R;

public class FragmentCarboniteAddCustomPresetGraphBindingImpl extends FragmentCarboniteAddCustomPresetGraphBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Ten slots: slot 0 is the root, slot 1 is the included test sound layout, and slots 2 to 9
    // are the eight views with ids mapped below.
    sIncludes = new IncludedLayouts(10);
    // The include sits directly under slot 0 and is matched by its layout_test_sound tag.
    sIncludes.setIncludes(0, 
        new String[] {"layout_test_sound"},
        new int[] {1},
        new int[] {R.layout.layout_test_sound});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imgArrowUpHome, 2);
    sViewsWithIds.put(R.id.layout, 3);
    sViewsWithIds.put(R.id.txtPresetName, 4);
    sViewsWithIds.put(R.id.lblSave, 5);
    sViewsWithIds.put(R.id.graphViewList, 6);
    sViewsWithIds.put(R.id.bassTV, 7);
    sViewsWithIds.put(R.id.midTV, 8);
    sViewsWithIds.put(R.id.highTV, 9);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  public FragmentCarboniteAddCustomPresetGraphBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Fills a ten-slot array in one walk of the view tree; the private constructor then casts each
    // slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private FragmentCarboniteAddCustomPresetGraphBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The arguments follow the parent's parameter order, so bassTV (slot 7) comes first and
    // testSoundLayout (slot 1) comes eighth; the 1 is the single watched field.
    super(bindingComponent, root, 1
        , (com.google.android.material.textview.MaterialTextView) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (com.google.android.material.textview.MaterialTextView) bindings[9]
        , (android.widget.ImageView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (com.google.android.material.textview.MaterialTextView) bindings[5]
        , (com.google.android.material.textview.MaterialTextView) bindings[8]
        , (com.peltedex.scorpius.databinding.LayoutTestSoundBinding) bindings[1]
        , (com.google.android.material.textview.MaterialTextView) bindings[4]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Makes this binding the container of the test sound binding before invalidateAll, so the
    // child's rebind requests go through this binding.
    setContainedBinding(this.testSoundLayout);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces rather than ORs, because 0x2 covers everything, including the child bit 0x1.
        mDirtyFlags = 0x2L;
    }
    testSoundLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // The child's pending work counts as pending here, because executeBindings forwards to the
    // child.
    if (testSoundLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Gives the included layout the same lifecycle owner as this binding.
    testSoundLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the test sound binding; any other id returns false and causes no rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeTestSoundLayout((com.peltedex.scorpius.databinding.LayoutTestSoundBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeTestSoundLayout(LayoutTestSoundBinding TestSoundLayout, int fieldId) {
    // field id 0 means "all properties changed"
    if (fieldId == 0) {
      synchronized(this) {
          // Only a whole-object change (field id 0) sets this bit; a specific property id is
          // ignored.
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The flags are cleared under the lock before the child rebinds, so a change during that
      // rebind sets a fresh bit instead of being lost.
      mDirtyFlags = 0;
    }
    // Runs the included layout's pending bindings immediately, as part of this binding's pass.
    executeBindingsOn(testSoundLayout);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): testSoundLayout
      flag 1 (0x2L): null
  flag mapping end*/
}
