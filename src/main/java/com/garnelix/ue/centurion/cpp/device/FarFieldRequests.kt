/*
 * Builds the FarField requests that read and set the pickup state and the trigger word language.
 * Both getters return the raw byte value as an Int. The setters send one code byte, taken from
 * FarFiledStateFlags or from WakeWordLanguage.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.ByteResponseParcel
import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.dsl.CPPSetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker

/*
 * The requests of the FarField feature that CPPDevice calls, named as it calls them.
 */

internal val farFieldStateRequest: CPPGetRequestDSL<Int>.() -> Unit = {
    feature = Features.FarField
    function = Features.FarField.Functions.GET_STATE
    parser = { ByteResponseParcel.parcePayload(it) }
}

/**
 * Returns the raw language code; it is not mapped to a WakeWordLanguage here.
 */
internal val triggerWordLanguageRequest: CPPGetRequestDSL<Int>.() -> Unit = {
    feature = Features.FarField
    function = Features.FarField.Functions.GET_TRIG_WORD_LANGUAGE
    parser = { ByteResponseParcel.parcePayload(it) }
}

/**
 * The language code's low byte is the whole payload.
 */
internal class SetTriggerWordLanguage(private val language: WakeWordLanguage) : (CPPSetRequestDSL) -> Unit {
    override fun invoke(dsl: CPPSetRequestDSL) = with(dsl) {
        feature = Features.FarField
        function = Features.FarField.Functions.SET_TRIG_WORD_LANGUAGE
        data = CPPDataPacker().add(language.code.toByte()).build()
    }
}

internal class SetFarFieldState(private val state: FarFiledStateFlags) : (CPPSetRequestDSL) -> Unit {
    override fun invoke(dsl: CPPSetRequestDSL) = with(dsl) {
        feature = Features.FarField
        function = Features.FarField.Functions.SET_STATE
        // The state code goes out as one byte: 0 for OFF, 1 for ON and 2 for MUTED.
        data = CPPDataPacker().add(state.code.toByte()).build()
    }
}
