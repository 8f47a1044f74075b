/*
 * Holds daisy-chain role and lock values, either given directly or unpacked from a payload with
 * role read before lock.
 */
package com.garnelix.ue.centurion.daisychain

import com.garnelix.ue.centurion.utils.DataUnpacker
import java.io.Serializable

/**
 *  This class holds Daisychain details parameters
 */
data class MixAmpProDaisyChainDetails(
    var role :Int = 0,
    var lock: Int = 0
) : Serializable{
    constructor(payload:ByteArray) : this(0, 0) {
        val dataUnpacker = DataUnpacker(payload)
        role = dataUnpacker.`byte`
        lock = dataUnpacker.`byte`;
    }
}
