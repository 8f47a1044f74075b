/*
 * Concrete binding for layout_eq_profile_list_item. A static table maps each child view id to a
 * slot in a 14-entry array, mapBindings fills that array from the inflated tree, and the private
 * constructor passes the entries to the parent's fields. The layout declares no variables, so
 * setVariable, onFieldChange and executeBindings change no views. They only keep the single dirty
 * flag consistent, so hasPendingBindings reports a pending rebind until executeBindings has run.
 */
package com.peltedex.scorpius.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peltedex.scorpius.R;

public class LayoutEqProfileListItemBindingImpl extends LayoutEqProfileListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is not listed because the root is found through its layout tag, not by id. Slots
        // 1 to 13 each belong to one id below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.profileSwipeLayout, 1);
        sViewsWithIds.put(R.id.renameProfile, 2);
        sViewsWithIds.put(R.id.deleteProfile, 3);
        sViewsWithIds.put(R.id.listItem, 4);
        sViewsWithIds.put(R.id.indicatorView, 5);
        sViewsWithIds.put(R.id.sortImage, 6);
        sViewsWithIds.put(R.id.eqRadioButton, 7);
        sViewsWithIds.put(R.id.nameLinearLayout, 8);
        sViewsWithIds.put(R.id.titleTextView, 9);
        sViewsWithIds.put(R.id.editImageview, 10);
        sViewsWithIds.put(R.id.statusTextView, 11);
        sViewsWithIds.put(R.id.leftArrowImageview, 12);
        sViewsWithIds.put(R.id.grayDivider, 13);
    }

    public LayoutEqProfileListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is one more than the highest slot in sViewsWithIds, which makes room for the root at
        // index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private LayoutEqProfileListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. Each index must equal the slot stored for
        // that id; for example, deleteProfile maps to 3 and is read from bindings[3], and the root
        // comes from bindings[0].
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RadioButton) bindings[7]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[0]
            , (com.peltedex.scorpius.common.ui.customviews.AstroSwipeLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the layout tag that mapBindings used to identify the root as slot 0.
        this.parentLinearLayout.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; setting it keeps hasPendingBindings true until
                // executeBindings clears it.
                mDirtyFlags = 0x1L;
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
            // Any id is accepted without storing anything, since the layout declares no variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag, because there are no view updates to apply.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
