/*
 * Binds the pairing layout: ten views are exposed as fields, and one OnClickListener variable is
 * wired to both loginButton and openBTSettingsButton. Each setter stores its value, sets its dirty
 * bit under the lock and requests a rebind. executeBindings later copies and clears the bits and
 * pushes only the changed values to the views. Setting isRTL sets bit 0x1, which no check in
 * executeBindings tests, so it changes no view.
 */
package com.peltedex.scorpius.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peltedex.scorpius.BR;
import com.peltedex.scorpius.R;

public class ActivityPairingBindingImpl extends ActivityPairingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 10 are found by resource id; the two buttons are not in this map and are
        // found in slots 1 and 2 through their layout tags, with the root at 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.descriptionLinearLayout3, 3);
        sViewsWithIds.put(R.id.descriptionTextView1, 4);
        sViewsWithIds.put(R.id.descriptionTextView2, 5);
        sViewsWithIds.put(R.id.headsetImageView, 6);
        sViewsWithIds.put(R.id.imgViewNumber1, 7);
        sViewsWithIds.put(R.id.imgViewNumber2, 8);
        sViewsWithIds.put(R.id.imgViewNumber3, 9);
        sViewsWithIds.put(R.id.loadGifview, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityPairingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root, the two buttons and the eight id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityPairingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, which differs from slot order:
        // the buttons sit at slots 1 and 2 but are passed last.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (com.peltedex.scorpius.views.customviews.GifImageView) bindings[10]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            );
        // Clears the layout tags on the two bound buttons and the root so those views hold no
        // leftover marker.
        this.loginButton.setTag(null);
        this.openBTSettingsButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; the 0x6 mask in executeBindings includes it, so the
                // first pass sets the buttons' listener even if setOnClickListener was never
                // called, passing null then.
                mDirtyFlags = 0x4L;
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
        // Only the onClickListener variable is routed by id; any other id, including isRTL,
        // returns false and stores nothing.
        if (BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsRTL(@Nullable java.lang.Boolean IsRTL) {
        this.mIsRTL = IsRTL;
        synchronized(this) {
            // Bit 0x1 marks isRTL as changed; it is ORed in so bits already pending stay set.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers registered for BR.onClickListener on this binding hear of the change before
        // the rebind is scheduled.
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
            // The bits are copied and zeroed under the lock, so a setter running during this pass
            // leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isRTL = mIsRTL;
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // 0x6 is 0x2 (listener changed) plus 0x4 (full rebind). For example, calling
        // setOnClickListener after the first pass leaves 0x2 set, and 0x2 & 0x6 = 0x2, so both
        // buttons get the new listener.
        if ((dirtyFlags & 0x6L) != 0) {
            // onClickListener
            this.loginButton.setOnClickListener(onClickListener);
            this.openBTSettingsButton.setOnClickListener(onClickListener);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isRTL
        flag 1 (0x2L): onClickListener
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
