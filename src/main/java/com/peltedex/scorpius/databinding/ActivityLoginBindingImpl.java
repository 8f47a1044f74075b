/*
 * Binds the login layout: eleven child views are located by id and exposed as fields, and one
 * nullable Boolean variable, isProcessing, is tracked with a dirty bit. Setting the variable,
 * directly or through setVariable, records bit 0x1, notifies property observers and schedules a
 * rebind. invalidateAll instead records bit 0x2. executeBindings snapshots and clears both bits
 * under the object lock. No include or observable field is involved, so onFieldChange never
 * reacts.
 */
package com.peltedex.scorpius.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peltedex.scorpius.BR;
import com.peltedex.scorpius.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts; every view comes from the id table below.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id gets its own slot, 1 through 11, in the same order the private constructor casts
        // them; slot 0 is the root.
        sViewsWithIds.put(R.id.cancelButton, 1);
        sViewsWithIds.put(R.id.createAccountTextView, 2);
        sViewsWithIds.put(R.id.descriptionLoginTextView, 3);
        sViewsWithIds.put(R.id.descriptionTextView, 4);
        sViewsWithIds.put(R.id.imageView, 5);
        sViewsWithIds.put(R.id.mailIdEditText, 6);
        sViewsWithIds.put(R.id.passwordEditText, 7);
        sViewsWithIds.put(R.id.progressBar, 8);
        sViewsWithIds.put(R.id.subDescriptionTextView, 9);
        sViewsWithIds.put(R.id.submitButton, 10);
        sViewsWithIds.put(R.id.title, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root plus the eleven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are watched, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (com.peltedex.scorpius.common.ui.customviews.LoaderView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.Button) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) stands for a full invalidation and is kept separate from the
                // isProcessing bit 0x1.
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
        // Only the isProcessing id is accepted; a value that is not a Boolean fails the cast with
        // a ClassCastException, while null is stored as is.
        if (BR.isProcessing == variableId) {
            setIsProcessing((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsProcessing(@Nullable java.lang.Boolean IsProcessing) {
        this.mIsProcessing = IsProcessing;
        synchronized(this) {
            // ORed in so that a pending full invalidation survives: after invalidateAll and then
            // this setter, the flags read 0x3 until the next pass clears them.
            mDirtyFlags |= 0x1L;
        }
        // Property callbacks are notified before the rebind is requested, so listeners see the new
        // value even before the pass runs.
        notifyPropertyChanged(BR.isProcessing);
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
            // Reset inside the lock, so a setter that runs during this pass leaves its bit set and
            // triggers another rebind.
            mDirtyFlags = 0;
        }
        java.lang.Boolean isProcessing = mIsProcessing;
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isProcessing
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
