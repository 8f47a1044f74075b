/*
 * Implements the test-sound layout binding, mapping the root and seven views with ids into an
 * 8-slot array and passing them to the base class fields. With no variables or observed fields,
 * the dirty flag only records whether a rebind has been requested.
 */
package com.peltedex.scorpius.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.peltedex.scorpius.R;
import com.google.android.material.textview.MaterialTextView;

public class LayoutTestSoundBindingImpl extends LayoutTestSoundBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root, so the ids get slots 1 to 7; for example R.id.listLayout sits in
        // slot 4 and becomes listLayout.
        sViewsWithIds.put(R.id.titleLayout, 1);
        sViewsWithIds.put(R.id.testSoundSubTextView, 2);
        sViewsWithIds.put(R.id.arrowImageView, 3);
        sViewsWithIds.put(R.id.listLayout, 4);
        sViewsWithIds.put(R.id.testSoundListView, 5);
        sViewsWithIds.put(R.id.playButtonLayout, 6);
        sViewsWithIds.put(R.id.testSoundIconImageView, 7);
    }

    public LayoutTestSoundBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutTestSoundBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0], the root ConstraintLayout, is passed as testSound, so that field doubles as
        // the root and no separate root field is kept.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ConstraintLayout) bindings[4]
            , (ConstraintLayout) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[7]
            , (ListView) bindings[5]
            , (MaterialTextView) bindings[2]
            , (ConstraintLayout) bindings[1]
            );
        this.testSound.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and schedules the first executeBindings, which only clears it
        // again.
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound here, so executing only resets the flag that hasPendingBindings
            // reads.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
