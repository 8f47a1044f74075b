/*
 * Error callback for resetting mic test state. When the failure message holds one of three busy
 * markers, it shows a retry notice through the given Context. It then logs a warning with the
 * throwable either way.
 */
package com.peltedex.scorpius.headset.yellowstone.headphone.viewmodel

import android.content.Context
import com.peltedex.scorpius.common.utils.Utility
import timber.log.Timber

internal class MicTestResetFailureHandler(val context: Context) : Function1<Throwable, Unit> {
    override fun invoke(thr: Throwable) {
        // A null message fails every check, so nothing is shown and only the log is written. All
        // branches show one text, so reordering them changes nothing visible.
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
        // String concatenation writes a null localizedMessage as the text null.
        Timber.w(thr, "Failed to set reset state " + thr.localizedMessage)
    }
}
