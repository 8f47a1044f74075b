/*
 * Binds the setup-complete layout. Its root ConstraintLayout holds a LinearLayout and a continue
 * button, both of which get the same click listener, plus a text view, image and GIF view found by
 * id. setVariable with id 30, or setOnClickListener directly, stores the listener, ORs in dirty
 * bit 0, notifies observers of property 30 and requests a rebind; invalidateAll sets bit 1
 * instead. executeBindings takes and clears the mask under the lock and, when either bit is set,
 * attaches the current listener to both clickable views.
 */
package com.peltedex.scorpius.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peltedex.scorpius.R;

public class ActivitySetupCompleteBindingImpl extends ActivitySetupCompleteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids fix slots 3, 4 and 5, while the root (0), the LinearLayout (1) and the button (2)
        // are filled without this table. The constructor's casts must use the same indexes.
        sViewsWithIds.put(R.id.playAudio, 3);
        sViewsWithIds.put(R.id.headsetImageView, 4);
        sViewsWithIds.put(R.id.loadView, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivitySetupCompleteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indexes 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivitySetupCompleteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order (button, image, GIF, text), not slot
        // order, so the text view from slot 3 is passed last.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (com.peltedex.scorpius.common.ui.customviews.GifImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Tags on the root, the inner LinearLayout and the button are cleared once mapped, then
        // setRootTag links the root to this binding.
        this.continueButton.setTag(null);
        setRootTag(root);
        // Queues a full refresh so the first pass applies the listener, which is null unless one
        // was set earlier.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning bit 1 (0x2) replaces any pending bit, since a full refresh covers the
                // listener too.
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
        // Only id 30 is accepted, the same id notified by setOnClickListener. A non-listener
        // object for it fails the cast, and any other id returns false.
        if (30 == variableId) {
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
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 30 are told before the rebind is queued.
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
            // Copy-and-clear happens under the lock, so a listener set during this pass is applied
            // in the next.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        // For example, setting a listener after a pass leaves the mask at 0x1; 0x1 & 0x3 is
        // nonzero, so both views receive it.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The handler gets either the LinearLayout or the button as its View and must tell
            // them apart by that view.
            this.continueButton.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
