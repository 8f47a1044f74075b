/*
 * Binds a fragment layout built around a graph view group, a recycler view, several text labels,
 * image views, constraint layouts and a loader view. The public constructor collects the root and
 * all eighteen child views in one mapBindings pass, and the private constructor casts them in slot
 * order and passes them to the base class. No variables or observed fields exist, so a rebind only
 * clears the single dirty bit.
 */
package com.peltedex.scorpius.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peltedex.scorpius.R;

public class FragmentRoPresetGraphBindingImpl extends FragmentRoPresetGraphBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers run 1 to 18 in the same order as the base-class constructor's parameters;
        // slot 0 is the root, which is why the array size below is 19.
        sViewsWithIds.put(R.id.bassTV, 1);
        sViewsWithIds.put(R.id.eq_editor, 2);
        sViewsWithIds.put(R.id.graphViewList, 3);
        sViewsWithIds.put(R.id.highTV, 4);
        sViewsWithIds.put(R.id.imgAdvanceSetting, 5);
        sViewsWithIds.put(R.id.imgArrowDownHome, 6);
        sViewsWithIds.put(R.id.imgArrowUpHome, 7);
        sViewsWithIds.put(R.id.imgUndo, 8);
        sViewsWithIds.put(R.id.layout, 9);
        sViewsWithIds.put(R.id.lblSave, 10);
        sViewsWithIds.put(R.id.mainLayout, 11);
        sViewsWithIds.put(R.id.midHighTV, 12);
        sViewsWithIds.put(R.id.midLowTV, 13);
        sViewsWithIds.put(R.id.presetNameLayout, 14);
        sViewsWithIds.put(R.id.progressBar, 15);
        sViewsWithIds.put(R.id.sliderViewLayout, 16);
        sViewsWithIds.put(R.id.space, 17);
        sViewsWithIds.put(R.id.txtPresetName, 18);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentRoPresetGraphBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Every view the base class holds must appear in sViewsWithIds, otherwise its array slot
        // is left empty and the matching field receives null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentRoPresetGraphBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields; each cast must match the view type declared
        // in the layout, or construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (com.peltedex.scorpius.common.ui.customviews.advGraph.ui.GraphViewGroup) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[12]
            , (com.google.android.material.textview.MaterialTextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (com.peltedex.scorpius.common.ui.customviews.LoaderView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.Space) bindings[17]
            , (com.google.android.material.textview.MaterialTextView) bindings[18]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root is kept only so its tag can be cleared; setRootTag then attaches this binding
        // to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves one pending bit and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving just bit 0x1, the only flag this layout
                // defines.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variable is stored, so neither argument is read.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change marks a bit here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one synchronized block makes hasPendingBindings turn
            // false as soon as this pass starts.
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
