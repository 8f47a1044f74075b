/*
 * Supplies the language picker with a sorted list of languages and a RecyclerView adapter for data
 * binding. setData builds the list. The layout binds languageAdapter and languageList together,
 * and the companion bind method attaches the adapter and passes it the list. The adapter receives
 * the LanguageCallback given to the constructor.
 */
package com.peltedex.scorpius.common.ui.viewmodel

import android.content.Context
import androidx.databinding.Bindable
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.model.LanguageModel
import com.peltedex.scorpius.common.ui.adapters.LanguageAdapter
import com.peltedex.scorpius.common.ui.callback.LanguageCallback
import kotlin.jvm.JvmStatic

class LanguageViewModel(private val context: Context, languageCallback: LanguageCallback) : BaseViewModel() {
    @get:Bindable
    var languageList: ArrayList<LanguageModel> = ArrayList()
        /**
         * Only populateData replaces the list, so outside code can read it but not swap it.
         */
        private set

    /**
     * Must run before the list is bound; until then languageList is empty.
     */
    fun setData() {
        populateData()
    }

    @get:Bindable
    val languageAdapter: LanguageAdapter

    init {
        languageAdapter = LanguageAdapter(context, languageCallback)
    }

    private fun populateData() {
        // Each call starts from a fresh list, so repeated setData calls rebuild rather than
        // append.
        languageList = ArrayList()
        // Each entry holds a localized display name, a language code and a country code. The two
        // Chinese entries share "zh" and differ only by country.
        languageList.add(LanguageModel(context.getString(R.string.english), "en", "IN"))
        languageList.add(LanguageModel(context.getString(R.string.french), "fr", "FR"))
        languageList.add(LanguageModel(context.getString(R.string.german), "de", "DE"))
        languageList.add(LanguageModel(context.getString(R.string.spanish), "es", "ES"))
        languageList.add(LanguageModel(context.getString(R.string.chinese_traditional), "zh", "TW"))
        languageList.add(LanguageModel(context.getString(R.string.chinese_simplified), "zh", "CN"))
        languageList.add(LanguageModel(context.getString(R.string.dustech), "nl", "NL"))
        languageList.add(LanguageModel(context.getString(R.string.italian), "it", "IT"))
        languageList.add(LanguageModel(context.getString(R.string.norvegian), "no", "NO"))
        languageList.add(LanguageModel(context.getString(R.string.portuguese_brazil), "pt", "BR"))
        languageList.add(LanguageModel(context.getString(R.string.russian), "ru", "RU"))
        languageList.add(LanguageModel(context.getString(R.string.czech), "cs", "CZ"))
        languageList.add(LanguageModel(context.getString(R.string.danish), "da", "DK"))
        languageList.add(LanguageModel(context.getString(R.string.finnish), "fi", "FI"))
        languageList.add(LanguageModel(context.getString(R.string.hungarian), "hu", "HU"))
        languageList.add(LanguageModel(context.getString(R.string.polish), "pl", "PL"))
        languageList.add(LanguageModel(context.getString(R.string.swedish), "sv", "SE"))
        languageList.add(LanguageModel(context.getString(R.string.korean), "ko", "KR"))
        languageList.add(LanguageModel(context.getString(R.string.japanese), "ja", "JP"))
        languageList.add(LanguageModel(context.getString(R.string.turkish), "tr", "TR"))
        // The list is sorted by the localized display name, ignoring case, so the order depends on
        // the current locale's strings rather than on the codes.
        languageList.sortWith(Comparator { o1: LanguageModel, o2: LanguageModel -> o1.languageName.compareTo(o2.languageName, ignoreCase = true) })
    }

    companion object {
        /**
         * Data binding calls this only when a view sets both attributes. It attaches the adapter
         * first, then hands it the list, which may be null.
         */
        @BindingAdapter("app:languageAdapter", "app:languageList")
        @JvmStatic
        fun bind(recyclerView: RecyclerView, adapter: LanguageAdapter, data: ArrayList<LanguageModel>?) {
            recyclerView.adapter = adapter
            adapter.update(data)
        }
    }
}
