/*
 * Describes the AVS feature's requests. Reads are vals with a CPPGetRequestDSL receiver that set
 * feature, function and a parser and send no data. Writes are either functions returning a DSL
 * lambda or callable classes and objects that set data. Every request here names Features.AVS, so
 * only the function value tells them apart, and some writes share a function.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.TokenInfo
import com.garnelix.ue.centurion.cpp.devicedata.parcel.ByteResponseParcel
import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.dsl.CPPSetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker
import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker

/*
 * The requests of the AVS feature that CPPDevice calls, named as it calls them.
 */

internal val avsRefreshTokenRequest: CPPGetRequestDSL<String>.() -> Unit = {
    feature = Features.AVS
    function = Features.AVS.Functions.GET_AVS_REFRESH_TOKEN
    parser = { CPPDataUnpacker(it).string }
}

internal val avsIdRequest: CPPGetRequestDSL<String>.() -> Unit = {
    feature = Features.AVS
    function = Features.AVS.Functions.GET_AVS_ID
    parser = { CPPDataUnpacker(it).string }
}

internal val audioStreamDataRequest: CPPGetRequestDSL<TokenInfo>.() -> Unit = {
    feature = Features.AVS
    function = Features.AVS.Functions.GET_AVS_AUDIO_STREAM_DATA
    parser = { CPPDataUnpacker(it).run { TokenInfo(string, int) } }
}

/**
 * Locale and client state come back as a single value decoded by ByteResponseParcel rather than by
 * CPPDataUnpacker.
 */
internal val avsLocaleRequest: CPPGetRequestDSL<Int>.() -> Unit = {
    feature = Features.AVS
    function = Features.AVS.Functions.GET_LOCALE
    parser = { ByteResponseParcel.parcePayload(it) }
}

internal val avsClientStateRequest: CPPGetRequestDSL<Int>.() -> Unit = {
    feature = Features.AVS
    function = Features.AVS.Functions.GET_AVS_CLIENT_STATE
    parser = { ByteResponseParcel.parcePayload(it) }
}

/**
 * Builders that take arguments return a fresh lambda on each call, capturing the values to pack.
 */
internal fun setAVSRefreshTokenRequest(refreshToken: ByteArray): CPPSetRequestDSL.() -> Unit = {
    feature = Features.AVS
    function = Features.AVS.Functions.SET_AVS_REFRESH_TOKEN
    data = CPPDataPacker().add(refreshToken).build()
}

internal fun setAVSIDRequest(clientID: String): CPPSetRequestDSL.() -> Unit = {
    feature = Features.AVS
    function = Features.AVS.Functions.SET_AVS_ID
    data = CPPDataPacker().add(clientID).build()
}

internal fun setAudioStreamDataRequest(streamToken: String, offset: Int): CPPSetRequestDSL.() -> Unit = {
    feature = Features.AVS
    function = Features.AVS.Functions.SET_AVS_AUDIO_STREAM_DATA
    data = CPPDataPacker().add(streamToken).add(offset).build()
}

internal class SetAVSLocale(private val localeId: AVSLocale) : (CPPSetRequestDSL) -> Unit {
    override fun invoke(dsl: CPPSetRequestDSL) = with(dsl) {
        feature = Features.AVS
        function = Features.AVS.Functions.SET_LOCALE
        // Only the low eight bits of the locale code are sent, so a code of 256 would go out as 0.
        data = CPPDataPacker().add(localeId.code.toByte()).build()
    }
}

/**
 * Uses the same SET_AVS_ID function as setAVSIDRequest and differs only in packing an empty string
 * as the ID.
 */
internal object EraseClientId : (CPPSetRequestDSL) -> Unit {
    override fun invoke(dsl: CPPSetRequestDSL) = with(dsl) {
        feature = Features.AVS
        function = Features.AVS.Functions.SET_AVS_ID
        data = CPPDataPacker().add("").build()
    }
}

/**
 * Sets no data, so the request carries only feature and function.
 */
internal object TriggerVoiceCommand : (CPPSetRequestDSL) -> Unit {
    override fun invoke(dsl: CPPSetRequestDSL) = with(dsl) {
        feature = Features.AVS
        function = Features.AVS.Functions.TRIGGER_VOICE_COMMAND
    }
}

internal class SetVoiceCommandListen(private val enableMuteFlag: Boolean) : (CPPSetRequestDSL) -> Unit {
    override fun invoke(dsl: CPPSetRequestDSL) = with(dsl) {
        feature = Features.AVS
        function = Features.AVS.Functions.SET_VOICE_COMMAND_LISTEN
        // The flag is packed as a Boolean, and its encoding is left to CPPDataPacker.
        data = CPPDataPacker().add(enableMuteFlag).build()
    }
}

/**
 * Shares SET_AVS_REFRESH_TOKEN with setAVSRefreshTokenRequest and packs a zero-length array as the
 * token.
 */
internal object LogoutAVS : (CPPSetRequestDSL) -> Unit {
    override fun invoke(dsl: CPPSetRequestDSL) = with(dsl) {
        feature = Features.AVS
        function = Features.AVS.Functions.SET_AVS_REFRESH_TOKEN
        data = CPPDataPacker().add(ByteArray(0)).build()
    }
}
