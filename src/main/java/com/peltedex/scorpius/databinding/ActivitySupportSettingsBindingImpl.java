/*
 * Binds the support settings layout to a SupportSettingActivityViewModel. The constructor maps
 * four slots, wraps the bottom hint and the toolbar include, and queues a first bind through
 * invalidateAll. setSupportSettingViewModel and the view model's callbacks set bits in mDirtyFlags
 * under the lock and request a rebind. executeBindings clears the bits, reads the adapter and
 * support list, hands them to the static bind for the RecyclerView, and then runs the toolbar
 * binding.
 */
package com.peltedex.scorpius.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySupportSettingsBindingImpl extends ActivitySupportSettingsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // The toolbar include is inside the root view in slot 0, and its binding is stored in slot
        // 3.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {3},
            new int[] {com.peltedex.scorpius.R.layout.layout_toolbar});
        // bottom_lyt is found by id into slot 2; slots 0 and 1 are found by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.peltedex.scorpius.R.id.bottom_lyt, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @NonNull
    private final com.peltedex.scorpius.databinding.LayoutToolbarBinding mboundView0;

    public ActivitySupportSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivitySupportSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: slot 0 is the view model. A missing bottom_lyt view leaves the
        // bottom hint binding null.
        super(bindingComponent, root, 1
            , bindings[2] != null ? com.peltedex.scorpius.databinding.BottomHintBinding.bind((View) bindings[2]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (com.peltedex.scorpius.databinding.LayoutToolbarBinding) bindings[3];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        // The root LinearLayout and the RecyclerView were found by tag, so their tags are cleared
        // here.
        this.mboundView01.setTag(null);
        this.supportRecyclerView.setTag(null);
        setRootTag(root);
        // Sets bit 3, so the first pass calls the RecyclerView bind even with no view model, using
        // nulls.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The toolbar binding has separate flags and is invalidated on its own.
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
        // 41 is the only id accepted; any other id returns false and leaves the view model
        // unchanged.
        if (41 == variableId) {
            setSupportSettingViewModel((com.peltedex.scorpius.viewmodel.SupportSettingActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSupportSettingViewModel(@Nullable com.peltedex.scorpius.viewmodel.SupportSettingActivityViewModel SupportSettingViewModel) {
        // Moves observation in slot 0 to the new view model, so its callbacks arrive in
        // onFieldChange as localFieldId 0.
        updateRegistration(0, SupportSettingViewModel);
        this.mSupportSettingViewModel = SupportSettingViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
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
                return onChangeSupportSettingViewModel((com.peltedex.scorpius.viewmodel.SupportSettingActivityViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSupportSettingViewModel(com.peltedex.scorpius.viewmodel.SupportSettingActivityViewModel SupportSettingViewModel, int fieldId) {
        // Field id 0 sets bit 0, 39 sets bit 1 and 40 sets bit 2; anything else returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 39) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 40) {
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
            // The flags are copied and cleared inside the lock, so changes during this pass set
            // bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.peltedex.scorpius.viewmodel.SupportSettingActivityViewModel supportSettingViewModel = mSupportSettingViewModel;
        java.util.ArrayList<com.peltedex.scorpius.model.SettingsModel> androidxDatabindingViewDataBindingSafeUnboxSupportSettingViewModelSupportList = null;
        com.peltedex.scorpius.views.adapters.SupportSettingsAdapter supportSettingViewModelSupportSettingAdapter = null;

        // Any of the four bits causes both getters to be read. For example, flags 0x2 from field
        // 39 refetch the adapter as well as the list.
        if ((dirtyFlags & 0xfL) != 0) {



                if (supportSettingViewModel != null) {
                    androidxDatabindingViewDataBindingSafeUnboxSupportSettingViewModelSupportList = supportSettingViewModel.getSupportList();
                    supportSettingViewModelSupportSettingAdapter = supportSettingViewModel.getSupportSettingAdapter();
                }
        }
        if ((dirtyFlags & 0xfL) != 0) {
            com.peltedex.scorpius.viewmodel.SupportSettingActivityViewModel.bind(this.supportRecyclerView, supportSettingViewModelSupportSettingAdapter, androidxDatabindingViewDataBindingSafeUnboxSupportSettingViewModelSupportList);
        }
        // The toolbar's pending bindings run after this layout's own.
        executeBindingsOn(mboundView0);
    }
    // bit 0: view model, bits 1-2: its observed fields, bit 3: full invalidation
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
