/*
 * Implements the binding for fragment_headset_rogueone_tour_details. The constructor maps the
 * inflated tree into a slot array, fills the base fields from it and starts with a full
 * invalidation. setTitle, or a change reported by the nested test sound binding, raises bits in
 * mDirtyFlags and requests a rebind. executeBindings then takes those bits, writes the title into
 * titleTextView1 when the title or invalidate-all bit is set, and always runs the nested binding.
 * invalidateAll, hasPendingBindings and setLifecycleOwner also forward to the nested binding.
 */
package com.peltedex.scorpius.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peltedex.scorpius.R;

public class FragmentHeadsetRogueoneTourDetailsBindingImpl extends FragmentHeadsetRogueoneTourDetailsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root, 1 the title view, 2 the included test sound binding, and 3 to
        // 5 the views listed by id below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // The include sits inside slot 0, the root, and its binding is stored in slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"layout_test_sound"},
            new int[] {2},
            new int[] {R.layout.layout_test_sound});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rvTourDescription, 3);
        sViewsWithIds.put(R.id.blankSpace1, 4);
        sViewsWithIds.put(R.id.tourRogueOneImageView, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentHeadsetRogueoneTourDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree and returns the slot array that the private constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentHeadsetRogueoneTourDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the nested testSoundLayout, observed as local field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.Space) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.peltedex.scorpius.databinding.LayoutTestSoundBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the nested binding to this one as its container.
        setContainedBinding(this.testSoundLayout);
        this.titleTextView1.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flags with the single invalidate-all bit and schedules the
        // first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone satisfies the 0x6 mask in executeBindings, so the title is rewritten
                // even if setTitle was never called, in which case it is set to null.
                mDirtyFlags = 0x4L;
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
        // Only id 41, the same id setTitle notifies, is accepted; any other id returns false and
        // changes nothing.
        if (41 == variableId) {
            setTitle((String) variable);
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
            // OR keeps bits already set by other changes until the next pass clears them.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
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
                    // Sets only bit 0x1, which is outside the title mask, so the title text is not
                    // rewritten; the nested binding still runs.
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
        // Example: after setTitle alone the flags are 0x2, and 0x2 & 0x6 is nonzero, so the text
        // is set; after only a nested change, 0x1 & 0x6 is 0 and the text is left as it is.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView1, mTitle);
        }
        // Runs whether or not any flag was set, so the nested layout's own pending changes are
        // applied on every pass.
        executeBindingsOn(testSoundLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): testSoundLayout
        flag 1 (0x2L): Title
        flag 2 (0x4L): null
    flag mapping end*/
}
