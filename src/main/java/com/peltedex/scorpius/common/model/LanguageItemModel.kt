/*
 * Exposes a language's name as a bindable title, read from the wrapped LanguageModel on each get.
 */
package com.peltedex.scorpius.common.model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

class LanguageItemModel(private val languageModel: LanguageModel) : BaseObservable() {

        @get:Bindable
        val title: String
            get() = languageModel.languageName

}
