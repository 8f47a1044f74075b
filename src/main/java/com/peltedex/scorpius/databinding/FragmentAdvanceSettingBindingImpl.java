/*
 * Concrete binding for fragment_advance_setting. The constructor resolves the eleven child views
 * and the CoordinatorLayout root into one array and hands them to the base class. The six string
 * setters can be called directly or through setVariable by numeric id, and each only stores its
 * value in the base class field, raising no dirty bit and requesting no rebind. Dirty state comes
 * only from invalidateAll (0x40), and executeBindings clears it without updating any view.
 */
package com.peltedex.scorpius.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peltedex.scorpius.R;

public class FragmentAdvanceSettingBindingImpl extends FragmentAdvanceSettingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to its array slot, with slot 0 taken by the root; R.id.layout, in slot 4,
        // becomes the base field layout_2.
        sViewsWithIds.put(R.id.mainAdvanceLayout, 1);
        sViewsWithIds.put(R.id.guideline4, 2);
        sViewsWithIds.put(R.id.imgArrowUpHome, 3);
        sViewsWithIds.put(R.id.layout, 4);
        sViewsWithIds.put(R.id.txtsettings, 5);
        sViewsWithIds.put(R.id.resetTV, 6);
        sViewsWithIds.put(R.id.advance_checkbox_layout, 7);
        sViewsWithIds.put(R.id.txt_advanced, 8);
        sViewsWithIds.put(R.id.checkBoxAdvanced, 9);
        sViewsWithIds.put(R.id.nonAdvanceList, 10);
        sViewsWithIds.put(R.id.advanceList, 11);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentAdvanceSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots cover indices 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentAdvanceSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observables are tracked, and onFieldChange returns
        // false for any change.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.CheckBox) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs after the mDirtyFlags field initializer, so the all-ones start value is
        // replaced by 0x40 before the rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the only bit any method here sets; its one effect is to make
                // hasPendingBindings report true until executeBindings runs.
                mDirtyFlags = 0x40L;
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
        // Example: setVariable(39, "1-10") stores "1-10" as the Q-factor range and returns true,
        // while setVariable(5, x) matches no branch and returns false with nothing stored. A
        // non-String value throws ClassCastException at the cast.
        if (12 == variableId) {
            setGainRange((java.lang.String) variable);
        }
        else if (3 == variableId) {
            setAdvanceGainValue((java.lang.String) variable);
        }
        else if (39 == variableId) {
            setQFactorRange((java.lang.String) variable);
        }
        else if (10 == variableId) {
            setFrequencyRange((java.lang.String) variable);
        }
        else if (2 == variableId) {
            setAdvanceFrequencyValue((java.lang.String) variable);
        }
        else if (4 == variableId) {
            setAdvanceQRatioValue((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGainRange(@Nullable java.lang.String GainRange) {
        // This is a plain assignment, so no observer is notified and no view changes.
        this.mGainRange = GainRange;
    }
    @Override
    public void setAdvanceGainValue(@Nullable java.lang.String AdvanceGainValue) {
        this.mAdvanceGainValue = AdvanceGainValue;
    }
    @Override
    public void setQFactorRange(@Nullable java.lang.String QFactorRange) {
        this.mQFactorRange = QFactorRange;
    }
    @Override
    public void setFrequencyRange(@Nullable java.lang.String FrequencyRange) {
        this.mFrequencyRange = FrequencyRange;
    }
    @Override
    public void setAdvanceFrequencyValue(@Nullable java.lang.String AdvanceFrequencyValue) {
        this.mAdvanceFrequencyValue = AdvanceFrequencyValue;
    }
    @Override
    public void setAdvanceQRatioValue(@Nullable java.lang.String AdvanceQRatioValue) {
        this.mAdvanceQRatioValue = AdvanceQRatioValue;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Pending state is cleared without being read, since no view here depends on these
            // variables.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
