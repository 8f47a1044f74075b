/*
 * Builds the fragment_my_device binding by walking the inflated view tree once and placing its
 * views into a six-slot array, then keeps the included drawer layout binding in step with this
 * one. Slot 2 holds that child binding; invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings all forward to it. One dirty-flag word records whether a rebind is due:
 * invalidateAll sets it, a change reported by the child ORs in a bit, and executeBindings clears
 * it before running the child's bindings. The layout declares no variables, so a rebinding pass
 * does only the child's work.
 */
package com.peltedex.scorpius.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peltedex.scorpius.R;

@SuppressWarnings({"unchecked","deprecation"})
public class FragmentMyDeviceBindingImpl extends FragmentMyDeviceBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 6 counts every slot the mapper fills, including the root at slot 0 and the
        // include at slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // The drawer_layout include sits inside the view at slot 1, and its binding goes into slot
        // 2.
        sIncludes.setIncludes(1, 
            new String[] {"drawer_layout"},
            new int[] {2},
            new int[] {com.peltedex.scorpius.R.layout.drawer_layout});
        // Views known only by id map to fixed slots: nv to 3, rootview to 4 and dbDeviceListRV to
        // 5; the constructor casts from these same indexes, so the two must change together.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nv, 3);
        sViewsWithIds.put(R.id.rootview, 4);
        sViewsWithIds.put(R.id.dbDeviceListRV, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FragmentMyDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the whole array in one pass over the tree before the private
        // constructor casts its entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentMyDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, which the included binding uses as local field 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (com.peltedex.scorpius.databinding.DrawerLayoutBinding) bindings[2]
            , (com.google.android.material.navigation.NavigationView) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[4]
            );
        // Clears the marker tags the mapper used to find the root and slot 1.
        this.drawerLayout.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers the child so its change notifications reach onFieldChange.
        setContainedBinding(this.myDeviceView);
        setRootTag(root);
        // Schedules the first binding pass; this replaces the all-ones starting flags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks the whole layout for rebinding, and bit 0x1 is kept for changes in the
                // child.
                mDirtyFlags = 0x2L;
        }
        myDeviceView.invalidateAll();
        // The pass is posted rather than run here, so several invalidations made before it runs
        // lead to a single pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that guards every write to the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending work also makes this binding report pending.
        if (myDeviceView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables, so none is set.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so observation in both bindings follows one lifecycle.
        myDeviceView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only tracked field, the included binding; any other id
                // returns false and no rebind follows.
                return onChangeMyDeviceView((com.peltedex.scorpius.databinding.DrawerLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMyDeviceView(com.peltedex.scorpius.databinding.DrawerLayoutBinding MyDeviceView, int fieldId) {
        // Only field id 0 marks the child as changed. For example, a report with fieldId 0 sets
        // bit 0x1 and returns true, while fieldId 5 leaves the flags alone and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the work, so a change that arrives during the pass sets
            // them again instead of being lost.
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings now, as part of this pass.
        executeBindingsOn(myDeviceView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): myDeviceView
        flag 1 (0x2L): null
    flag mapping end*/
}
