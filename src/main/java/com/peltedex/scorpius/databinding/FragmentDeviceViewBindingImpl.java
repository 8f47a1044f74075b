/*
 * Binding for fragment_device_view that only locates views. It maps twelve slots, wraps the bottom
 * hint view in a BottomHintBinding and hands the rest to the superclass. Nothing is observed and
 * no values are pushed, so invalidateAll sets one dirty bit and requests a rebind, and
 * executeBindings only clears that bit.
 */
package com.peltedex.scorpius.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentDeviceViewBindingImpl extends FragmentDeviceViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No include sections carry bindings. The ten ids below fill slots 2 to 11, and slot 2 is
        // later wrapped with BottomHintBinding.bind.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.peltedex.scorpius.R.id.bottom_lyt, 2);
        sViewsWithIds.put(com.peltedex.scorpius.R.id.guide, 3);
        sViewsWithIds.put(com.peltedex.scorpius.R.id.imageviewLayout, 4);
        sViewsWithIds.put(com.peltedex.scorpius.R.id.deviceImageView, 5);
        sViewsWithIds.put(com.peltedex.scorpius.R.id.deviceInfoLayout, 6);
        sViewsWithIds.put(com.peltedex.scorpius.R.id.indicatorRedView, 7);
        sViewsWithIds.put(com.peltedex.scorpius.R.id.deviceTypeImageView, 8);
        sViewsWithIds.put(com.peltedex.scorpius.R.id.deviceNameTextView, 9);
        sViewsWithIds.put(com.peltedex.scorpius.R.id.statusTextView, 10);
        sViewsWithIds.put(com.peltedex.scorpius.R.id.connectImageView, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentDeviceViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root ConstraintLayout and slot 1 the cancel button layout, both found by
        // tag; slots 2 to 11 are the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentDeviceViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable objects, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , bindings[2] != null ? com.peltedex.scorpius.databinding.BottomHintBinding.bind((View) bindings[2]) : null
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the tags on the two views that were found by tag.
        this.cancelButtonLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used; hasPendingBindings reports true until
                // executeBindings clears it.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to push to the views, so a rebind only clears the flag.
            mDirtyFlags = 0;
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
