/*
 * Function object that accepts deesser parameters and only writes them to the debug log through
 * Timber.
 */
package com.peltedex.scorpius.headset.common.home.viewmodel

import com.garnelix.ue.centurion.signalcleanup.DeesserParameters
import timber.log.Timber

internal object DeesserInfoDataHandler : (DeesserParameters) -> Unit {
    override fun invoke(deesserParameters: DeesserParameters) {
        Timber.d(" data from FW $deesserParameters")
    }
}
