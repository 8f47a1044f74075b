/*
 * Wraps a LanguageModel for data binding and exposes its language name as a Bindable title. It
 * never notifies, so bound views don't refresh when the name changes.
 */
package com.peltedex.scorpius.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public class LanguageItemModel extends BaseObservable {

    private LanguageModel languageModel;

    public LanguageItemModel(LanguageModel languageModel) {
        this.languageModel = languageModel;

    }

    @Bindable
    public String getTitle() {
        return languageModel.getLanguageName();
    }



}
