/*
 * Concrete binding for the connection-failed screen: its public constructor locates the layout's
 * views into a sixteen-slot array, and its private constructor casts each slot into the base
 * class's fields. It binds no variables and observes no fields. The dirty-bit cycle of
 * invalidateAll, hasPendingBindings and executeBindings therefore only records a refresh and then
 * clears it, without touching any view.
 */
package com.peltedex.scorpius.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peltedex.scorpius.R;

public class ActivityConnectionFailedBindingImpl extends ActivityConnectionFailedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps view ids to slots. Slots 0 and 1, the root and tryAgainButtonLayout, are left out
        // because they are filled from the views' tags, which the constructor then resets to null.
        sViewsWithIds.put(R.id.bottom_lyt, 2);
        sViewsWithIds.put(R.id.guide, 3);
        sViewsWithIds.put(R.id.imageviewLayout, 4);
        sViewsWithIds.put(R.id.headsetImageView, 5);
        sViewsWithIds.put(R.id.headsetConnectionImageView, 6);
        sViewsWithIds.put(R.id.scrollview, 7);
        sViewsWithIds.put(R.id.titleTextView, 8);
        sViewsWithIds.put(R.id.descriptionTextView1, 9);
        sViewsWithIds.put(R.id.textviewLayout, 10);
        sViewsWithIds.put(R.id.notWorkingTextView, 11);
        sViewsWithIds.put(R.id.helpMeTextViewLyt, 12);
        sViewsWithIds.put(R.id.helpMeTextView, 13);
        sViewsWithIds.put(R.id.tryAgainButton, 14);
        sViewsWithIds.put(R.id.connectDifferentDeviceButton, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityConnectionFailedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 16 gives slots 0 to 15, the highest used being connectDifferentDeviceButton
        // at 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityConnectionFailedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: the first view argument
        // comes from slot 15 and the last from slot 1. The bottom hint slot becomes its own
        // binding when present.
        super(bindingComponent, root, 0
            , bindings[2] != null ? com.peltedex.scorpius.databinding.BottomHintBinding.bind((View) bindings[2]) : null
            , (android.widget.Button) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ScrollView) bindings[7]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.Button) bindings[14]
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tryAgainButtonLayout.setTag(null);
        // Stores this binding on the root view's tag so it can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With only one flag defined, a full refresh is simply 0x1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings has run, because invalidateAll always
            // leaves bit 0x1 set.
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
            // Takes and clears the bits under the lock. With nothing bound, no view work follows.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
