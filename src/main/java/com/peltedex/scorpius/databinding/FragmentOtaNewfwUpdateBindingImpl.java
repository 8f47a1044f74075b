/*
 * Binds the fragment_ota_newfw_update layout: a description string is shown in txtOtaDescription,
 * and an included toolbar binding is kept in step with this one. setDescription and onFieldChange
 * raise bits in mDirtyFlags, and invalidateAll resets them. executeBindings reads and clears the
 * bits under the lock and sets the text only when the description or full-refresh bit is set. It
 * always rebinds the toolbar afterwards.
 */
package com.peltedex.scorpius.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peltedex.scorpius.R;

public class FragmentOtaNewfwUpdateBindingImpl extends FragmentOtaNewfwUpdateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: the toolbar layout is included under slot 0 at slot 2, and slots 3 to 8 are
        // found by id. Slot 1 has no id entry and is located by its layout tag.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0,
            new String[] {"layout_toolbar"},
            new int[] {2},
            new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnStartUpdate, 3);
        sViewsWithIds.put(R.id.imgOtaHeadset, 4);
        sViewsWithIds.put(R.id.progressBar, 5);
        sViewsWithIds.put(R.id.txtOtaFeature, 6);
        sViewsWithIds.put(R.id.txtOtaFeatureList, 7);
        sViewsWithIds.put(R.id.txtTitleOta, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentOtaNewfwUpdateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentOtaNewfwUpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local observable field count; onFieldChange handles that single field as
        // local id 0.
        super(bindingComponent, root, 1
            , (com.peltedex.scorpius.databinding.LayoutToolbarBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.peltedex.scorpius.common.ui.customviews.LoaderView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        setContainedBinding(this.astroToolbar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtOtaDescription.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This resets the flags to just 0x4, which lies inside the 0x6 mask, so the next
                // pass re-applies the description.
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
        // Only variable id 9 is accepted, and its value must be a String or the cast throws
        // ClassCastException.
        if (9 == variableId) {
            setDescription((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDescription(@Nullable java.lang.String Description) {
        this.mDescription = Description;
        synchronized(this) {
            // Example: the flags are 0x4 after construction; this makes them 0x6, and the text is
            // set on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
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
                // Only field id 0 of local field 0 sets 0x1 and reports a change; any other
                // combination is ignored.
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String description = mDescription;
        // 0x6 covers the description and full-refresh bits. A pass caused by 0x1 alone skips
        // setText but still rebinds the toolbar below.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtOtaDescription, description);
        }
        executeBindingsOn(astroToolbar);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): astroToolbar
        flag 1 (0x2L): description
        flag 2 (0x4L): null
    flag mapping end*/
}
