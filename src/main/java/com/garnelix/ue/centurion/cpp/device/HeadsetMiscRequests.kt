/*
 * Builds the HeadsetMisc requests that read and set voice notifications and do-not-disturb mode.
 * Getters parse the reply with BooleanResponseParcel. Setters send their flag, captured when the
 * object is built, as the only payload field.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.BooleanResponseParcel
import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.dsl.CPPSetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker

/*
 * The requests of the HeadsetMisc feature that CPPDevice calls, named as it calls them.
 */

internal object GetVoiceNotificationStatus : (CPPGetRequestDSL<Boolean>) -> Unit {
    override fun invoke(dsl: CPPGetRequestDSL<Boolean>) = with(dsl) {
        feature = Features.HeadsetMisc
        function = Features.HeadsetMisc.Functions.GET_VOICE_NOTIFICATION_STATUS
        parser = { BooleanResponseParcel.parcePayload(it) }
    }
}

/**
 * The flag goes out through CPPDataPacker.add(Boolean), the same encoding that the other boolean
 * setters in this package use.
 */
internal class SetVoiceNotificationStatus(private val on: Boolean) : (CPPSetRequestDSL) -> Unit {
    override fun invoke(dsl: CPPSetRequestDSL) = with(dsl) {
        feature = Features.HeadsetMisc
        function = Features.HeadsetMisc.Functions.SET_VOICE_NOTIFICATION_ENABLED
        data = CPPDataPacker().add(on).build()
    }
}

/**
 * Reads the mode as a Boolean, so only on or off is reported.
 */
internal object GetDoNotDisturbMode : (CPPGetRequestDSL<Boolean>) -> Unit {
    override fun invoke(dsl: CPPGetRequestDSL<Boolean>) = with(dsl) {
        feature = Features.HeadsetMisc
        function = Features.HeadsetMisc.Functions.GET_DO_NOT_DISTURB_MODE
        parser = { BooleanResponseParcel.parcePayload(it) }
    }
}

/**
 * Same layout as SetVoiceNotificationStatus; only the function differs.
 */
internal class SetDoNotDisturbMode(private val on: Boolean) : (CPPSetRequestDSL) -> Unit {
    override fun invoke(dsl: CPPSetRequestDSL) = with(dsl) {
        feature = Features.HeadsetMisc
        function = Features.HeadsetMisc.Functions.SET_DO_NOT_DISTURB_MODE
        data = CPPDataPacker().add(on).build()
    }
}
