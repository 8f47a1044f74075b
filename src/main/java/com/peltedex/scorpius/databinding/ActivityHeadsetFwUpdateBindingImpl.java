/*
 * Concrete binding for the firmware-update screen. A static table assigns each id-bearing view a
 * slot, and ViewDataBinding.mapBindings walks the inflated tree to fill a 14-slot array, with the
 * root ConstraintLayout in slot 0. The constructor then casts the slots into the superclass
 * fields. The layout declares no variables or expressions, so the dirty-flag bookkeeping tracks
 * only the initial pass, and executeBindings has nothing to apply beyond clearing it.
 */
package com.peltedex.scorpius.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peltedex.scorpius.R;

public class ActivityHeadsetFwUpdateBindingImpl extends ActivityHeadsetFwUpdateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 13, with 0 reserved for the root. The array size passed to
        // mapBindings must be one more than the highest slot, here 13 + 1 = 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guide, 1);
        sViewsWithIds.put(R.id.imageviewLayout, 2);
        sViewsWithIds.put(R.id.headsetImageView, 3);
        sViewsWithIds.put(R.id.progressView, 4);
        sViewsWithIds.put(R.id.fwUpdateProgressBar, 5);
        sViewsWithIds.put(R.id.scrollview, 6);
        sViewsWithIds.put(R.id.titleTextView, 7);
        sViewsWithIds.put(R.id.descriptionTextView, 8);
        sViewsWithIds.put(R.id.helpLayout, 9);
        sViewsWithIds.put(R.id.notWorkingTextView, 10);
        sViewsWithIds.put(R.id.helpMeTextView, 11);
        sViewsWithIds.put(R.id.cancelButton, 12);
        sViewsWithIds.put(R.id.loadGifview, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityHeadsetFwUpdateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityHeadsetFwUpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must match the slot registered for that view's id; for example,
        // cancelButton is read from slot 12 because R.id.cancelButton was put at 12. A mismatch
        // between two TextViews would bind the wrong view without any exception.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.FrameLayout) bindings[2]
            , (com.peltedex.scorpius.common.ui.customviews.GifImageView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ScrollView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to recognise the root. setRootTag then stores this
        // binding on the root, so a later bind on the same view returns it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-bits-set starting value of mDirtyFlags with 0x1, the one flag
                // this layout has, so hasPendingBindings stays true until executeBindings clears
                // it.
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

    /**
     * The layout has no variables, so both arguments are ignored and every id is reported as set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observable fields are registered, since the local field count passed up is 0, so there is
     * never a change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
