/*
 * Binds the home activity layout: a CoordinatorLayout root, a bottom-sheet LinearLayout and an
 * included home-screen layout that has its own nested binding. Construction maps the inflated
 * views into a slot array, passes the child views to the base class and registers the nested
 * binding. Invalidation, the pending check, the lifecycle owner and binding execution are each
 * forwarded to that nested binding, so parent and child refresh together. No variables are
 * accepted, so the one dirty bit only records a full invalidation.
 */
package com.peltedex.scorpius.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peltedex.scorpius.BR;
import com.peltedex.scorpius.R;

public class ActivityHomeBindingImpl extends ActivityHomeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots in total; the root at slot 0 includes layout_home_screen, whose binding
        // lands in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_home_screen"},
            new int[] {1},
            new int[] {com.peltedex.scorpius.R.layout.layout_home_screen});
        sViewsWithIds = new android.util.SparseIntArray();
        // The bottom sheet has no include or expression, so it is found by its id and stored in
        // slot 2.
        sViewsWithIds.put(R.id.feedbackBottomSheet, 2);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the 3-entry array that the private
        // constructor indexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (com.peltedex.scorpius.databinding.LayoutHomeScreenBinding) bindings[1]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks homeScreenLayout as contained by this binding; executeBindings below then drives
        // its pass.
        setContainedBinding(this.homeScreenLayout);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: any earlier bits are replaced by the single full-refresh bit
                // 0x1.
                mDirtyFlags = 0x1L;
        }
        // The nested binding is invalidated too; otherwise its views would keep stale values after
        // a full refresh.
        homeScreenLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending for the whole screen.
        if (homeScreenLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Always false: this layout declares no variables, so every id is reported as not handled.
        variableSet = false;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout's observers follow the same lifecycle as this binding.
        homeScreenLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are read and reset under the same lock that invalidateAll uses, so a refresh
            // requested mid-pass sets a new bit instead of being lost.
            mDirtyFlags = 0;
        }
        // Only the nested binding has work to do, and it runs its own pass here.
        executeBindingsOn(homeScreenLayout);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
