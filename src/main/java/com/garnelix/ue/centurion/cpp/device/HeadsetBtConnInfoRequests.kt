/*
 * Builds the HeadsetBtConnInfo requests that count the connected devices, look one up by index or
 * by MAC, find the audio-active device and connect the dongle. Requests about one device send its
 * MAC through toBytes, and the indexed lookup sends the index as one byte. Replies are read as a
 * count, a boolean, a string, a MAC, or a device type followed by a MAC.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.ConnectedDeviceInfo
import com.garnelix.ue.centurion.cpp.devicedata.parcel.BooleanResponseParcel
import com.garnelix.ue.centurion.cpp.devicedata.parcel.ByteResponseParcel
import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.dsl.CPPSetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker
import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker
import com.garnelix.ue.centurion.cpp.utils.toBytes
import com.garnelix.ue.centurion.utils.MAC

/*
 * The requests of the HeadsetBtConnInfo feature that CPPDevice calls, named as it calls them.
 */

internal object GetConnectedDeviceNum : (CPPGetRequestDSL<Int>) -> Unit {
    override fun invoke(dsl: CPPGetRequestDSL<Int>) = with(dsl) {
        feature = Features.HeadsetBtConnInfo
        function = Features.HeadsetBtConnInfo.Functions.GET_CONNECTED_DEVICE_NUM
        parser = { ByteResponseParcel.parcePayload(it) }
    }
}

internal class GetConnectedDeviceInfo(private val index: Int) : (CPPGetRequestDSL<ConnectedDeviceInfo>) -> Unit {
    override fun invoke(dsl: CPPGetRequestDSL<ConnectedDeviceInfo>) = with(dsl) {
        feature = Features.HeadsetBtConnInfo
        function = Features.HeadsetBtConnInfo.Functions.GET_CONNECTED_DEVICE_INFO
        // The index goes out as its low byte, so index 256 would be sent as 0.
        data = CPPDataPacker().add(index.toByte()).build()
        // Reads one type code byte, then exactly six bytes for the MAC, in that order.
        parser = { CPPDataUnpacker(it).run { ConnectedDeviceInfo(ConnectedDeviceInfo.DeviceType.fromCode(unsignedByte), MAC(getByteArray(6))) } }
    }
}

internal class GetConnectedDeviceName(private val mac: MAC) : (CPPGetRequestDSL<String>) -> Unit {
    override fun invoke(dsl: CPPGetRequestDSL<String>) = with(dsl) {
        feature = Features.HeadsetBtConnInfo
        function = Features.HeadsetBtConnInfo.Functions.GET_CONNECTED_DEVICE_NAME
        data = CPPDataPacker().add(mac.toBytes()).build()
        parser = { CPPDataUnpacker(it).string }
    }
}

internal class GetDeviceConnectStatus(private val mac: MAC) : (CPPGetRequestDSL<Boolean>) -> Unit {
    override fun invoke(dsl: CPPGetRequestDSL<Boolean>) = with(dsl) {
        feature = Features.HeadsetBtConnInfo
        function = Features.HeadsetBtConnInfo.Functions.GET_DEVICE_CONNECT_STATUS
        data = CPPDataPacker().add(mac.toBytes()).build()
        parser = { BooleanResponseParcel.parcePayload(it) }
    }
}

internal object GetAudioActiveDevice : (CPPGetRequestDSL<MAC>) -> Unit {
    override fun invoke(dsl: CPPGetRequestDSL<MAC>) = with(dsl) {
        feature = Features.HeadsetBtConnInfo
        function = Features.HeadsetBtConnInfo.Functions.GET_AUDIO_ACTIVE_DEVICE
        // Only the first six reply bytes form the MAC. copyOf pads a shorter reply with zero bytes
        // and drops anything past the sixth byte.
        parser = { MAC(it.copyOf(6)) }
    }
}

/**
 * CONNECT_DONGLE carries no data and has no parser.
 */
internal val connectDongleBlock: CPPSetRequestDSL.() -> Unit = {
    feature = Features.HeadsetBtConnInfo
    function = Features.HeadsetBtConnInfo.Functions.CONNECT_DONGLE
}
