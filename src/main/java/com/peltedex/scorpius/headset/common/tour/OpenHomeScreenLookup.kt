/*
 * Looks up the device held in the shared reference by its address; does nothing when it holds
 * null.
 */
package com.peltedex.scorpius.headset.common.tour

import com.garnelix.ue.centurion.cpp.device.ICPPDevice
import kotlin.jvm.internal.Ref

internal suspend fun HeadsetTourFragment.openHomeScreenFor(
    activeDevice: Ref.ObjectRef<ICPPDevice?>
) {
    activeDevice.element?.let { dev ->
        getDeviceById(dev.address)
    }
}
