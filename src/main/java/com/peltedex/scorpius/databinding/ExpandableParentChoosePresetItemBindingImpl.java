/*
 * Concrete binding for expandable_parent_choose_preset_item that drives the views from an
 * ExpandableChoosePresetModel. setItem stores the model, sets dirty bit 0x1 and schedules a
 * rebind. invalidateAll sets bit 0x2 instead. executeBindings takes and clears the flags under the
 * lock and, when either bit is set, reads the header text and the expanded state from the item. It
 * then shows or hides the child container, sets the label text and rotates the arrow. A null item
 * gives null text, a hidden container and rotation 0.
 */
package com.peltedex.scorpius.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peltedex.scorpius.R;

public class ExpandableParentChoosePresetItemBindingImpl extends ExpandableParentChoosePresetItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the header has an ID without an expression, so it goes to slot 4. Slots 0 to 3 hold
        // the tagged views that carry expressions.
        sViewsWithIds.put(R.id.parent_header, 4);
    }

    public ExpandableParentChoosePresetItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 sizes the bindings array for the root plus four other views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ExpandableParentChoosePresetItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to its field type: 3 is the child container, 2 the arrow, 0 the root
        // container and 1 the label.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            );
        // Clears the tags that the mapping step used to locate these views; the header keeps its
        // ID.
        this.childItemLyt.setTag(null);
        this.closeArrow.setTag(null);
        this.countryItemParentContainer.setTag(null);
        this.lblPresetName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full invalidation. It falls inside the 0x3 mask that
                // executeBindings checks, so every view is refreshed even when no item was set.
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
        // 20 is the variable ID for item; setItem passes the same number to notifyPropertyChanged.
        // Any other ID is reported as not set by returning false.
        if (20 == variableId) {
            setItem((com.peltedex.scorpius.headset.carbonite.headphones.model.ExpandableChoosePresetModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.peltedex.scorpius.headset.carbonite.headphones.model.ExpandableChoosePresetModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Sets the item bit under the lock, so a concurrent executeBindings either sees it or
            // runs again after it.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 20 changed before the rebind is scheduled.
        notifyPropertyChanged(20);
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
            // Taking a copy and clearing in one locked step means any change made during binding
            // sets fresh flags for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.peltedex.scorpius.headset.carbonite.headphones.model.ExpandableChoosePresetModel item = mItem;
        java.lang.String itemPresetHeader = null;
        int androidxDatabindingViewDataBindingSafeUnboxItemIsExpandedVisibleGoneRotationGoneInt0180 = 0;
        int androidxDatabindingViewDataBindingSafeUnboxItemIsExpandedVisibleGoneRotationGoneInt0 = 0;
        boolean itemIsExpanded = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, the header stays null and expanded stays false, so the
                // container is hidden and the arrow is not rotated.
                if (item != null) {
                    // read item.presetHeader
                    itemPresetHeader = item.getPresetHeader();
                    // read item.isExpanded
                    itemIsExpanded = item.isExpanded();
                }
            if((dirtyFlags & 0x3L) != 0) {
                // mark the expressions that depend on item.isExpanded
                if(itemIsExpanded) {
                        dirtyFlags |= 0x8L | 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L | 0x10L;
                }
            }
                // read androidx.databinding.ViewDataBinding.safeUnbox(item.isExpanded)? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxItemIsExpandedVisibleGoneRotationGoneInt0 = ((androidx.databinding.ViewDataBinding.safeUnbox(itemIsExpanded)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(item.isExpanded)? 180 : 0
                androidxDatabindingViewDataBindingSafeUnboxItemIsExpandedVisibleGoneRotationGoneInt0180 = ((androidx.databinding.ViewDataBinding.safeUnbox(itemIsExpanded)) ? (180) : (0));
        }
        // For example, an expanded item makes the container VISIBLE and sets the arrow rotation to
        // 180; a collapsed one gives GONE and 0.
        if ((dirtyFlags & 0x3L) != 0) {

            this.childItemLyt.setVisibility(androidxDatabindingViewDataBindingSafeUnboxItemIsExpandedVisibleGoneRotationGoneInt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lblPresetName, itemPresetHeader);
            // setRotation only exists from API level 11, so older platforms skip the arrow
            // rotation.
            if (getBuildSdkInt() >= 11) {

                    this.closeArrow.setRotation(androidxDatabindingViewDataBindingSafeUnboxItemIsExpandedVisibleGoneRotationGoneInt0180);
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
