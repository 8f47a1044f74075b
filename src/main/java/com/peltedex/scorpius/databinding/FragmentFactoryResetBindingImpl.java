/*
 * Concrete binding for fragment_factory_reset, built on the data-binding base class. The static
 * tables tell mapBindings where each view goes in an eight-slot array: the root at 0, the included
 * toolbar at 1, and the six id'd views at 2 to 7. The constructor then passes those slots to the
 * abstract parent. A dirty-flag word, guarded by synchronizing on this, records pending work:
 * invalidateAll and toolbar change callbacks set bits, and executeBindings clears them and runs
 * the toolbar's own bindings. The lifecycle owner and invalidation are forwarded to the toolbar as
 * well.
 */
package com.peltedex.scorpius.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentFactoryResetBindingImpl extends FragmentFactoryResetBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // The include sits under the view at index 0, the root, and its binding is placed in slot
        // 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {com.peltedex.scorpius.R.layout.layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.peltedex.scorpius.R.id.txtTitleOta, 2);
        sViewsWithIds.put(com.peltedex.scorpius.R.id.txtOtaDescription, 3);
        sViewsWithIds.put(com.peltedex.scorpius.R.id.imgOtaHeadset, 4);
        sViewsWithIds.put(com.peltedex.scorpius.R.id.imgErrorIcon, 5);
        sViewsWithIds.put(com.peltedex.scorpius.R.id.btnFactoryReset, 6);
        sViewsWithIds.put(com.peltedex.scorpius.R.id.btnCancelFactoryReset, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentFactoryResetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count: indexes 0 to 7 as used by sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentFactoryResetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means one observed slot, id 0, which is astroToolbar and is
        // handled in onFieldChange.
        super(bindingComponent, root, 1
            , (com.peltedex.scorpius.databinding.LayoutToolbarBinding) bindings[1]
            , (android.widget.Button) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the root carried during mapping; setRootTag below then stores this
        // binding on the root view.
        this.mboundView0.setTag(null);
        // Registers the toolbar so that its changes reach onFieldChange with local id 0.
        setContainedBinding(this.astroToolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so earlier bits are replaced. Any nonzero
                // value still makes hasPendingBindings true until executeBindings runs.
                mDirtyFlags = 0x4L;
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
        // Pending work in the included toolbar also counts as pending here.
        if (astroToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the id of the "Description" variable
        if (9 == variableId) {
            setDescription((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDescription(@Nullable java.lang.String Description) {
        this.mDescription = Description;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        astroToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, so every other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeAstroToolbar((com.peltedex.scorpius.databinding.LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAstroToolbar(com.peltedex.scorpius.databinding.LayoutToolbarBinding AstroToolbar, int fieldId) {
        // 0 means every field of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 marks the toolbar as changed. Returning true tells the base class
                    // that this binding needs a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before any work, so a change that arrives during
            // executeBindingsOn sets fresh bits for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(astroToolbar);
    }
    /**
     * Starts with all bits set, so the binding counts as dirty before the constructor's
     * invalidateAll overwrites the word with 0x4L.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
