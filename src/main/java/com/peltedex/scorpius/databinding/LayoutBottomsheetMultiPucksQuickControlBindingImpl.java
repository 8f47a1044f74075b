/*
 * Resolves the multi-pucks quick-control sheet in one pass. mapBindings walks the root and fills a
 * 16-slot array, the static id table decides which view lands in which slot, and the private
 * constructor hands those slots to the base-class fields. Nothing is pushed from variables or
 * observables into the views, so the rebind cycle only moves a dirty flag: invalidateAll sets it
 * and schedules a pass, executeBindings clears it, and hasPendingBindings reports it.
 */
package com.peltedex.scorpius.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peltedex.scorpius.R;

public class LayoutBottomsheetMultiPucksQuickControlBindingImpl extends LayoutBottomsheetMultiPucksQuickControlBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root view and the ids take slots 1 to 15, which gives the 16
        // passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgArrowUpHome, 1);
        sViewsWithIds.put(R.id.transmitterLayout, 2);
        sViewsWithIds.put(R.id.rb_base1, 3);
        sViewsWithIds.put(R.id.tv_base1, 4);
        sViewsWithIds.put(R.id.iv_base1, 5);
        sViewsWithIds.put(R.id.rb_base2, 6);
        sViewsWithIds.put(R.id.tv_base2, 7);
        sViewsWithIds.put(R.id.iv_base2, 8);
        sViewsWithIds.put(R.id.editModeLayout, 9);
        sViewsWithIds.put(R.id.base1EdtTxtLayout, 10);
        sViewsWithIds.put(R.id.base1EdtTxt, 11);
        sViewsWithIds.put(R.id.base1LengthTv, 12);
        sViewsWithIds.put(R.id.base2EdtTxtLayout, 13);
        sViewsWithIds.put(R.id.base2EdtTxt, 14);
        sViewsWithIds.put(R.id.base2LengthTv, 15);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutBottomsheetMultiPucksQuickControlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs as an argument of this() so the filled array exists before the base
        // constructor is called; the count 16 must exceed the highest slot index, 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private LayoutBottomsheetMultiPucksQuickControlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes follow the base field order: base1EdtTxt takes slot 11 and base1EdtTxtLayout
        // takes slot 10. If the id table changes without these indexes, a view goes to the wrong
        // field or the cast fails.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.google.android.material.textview.MaterialTextView) bindings[15]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioGroup) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            );
        // The root ConstraintLayout in slot 0 is kept privately because the base class has no
        // field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared, then setRootTag stores this binding on the root so a later
        // lookup on that view returns it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // Stores nothing and returns true for whatever variableId is passed.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen under the same lock hasPendingBindings uses, so a
            // concurrent invalidateAll either lands before the reset or leaves a fresh flag for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
