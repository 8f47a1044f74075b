/*
 * Binds a settings row that holds a seek bar: it maps the inflated views into the typed fields of
 * LayoutSettingSeekbarItemBinding and tracks one SettingsItemModel variable. The constructor runs
 * mapBindings over 8 slots, passes the cast views to the superclass, tags the root and marks
 * everything dirty. mDirtyFlags holds the pending state and is read and written under a lock on
 * this instance: bit 0x1 marks a model field change, bit 0x2 a full invalidation. executeBindings
 * only clears those bits and writes no view property from the model.
 */
package com.peltedex.scorpius.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peltedex.scorpius.R;

public class LayoutSettingSeekbarItemBindingImpl extends LayoutSettingSeekbarItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id here gets a slot from 1 to 7 in the array that mapBindings fills; slot 0 has no
        // entry and is later read as itemLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dividerView, 1);
        sViewsWithIds.put(R.id.iconImageView, 2);
        sViewsWithIds.put(R.id.titleLayout, 3);
        sViewsWithIds.put(R.id.titleTextView, 4);
        sViewsWithIds.put(R.id.descTextView, 5);
        sViewsWithIds.put(R.id.seekBarLayout, 6);
        sViewsWithIds.put(R.id.brightnessSeekBar, 7);
    }

    public LayoutSettingSeekbarItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array size: slot 0 plus the seven ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutSettingSeekbarItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observed local fields, matching the single case 0 in onFieldChange;
        // each bindings index matches its id in sViewsWithIds, e.g. slot 7 is brightnessSeekBar.
        super(bindingComponent, root, 1
            , (android.widget.SeekBar) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // setRootTag records this binding on root, so a later lookup of the binding for that view
        // finds this instance.
        this.itemLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so hasPendingBindings is true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is dropped and only 0x2 remains.
                mDirtyFlags = 0x2L;
        }
        // requestRebind runs outside the lock.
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
        // A variable of another type throws ClassCastException in the cast, while null passes
        // through and clears the model.
        if (35 == variableId) {
            setSeekModel((com.peltedex.scorpius.model.SettingsItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSeekModel(@Nullable com.peltedex.scorpius.model.SettingsItemModel SeekModel) {
            // Only stores the reference: it sets no dirty bit and requests no rebind.
            this.mSeekModel = SeekModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSeekModel((com.peltedex.scorpius.model.SettingsItemModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSeekModel(com.peltedex.scorpius.model.SettingsItemModel SeekModel, int fieldId) {
        // Only field id 0 dirties the binding: it ORs in 0x1 and returns true, and any other id
        // returns false with the flags unchanged.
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
            // After this reset, hasPendingBindings returns false until a new invalidation or field
            // change.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): SeekModel
        flag 1 (0x2L): null
    flag mapping end*/
}
