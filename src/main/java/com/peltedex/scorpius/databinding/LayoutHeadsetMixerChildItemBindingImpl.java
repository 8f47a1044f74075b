/*
 * Concrete binding for layout_headset_mixer_child_item. It maps three child ids plus the root into
 * a four-slot array, holds four variables set through setVariable or the typed setters, and sends
 * clicks on the root LinearLayout to the item click listener. Each setter stores its value, sets
 * its own bit in mDirtyFlags, notifies property observers and requests a rebind. executeBindings
 * takes and clears the dirty bits, and attaches the click callback to the root only when bit 0x10
 * is set, which only invalidateAll sets. On a click, the callback reads the current variables and
 * calls the listener if one is set.
 */
package com.peltedex.scorpius.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peltedex.scorpius.R;

/**
 * Implementing Listener lets the OnClickListener wrapper created with id 1 call back into
 * _internalCallbackOnClick.
 */
public class LayoutHeadsetMixerChildItemBindingImpl extends LayoutHeadsetMixerChildItemBinding implements com.peltedex.scorpius.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iconImageView, 1);
        sViewsWithIds.put(R.id.titleTextView, 2);
        sViewsWithIds.put(R.id.view, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback28;

    public LayoutHeadsetMixerChildItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at index 0 plus the three ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutHeadsetMixerChildItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            );
        // The root LinearLayout has no public field in the parent class, so it is kept here to
        // receive the click listener.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback28 = new com.peltedex.scorpius.generated.callback.OnClickListener(this, 1);
        // Must come after the callback is created. invalidateAll sets 0x10, and the first
        // executeBindings attaches mCallback28, which must already exist.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops any variable bits. executeBindings reads
                // only 0x10, so what it does is unchanged.
                mDirtyFlags = 0x10L;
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

    // variable ids: 32 parentChildLyt, 20 item, 37 position, 21 itemClickListener
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids are compared as plain ints. For example, setVariable(20, source) calls setItem,
        // while an unknown id returns false and stores nothing. A value of the wrong type throws
        // ClassCastException at the cast.
        if (32 == variableId) {
            setParentChildLyt((android.widget.LinearLayout) variable);
        }
        else if (20 == variableId) {
            setItem((com.peltedex.scorpius.data.database.entity.HeadsetMixerSource) variable);
        }
        else if (37 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (21 == variableId) {
            setItemClickListener((com.peltedex.scorpius.headset.carbonite.old.views.adapters.ExpandableHeadsetMixerAdapter.OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setParentChildLyt(@Nullable android.widget.LinearLayout ParentChildLyt) {
        this.mParentChildLyt = ParentChildLyt;
        synchronized(this) {
            // Bits 0x1 to 0x8 record which variable changed and keep hasPendingBindings true.
            // executeBindings does not act on them, because no view shows these values.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id as setVariable, so observers of this property are told.
        notifyPropertyChanged(32);
        // Schedules executeBindings instead of running it now; the click handler reads the
        // variable when a click happens in any case.
        super.requestRebind();
    }
    public void setItem(@Nullable com.peltedex.scorpius.data.database.entity.HeadsetMixerSource Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    public void setItemClickListener(@Nullable com.peltedex.scorpius.headset.carbonite.old.views.adapters.ExpandableHeadsetMixerAdapter.OnItemClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change is handled here.
        return false;
    }

    /**
     * Views are only touched here, during a rebind pass, after a setter or invalidateAll has asked
     * for one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a setter running at the same time marks
            // its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.widget.LinearLayout parentChildLyt = mParentChildLyt;
        com.peltedex.scorpius.data.database.entity.HeadsetMixerSource item = mItem;
        java.lang.Integer position = mPosition;
        com.peltedex.scorpius.headset.carbonite.old.views.adapters.ExpandableHeadsetMixerAdapter.OnItemClickListener itemClickListener = mItemClickListener;
        // For example, after the constructor the flags are 0x10 and the listener is attached.
        // After setItem alone they are 0x2, so nothing is reattached and the existing listener
        // stays.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView0.setOnClickListener(mCallback28);
        }
    }

    /**
     * sourceId is not checked, because this binding creates only one callback, with id 1.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        android.widget.LinearLayout parentChildLyt = mParentChildLyt;
        // Fields are read at click time, so the listener gets whatever was set most recently, not
        // what was set at bind time.
        com.peltedex.scorpius.data.database.entity.HeadsetMixerSource item = mItem;
        java.lang.Integer position = mPosition;
        com.peltedex.scorpius.headset.carbonite.old.views.adapters.ExpandableHeadsetMixerAdapter.OnItemClickListener itemClickListener = mItemClickListener;
        boolean itemClickListenerJavaLangObjectNull = false;

        // With no listener the click is dropped. Item, position and parentChildLyt may still be
        // null and are passed on as they are.
        itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
        if (itemClickListenerJavaLangObjectNull) {
            // The clicked view, which is the root LinearLayout, is passed first, followed by the
            // current variables.
            itemClickListener.onItemItemClick(callbackArg_0, item, position, parentChildLyt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): parentChildLyt
        flag 1 (0x2L): item
        flag 2 (0x4L): position
        flag 3 (0x8L): itemClickListener
        flag 4 (0x10L): null
    flag mapping end*/
}
