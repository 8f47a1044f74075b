/*
 * Works out a language name to display. It reads the device's first system locale, then takes a
 * two-letter code from one of two places: the mobile network's country when the preferences say a
 * language was selected, otherwise the stored country code. It maps that code to a localized
 * string resource. The context must be a ToolBarBaseActivity, because both the code lookup and the
 * string lookup go through that activity and its preferenceProvider. If no code matches, it
 * returns the system locale's own display language.
 */
package com.peltedex.scorpius.common.utils

import android.content.Context
import android.content.res.Resources
import android.telephony.TelephonyManager
import androidx.core.os.ConfigurationCompat
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import java.util.Locale

object SettingsUtility {

    /**
     * The unchecked cast below makes a null context, or one that is not a ToolBarBaseActivity,
     * fail with an exception before any lookup happens.
     */
    fun checkLanguageCode(context: Context?): String {
        // get locale
        var locale: Locale?
        var langCode: String? = null
        // Resources.getSystem() gives the device-wide configuration rather than the app's, so the
        // fallback reflects the phone's language even if the app overrides its own.
        val configuration = Resources.getSystem().configuration
        val locales = ConfigurationCompat.getLocales(configuration)
        // Index 0 is the highest-priority system locale; it can be null for an empty list, and the
        // final return would then throw.
        locale = locales[0]
        locale?.country

        val toolBarBaseActivity = context as ToolBarBaseActivity
        //if a language was selected then take the network country code (here langCode means countryCode)
        if(toolBarBaseActivity.preferenceProvider.isLanguageSelected){
            // networkCountryIso is the lowercase ISO country of the registered network and is
            // empty with no network, which sends control to the "" branch below.
            val tm =
                toolBarBaseActivity.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

            // country code  eg. IN
            langCode = tm.networkCountryIso.uppercase(Locale.getDefault())

        }else{
            // A null stored code skips the mapping entirely and goes straight to the system locale
            // fallback.
            langCode = toolBarBaseActivity.preferenceProvider.countryCode
        }

        if (langCode != null) {
            // Keys are country codes, not language codes. For example, a network ISO of "br"
            // becomes "BR" and gives the Brazilian Portuguese string, and "IN" gives English. An
            // empty code gives Arabic only when the system language is "ar", else English.
            when(langCode)
            {
                "ES" -> return toolBarBaseActivity
                    .getString(R.string.spanish)
                "PT" -> return toolBarBaseActivity
                    .getString(R.string.portuguese_portugal)
                "FR" -> return toolBarBaseActivity
                    .getString(R.string.french)
                "IT" -> return toolBarBaseActivity
                    .getString(R.string.italian)
                "RO" -> return toolBarBaseActivity
                    .getString(R.string.romanian)
                "RU" -> return toolBarBaseActivity
                    .getString(R.string.russian)
                "BG" -> return toolBarBaseActivity
                    .getString(R.string.bulgarian)
                "CZ" -> return toolBarBaseActivity
                    .getString(R.string.czech)
                "VN" -> return toolBarBaseActivity
                    .getString(R.string.vietnamese)
                "HU" -> return toolBarBaseActivity
                    .getString(R.string.hungarian)
                "SK" -> return toolBarBaseActivity
                    .getString(R.string.slovak)
                "SI" -> return toolBarBaseActivity
                    .getString(R.string.slovenian)
                "SE" -> return toolBarBaseActivity
                    .getString(R.string.swedish)
                "PL" -> return toolBarBaseActivity
                    .getString(R.string.polish)
                "BR" -> return toolBarBaseActivity
                    .getString(R.string.portuguese_brazil)
                "FI" -> return toolBarBaseActivity
                    .getString(R.string.finnish)
                "LV" -> return toolBarBaseActivity
                    .getString(R.string.latvian)
                "HR" -> return toolBarBaseActivity
                    .getString(R.string.croatian)
                "LT" -> return toolBarBaseActivity
                    .getString(R.string.lithuanian)
                "EE" -> return toolBarBaseActivity
                    .getString(R.string.estonian)
                "DE" -> return toolBarBaseActivity
                    .getString(R.string.german)
                "ID" -> return toolBarBaseActivity
                    .getString(R.string.indonesian)
                "JP" -> return toolBarBaseActivity
                    .getString(R.string.japanese)
                "TR" -> return toolBarBaseActivity
                    .getString(R.string.turkish)
                "DK" -> return toolBarBaseActivity
                    .getString(R.string.danish)
                "NO" -> return toolBarBaseActivity
                    .getString(R.string.norvegian)
                "TH" -> return toolBarBaseActivity
                    .getString(R.string.thai)
                "NL" -> return toolBarBaseActivity
                    .getString(R.string.dustech)
                "GR" -> return toolBarBaseActivity
                    .getString(R.string.greek)
                "KR" -> return toolBarBaseActivity
                    .getString(R.string.korean)
                "CN" -> return toolBarBaseActivity
                    .getString(R.string.chinese_simplified)
                "TW" -> return toolBarBaseActivity
                    .getString(R.string.chinese_traditional)
                "UA" -> return toolBarBaseActivity
                    .getString(R.string.ukrainian)
                "RS" -> return toolBarBaseActivity
                    .getString(R.string.serbian_latin)
                "IN" -> return toolBarBaseActivity
                    .getString(R.string.english)
                "" -> return toolBarBaseActivity
                     .getString( if(locale?.language.equals("ar")) R.string.arabic else R.string.english)

            }
        }

        // Reached for unmatched codes such as "US" or for a null code; it returns the system
        // locale's language name as rendered in the default locale.
        return locale!!.displayLanguage
    }
}
