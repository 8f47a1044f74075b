/*
 * Binds the settings screen's layout to a SettingsActivityViewModel. The constructor maps the
 * inflated views into six slots, wraps the bottom hint and toolbar includes in their own bindings,
 * and ends with invalidateAll so that a first bind is queued. setSettingsViewModel and the view
 * model's change callbacks set bits in mDirtyFlags under this object's lock and ask for a rebind.
 * executeBindings then reads and clears those bits and pushes the adapter and list into the
 * RecyclerView, and it also runs the included toolbar binding.
 */
package com.peltedex.scorpius.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySettingsBindingImpl extends ActivitySettingsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // The toolbar include sits inside the view in slot 1, and its binding is stored in slot 4
        // of the array built by mapBindings.
        sIncludes.setIncludes(1, 
            new String[] {"layout_toolbar"},
            new int[] {4},
            new int[] {com.peltedex.scorpius.R.layout.layout_toolbar});
        // These views are found by id: bottom_lyt goes to slot 3 and loadGifview to slot 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.peltedex.scorpius.R.id.bottom_lyt, 3);
        sViewsWithIds.put(com.peltedex.scorpius.R.id.loadGifview, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final com.peltedex.scorpius.databinding.LayoutToolbarBinding mboundView11;

    public ActivitySettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivitySettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, and slot 0 holds the view model, matching
        // updateRegistration(0, ...) and case 0 in onFieldChange. If no bottom_lyt view is found,
        // the bottom hint binding is null instead of an exception being thrown.
        super(bindingComponent, root, 1
            , bindings[3] != null ? com.peltedex.scorpius.databinding.BottomHintBinding.bind((View) bindings[3]) : null
            , (android.widget.FrameLayout) bindings[0]
            , (com.peltedex.scorpius.views.customviews.GifImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Slots 0, 1 and 2 are not in sViewsWithIds, so mapBindings finds them by tag; their tags
        // are cleared once the views are held.
        this.imageviewLayout.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.peltedex.scorpius.databinding.LayoutToolbarBinding) bindings[4];
        setContainedBinding(this.mboundView11);
        this.settingRecyclerView.setTag(null);
        setRootTag(root);
        // Sets bit 3, so the first executeBindings calls the RecyclerView bind even before a view
        // model is set, passing nulls.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The toolbar binding keeps its own flags, so it is invalidated separately.
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (38 == variableId) {
            setSettingsViewModel((com.peltedex.scorpius.viewmodel.SettingsActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSettingsViewModel(@Nullable com.peltedex.scorpius.viewmodel.SettingsActivityViewModel SettingsViewModel) {
        // Moves observation in local slot 0 to the new view model, so its change callbacks reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, SettingsViewModel);
        this.mSettingsViewModel = SettingsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 38 changed; setVariable accepts that same
        // id.
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSettingsViewModel((com.peltedex.scorpius.viewmodel.SettingsActivityViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSettingsViewModel(com.peltedex.scorpius.viewmodel.SettingsActivityViewModel SettingsViewModel, int fieldId) {
        // A change reported with field id 0 sets bit 0, field 36 sets bit 1 and field 37 sets bit
        // 2; any other id returns false and leaves the flags as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 36) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 37) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared inside the lock. A change that lands while the
            // views are being updated therefore sets fresh bits for the next pass instead of being
            // wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.ArrayList<com.peltedex.scorpius.model.SettingsModel> androidxDatabindingViewDataBindingSafeUnboxSettingsViewModelSettingsList = null;
        com.peltedex.scorpius.views.adapters.SettingsAdapter settingsViewModelSettingsAdapter = null;
        com.peltedex.scorpius.viewmodel.SettingsActivityViewModel settingsViewModel = mSettingsViewModel;

        // 0xf covers all four bits, so any one of them triggers the same reads. For example, flags
        // 0x4 from field 37 still refetch both the adapter and the list. With no view model, both
        // stay null.
        if ((dirtyFlags & 0xfL) != 0) {



                if (settingsViewModel != null) {
                    settingsViewModelSettingsAdapter = settingsViewModel.getSettingsAdapter();
                    androidxDatabindingViewDataBindingSafeUnboxSettingsViewModelSettingsList = settingsViewModel.getSettingsList();
                }
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // The static bind receives the RecyclerView with the adapter and list read above,
            // nulls included.
            com.peltedex.scorpius.viewmodel.SettingsActivityViewModel.bind(this.settingRecyclerView, settingsViewModelSettingsAdapter, androidxDatabindingViewDataBindingSafeUnboxSettingsViewModelSettingsList);
        }
        executeBindingsOn(mboundView11);
    }
    // bit 0: view model, bits 1-2: its observed fields, bit 3: full invalidation
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
