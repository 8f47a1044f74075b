/*
 * Binds a routing preset row to a RORoutingPresetModel, with the preset header as the only bound
 * value. setItem and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings
 * clears the bits under the lock and, when the item or invalidate-all bit is set, writes the
 * header to the label. The child layout is only looked up, so its contents and visibility are not
 * managed here.
 */
package com.peltedex.scorpius.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peltedex.scorpius.R;

public class ExpandableRoParentRoutingPresetItemBindingImpl extends ExpandableRoParentRoutingPresetItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Neither the header nor childItemLyt carries an expression, so both are found by ID, at
        // slots 2 and 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.parent_header, 2);
        sViewsWithIds.put(R.id.childItemLyt, 3);
    }

    public ExpandableRoParentRoutingPresetItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 root container, 1 label, 2 header, 3 child layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ExpandableRoParentRoutingPresetItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        // Only the container and the label had their tags cleared, since the two views found by ID
        // need no tag.
        this.itemParentContainer.setTag(null);
        this.lblPresetName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone passes the 0x3 mask, so replacing the flags is enough.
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
        // Id 20 is the item; any other id returns false.
        if (20 == variableId) {
            setItem((com.peltedex.scorpius.headset.rougeone.routing.model.RORoutingPresetModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.peltedex.scorpius.headset.rougeone.routing.model.RORoutingPresetModel Item) {
        // The item is stored before the bit is set, so the scheduled pass reads it.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // A snapshot and clear under the lock keeps a concurrent setItem from being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        com.peltedex.scorpius.headset.rougeone.routing.model.RORoutingPresetModel Item = mItem;
        java.lang.String ItemPresetHeader = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the header null, so the label's text is set to null.
                if (Item != null) {
                    // read item.presetHeader
                    ItemPresetHeader = Item.getPresetHeader();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lblPresetName, ItemPresetHeader);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
