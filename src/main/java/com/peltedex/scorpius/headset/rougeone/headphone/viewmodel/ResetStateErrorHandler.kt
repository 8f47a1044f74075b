/*
 * Handles a failed reset-state request. It shows the recording retry sticker when the exception
 * message holds any of three known texts, then logs every failure together with its localized
 * message.
 */
package com.peltedex.scorpius.headset.rougeone.headphone.viewmodel

import android.content.Context

import com.peltedex.scorpius.common.utils.Utility

import timber.log.Timber

class ResetStateErrorHandler(private val context: Context) : (Throwable) -> Unit{
    override fun invoke(e: Throwable) {
        // All three branches show the same text, so only one sticker appears even if the message
        // holds several of the substrings; a null or other message shows none.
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

        // Runs after the checks, so every failure is logged, whether or not a sticker was shown.
        Timber.w(e,"Failed to set reset state ${e.localizedMessage}")
    }
}
