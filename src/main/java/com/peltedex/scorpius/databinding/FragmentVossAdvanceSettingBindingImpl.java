/*
 * Binds a fragment layout of lists, a checkbox, a guideline and text labels, and holds six
 * nullable String variables. Each variable's setter stores the value, sets its own dirty bit,
 * notifies property listeners under the variable's id and requests a rebind; setVariable routes
 * ids to those setters. executeBindings clears the flags and reads the six values, while
 * invalidateAll uses a seventh bit, 0x40, that no setter touches.
 */
package com.peltedex.scorpius.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peltedex.scorpius.R;

public class FragmentVossAdvanceSettingBindingImpl extends FragmentVossAdvanceSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 11 follow the base constructor's parameter order; slot 0 is the root, giving
        // the 12 passed to mapBindings.
        sViewsWithIds.put(R.id.advance_checkbox_layout, 1);
        sViewsWithIds.put(R.id.advanceList, 2);
        sViewsWithIds.put(R.id.checkBoxAdvanced, 3);
        sViewsWithIds.put(R.id.guideline4, 4);
        sViewsWithIds.put(R.id.imgArrowUpHome, 5);
        sViewsWithIds.put(R.id.layout, 6);
        sViewsWithIds.put(R.id.mainAdvanceLayout, 7);
        sViewsWithIds.put(R.id.nonAdvanceList, 8);
        sViewsWithIds.put(R.id.resetTV, 9);
        sViewsWithIds.put(R.id.txt_advanced, 10);
        sViewsWithIds.put(R.id.txtsettings, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentVossAdvanceSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentVossAdvanceSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.CheckBox) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 6 (0x40) is the invalidate-all flag; assigning it clears bits 0 to 5, which
                // belong to the six variables.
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
        // Each id here is the same one the matching setter passes to notifyPropertyChanged, e.g.
        // 12 goes to setGainRange, which notifies 12.
        if (2 == variableId) {
            // The cast throws ClassCastException if a non-String is passed for a known id; null is
            // accepted and stored.
            setAdvanceFrequencyValue((java.lang.String) variable);
        }
        else if (3 == variableId) {
            setAdvanceGainValue((java.lang.String) variable);
        }
        else if (4 == variableId) {
            setAdvanceQRatioValue((java.lang.String) variable);
        }
        else if (10 == variableId) {
            setFrequencyRange((java.lang.String) variable);
        }
        else if (12 == variableId) {
            setGainRange((java.lang.String) variable);
        }
        else if (39 == variableId) {
            setQFactorRange((java.lang.String) variable);
        }
        else {
            // Unknown ids return false and change no state.
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdvanceFrequencyValue(@Nullable java.lang.String AdvanceFrequencyValue) {
        this.mAdvanceFrequencyValue = AdvanceFrequencyValue;
        synchronized(this) {
            // ORing keeps other pending bits: after invalidateAll (0x40) and this setter, the
            // flags read 0x41.
            mDirtyFlags |= 0x1L;
        }
        // Listeners for id 2 are notified synchronously, before the scheduled rebind runs.
        notifyPropertyChanged(2);
        // Calls the base requestRebind directly, which schedules a pass rather than binding
        // immediately.
        super.requestRebind();
    }

    public void setAdvanceGainValue(@Nullable java.lang.String AdvanceGainValue) {
        this.mAdvanceGainValue = AdvanceGainValue;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void setAdvanceQRatioValue(@Nullable java.lang.String AdvanceQRatioValue) {
        this.mAdvanceQRatioValue = AdvanceQRatioValue;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public void setFrequencyRange(@Nullable java.lang.String FrequencyRange) {
        this.mFrequencyRange = FrequencyRange;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    public void setGainRange(@Nullable java.lang.String GainRange) {
        this.mGainRange = GainRange;
        synchronized(this) {
            // Example: setting the gain range alone leaves 0x10; together with setQFactorRange the
            // flags read 0x30.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public void setQFactorRange(@Nullable java.lang.String QFactorRange) {
        this.mQFactorRange = QFactorRange;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change marks a bit.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing happen under one lock, so a setter that runs afterwards sets its
            // bit again and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Values are read after the flags are cleared, so a value stored by a setter mid-pass is
        // either seen now or flagged for the next pass.
        java.lang.String advanceFrequencyValue = mAdvanceFrequencyValue;
        java.lang.String advanceGainValue = mAdvanceGainValue;
        java.lang.String advanceQRatioValue = mAdvanceQRatioValue;
        java.lang.String frequencyRange = mFrequencyRange;
        java.lang.String gainRange = mGainRange;
        java.lang.String qFactorRange = mQFactorRange;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): advanceFrequencyValue
        flag 1 (0x2L): advanceGainValue
        flag 2 (0x4L): advanceQRatioValue
        flag 3 (0x8L): frequencyRange
        flag 4 (0x10L): gainRange
        flag 5 (0x20L): qFactorRange
        flag 6 (0x40L): null
    flag mapping end*/
}
