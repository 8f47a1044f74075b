/*
 * Error callback for putting the mic test into standby. If the error message contains any of three
 * markers, it shows a "please wait and try again" message through Utility.displayStockSticker, and
 * it always logs a warning.
 */
package com.peltedex.scorpius.headset.voss.headphone.viewmodel

import android.content.Context
import com.peltedex.scorpius.common.utils.Utility
import timber.log.Timber

class MicRecordStateStandbyFailureHandler(private val context: Context) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // These are plain substring checks, and a null message matches none of them. Only the
        // first match runs, but all three branches show the same text.
        if (error.message?.contains("0x0A") == true) {
            Utility.displayStockSticker(context, "Cannot start recording, please wait and try again")
        } else if (error.message?.contains("0x09") == true) {
            Utility.displayStockSticker(context, "Cannot start recording, please wait and try again")
        } else if (error.message?.contains("Firmware is Busy") == true) {
            Utility.displayStockSticker(context, "Cannot start recording, please wait and try again")
        }
        // Runs for every error, whether or not a message was shown.
        Timber.w(error, "Failed to set mic test stand by")
    }
}
