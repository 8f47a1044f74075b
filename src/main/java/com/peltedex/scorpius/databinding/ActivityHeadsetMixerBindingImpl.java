/*
 * Concrete binding for the headset mixer screen: its constructor maps the inflated tree into an
 * 8-slot array, hands those slots to the parent's view fields and keeps the included toolbar and
 * bottom hint bindings. The screen has no variables of its own, so dirty tracking uses a single
 * bit. Every rebind only forwards work to the included toolbar binding.
 */
package com.peltedex.scorpius.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityHeadsetMixerBindingImpl extends ActivityHeadsetMixerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots cover every view this binding resolves; slot 2 is the container holding the
        // toolbar include, whose own binding lands in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(2, 
            new String[]{"layout_toolbar"},
            new int[]{4},
            new int[]{com.peltedex.scorpius.R.layout.layout_toolbar});
        // Views located by id rather than by tag get slots 5 to 7, and the constructor reads them
        // back by those indices.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.peltedex.scorpius.R.id.titleTextView, 5);
        sViewsWithIds.put(com.peltedex.scorpius.R.id.mixerSourceTypeRecyclerView, 6);
        sViewsWithIds.put(com.peltedex.scorpius.R.id.loadView, 7);
    }
    // views
    @Nullable
    private final com.peltedex.scorpius.databinding.BottomHintBinding mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final com.peltedex.scorpius.databinding.LayoutToolbarBinding mboundView21;

    public ActivityHeadsetMixerBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills the array by slot index, so the private
        // constructor can cast each entry directly.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityHeadsetMixerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (com.peltedex.scorpius.common.ui.customviews.GifImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.imageviewLayout.setTag(null);
        this.layoutParent.setTag(null);
        Object hintView = bindings[3];
        // The bottom hint is optional: a null slot leaves mboundView1 null, otherwise a
        // BottomHintBinding is bound onto that view.
        this.mboundView1 = (hintView != null) ? com.peltedex.scorpius.databinding.BottomHintBinding.bind((View) hintView) : null;
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (com.peltedex.scorpius.databinding.LayoutToolbarBinding) bindings[4];
        // Links the toolbar binding to this one as its container, so the toolbar's rebind requests
        // go through this binding.
        setContainedBinding(this.mboundView21);
        setRootTag(root);
        // Marks the binding dirty so the first pass after construction also binds the toolbar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because no view here is bound individually; its only job is to
                // make hasPendingBindings report work.
                mDirtyFlags = 0x1L;
        }
        mboundView21.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, because this binding's
        // executeBindings is what pushes it through.
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner to the included toolbar so both bindings follow one lifecycle.
        mboundView21.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * With a local field count of 0 nothing is observed, so no field change ever asks for a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView21);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
