/*
 * Implements the play-sync item binding: it keeps a PlaySyncItemModel, listens to it as an
 * observable, and writes its item name into tvItemName. Setting the model or receiving a change
 * event ORs a bit into mDirtyFlags and requests a rebind. executeBindings then takes and clears
 * the bits under the lock and refreshes the text. The radio button is only located by ID and has
 * no binding expression here.
 */
package com.peltedex.scorpius.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peltedex.scorpius.R;

public class LayoutPlaySyncItemBindingImpl extends LayoutPlaySyncItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The radio button has an ID but no expression, so it gets slot 2, after the root (0) and
        // the name text (1).
        sViewsWithIds.put(R.id.rb_play_sync_item, 2);
    }

    public LayoutPlaySyncItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutPlaySyncItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the view model, tracked as observable slot 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.RadioButton) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            );
        // playSyncItemLayout is the root, bindings[0]; its tag and the name view's tag are cleared
        // after mapping.
        this.playSyncItemLayout.setTag(null);
        this.tvItemName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full bind and is kept apart from the model bits 0x1 and 0x2.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 35 is the view model's variable ID. Any other ID returns false, and a value of another
        // type throws at the cast.
        if (35 == variableId) {
            setPlaySyncItemViewModel((com.peltedex.scorpius.common.model.PlaySyncItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlaySyncItemViewModel(@Nullable com.peltedex.scorpius.common.model.PlaySyncItemModel PlaySyncItemViewModel) {
        // Moves the change listener from any previous model to this one; a null model just drops
        // it.
        updateRegistration(0, PlaySyncItemViewModel);
        this.mPlaySyncItemViewModel = PlaySyncItemViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 is registered, so any other slot returns false and triggers no
                // rebind.
                return onChangePlaySyncItemViewModel((com.peltedex.scorpius.common.model.PlaySyncItemModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlaySyncItemViewModel(com.peltedex.scorpius.common.model.PlaySyncItemModel PlaySyncItemViewModel, int fieldId) {
        // Field ID 0 signals a change to the whole object and is treated like replacing the model,
        // with bit 0x1; field 22 sets 0x2. Returning true tells the base class a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 22) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.peltedex.scorpius.common.model.PlaySyncItemModel playSyncItemViewModel = mPlaySyncItemViewModel;
        java.lang.String playSyncItemViewModelItemName = null;

        // 0x7 covers all three bits, so a model change, a property change or a full bind each
        // re-read the name. For example, flags 0x2 & 0x7 = 2, which is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {



                // With no model the name stays null, and the text view is cleared.
                if (playSyncItemViewModel != null) {
                    // read playSyncItemViewModel.itemName
                    playSyncItemViewModelItemName = playSyncItemViewModel.getItemName();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemName, playSyncItemViewModelItemName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1;
}
