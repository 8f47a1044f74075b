/*
 * Concrete binding for the update-complete screen. ViewDataBinding.mapBindings walks the inflated
 * tree using the static id-to-slot table and fills a 12-slot array, slot 0 being the root
 * ConstraintLayout. The constructor casts each slot into the matching superclass field. With no
 * variables or expressions in the layout, the only dirty flag marks the initial pass, and
 * executeBindings just clears it.
 */
package com.peltedex.scorpius.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peltedex.scorpius.R;

public class ActivityHeadsetFwUpdateCompleteBindingImpl extends ActivityHeadsetFwUpdateCompleteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 11 are used, with 0 kept for the root, so the array size given to mapBindings
        // is 11 + 1 = 12. Adding a view needs a new slot here and a larger size there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guide, 1);
        sViewsWithIds.put(R.id.completeButton, 2);
        sViewsWithIds.put(R.id.imageviewLayout, 3);
        sViewsWithIds.put(R.id.headsetImageView, 4);
        sViewsWithIds.put(R.id.headsetConnectionImageView, 5);
        sViewsWithIds.put(R.id.scrollview, 6);
        sViewsWithIds.put(R.id.titleTextView, 7);
        sViewsWithIds.put(R.id.descriptionTextView, 8);
        sViewsWithIds.put(R.id.textviewLayout, 9);
        sViewsWithIds.put(R.id.notWorkingTextView, 10);
        sViewsWithIds.put(R.id.helpMeTextView, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityHeadsetFwUpdateCompleteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityHeadsetFwUpdateCompleteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Cast indexes follow the table above; for example, headsetConnectionImageView comes from
        // slot 5 and headsetImageView from slot 4. Since both are ImageViews, swapping them would
        // not throw.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ScrollView) bindings[6]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.peltedex.scorpius.common.ui.customviews.FadeInTextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the tag used during mapping; setRootTag then records this binding on the root
        // for later lookups.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the all-bits-set starting value of mDirtyFlags to the single 0x1 flag,
                // so the binding stays pending until executeBindings sets it to 0.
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
     * With no variables in the layout, the id and value are ignored and true is returned for any
     * id.
     */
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
