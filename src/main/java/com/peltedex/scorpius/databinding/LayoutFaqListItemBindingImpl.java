/*
 * Generated implementation of the FAQ row binding. It maps the row's views into a five-slot array,
 * keeps a bit set of pending changes, and lets the data-binding runtime rebind while that set is
 * non-empty. Only the root layout has its tag cleared; the other four views come through the id
 * table. The model setter only stores the reference, and executeBindings only clears the flags, so
 * no view content here is driven by the model.
 */
package com.peltedex.scorpius.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peltedex.scorpius.R;

public class LayoutFaqListItemBindingImpl extends LayoutFaqListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each child id to its slot in the array built by mapBindings. Slot 0 is left for the
        // root layout, which is why the array has five slots for four ids.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.caratIconImageView, 1);
        sViewsWithIds.put(R.id.textViewLayout, 2);
        sViewsWithIds.put(R.id.titleTextView, 3);
        sViewsWithIds.put(R.id.descTextView, 4);
    }

    public LayoutFaqListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutFaqListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, the number of observable fields this binding can watch.
        // Slot 0 is the model, as onFieldChange shows.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.itemLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the initial all-ones value with the single
                // flag 0x2. hasPendingBindings then stays true until the next executeBindings.
                mDirtyFlags = 0x2L;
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
        // 13 is the only variable id this layout accepts. Any other id returns false, so the
        // caller learns the variable does not belong here.
        if (13 == variableId) {
            setFaqItemModel((com.peltedex.scorpius.model.SettingsItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFaqItemModel(@Nullable com.peltedex.scorpius.model.SettingsItemModel FaqItemModel) {
        this.mFaqItemModel = FaqItemModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFaqItemModel((com.peltedex.scorpius.model.SettingsItemModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFaqItemModel(com.peltedex.scorpius.model.SettingsItemModel FaqItemModel, int fieldId) {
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): faqItemModel
        flag 1 (0x2L): null
    flag mapping end*/
}
