/*
 * Parses a length-prefixed list of availability bytes into submodule entries, each indexed by its
 * position in the payload.
 */
package com.garnelix.ue.centurion.cpp.devicedata

import com.google.common.base.Preconditions
import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker
import java.util.ArrayList
import timber.log.Timber

class SubmoduleInfo(val list: ArrayList<ElvoroSubmodule>) {

    companion object {

        /**
         * Format:
         * Offset 0: Length (uint8_t)
         * Offset 1: Submodule queried
         * ...
         * Offset N: Submodule queried
         */
        fun buildFromPayData(payData: ByteArray) : SubmoduleInfo {
            val unpacker = CPPDataUnpacker(Preconditions.checkNotNull(payData))
            val length = unpacker.uByte.toInt()
            // The list is pre-sized to the leading count byte; a count of 0 yields an empty list.
            val list = ArrayList<ElvoroSubmodule>(length)
            for (i in 0 until length) {
                // Any nonzero byte counts as available; for payload [2, 1, 0], submodule 0 is
                // available and submodule 1 is not.
                val isAvailable = unpacker.uByte.toInt() != 0
                val submodule = ElvoroSubmodule(i, isAvailable)
                Timber.d("submodule at index $i is ${submodule.index} available dump ${submodule.isAvailable}")
                list.add(submodule)
            }
            return SubmoduleInfo(list)
        }
    }

}
