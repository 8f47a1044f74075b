/*
 * Fills the routing choose-preset row from a ROExpandableRoutingChoosePresetModel. It sets the
 * preset header text, shows the child layout only while the item is expanded, and turns the arrow
 * to match. Setting the item or invalidating sets bits in mDirtyFlags and requests a rebind.
 * executeBindings reads and clears those bits under the lock, computes the values once, and writes
 * them to the views. The model is not observed, so changes inside it need another setItem or
 * invalidateAll to show.
 */
package com.peltedex.scorpius.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peltedex.scorpius.R;

public class ExpandableRoParentChooseRoutingPresetItemBindingImpl extends ExpandableRoParentChooseRoutingPresetItemBinding {

    /**
     * No included layouts here; views with expressions are found by tag, and the table lists those
     * found by ID.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The header has no expression and is reached by ID at slot 4, becoming parentHeader.
        sViewsWithIds.put(R.id.parent_header, 4);
    }

    public ExpandableRoParentChooseRoutingPresetItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 root container, 1 label, 2 arrow, 3 child layout, 4 header.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ExpandableRoParentChooseRoutingPresetItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so no observable field of the layout is tracked.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            );
        // Clears the tags that mapBindings used to find the bound views; the header was located by
        // ID instead.
        this.childItemLyt.setTag(null);
        this.closeArrow.setTag(null);
        this.countryItemParentContainer.setTag(null);
        this.lblPresetName.setTag(null);
        setRootTag(root);
        // Forces a full first pass so the views reflect the null item state until setItem is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone satisfies the 0x3 check in executeBindings, so replacing any
                // pending bits loses nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that executeBindings uses to clear the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 20 is known. Other ids return false, and a non-matching type fails the cast.
        if (20 == variableId) {
            setItem((com.peltedex.scorpius.headset.rougeone.routing.model.ROExpandableRoutingChoosePresetModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.peltedex.scorpius.headset.rougeone.routing.model.ROExpandableRoutingChoosePresetModel Item) {
        // The item is stored first so that the rebind scheduled below sees it.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
        synchronized(this) {
            // A snapshot and reset under the lock; bits set by a later setItem survive for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        com.peltedex.scorpius.headset.rougeone.routing.model.ROExpandableRoutingChoosePresetModel Item = mItem;
        int androidxDatabindingViewDataBindingSafeUnboxChildItemLytandroidVisibilityGONEAndroidxDatabindingViewDataBindingSafeUnboxItemExpandedandroidVisibilityVISIBLEAndroidxDatabindingViewDataBindingSafeUnboxChildItemLytandroidVisibilityVISIBLE = 0;
        java.lang.String ItemPresetHeader = null;
        boolean ItemExpanded = false;
        int androidxDatabindingViewDataBindingSafeUnboxClOuterItemLytandroidRotation180fltAndroidxDatabindingViewDataBindingSafeUnboxClOuterItemLytandroidRotation0flt = 0;

        // Either the item bit or the invalidate-all bit is enough. With a null item the text is
        // null, the child layout is GONE and the arrow sits at 0.
        if ((dirtyFlags & 0x3L) != 0) {



                if (Item != null) {
                    // read item.presetHeader
                    ItemPresetHeader = Item.getPresetHeader();
                    // read item.expanded
                    ItemExpanded = Item.isExpanded();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(ItemExpanded) {
                        // Sets the branch bits from the flag mapping below: 0x28 for the expanded
                        // case, 0x14 for the collapsed case.
                        dirtyFlags |= 0x28L;
                }
                else {
                        dirtyFlags |= 0x14L;
                }
            }


                // read item.expanded ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxChildItemLytandroidVisibilityGONEAndroidxDatabindingViewDataBindingSafeUnboxItemExpandedandroidVisibilityVISIBLEAndroidxDatabindingViewDataBindingSafeUnboxChildItemLytandroidVisibilityVISIBLE = ((ItemExpanded) ? (View.VISIBLE) : (View.GONE));
                // read item.expanded ? 180 : 0
                androidxDatabindingViewDataBindingSafeUnboxClOuterItemLytandroidRotation180fltAndroidxDatabindingViewDataBindingSafeUnboxClOuterItemLytandroidRotation0flt = ((ItemExpanded) ? (180) : (0));
        }
        // Example: an expanded item gives VISIBLE and 180, so the children appear and the arrow
        // points the other way. A collapsed item gives GONE and 0.
        if ((dirtyFlags & 0x3L) != 0) {

            this.childItemLyt.setVisibility(androidxDatabindingViewDataBindingSafeUnboxChildItemLytandroidVisibilityGONEAndroidxDatabindingViewDataBindingSafeUnboxItemExpandedandroidVisibilityVISIBLEAndroidxDatabindingViewDataBindingSafeUnboxChildItemLytandroidVisibilityVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lblPresetName, ItemPresetHeader);
            // setRotation needs API 11 or later, so older devices keep the arrow unrotated.
            if (getBuildSdkInt() >= 11) {

                    this.closeArrow.setRotation(androidxDatabindingViewDataBindingSafeUnboxClOuterItemLytandroidRotation180fltAndroidxDatabindingViewDataBindingSafeUnboxClOuterItemLytandroidRotation0flt);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): invalidate all
        flag 2 (0x4L): item.expanded ? View.VISIBLE : View.GONE
        flag 3 (0x8L): item.expanded ? View.VISIBLE : View.GONE
        flag 4 (0x10L): item.expanded ? 180 : 0
        flag 5 (0x20L): item.expanded ? 180 : 0
    flag mapping end*/
}
