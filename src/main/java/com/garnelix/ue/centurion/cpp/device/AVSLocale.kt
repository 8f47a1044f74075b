package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.utils.NJCLocale

enum class AVSLocale(val code: Int) {
    LOCALE_USA(0), //English US
    LOCALE_CANADA(1), //English Canada
    LOCALE_UK(2), //English UK
    LOCALE_INDIA(3), //English India
    LOCALE_GERMANY(4), //German Germany
    LOCALE_JAPAN(5), //Japanese Japan
    LOCALE_AUSNZ(6), // English Australia/New Zealand
    LOCALE_FR(7), // French France
    UNKNOWN(-1);

    class LocaleInfo(var locale: AVSLocale, var minSupportedVersion: Int) {
    }

    companion object {
        /**
         * The byte is sign-extended, so 0xFF reads as -1 and yields UNKNOWN.
         */
        fun fromCode(code: Byte): AVSLocale {
            for (enumObj in AVSLocale.values()) {
                if (enumObj.code == code.toInt()) return enumObj
            }
            return UNKNOWN
        }

        private val allowedLanguageMap: MutableMap<NJCLocale, LocaleInfo> = mutableMapOf<NJCLocale, LocaleInfo>()

        init {
            // Each locale is registered with the minimum version that supports it.
            allowedLanguageMap.put(NJCLocale.defaultLocale, LocaleInfo(LOCALE_USA, 2))
            allowedLanguageMap.put(NJCLocale.UK, LocaleInfo(LOCALE_UK, 2))
            allowedLanguageMap.put(NJCLocale.GERMAN, LocaleInfo(LOCALE_GERMANY, 2))
            allowedLanguageMap.put(NJCLocale.AUS, LocaleInfo(LOCALE_AUSNZ, 2))
            // NZ shares LOCALE_AUSNZ with AUS but needs version 3, so at version 2 NZ falls back
            // to LOCALE_USA.
            allowedLanguageMap.put(NJCLocale.NZ, LocaleInfo(LOCALE_AUSNZ, 3))
            allowedLanguageMap.put(NJCLocale.FR, LocaleInfo(LOCALE_FR, 3))
        }
        
        fun getNJCLocaleFromAVSLocaleId(avsLocale: AVSLocale): NJCLocale {
            return when(avsLocale) {
                LOCALE_USA -> NJCLocale.defaultLocale
                LOCALE_GERMANY -> NJCLocale.GERMAN
                // LOCALE_AUSNZ maps back to AUS only, so NZ does not survive a round trip.
                LOCALE_AUSNZ -> NJCLocale.AUS
                LOCALE_UK -> NJCLocale.UK
                LOCALE_FR -> NJCLocale.FR
                else -> NJCLocale.defaultLocale
            }
        }

        /**
         * This function returns the AVSLocale given a NJCLocale
         * It is assumed that for locale which is not registered here will be sent to English US
         */
        fun getLocaleID(locale: NJCLocale, version: Int): AVSLocale {
            val localeInfo = allowedLanguageMap.get(locale)
            val defaultLocale = LOCALE_USA
            // An unregistered locale and one needing a newer version both give LOCALE_USA, e.g. FR
            // at version 2.
            if (localeInfo == null || localeInfo.minSupportedVersion > version) return defaultLocale
            return localeInfo.locale
        }
        
        /**
         * At version 3 or above LOCALE_AUSNZ is listed twice, once for AUS and once for NZ, in
         * insertion order.
         */
        fun getSupportedLocales(version: Int): ArrayList<LocaleInfo> {
            val supportedLocales = ArrayList<LocaleInfo>()
            for (entry in allowedLanguageMap.values) {
                if (entry.minSupportedVersion <= version) supportedLocales.add(entry)
            }
            return supportedLocales
        }
    }
}
