/*
 * Converts a raw response payload into a MixAmpProEQSlot through its buildFromPayData factory.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.MixAmpProEQSlot

object MixAmpProEQSlotsParser :
    Function1<ByteArray, MixAmpProEQSlot> {
    override fun invoke(it: ByteArray): MixAmpProEQSlot =
        MixAmpProEQSlot.buildFromPayData(it)
}
