/*
 * Handles a failed request to put the mic test into standby. It shows the same retry sticker when
 * the exception message holds any of three known texts, then logs the failure in every case.
 */
package com.peltedex.scorpius.headset.rougeone.headphone.viewmodel

import android.content.Context

import com.peltedex.scorpius.common.utils.Utility

import timber.log.Timber

class MicRecordStandbyErrorHandler(
    val context: Context) : (Throwable) -> Unit{
    override fun invoke(e: Throwable) {
        // The branches test the message for different substrings but show identical text, so their
        // order only picks which branch runs; a null message or any other text shows no sticker.
        if (e.message?.contains("0x0A") == true) {
            Utility.displayStockSticker(
                context,
                "Cannot start recording, please wait and try again"
            )
        } else if (e.message?.contains("0x09") == true) {
            Utility.displayStockSticker(
                context,
                "Cannot start recording, please wait and try again"
            )
        } else if (e.message?.contains("Firmware is Busy") == true) {
            Utility.displayStockSticker(
                context,
                "Cannot start recording, please wait and try again"
            )
        }
        // Sits outside the branches, so the warning and stack trace are logged whether or not a
        // sticker was shown.
        Timber.w(e,"Failed to set mic test stand by")
    }

}
