/*
 * Builds the balance bottom-sheet binding. A static table gives each view with an id a slot from 1
 * to 11, mapBindings fills a twelve-slot array with the root in slot 0, and the constructor moves
 * those slots into the parent's alphabetical parameters. There are no variables or observed
 * fields, so the dirty mask has a single bit and a binding pass only clears it. invalidateAll sets
 * that bit and asks for a rebind, and hasPendingBindings reports whether it is still set.
 */
package com.peltedex.scorpius.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LayoutBottomsheetQuickControlBalanceBindingImpl extends LayoutBottomsheetQuickControlBalanceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no includes, so there are no nested bindings.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the layout, not the parameter order. For example,
        // customBalanceSeekbar gets slot 9 and is read from bindings[9] even though it is the
        // second view parameter.
        sViewsWithIds.put(com.peltedex.scorpius.R.id.layoutVolume, 1);
        sViewsWithIds.put(com.peltedex.scorpius.R.id.titleValue, 2);
        sViewsWithIds.put(com.peltedex.scorpius.R.id.subtitleValue, 3);
        sViewsWithIds.put(com.peltedex.scorpius.R.id.volumeSeekBar, 4);
        sViewsWithIds.put(com.peltedex.scorpius.R.id.percentage, 5);
        sViewsWithIds.put(com.peltedex.scorpius.R.id.layoutBalance, 6);
        sViewsWithIds.put(com.peltedex.scorpius.R.id.titleBalance, 7);
        sViewsWithIds.put(com.peltedex.scorpius.R.id.subtitleBalance, 8);
        sViewsWithIds.put(com.peltedex.scorpius.R.id.customBalanceSeekbar, 9);
        sViewsWithIds.put(com.peltedex.scorpius.R.id.lblGame, 10);
        sViewsWithIds.put(com.peltedex.scorpius.R.id.lblChat, 11);
    }

    public LayoutBottomsheetQuickControlBalanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root plus the eleven ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LayoutBottomsheetQuickControlBalanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local fields are observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.peltedex.scorpius.common.ui.customviews.StartPointSeekBar) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (android.widget.SeekBar) bindings[4]
            );
        // Clears the tag that was used to find the root during mapping.
        this.bottomSheet.setTag(null);
        setRootTag(root);
        // Sets the single bit so the first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is the only bit in the mask and stands for a full rebind.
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
        // Returns true for any id, although there is no variable to store.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply. Clearing the mask is what makes hasPendingBindings return
            // false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
