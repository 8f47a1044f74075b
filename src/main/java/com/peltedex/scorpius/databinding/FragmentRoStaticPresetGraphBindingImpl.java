/*
 * Binds a layout that holds an included layout, whose own binding becomes micDropdownLayout. The
 * constructor maps the root, the include and fourteen views in one pass, registers the included
 * binding as a child, then marks everything dirty. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each consult or drive micDropdownLayout alongside this
 * object's two flag bits.
 */
package com.peltedex.scorpius.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peltedex.scorpius.R;

public class FragmentRoStaticPresetGraphBindingImpl extends FragmentRoStaticPresetGraphBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 16 is the total slot count, matching the mapBindings call below.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // Declares that the root (index 0) contains one include named mic_setting_dropdown whose
        // binding goes in slot 1; that is why plain view ids start at slot 2.
        sIncludes.setIncludes(0,
            new String[] {"mic_setting_dropdown"},
            new int[] {1},
            new int[] {R.layout.mic_setting_dropdown});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bassTV, 2);
        sViewsWithIds.put(R.id.eq_editor, 3);
        sViewsWithIds.put(R.id.graphViewStaticList, 4);
        sViewsWithIds.put(R.id.highTV, 5);
        sViewsWithIds.put(R.id.imgArrowUpHome, 6);
        sViewsWithIds.put(R.id.mainLayout, 7);
        sViewsWithIds.put(R.id.midHighTV, 8);
        sViewsWithIds.put(R.id.progressBar, 9);
        sViewsWithIds.put(R.id.resetTV, 10);
        sViewsWithIds.put(R.id.sliderViewLayout, 11);
        sViewsWithIds.put(R.id.txtBand1, 12);
        sViewsWithIds.put(R.id.txtBand2, 13);
        sViewsWithIds.put(R.id.txtBand3, 14);
        sViewsWithIds.put(R.id.txtPresetName, 15);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentRoStaticPresetGraphBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentRoStaticPresetGraphBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, id 0, which onFieldChange treats as the
        // included binding. Slot 1 is passed seventh because the base constructor lists
        // micDropdownLayout after mainLayout.
        super(bindingComponent, root, 1
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.peltedex.scorpius.common.ui.customviews.advGraph.ui.GraphStaticViewGroup) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.peltedex.scorpius.databinding.MicSettingDropdownBinding) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (com.peltedex.scorpius.common.ui.customviews.LoaderView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[12]
            , (com.google.android.material.textview.MaterialTextView) bindings[13]
            , (com.google.android.material.textview.MaterialTextView) bindings[14]
            , (com.google.android.material.textview.MaterialTextView) bindings[15]
            );
        // Makes this binding the child's container, so the child's rebind requests are routed
        // through this binding.
        setContainedBinding(this.micDropdownLayout);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is this layout's own invalidate-all flag; bit 0x1 is left to
                // onFieldChange.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child too makes its views rebind in the next pass.
        micDropdownLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the included binding counts as pending here as well, even when this
        // object's flags are zero.
        if (micDropdownLayout.hasPendingBindings()) {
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
        // Forwards the owner so the included layout observes the same lifecycle.
        micDropdownLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only fieldId 0, the id for a change to all properties, on local field 0 sets bit
                // 0x1 and returns true to request a rebind; any other field or id returns false.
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
        // Runs the included binding's pending work within this pass, after this object's flags
        // were cleared.
        executeBindingsOn(micDropdownLayout);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): micDropdownLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
