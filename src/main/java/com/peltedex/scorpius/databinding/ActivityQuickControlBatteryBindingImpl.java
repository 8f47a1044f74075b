/*
 * Binds the battery quick-control layout: batteryTextView shows the battery model's level followed
 * by a percent sign, and cancelButton gets the click listener. Each of the three setters sets a
 * dirty bit and requests a rebind. executeBindings copies and clears the bits, then updates the
 * text when the model bit or the full-rebind bit 0x8 is set. It updates the button when the
 * listener bit or 0x8 is set. The isRTL bit 0x2 is tested by neither check.
 */
package com.peltedex.scorpius.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peltedex.scorpius.BR;
import com.peltedex.scorpius.R;

public class ActivityQuickControlBatteryBindingImpl extends ActivityQuickControlBatteryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id-mapped views here: the text view and button come from slots 1 and 2 by their
        // layout tags, and the root from slot 0.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityQuickControlBatteryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, batteryTextView and cancelButton.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityQuickControlBatteryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[2]
            );
        // Clears the layout tags on the bound views and the root so they hold no leftover marker.
        this.batteryTextView.setTag(null);
        this.cancelButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit and appears in both masks, so the first pass sets
                // both the text and the listener, using null for any value never set.
                mDirtyFlags = 0x8L;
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
        // Only onClickListener is accepted by id; batteryModel and isRTL must be set through their
        // own setters.
        if (BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBatteryModel(@Nullable com.peltedex.scorpius.model.BatteryModel BatteryModel) {
        this.mBatteryModel = BatteryModel;
        synchronized(this) {
            // Bit 0x1 marks the model as changed; it is ORed in so other pending bits stay set.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public void setIsRTL(@Nullable java.lang.Boolean IsRTL) {
        this.mIsRTL = IsRTL;
        synchronized(this) {
            // Bit 0x2 marks isRTL as changed, though neither mask in executeBindings includes it.
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Observers registered for BR.onClickListener hear of the change; the other two setters
        // send no such notice.
        notifyPropertyChanged(BR.onClickListener);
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
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing under the lock keeps a bit set by a concurrent setter for the
            // next pass.
            mDirtyFlags = 0;
        }
        com.peltedex.scorpius.model.BatteryModel batteryModel = mBatteryModel;
        java.lang.Boolean isRTL = mIsRTL;
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // 0x9 is 0x1 (batteryModel) plus 0x8 (full rebind). A model whose level is 80 gives the
        // text 80%, and a null model clears the text by passing null.
        if ((dirtyFlags & 0x9L) != 0) {
            // batteryModel
            this.batteryTextView.setText(batteryModel != null ? batteryModel.getBatteryLevel() + "%" : null);
        }

        // 0xc is 0x4 (onClickListener) plus 0x8; a null listener leaves cancelButton with no click
        // handler.
        if ((dirtyFlags & 0xcL) != 0) {
            // onClickListener
            this.cancelButton.setOnClickListener(onClickListener);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): batteryModel
        flag 1 (0x2L): isRTL
        flag 2 (0x4L): onClickListener
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
