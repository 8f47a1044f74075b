/*
 * Maps a device's language setting to a small fixed set of NJCLocale values, each an id plus a
 * display name, stored in a map keyed by language tag. For each device, the AVS feature version
 * decides whether locale codes come from the AVS locale API or the earcon language API.
 * getApiToUse reads the current code, and getCurrentLocale turns that code back into an NJCLocale
 * through the same branch. Lookups that find no match fall back to US English instead of failing.
 */
package com.garnelix.ue.centurion.cpp.utils

import com.garnelix.ue.centurion.cpp.device.AVSLocale
import com.garnelix.ue.centurion.cpp.device.EarconLanguage
import com.garnelix.ue.centurion.cpp.device.ICPPDevice
import com.garnelix.ue.centurion.cpp.devicedata.FeatureInfo
import com.garnelix.ue.centurion.cpp.feature.Features
import io.reactivex.Single
import java.util.Locale

/**
 * A plain class, so equality is by reference; compare by id, as the isAustraliaLocale and
 * isNewzealandLocale checks do.
 */
class NJCLocale constructor(val id: Int, val displayName: String) {
    companion object {
        val defaultLocale = NJCLocale(ID_US_ENGLISH, "English - US")
        val UK = NJCLocale(ID_UK_ENGLISH, "English - UK")
        val GERMAN = NJCLocale(ID_GERMAN, "Deutsch")
        val AUS = NJCLocale(ID_AUS_ENGLISH, "English - AUS/NZ")
        /**
         * AUS and NZ share one display name, so the name alone cannot tell them apart.
         */
        val NZ = NJCLocale(ID_NZ_ENGLISH, "English - AUS/NZ")
        val FR = NJCLocale(ID_FRENCH, "French")

        /**
         * Const values are inlined at compile time, so the instances above can use them even
         * though they are declared later.
         */
        private const val ID_US_ENGLISH = 1
        private const val ID_UK_ENGLISH = 2
        private const val ID_GERMAN = 3
        private const val ID_AUS_ENGLISH = 4
        private const val ID_NZ_ENGLISH = 5
        private const val ID_FRENCH = 6

        // Keyed by IETF language tag, in insertion order
        private val allLocales = mutableMapOf<String, NJCLocale>()

        /**
         * Companion initializers run in textual order, so this block must stay below the
         * allLocales declaration or the map would still be null. Insertion order here also sets
         * the order fromDisplayName searches in.
         */
        init {
            allLocales[Locale.US.toLanguageTag()] = defaultLocale
            allLocales[Locale.UK.toLanguageTag()] = UK
            allLocales[Locale.GERMANY.toLanguageTag()] = GERMAN
            allLocales["en-AU"] = AUS
            allLocales["en-NZ"] = NZ
            allLocales[Locale.FRANCE.toLanguageTag()] = FR
        }

        /**
         * Names are deduplicated, so AUS and NZ give a single "English - AUS/NZ" entry; the order
         * follows the list returned by AVSLocale or EarconLanguage.
         */
        fun getSupportedLocaleNames(device: ICPPDevice): ArrayList<String> {
            val supportedLocaleNames = ArrayList<String>()
            if (isAVSLocaleFeatureSupported(device)) {
                val supportedLocales = AVSLocale.getSupportedLocales(CPPUtils.getFeatureVersion(device, Features.AVS.id))
                supportedLocales.forEach {
                    val njcLocale = AVSLocale.getNJCLocaleFromAVSLocaleId(it.locale)
                    if(!supportedLocaleNames.contains(njcLocale.displayName)){
                        supportedLocaleNames.add(njcLocale.displayName)
                    }
                }
            } else {
                val supportedLocales = EarconLanguage.getSupportedLocales(CPPUtils.getFeatureVersion(device, Features.Earcon.id))
                supportedLocales.forEach {
                    val njcLocale = EarconLanguage.getNJCLocaleFromEarconLocaleId(it.first)
                    if(!supportedLocaleNames.contains(njcLocale.displayName)){
                        supportedLocaleNames.add(njcLocale.displayName)
                    }
                }
            }
            return supportedLocaleNames
        }

        fun getLocale(locale: Locale): NJCLocale {
            // For example, Locale("en", "IN") gives the tag "en-IN", which is not a key, so US
            // English is returned.
            return if (allLocales.containsKey(locale.toLanguageTag())) {
                allLocales[locale.toLanguageTag()]!!
            } else {
                defaultLocale
            }
        }

        fun isAustraliaLocale(locale: NJCLocale): Boolean {
            return locale.id == ID_AUS_ENGLISH
        }

        fun isNewzealandLocale(locale: NJCLocale): Boolean {
            return locale.id == ID_NZ_ENGLISH
        }

        fun fromDisplayName(displayName: String): NJCLocale {
            var selectedLocale: NJCLocale = defaultLocale
            for (locale in allLocales.values) {
                // The match ignores case, and the map keeps insertion order, so "english - aus/nz"
                // matches AUS first and NZ is never returned here.
                if (locale.displayName.equals(displayName, true)) {
                    selectedLocale = locale
                    break
                }
            }
            return selectedLocale
        }

        /**
         * The raw code is meant for getCurrentLocale; both methods use the same feature check, so
         * they pick matching branches.
         */
        fun getApiToUse(device: ICPPDevice): Single<Int> {
            return if (isAVSLocaleFeatureSupported(device)) {
                device.getAVSLocale()
            } else {
                device.getLanguage().map { lang ->
                    lang.code.toInt()
                }
            }
        }

        /**
         * languageId must be non-null or the !! throws; the Int is narrowed to a byte before the
         * lookup.
         */
        fun getCurrentLocale(languageId: Int?, device: ICPPDevice): NJCLocale {
            return if (isAVSLocaleFeatureSupported(device)) {
                AVSLocale.getNJCLocaleFromAVSLocaleId(AVSLocale.fromCode(languageId!!.toByte()))
            } else {
                EarconLanguage.getNJCLocaleFromEarconLocaleId(EarconLanguage.fromCode(languageId!!.toByte()))
            }
        }

        private fun isAVSLocaleFeatureSupported(device: ICPPDevice): Boolean {
            // Throws if the device's feature map has no AVS entry; the earcon path is used
            // whenever the AVS version is below the SET_LOCALE minimum.
            val feature: FeatureInfo = device.featureMapper.getFeature(Features.AVS.id)!!
            val avs = feature.version
            val functionMinVersion = Features.AVS.Functions.SET_LOCALE.minSupportedVersion
            return functionMinVersion <= avs
        }
    }
}
