/*
 * Error callback for putting the mic test into standby. If the failure message holds one of three
 * busy markers, it shows the user a retry notice through the given Context. It logs the throwable
 * to Timber in every case.
 */
package com.peltedex.scorpius.headset.yellowstone.headphone.viewmodel

import android.content.Context
import com.peltedex.scorpius.common.utils.Utility
import timber.log.Timber

internal class MicRecordStandbyFailureHandler(val context: Context) : Function1<Throwable, Unit> {
    override fun invoke(thr: Throwable) {
        // Safe calls make a null message match none of the checks, so only the log runs. Each
        // branch shows the same text, so the check order doesn't change what the user sees.
        if (thr.message?.contains("0x0A") == true) {
            Utility.displayStockSticker(
                context,
                "Cannot start recording, please wait and try again"
            )
        } else if (thr.message?.contains("0x09") == true) {
            Utility.displayStockSticker(
                context,
                "Cannot start recording, please wait and try again"
            )
        } else if (thr.message?.contains("Firmware is Busy") == true) {
            Utility.displayStockSticker(
                context,
                "Cannot start recording, please wait and try again"
            )
        }
        // Runs whether or not a notice was shown.
        Timber.w(thr, "Failed to set mic test stand by")
    }
}
