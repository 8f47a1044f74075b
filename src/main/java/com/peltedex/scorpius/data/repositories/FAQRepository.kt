/*
 * Holds a FAQ list as LiveData; this class never sets a value, so it starts empty.
 */
package com.peltedex.scorpius.data.repositories

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.peltedex.scorpius.model.SettingsModel

/**
 * Repository holding the faq list
 *
 */

class FAQRepository(context: Context?) {

    private val faqListLiveDataList = MutableLiveData<ArrayList<SettingsModel>>()

    private var faqList: ArrayList<SettingsModel>? = null

    /**
     * Returns the mutable holder itself, so callers can post values to every observer.
     */
    fun getFaqList(): MutableLiveData<ArrayList<SettingsModel>> {
        return faqListLiveDataList
    }
}
