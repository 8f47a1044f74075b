/*
 * Binds the base station brightness fragment layout to typed view fields and keeps one included
 * toolbar binding in step with it. The static tables tell mapBindings which slot of the bindings
 * array each view lands in, and the private constructor hands those slots to the parent class. The
 * only watched local field is the toolbar, id 0: a whole-object change to it sets bit 0x1, and
 * invalidateAll sets bit 0x2. executeBindings clears both bits and then rebinds the toolbar, so
 * toolbar content is refreshed on every pass of this binding.
 */
package com.peltedex.scorpius.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentBaseStationBrightnessBindingImpl extends FragmentBaseStationBrightnessBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots in all: slot 0 is the root, slot 1 is the included toolbar, and slots 2 to 5
        // are the four views with ids mapped below; the same 6 is passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // Includes are listed under slot 0, the root, and the include tagged layout_toolbar is
        // placed in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {com.peltedex.scorpius.R.layout.layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.peltedex.scorpius.R.id.tvTitleBaseStationDescription, 2);
        sViewsWithIds.put(com.peltedex.scorpius.R.id.desc_BaseStationDescription, 3);
        sViewsWithIds.put(com.peltedex.scorpius.R.id.seekBar, 4);
        sViewsWithIds.put(com.peltedex.scorpius.R.id.percentage, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentBaseStationBrightnessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an array of 6 from the two tables; the
        // private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentBaseStationBrightnessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of watched local fields, which is only the toolbar. Slots are passed
        // in the parent's parameter order, not in ascending order; for example, the seek bar is
        // slot 4 but is the fourth view argument, after percentage in slot 5.
        super(bindingComponent, root, 1
            , (com.peltedex.scorpius.databinding.LayoutToolbarBinding) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (android.widget.SeekBar) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            );
        // Makes this binding the container of the toolbar before invalidateAll runs, so the
        // toolbar's rebind requests go through this binding.
        setContainedBinding(this.astroToolbar);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the layout placed on the root; setRootTag then stores this binding on
        // root so a later bind on the same view can find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules a rebind, so the first pass binds even though no
        // variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x2 already stands for everything and makes any
                // earlier 0x1 redundant.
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
        // Pending work in the toolbar counts as pending here, because executeBindings forwards to
        // the toolbar.
        if (astroToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        astroToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAstroToolbar((com.peltedex.scorpius.databinding.LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAstroToolbar(com.peltedex.scorpius.databinding.LayoutToolbarBinding AstroToolbar, int fieldId) {
        // field id 0 means "all properties changed"
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before the toolbar rebinds, so a change that
            // arrives during that rebind sets a fresh bit instead of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(astroToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): astroToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
