/*
 * Concrete binding for expandable_curated_choose_preset_item. It declares no variables and no
 * expressions, so it only maps the views and keeps one dirty bit. The constructor maps the tree
 * into a three-slot array: slot 0 is the root, and slots 1 and 2 are the ID-only views listed in
 * sViewsWithIds. It then tags the root and requests a first bind. executeBindings does nothing but
 * clear the dirty flags.
 */
package com.peltedex.scorpius.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peltedex.scorpius.R;

public class ExpandableCuratedChoosePresetItemBindingImpl extends ExpandableCuratedChoosePresetItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array; the text view goes to slot 1 and
        // the radio button to slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtPresetName, 1);
        sViewsWithIds.put(R.id.presetRadioButton, 2);
    }

    public ExpandableCuratedChoosePresetItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 sizes the bindings array: root plus the two views with IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ExpandableCuratedChoosePresetItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.RadioButton) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            );
        // Clears the tag that the mapping step used to find the root's bound view.
        this.presetLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, so setting it alone marks everything for rebinding.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock makes hasPendingBindings report false until invalidateAll
            // sets the bit again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
