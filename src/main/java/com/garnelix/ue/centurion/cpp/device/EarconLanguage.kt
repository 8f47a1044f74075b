package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.utils.NJCLocale

/**
 * The language of the device's spoken prompts (Earcon feature), as its one-byte code.
 */
enum class EarconLanguage(val code: Int) {
    ENGLISH_US(0),
    ENGLISH_UK(1),
    GERMAN(2),
    FRENCH(3),
    UNKNOWN(-1);

    companion object {
        fun fromCode(code: Byte): EarconLanguage = values().firstOrNull { it.code == code.toInt() } ?: UNKNOWN

        /**
         * The prompt languages that an Earcon feature of this version offers, each with the lowest
         * version that has it.
         */
        fun getSupportedLocales(version: Int): List<Pair<EarconLanguage, Int>> =
            listOf(ENGLISH_US to 1, ENGLISH_UK to 1, GERMAN to 1, FRENCH to 2).filter { it.second <= version }

        fun getNJCLocaleFromEarconLocaleId(language: EarconLanguage): NJCLocale = when (language) {
            ENGLISH_UK -> NJCLocale.UK
            GERMAN -> NJCLocale.GERMAN
            FRENCH -> NJCLocale.FR
            else -> NJCLocale.defaultLocale
        }
    }
}
