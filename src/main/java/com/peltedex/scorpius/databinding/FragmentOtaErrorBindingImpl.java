/*
 * Binds the error layout, which has no bound values: the constructor maps the view tree into eight
 * slots and passes the typed views, including both buttons and both images, to the abstract
 * parent. From then on, the class only forwards lifecycle, invalidation, pending checks and
 * binding passes to the included toolbar binding. Dirty state is one long of flags, read and
 * written under a lock on this instance; 0x1 marks a toolbar change and 0x2 a full invalidation.
 */
package com.peltedex.scorpius.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentOtaErrorBindingImpl extends FragmentOtaErrorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the root layout, 1 the toolbar include, and 2 to 7 the id views mapped
        // below.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {com.peltedex.scorpius.R.layout.layout_toolbar});
        // Each id maps to its slot in the bindings array; the casts in the private constructor
        // rely on these exact numbers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.peltedex.scorpius.R.id.txtErrorTitleOta, 2);
        sViewsWithIds.put(com.peltedex.scorpius.R.id.txtErrorOtaDescription, 3);
        sViewsWithIds.put(com.peltedex.scorpius.R.id.imgOtaHeadset, 4);
        sViewsWithIds.put(com.peltedex.scorpius.R.id.imgErrorIcon, 5);
        sViewsWithIds.put(com.peltedex.scorpius.R.id.btnTryAgain, 6);
        sViewsWithIds.put(com.peltedex.scorpius.R.id.btnHelpMe, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentOtaErrorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the root once to collect 8 views or bindings into the array unpacked by the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentOtaErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the toolbar. Arguments run in the parent's order, so btnHelpMe
        // comes from slot 7 before btnTryAgain from slot 6, and the two images from slots 5 then
        // 4.
        super(bindingComponent, root, 1
            , (com.peltedex.scorpius.databinding.LayoutToolbarBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Registers this binding as the toolbar's container, so the toolbar's rebinds run inside
        // executeBindings here.
        this.setContainedBinding(this.astroToolbar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root view with this binding, so later bind calls on that view find it.
        setRootTag(root);
        // Starts from the invalidate-all state and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any 0x1 toolbar bit; the toolbar is invalidated directly on the next
                // line, so no change is lost.
                mDirtyFlags = 0x2L;
        }
        astroToolbar.invalidateAll();
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Counts a pending change in the toolbar even when this binding has no dirty bit.
        if (astroToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared here, so every id is accepted and the value is dropped.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Shares the owner with the toolbar so its observers follow the same lifecycle.
        astroToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0, the toolbar, is watched.
        switch (localFieldId) {
            case 0 :
                return onChangeAstroToolbar((com.peltedex.scorpius.databinding.LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAstroToolbar(com.peltedex.scorpius.databinding.LayoutToolbarBinding AstroToolbar, int fieldId) {
        // Property id 0 from the toolbar sets 0x1 and asks for a rebind; other ids return false.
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
            // Clears every flag, since no view here is driven by a flag.
            mDirtyFlags = 0;
        }
        // Runs any pending toolbar bindings as part of this pass.
        executeBindingsOn(astroToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): astroToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
