/*
 * Implements the Bluetooth-device screen binding: it places the inflated view tree into the base
 * class fields, records pending work as bits in mDirtyFlags, and routes taps on the try-again text
 * to mOnClickListener. Setting the listener or calling invalidateAll sets flags and requests a
 * rebind. executeBindings later copies and clears the flags under the lock, installs the click
 * callback on an invalidate pass, and then re-runs the nested toolbar binding. Changes reported by
 * the toolbar binding arrive through onFieldChange and set their own flag.
 */
package com.peltedex.scorpius.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySelectBluetoothDeviceBindingImpl extends ActivitySelectBluetoothDeviceBinding implements com.peltedex.scorpius.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 18 is the size of the bindings array: index 0 is the root, 1 the ConstraintLayout
        // holding the include, 2 the try-again text, 3 the included toolbar binding, and 4 to 17
        // the views listed below by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        // States that the view at index 1 contains one included layout_toolbar whose binding is
        // stored at index 3.
        sIncludes.setIncludes(1, 
            new String[] {"layout_toolbar"},
            new int[] {3},
            new int[] {com.peltedex.scorpius.R.layout.layout_toolbar});
        // Maps each view id to its slot in the bindings array, so mapBindings can place views it
        // finds by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.peltedex.scorpius.R.id.imageViewLayout, 4);
        sViewsWithIds.put(com.peltedex.scorpius.R.id.centerHeadSetImage, 5);
        sViewsWithIds.put(com.peltedex.scorpius.R.id.rightCutHeadsetImage, 6);
        sViewsWithIds.put(com.peltedex.scorpius.R.id.guide, 7);
        sViewsWithIds.put(com.peltedex.scorpius.R.id.imageviewLayout, 8);
        sViewsWithIds.put(com.peltedex.scorpius.R.id.headsetImageView, 9);
        sViewsWithIds.put(com.peltedex.scorpius.R.id.loadGifview, 10);
        sViewsWithIds.put(com.peltedex.scorpius.R.id.toolbarTitle, 11);
        sViewsWithIds.put(com.peltedex.scorpius.R.id.descriptionTextView, 12);
        sViewsWithIds.put(com.peltedex.scorpius.R.id.layoutTryAgain, 13);
        sViewsWithIds.put(com.peltedex.scorpius.R.id.dontSeeDeviceTextView, 14);
        sViewsWithIds.put(com.peltedex.scorpius.R.id.bottomView, 15);
        sViewsWithIds.put(com.peltedex.scorpius.R.id.layouBluetoothList, 16);
        sViewsWithIds.put(com.peltedex.scorpius.R.id.bluetoothDeviceRecyclerView, 17);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.view.View.OnClickListener mCallback35;

    public ActivitySelectBluetoothDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the views in an array indexed as set up in
        // the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivitySelectBluetoothDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, here only the toolbar binding at local
        // field id 0. Each cast takes the slot fixed in the static block; for example,
        // bindings[17] is the RecyclerView and bindings[2] is tryAgainTextView.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.view.View) bindings[15]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[13]
            , (com.peltedex.scorpius.views.customviews.GifImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (com.peltedex.scorpius.databinding.LayoutToolbarBinding) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tags that marked these views during mapping, so they carry no binding tag
        // once bound.
        this.mboundView0.setTag(null);
        this.parentLayout.setTag(null);
        // Registers the toolbar as a child binding of this one.
        setContainedBinding(this.toolbarLayout);
        this.tryAgainTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback35 = new com.peltedex.scorpius.generated.callback.OnClickListener(this, 1);
        // This first invalidate lets the initial executeBindings see flag 0x4 and attach the click
        // callback.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is set only here; assigning instead of OR-ing replaces the all-ones starting
                // value.
                mDirtyFlags = 0x4L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flags are checked first, then the toolbar's; pending work in
            // either one means a rebind is due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 29 is the only variable id this binding accepts, the click listener; any other id leaves
        // the binding unchanged and returns false.
        if (29 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // Marks the listener as changed. In executeBindings only flag 0x4 changes any view, so
            // a new listener is picked up through the existing callback rather than by rebinding
            // the view.
            mDirtyFlags |= 0x2L;
        }
        // Observers of property 29 are told before the rebind is queued.
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so the included toolbar follows the same lifecycle.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar binding, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout((com.peltedex.scorpius.databinding.LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLayout(com.peltedex.scorpius.databinding.LayoutToolbarBinding ToolbarLayout, int fieldId) {
        // Only fieldId 0 from the toolbar sets flag 0x1 and returns true so that a rebind follows;
        // other field ids return false.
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
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a flag set while bindings run is kept for the
        // next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // The callback is attached only on an invalidate pass, such as the one from the
        // constructor. dirtyFlags of 0x2 alone, from a new listener, skips this step.
        if ((dirtyFlags & 0x4L) != 0) {

            this.tryAgainTextView.setOnClickListener(mCallback35);
        }
        // The toolbar binding is executed after this binding's own views on every pass, whichever
        // flags were set.
        executeBindingsOn(toolbarLayout);
    }

    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        boolean onClickListenerJavaLangObjectNull = false;



        // With no listener set, a tap is simply ignored.
        onClickListenerJavaLangObjectNull = (onClickListener) != (null);
        if (onClickListenerJavaLangObjectNull) {


            onClickListener.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarLayout
        flag 1 (0x2L): onClickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
