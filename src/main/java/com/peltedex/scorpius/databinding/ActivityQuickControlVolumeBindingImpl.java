/*
 * Builds the volume quick-control binding: it resolves eleven view slots, attaches two internal
 * click callbacks (one on volumeClose, one on volumeIcon), and relays both to the single listener
 * held in mOnClickListener. A dirty-flag word guarded by synchronized(this) records pending work.
 * setOnClickListener ORs in 0x1, invalidateAll writes 0x2, and each call requests a rebind.
 * executeBindings swaps the flags out and only wires the callbacks when 0x2 is present. The
 * listener is read at click time, so changing it never requires re-attaching the callbacks.
 */
package com.peltedex.scorpius.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peltedex.scorpius.R;

public class ActivityQuickControlVolumeBindingImpl extends ActivityQuickControlVolumeBinding implements com.peltedex.scorpius.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slot indices for mapBindings. Slots 0, 1 and 2 (the root, volumeClose
        // and volumeIcon) are not listed and are located differently during mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.volumeHeader, 3);
        sViewsWithIds.put(R.id.volumeTextView, 4);
        sViewsWithIds.put(R.id.volumeValueDescriptionLayout, 5);
        sViewsWithIds.put(R.id.volumeValueTextView, 6);
        sViewsWithIds.put(R.id.volumeProgressLayout, 7);
        sViewsWithIds.put(R.id.volumeSlider, 8);
        sViewsWithIds.put(R.id.volumeSliderSeekBar, 9);
        sViewsWithIds.put(R.id.volumeQuickControl, 10);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback47;
    @Nullable
    private final android.view.View.OnClickListener mCallback46;

    public ActivityQuickControlVolumeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots, indices 0 through 10. Index 10 is the SeekBar volumeQuickControl.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityQuickControlVolumeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class parameter order, not slot order. For example,
        // volumeHeader comes from slot 3, while the following argument, volumeIcon, comes from
        // slot 2.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.SeekBar) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (com.peltedex.scorpius.views.customviews.QuickControlVolumeSliderView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Resets the tags of the three views that are absent from the id table to null after their
        // references are stored.
        this.layoutMixingSource.setTag(null);
        this.volumeClose.setTag(null);
        this.volumeIcon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback47 = new com.peltedex.scorpius.generated.callback.OnClickListener(this, 2);
        mCallback46 = new com.peltedex.scorpius.generated.callback.OnClickListener(this, 1);
        // Raises the invalidate-all bit so the first binding pass attaches both callbacks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, since 0x2 subsumes the listener bit.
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
        // Id 29 is the only variable this binding accepts. Others return false to signal the
        // variable is not declared in this layout.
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
            // Bit 0x1 only records that the listener changed. The callbacks read the field on each
            // click, so no view is updated for it.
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
        // Only the invalidate-all bit attaches callbacks. For example, a pass with dirtyFlags
        // equal to 0x1 after setOnClickListener leaves both views untouched.
        if ((dirtyFlags & 0x2L) != 0) {

            this.volumeClose.setOnClickListener(mCallback46);
            this.volumeIcon.setOnClickListener(mCallback47);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both ids forward the clicked view to the same listener, so the listener tells
        // volumeClose from volumeIcon by that argument. Each branch copies the field to a local so
        // that a concurrent switch to null cannot throw between the check and the call. A null
        // listener makes the click a no-op.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                android.view.View.OnClickListener onClickListener = mOnClickListener;
                // onClickListener != null
                boolean onClickListenerJavaLangObjectNull = false;



                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {


                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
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
    // dirty flags: 0x1 onClickListener, 0x2 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
