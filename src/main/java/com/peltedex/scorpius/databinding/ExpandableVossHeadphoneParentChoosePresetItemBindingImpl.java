/*
 * Binds one expandable preset-header row from a VossExpandableChoosePresetModel. The model's
 * header string becomes the label text, and its expanded flag sets both the child container's
 * visibility and the arrow's rotation. mapBindings resolves the view references from the inflated
 * root. The single variable enters through setItem or setVariable, and each entry point sets bits
 * in mDirtyFlags under the object lock and requests a rebind. executeBindings later takes and
 * clears those bits and pushes the model values into the views.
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
import com.peltedex.scorpius.headset.voss.headphone.model.VossExpandableChoosePresetModel;
import com.google.android.material.textview.MaterialTextView;

public class ExpandableVossHeadphoneParentChoosePresetItemBindingImpl extends ExpandableVossHeadphoneParentChoosePresetItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // parent_header has an id but no binding expression, so it is located by id into slot 4 of
        // the five-slot bindings array, while slots 0 to 3 come from the layout's binding tags.
        sViewsWithIds.put(R.id.parent_header, 4);
    }

    public ExpandableVossHeadphoneParentChoosePresetItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns an array of 5 views; the private
        // constructor casts each slot to a fixed view type, so a slot holding a different kind of
        // view would fail with ClassCastException there.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ExpandableVossHeadphoneParentChoosePresetItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (ImageView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (MaterialTextView) bindings[1]
            , (ConstraintLayout) bindings[4]
            );
        // The binding tags were only needed so mapBindings could find these views; clearing them
        // leaves each view's tag free for other use.
        this.childItemLyt.setTag(null);
        this.closeArrow.setTag(null);
        this.countryItemParentContainer.setTag(null);
        this.lblPresetName.setTag(null);
        // Stores this binding on the root view so a later lookup by that view returns this same
        // instance.
        setRootTag(root);
        // The field initializer has already run after super returned, so this replaces the
        // all-ones starting value with 0x2 and the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind; together with 0x1 for a new item it forms the 0x3 mask
                // that executeBindings tests.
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
        // 20 is the id setItem also reports through notifyPropertyChanged, so both paths are
        // equivalent; any other id returns false, and a value of the wrong type throws
        // ClassCastException at the cast.
        if (20 == variableId) {
            setItem((VossExpandableChoosePresetModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable VossExpandableChoosePresetModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // ORs in the item bit rather than assigning, so a pending full-rebind bit is kept.
            mDirtyFlags |= 0x1L;
        }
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
            // Copying and clearing the flags in one locked step means a setItem arriving while the
            // views are updated sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemIsExpanded = false;
        VossExpandableChoosePresetModel Item = mItem;
        String ItemPresetHeader = null;
        int itemIsExpandedViewVISIBLEViewGONE = 0;
        float itemIsExpanded180f0f = 0f;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item the header stays null and expanded stays false, so the row
                // renders collapsed: child layout GONE, arrow at 0 degrees, label given null.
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

                // Example: an expanded item makes the child layout VISIBLE and turns the arrow 180
                // degrees; a later collapsed item hides the layout and returns the arrow to 0.
                this.childItemLyt.setVisibility(itemIsExpandedViewVISIBLEViewGONE);
                // View.setRotation exists only from API level 11, so on older builds the arrow
                // keeps its original orientation.
                if(getBuildSdkInt() >= 11) {

                    this.closeArrow.setRotation(itemIsExpanded180f0f);
                }
                // The binding adapter compares the new text with the current one and leaves the
                // view untouched when they match.
                TextViewBindingAdapter.setText(this.lblPresetName, ItemPresetHeader);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
