/*
 * Builds a chain-peer record from two unsigned bytes: the first is the member id and the second
 * the chain id, each in the range 0 to 255.
 */
package com.garnelix.ue.centurion.cpp.devicedata

import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker

class MixAmpProDaisyChainPeersInfo(
    var memberId: Int,
    val chainId: Int,
) {

    companion object {

        fun buildFromPayData(payData: ByteArray): MixAmpProDaisyChainPeersInfo {
            return CPPDataUnpacker(payData).let {
                MixAmpProDaisyChainPeersInfo(
                    memberId = it.unsignedByte.toInt(),
                    chainId = it.unsignedByte.toInt()
                )
            }
        }
    }

}
