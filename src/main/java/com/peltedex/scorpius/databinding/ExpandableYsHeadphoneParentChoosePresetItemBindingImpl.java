/*
 * Binds a Yellowstone headphone preset-header row from a YsExpandableChoosePresetModel. The
 * model's header string fills the label, and its expanded flag controls the child container's
 * visibility and the arrow's rotation. Calls to setItem or setVariable record a dirty bit under
 * the object lock and request a rebind. executeBindings then reads and clears the bits in a later
 * pass and updates the views. The constructor maps the five views, clears their tags, ties the
 * binding to the root and triggers a full first pass.
 */
package com.peltedex.scorpius.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.headset.yellowstone.headphone.model.YsExpandableChoosePresetModel;
import com.google.android.material.textview.MaterialTextView;

public class ExpandableYsHeadphoneParentChoosePresetItemBindingImpl extends ExpandableYsHeadphoneParentChoosePresetItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Gives parent_header slot 4 of the mapped array because it is found by id rather than by
        // binding tag.
        sViewsWithIds.put(R.id.parent_header, 4);
    }

    public ExpandableYsHeadphoneParentChoosePresetItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The private constructor casts slots 0 to 4 in a fixed order, so a layout whose tagged
        // views sit in other slots would fail at those casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ExpandableYsHeadphoneParentChoosePresetItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (ImageView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (MaterialTextView) bindings[1]
            , (ConstraintLayout) bindings[4]
            );
        // Clearing the binding tags after mapping leaves the views' tags unused.
        this.childItemLyt.setTag(null);
        this.closeArrow.setTag(null);
        this.countryItemParentContainer.setTag(null);
        this.lblPresetName.setTag(null);
        // Stores this binding on the root view for later lookup by that view.
        setRootTag(root);
        // Sets flags to 0x2 after the field initializer ran, so the first executeBindings writes
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit within the 0x3 mask checked during binding.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work whenever any flag bit is set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 20 is the only one accepted; a mismatched value type throws ClassCastException at the
        // cast.
        if (20 == variableId) {
            setItem((YsExpandableChoosePresetModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable YsExpandableChoosePresetModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps any full-rebind bit already pending.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 20 that setVariable accepts.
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
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags together lets a concurrent setItem schedule a fresh
            // pass rather than be dropped.
            mDirtyFlags = 0;
        }
        boolean itemIsExpanded = false;
        YsExpandableChoosePresetModel Item = mItem;
        String ItemPresetHeader = null;
        int itemIsExpandedViewVISIBLEViewGONE = 0;
        float itemIsExpanded180f0f = 0f;

        if ((dirtyFlags & 0x3L) != 0) {

                // Without a model, the row shows as collapsed with the label given null.
                if (Item != null) {
                    // read Item.presetHeader
                    ItemPresetHeader = Item.getPresetHeader();
                    // read Item.isExpanded
                    itemIsExpanded = Item.isExpanded();
                }
            if ((dirtyFlags & 0x3L) != 0) {
                if(itemIsExpanded) {
                        dirtyFlags |= 0x8L | 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L | 0x10L;
                }
            }

                // read Item.isExpanded ? View.VISIBLE : View.GONE
                itemIsExpandedViewVISIBLEViewGONE = ((itemIsExpanded) ? (View.VISIBLE) : (View.GONE));
                // read Item.isExpanded ? 180f : 0f
                itemIsExpanded180f0f = ((itemIsExpanded) ? (180f) : (0f));
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // Example: an item with expanded true sets the child layout VISIBLE and the arrow
                // to 180 degrees, while false gives GONE and 0 degrees.
                this.childItemLyt.setVisibility(itemIsExpandedViewVISIBLEViewGONE);
                // Rotation is applied only on API level 11 and above, where View.setRotation
                // exists.
                if(getBuildSdkInt() >= 11) {

                    this.closeArrow.setRotation(itemIsExpanded180f0f);
                }
                // The adapter skips the update when the label already shows the same text.
                TextViewBindingAdapter.setText(this.lblPresetName, ItemPresetHeader);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
