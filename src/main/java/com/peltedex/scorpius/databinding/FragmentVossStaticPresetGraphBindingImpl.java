/*
 * Concrete binding for the static preset graph screen that pushes the inputGainValue variable into
 * txtInputGainValue. Construction maps the view tree into a 26-slot array, hands the slots to the
 * abstract parent, and then calls invalidateAll so that the first bind pass runs. Setters and
 * invalidateAll record their work as bits in mDirtyFlags under the object's lock and then request
 * a rebind. executeBindings later takes and clears those bits, and it calls setText only when
 * either of the two bits is set. No observable objects are registered, so the only route to a
 * rebind is a call to the setter or to invalidateAll.
 */
package com.peltedex.scorpius.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peltedex.scorpius.R;

public class FragmentVossStaticPresetGraphBindingImpl extends FragmentVossStaticPresetGraphBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutTitle, 2);
        sViewsWithIds.put(R.id.imgArrowUpHome, 3);
        sViewsWithIds.put(R.id.constraintLayout, 4);
        sViewsWithIds.put(R.id.txtPresetName, 5);
        sViewsWithIds.put(R.id.resetTV, 6);
        sViewsWithIds.put(R.id.inputGainLayout, 7);
        sViewsWithIds.put(R.id.inputGainText, 8);
        sViewsWithIds.put(R.id.inputGainSeekbar, 9);
        sViewsWithIds.put(R.id.bar_container, 10);
        sViewsWithIds.put(R.id.lblInputGainMinValue, 11);
        sViewsWithIds.put(R.id.lblInputGainMaxValue, 12);
        sViewsWithIds.put(R.id.inputGainTextValueLayout, 13);
        sViewsWithIds.put(R.id.microPhoneEQLayout, 14);
        sViewsWithIds.put(R.id.txtTitle, 15);
        sViewsWithIds.put(R.id.sliderViewLayout, 16);
        sViewsWithIds.put(R.id.txtBand1, 17);
        sViewsWithIds.put(R.id.txtBand2, 18);
        sViewsWithIds.put(R.id.txtBand3, 19);
        sViewsWithIds.put(R.id.graphViewStaticList, 20);
        sViewsWithIds.put(R.id.eq_editor, 21);
        sViewsWithIds.put(R.id.bassTV, 22);
        sViewsWithIds.put(R.id.midHighTV, 23);
        sViewsWithIds.put(R.id.highTV, 24);
        sViewsWithIds.put(R.id.progressBar, 25);
    }

    /**
     * 26 is one more than the highest slot index (25), so every mapped view has a place in the
     * array.
     */
    public FragmentVossStaticPresetGraphBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    /**
     * The slot order must match the parent constructor's parameter order; a swapped index would
     * cast the wrong view and fail at construction. The 0 passed as local field count means
     * nothing is observed.
     */
    private FragmentVossStaticPresetGraphBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.peltedex.scorpius.common.ui.customviews.advGraph.ui.GraphStaticViewGroup) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (com.google.android.material.textview.MaterialTextView) bindings[24]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.SeekBar) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[12]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (com.google.android.material.textview.MaterialTextView) bindings[23]
            , (com.peltedex.scorpius.common.ui.customviews.LoaderView) bindings[25]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (com.google.android.material.textview.MaterialTextView) bindings[17]
            , (com.google.android.material.textview.MaterialTextView) bindings[18]
            , (com.google.android.material.textview.MaterialTextView) bindings[19]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[15]
            );
        // Clears the tags that mapBindings relied on, so the views carry no leftover binding
        // markers.
        this.mainLayout.setTag(null);
        this.txtInputGainValue.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first bind pass writes the initial, possibly null, gain
        // text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs in the bit: bit 1 alone already forces every binding,
                // so any other pending bits add nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit means executeBindings has work left; the lock matches the one the
        // setters use.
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
        // 15 is the variable id that setInputGainValue reports through notifyPropertyChanged; any
        // other id returns false so a caller can see the variable does not belong to this layout.
        if (15 == variableId) {
            setInputGainValue((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInputGainValue(@Nullable java.lang.String InputGainValue) {
        // The field is written before the dirty bit is set, so a bind pass that sees the bit also
        // reads the new value.
        this.mInputGainValue = InputGainValue;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Has no cases because no observable fields are registered, so a change notification never
        // causes a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and zeroed under the lock, so any setter call made during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String InputGainValue = mInputGainValue;
        // 0x3 combines bit 0 (value set) and bit 1 (full refresh). After construction the flags
        // are 0x2, and 0x2 & 0x3 is 2, which is nonzero, so the text is written.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtInputGainValue, InputGainValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): InputGainValue
        flag 1 (0x2L): null
    flag mapping end*/
}
