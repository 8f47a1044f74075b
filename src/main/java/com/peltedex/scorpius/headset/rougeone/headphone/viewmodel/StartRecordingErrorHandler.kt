/*
 * Handles a failed start-recording request. It shows one retry sticker when the exception message
 * holds any of three known texts, then logs the failure together with its message.
 */
package com.peltedex.scorpius.headset.rougeone.headphone.viewmodel

import android.content.Context

import com.peltedex.scorpius.common.utils.Utility

import timber.log.Timber

class StartRecordingErrorHandler(
    private val context: Context) : (Throwable) -> Unit{
    override fun invoke(e: Throwable) {
        // Only the first matching branch runs, and each shows the same text; a null message fails
        // every check because the safe call gives null, which is not equal to true.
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
        // Always runs after the checks, so the warning is written even when no sticker was shown.
        Timber.w(e,"Failed to start ${e.message}")
    }

}
