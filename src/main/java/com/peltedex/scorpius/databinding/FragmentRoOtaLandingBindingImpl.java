/*
 * Binds the OTA landing layout, including one expression: txtOtaDescription shows the description
 * string. Its constructor maps a 9-slot array and registers the toolbar as a child binding.
 * setDescription records the string, sets bit 0x2 and requests a rebind. executeBindings takes the
 * flags under the lock and writes the text only when bit 0x2 or the full-invalidate bit 0x4 is
 * set. The toolbar binding receives invalidation, lifecycle owner and binding passes from this
 * class.
 */
package com.peltedex.scorpius.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peltedex.scorpius.BR;
import com.peltedex.scorpius.R;

public class FragmentRoOtaLandingBindingImpl extends FragmentRoOtaLandingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: root 0, description view 1, toolbar include 2, and the views in the table
        // below at 3 to 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The toolbar include hangs off the root and goes to slot 2. Slot 1 is taken by the
        // description view, which is found through its binding tag because it carries an
        // expression, not through the id table.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {2},
            new int[] {com.peltedex.scorpius.R.layout.layout_toolbar});
        // Only views without expressions are listed. txtOtaDescription is absent, so its slot
        // comes from its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtTitleOta, 3);
        sViewsWithIds.put(R.id.txtOtaFeature, 4);
        sViewsWithIds.put(R.id.txtOtaFeatureList, 5);
        sViewsWithIds.put(R.id.imgOtaHeadset, 6);
        sViewsWithIds.put(R.id.btnStartUpdate, 7);
        sViewsWithIds.put(R.id.progressBar, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentRoOtaLandingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentRoOtaLandingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field (the toolbar, id 0). bindings[1] becomes txtOtaDescription.
        super(bindingComponent, root, 1
            , (com.peltedex.scorpius.databinding.LayoutToolbarBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (com.peltedex.scorpius.common.ui.customviews.LoaderView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.setContainedBinding(this.astroToolbar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Removes the binding tag from the description view once it has been mapped.
        this.txtOtaDescription.setTag(null);
        setRootTag(root);
        // Sets 0x4 and schedules the first pass, which then writes the initial description, null
        // if none was set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-invalidate bit. It replaces any earlier bits.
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
        // 9 is the only id routed to setDescription, and the same id is used in
        // notifyPropertyChanged. Any other id is refused with false. A value of another type would
        // fail the String cast.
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
        // Stored before the flag is set, so the pass triggered by requestRebind reads the new
        // value.
        this.mDescription = Description;
        synchronized(this) {
            // Marks only the description as changed. The toolbar bit and the full-invalidate bit
            // are left as they were.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding that property 9 changed, before the view is updated.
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
        // Only the toolbar (local id 0) is observed. Other ids yield false.
        switch (localFieldId) {
            case 0 :
                return onChangeAstroToolbar((com.peltedex.scorpius.databinding.LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAstroToolbar(com.peltedex.scorpius.databinding.LayoutToolbarBinding AstroToolbar, int fieldId) {
        // A whole-object change on the toolbar sets 0x1. That bit does not touch the description
        // text.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed in one locked step. A setDescription arriving after this
            // sets 0x2 again and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String description = mDescription;
        // 0x6 covers the description bit (0x2) and the full-invalidate bit (0x4). After
        // construction the flags are 0x4, and 0x4 & 0x6 = 4, so the text is written. After a
        // toolbar-only change the flags are 0x1, and 0x1 & 0x6 = 0, so the text is left alone.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtOtaDescription, description);
        }
        // Runs after the description update, so the toolbar binds in the same pass.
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
