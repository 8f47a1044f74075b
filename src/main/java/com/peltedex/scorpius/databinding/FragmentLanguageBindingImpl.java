/*
 * Connects the language layout to a LanguageViewModel, pushing the view model's adapter and list
 * into the RecyclerView. Setters and invalidation only raise bits in mDirtyFlags and request a
 * rebind. executeBindings later reads and clears those bits under the same lock and decides what
 * to redo. The included toolbar binding is invalidated, rebound and given the lifecycle owner
 * along with this one.
 */
package com.peltedex.scorpius.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peltedex.scorpius.BR;
import com.peltedex.scorpius.R;

public class FragmentLanguageBindingImpl extends FragmentLanguageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four binding slots: 0 the outer LinearLayout, 1 the RecyclerView, 2 the included
        // toolbar, 3 the button; the toolbar layout is included under slot 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {2},
            new int[] {com.peltedex.scorpius.R.layout.layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the button is found by id; the RecyclerView in slot 1 has no entry here, so it is
        // found by its layout tag, which the constructor then clears.
        sViewsWithIds.put(R.id.selectButton, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentLanguageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentLanguageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.peltedex.scorpius.databinding.LayoutToolbarBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.Button) bindings[3]
            );
        this.languageRecyclerView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.include);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: only 0x2 remains, and it still falls inside
                // the 0x3 mask that executeBindings tests, so the next pass re-applies the view
                // model.
                mDirtyFlags = 0x2L;
        }
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id is ignored and reported with false.
        if (BR.languageViewModel == variableId) {
            setLanguageViewModel((com.peltedex.scorpius.common.ui.viewmodel.LanguageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLanguageViewModel(@Nullable com.peltedex.scorpius.common.ui.viewmodel.LanguageViewModel LanguageViewModel) {
        this.mLanguageViewModel = LanguageViewModel;
        synchronized(this) {
            // Example: the flags are 0x2 after construction and this makes them 0x3; either value
            // passes the 0x3 test in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.languageViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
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
            // Reading and clearing under one lock means a setter racing this pass raises a bit
            // that the next pass will see.
            mDirtyFlags = 0;
        }
        com.peltedex.scorpius.common.ui.viewmodel.LanguageViewModel languageViewModel = mLanguageViewModel;

        // A null view model pushes nothing, so the RecyclerView keeps its previous adapter and
        // list.
        if ((dirtyFlags & 0x3L) != 0) {
            // languageViewModel
            if (languageViewModel != null) {
                com.peltedex.scorpius.common.ui.viewmodel.LanguageViewModel.bind(this.languageRecyclerView, languageViewModel.getLanguageAdapter(), languageViewModel.getLanguageList());
            }
        }
        executeBindingsOn(include);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): languageViewModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
