/*
 * Connects the profile graph layout to its views and routes a single click listener to the save
 * and undo buttons. Construction fills a seven-slot array through mapBindings, casts each slot
 * into the base class's view fields, and then marks the binding fully dirty. setOnClickListener
 * stores the listener and flags it. executeBindings takes a snapshot of the flags, clears them
 * under the lock, and sets the same listener on both buttons. The graph view, divider, edit layout
 * and GIF view are located by id but receive no bound values.
 */
package com.peltedex.scorpius.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peltedex.scorpius.BR;
import com.peltedex.scorpius.R;

public class ActivityEqProfileGraphBindingImpl extends ActivityEqProfileGraphBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Indices 3 to 6 hold the views found by id; the buttons at 1 and 2 and the root at 0 are
        // not listed here.
        sViewsWithIds.put(R.id.bezierGraphView, 3);
        sViewsWithIds.put(R.id.colorDivider, 4);
        sViewsWithIds.put(R.id.editButtonLayout, 5);
        sViewsWithIds.put(R.id.loadGifview, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityEqProfileGraphBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 7 matches the highest index read below, which is 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityEqProfileGraphBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the real widget types in the layout; a mismatch fails here with
        // ClassCastException when the binding is built.
        super(bindingComponent, root, 0
            , (com.peltedex.scorpius.common.ui.customviews.BezierGraphView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (com.peltedex.scorpius.common.ui.customviews.GifImageView) bindings[6]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            );
        this.saveProfileButton.setTag(null);
        this.undoButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The 0x2 bit means refresh everything; because it is assigned rather than OR-ed,
                // any pending 0x1 is dropped, but 0x2 still passes the 0x3 mask.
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
        // Only the onClickListener id is accepted; every other id returns false and leaves the
        // binding unchanged.
        if (BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        // The field is written before the dirty bit and the rebind request, so the pass that
        // follows reads the new listener.
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
            // The flags are read and zeroed in one locked step, so a setter that runs later sets
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // Example: a listener set after construction sets 0x1, and 0x1 & 0x3 is 1, so both buttons
        // receive it; with flags at 0, neither button is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            // onClickListener
            this.saveProfileButton.setOnClickListener(onClickListener);
            // One listener instance serves both buttons, so it can tell them apart only by the
            // View it is passed.
            this.undoButton.setOnClickListener(onClickListener);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
