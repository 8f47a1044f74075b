/*
 * Maps the YC volume sheet in one walk. mapBindings fills a 10-slot array using the id table, with
 * slot 0 holding the root. The private constructor hands slots 1 to 9 to the base fields in field
 * order. The rebind cycle carries only a dirty flag: invalidateAll sets it and schedules a pass,
 * executeBindings resets it, and hasPendingBindings reads it.
 */
package com.peltedex.scorpius.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peltedex.scorpius.R;

public class LayoutBottomsheetQuickControlVolumeYcBindingImpl extends LayoutBottomsheetQuickControlVolumeYcBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Nine ids fill slots 1 to 9 after the root in slot 0, which is why mapBindings gets a
        // count of 10.
        sViewsWithIds.put(R.id.layoutVolume, 1);
        sViewsWithIds.put(R.id.title_value_volume_yc, 2);
        sViewsWithIds.put(R.id.volume_seek_bar_yc, 3);
        sViewsWithIds.put(R.id.volume_percentage_yc, 4);
        sViewsWithIds.put(R.id.customBalanceSeekbarYc, 5);
        sViewsWithIds.put(R.id.balanceResYc, 6);
        sViewsWithIds.put(R.id.layoutSidetone, 7);
        sViewsWithIds.put(R.id.sidetone_seek_bar_yc, 8);
        sViewsWithIds.put(R.id.sidetone_percentage_yc, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutBottomsheetQuickControlVolumeYcBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutBottomsheetQuickControlVolumeYcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field order differs from slot order: balanceResYc, the first field, comes from slot 6,
        // and volumeSeekBarYc, the last field, comes from slot 3.
        super(bindingComponent, root, 0
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.peltedex.scorpius.common.ui.customviews.StartPointSeekBar) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (android.widget.SeekBar) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (android.widget.SeekBar) bindings[3]
            );
        // The root stays private because the base class has no field for slot 0.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root tag comes before setRootTag, which records this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, since bit 0 is the only flag this binding defines.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The reset happens under the lock, pairing with the read in hasPendingBindings.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
