/*
 * Turns a reply from the multi-host control check into a HostID by handing its bytes to
 * HostIDResponseParcel.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.HostIDResponseParcel
import com.garnelix.ue.centurion.multihost.HostID

internal object CheckMultiHostControlParser : (ByteArray) -> HostID {
    override fun invoke(it: ByteArray): HostID {
        return HostIDResponseParcel.parseHostID(it)
    }
}
