/*
 * Implements the switch-mode settings popup binding: the static table gives each view with an id a
 * slot, mapBindings fills an 11-slot array from the root, and the constructor hands those slots to
 * the base class fields. The layout declares no variables or observed fields, so the dirty-flag
 * cycle of invalidateAll, requestRebind and executeBindings only sets and clears one bit.
 */
package com.peltedex.scorpius.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.peltedex.scorpius.R;
import com.google.android.material.textview.MaterialTextView;

public class LayoutSwitchModeSettingsPopupBindingImpl extends LayoutSwitchModeSettingsPopupBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is the root, so the ids take
        // 1 to 10, for example R.id.btnClose goes to bindings[9], which becomes btnClose below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_warning, 1);
        sViewsWithIds.put(R.id.titleValue, 2);
        sViewsWithIds.put(R.id.subtitleValue, 3);
        sViewsWithIds.put(R.id.transmitterLayout, 4);
        sViewsWithIds.put(R.id.consoleRadioButton, 5);
        sViewsWithIds.put(R.id.pcRadioButton, 6);
        sViewsWithIds.put(R.id.playstationRadioButton, 7);
        sViewsWithIds.put(R.id.view, 8);
        sViewsWithIds.put(R.id.btnClose, 9);
        sViewsWithIds.put(R.id.btnSwitchMode, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutSwitchModeSettingsPopupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutSwitchModeSettingsPopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, since nothing here is observed; the casts follow the
        // base constructor's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (Button) bindings[9]
            , (Button) bindings[10]
            , (RadioButton) bindings[5]
            , (AppCompatImageView) bindings[1]
            , (RadioButton) bindings[6]
            , (RadioButton) bindings[7]
            , (MaterialTextView) bindings[3]
            , (MaterialTextView) bindings[2]
            , (RadioGroup) bindings[4]
            , (View) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the layout left on the root view, then setRootTag ties the root to this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // By the time the constructor calls this, the field initializer has already set
                // every bit; one bit is enough to keep hasPendingBindings true until
                // executeBindings clears it.
                mDirtyFlags = 0x1L;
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
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
