/*
 * Implements the binding for fragment_headset_tour_details, with two string variables mapped to
 * two text views. The constructor maps the inflated tree into a slot array, passes the resolved
 * views to the base class and starts with a full invalidation. setTitle and setDescription each
 * raise their own bit in mDirtyFlags, and a change reported by the nested test sound binding
 * raises another; each then requests a rebind. executeBindings takes the bits and, using one mask
 * per text view, writes only the views whose variable or the invalidate-all bit changed. It then
 * always runs the nested binding. invalidateAll, hasPendingBindings and setLifecycleOwner also
 * forward to the nested binding.
 */
package com.peltedex.scorpius.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peltedex.scorpius.R;

public class FragmentHeadsetTourDetailsBindingImpl extends FragmentHeadsetTourDetailsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 the root, 1 the title view, 2 the description view, 3 the included test
        // sound binding, and 4 to 6 the views listed by id below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_test_sound"},
            new int[] {3},
            new int[] {R.layout.layout_test_sound});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.blankSpace1, 4);
        sViewsWithIds.put(R.id.tourImageView, 5);
        sViewsWithIds.put(R.id.blankSpace, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentHeadsetTourDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentHeadsetTourDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not the slot order: blankSpace is slot 6
        // and blankSpace1 is slot 4.
        super(bindingComponent, root, 1
            , (android.widget.Space) bindings[6]
            , (android.widget.Space) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.peltedex.scorpius.databinding.LayoutTestSoundBinding) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            );
        this.descriptionTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the nested binding to this one as its container.
        setContainedBinding(this.testSoundLayout);
        this.titleTextView.setTag(null);
        setRootTag(root);
        // A full invalidation here means both texts are written on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in both text masks, so both views are written, with null if their
                // setters were never called.
                mDirtyFlags = 0x8L;
        }
        testSoundLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as well, because executeBindings runs it.
        if (testSoundLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 41 goes to setTitle and id 9 to setDescription, matching the ids each setter
        // notifies; any other id returns false.
        if (41 == variableId) {
            setTitle((String) variable);
        }
        else if (9 == variableId) {
            setDescription((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public void setDescription(@Nullable String Description) {
        this.mDescription = Description;
        synchronized(this) {
            // Bit 0x4 lies only in the description mask, so a description change leaves the title
            // view alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        testSoundLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTestSoundLayout((com.peltedex.scorpius.databinding.LayoutTestSoundBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTestSoundLayout(com.peltedex.scorpius.databinding.LayoutTestSoundBinding TestSoundLayout, int fieldId) {
        // field id 0 marks a change of the whole included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets only bit 0x1, outside both text masks, so neither text is rewritten;
                    // the nested binding still runs.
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
            // Reading and clearing under the lock means a setter called during the bind sets fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mTitle = this.mTitle;
        java.lang.String mDescription = this.mDescription;
        // 0xc is Description (0x4) plus invalidate-all (0x8). Example: after setDescription alone
        // the flags are 0x4; 0x4 & 0xc is nonzero and 0x4 & 0xa is 0, so only descriptionTextView
        // is written.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionTextView, mDescription);
        }
        // 0xa is Title (0x2) plus invalidate-all (0x8); calling both setters before one pass gives
        // 0x6, which writes both views in that single pass.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, mTitle);
        }
        // Runs on every pass, whatever the flags, so the nested layout's own pending changes are
        // applied here.
        executeBindingsOn(testSoundLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): testSoundLayout
        flag 1 (0x2L): Title
        flag 2 (0x4L): Description
        flag 3 (0x8L): null
    flag mapping end*/
}
