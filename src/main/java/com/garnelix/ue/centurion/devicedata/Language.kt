/*
 * Maps device language codes and two-letter tags to languages; both lookups return the first match
 * in declaration order and fall back to UNKNOWN.
 */
package com.garnelix.ue.centurion.devicedata

enum class Language(val code: Int, val language: String) {
    ENGLISH(0, "en"),
    FRENCH(1, "fr"),
    SPANISH(2, "es"),
    GERMAN(3, "de"),
    CHINESE(4, "zh"),
    RUSSIAN(5, "ru"),
    ITALIAN(6, "it"),
    JAPANESE(7, "ja"),
    DUTCH(8, "da"),
    ENGLISH_UK(9, "da"), // this is the same as Dutch
    UNKNOWN(0xFF, "");

    companion object {
        fun getByCode(code: Int): Language = values().firstOrNull { it.code == code } ?: UNKNOWN

        /**
         * Because DUTCH and ENGLISH_UK share a tag, looking up that tag always returns DUTCH.
         */
        fun getByCountry(name: String): Language = values().firstOrNull { it.language == name } ?: UNKNOWN

        // All languages except the trailing UNKNOWN
        fun allLanguages(): Array<Language> = values().copyOfRange(0, values().size - 1)
    }
}
