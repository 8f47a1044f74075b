/*
 * Concrete binding for the BLE pairing layout. It maps the inflated view tree into six slots,
 * passes them to the parent's view fields, and tracks whether the included toolbar needs
 * rebinding. Unlike the other concrete bindings in this package, it exposes the root
 * ConstraintLayout through the parent's mainLayout field rather than through a private field. A
 * single dirty word holds bit 0x1 for toolbar changes and bit 0x2 for full invalidation;
 * executeBindings clears the word and rebinds the toolbar.
 */
package com.peltedex.scorpius.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.peltedex.scorpius.R;

public class FragmentBlePairingBindingImpl extends FragmentBlePairingBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root, slot 1 is the included toolbar, and slots 2 to 5 are the views with ids
    // mapped below.
    sIncludes = new IncludedLayouts(6);
    sIncludes.setIncludes(0, 
        new String[] {"layout_toolbar"},
        new int[] {1},
        new int[] {R.layout.layout_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.headingMain, 2);
    sViewsWithIds.put(R.id.headingSub, 3);
    sViewsWithIds.put(R.id.headsetImage, 4);
    sViewsWithIds.put(R.id.btnCancel, 5);
  }

  public FragmentBlePairingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Fills a six-slot array from the tables above and hands it to the private constructor, which
    // casts each slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentBlePairingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 5, btnCancel, is passed second because the arguments follow the parent's parameter
    // order: astroToolbar, btnCancel, headingMain, headingSub, headsetImage, mainLayout.
    super(bindingComponent, root, 1
        , (com.peltedex.scorpius.databinding.LayoutToolbarBinding) bindings[1]
        , (android.widget.Button) bindings[5]
        , (com.google.android.material.textview.MaterialTextView) bindings[2]
        , (com.google.android.material.textview.MaterialTextView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
    this.setContainedBinding(this.astroToolbar);
    // mainLayout is slot 0, the root itself, so this clears the root's layout tag before
    // setRootTag records this binding on the view.
    this.mainLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-invalidation bit, and it replaces any pending toolbar bit.
        mDirtyFlags = 0x2L;
    }
    astroToolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (astroToolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // This layout declares no variables, so none is set.
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    astroToolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // Local field 0 is the toolbar, the only watched field, matching the count of 1 passed to
      // the constructor; any other id returns false.
      case 0 :
        return onChangeAstroToolbar((com.peltedex.scorpius.databinding.LayoutToolbarBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeAstroToolbar(LayoutToolbarBinding AstroToolbar, int fieldId) {
    // field id 0 means "all properties changed"
    if (fieldId == 0) {
      synchronized(this) {
          // Only a whole-object change sets the toolbar bit; a specific property id returns false
          // and requests no rebind.
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // executeBindingsOn runs the toolbar's pending bindings now, rather than waiting for the
    // toolbar's own scheduled pass.
    executeBindingsOn(astroToolbar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): astroToolbar
      flag 1 (0x2L): null
  flag mapping end*/
}
