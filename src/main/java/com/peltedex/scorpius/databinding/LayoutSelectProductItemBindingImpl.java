/*
 * Generated implementation of the product row. It maps six view slots and keeps a three-bit dirty
 * mask; on each rebind it copies the product's name and icon into the row and wires the click
 * handler. Setting the item or the listener marks its bit, notifies observers of that property and
 * requests a rebind. executeBindings then takes and clears the mask under the lock. Clicks read
 * the current listener and item when they happen.
 */
package com.peltedex.scorpius.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peltedex.scorpius.R;

public class LayoutSelectProductItemBindingImpl extends LayoutSelectProductItemBinding implements com.peltedex.scorpius.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only three children get table entries. Slots 0 to 2 hold the root, deviceTypeImageView
        // and deviceNameTextView, which are the views the constructor clears tags on.
        sViewsWithIds.put(R.id.statusTextView, 3);
        sViewsWithIds.put(R.id.connectImageView, 4);
        sViewsWithIds.put(R.id.line, 5);
    }
    // click listener for the list item
    @NonNull
    private final View.OnClickListener mCallback4;

    public LayoutSelectProductItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutSelectProductItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            );
        this.deviceNameTextView.setTag(null);
        this.deviceTypeImageView.setTag(null);
        this.listItem.setTag(null);
        setRootTag(root);
        // Built before invalidateAll so the callback exists when the first rebind attaches it. The
        // 1 is the source id passed back on click.
        mCallback4 = new com.peltedex.scorpius.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh flag. executeBindings tests it both within 0x5 and on
                // its own, so the first rebind sets text, icon and click listener together.
                mDirtyFlags = 0x4L;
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
        if (19 == variableId) {
            setItem((com.peltedex.scorpius.model.ProductModel) variable);
        }
        else if (31 == variableId) {
            setOnItemClickListener((com.peltedex.scorpius.views.adapters.SelectProductAdaptor.OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.peltedex.scorpius.model.ProductModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public void setOnItemClickListener(@Nullable com.peltedex.scorpius.views.adapters.SelectProductAdaptor.OnItemClickListener OnItemClickListener) {
        this.mOnItemClickListener = OnItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
            // Copying and then zeroing under the lock means a setter running during binding sets a
            // fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.peltedex.scorpius.model.ProductModel item = mItem;
        int javaLangStringItemProductIcon = 0;
        com.peltedex.scorpius.views.adapters.SelectProductAdaptor.OnItemClickListener onItemClickListener = mOnItemClickListener;
        java.lang.String javaLangStringItemName = null;

        // 0x5 is item (0x1) plus full refresh (0x4). After setItem alone the mask is 0x1, so name
        // and icon update but the listener is not reattached.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item, the name stays null and the icon value stays 0, and both are
                // still written to the views.
                if (item != null) {
                    // read item.productIcon
                    javaLangStringItemProductIcon = item.getProductIcon();
                    // read item.name
                    javaLangStringItemName = item.getName();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceNameTextView, javaLangStringItemName);
            com.peltedex.scorpius.views.adapters.HeadsetMixerAdapter.loadSrc(this.deviceTypeImageView, javaLangStringItemProductIcon);
        }
        // Only a full refresh attaches the listener. The 0x2 set by setOnItemClickListener is
        // tested nowhere here.
        if ((dirtyFlags & 0x4L) != 0) {

            this.listItem.setOnClickListener(mCallback4);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads both fields at click time, so the listener receives the item currently stored.
        com.peltedex.scorpius.views.adapters.SelectProductAdaptor.OnItemClickListener onItemClickListener = mOnItemClickListener;
        com.peltedex.scorpius.model.ProductModel item = mItem;
        boolean onItemClickListenerJavaLangObjectNull = false;



        onItemClickListenerJavaLangObjectNull = (onItemClickListener) != (null);
        // With no listener set, the click is dropped; sourceId is not checked.
        if (onItemClickListenerJavaLangObjectNull) {


            onItemClickListener.onItemClick(callbackArg_0, item);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): onItemClickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
