/*
 * Binds a settings model's title and description into an arrow-style settings row. It maps five
 * views into slots and tracks changes with a dirty-bit mask. setModel and invalidateAll set bits
 * and call requestRebind. executeBindings then takes and clears the mask under a lock. When the
 * model or full-refresh bit is present, it copies the model's two strings into the title and
 * description views.
 */
package com.peltedex.scorpius.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.common.model.SettingsDetailsModel;

public class LayoutSettingsListArrowviewItemBindingImpl extends LayoutSettingsListArrowviewItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The arrow image and the switch have ids but no binding tags, so they take slots 3 and 4. The
    // tagged root, title and description take slots 0 to 2.
    sViewsWithIds.put(R.id.arrowIV, 3);
    sViewsWithIds.put(R.id.onOffSwitch, 4);
  }

  /**
   * Starts with all bits set. The constructor's call to invalidateAll replaces this with 0x4.
   */
  private long mDirtyFlags = -1;

  public LayoutSettingsListArrowviewItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings returns a 5-slot array. The casts below depend on that slot order.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private LayoutSettingsListArrowviewItemBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The local field count is 0 because nothing observable is registered. onFieldChange therefore
    // always returns false.
    super(bindingComponent, root, 0
        , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
        , (com.google.android.material.textview.MaterialTextView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.Switch) bindings[4]
        , (com.google.android.material.textview.MaterialTextView) bindings[1]
        );
    // Removes the binding tags from the tagged views once they have been mapped.
    this.descriptionTV.setTag(null);
    this.layout2.setTag(null);
    this.titleTV.setTag(null);
    setRootTag(root);
    // Ensures at least one pass runs, writing null text when no model has been set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 is the full-refresh bit. It is included in the 0x5 mask that executeBindings
        // tests.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // A nonzero mask means a binding pass is still pending.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only ids 27 and 30 are recognised. Any other id returns false without changing state.
    if (27 == variableId) {
      setModel((com.peltedex.scorpius.common.model.SettingsDetailsModel) variable);
    }
    else if (30 == variableId) {
      setOnClickListener((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable SettingsDetailsModel Model) {
    this.mModel = Model;
    synchronized(this) {
      // Bit 0x1 marks the model as changed. Combined with a pending 0x4 it gives 0x5.
      mDirtyFlags |= 0x1L;
    }
    // The same id 27 used in setVariable is reported to observers of this binding.
    notifyPropertyChanged(27);
    super.requestRebind();
  }
  @Override
  public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
    this.mOnClickListener = OnClickListener;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and clearing the mask in one synchronized block means a setter running
      // concurrently adds its bit either to this pass or to the next, and never loses it.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String modelDescription = null;
    com.peltedex.scorpius.common.model.SettingsDetailsModel model = mModel;
    java.lang.String modelTitle = null;

    // Example: a mask of 0x1 from setModel alone gives 0x1 & 0x5 = 0x1, which is nonzero, so the
    // model is read again.
    if ((dirtyFlags & 0x5L) != 0) {



            // With a null model both strings stay null, and null is passed to both text views.
            if (model != null) {
                // read model.description
                modelDescription = model.getDescription();
                // read model.title
                modelTitle = model.getTitle();
            }
    }
    if ((dirtyFlags & 0x5L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionTV, modelDescription);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTV, modelTitle);
    }
  }
}
