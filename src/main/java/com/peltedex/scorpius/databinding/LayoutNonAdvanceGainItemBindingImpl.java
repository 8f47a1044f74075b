/*
 * Binds two string variables, a frequency and a gain, to a text label and a text input in one
 * layout, in both directions. Each setter stores its value, ORs a bit into mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits and pushes only the changed
 * strings into the views. The two inverse listeners are installed on the first full bind and carry
 * text changes in either view back through the same setters, so the fields and the view text stay
 * in step.
 */
package com.peltedex.scorpius.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peltedex.scorpius.R;

public class LayoutNonAdvanceGainItemBindingImpl extends LayoutNonAdvanceGainItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have IDs but no binding expressions; each number is the view's slot in the
        // bindings array, after the root at 0 and the two bound views at 1 and 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gainLayout, 3);
        sViewsWithIds.put(R.id.lblDB, 4);
        sViewsWithIds.put(R.id.lblRange, 5);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener edGainValueandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the edit field's text changes: it reads the current text and routes it through
        // setGainValue, which marks bit 0x2 and schedules a rebind.
        @Override
        public void onChange() {
            // Inverse of gainValue
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edGainValue);
            java.lang.String gainValue = mGainValue;

            if ((LayoutNonAdvanceGainItemBindingImpl.this) != (null)) {
                LayoutNonAdvanceGainItemBindingImpl.this.setGainValue(callbackArg_0);
            }
        }
    };
    private androidx.databinding.InverseBindingListener lblFrequencyandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of frequencyValue
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(lblFrequency);
            java.lang.String frequencyValue = mFrequencyValue;

            if ((LayoutNonAdvanceGainItemBindingImpl.this) != (null)) {
                LayoutNonAdvanceGainItemBindingImpl.this.setFrequencyValue(callbackArg_0);
            }
        }
    };

    public LayoutNonAdvanceGainItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: index 0 is the root, 1 and 2 are the bound text views, and 3 to 5 are the
        // ID-only views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutNonAdvanceGainItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            );
        // Clears the tags the bound views carried so mapBindings could find them.
        this.edGainValue.setTag(null);
        this.lblFrequency.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to set both texts and attach the watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means a full bind. It overlaps every mask tested in executeBindings
                // (0x6, 0x4 and 0x5), so all views are refreshed.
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
        // Variable IDs 11 and 13 select the frequency and gain setters. Any other ID is ignored
        // and returns false, so the caller knows it was not handled; a value that is not a String
        // throws ClassCastException at the cast.
        boolean variableSet = true;
        if (11 == variableId) {
            setFrequencyValue((java.lang.String) variable);
        }
        else if (13 == variableId) {
            setGainValue((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFrequencyValue(@Nullable java.lang.String FrequencyValue) {
        this.mFrequencyValue = FrequencyValue;
        synchronized(this) {
            // Bit 0x1 marks the frequency as changed; the lock keeps this OR from racing the
            // read-and-clear in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setGainValue(@Nullable java.lang.String GainValue) {
        this.mGainValue = GainValue;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered here (local field count 0), so a field change never
        // calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so a setter that runs after this point
            // sets fresh bits and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String frequencyValue = mFrequencyValue;
        java.lang.String gainValue = mGainValue;

        // 0x6 covers gain (0x2) and full bind (0x4). For example, after only setGainValue the
        // flags are 0x2: 0x2 & 0x6 = 2 updates the gain field, while 0x2 & 0x5 = 0 leaves the
        // frequency label alone.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edGainValue, gainValue);
        }
        // Watchers are attached only during a full bind, so they go on once rather than on every
        // value change.
        if ((dirtyFlags & 0x4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edGainValue, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edGainValueandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.lblFrequency, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, lblFrequencyandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lblFrequency, frequencyValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1;
}
