/*
 * Decodes a receiver status payload into a playback state, signal strength, channel position,
 * volume offset and network name. The companion builder reads four unsigned bytes and then a
 * string, in that fixed order, and maps the first byte to a state through the nested enum.
 */
package com.garnelix.ue.centurion.cpp.devicedata

import com.google.common.base.Preconditions
import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker

class ReceiverStatus(val state: State, val rssi: Int, val channelPosition: Int, val volumeOffset: Int, val ssid: String) {

    enum class State(val code: Int) {
        DISCONNECTED(0),
        CONNECTED(1),
        PLAYING_AUDIO(2),
        PAUSE(3),
        STOP(4),
        UNKNOWN(-1);

        companion object {

            /**
             * Scans the constants one by one; any code outside 0 to 4, such as 7, falls through to
             * UNKNOWN instead of failing the parse.
             */
            fun fromCode(code: Int): State {
                for (s in values()) {
                    if (s.code == code)
                        return s
                }
                return UNKNOWN
            }
        }
    }

    companion object {

        fun buildFromPaydata(paydata: ByteArray): ReceiverStatus {
            val cppHelper = CPPDataUnpacker(Preconditions.checkNotNull(paydata))
            val state = State.fromCode(cppHelper.unsignedByte.toInt())
            val rssi = cppHelper.unsignedByte.toInt()
            val channelPosition = cppHelper.unsignedByte.toInt()
            val volumeOffset = cppHelper.unsignedByte.toInt()
            val ssid = cppHelper.string
            return ReceiverStatus(state, rssi, channelPosition, volumeOffset, ssid)
        }
    }

    override fun toString(): String {
        return "[Receiver status:ssid=$ssid;channelPosition=${channelPosition}state=${state.name}"
    }

}
