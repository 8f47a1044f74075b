/*
 * Fills in the CPP request builder that CPPDevice hands to each declaration here. Every
 * declaration picks a feature and one of that feature's functions from Features. Set requests then
 * pack an outgoing payload with CPPDataPacker. Get requests install a parser that turns the reply
 * payload into a typed value. Requests without arguments are singleton objects; those with
 * arguments hold them in a class or a returned lambda, so the values are fixed when the request is
 * built and only written into the builder when it is invoked.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.avrcp.AVRCPCommand
import com.garnelix.ue.centurion.avrcp.PlaybackMetadataType
import com.garnelix.ue.centurion.cpp.devicedata.BatteryStatus
import com.garnelix.ue.centurion.cpp.devicedata.EQInfo
import com.garnelix.ue.centurion.cpp.devicedata.parcel.BooleanResponseParcel
import com.garnelix.ue.centurion.cpp.devicedata.parcel.ByteResponseParcel
import com.garnelix.ue.centurion.cpp.devicedata.parcel.NameResponseParcel
import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.dsl.CPPSetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker
import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker
import com.garnelix.ue.centurion.cpp.utils.getByCode
import com.garnelix.ue.centurion.cpp.utils.toBytes
import com.garnelix.ue.centurion.devicedata.BatteryInfo
import com.garnelix.ue.centurion.eq.EQSetting
import com.garnelix.ue.centurion.utils.MAC

/*
 * The requests of the device information, power, name, volume, EQ, AVRCP and tones features that CPPDevice calls, named as it calls them.
 */

internal object GetBatteryInfoRequest : (CPPGetRequestDSL<BatteryInfo>) -> Unit {
    override fun invoke(dsl: CPPGetRequestDSL<BatteryInfo>) = with(dsl) {
        feature = Features.BatterySOC
        function = Features.BatterySOC.Functions.GET_BATTERY_STATUS
        // Parses the whole battery status but keeps only its real state of charge and its charging
        // state for BatteryInfo.
        parser = { BatteryStatus.buildFromPaydata(it).let { status -> BatteryInfo(status.realSOC, status.chargingState) } }
    }
}

/**
 * The silent flag is captured at construction and packed as the only payload field of the shutdown
 * call.
 */
internal class PowerOffRequest(private val silent: Boolean) : (CPPSetRequestDSL) -> Unit {
    override fun invoke(dsl: CPPSetRequestDSL) = with(dsl) {
        feature = Features.RemotePowerSet
        function = Features.RemotePowerSet.Functions.SHUTDOWN
        data = CPPDataPacker().add(silent).build()
    }
}

internal object GetPowerStateRequest : (CPPGetRequestDSL<Boolean>) -> Unit {
    override fun invoke(dsl: CPPGetRequestDSL<Boolean>) = with(dsl) {
        feature = Features.PowerState
        function = Features.PowerState.Functions.GET_POWER_STATE
        parser = { BooleanResponseParcel.parcePayload(it) }
    }
}

/**
 * Uses the same feature as PowerOffRequest with a different function, and reads the reply as a
 * boolean in the same way as GetPowerStateRequest.
 */
internal object GetBLEStateRequest : (CPPGetRequestDSL<Boolean>) -> Unit {
    override fun invoke(dsl: CPPGetRequestDSL<Boolean>) = with(dsl) {
        feature = Features.RemotePowerSet
        function = Features.RemotePowerSet.Functions.GET_BLE_REMOTE_ON
        parser = { BooleanResponseParcel.parcePayload(it) }
    }
}

internal object GetSerialNumberRequest : (CPPGetRequestDSL<String>) -> Unit {
    override fun invoke(dsl: CPPGetRequestDSL<String>) = with(dsl) {
        feature = Features.DeviceInfo
        function = Features.DeviceInfo.Functions.GET_SERIAL_NUMBER
        // The serial number is read as one string straight from CPPDataUnpacker, not through
        // NameResponseParcel as the name requests are.
        parser = { CPPDataUnpacker(it).string }
    }
}

internal object GetNameRequest : (CPPGetRequestDSL<String>) -> Unit {
    override fun invoke(dsl: CPPGetRequestDSL<String>) = with(dsl) {
        feature = Features.DeviceName
        function = Features.DeviceName.Functions.GET_NAME
        parser = { NameResponseParcel.parcePayload(it) }
    }
}

