package com.garnelix.ue.centurion.cpp.notificate.notification

import com.google.common.base.Preconditions
import com.garnelix.ue.centurion.notificate.INotification
import com.garnelix.ue.centurion.utils.DataUnpacker

import kotlin.text.Charsets

/**
 * Notification when the MixAmpPro daisy chain's name is changed.
 *
 * @property changedName Changed name.
 * @property nameLength Length of changed name
 */
internal class MixAmpProChainNameChangeEvent(val nameLength: Int, val changedName: String) : INotification {
    companion object {
        fun buildFromPayData(payData: ByteArray): MixAmpProChainNameChangeEvent {
            val checkedData = Preconditions.checkNotNull(payData)
            val dataUnpacker = DataUnpacker(checkedData)

            // Characters at or below space, including NUL padding, are trimmed from both ends, so
            // nameLength counts characters of the trimmed name, not payload bytes.
            val changedName = dataUnpacker.getByteArray().toString(charset = Charsets.UTF_8).trim { it <= ' ' }
            val changedNameLength = changedName.length
            return MixAmpProChainNameChangeEvent(changedNameLength, changedName)
        }
    }
}
