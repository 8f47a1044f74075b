/*
 * Builds the HeadsetAudio get and set requests for active noise cancelling and for microphone
 * mute. Each getter parses the reply with BooleanResponseParcel. Each setter sends its flag as the
 * only payload field.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.BooleanResponseParcel
import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.dsl.CPPSetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker

/*
 * The requests of the HeadsetAudio feature that CPPDevice calls, named as it calls them.
 */

internal object GetANCStatus : (CPPGetRequestDSL<Boolean>) -> Unit {
    override fun invoke(dsl: CPPGetRequestDSL<Boolean>) = with(dsl) {
        feature = Features.HeadsetAudio
        function = Features.HeadsetAudio.Functions.GET_ANC_STATUS
        parser = { BooleanResponseParcel.parcePayload(it) }
    }
}

/**
 * The requested state is fixed when the object is built and is packed only when invoke runs.
 */
internal class SetANCStatus(private val on: Boolean) : (CPPSetRequestDSL) -> Unit {
    override fun invoke(dsl: CPPSetRequestDSL) = with(dsl) {
        feature = Features.HeadsetAudio
        function = Features.HeadsetAudio.Functions.SET_ANC
        data = CPPDataPacker().add(on).build()
    }
}

internal object GetMicMuteStatus : (CPPGetRequestDSL<Boolean>) -> Unit {
    override fun invoke(dsl: CPPGetRequestDSL<Boolean>) = with(dsl) {
        feature = Features.HeadsetAudio
        function = Features.HeadsetAudio.Functions.GET_MIC_MUTE_STATUS
        parser = { BooleanResponseParcel.parcePayload(it) }
    }
}

/**
 * Same layout as SetANCStatus; only the function differs.
 */
internal class SetMicMuteStatus(private val on: Boolean) : (CPPSetRequestDSL) -> Unit {
    override fun invoke(dsl: CPPSetRequestDSL) = with(dsl) {
        feature = Features.HeadsetAudio
        function = Features.HeadsetAudio.Functions.SET_MIC_MUTE
        data = CPPDataPacker().add(on).build()
    }
}
