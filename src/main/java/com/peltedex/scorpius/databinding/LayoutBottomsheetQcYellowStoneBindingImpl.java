/*
 * Builds the yellow-stone bottom-sheet binding. Static tables tell mapBindings which of six array
 * slots each view lands in, and the constructor passes those slots to the parent's fields and
 * registers the included play-sync binding. A long bit mask, written under the instance lock,
 * records what must be rebound: invalidateAll and the field-change callbacks set bits, and
 * executeBindings clears the mask and then runs the included binding. The included binding is
 * invalidated, checked for pending work and given the lifecycle owner together with this one,
 * which keeps the two in step.
 */
package com.peltedex.scorpius.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LayoutBottomsheetQcYellowStoneBindingImpl extends LayoutBottomsheetQcYellowStoneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are six slots: 0 is the root sheet, 1 the Bluetooth container, 2 the included
        // binding, and 3 to 5 the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Records that the view in slot 1 hosts an include of layout_playsync_qc, whose binding is
        // placed in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"layout_playsync_qc"},
            new int[] {2},
            new int[] {com.peltedex.scorpius.R.layout.layout_playsync_qc});
        // Maps resource ids to slots. For example, rb_usb1 lands in slot 4 and the constructor
        // later casts it to RadioButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.peltedex.scorpius.R.id.rb_quick_control, 3);
        sViewsWithIds.put(com.peltedex.scorpius.R.id.rb_usb1, 4);
        sViewsWithIds.put(com.peltedex.scorpius.R.id.rb_usb2, 5);
    }

    public LayoutBottomsheetQcYellowStoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root once and fills the six-slot array from the
        // tables above before the private constructor reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutBottomsheetQcYellowStoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves local field 0 for the included binding and field 1 for the view model,
        // matching the onFieldChange cases. Each cast depends on the slot numbers in the static
        // block.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.peltedex.scorpius.databinding.LayoutPlaysyncQcBinding) bindings[2]
            , (android.widget.RadioGroup) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            );
        // Clears the tags that were used to find these two views during mapping.
        this.bottomSheetYs.setTag(null);
        this.clBluetooth.setTag(null);
        // Marks this binding as the container of the included binding.
        setContainedBinding(this.layoutPlaysync);
        setRootTag(root);
        // Starts with the full-rebind bit set so the first pass applies everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2 in the mapping below, the bit that stands for a full rebind.
                mDirtyFlags = 0x4L;
        }
        // Invalidating the child as well makes a full refresh reach the included views too.
        layoutPlaysync.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means work remains. Otherwise the answer comes from the included
            // binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutPlaysync.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 36 is the variable id for playSyncViewModel. Any other id leaves the state untouched and
        // returns false, so the caller knows the variable was not accepted.
        if (36 == variableId) {
            setPlaySyncViewModel((com.peltedex.scorpius.common.ui.viewmodel.PlaySyncViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlaySyncViewModel(@Nullable com.peltedex.scorpius.common.ui.viewmodel.PlaySyncViewModel PlaySyncViewModel) {
        // This only stores the reference; it sets no dirty bit.
        this.mPlaySyncViewModel = PlaySyncViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included layout so that it observes lifecycle-aware data
        // under that owner.
        layoutPlaysync.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId selects the observed slot. An unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutPlaysync((com.peltedex.scorpius.databinding.LayoutPlaysyncQcBinding) object, fieldId);
            case 1 :
                return onChangePlaySyncViewModel((com.peltedex.scorpius.common.ui.viewmodel.PlaySyncViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutPlaysync(com.peltedex.scorpius.databinding.LayoutPlaysyncQcBinding LayoutPlaysync, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // A change to field 0 of the included binding sets bit 0x1. For example, a
                        // mask of 0x0 becomes 0x1, and hasPendingBindings then returns true.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangePlaySyncViewModel(com.peltedex.scorpius.common.ui.viewmodel.PlaySyncViewModel PlaySyncViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Sets bit 0x2 for the view-model slot. Any other field id returns false
                        // and leaves the mask unchanged.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The mask is cleared first, under the lock, so a change that arrives during the pass
            // sets a new bit and leads to another pass.
            mDirtyFlags = 0;
        }
        // This layout binds no expressions of its own, so the pass only runs the included
        // binding's pending work.
        executeBindingsOn(layoutPlaysync);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutPlaysync
        flag 1 (0x2L): playSyncViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
