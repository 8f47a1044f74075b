/*
 * Binds a settings row that holds a switch, filling the view fields of
 * LayoutSettingSwitchviewItemBinding from an 8-slot array and tracking one SettingsItemModel
 * variable. Construction maps the views, tags the root and calls invalidateAll, so the binding
 * starts with work pending. mDirtyFlags is shared by every method and guarded by a lock on this
 * instance; bit 0x1 means the model reported a field change and bit 0x2 a full invalidation.
 * executeBindings just clears the bits and applies nothing to the views.
 */
package com.peltedex.scorpius.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peltedex.scorpius.R;

public class LayoutSettingSwitchviewItemBindingImpl extends LayoutSettingSwitchviewItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 1 to 7; subDescTextView is slot 5, ahead of descTextView at 6, so the
        // casts in the constructor must follow these numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dividerView, 1);
        sViewsWithIds.put(R.id.iconImageView, 2);
        sViewsWithIds.put(R.id.titleLayout, 3);
        sViewsWithIds.put(R.id.titleTextView, 4);
        sViewsWithIds.put(R.id.subDescTextView, 5);
        sViewsWithIds.put(R.id.descTextView, 6);
        sViewsWithIds.put(R.id.onOffSwitch, 7);
    }

    public LayoutSettingSwitchviewItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: slot 0 and the seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutSettingSwitchviewItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 observed local field, and the views in the superclass's parameter order, not
        // slot order: bindings[6] comes first as descTextView.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.Switch) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Root tagging makes the binding reachable from root; invalidateAll then leaves bit 0x2
        // set.
        this.itemLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidation replaces the flags, so a pending 0x1 is discarded.
                mDirtyFlags = 0x2L;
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
        // 42 is the only id accepted; any other returns false and leaves mSwitchModel as it was.
        if (42 == variableId) {
            setSwitchModel((com.peltedex.scorpius.model.SettingsItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSwitchModel(@Nullable com.peltedex.scorpius.model.SettingsItemModel SwitchModel) {
            // Stores the model without touching mDirtyFlags or calling requestRebind.
            this.mSwitchModel = SwitchModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, because the constructor declared one; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeSwitchModel((com.peltedex.scorpius.model.SettingsItemModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSwitchModel(com.peltedex.scorpius.model.SettingsItemModel SwitchModel, int fieldId) {
        // Example: fieldId 0 with flags 0 gives flags 0x1 and returns true; fieldId 3 returns
        // false and changes nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing to 0 is the whole pass: no model value is read.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): SwitchModel
        flag 1 (0x2L): null
    flag mapping end*/
}
