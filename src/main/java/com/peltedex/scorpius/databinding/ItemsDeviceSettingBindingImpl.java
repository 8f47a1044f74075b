/*
 * Wires this item layout's eight views that have ids, plus its root ConstraintLayout, into the
 * superclass fields, and tracks one optional DeviceSettingModel variable. The constructor maps the
 * view tree once through mapBindings, tags the root and then calls invalidateAll, so every new
 * instance starts with a rebind requested. setModel, reached directly or through setVariable, sets
 * the model bit in mDirtyFlags under the object lock and requests a rebind. executeBindings later
 * copies and clears those bits under the same lock, and hasPendingBindings reports whether any bit
 * is still set.
 */
package com.peltedex.scorpius.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peltedex.scorpius.R;

public class ItemsDeviceSettingBindingImpl extends ItemsDeviceSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no included sub-layouts, so mapBindings gets null for them.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is taken by the root, so the
        // ids fill slots 1 through 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backIconImageView, 1);
        sViewsWithIds.put(R.id.itemLayout, 2);
        sViewsWithIds.put(R.id.micSwitch, 3);
        sViewsWithIds.put(R.id.noise_reduction_switch, 4);
        sViewsWithIds.put(R.id.onOffSwitch, 5);
        sViewsWithIds.put(R.id.tvDescription, 6);
        sViewsWithIds.put(R.id.tvTitle, 7);
        sViewsWithIds.put(R.id.volume_limiter_switch, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemsDeviceSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates nine slots, one for the root and eight for the views with ids, and fills them
        // by walking the view tree. The count must be larger than the highest index in
        // sViewsWithIds, which is 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemsDeviceSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the superclass's parameter order, which is not slot order. Four of
        // the parameters are Switches, so swapping two slots would still compile but would put
        // views in the wrong fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.Switch) bindings[3]
            , (android.widget.Switch) bindings[4]
            , (android.widget.Switch) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (android.widget.Switch) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root tag that mapBindings read to put the root in slot 0.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be found again from the view.
        setRootTag(root);
        // Runs last, after every field is assigned, because it requests a rebind that reads the
        // state set above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the invalidate-all bit 0x2 outright, replacing any earlier bits,
                // including the all-ones starting value when called from the constructor.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, either the model bit or the invalidate-all bit, means
            // executeBindings has not yet used up a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 27 is the same id that setModel passes to notifyPropertyChanged. Any other id leaves the
        // state untouched and returns false.
        if (27 == variableId) {
            // An object that is not a DeviceSettingModel fails this cast with a
            // ClassCastException.
            setModel((com.peltedex.scorpius.headset.common.devicesetting.model.DeviceSettingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.peltedex.scorpius.headset.common.devicesetting.model.DeviceSettingModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // ORing keeps a pending invalidate-all bit. After construction the flags are 0x2, and
            // this call makes them 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear about id 27 before the rebind is requested.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing inside one lock means a setModel that runs at the same time
            // either lands in this copy or sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.peltedex.scorpius.headset.common.devicesetting.model.DeviceSettingModel model = mModel;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
