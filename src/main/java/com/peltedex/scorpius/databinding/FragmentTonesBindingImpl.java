/*
 * Binds the tones fragment layout, which holds a root ConstraintLayout, the included toolbar's own
 * binding and six views found by id. The static tables lay these into an eight-slot array that the
 * private constructor casts into the base fields. No variables are kept. The class mainly forwards
 * invalidation, the lifecycle owner, pending checks and execution to the toolbar binding. After
 * construction, every read and write of mDirtyFlags synchronizes on this.
 */
package com.peltedex.scorpius.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentTonesBindingImpl extends FragmentTonesBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has eight slots: the root in 0, the toolbar include in 1, and six views by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {com.peltedex.scorpius.R.layout.layout_toolbar});
        // The ids fill slots 2 to 7 in the order listed, so tones views come before sound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.peltedex.scorpius.R.id.tvTitleTones, 2);
        sViewsWithIds.put(com.peltedex.scorpius.R.id.tvTitleToneDescription, 3);
        sViewsWithIds.put(com.peltedex.scorpius.R.id.rvTones, 4);
        sViewsWithIds.put(com.peltedex.scorpius.R.id.tvTitleSound, 5);
        sViewsWithIds.put(com.peltedex.scorpius.R.id.tvTitleSoundDescription, 6);
        sViewsWithIds.put(com.peltedex.scorpius.R.id.rvSoundType, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentTonesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentTonesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor, not slot order. For example, rvSoundType comes
        // from slot 7 and rvTones from slot 4, and tvTitleTones, passed last, comes from slot 2.
        super(bindingComponent, root, 1
            , (com.peltedex.scorpius.databinding.LayoutToolbarBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            );
        // Makes this binding the toolbar's parent, so rebind requests from the toolbar are handled
        // here.
        setContainedBinding(this.astroToolbar);

        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 1 (0x2) remains set. It belongs to no field and marks a full rebind.
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated too, otherwise its views would keep stale values after this
        // rebind.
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
        // Reached only when this binding's own flags are zero.
        if (astroToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and stores nothing, so setting any variable has no visible
        // effect.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the toolbar the same owner, so any LiveData it observes follows this fragment's
        // lifecycle.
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
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Field 0 of the toolbar sets bit 0 (0x1) and reports the change handled.
                        // Any other field returns false.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are reset before the toolbar binds, so a change raised meanwhile sets a new
            // flag and is not erased.
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(astroToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): astroToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
