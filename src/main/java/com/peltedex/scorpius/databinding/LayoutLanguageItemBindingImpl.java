/*
 * Concrete binding for the language row that keeps the row's text in step with the model's title.
 * Setting a model, or a change notification from it, sets bits in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the object lock and writes the
 * title into txtLanguage. The model is observed through slot 0, which is why the superclass is
 * given one local field, and onFieldChange routes that slot's notifications to
 * onChangeLanguageItemViewModel. invalidateAll forces a full pass, both from the constructor and
 * on demand.
 */
package com.peltedex.scorpius.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.common.model.LanguageItemModel;

public class LayoutLanguageItemBindingImpl extends LayoutLanguageItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Only the radio button is found by id, in slot 2; slots 0 and 1, the root layout and the text
    // view, are found through their binding tags, which the constructor clears afterwards.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.langRadioButton, 2);
  }

  public LayoutLanguageItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots: 0 is the root layout, 1 the title text and 2 the radio button, matching the
    // casts in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private LayoutLanguageItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.RadioButton) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.google.android.material.textview.MaterialTextView) bindings[1]
        );
    this.languageItemLayout.setTag(null);
    this.txtLanguage.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 has no property in the flag mapping and only forces a full pass; because
        // executeBindings tests the mask 0x7, it still rewrites the title.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // The flags start as all ones and the constructor calls invalidateAll, so this stays true
      // until the first executeBindings.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 24 is the only variable id this binding accepts; any other id returns false and leaves the
    // binding unchanged.
    if (24 == variableId) {
      setLanguageItemViewModel((com.peltedex.scorpius.common.model.LanguageItemModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLanguageItemViewModel(@Nullable LanguageItemModel LanguageItemViewModel) {
    // Registering before assigning moves the change listener in slot 0 from the previous model to
    // the new one; a null model only drops the old listener.
    updateRegistration(0, LanguageItemViewModel);
    this.mLanguageItemViewModel = LanguageItemViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeLanguageItemViewModel((com.peltedex.scorpius.common.model.LanguageItemModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLanguageItemViewModel(
      com.peltedex.scorpius.common.model.LanguageItemModel LanguageItemViewModel,
      int fieldId) {
    // Field id 0 sets the same bit as replacing the model, and 41 sets the title bit; true tells
    // the caller a rebind is needed, while any other id is ignored.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
        return true;
      }
    }
    else if (fieldId == 41) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing under the lock means a change flagged while the text is being set
      // raises fresh bits and another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String languageItemViewModelTitle = null;
    // Reading the field once keeps the null check and getTitle on the same model even if the
    // setter runs meanwhile.
    com.peltedex.scorpius.common.model.LanguageItemModel languageItemViewModel = mLanguageItemViewModel;

    if ((dirtyFlags & 0x7L) != 0) {

        if (languageItemViewModel != null) {
          // read languageItemViewModel.title
          languageItemViewModelTitle = languageItemViewModel.getTitle();
        }
    }
    // With a null model the title stays null and null is passed to setText, so the text view ends
    // up with no text.
    if ((dirtyFlags & 0x7L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtLanguage, languageItemViewModelTitle);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): languageItemViewModel
      flag 1 (0x2L): languageItemViewModel.title
      flag 2 (0x4L): null
    flag mapping end*/
}
