/*
 * Connects the application settings layout to its view model: the root LinearLayout, a
 * RecyclerView and an included toolbar binding are located once by mapBindings, then rebound on
 * demand. Setting the view model or any observed property change ORs a bit into mDirtyFlags and
 * requests a rebind. executeBindings then takes and zeroes the flags under the lock, reads the
 * list and adapter from the view model, and passes them with the RecyclerView to the view model's
 * static bind method. The toolbar binding is kept in step by forwarding invalidation,
 * pending-binding checks, lifecycle owner and execution to it.
 */
package com.peltedex.scorpius.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peltedex.scorpius.R;

public class ActivityApplicationSettingsBindingImpl extends ActivityApplicationSettingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three binding slots: slot 0, the root, includes layout_toolbar, whose binding is stored
        // in slot 2, which leaves slot 1 for the RecyclerView.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {2},
            new int[] {R.layout.layout_toolbar});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.peltedex.scorpius.databinding.LayoutToolbarBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;

    public ActivityApplicationSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityApplicationSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot is reserved here, which setApplicationViewModel fills through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.applicationRecyclerView.setTag(null);
        // Despite its name, mboundView0 holds the included toolbar binding from slot 2; the root
        // LinearLayout is kept in mboundView01.
        this.mboundView0 = (com.peltedex.scorpius.databinding.LayoutToolbarBinding) bindings[2];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set every flag, replacing them with 0x8 so that the
        // first pass still reads the view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is set only here; it falls inside the 0xf mask, so a full invalidate
                // always rereads the view model even when it has not changed.
                mDirtyFlags = 0x8L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setApplicationViewModel((com.peltedex.scorpius.viewmodel.ApplicationSettingsActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setApplicationViewModel(@Nullable com.peltedex.scorpius.viewmodel.ApplicationSettingsActivityViewModel ApplicationViewModel) {
        // Moves observable slot 0 to the new view model, so that its property changes reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ApplicationViewModel);
        this.mApplicationViewModel = ApplicationViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeApplicationViewModel((com.peltedex.scorpius.viewmodel.ApplicationSettingsActivityViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeApplicationViewModel(com.peltedex.scorpius.viewmodel.ApplicationSettingsActivityViewModel ApplicationViewModel, int fieldId) {
        // Property ids 0, 2 and 3 map to bits 0x1, 0x2 and 0x4; any other id returns false, and
        // the change triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 3) {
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
        // Taking and clearing the flags together under the lock means that a change arriving
        // during this pass sets fresh bits and is handled by the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.ArrayList<com.peltedex.scorpius.model.SettingsModel> applicationViewModelApplicationList = null;
        com.peltedex.scorpius.viewmodel.ApplicationSettingsActivityViewModel applicationViewModel = mApplicationViewModel;
        com.peltedex.scorpius.views.adapters.ApplicationSettingAdapter applicationViewModelApplicationAdapter = null;

        if ((dirtyFlags & 0xfL) != 0) {



                // With no view model, the list and adapter stay null and are still passed on, for
                // example after setApplicationViewModel(null).
                if (applicationViewModel != null) {
                    // read applicationViewModel.applicationList
                    applicationViewModelApplicationList = applicationViewModel.getApplicationList();
                    // read applicationViewModel.applicationAdapter
                    applicationViewModelApplicationAdapter = applicationViewModel.getApplicationAdapter();
                }
        }
        if ((dirtyFlags & 0xfL) != 0) {

            com.peltedex.scorpius.viewmodel.ApplicationSettingsActivityViewModel.bind(this.applicationRecyclerView, applicationViewModelApplicationAdapter, applicationViewModelApplicationList);
        }
        // Runs the toolbar's pending bindings last, after this layout's own views are updated.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
