/*
 * Implements the profile-row binding. The constructor maps the inflated tree into a five-slot
 * array, hands four of the views to the parent class, and requests a first binding pass. setItem
 * stores the model, marks it dirty and asks for a rebind. executeBindings later reads the dirty
 * bits, copies the model's title into titleTextView, and uses its expanded flag to show or hide
 * childItemLyt and to rotate profileCollapseArrow. mDirtyFlags is the state these methods share,
 * and it is read and cleared under the instance lock.
 */
package com.peltedex.scorpius.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peltedex.scorpius.R;

public class LayoutNewHeadsetProfileItemBindingImpl extends LayoutNewHeadsetProfileItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // statusTextView gets no value in executeBindings, so it is located by id into slot 4
        // instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.statusTextView, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutNewHeadsetProfileItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the slot count: 0 for the root, then 1 to 4 for the title, arrow, child layout and
        // status views, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutNewHeadsetProfileItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing the tags after mapping removes the markers used to locate the bound views.
        this.childItemLyt.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.profileCollapseArrow.setTag(null);
        this.titleTextView.setTag(null);
        // Records this binding on the root, so a later bind on the same view can find it.
        setRootTag(root);
        // Sets the invalidate-all bit, so the first pass applies every expression even before an
        // item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything, and bit 0x1 is set by setItem; executeBindings
                // acts when either bit is present.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 20 is the generated variable id of "item"
        if (20 == variableId) {
            // An argument of any other type fails this cast with ClassCastException.
            setItem((com.peltedex.scorpius.model.ProfileExpandableParentModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.peltedex.scorpius.model.ProfileExpandableParentModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // The bit is set under the lock, so executeBindings, which swaps the flags out under
            // the same lock, cannot lose it.
            mDirtyFlags |= 0x1L;
        }
        // Listeners of the bindable item property are notified before the rebind runs.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding was constructed with zero local fields, so no observable is registered and
        // there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then clearing the flags means a setItem that arrives during this pass
            // raises a fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.peltedex.scorpius.model.ProfileExpandableParentModel item = mItem;
        java.lang.String titleTextViewAndroidTextItemTitle = null;
        int itemIsExpandedViewVISIBLEViewGONE = 0;
        java.lang.String itemTitle = null;
        boolean itemIsExpanded = false;
        float profileCollapseArrowAndroidRotationItemIsExpandedFloat180Float0 = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the title null and expanded false, so the row shows no title,
                // a hidden child layout and an unrotated arrow.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.isExpanded
                    itemIsExpanded = item.isExpanded();
                }


                titleTextViewAndroidTextItemTitle = itemTitle;
            if((dirtyFlags & 0x3L) != 0) {
                if(itemIsExpanded) {
                        dirtyFlags |= 0x28L;
                }
                else {
                        dirtyFlags |= 0x14L;
                }
            }


                // read item.isExpanded ? View.VISIBLE : View.GONE
                itemIsExpandedViewVISIBLEViewGONE = ((itemIsExpanded) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read item.isExpanded ? 180f : 0f
                profileCollapseArrowAndroidRotationItemIsExpandedFloat180Float0 = ((itemIsExpanded) ? (180f) : (0f));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.childItemLyt.setVisibility(itemIsExpandedViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, titleTextViewAndroidTextItemTitle);
            // setRotation exists from API 11, so older builds skip only the arrow rotation and
            // still apply the visibility and the title.
            if (getBuildSdkInt() >= 11) {

                this.profileCollapseArrow.setRotation(profileCollapseArrowAndroidRotationItemIsExpandedFloat180Float0);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
