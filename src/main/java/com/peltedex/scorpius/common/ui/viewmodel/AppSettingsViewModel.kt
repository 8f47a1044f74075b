/*
 * Builds the rows of an app settings list: app version, language, privacy disclaimer and the
 * analytics sharing switch, each as a SettingsDetailsModel with a title, a value and a
 * SettingsType. Call initContext before loadAppSettings, because every title and on/off value is
 * resolved through the stored context, and a null context leaves those strings null.
 */
package com.peltedex.scorpius.common.ui.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.model.SettingsDetailsModel
import com.peltedex.scorpius.common.ui.adapters.AppSettingsAdapter
import com.peltedex.scorpius.common.utils.SettingsUtility
import com.peltedex.scorpius.data.preferences.PreferenceProvider
import com.peltedex.scorpius.headset.common.devicesetting.model.SettingsType
import java.util.ArrayList

class AppSettingsViewModel(application: Application) : AndroidViewModel(application) {

    lateinit var appSettingsList: ArrayList<SettingsDetailsModel>
    var appSettingsAdapter: AppSettingsAdapter? = null
    var mContext: Context? = null

    fun initContext(context: Context) {
        mContext = context
    }

    fun loadAppSettings(preferenceProvider: PreferenceProvider) {

        // Starts a new list on each call, so reloading replaces the rows rather than appending
        // duplicates.
        appSettingsList = ArrayList()
        appSettingsList?.add(SettingsDetailsModel(mContext?.getString(R.string.app_version),
                "2.2.21", SettingsType.APP_VERSION))

        appSettingsList?.add(SettingsDetailsModel(mContext?.getString(R.string.language),
                SettingsUtility.checkLanguageCode(mContext), SettingsType.LANGUAGE))

        appSettingsList?.add(SettingsDetailsModel(mContext?.getString(R.string.privacy_disclaimer),
                "", SettingsType.PRIVACY_DISCLAIMER))

        // Throws if the preference returns null; otherwise the row value is the localized on or
        // off string.
        if (preferenceProvider.getSharedAnalyticsData()!!) {
            appSettingsList?.add(SettingsDetailsModel(mContext?.getString(R.string.share_analytic_data),
                    mContext?.getString(R.string.on), SettingsType.SHARE_ANALYTICS_DATA))
        } else {
            appSettingsList?.add(SettingsDetailsModel(mContext?.getString(R.string.share_analytic_data),
                    mContext?.getString(R.string.off), SettingsType.SHARE_ANALYTICS_DATA))
        }
    }
}
