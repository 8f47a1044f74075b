/*
 * Implements the product screen binding: it places the inflated view tree into the base class
 * fields and keeps the included toolbar binding in the private field mboundView1. There are no
 * variables or observed fields, so the dirty flag only records that an invalidate happened. Each
 * executeBindings clears that flag and then re-runs the toolbar binding. Invalidation and the
 * lifecycle owner are passed down to the toolbar, so both bindings stay in step.
 */
package com.peltedex.scorpius.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySelectProductBindingImpl extends ActivitySelectProductBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 14 slots: 0 is the root, 1 the ConstraintLayout holding the include, 2 the toolbar
        // binding, and 3 to 13 the views mapped by id below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        // The include sits inside the view at index 1, and its binding is stored at index 2.
        sIncludes.setIncludes(1, 
            new String[] {"layout_toolbar"},
            new int[] {2},
            new int[] {com.peltedex.scorpius.R.layout.layout_toolbar});
        // Each id maps to its slot; for example, selectProductRecyclerView goes to 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.peltedex.scorpius.R.id.imageViewLayout, 3);
        sViewsWithIds.put(com.peltedex.scorpius.R.id.centerHeadSetImage, 4);
        sViewsWithIds.put(com.peltedex.scorpius.R.id.rightCutHeadsetImage, 5);
        sViewsWithIds.put(com.peltedex.scorpius.R.id.guide, 6);
        sViewsWithIds.put(com.peltedex.scorpius.R.id.imageviewLayout, 7);
        sViewsWithIds.put(com.peltedex.scorpius.R.id.headsetImageView, 8);
        sViewsWithIds.put(com.peltedex.scorpius.R.id.loadGifview, 9);
        sViewsWithIds.put(com.peltedex.scorpius.R.id.toolbarTitle, 10);
        sViewsWithIds.put(com.peltedex.scorpius.R.id.bottomView, 11);
        sViewsWithIds.put(com.peltedex.scorpius.R.id.layouBluetoothList, 12);
        sViewsWithIds.put(com.peltedex.scorpius.R.id.selectProductRecyclerView, 13);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final com.peltedex.scorpius.databinding.LayoutToolbarBinding mboundView1;

    public ActivitySelectProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 14-slot array from the root in one walk of the tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivitySelectProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With 0 observed local fields, onFieldChange has no case to handle.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (com.peltedex.scorpius.views.customviews.GifImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Unlike in the Bluetooth-device binding, the toolbar binding is stored only in this class
        // and is not exposed through the base class.
        this.mboundView1 = (com.peltedex.scorpius.databinding.LayoutToolbarBinding) bindings[2];
        // Registers the toolbar as a child binding of this one.
        setContainedBinding(this.mboundView1);
        this.parentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; assigning it replaces the all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar alone is enough to report pending bindings.
        if (mboundView1.hasPendingBindings()) {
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
        // Passes the owner down so the toolbar follows the same lifecycle.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so every change notification returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read, because no view in this binding depends on
            // them.
            mDirtyFlags = 0;
        }
        // Running the toolbar binding is the only binding work done on each pass.
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
