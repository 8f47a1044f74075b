/*
 * Concrete binding for the update-error screen. Besides filling the view fields from a 13-slot
 * array built by ViewDataBinding.mapBindings, it routes clicks on headsetConnectionImageView and
 * tryAgainButton to the bindable listener. The constructor creates two callback objects, with ids
 * 1 and 2, that call back into _internalCallbackOnClick, and executeBindings attaches them to the
 * views on the initial pass only. Each click reads mOnClickListener at that moment, so
 * setOnClickListener changes behaviour without re-attaching. Flag 0x1 marks a listener change and
 * 0x2 the initial pass.
 */
package com.peltedex.scorpius.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peltedex.scorpius.R;

public class ActivityHeadsetFwUpdateErrorBindingImpl extends ActivityHeadsetFwUpdateErrorBinding implements com.peltedex.scorpius.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only ids registered here are found by id. Slots 1 and 2, headsetConnectionImageView and
        // tryAgainButton, are absent because those views carry binding tags instead. Slot 0 is the
        // root, so the highest slot, 12, gives an array of 13.
        sViewsWithIds.put(R.id.guide, 3);
        sViewsWithIds.put(R.id.imageviewLayout, 4);
        sViewsWithIds.put(R.id.headsetImageView, 5);
        sViewsWithIds.put(R.id.tryAgainButtonLayout, 6);
        sViewsWithIds.put(R.id.scrollview, 7);
        sViewsWithIds.put(R.id.titleTextView, 8);
        sViewsWithIds.put(R.id.descriptionTextView1, 9);
        sViewsWithIds.put(R.id.textviewLayout, 10);
        sViewsWithIds.put(R.id.notWorkingTextView, 11);
        sViewsWithIds.put(R.id.helpMeTextView, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    public ActivityHeadsetFwUpdateErrorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityHeadsetFwUpdateErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ScrollView) bindings[7]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.peltedex.scorpius.common.ui.customviews.FadeInTextView) bindings[8]
            , (android.widget.Button) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            );
        // Clears the tags that mapBindings used to find the root and the two tagged views;
        // setRootTag then stores this binding on the root.
        this.headsetConnectionImageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tryAgainButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new com.peltedex.scorpius.generated.callback.OnClickListener(this, 2);
        // This callback and the one before it forward to _internalCallbackOnClick with their own
        // ids: 1 for headsetConnectionImageView and 2 for tryAgainButton, matching how
        // executeBindings attaches them.
        mCallback8 = new com.peltedex.scorpius.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the initial-pass flag, the only one that makes executeBindings attach the
                // callbacks.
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
        // 30 is the id this binding uses for the onClickListener variable, matching the
        // notifyPropertyChanged call in setOnClickListener. A value of another type fails the cast
        // with ClassCastException, and any other id returns false.
        if (30 == variableId) {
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
            // Sets the listener flag, but executeBindings acts only on 0x2, so the rebind
            // requested here attaches nothing; the new listener is picked up at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a setOnClickListener call that
            // arrives during this pass sets its bit again and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // Flags of 0x3, the initial pass plus a listener set before it, give 0x3 & 0x2 = 0x2 and
        // attach the callbacks. A later listener change alone gives 0x1 & 0x2 = 0 and skips this
        // block.
        if ((dirtyFlags & 0x2L) != 0) {

            this.headsetConnectionImageView.setOnClickListener(mCallback8);
            this.tryAgainButton.setOnClickListener(mCallback9);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both cases do the same thing: the current listener receives the clicked view, which is
        // how it can tell tryAgainButton from headsetConnectionImageView. With no listener set,
        // the click is dropped, and any other sourceId does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // onClickListener
                android.view.View.OnClickListener onClickListener = mOnClickListener;
                // onClickListener != null
                boolean onClickListenerJavaLangObjectNull = false;



                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {



                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // onClickListener
                android.view.View.OnClickListener onClickListener = mOnClickListener;
                // onClickListener != null
                boolean onClickListenerJavaLangObjectNull = false;



                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {



                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
