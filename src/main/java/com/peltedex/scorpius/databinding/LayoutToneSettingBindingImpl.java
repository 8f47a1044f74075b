/*
 * Binds a tone-setting row: the text of its RadioButton follows the name of the SettingToneModel
 * set as item. setItem and setVariable store the model, set dirty bit 0x1 and request a rebind;
 * invalidateAll sets bit 0x2 instead. executeBindings takes and clears the mask under the lock,
 * and if either bit is set it writes item.getName() into toneRadio, or null when no item is set.
 */
package com.peltedex.scorpius.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peltedex.scorpius.BR;
import com.peltedex.scorpius.R;

public class LayoutToneSettingBindingImpl extends LayoutToneSettingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the header layout is found by id, in slot 2; toneRadio carries a binding tag and is
        // placed in slot 1 by tag.
        sViewsWithIds.put(R.id.itemLayoutHeader, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public LayoutToneSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root LinearLayout at 0, toneRadio at 1, itemLayoutHeader at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutToneSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.RadioButton) bindings[1]
            );
        // The radio's binding tag is cleared once it is in its slot, like the root's below.
        this.toneRadio.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 wipes a pending 0x1, but that is harmless because either bit
                // triggers the same text update.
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
        // Only BR.item is handled; a value of another type than SettingToneModel makes the cast
        // throw ClassCastException.
        if (BR.item == variableId) {
            setItem((com.peltedex.scorpius.headset.common.devicesetting.model.SettingToneModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.peltedex.scorpius.headset.common.devicesetting.model.SettingToneModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR-ing keeps an invalidate-all bit that is already pending.
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding's item property are told before the rebind runs.
        notifyPropertyChanged(BR.item);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, so the whole pass uses the same model even if setItem is called
        // meanwhile.
        com.peltedex.scorpius.headset.common.devicesetting.model.SettingToneModel item = mItem;

        // Example: after setItem the mask is 0x1, and 0x1 & 0x3 is 1, so the text is updated;
        // after invalidateAll it is 0x2, 0x2 & 0x3 is 2, so it is updated too.
        if ((dirtyFlags & 0x3L) != 0) {
            // item
            this.toneRadio.setText(item != null ? item.getName() : null);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
