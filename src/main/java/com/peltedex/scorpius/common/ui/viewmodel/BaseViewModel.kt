/*
 * Gives data-binding view models a PreferenceProvider taken from the application singleton.
 */
package com.peltedex.scorpius.common.ui.viewmodel

import androidx.databinding.BaseObservable
import com.peltedex.scorpius.AstroApplication
import com.peltedex.scorpius.data.preferences.PreferenceProvider

open class BaseViewModel : BaseObservable() {
    var preferenceProvider: PreferenceProvider = AstroApplication.getInstance().preferenceProvider
        /**
         * Renames the generated getter so it does not clash on the JVM with the explicit
         * getPreferenceProvider below.
         */
        @JvmName("readPreferenceProvider") get

    fun getPreferenceProvider(): PreferenceProvider = preferenceProvider
}
