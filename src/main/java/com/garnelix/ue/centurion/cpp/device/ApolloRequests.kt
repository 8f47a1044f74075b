/*
 * Describes the requests of two features. The broadcaster side reads its info and status and
 * starts, stops and adjusts a broadcast, while the receiver side reads its status and starts or
 * stops reception. Each request is a DSL lambda or callable that sets feature and function. Writes
 * with arguments pack them through CPPDataPacker, and the stop and reset objects send only feature
 * and function.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.AudioMode
import com.garnelix.ue.centurion.cpp.devicedata.BroadcasterInfo
import com.garnelix.ue.centurion.cpp.devicedata.BroadcasterStatus
import com.garnelix.ue.centurion.cpp.devicedata.ReceiverStatus
import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.dsl.CPPSetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker
import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker

/*
 * The requests of the ApolloBroadcaster and ApolloReceiver features that CPPDevice calls, named as it calls them.
 */

internal val broadcasterInfoRequest: CPPGetRequestDSL<BroadcasterInfo>.() -> Unit = {
    feature = Features.ApolloBroadcaster
    function = Features.ApolloBroadcaster.Functions.GET_BROADCAST_INFO
    parser = { CPPDataUnpacker(it).run { BroadcasterInfo(string, string) } }
}

/**
 * The reply is read as two unsigned bytes, in order, for the two BroadcasterStatus fields.
 */
internal val broadcasterStatusRequest: CPPGetRequestDSL<BroadcasterStatus>.() -> Unit = {
    feature = Features.ApolloBroadcaster
    function = Features.ApolloBroadcaster.Functions.GET_STATUS
    parser = { CPPDataUnpacker(it).run { BroadcasterStatus(unsignedByte, unsignedByte) } }
}

internal class StartBroadcast(private val channelPos: Int) : (CPPSetRequestDSL) -> Unit {
    override fun invoke(dsl: CPPSetRequestDSL) = with(dsl) {
        feature = Features.ApolloBroadcaster
        function = Features.ApolloBroadcaster.Functions.START
        // The channel position is truncated to one byte, so values above 127 go out as negative
        // bytes, e.g. 200 becomes -56.
        data = CPPDataPacker().add(channelPos.toByte()).build()
    }
}

internal object StopBroadcast : (CPPSetRequestDSL) -> Unit {
    override fun invoke(dsl: CPPSetRequestDSL) = with(dsl) {
        feature = Features.ApolloBroadcaster
        function = Features.ApolloBroadcaster.Functions.STOP
    }
}

internal class SetAudioMode(private val audioMode: AudioMode.Mode) : (CPPSetRequestDSL) -> Unit {
    override fun invoke(dsl: CPPSetRequestDSL) = with(dsl) {
        feature = Features.ApolloBroadcaster
        function = Features.ApolloBroadcaster.Functions.SET_AUDIO_MODE
        data = CPPDataPacker().add(audioMode.code.toByte()).build()
    }
}

internal class SetStereoBalance(private val weight: Int) : (CPPSetRequestDSL) -> Unit {
    override fun invoke(dsl: CPPSetRequestDSL) = with(dsl) {
        feature = Features.ApolloBroadcaster
        function = Features.ApolloBroadcaster.Functions.SET_STEREO_BALANCE
        // The balance weight is likewise sent as a single byte, so only -128..127 round-trip
        // unchanged.
        data = CPPDataPacker().add(weight.toByte()).build()
    }
}

internal object ResetVolume : (CPPSetRequestDSL) -> Unit {
    override fun invoke(dsl: CPPSetRequestDSL) = with(dsl) {
        feature = Features.ApolloBroadcaster
        function = Features.ApolloBroadcaster.Functions.RESET_VOLUME
    }
}

/**
 * Unlike the broadcaster reads, parsing is left to ReceiverStatus.buildFromPaydata, which gets the
 * whole payload.
 */
internal val receiverStatusRequest: CPPGetRequestDSL<ReceiverStatus>.() -> Unit = {
    feature = Features.ApolloReceiver
    function = Features.ApolloReceiver.Functions.GET_STATUS
    parser = { ReceiverStatus.buildFromPaydata(it) }
}

internal class StartReceiver(private val channelPosition: Int, private val info: BroadcasterInfo, private val ssid: ByteArray, private val securityKey: ByteArray) : (CPPSetRequestDSL) -> Unit {
    override fun invoke(dsl: CPPSetRequestDSL) = with(dsl) {
        feature = Features.ApolloReceiver
        function = Features.ApolloReceiver.Functions.START
        // Layout: channel byte, ssid length byte, ssid, key length byte, key. Each length occupies
        // one byte, so arrays longer than 255 bytes cannot be described.
        data = CPPDataPacker().add(channelPosition.toByte()).add(ssid.size.toByte()).add(ssid).add(securityKey.size.toByte()).add(securityKey).build()
    }
}

/**
 * Like StopBroadcast, it carries no data, only the receiver feature's STOP function.
 */
internal object StopReceiver : (CPPSetRequestDSL) -> Unit {
    override fun invoke(dsl: CPPSetRequestDSL) = with(dsl) {
        feature = Features.ApolloReceiver
        function = Features.ApolloReceiver.Functions.STOP
    }
}
