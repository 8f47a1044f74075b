/*
 * Connects the headset home layout to a HeadsetHomeViewModel. It resolves the layout's views into
 * slots, watches three observable text fields of the view model, and copies their values into the
 * battery, title and transmitter-mode text views. setViewModel, invalidateAll and onFieldChange
 * each set bits in mDirtyFlags under the object lock and ask for a rebind. executeBindings later
 * takes and clears those bits and updates only the views whose bits are set. The included toolbar
 * binding is invalidated, given the lifecycle owner and executed with this one, and its pending
 * work counts toward hasPendingBindings.
 */
package com.peltedex.scorpius.databinding;

import android.view.View;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peltedex.scorpius.R;

public class FragmentHeadsetHomeBindingImpl extends FragmentHeadsetHomeBinding  {

    /**
     * Describes the one included layout: the root (slot 0) holds layout_toolbar, whose binding is
     * placed in slot 4 of the 14-slot array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0
            , new String[] {"layout_toolbar"}
            , new int[] {4}
            , new int[] {R.layout.layout_toolbar});
        // Maps view ids to slots 5 to 13; slots 1 to 3 are the text views bound to the view model,
        // found by their binding tags rather than by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.batteryInfoLayout, 5);
        sViewsWithIds.put(R.id.battery_iv, 6);
        sViewsWithIds.put(R.id.audio_mode_cl, 7);
        sViewsWithIds.put(R.id.iv_audio_mode, 8);
        sViewsWithIds.put(R.id.headset_iv, 9);
        sViewsWithIds.put(R.id.quick_control_layout, 10);
        sViewsWithIds.put(R.id.quickControlRecyclerview, 11);
        sViewsWithIds.put(R.id.slide_up_layout, 12);
        sViewsWithIds.put(R.id.slide_up_arrow, 13);
    }

    public FragmentHeadsetHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns 14 entries, one per slot, which the
        // private constructor casts to the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentHeadsetHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local observable slots are reserved: 0 for the toolbar binding and 1 to 3 for the
        // switch-mode, battery-level and headset-name fields, matching the ids used in
        // onFieldChange and updateRegistration.
        super(bindingComponent, root, 4
            , (com.peltedex.scorpius.databinding.LayoutToolbarBinding) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            );
        // Registers the toolbar as a child binding so that its changes reach this one.
        setContainedBinding(this.astroToolbar);
        // The binding tags used to find these views are not needed once the views sit in fields,
        // so they are reset to null.
        this.batteryTv.setTag(null);
        this.parent.setTag(null);
        this.titleTv.setTag(null);
        this.transmitterModeTv.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view.
        setRootTag(root);
        // Runs after the field initializer has set every dirty bit and replaces them with the
        // single full-invalidate bit, so the first executeBindings fills all three texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is part of each of the three masks tested in executeBindings (0x32,
                // 0x34, 0x38), so this one bit forces every text to be reread.
                mDirtyFlags = 0x20L;
        }
        astroToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included toolbar may have pending work of its own even when this binding's flags are
        // clear.
        if (astroToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 42 is the view model variable, the only one this layout accepts; any other id leaves
        // state unchanged and returns false.
        if (42 == variableId) {
            setViewModel((com.peltedex.scorpius.headset.common.home.viewmodel.HeadsetHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    @MainThread
    public void setViewModel(@Nullable com.peltedex.scorpius.headset.common.home.viewmodel.HeadsetHomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in every mask of executeBindings, so a new view model rereads all three
            // fields and moves the registrations to the new object's fields.
            mDirtyFlags |= 0x10L;
        }
        // Notifies listeners on id 42, the same id handled by setVariable.
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on so the included toolbar uses the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        astroToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or to the contained toolbar; each
        // case sets that slot's dirty bit (0x1, 0x2, 0x4, 0x8) and returns true to request a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeAstroToolbar((com.peltedex.scorpius.databinding.LayoutToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelSwitchModeValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelBatteryLevelValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelHeadsetNameValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAstroToolbar(com.peltedex.scorpius.databinding.LayoutToolbarBinding AstroToolbar, int fieldId) {
        // fieldId 0 means the whole observed object changed; changes reported under other property
        // ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSwitchModeValue(androidx.databinding.ObservableField<java.lang.String> ViewModelSwitchModeValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBatteryLevelValue(androidx.databinding.ObservableField<java.lang.String> ViewModelBatteryLevelValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeadsetNameValue(androidx.databinding.ObservableField<java.lang.String> ViewModelHeadsetNameValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags inside the lock means a change arriving while views
            // are being updated sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSwitchModeValueGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSwitchModeValue = null;
        java.lang.String viewModelHeadsetNameValueGet = null;
        java.lang.String viewModelBatteryLevelValueGet = null;
        com.peltedex.scorpius.headset.common.home.viewmodel.HeadsetHomeViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelBatteryLevelValue = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelHeadsetNameValue = null;

        // Mask 0x32 combines the switch-mode field (0x2), the view model (0x10) and full
        // invalidation (0x20). Example: a battery-level change sets only 0x4; 0x4 & 0x32 and 0x4 &
        // 0x38 are 0 while 0x4 & 0x34 is 4, so only batteryTv is rewritten.
        if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.switchModeValue
                    viewModelSwitchModeValue = viewModel.getSwitchModeValue();
                }
                // Passing null when the view model is missing drops any earlier listener for slot
                // 1; otherwise the field is watched so its later changes reach onFieldChange.
                updateRegistration(1, viewModelSwitchModeValue);


                // With no view model or no field the value stays null, and the text view is then
                // set to null.
                if (viewModelSwitchModeValue != null) {
                    // read viewModel.switchModeValue.get()
                    viewModelSwitchModeValueGet = viewModelSwitchModeValue.get();
                }
        }
        if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.batteryLevelValue
                    viewModelBatteryLevelValue = viewModel.getBatteryLevelValue();
                }
                updateRegistration(2, viewModelBatteryLevelValue);


                if (viewModelBatteryLevelValue != null) {
                    // read viewModel.batteryLevelValue.get()
                    viewModelBatteryLevelValueGet = viewModelBatteryLevelValue.get();
                }
        }
        if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    // read viewModel.headsetNameValue
                    viewModelHeadsetNameValue = viewModel.getHeadsetNameValue();
                }
                updateRegistration(3, viewModelHeadsetNameValue);


                if (viewModelHeadsetNameValue != null) {
                    // read viewModel.headsetNameValue.get()
                    viewModelHeadsetNameValueGet = viewModelHeadsetNameValue.get();
                }
        }
        // Views are written only after every value is read, using the same masks as the reads
        // above.
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.batteryTv, viewModelBatteryLevelValueGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTv, viewModelHeadsetNameValueGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.transmitterModeTv, viewModelSwitchModeValueGet);
        }
        // Runs the toolbar binding's own pending updates on each pass; bit 0x1 appears in no mask
        // here, so a toolbar change only triggers this pass.
        executeBindingsOn(astroToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): astroToolbar
        flag 1 (0x2L): viewModel.switchModeValue
        flag 2 (0x4L): viewModel.batteryLevelValue
        flag 3 (0x8L): viewModel.headsetNameValue
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
