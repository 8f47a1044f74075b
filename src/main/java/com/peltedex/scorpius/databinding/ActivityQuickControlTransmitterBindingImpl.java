/*
 * Builds the transmitter quick-control binding: it resolves the layout's views into numbered
 * slots, installs one internal click callback on transmitterClose, and relays each click to
 * whatever listener is set at that moment. Its only state is a dirty-flag word guarded by
 * synchronized(this). setOnClickListener and invalidateAll raise bits and request a rebind, and
 * executeBindings takes the bits and clears them in one step. The callback reads mOnClickListener
 * on every click, so replacing the listener needs no view update, and only the invalidate-all bit
 * causes view work.
 */
package com.peltedex.scorpius.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peltedex.scorpius.R;

public class ActivityQuickControlTransmitterBindingImpl extends ActivityQuickControlTransmitterBinding implements com.peltedex.scorpius.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slot indices in the array that mapBindings fills. Slots 0 and 1, the
        // root and transmitterClose, are absent from this table and are found another way during
        // mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.transmitterHeader, 2);
        sViewsWithIds.put(R.id.transmitterTextView, 3);
        sViewsWithIds.put(R.id.trasmitterImageLayout, 4);
        sViewsWithIds.put(R.id.trasmitterImageView, 5);
        sViewsWithIds.put(R.id.optionsLayout, 6);
        sViewsWithIds.put(R.id.consoleRadioButton, 7);
        sViewsWithIds.put(R.id.pcRadioButton, 8);
        sViewsWithIds.put(R.id.loadGifview1, 9);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityQuickControlTransmitterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, indices 0 through 9, matching the highest index cast in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityQuickControlTransmitterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are tracked, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.peltedex.scorpius.views.customviews.GifImageView) bindings[9]
            , (android.widget.RadioGroup) bindings[6]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            );
        // Resets these two views' tags to null once their references are held.
        this.layoutMixingSource.setTag(null);
        this.transmitterClose.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.peltedex.scorpius.generated.callback.OnClickListener(this, 1);
        // Raises the invalidate-all bit so that the first executeBindings attaches mCallback1 to
        // transmitterClose.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because invalidate-all already covers the listener
                // bit.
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
        // Only variable id 29 is accepted and routed to setOnClickListener. Any other id returns
        // false, so the caller learns this layout has no such variable.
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
            // Bit 0x1 marks the listener as changed. executeBindings does nothing for it alone,
            // because the callback looks the listener up at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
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
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        if ((dirtyFlags & 0x2L) != 0) {

            this.transmitterClose.setOnClickListener(mCallback1);
        }
    }
    /**
     * Only source id 1 is wired, so sourceId is not examined. The field is copied to a local first
     * so that a change to null between the null check and onClick cannot throw.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        // onClickListener != null
        boolean onClickListenerJavaLangObjectNull = false;



        onClickListenerJavaLangObjectNull = (onClickListener) != (null);
        if (onClickListenerJavaLangObjectNull) {


            onClickListener.onClick(callbackArg_0);
        }
    }
    // dirty flags: 0x1 onClickListener, 0x2 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
