/*
 * Binds the headset profile detail layout. The constructor resolves its views once. Each setter
 * stores a variable, ORs its dirty bit into mDirtyFlags under the object lock and asks for a
 * rebind. executeBindings then takes and clears the flags and pushes the single click listener
 * onto the cancel button and the delete and rename rows. The constructor ends with invalidateAll,
 * so a first pass runs even if no setter is ever called.
 */
package com.peltedex.scorpius.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peltedex.scorpius.BR;
import com.peltedex.scorpius.R;

public class ActivityHeadsetProfileDetailBindingImpl extends ActivityHeadsetProfileDetailBinding  {

    /**
     * No included layouts, so mapBindings resolves every view from this layout alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id that carries no expression to its slot in the bindings array. Slots 1
        // to 3 and the root's slot 0 are found through their binding tags instead, and the highest
        // slot, 16, sets the array size of 17 passed below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.activeEQProfileTextView, 4);
        sViewsWithIds.put(R.id.deleteProfile, 5);
        sViewsWithIds.put(R.id.gamingIcon, 6);
        sViewsWithIds.put(R.id.loadGifview, 7);
        sViewsWithIds.put(R.id.micicon, 8);
        sViewsWithIds.put(R.id.microphoneTxt, 9);
        sViewsWithIds.put(R.id.mixerIcon, 10);
        sViewsWithIds.put(R.id.mixerTxt, 11);
        sViewsWithIds.put(R.id.profileIconImageView, 12);
        sViewsWithIds.put(R.id.profileName, 13);
        sViewsWithIds.put(R.id.profileStatus, 14);
        sViewsWithIds.put(R.id.renameProfile, 15);
        sViewsWithIds.put(R.id.titleTextView, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityHeadsetProfileDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 17-slot array, which the private
        // constructor casts slot by slot to each view's type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityHeadsetProfileDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are registered because nothing observable is watched, which is why
        // onFieldChange returns false. The casts must follow the base constructor's parameter
        // order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (com.peltedex.scorpius.common.ui.customviews.GifImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[16]
            );
        // Clears the binding tags of the three clickable views now that mapBindings has resolved
        // them.
        this.cancelButton.setTag(null);
        this.deleteProfileLyt.setTag(null);
        this.renameProfileLyt.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so a later lookup on the same view returns this
        // object instead of a new one.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the initial all-ones value with just bit 0x8,
                // which the 0xc mask in executeBindings honours.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A set bit means a rebind is queued that executeBindings has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the BR id. An id this layout does not declare returns false, and a value
        // of the wrong type throws ClassCastException at the cast.
        if (BR.profile == variableId) {
            setProfile((com.peltedex.scorpius.data.database.entity.HeadsetProfile) variable);
        }
        else if (BR.accessibility == variableId) {
            setAccessibility((java.lang.Boolean) variable);
        }
        else if (BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProfile(@Nullable com.peltedex.scorpius.data.database.entity.HeadsetProfile Profile) {
        this.mProfile = Profile;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // flags, so a change made during a pass is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.profile);
        super.requestRebind();
    }

    public void setAccessibility(@Nullable java.lang.Boolean Accessibility) {
        this.mAccessibility = Accessibility;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.accessibility);
        super.requestRebind();
    }

    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
            // Taking and clearing the flags in one locked step means any setter called after this
            // point queues its own rebind with a fresh bit.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.peltedex.scorpius.data.database.entity.HeadsetProfile profile = mProfile;
        java.lang.Boolean accessibility = mAccessibility;
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // 0xc is 0x4 (onClickListener) plus 0x8 (invalidateAll). After setProfile alone the flags
        // are 0x1, and 0x1 & 0xc is 0, so the listeners stay as they were. After
        // setOnClickListener the flags are 0x4, so all three views get the listener, null
        // included.
        if ((dirtyFlags & 0xcL) != 0) {
            // onClickListener
            this.cancelButton.setOnClickListener(onClickListener);
            this.deleteProfileLyt.setOnClickListener(onClickListener);
            this.renameProfileLyt.setOnClickListener(onClickListener);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): profile
        flag 1 (0x2L): accessibility
        flag 2 (0x4L): onClickListener
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
