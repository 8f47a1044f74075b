/*
 * Concrete home screen binding. It builds the view map, wires three included layouts as child
 * bindings, and forwards refresh, pending-state and lifecycle calls to them. The screen binds no
 * expressions of its own, so a rebind clears its dirty flags and then runs each child's pending
 * bindings. Changes reported by the quick controls and profile collapse children set flag bits
 * here. Those bits make the screen rebind, which in turn executes the children.
 */
package com.peltedex.scorpius.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peltedex.scorpius.R;

public class LayoutHomeScreenBindingImpl extends LayoutHomeScreenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The array has 17 slots: the root, three tagged containers, the three include roots and
        // ten views found by ID.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // The toolbar include sits inside slot 1, the app bar, and its binding lands in slot 4.
        // The quick controls include sits inside slot 2 and lands in slot 5; the profile collapse
        // include sits inside slot 3 and lands in slot 6.
        sIncludes.setIncludes(1, 
            new String[] {"layout_toolbar"},
            new int[] {4},
            new int[] {com.peltedex.scorpius.R.layout.layout_toolbar});
        sIncludes.setIncludes(2, 
            new String[] {"layout_quick_controls"},
            new int[] {5},
            new int[] {com.peltedex.scorpius.R.layout.layout_quick_controls});
        sIncludes.setIncludes(3, 
            new String[] {"layout_profile_collapse_view"},
            new int[] {6},
            new int[] {com.peltedex.scorpius.R.layout.layout_profile_collapse_view});
        sViewsWithIds = new SparseIntArray();
        // Views found by ID, each mapped to its slot in the bindings array.
        sViewsWithIds.put(R.id.layout_parent, 7);
        sViewsWithIds.put(R.id.headsetImageView, 8);
        sViewsWithIds.put(R.id.quick_control_layout, 9);
        sViewsWithIds.put(R.id.quickControlRecyclerview, 10);
        sViewsWithIds.put(R.id.configBottomSheet, 11);
        sViewsWithIds.put(R.id.nestedScrollView, 12);
        sViewsWithIds.put(R.id.configRecyclerviewLayout, 13);
        sViewsWithIds.put(R.id.profileRecyclerview, 14);
        sViewsWithIds.put(R.id.configRecyclerview, 15);
        sViewsWithIds.put(R.id.loadGifview, 16);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final com.peltedex.scorpius.databinding.LayoutToolbarBinding mboundView1;

    public LayoutHomeScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private LayoutHomeScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 is the quick controls binding and slot 1 is the profile
        // collapse binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.peltedex.scorpius.common.ui.customviews.GifImageView) bindings[16]
            , (androidx.core.widget.NestedScrollView) bindings[12]
            , (com.peltedex.scorpius.databinding.LayoutProfileCollapseViewBinding) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.peltedex.scorpius.databinding.LayoutQuickControlsBinding) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            );
        this.appBar.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The toolbar binding is kept private rather than exposed as a field, so its refreshes
        // come only from this class's forwarding.
        this.mboundView1 = (com.peltedex.scorpius.databinding.LayoutToolbarBinding) bindings[4];
        // Marking each child as contained routes its rebind requests through this binding instead
        // of scheduling them separately.
        setContainedBinding(this.mboundView1);
        setContainedBinding(this.profileCollapseLayout);
        this.profileRecyclerviewLyt.setTag(null);
        setContainedBinding(this.quickControlsLayout);
        this.seekBarLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; it sits above the two per-child change bits 0x1 and
                // 0x2.
                mDirtyFlags = 0x4L;
        }
        // Each child is invalidated too, so a full refresh reaches all three included layouts.
        mboundView1.invalidateAll();
        quickControlsLayout.invalidateAll();
        profileCollapseLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked in order after the screen's own flags, and the first one with
        // pending work ends the check.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (quickControlsLayout.hasPendingBindings()) {
            return true;
        }
        if (profileCollapseLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The children get the same owner, so any LiveData they bind follows this screen's
        // lifecycle.
        mboundView1.setLifecycleOwner(lifecycleOwner);
        quickControlsLayout.setLifecycleOwner(lifecycleOwner);
        profileCollapseLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeQuickControlsLayout((com.peltedex.scorpius.databinding.LayoutQuickControlsBinding) object, fieldId);
            case 1 :
                return onChangeProfileCollapseLayout((com.peltedex.scorpius.databinding.LayoutProfileCollapseViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeQuickControlsLayout(com.peltedex.scorpius.databinding.LayoutQuickControlsBinding QuickControlsLayout, int fieldId) {
        // Only field id 0 counts as a change. It sets bit 0x1 and returns true so that a rebind is
        // scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileCollapseLayout(com.peltedex.scorpius.databinding.LayoutProfileCollapseViewBinding ProfileCollapseLayout, int fieldId) {
        // The same rule applies to the profile collapse child, using bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read, because every dirty state leads to the
            // same work of executing all children.
            mDirtyFlags = 0;
        }
        // executeBindingsOn brings each child up to date within this same pass.
        executeBindingsOn(mboundView1);
        executeBindingsOn(quickControlsLayout);
        executeBindingsOn(profileCollapseLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
