/*
 * Binds the landing layout, which has one bound value, the description String, drawn into
 * txtOtaDescription. setDescription stores the value, sets flag 0x2 and schedules a pass.
 * executeBindings takes a snapshot of the flags, sets the text only when the description or
 * invalidate-all bit is set, and then runs the included toolbar's bindings. Flags are one long
 * guarded by this instance's lock: 0x1 toolbar, 0x2 description, 0x4 invalidate-all.
 */
package com.peltedex.scorpius.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentOtaLandingBindingImpl extends FragmentOtaLandingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root, 1 the description text view, 2 the toolbar include, and 3 to
        // 6 the id views below.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {2},
            new int[] {com.peltedex.scorpius.R.layout.layout_toolbar});
        // The description text view has no entry here; it is found through its binding tag and
        // fills slot 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.peltedex.scorpius.R.id.txtTitleOta, 3);
        sViewsWithIds.put(com.peltedex.scorpius.R.id.imgOtaHeadset, 4);
        sViewsWithIds.put(com.peltedex.scorpius.R.id.btnStartUpdate, 5);
        sViewsWithIds.put(com.peltedex.scorpius.R.id.progressBar, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentOtaLandingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentOtaLandingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 feeds txtOtaDescription and slot 3 feeds txtTitleOta; the single observed field
        // is the toolbar.
        super(bindingComponent, root, 1
            , (com.peltedex.scorpius.databinding.LayoutToolbarBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (com.peltedex.scorpius.common.ui.customviews.LoaderView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.setContainedBinding(this.astroToolbar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tag that mapBindings used to find the description view.
        this.txtOtaDescription.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4, not 0x2, but executeBindings tests the mask 0x6, so the text is
                // still applied on the first pass.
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
        if (astroToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the id this class uses for description; any other id returns false, which tells
        // callers this layout has no such variable.
        if (9 == variableId) {
            setDescription((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDescription(@Nullable String Description) {
        // The field is stored before the flag is set, so a pass that runs after the flag sees the
        // new value.
        this.mDescription = Description;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of property 9, then asks for a pass; the text is set again even when
        // the value is unchanged.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar follows the same lifecycle owner.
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
        // Property id 0 from the toolbar sets 0x1; a pass with only 0x1 leaves the text alone.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears under the lock, so a setDescription during the pass sets a fresh
            // bit and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String description = mDescription;
        // 0x6 is 0x2 | 0x4. After setDescription alone, flags are 0x2 and 0x2 & 0x6 = 0x2, so the
        // text is set; after a toolbar-only change, 0x1 & 0x6 = 0, so it is skipped. A null
        // description is passed on unchanged.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtOtaDescription, description);
        }
        executeBindingsOn(astroToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): astroToolbar
        flag 1 (0x2L): description
        flag 2 (0x4L): null
    flag mapping end*/
}
