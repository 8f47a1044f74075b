/*
 * Concrete binding for the connecting screen: it locates the layout's views once, wires the help
 * text and cancel button to two fixed click callbacks, and forwards their clicks to whatever
 * listener is current. The public constructor runs mapBindings to fill an array of views, and the
 * private constructor casts its slots into the base class's fields. A long of dirty bits records
 * pending work. setOnClickListener and invalidateAll set bits and request a rebind, and
 * executeBindings later takes and clears them under the object's lock.
 */
package com.peltedex.scorpius.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peltedex.scorpius.R;

public class ActivityConnectingBindingImpl extends ActivityConnectingBinding implements com.peltedex.scorpius.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are mapped here, so the bottom hint view is turned into its own binding
     * in the private constructor instead.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots of the bindings array. Slots 0 to 3 are not listed; they are
        // filled from the views' tags, which is why those tags are reset to null in the private
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottom_lyt, 4);
        sViewsWithIds.put(R.id.guide, 5);
        sViewsWithIds.put(R.id.imageviewLayout, 6);
        sViewsWithIds.put(R.id.headsetImageView, 7);
        sViewsWithIds.put(R.id.loadGifview, 8);
        sViewsWithIds.put(R.id.scrollview, 9);
        sViewsWithIds.put(R.id.titleTextView, 10);
        sViewsWithIds.put(R.id.descriptionTextView1, 11);
        sViewsWithIds.put(R.id.textviewLayout, 12);
        sViewsWithIds.put(R.id.notWorkingTextView, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    public ActivityConnectingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 14 gives slots 0 to 13, the highest used being notWorkingTextView at 13, so
        // any id mapped past 13 would not fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityConnectingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. For example the cancel
        // button comes from slot 3 and the help text from slot 1.
        super(bindingComponent, root, 0
            , bindings[4] != null ? com.peltedex.scorpius.databinding.BottomHintBinding.bind((View) bindings[4]) : null
            , (android.widget.Button) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.FrameLayout) bindings[6]
            , (com.peltedex.scorpius.views.customviews.GifImageView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ScrollView) bindings[9]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[10]
            );
        this.cancelButton.setTag(null);
        this.cancelButtonLayout.setTag(null);
        this.helpMeTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view's tag so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback9 = new com.peltedex.scorpius.generated.callback.OnClickListener(this, 2);
        mCallback8 = new com.peltedex.scorpius.generated.callback.OnClickListener(this, 1);
        // Marks a full refresh so the first executeBindings attaches both callbacks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. It overwrites any pending bits, which is enough
                // because executeBindings acts only on 0x2.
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
        // 29 is the one variable id this binding accepts. Any other id changes nothing and returns
        // false, so the caller learns it was not handled.
        if (29 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        // Setting only bit 0x1 does not re-attach the view listeners, and it need not: the fixed
        // callbacks read mOnClickListener at click time. Swapping listener A for B lets B receive
        // the very next cancel click.
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding tracks no observable fields (local field count 0), so there is never a
        // change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter racing with this pass marks fresh bits
        // for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // Listeners are attached only on a full refresh: flags 0x1 alone skip this block, while
        // 0x2 or 0x3 run it.
        if ((dirtyFlags & 0x2L) != 0) {

            this.cancelButton.setOnClickListener(mCallback9);
            this.helpMeTextView.setOnClickListener(mCallback8);
        }
    }

    // sourceId 1 is the help text, 2 the cancel button; both forward to the bound listener
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        if (sourceId == 1 || sourceId == 2) {
            // onClickListener
            android.view.View.OnClickListener onClickListener = mOnClickListener;
            // onClickListener != null
            boolean onClickListenerJavaLangObjectNull = false;



            // A null listener makes the click a no-op, so clicks before any listener is set are
            // dropped. Source ids other than 1 and 2 are ignored too.
            onClickListenerJavaLangObjectNull = (onClickListener) != (null);
            if (onClickListenerJavaLangObjectNull) {



                onClickListener.onClick(callbackArg_0);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
