/*
 * Mutable holder for a language's display name, language code, and country code.
 */
package com.peltedex.scorpius.common.model

class LanguageModel(var languageName: String, var languageCode: String, var countryCode: String)
