/*
 * Binds the resetting screen's layout and tracks whether it needs another binding pass. The root
 * ConstraintLayout, an included toolbar binding and five views with ids are mapped into a 7-slot
 * array, then handed to the parent constructor. The layout has no variables, so executeBindings
 * only clears the dirty flags and forwards to the toolbar binding. invalidateAll,
 * hasPendingBindings and setLifecycleOwner all reach the toolbar as well, and mDirtyFlags is read
 * and written under the instance lock.
 */
package com.peltedex.scorpius.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peltedex.scorpius.BR;
import com.peltedex.scorpius.R;

public class FragmentResettingBindingImpl extends FragmentResettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 7 is the length of the bindings array: slot 0 is the root, slot 1 the toolbar include,
        // and slots 2 to 6 the views with ids. It must match the count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The include sits inside the view in slot 0 (the root) and lands in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {com.peltedex.scorpius.R.layout.layout_toolbar});
        // Views that have an id but no expression get their slots from this table. The slot
        // numbers must agree with the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtResettingTitle, 2);
        sViewsWithIds.put(R.id.txtResettingDescription, 3);
        sViewsWithIds.put(R.id.imgResettingHeadset, 4);
        sViewsWithIds.put(R.id.progressBar, 5);
        sViewsWithIds.put(R.id.btnResettingCancel, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentResettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentResettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed field, the toolbar binding, under local id
        // 0. Arguments follow the parent's parameter order rather than slot order, so slot 3
        // (description) comes before slot 2 (title).
        super(bindingComponent, root, 1
            , (com.peltedex.scorpius.databinding.LayoutToolbarBinding) bindings[1]
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (com.peltedex.scorpius.common.ui.customviews.LoaderView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Registers the toolbar as a child binding, so its changes come back through onFieldChange
        // under local id 0.
        this.setContainedBinding(this.astroToolbar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the 0x2 flag and schedules a rebind, so the first pass runs even though nothing has
        // changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every earlier bit, including the all-ones starting value, with the
                // single full-invalidate bit.
                mDirtyFlags = 0x2L;
        }
        // The toolbar keeps its own flags, so it has to be invalidated separately.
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
        // Bindings are pending if either this object or the toolbar has dirty flags.
        if (astroToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist here, so every id is reported as set and nothing is stored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so any observers inside the toolbar layout follow the same lifecycle.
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
        // Only a whole-object change (BR._all) marks bit 0 and asks for a rebind. Any specific
        // property change returns false.
        if (fieldId == BR._all) {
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
            mDirtyFlags = 0;
        }
        // Lets the toolbar binding run its own pending work in the same pass.
        executeBindingsOn(astroToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): astroToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
