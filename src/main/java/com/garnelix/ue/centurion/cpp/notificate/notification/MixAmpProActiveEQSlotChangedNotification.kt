package com.garnelix.ue.centurion.cpp.notificate.notification

import com.google.common.base.Preconditions
import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker
import com.garnelix.ue.centurion.notificate.INotification

import kotlin.text.Charsets

/**
 * When the active EQ slot is changed, it brings the changed EQ slot index.
 *
 * @property slotIndex Indicates which EQ slot is selected.
 * @property count Indicates the number of name bytes received
 * @property eqName Indicates the active EQ slot's name
 */
internal class MixAmpProActiveEQSlotChangedNotification(val slotIndex: Int,
                                                        val count: Int,
                                                        val eqName: String) : INotification {
    companion object {
        fun buildFromPayData(data: ByteArray): MixAmpProActiveEQSlotChangedNotification {
            val checkedData = Preconditions.checkNotNull(data)
            val dataUnpacker = CPPDataUnpacker(checkedData)
            val slotIndex = dataUnpacker.getUnsignedByte().toInt()
            val count = dataUnpacker.getUnsignedByte().toInt()
            var name: ByteArray = byteArrayOf()
            // The name occupies count bytes right after the slot index; count is one unsigned
            // byte, so at most 255 name bytes are read.
            for (index in 0 until count) {
                name += dataUnpacker.getByte().toByte()
            }
            // Every character except ASCII letters, digits and spaces is dropped after UTF-8
            // decoding, so "EQ-1" becomes "EQ1" and count can exceed eqName.length.
            val eqName = String(name, charset = Charsets.UTF_8).replace("[^A-Za-z0-9 ]".toRegex(), "")

            return MixAmpProActiveEQSlotChangedNotification(slotIndex, count, eqName)
        }
    }
}
