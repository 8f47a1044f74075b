/*
 * Concrete binding for a profile list row that checks the radio button from item.isActive() and
 * forwards two click sources to one listener. Construction maps seven view slots, creates two
 * click callbacks with ids 1 and 2, and invalidates everything. The item setter registers the item
 * as observed slot 0, so a change notification from the item comes back through onFieldChange and
 * sets the same dirty bit as the setter. executeBindings attaches the click listeners only on a
 * full refresh and updates the checked state only when the item changed or on a full refresh. At
 * click time, _internalCallbackOnClick reads the current item, position and listener.
 */
package com.peltedex.scorpius.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peltedex.scorpius.R;

public class HomeProfileListItemBindingImpl extends HomeProfileListItemBinding implements com.peltedex.scorpius.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views without binding expressions are listed here; slots 0 to 3 are found by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleTextView, 4);
        sViewsWithIds.put(R.id.statusTextView, 5);
        sViewsWithIds.put(R.id.btMicroPhoneVolt, 6);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    /**
     * Each callback carries a source id (1 or 2) that _internalCallbackOnClick uses to tell the
     * click sources apart.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback22;

    public HomeProfileListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HomeProfileListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, which updateRegistration(0, Item) uses for the
        // profile.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags that mapBindings used to find these four views.
        this.normalProfileActionButton.setTag(null);
        this.profileDragLayout.setTag(null);
        this.profileItem.setTag(null);
        this.profilesRadioButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new com.peltedex.scorpius.generated.callback.OnClickListener(this, 1);
        // The callbacks are created before invalidateAll, so the first bind pass has non-null
        // listeners to attach.
        mCallback22 = new com.peltedex.scorpius.generated.callback.OnClickListener(this, 2);
        // Sets bit 3 so the first pass attaches the listeners and sets the radio button's checked
        // state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit; it is tested on its own to attach the listeners and
                // within 0x9 to set the radio button.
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
        // 20, 37 and 31 are the ids these setters pass to notifyPropertyChanged; an unknown id
        // returns false.
        if (20 == variableId) {
            setItem((com.peltedex.scorpius.data.database.entity.HeadsetProfile) variable);
        }
        else if (37 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (31 == variableId) {
            setOnItemClick((com.peltedex.scorpius.headset.common.home.adapter.HeadsetHomeProfileAdapter.OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.peltedex.scorpius.data.database.entity.HeadsetProfile Item) {
        // Moves the observation of slot 0 from the old item to the new one, so a later change
        // notification from the previous profile no longer marks this row dirty.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    public void setOnItemClick(@Nullable com.peltedex.scorpius.headset.common.home.adapter.HeadsetHomeProfileAdapter.OnItemClickListener OnItemClick) {
        this.mOnItemClick = OnItemClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered slot, so any other localFieldId falls through and
                // returns false.
                return onChangeItem((com.peltedex.scorpius.data.database.entity.HeadsetProfile) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.peltedex.scorpius.data.database.entity.HeadsetProfile Item, int fieldId) {
        // Only fieldId 0 marks the item dirty; a notification for any other field id returns false
        // and changes no view.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
            return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.peltedex.scorpius.data.database.entity.HeadsetProfile item = mItem;
        java.lang.Integer position = mPosition;
        com.peltedex.scorpius.headset.common.home.adapter.HeadsetHomeProfileAdapter.OnItemClickListener onItemClick = mOnItemClick;

        boolean itemIsActive = false;
        // 0x9 is item (0x1) or full refresh (0x8). For example, setPosition alone leaves the flags
        // at 0x2, and 0x2 & 0x9 is 0, so isActive() is not read.
        if ((dirtyFlags & 0x9L) != 0) {



                // A null item leaves itemIsActive false, so the radio button is unchecked.
                if (item != null) {
                    // read item.isActive()
                    itemIsActive = item.isActive();
                }
        }
        // The callback objects never change, so they need attaching only once per full refresh; a
        // new listener set later is still picked up because the callbacks read mOnItemClick when
        // clicked.
        if ((dirtyFlags & 0x8L) != 0) {

            this.normalProfileActionButton.setOnClickListener(mCallback22);
            this.profileItem.setOnClickListener(mCallback21);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Applied under the same 0x9 mask as the read above, so the checked state always comes
            // from the item value read in this pass.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.profilesRadioButton, itemIsActive);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source 1 is the profileItem callback and source 2 is the normalProfileActionButton
        // callback; both forward the same arguments, so the listener can tell them apart only by
        // the View passed in.
        switch(sourceId) {
            case 1: {
                com.peltedex.scorpius.data.database.entity.HeadsetProfile item = mItem;
                java.lang.Integer position = mPosition;
                com.peltedex.scorpius.headset.common.home.adapter.HeadsetHomeProfileAdapter.OnItemClickListener onItemClick = mOnItemClick;
                // A null listener turns the click into a no-op instead of throwing.
                if (onItemClick != null) {
                    onItemClick.onItemClick(callbackArg_0, item, position);
                }
                break;
            }
            case 2: {
                com.peltedex.scorpius.data.database.entity.HeadsetProfile item = mItem;
                java.lang.Integer position = mPosition;
                com.peltedex.scorpius.headset.common.home.adapter.HeadsetHomeProfileAdapter.OnItemClickListener onItemClick = mOnItemClick;
                if (onItemClick != null) {
                    onItemClick.onItemClick(callbackArg_0, item, position);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): position
        flag 2 (0x4L): onItemClick
        flag 3 (0x8L): null
    flag mapping end*/
}
