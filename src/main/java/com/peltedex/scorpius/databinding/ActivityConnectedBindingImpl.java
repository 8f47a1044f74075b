/*
 * Routes clicks on the connected screen's try-again layout and next button to a single
 * caller-supplied View.OnClickListener, and attaches a BottomHintBinding to the bottom hint view.
 * The constructor locates fifteen views with mapBindings and creates two callback wrappers with
 * source ids 1 and 2. It then invalidates, so that the first executeBindings pass attaches the
 * wrappers. Each click then goes through _internalCallbackOnClick, which reads mOnClickListener at
 * click time, so changing the listener needs no rebinding.
 */
package com.peltedex.scorpius.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peltedex.scorpius.R;

public class ActivityConnectedBindingImpl extends ActivityConnectedBinding implements com.peltedex.scorpius.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found only by id fill slots 4 through 14; slots 1 to 3 are the tagged try-again
        // layout, next-button layout and next button, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom_lyt, 4);
        sViewsWithIds.put(R.id.guide, 5);
        sViewsWithIds.put(R.id.imageviewLayout, 6);
        sViewsWithIds.put(R.id.headsetImageView, 7);
        sViewsWithIds.put(R.id.headsetConnectionImageView, 8);
        sViewsWithIds.put(R.id.scrollview, 9);
        sViewsWithIds.put(R.id.titleTextView, 10);
        sViewsWithIds.put(R.id.descriptionTextView1, 11);
        sViewsWithIds.put(R.id.textviewLayout, 12);
        sViewsWithIds.put(R.id.notWorkingTextView, 13);
        sViewsWithIds.put(R.id.contentTextView3, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ActivityConnectedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityConnectedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The bottom hint slot may be empty, in which case bottomLyt is null rather than the
        // result of BottomHintBinding.bind on a missing view.
        super(bindingComponent, root, 0
            , bindings[4] != null ? com.peltedex.scorpius.databinding.BottomHintBinding.bind((android.view.View) bindings[4]) : null
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.Button) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ScrollView) bindings[9]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags are cleared on all three tagged views, including nextButtonLayout, which gets no
        // listener.
        this.nextButton.setTag(null);
        this.nextButtonLayout.setTag(null);
        this.tryAgainLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.peltedex.scorpius.generated.callback.OnClickListener(this, 2);
        // The next button's wrapper gets id 2 and the try-again layout's gets id 1, matching the
        // sourceId values that the click callback accepts.
        mCallback2 = new com.peltedex.scorpius.generated.callback.OnClickListener(this, 1);
        // Overwrites the all-ones initial flags with 0x2, the single bit that makes
        // executeBindings attach the wrappers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 29 is the only one accepted; any other id returns false, so the caller can
        // tell that nothing was set.
        if (29 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // Bit 0x1 marks the listener change, but executeBindings checks only 0x2, so a rebind
            // triggered here attaches nothing new.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change is handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and zeroed together under the lock, so bits set during this pass
            // survive for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // For example, flags of 0x3 after invalidateAll and a listener change attach both wrappers
        // once, while flags of 0x1 alone do nothing.
        if ((dirtyFlags & 0x2L) != 0) {

            this.nextButton.setOnClickListener(mCallback3);
            this.tryAgainLayout.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // only the try-again layout (1) and the next button (2) forward clicks
        if (sourceId != 1 && sourceId != 2) {
            return;
        }
        // localize variables for thread safety
        // onClickListener != null
        boolean onClickListenerJavaLangObjectNull = false;
        // onClickListener
        android.view.View.OnClickListener onClickListener = mOnClickListener;



        // The field is read once into a local, so a listener replaced on another thread cannot
        // become null between the check and the call; with no listener set, the click is ignored.
        onClickListenerJavaLangObjectNull = (onClickListener) != (null);
        if (onClickListenerJavaLangObjectNull) {


            onClickListener.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
