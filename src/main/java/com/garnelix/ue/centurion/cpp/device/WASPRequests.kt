/*
 * Builds the WASP requests: readers that unpack replies field by field with CPPDataUnpacker, and
 * writers that pack arguments with CPPDataPacker in the same order the matching reader takes them
 * back. The unpacker reads sequentially, so each reader's field order must match the reply layout.
 * The info reply is two unsigned bytes and then a six-byte MAC. Reply enums are looked up by
 * position in values(), while writers send each enum's code.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.wasp.WASPAudioChannel
import com.garnelix.ue.centurion.cpp.devicedata.wasp.WASPAudioMode
import com.garnelix.ue.centurion.cpp.devicedata.wasp.WASPAudioQuality
import com.garnelix.ue.centurion.cpp.devicedata.wasp.WASPAudioSwitch
import com.garnelix.ue.centurion.cpp.devicedata.wasp.WASPGroupAudioMode
import com.garnelix.ue.centurion.cpp.devicedata.wasp.WASPGroupMethod
import com.garnelix.ue.centurion.cpp.devicedata.wasp.WASPGroupOptions
import com.garnelix.ue.centurion.cpp.devicedata.wasp.WASPInfo
import com.garnelix.ue.centurion.cpp.devicedata.wasp.WASPState
import com.garnelix.ue.centurion.cpp.devicedata.wasp.WASPWiFiSettings
import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.dsl.CPPSetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker
import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker
import com.garnelix.ue.centurion.cpp.utils.toBytes
import com.garnelix.ue.centurion.utils.MAC

/*
 * The requests of the WASP feature that CPPDevice calls, named as it calls them.
 */

internal val getWaspInfoBlock: CPPGetRequestDSL<WASPInfo>.() -> Unit = {
    feature = Features.WASP
    function = Features.WASP.Functions.GET_INFO
    parser = { CPPDataUnpacker(it).run { WASPInfo(unsignedByte, unsignedByte, MAC(getByteArray(6))) } }
}

/**
 * Two unsigned bytes, taken in order as WASPState's two constructor arguments.
 */
internal val getWaspStateBlock: CPPGetRequestDSL<WASPState>.() -> Unit = {
    feature = Features.WASP
    function = Features.WASP.Functions.GET_STATE
    parser = { CPPDataUnpacker(it).run { WASPState(unsignedByte, unsignedByte) } }
}

/**
 * groupID is added as an Int without toByte, so its width in the payload is whatever
 * CPPDataPacker.add(Int) writes, unlike the one-byte method code.
 */
internal fun enterWaspGroupBlock(method: WASPGroupMethod, groupID: Int): CPPSetRequestDSL.() -> Unit = {
    feature = Features.WASP
    function = Features.WASP.Functions.ENTER_GROUP
    data = CPPDataPacker().add(method.code.toByte()).add(groupID).build()
}

/**
 * The payload is only the target's MAC bytes.
 */
internal fun leaveWaspGroupBlock(target: MAC): CPPSetRequestDSL.() -> Unit = {
    feature = Features.WASP
    function = Features.WASP.Functions.LEAVE_GROUP
    data = CPPDataPacker().add(target.toBytes()).build()
}

/**
 * The fourth byte indexes WASPAudioSwitch.values(), so entry order must follow the device's codes;
 * a value past the last entry throws ArrayIndexOutOfBoundsException.
 */
internal val getWaspGroupOptionsBlock: CPPGetRequestDSL<WASPGroupOptions>.() -> Unit = {
    feature = Features.WASP
    function = Features.WASP.Functions.GET_GROUP_OPTIONS
    parser = { CPPDataUnpacker(it).run { WASPGroupOptions(boolean, boolean, boolean, WASPAudioSwitch.values()[unsignedByte]) } }
}

/**
 * Fields go out in the order the options reader takes them back.
 */
internal fun setWaspGroupOptionsBlock(enableSmartPower: Boolean, enableSticky: Boolean, enablePromiscuous: Boolean, audioSwitch: WASPAudioSwitch): CPPSetRequestDSL.() -> Unit = {
    feature = Features.WASP
    function = Features.WASP.Functions.SET_GROUP_OPTIONS
    data = CPPDataPacker().add(enableSmartPower).add(enableSticky).add(enablePromiscuous).add(audioSwitch.code.toByte()).build()
}

/**
 * Balance is read as a signed byte, so 0xF6 comes back as -10, while mode and channel are unsigned
 * indices into their enums.
 */
internal val getWaspAudioModeBlock: CPPGetRequestDSL<WASPAudioMode>.() -> Unit = {
    feature = Features.WASP
    function = Features.WASP.Functions.GET_AUDIO_MODE
    parser = { CPPDataUnpacker(it).run { WASPAudioMode(WASPGroupAudioMode.values()[unsignedByte], WASPAudioChannel.values()[unsignedByte], byte) } }
}

/**
 * Balance keeps its low eight bits, so -10 is sent as 0xF6 and reads back as -10 through the
 * signed read.
 */
internal fun setWaspAudioModeBlock(mode: WASPGroupAudioMode, channel: WASPAudioChannel, balance: Int): CPPSetRequestDSL.() -> Unit = {
    feature = Features.WASP
    function = Features.WASP.Functions.SET_AUDIO_MODE
    data = CPPDataPacker().add(mode.code.toByte()).add(channel.code.toByte()).add(balance.toByte()).build()
}

/**
 * No payload; the function alone asks for the reset.
 */
internal val restWaspVolumeBlock: CPPSetRequestDSL.() -> Unit = {
    feature = Features.WASP
    function = Features.WASP.Functions.RESET_VOLUME_OFFSET
}

/**
 * The grant flag comes first, then the peer's MAC bytes.
 */
internal fun audioSourceWaspRoleResponseBlock(isGranted: Boolean, peerMac: MAC): CPPSetRequestDSL.() -> Unit = {
    feature = Features.WASP
    function = Features.WASP.Functions.AUDIO_SOURCE_ROLE_RESPONSE
    data = CPPDataPacker().add(isGranted).add(peerMac.toBytes()).build()
}

/**
 * The third byte selects WASPAudioQuality by position; the other three stay plain unsigned
 * numbers.
 */
internal val getWaspWifiSettingsBlock: CPPGetRequestDSL<WASPWiFiSettings>.() -> Unit = {
    feature = Features.WASP
    function = Features.WASP.Functions.GET_WIFI_SETTINGS
    parser = { CPPDataUnpacker(it).run { WASPWiFiSettings(unsignedByte, unsignedByte, WASPAudioQuality.values()[unsignedByte], unsignedByte) } }
}

/**
 * Each field is cut to one byte and sent in the reader's order.
 */
internal fun setWaspWifiSettingsBlock(channel: Int, latency: Int, quality: WASPAudioQuality, repeat: Int): CPPSetRequestDSL.() -> Unit = {
    feature = Features.WASP
    function = Features.WASP.Functions.SET_WIFI_SETTINGS
    data = CPPDataPacker().add(channel.toByte()).add(latency.toByte()).add(quality.code.toByte()).add(repeat.toByte()).build()
}
