/*
 * Connects the home-details item's views to a HomeDetailsModel, with two text views showing the
 * model's module name and description. The constructor maps six view slots, clears their mapping
 * tags, registers on the root and calls invalidateAll. setHomeDetailsList, or setVariable with id
 * 14, stores the model and sets bit 0x1, while invalidateAll sets bit 0x2. On the next rebind,
 * executeBindings copies and clears the bits under the object lock and rewrites both texts if
 * either bit was set, showing null text when the model is null.
 */
package com.peltedex.scorpius.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peltedex.scorpius.R;

public class ItemsHomeScreenDetailsBindingImpl extends ItemsHomeScreenDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only three views get id entries, in slots 3 to 5. Slots 1 and 2, the two text views,
        // have no entry here, so mapBindings places them using their view tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.detailsLayout, 3);
        sViewsWithIds.put(R.id.arrowIV, 4);
        sViewsWithIds.put(R.id.iv_audio_mode, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.google.android.material.textview.MaterialTextView mboundView1;
    @NonNull
    private final com.google.android.material.textview.MaterialTextView mboundView2;

    public ItemsHomeScreenDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, the two text views at 1 and 2, and the views with ids at 3 to
        // 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemsHomeScreenDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is not parameter order. arrowIV comes from slot 4 and detailsLayout from slot
        // 3.
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each view's tag is cleared once it has been placed, first the root and then the two text
        // views below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.textview.MaterialTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.google.android.material.textview.MaterialTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Runs after all fields are set, so the first rebind finds both text views in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 outright. Because executeBindings tests the mask 0x3, this bit alone
                // makes it rewrite both texts.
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
        // 14 is the same id that setHomeDetailsList reports. Other ids are ignored and return
        // false, and an object of the wrong type fails the cast.
        if (14 == variableId) {
            setHomeDetailsList((com.peltedex.scorpius.headset.carbonite.old.home.HomeDetailsModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHomeDetailsList(@Nullable com.peltedex.scorpius.headset.carbonite.old.home.HomeDetailsModel HomeDetailsList) {
        this.mHomeDetailsList = HomeDetailsList;
        synchronized(this) {
            // ORing keeps a pending 0x2, so on a fresh binding the flags go from 0x2 to 0x3 and a
            // single rebind handles both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        // Runs even when the same model is set again, so both texts are rewritten on every call.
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
        // The model is read once into a local, so both text updates in this pass use the same
        // model.
        com.peltedex.scorpius.headset.carbonite.old.home.HomeDetailsModel homeDetailsList = mHomeDetailsList;
        // The mask 0x3 covers the model bit and the invalidate-all bit. With flags 0x1, 0x2 or 0x3
        // the text is rewritten, and with 0 nothing changes.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null model gives null text, which TextView shows as empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, homeDetailsList != null ? homeDetailsList.getModuleName() : null);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, homeDetailsList != null ? homeDetailsList.getModuleDescription() : null);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): homeDetailsList
        flag 1 (0x2L): null
    flag mapping end*/
}
