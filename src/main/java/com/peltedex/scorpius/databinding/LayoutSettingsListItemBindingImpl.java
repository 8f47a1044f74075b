/*
 * Binds a settings list row, mapping its views into LayoutSettingsListItemBinding and tracking one
 * SettingsItemModel as mModel. The constructor fills 8 slots through mapBindings, hands the casts
 * to the superclass, tags the root and marks the binding dirty. All methods share mDirtyFlags
 * under a lock on this instance: 0x1 records a model field change and 0x2 a full invalidation. The
 * pass in executeBindings resets the flags and writes nothing to the views.
 */
package com.peltedex.scorpius.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peltedex.scorpius.R;

public class LayoutSettingsListItemBindingImpl extends LayoutSettingsListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // backIconImageView takes slot 6 and dividerBottomView slot 7; slot 0 is not listed and
        // becomes itemLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dividerView, 1);
        sViewsWithIds.put(R.id.iconImageView, 2);
        sViewsWithIds.put(R.id.titleLayout, 3);
        sViewsWithIds.put(R.id.titleTextView, 4);
        sViewsWithIds.put(R.id.descTextView, 5);
        sViewsWithIds.put(R.id.backIconImageView, 6);
        sViewsWithIds.put(R.id.dividerBottomView, 7);
    }

    public LayoutSettingsListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is slot 0 plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutSettingsListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first argument is bindings[6], the back icon, because the superclass parameters are
        // not in slot order.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // setRootTag lets a later lookup on root find this binding; invalidateAll leaves 0x2
        // pending.
        this.itemLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than merges, so any earlier 0x1 bit is lost.
                mDirtyFlags = 0x2L;
        }
        // Called after the lock is released.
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
        // 27, the model id, is the only id accepted; others return false and leave mModel
        // untouched.
        if (27 == variableId) {
            setModel((com.peltedex.scorpius.model.SettingsItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.peltedex.scorpius.model.SettingsItemModel Model) {
            // Only the field changes: no dirty bit is set and requestRebind is not called.
            this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one, as declared by the count of 1 passed to super.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.peltedex.scorpius.model.SettingsItemModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.peltedex.scorpius.model.SettingsItemModel Model, int fieldId) {
        // Field id 0 ORs in 0x1 and returns true, so 0x2 becomes 0x3; other field ids return
        // false.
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
            // Resets the flags, so hasPendingBindings reports false until new work arrives.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Model
        flag 1 (0x2L): null
    flag mapping end*/
}
