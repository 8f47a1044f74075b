/*
 * Binding for the remove-device screen that has no variables of its own; it locates the views and
 * keeps the nested toolbar binding in step with itself. The constructor maps six slots, with the
 * toolbar include in slot 1, registers the toolbar as a contained binding, and marks itself dirty.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward to
 * astroToolbar, so the child is refreshed together with the parent. A change reported by the
 * toolbar sets bit 0x1.
 */
package com.peltedex.scorpius.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peltedex.scorpius.R;

public class FragmentRemoveDeviceBindingImpl extends FragmentRemoveDeviceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 6 is the slot count; setIncludes on slot 0 (the root) says the layout_toolbar include
        // fills slot 1, so that slot holds a LayoutToolbarBinding rather than a view.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_toolbar});
        // Ids for slots 2 to 5; slot 0 is the root and slot 1 is the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtRemoveDeviceTitle, 2);
        sViewsWithIds.put(R.id.txtRemoveDeviceDescription, 3);
        sViewsWithIds.put(R.id.imgRemoveDeviceHeadset, 4);
        sViewsWithIds.put(R.id.btnRemoveDevice, 5);
    }
    /**
     * Root view, kept here only so its tag can be cleared, since the parent class has no field for
     * it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentRemoveDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentRemoveDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes one local field: the toolbar binding is tracked as observed object 0, which is
        // why onFieldChange handles id 0.
        super(bindingComponent, root, 1
            , (com.peltedex.scorpius.databinding.LayoutToolbarBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the toolbar binding to this one as its container.
        setContainedBinding(this.astroToolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; the toolbar is invalidated separately because its
                // flags live in the child binding.
                mDirtyFlags = 0x2L;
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
        // Also reports pending work when the child has some, even if this binding's own flags are
        // clear.
        if (astroToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Passes the same owner down so the toolbar binding runs under the same lifecycle as this one.
     */
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        astroToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAstroToolbar((com.peltedex.scorpius.databinding.LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0, the library's id for all properties, sets bit 0x1 and returns true so a rebind
     * follows; any other id is ignored.
     */
    private boolean onChangeAstroToolbar(LayoutToolbarBinding AstroToolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared without being read because no step depends on them; the only work
        // is flushing the toolbar's pending bindings.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(astroToolbar);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports true for any id and stores nothing, since this layout declares no variables.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): AstroToolbar
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
