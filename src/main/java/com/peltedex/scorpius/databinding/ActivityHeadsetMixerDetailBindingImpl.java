/*
 * Binds the headset mixer detail screen: it maps an 18-slot view array, shows or hides the
 * add-profile row from isNewProfile, and routes cancel and save clicks to one caller-supplied
 * listener. Setters record changes as bits in mDirtyFlags under the instance lock. executeBindings
 * copies and clears those bits before touching views, so a change made during a pass is kept for
 * the next one. Each pass ends by letting the included toolbar binding apply its own changes.
 */
package com.peltedex.scorpius.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityHeadsetMixerDetailBindingImpl extends ActivityHeadsetMixerDetailBinding implements com.peltedex.scorpius.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 2 is the mix-amp container that holds the toolbar include, whose binding is placed
        // in slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(2, 
            new String[]{"layout_toolbar"},
            new int[]{7},
            new int[]{com.peltedex.scorpius.R.layout.layout_toolbar});
        // Views found by id take slots 8 to 17, the same indices the constructor casts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.peltedex.scorpius.R.id.mixampStatus, 8);
        sViewsWithIds.put(com.peltedex.scorpius.R.id.mixampTextView, 9);
        sViewsWithIds.put(com.peltedex.scorpius.R.id.seekbar_iv, 10);
        sViewsWithIds.put(com.peltedex.scorpius.R.id.mixAmpCustomSeekBar, 11);
        sViewsWithIds.put(com.peltedex.scorpius.R.id.mixampDescriptionLayout, 12);
        sViewsWithIds.put(com.peltedex.scorpius.R.id.source1TextView, 13);
        sViewsWithIds.put(com.peltedex.scorpius.R.id.source2TextView, 14);
        sViewsWithIds.put(com.peltedex.scorpius.R.id.expanbableRecyclerView, 15);
        sViewsWithIds.put(com.peltedex.scorpius.R.id.layoutBottomSheet, 16);
        sViewsWithIds.put(com.peltedex.scorpius.R.id.loadView, 17);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @Nullable
    private final com.peltedex.scorpius.databinding.BottomHintBinding mboundView1;
    @NonNull
    private final com.peltedex.scorpius.databinding.LayoutToolbarBinding mboundView2;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback32;
    @NonNull
    private final android.view.View.OnClickListener mCallback31;

    public ActivityHeadsetMixerDetailBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityHeadsetMixerDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the parent constructor's parameter order; for example slot 3 is
        // addProfileLyt, slot 4 cancel and slot 5 save.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.Button) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.FrameLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (com.peltedex.scorpius.common.ui.customviews.GifImageView) bindings[17]
            , (com.peltedex.scorpius.common.ui.customviews.StartPointSeekBar) bindings[11]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        this.addProfileLyt.setTag(null);
        this.cancel.setTag(null);
        this.layoutMixAmp.setTag(null);
        this.layoutParent.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        Object hintView = bindings[6];
        // A null slot 6 leaves the bottom hint binding null.
        this.mboundView1 = (hintView != null) ? com.peltedex.scorpius.databinding.BottomHintBinding.bind((View) hintView) : null;
        this.mboundView2 = (com.peltedex.scorpius.databinding.LayoutToolbarBinding) bindings[7];
        setContainedBinding(this.mboundView2);
        this.save.setTag(null);
        setRootTag(root);
        // listeners
        mCallback32 = new com.peltedex.scorpius.generated.callback.OnClickListener(this, 2);
        // These ids come back as sourceId in _internalCallbackOnClick: 1 for this cancel callback
        // and 2 for the save callback above, and both reach the same listener.
        mCallback31 = new com.peltedex.scorpius.generated.callback.OnClickListener(this, 1);
        // Runs last, after both callbacks exist, because the rebind it schedules attaches them to
        // the buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone already passes both the 0x5 visibility check
                // and the 0x4 listener check in executeBindings.
                mDirtyFlags = 0x4L;
        }
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 18 and 30 are the same ones the setters pass to notifyPropertyChanged; any other id
        // returns false so the caller knows the value was not applied.
        if (18 == variableId) {
            setIsNewProfile((Boolean) variable);
        }
        else if (30 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNewProfile(@Nullable Boolean IsNewProfile) {
        this.mIsNewProfile = IsNewProfile;
        synchronized(this) {
            // Bit 0x1 asks only for the visibility of addProfileLyt to be recomputed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // Bit 0x2 triggers a rebind, but no view update depends on it, since the click
            // callbacks read mOnClickListener when clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter running during this pass sets
            // bits that survive for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNewProfile = mIsNewProfile;
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        java.lang.Boolean isNewProfileUnbox = false;
        int isNewProfileViewGONEViewVISIBLE = 0;

        // Runs for a new isNewProfile (0x1) or full invalidation (0x4). Example:
        // setIsNewProfile(true) gives flags 0x1, 0x1 & 0x5 = 1, the value unboxes to true and
        // addProfileLyt becomes VISIBLE; a null value unboxes to false and gives GONE.
        if ((dirtyFlags & 0x5L) != 0) {
                isNewProfileUnbox = androidx.databinding.ViewDataBinding.safeUnbox(isNewProfile);
            if((dirtyFlags & 0x5L) != 0) {
                if(isNewProfileUnbox) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // isNewProfile ? VISIBLE : GONE
                isNewProfileViewGONEViewVISIBLE = ((isNewProfileUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.addProfileLyt.setVisibility(isNewProfileViewGONEViewVISIBLE);
        }
        // Only full invalidation attaches the callbacks, because they are fixed at construction
        // and never change afterwards.
        if ((dirtyFlags & 0x4L) != 0) {
            this.cancel.setOnClickListener(mCallback31);
            this.save.setOnClickListener(mCallback32);
        }
        // Lets the toolbar binding apply its own pending changes after this layout's views are
        // updated.
        executeBindingsOn(mboundView2);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        // onClickListener != null
        boolean onClickListenerJavaLangObjectNull = false;

        // With no listener set, clicks on either button are ignored.
        onClickListenerJavaLangObjectNull = (onClickListener) != (null);
        // source 1 is the cancel button, source 2 the save button
        if (onClickListenerJavaLangObjectNull && (sourceId == 1 || sourceId == 2)) {
            onClickListener.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
