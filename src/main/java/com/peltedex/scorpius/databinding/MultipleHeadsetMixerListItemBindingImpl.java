/*
 * Concrete binding for one mixer list row: it maps eleven views into slots, records in a bit mask
 * which of its three inputs changed, and on rebind shows or hides the second-source views and
 * attaches two click listeners. Setters store a value, set their bit and request a rebind;
 * executeBindings copies and clears the mask under the lock, then touches only views whose inputs
 * changed. Clicks on the row or on the radio button both end in _internalCallbackOnClick, which
 * reads the current item, position and listener at click time, so setting the position or listener
 * needs no view update.
 */
package com.peltedex.scorpius.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peltedex.scorpius.R;

public class MultipleHeadsetMixerListItemBindingImpl extends MultipleHeadsetMixerListItemBinding implements com.peltedex.scorpius.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 6 to 10 are views found by id; slots 0 to 5 are found by their layout tags, which is
     * why the constructor clears tags on those six views only.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Root of the row in slot 0, kept so that its tag can be cleared.
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Attached to listItem by a full rebind and built with source id 1, which
     * _internalCallbackOnClick accepts.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    /**
     * Attached to radioLyt by a full rebind and built with source id 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback34;

    public MultipleHeadsetMixerListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots, indexes 0 to 10, so the array covers the largest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private MultipleHeadsetMixerListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags that mapBindings used to find slots 0 to 5.
        this.listItem.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mixampIconImageView2.setTag(null);
        this.plusTextView.setTag(null);
        this.radioLyt.setTag(null);
        this.titleTextView2.setTag(null);
        // Stores this binding on the root so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback33 = new com.peltedex.scorpius.generated.callback.OnClickListener(this, 1);
        mCallback34 = new com.peltedex.scorpius.generated.callback.OnClickListener(this, 2);
        // Runs last, after both callbacks exist, so the first executeBindings attaches non-null
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit; item, position and listener use 0x1, 0x2 and 0x4,
                // and executeBindings tests the mask against 0x9 and 0x8.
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
        // Ids 20, 37 and 31 select item, position and listener; any other id returns false to
        // signal the variable is not one of this binding's.
        if (20 == variableId) {
            setItem((com.peltedex.scorpius.data.database.entity.HeadsetMixer) variable);
        }
        else if (37 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (31 == variableId) {
            setOnItemClick((com.peltedex.scorpius.headset.carbonite.old.views.adapters.HeadsetMixerAdapter.OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.peltedex.scorpius.data.database.entity.HeadsetMixer Item) {
        this.mItem = Item;
        synchronized(this) {
            // Sets the item bit, which executeBindings picks up through its 0x9 test.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id as setVariable, so observers of property 20 hear of the change.
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // The position bit matches neither test in executeBindings, so setting only the
            // position changes no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    public void setOnItemClick(@Nullable com.peltedex.scorpius.headset.carbonite.old.views.adapters.HeadsetMixerAdapter.OnItemClickListener OnItemClick) {
        this.mOnItemClick = OnItemClick;
        synchronized(this) {
            // Like the position bit, this matches no test in executeBindings; the listener is read
            // when a click arrives.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(31);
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
            // Copying and clearing in one locked step means a setter that runs during this rebind
            // sets a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.peltedex.scorpius.data.database.entity.HeadsetMixer item = mItem;
        int mixerVisibility = 0;
        com.peltedex.scorpius.data.database.entity.HeadsetMixerSourceType sourceB = null;
        int sourceTypeId = 0;

        // True after setItem (0x1) or invalidateAll (0x8); a mask of 0x2 from setPosition alone
        // gives 0x2 & 0x9 = 0 and skips this block.
        if ((dirtyFlags & 0x9L) != 0) {
                if (item != null) {
                    // read item.sourceB
                    sourceB = item.getSourceB();
                }
            // A null item leaves sourceB null, which also leads to GONE.
            if (sourceB != null) {
                // read sourceB.sourceTypeId
                sourceTypeId = sourceB.getSourceTypeId();
            }
            // the second mixer source is only shown when it is set and has a non-zero source type
            mixerVisibility = ((sourceB != null && sourceTypeId != 0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Only invalidateAll sets 0x8, so the listeners are attached on a full rebind and not on
        // each item change.
        if ((dirtyFlags & 0x8L) != 0) {
            this.listItem.setOnClickListener(mCallback33);
            this.radioLyt.setOnClickListener(mCallback34);
        }
            // Uses the same test as the read above, so the three views always receive the
            // visibility just computed, never the initial 0.
            if ((dirtyFlags & 0x9L) != 0) {
                this.mixampIconImageView2.setVisibility(mixerVisibility);
                this.plusTextView.setVisibility(mixerVisibility);
                this.titleTextView2.setVisibility(mixerVisibility);
            }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // 1: list item, 2: radio button
        if (sourceId != 1 && sourceId != 2) {
            // Any other source id leaves the click unhandled.
            return;
        }
        // localize variables for thread safety
        com.peltedex.scorpius.data.database.entity.HeadsetMixer item = mItem;
        java.lang.Integer position = mPosition;
        com.peltedex.scorpius.headset.carbonite.old.views.adapters.HeadsetMixerAdapter.OnItemClickListener onItemClick = mOnItemClick;
        boolean onItemClickJavaLangObjectNull = false;

        // Without a listener the click does nothing; item and position are passed even when null.
        onItemClickJavaLangObjectNull = (onItemClick) != (null);
        if (onItemClickJavaLangObjectNull) {
            onItemClick.onItemClick(callbackArg_0, item, position);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    static {
        // Runs at class load, before any constructor, so mapBindings always receives the filled
        // map.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.indicatorView, 6);
        sViewsWithIds.put(R.id.mixampIconImageView, 7);
        sViewsWithIds.put(R.id.titleTextView, 8);
        sViewsWithIds.put(R.id.leftArrowImageview, 9);
        sViewsWithIds.put(R.id.grayDivider, 10);
    }

}
