/*
 * Decodes the daisy-chain record sent by the device: a 3-byte chain id, a colour code, a type
 * byte, the chain size, the member count, a name-length byte and the name bytes. The member id is
 * not in the payload and comes from the caller. All fields except the chain id stay mutable, and
 * the class is Serializable.
 */
package com.garnelix.ue.centurion.cpp.devicedata

import com.google.common.base.Preconditions
import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker
import com.garnelix.ue.centurion.cpp.utils.getByCode
import com.garnelix.ue.centurion.daisychain.MixAmpProDaisyChainColor
import com.garnelix.ue.centurion.daisychain.MixAmpProDaisyChainDetails
import com.garnelix.ue.centurion.utils.checkBit
import com.garnelix.ue.centurion.utils.toInt
import java.io.Serializable
import java.nio.ByteBuffer

class MixAmpProDaisyChainInfo(
    var memberId: Int,
    val chainId: Int,
    var color: MixAmpProDaisyChainColor,
    var details: MixAmpProDaisyChainDetails,
    var chainSize: Int,
    var noOfMember: Int,
    var count: Int,
    var name: String,
) : Serializable {

    companion object {
        fun buildFromPayData(payData: ByteArray, memberId: Int): MixAmpProDaisyChainInfo {
            val unpacker = CPPDataUnpacker(Preconditions.checkNotNull(payData))

            // Chain id is sent as 3 big-endian bytes
            val ba = byteArrayOf(
                0,
                unpacker.unsignedByte.toByte(), unpacker.unsignedByte.toByte(), unpacker.unsignedByte.toByte()
            )
            // The colour byte is mapped to a MixAmpProDaisyChainColor through getByCode.
            val color = MixAmpProDaisyChainColor.getByCode(unpacker.getByte())
            val type = unpacker.getByte()
            val chainSize = unpacker.getByte()
            val noOfMember = unpacker.getByte()
            val charCount = unpacker.getByte()
            var name = ""
            for (i in 0 until charCount) {
                // One character per byte, taken from the byte's numeric value.
                name += unpacker.getByte().toInt().toChar()
            }
            // The three id bytes were captured first, so building the id after the later fields
            // does not affect read order; bytes 00 00 2A give chain id 42.
            val chainId = ByteBuffer.wrap(ba).int

            // Bit positions 1 and 0 of the type byte fill the two details arguments, in that
            // order.
            val flag =
                MixAmpProDaisyChainDetails(type.checkBit(1).toInt(), type.checkBit(0).toInt())

            return MixAmpProDaisyChainInfo(
                memberId = memberId,
                chainId = chainId,
                color = color,
                details = flag,
                chainSize = chainSize.toInt(),
                noOfMember = noOfMember.toInt(),
                count = charCount.toInt(),
                name = name
            )
        }
    }
}
