/*
 * Maps the views of the lightsync preset layout to fixed slots and copies the two string variables
 * into the brightness and saturation text fields. The constructor has mapBindings walk the view
 * tree into a 28-slot array, hands the slots to the parent class and then marks everything dirty.
 * Each setter records a bit in mDirtyFlags and requests a rebind. When the rebind runs,
 * executeBindings takes and clears the flags under the instance lock and updates only the fields
 * whose bits are set; bit 0x4, set by invalidateAll, covers both fields.
 */
package com.peltedex.scorpius.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peltedex.scorpius.R;

public class FragmentPresetDetailsLightsyncBindingImpl extends FragmentPresetDetailsLightsyncBinding {

    /**
     * Null because the layout has no included sub-layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slot indices 3 to 27; slots 0 to 2 (the root and both text fields) are
        // found by binding tag instead, which is why the constructor clears those three tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutTitle, 3);
        sViewsWithIds.put(R.id.imgArrowUpHome, 4);
        sViewsWithIds.put(R.id.txtTitle, 5);
        sViewsWithIds.put(R.id.layout_color_picker, 6);
        sViewsWithIds.put(R.id.lbl_color_picker, 7);
        sViewsWithIds.put(R.id.selected_color_view, 8);
        sViewsWithIds.put(R.id.iv_color_picker, 9);
        sViewsWithIds.put(R.id.color_picker_seekbar, 10);
        sViewsWithIds.put(R.id.layoutBrightness, 11);
        sViewsWithIds.put(R.id.lblBrightness, 12);
        sViewsWithIds.put(R.id.brightnessSeekbar, 13);
        sViewsWithIds.put(R.id.lblBrightnessMinValue, 14);
        sViewsWithIds.put(R.id.lblBrightnessMaxValue, 15);
        sViewsWithIds.put(R.id.brightnessValueLayout, 16);
        sViewsWithIds.put(R.id.layoutSaturation, 17);
        sViewsWithIds.put(R.id.saturation, 18);
        sViewsWithIds.put(R.id.saturationSeekbar, 19);
        sViewsWithIds.put(R.id.lblSaturationMinValue, 20);
        sViewsWithIds.put(R.id.lblSaturationMaxValue, 21);
        sViewsWithIds.put(R.id.saturationValueLayout, 22);
        sViewsWithIds.put(R.id.layoutMicLed, 23);
        sViewsWithIds.put(R.id.lblMicLed, 24);
        sViewsWithIds.put(R.id.mic_info, 25);
        sViewsWithIds.put(R.id.micSwitch, 26);
        sViewsWithIds.put(R.id.progressBar, 27);
    }

    public FragmentPresetDetailsLightsyncBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the slot count, indices 0 through 27 as assigned above, so a new view needs both
        // an id entry and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private FragmentPresetDetailsLightsyncBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero local fields because nothing observable is bound, then casts each slot to
        // its field type; for example slot 13 becomes brightnessSeekbar and slot 0 becomes main.
        super(bindingComponent, root, 0
            , (android.widget.SeekBar) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.SeekBar) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[12]
            , (com.google.android.material.textview.MaterialTextView) bindings[15]
            , (com.google.android.material.textview.MaterialTextView) bindings[14]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[24]
            , (com.google.android.material.textview.MaterialTextView) bindings[21]
            , (com.google.android.material.textview.MaterialTextView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.Switch) bindings[26]
            , (com.peltedex.scorpius.common.ui.customviews.LoaderView) bindings[27]
            , (com.google.android.material.textview.MaterialTextView) bindings[18]
            , (android.widget.SeekBar) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.view.View) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            );
        // Clears the binding tags once the views are found; setRootTag then marks the root so the
        // binding can later be looked up from that view.
        this.main.setTag(null);
        this.txtBrightnessValue.setTag(null);
        this.txtSaturationValue.setTag(null);
        setRootTag(root);
        // Sets flag 0x4 so the first executeBindings writes both text fields even if neither
        // setter has been called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs the flags: 0x4 alone already covers both fields,
                // because the masks 0x5 and 0x6 each include it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts, including the invalidate-all bit, so this is true from
            // construction until the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 8 selects brightnessValue and 40 selects saturationValue, the same ids the setters
        // pass to notifyPropertyChanged. A value of the wrong type throws ClassCastException at
        // the cast, and an unknown id returns false and changes nothing.
        if (8 == variableId) {
            setBrightnessValue((String) variable);
        }
        else if (40 == variableId) {
            setSaturationValue((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, notifies property listeners with id 8, then requests a rebind. The text update
     * is deferred, so two calls before the rebind runs leave only the second value in the field.
     */
    public void setBrightnessValue(@Nullable String BrightnessValue) {
        this.mBrightnessValue = BrightnessValue;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2 and notifies with id 40; otherwise it behaves like setBrightnessValue.
     */
    public void setSaturationValue(@Nullable String SaturationValue) {
        this.mSaturationValue = SaturationValue;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags inside one lock means a setter that runs meanwhile sets
        // its bit on the fresh zero and causes another pass, instead of losing its change.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both values are read after the lock is released; each branch below runs only for its own
        // bit or the invalidate-all bit.
        java.lang.String brightnessValue = mBrightnessValue;
        java.lang.String saturationValue = mSaturationValue;
        // 0x5 is brightness (0x1) or invalidate-all (0x4); for example, flags of 0x2 from a
        // saturation change alone skip this branch.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtBrightnessValue, brightnessValue);
        }
        // 0x6 is saturation (0x2) or invalidate-all (0x4); flags of 0x1 alone leave the saturation
        // field untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSaturationValue, saturationValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): brightnessValue
        flag 1 (0x2L): saturationValue
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
