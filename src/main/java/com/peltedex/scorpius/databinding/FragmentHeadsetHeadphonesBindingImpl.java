/*
 * Builds the fragment_headset_headphones binding, including the nested binding for its included
 * test-sound layout, and keeps the two in step. The constructor finds every view once and
 * registers the nested binding as a child. Invalidation, pending checks, lifecycle owner and
 * execution are each passed on to the child. The child is observed as local field 0, so a change
 * in it sets flag 0x1 here and schedules a rebind of this layout. Flag 0x2 stands for a full
 * invalidation.
 */
package com.peltedex.scorpius.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peltedex.scorpius.R;

public class FragmentHeadsetHeadphonesBindingImpl extends FragmentHeadsetHeadphonesBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the 11 slots of the bindings array, slots 0 to 10, so each slot can record an
        // include.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // Under the root (slot 0), the include with tag layout_test_sound is built from
        // layout_test_sound and placed in slot 1 as a binding object.
        sIncludes.setIncludes(0, 
            new String[] {"layout_test_sound"},
            new int[] {1},
            new int[] {com.peltedex.scorpius.R.layout.layout_test_sound});
        // Slots 2 to 10 hold the views found by id; slot 1 is already taken by the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgArrowUpHome, 2);
        sViewsWithIds.put(R.id.layout, 3);
        sViewsWithIds.put(R.id.txtHeadphoneProfile, 4);
        sViewsWithIds.put(R.id.imgArrowDownHome, 5);
        sViewsWithIds.put(R.id.graphViewList, 6);
        sViewsWithIds.put(R.id.imgCuratedGraph, 7);
        sViewsWithIds.put(R.id.bassTV, 8);
        sViewsWithIds.put(R.id.midTV, 9);
        sViewsWithIds.put(R.id.highTV, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentHeadsetHeadphonesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills slot 1 with the nested binding it creates for the include, and the
        // other slots with views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentHeadsetHeadphonesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1, because the nested binding is observed as local field 0. Slot 1 is
        // cast to a binding, not a view.
        super(bindingComponent, root, 1
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (com.peltedex.scorpius.databinding.LayoutTestSoundBinding) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the nested binding as a child, so its changes reach onFieldChange and its
        // updates run as part of this binding's updates.
        setContainedBinding(this.testSoundLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 1 (0x2), the flag for everything in this layout. The nested binding's
                // flag, 0x1, is left clear because the next line invalidates the child directly.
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
        // Reports pending work when the child still has some, even if this binding's own flags are
        // clear.
        if (testSoundLayout.hasPendingBindings()) {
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
        // Passes the same owner to the child, so any lifecycle-aware bindings inside the included
        // layout follow this fragment's lifecycle.
        testSoundLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is testSoundLayout; any other id is not observed and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTestSoundLayout((com.peltedex.scorpius.databinding.LayoutTestSoundBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTestSoundLayout(com.peltedex.scorpius.databinding.LayoutTestSoundBinding TestSoundLayout, int fieldId) {
        // Field id 0 means every property of the child changed. For example, with mDirtyFlags at 0
        // such a change sets it to 0x1, and hasPendingBindings returns true until executeBindings
        // resets it.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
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
            // Clears the flags first, then runs any pending bindings of the included layout
            // through executeBindingsOn.
            mDirtyFlags = 0;
        }
        executeBindingsOn(testSoundLayout);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): testSoundLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
