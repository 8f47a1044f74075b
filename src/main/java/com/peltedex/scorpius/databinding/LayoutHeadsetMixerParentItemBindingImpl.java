/*
 * Concrete binding for the collapsible mixer group row. It maps the inflated views and keeps a
 * dirty-flag word; on each rebind it reads the group's expanded state into the arrow's rotation
 * and the child container's visibility. setItem and invalidateAll mark flags and request a rebind.
 * The library later calls executeBindings, which snapshots and clears the flags under the lock
 * before it touches any view.
 */
package com.peltedex.scorpius.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peltedex.scorpius.R;

public class LayoutHeadsetMixerParentItemBindingImpl extends LayoutHeadsetMixerParentItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by ID rather than by binding tag, each mapped to its slot in the bindings
        // array. Slots 0 to 2 are the root, the arrow and the child container, which carry
        // bindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iconImageView, 3);
        sViewsWithIds.put(R.id.titleTextView, 4);
        sViewsWithIds.put(R.id.description, 5);
        sViewsWithIds.put(R.id.view, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutHeadsetMixerParentItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover the root plus the six views exposed by the parent class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutHeadsetMixerParentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, because the model is read once per rebind and is not
        // observed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[6]
            );
        // Clears the tags that mapBindings used to find these views.
        this.arrowExpandImageview.setTag(null);
        this.childItemLyt.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first rebind applies the initial state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of ORing into them. 0x2 is the full-refresh bit,
                // which the 0x3 mask in executeBindings also accepts.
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
        // Only variable id 20 is handled. Any other id returns false, which tells the caller that
        // this binding ignores it.
        if (20 == variableId) {
            setItem((com.peltedex.scorpius.model.HeadsetMixerGroupModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.peltedex.scorpius.model.HeadsetMixerGroupModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies with the same id 20, so observers of this binding see the item change.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one step means a setItem that races with this rebind
        // sets new flags and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemIsExpanded = false;
        int itemIsExpandedInt180Int0 = 0;
        com.peltedex.scorpius.model.HeadsetMixerGroupModel item = mItem;
        int bindingCollapseExpandItemIsExpandedViewVISIBLEViewGONE = 0;

        // Either 0x1 from setItem or 0x2 from invalidateAll triggers a refresh. A null item leaves
        // isExpanded false.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.isExpanded
                    itemIsExpanded = item.isExpanded();
                }
            if((dirtyFlags & 0x3L) != 0) {
                // An expanded group gives rotation 180 and VISIBLE. A collapsed group or a null
                // item gives 0 and GONE, so the children take no space.
                if(itemIsExpanded) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(item.isExpanded) ? View.VISIBLE : View.GONE
            bindingCollapseExpandItemIsExpandedViewVISIBLEViewGONE = ((itemIsExpanded) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read androidx.databinding.ViewDataBinding.safeUnbox(item.isExpanded) ? 180 : 0
            itemIsExpandedInt180Int0 = ((itemIsExpanded) ? (180) : (0));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // setRotation exists only from API 11, so older builds skip turning the arrow but
            // still toggle the children.
            if (getBuildSdkInt() >= 11) {
                this.arrowExpandImageview.setRotation(itemIsExpandedInt180Int0);
            }
            this.childItemLyt.setVisibility(bindingCollapseExpandItemIsExpandedViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
