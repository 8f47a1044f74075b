package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.utils.NJCLocale

/**
 * Wake word language type.
 */
enum class WakeWordLanguage(val code: Int) {

    US_ENGLISH(0x00),
    UK_ENGLISH(0x01),
    GERMANY(0x02),
    AUSTRALIA_NEWZEALAND(0x03),
    FRENCH(0x04),
    UNKNOWN(-1);

    /**
     * Pairs a wake word language with the lowest version that supports it.
     */
    class LocaleInfo(val language: WakeWordLanguage, val minVersion: Int)

    companion object {

        fun fromCode(code: Int): WakeWordLanguage {
            return values().find { it.code == code } ?: UNKNOWN
        }

        // Map of app locale to the wake word language used for it and the minimum version from which it applies.
        private val allowedLanguageMap = linkedMapOf(
            NJCLocale.UK        to LocaleInfo(US_ENGLISH, 1),
            NJCLocale.defaultLocale to LocaleInfo(US_ENGLISH, 1),
            NJCLocale.GERMAN     to LocaleInfo(GERMANY, 1),
            NJCLocale.AUS       to LocaleInfo(AUSTRALIA_NEWZEALAND, 2),
            NJCLocale.NZ        to LocaleInfo(AUSTRALIA_NEWZEALAND, 2),
            NJCLocale.FR        to LocaleInfo(FRENCH, 3)
        )

        // Returns the wake word language mapped to the given locale when its minimum version is met,
        // otherwise US English.
        fun getLocaleID(locale: NJCLocale, version: Int): WakeWordLanguage? {
            val info = allowedLanguageMap[locale]
            if (info != null) {
                // The minimum version is inclusive: NJCLocale.AUS with version 2 gives
                // AUSTRALIA_NEWZEALAND, while version 1 falls through to US_ENGLISH.
                if (info.minVersion <= version) {
                    return info.language
                }
            }
            // Also reached for locales missing from the map, so the result is never null.
            return US_ENGLISH
        }
    }
}
