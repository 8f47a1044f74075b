/*
 * Binds a microphone preset-header row from a VossMicrophoneExpandableChoosePresetModel. The
 * header text fills the label, and the expanded flag shows or hides the child container and flips
 * the arrow. setItem and setVariable store the model, set a bit in mDirtyFlags under the object
 * lock and request a rebind. executeBindings then consumes those bits in a later pass and writes
 * the derived values to the views. The construction path resolves the views, clears their binding
 * tags and starts with a full invalidation.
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
import com.peltedex.scorpius.headset.voss.microphone.model.VossMicrophoneExpandableChoosePresetModel;
import com.google.android.material.textview.MaterialTextView;

public class ExpandableVossParentChoosePresetItemBindingImpl extends ExpandableVossParentChoosePresetItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 4 of the bindings array is filled by looking up parent_header by id, since that
        // view carries no binding tag.
        sViewsWithIds.put(R.id.parent_header, 4);
    }

    public ExpandableVossParentChoosePresetItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 5 matches the highest slot used, 4, plus one; the private constructor
        // reads every slot from 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ExpandableVossParentChoosePresetItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (ImageView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (MaterialTextView) bindings[1]
            , (ConstraintLayout) bindings[4]
            );
        // These tags served only to let mapBindings find the views, so they are reset once the
        // references are held.
        this.childItemLyt.setTag(null);
        this.closeArrow.setTag(null);
        this.countryItemParentContainer.setTag(null);
        this.lblPresetName.setTag(null);
        // Attaches this binding to the root so a later bind on the same view can find it.
        setRootTag(root);
        // Overrides the initial all-ones flags with 0x2 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, because a full rebind supersedes any narrower pending bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one left from construction, means executeBindings has work to
            // do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // setVariable(20, model) routes to setItem; other ids return false, and passing a
        // non-model value throws ClassCastException.
        if (20 == variableId) {
            setItem((VossMicrophoneExpandableChoosePresetModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable VossMicrophoneExpandableChoosePresetModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 falls inside the 0x3 mask, so the next pass rereads header and expanded
            // state.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 20 before the rebind is requested; the views themselves
        // change only when executeBindings runs.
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
            // The local copy is read for the rest of the pass while the field is already clear for
            // new changes.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemIsExpanded = false;
        VossMicrophoneExpandableChoosePresetModel Item = mItem;
        String ItemPresetHeader = null;
        int itemIsExpandedViewVISIBLEViewGONE = 0;
        float itemIsExpanded180f0f = 0f;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null model leaves defaults in place: no header text, collapsed state.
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

                // Example: expanded true yields VISIBLE and 180f, so the children show and the
                // arrow points the other way; expanded false yields GONE and 0f.
                this.childItemLyt.setVisibility(itemIsExpandedViewVISIBLEViewGONE);
                // setRotation needs API level 11 or higher, so the rotation is skipped below it.
                if(getBuildSdkInt() >= 11) {

                    this.closeArrow.setRotation(itemIsExpanded180f0f);
                }
                // A null header is passed as-is to the label.
                TextViewBindingAdapter.setText(this.lblPresetName, ItemPresetHeader);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