/**
 * Same parsing as GetNameRequest; only the function differs.
 */
internal object GetDefaultNameRequest : (CPPGetRequestDSL<String>) -> Unit {
    override fun invoke(dsl: CPPGetRequestDSL<String>) = with(dsl) {
        feature = Features.DeviceName
        function = Features.DeviceName.Functions.GET_DEFAULT_NAME
        parser = { NameResponseParcel.parcePayload(it) }
    }
}

internal object GetMaxNameLengthRequest : (CPPGetRequestDSL<Int>) -> Unit {
    override fun invoke(dsl: CPPGetRequestDSL<Int>) = with(dsl) {
        feature = Features.DeviceName
        function = Features.DeviceName.Functions.GET_NAME_MAX_LENGTH
        parser = { ByteResponseParcel.parcePayload(it) }
    }
}

/**
 * The name is packed as a string by CPPDataPacker; nothing here compares it with the limit from
 * GetMaxNameLengthRequest, so any length check is left to the caller.
 */
internal fun setNameRequest(name: String): CPPSetRequestDSL.() -> Unit = {
    feature = Features.DeviceName
    function = Features.DeviceName.Functions.SET_NAME
    data = CPPDataPacker().add(name).build()
}

/**
 * Only the low eight bits of volume are sent, because Int.toByte truncates: 300 goes out as 44,
 * and -1 goes out as 0xFF.
 */
internal fun setVolumeRequest(volume: Int): CPPSetRequestDSL.() -> Unit = {
    feature = Features.VolumeSet
    function = Features.VolumeSet.Functions.SET_VOLUME_LEVEL
    data = CPPDataPacker().add(volume.toByte()).build()
}

internal object GetEQRequest : (CPPGetRequestDSL<EQInfo>) -> Unit {
    override fun invoke(dsl: CPPGetRequestDSL<EQInfo>) = with(dsl) {
        feature = Features.EQSet
        function = Features.EQSet.Functions.GET_EQ
        // The reply is handed whole to EQParser, so the layout of the GET_EQ reply is read there
        // and not here.
        parser = EQParser
    }
}

internal object GetEQModesRequest : (CPPGetRequestDSL<List<EQSetting>>) -> Unit {
    override fun invoke(dsl: CPPGetRequestDSL<List<EQSetting>>) = with(dsl) {
        feature = Features.EQSet
        function = Features.EQSet.Functions.GET_EQ_MODES
        // The first byte is the number of modes, followed by one code byte per mode. List calls
        // its builder in index order, so each unsignedByte read takes the next code. For the
        // payload 02 05 07 the result is the settings for codes 5 and 7, in that order; a payload
        // of 00 gives an empty list.
        parser = { CPPDataUnpacker(it).run { List(unsignedByte) { EQSetting.getByCode(unsignedByte) } } }
    }
}

internal object GetLog : (CPPGetRequestDSL<ByteArray>) -> Unit {
    override fun invoke(dsl: CPPGetRequestDSL<ByteArray>) = with(dsl) {
        feature = Features.LocalLog
        function = Features.LocalLog.Functions.GET_LOG
        // The log is returned as the raw reply payload, with no parsing.
        parser = { it }
    }
}

/**
 * The payload is the command code as one byte, followed by the bytes of address; the order must
 * stay this way.
 */
internal fun sendAVRCPCommandRequest(command: AVRCPCommand, address: MAC): CPPSetRequestDSL.() -> Unit = {
    feature = Features.AVRCPControls
    function = Features.AVRCPControls.Functions.SEND_COMMAND
    data = CPPDataPacker().add(command.code.toByte()).add(address.toBytes()).build()
}

/**
 * Same layout as sendAVRCPCommandRequest, with the metadata type code in the first byte; only the
 * function differs.
 */
internal fun playbackMetadataRequest(type: PlaybackMetadataType, address: MAC): CPPSetRequestDSL.() -> Unit = {
    feature = Features.AVRCPControls
    function = Features.AVRCPControls.Functions.REQUEST_METADATA
    data = CPPDataPacker().add(type.code.toByte()).add(address.toBytes()).build()
}

