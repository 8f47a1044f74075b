/*
 * Callback receiving an updated language code and country code, either possibly null.
 */
package com.peltedex.scorpius.common.ui.callback

interface LanguageCallback {

    fun setUpdatedLanguageCode(updatedLanguageCode: String?, countryCode: String?)

}
