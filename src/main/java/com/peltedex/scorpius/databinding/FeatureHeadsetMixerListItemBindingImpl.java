/*
 * Binds one headset-mixer list row. It looks up the row's views, keeps an item, a position and a
 * click listener, and forwards clicks on two areas of the row to that listener. Each setter stores
 * its value and raises a dirty bit: 0x1 for the item, 0x2 for the position and 0x4 for the
 * listener, while invalidateAll raises 0x8. executeBindings takes and clears these bits under the
 * object lock, and only 0x8 leads to work: attaching the two click callbacks.
 * _internalCallbackOnClick reads the current fields at click time, so a new item or position needs
 * no view update to reach the listener.
 */
package com.peltedex.scorpius.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peltedex.scorpius.R;

/**
 * Implementing the callback Listener interface lets both click wrappers built in the constructor
 * route back into _internalCallbackOnClick, each with its own source id.
 */
public class FeatureHeadsetMixerListItemBindingImpl extends FeatureHeadsetMixerListItemBinding implements com.peltedex.scorpius.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slots 0, 1 and 2 are
        // not listed here; the constructor reads them as the root, listItem and radioLyt.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.indicatorView, 3);
        sViewsWithIds.put(R.id.profilesRadioButton, 4);
        sViewsWithIds.put(R.id.mixampIconImageView, 5);
        sViewsWithIds.put(R.id.titleTextView, 6);
        sViewsWithIds.put(R.id.plusTextView, 7);
        sViewsWithIds.put(R.id.mixampIconImageView2, 8);
        sViewsWithIds.put(R.id.titleTextView2, 9);
        sViewsWithIds.put(R.id.statusTextView, 10);
        sViewsWithIds.put(R.id.leftArrowImageview, 11);
        sViewsWithIds.put(R.id.grayDivider, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Carries source id 2 and is set on radioLyt, while mCallback35 carries source id 1 and is set
     * on listItem.
     */
    private final android.view.View.OnClickListener mCallback36;
    private final android.view.View.OnClickListener mCallback35;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public FeatureHeadsetMixerListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots cover indices 0 to 12, the highest index used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FeatureHeadsetMixerListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields; nothing here is watched for changes, which
        // is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            );
        // Tags are cleared on the views taken from the bindings array, and setRootTag then marks
        // root as belonging to this binding.
        this.listItem.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.radioLyt.setTag(null);
        setRootTag(root);
        // listeners
        mCallback36 = new com.peltedex.scorpius.generated.callback.OnClickListener(this, 2);
        mCallback35 = new com.peltedex.scorpius.generated.callback.OnClickListener(this, 1);
        // Schedules the first executeBindings pass, which is the one that attaches the click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so pending 0x1 to 0x4 bits are dropped;
                // executeBindings reacts only to 0x8.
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
        // Example: setVariable(37, 5) calls setPosition(5) and returns true, while an id matched
        // by no branch, such as 99, changes nothing and returns false. A value of the wrong type
        // for its id throws ClassCastException at the cast.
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

    @Override
    public void setItem(@Nullable com.peltedex.scorpius.data.database.entity.HeadsetMixer Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps bits raised by the other setters until executeBindings consumes them.
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified under the same id that setVariable uses for the item.
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setOnItemClick(@Nullable com.peltedex.scorpius.headset.carbonite.old.views.adapters.HeadsetMixerAdapter.OnItemClickListener OnItemClick) {
        this.mOnItemClick = OnItemClick;
        synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            // Flags are read and cleared in one locked step, so a setter running during the pass
            // raises a fresh bit and requests its own rebind instead of being lost.
            mDirtyFlags = 0;
        }
        com.peltedex.scorpius.data.database.entity.HeadsetMixer item = mItem;
        java.lang.Integer position = mPosition;
        com.peltedex.scorpius.headset.carbonite.old.views.adapters.HeadsetMixerAdapter.OnItemClickListener onItemClick = mOnItemClick;
        // Example: after setItem alone, dirtyFlags is 0x1, and 0x1 & 0x8 is 0, so nothing is
        // reassigned and the listeners from the first pass stay in place.
        if ((dirtyFlags & 0x8L) != 0) {
            this.listItem.setOnClickListener(mCallback35);
            this.radioLyt.setOnClickListener(mCallback36);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 is the whole row (listItem) and 2 is the radio area (radioLyt). Both call
        // the same listener with the clicked view, item and position, so the listener tells them
        // apart by the view argument.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // item
                com.peltedex.scorpius.data.database.entity.HeadsetMixer item = mItem;
                // position
                java.lang.Integer position = mPosition;
                // onItemClick
                com.peltedex.scorpius.headset.carbonite.old.views.adapters.HeadsetMixerAdapter.OnItemClickListener onItemClick = mOnItemClick;
                // onItemClick != null
                boolean onItemClickJavaLangObjectNull = false;

                onItemClickJavaLangObjectNull = (onItemClick) != (null);
                // A click that arrives before any listener is set is ignored; item and position
                // are passed as they are, possibly null.
                if (onItemClickJavaLangObjectNull) {
                    onItemClick.onItemClick(callbackArg_0, item, position);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // item
                com.peltedex.scorpius.data.database.entity.HeadsetMixer item = mItem;
                // position
                java.lang.Integer position = mPosition;
                // onItemClick
                com.peltedex.scorpius.headset.carbonite.old.views.adapters.HeadsetMixerAdapter.OnItemClickListener onItemClick = mOnItemClick;
                // onItemClick != null
                boolean onItemClickJavaLangObjectNull = false;

                onItemClickJavaLangObjectNull = (onItemClick) != (null);
                if (onItemClickJavaLangObjectNull) {
                    onItemClick.onItemClick(callbackArg_0, item, position);
                }
                break;
            }
        }
    }
}
