/*
 * Error callback for starting a mic test recording. A failure message holding any of three busy
 * markers makes it show the user a retry notice through the given Context. The throwable is then
 * logged to Timber as a warning in all cases.
 */
package com.peltedex.scorpius.headset.yellowstone.headphone.viewmodel

import android.content.Context
import com.peltedex.scorpius.common.utils.Utility
import timber.log.Timber

internal class MicTestStartRecordingFailureHandler(val context: Context) : Function1<Throwable, Unit> {
    override fun invoke(thr: Throwable) {
        // Safe calls mean a null message matches nothing and skips the notice. The three branches
        // show identical text, so their order only decides which check matches first.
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
        // Concatenation prints a null message as null; this line runs after any notice.
        Timber.w(thr, "Failed to start " + thr.message)
    }
}
