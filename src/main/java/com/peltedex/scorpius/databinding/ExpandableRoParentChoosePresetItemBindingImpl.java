/*
 * Binds one expandable preset row to a ROExpandableChoosePresetModel. The label shows the item's
 * preset header, and the item's expanded state shows or hides the child layout and turns the
 * arrow. setItem and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings
 * then takes those bits, clears them under the lock, and pushes values into the views held by the
 * superclass. No observable fields are watched, so a change inside the model reaches the views
 * only when setItem or invalidateAll runs again.
 */
package com.peltedex.scorpius.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peltedex.scorpius.R;

public class ExpandableRoParentChoosePresetItemBindingImpl extends ExpandableRoParentChoosePresetItemBinding {

    /**
     * There are no included layouts. Views with a binding expression are found by tag, and the
     * table below lists the views found by ID.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // parent_header has no expression, so it is found by its ID and lands at index 4, which
        // the private constructor passes on as parentHeader.
        sViewsWithIds.put(R.id.parent_header, 4);
    }

    public ExpandableRoParentChoosePresetItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into a five-slot array, indexes 0 to 4, which the
        // private constructor unpacks by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ExpandableRoParentChoosePresetItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing in the layout is observed. The slots are: 0 root
        // container, 1 label, 2 arrow, 3 child layout, 4 header.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            );
        // Clears the tags used to find the bound views during mapping; parentHeader was found by
        // ID and is left alone.
        this.childItemLyt.setTag(null);
        this.closeArrow.setTag(null);
        this.countryItemParentContainer.setTag(null);
        this.lblPresetName.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view, even if setItem is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because bit 0x2 alone already passes the 0x3 mask
                // in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether the item bit or the invalidate-all bit, means a pass is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 20 is the item. Any other id returns false so the caller knows it was not taken, and
        // a value of the wrong type fails the cast.
        if (20 == variableId) {
            setItem((com.peltedex.scorpius.headset.rougeone.headphone.model.ROExpandableChoosePresetModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.peltedex.scorpius.headset.rougeone.headphone.model.ROExpandableChoosePresetModel Item) {
        // The field is written before the dirty bit is set, so the pass requested below reads the
        // new item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false: no observable fields are registered, so no field change starts a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setItem that arrives during this pass
            // sets fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        com.peltedex.scorpius.headset.rougeone.headphone.model.ROExpandableChoosePresetModel Item = mItem;
        int androidxDatabindingViewDataBindingSafeUnboxChildItemLytandroidVisibilityGONEAndroidxDatabindingViewDataBindingSafeUnboxItemExpandedandroidVisibilityVISIBLEAndroidxDatabindingViewDataBindingSafeUnboxChildItemLytandroidVisibilityVISIBLE = 0;
        java.lang.String ItemPresetHeader = null;
        boolean ItemExpanded = false;
        int androidxDatabindingViewDataBindingSafeUnboxClOuterItemLytandroidRotation180fltAndroidxDatabindingViewDataBindingSafeUnboxClOuterItemLytandroidRotation0flt = 0;

        // Mask 0x3 covers the item bit and the invalidate-all bit. A null item leaves the header
        // null and expanded false, which hides the child layout and sets the arrow to 0.
        if ((dirtyFlags & 0x3L) != 0) {



                if (Item != null) {
                    // read item.presetHeader
                    ItemPresetHeader = Item.getPresetHeader();
                    // read item.expanded
                    ItemExpanded = Item.isExpanded();
                }
            if((dirtyFlags & 0x3L) != 0) {
                // Sets the branch bits named in the flag mapping at the bottom: 0x28 when
                // expanded, 0x14 when collapsed.
                if(ItemExpanded) {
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
        // Example: expanded true gives VISIBLE and 180, so the child rows show and the arrow is
        // flipped. False gives GONE and 0.
        if ((dirtyFlags & 0x3L) != 0) {

            this.childItemLyt.setVisibility(androidxDatabindingViewDataBindingSafeUnboxChildItemLytandroidVisibilityGONEAndroidxDatabindingViewDataBindingSafeUnboxItemExpandedandroidVisibilityVISIBLEAndroidxDatabindingViewDataBindingSafeUnboxChildItemLytandroidVisibilityVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lblPresetName, ItemPresetHeader);
            // View.setRotation exists from API 11, so the arrow is turned only on a device SDK at
            // or above that level.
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
