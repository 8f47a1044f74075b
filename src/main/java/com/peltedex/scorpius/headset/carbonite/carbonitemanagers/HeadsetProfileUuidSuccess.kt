/*
 * Result handler for a headset profile UUID fetch.
 */
package com.peltedex.scorpius.headset.carbonite.carbonitemanagers

import com.peltedex.scorpius.common.centurionastromanagers.CppResponseCallback
import com.garnelix.ue.centurion.profile.HeadsetProfileUUID

internal class HeadsetProfileUuidSuccess(
    private val responseCallback: CppResponseCallback
): (HeadsetProfileUUID?) -> Unit {

    /**
     * The HeadsetProfileUUID, null included, reaches onSuccess unchanged; this class does no
     * parsing or validation of it.
     */
    override fun invoke(profileUUID: HeadsetProfileUUID?) {
        responseCallback.onSuccess(profileUUID)
    }
}
