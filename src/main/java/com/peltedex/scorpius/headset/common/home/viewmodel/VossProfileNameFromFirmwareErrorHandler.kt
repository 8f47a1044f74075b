/*
 * A failed profile name request is logged twice: first the message through android Log, then the
 * full throwable through Timber.
 */
package com.peltedex.scorpius.headset.common.home.viewmodel

import android.util.Log
import timber.log.Timber

internal object VossProfileNameFromFirmwareErrorHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // A null message renders as the text null in this template.
        Log.i("Profile", "Failed to get name ${throwable.message}")
        Timber.w(throwable, "Failed to get uuid of headset Profile")
    }
}
