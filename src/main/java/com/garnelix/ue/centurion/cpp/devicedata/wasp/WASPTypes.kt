/*
 * Plain value types for the WASP group feature: enums whose code is the one-byte protocol value,
 * and data classes that hold parsed settings and state.
 */
package com.garnelix.ue.centurion.cpp.devicedata.wasp

import com.garnelix.ue.centurion.utils.MAC

/*
 * The data of the WASP feature (speakers grouped over Wi-Fi). Each enum carries its one-byte code.
 */

enum class WASPGroupMethod(val code: Int) { CREATE(0), JOIN(1) }

/**
 * In every enum here the code equals the constant's ordinal, but the codes are given explicitly,
 * so reordering the constants would not change what is sent.
 */
enum class WASPGroupAudioMode(val code: Int) { STEREO(0), PARTY(1) }

enum class WASPAudioChannel(val code: Int) { LEFT(0), RIGHT(1), BOTH(2) }

enum class WASPAudioSwitch(val code: Int) { OFF(0), ON(1) }

enum class WASPAudioQuality(val code: Int) { LOW(0), MEDIUM(1), HIGH(2) }

data class WASPInfo(val version: Int, val groupId: Int, val address: MAC)

data class WASPState(val state: Int, val memberCount: Int)

data class WASPGroupOptions(
    val enableSmartPower: Boolean,
    val enableSticky: Boolean,
    val enablePromiscuous: Boolean,
    val audioSwitch: WASPAudioSwitch
)

data class WASPAudioMode(val mode: WASPGroupAudioMode, val channel: WASPAudioChannel, val balance: Int)

data class WASPWiFiSettings(val channel: Int, val latency: Int, val quality: WASPAudioQuality, val repeat: Int)
