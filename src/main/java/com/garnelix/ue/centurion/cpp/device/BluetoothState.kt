/*
 * Pairs each Bluetooth state with an integer code, read back from a byte.
 */
package com.garnelix.ue.centurion.cpp.device

enum class BluetoothState(val code: Int) {
    DISCOVERABLE(0x0),
    CONNECTED(0x1),
    STREAMING(0x2),
    UNKNOWN(-1);

    companion object {
        /**
         * The byte is sign-extended by toInt, so the byte 0xFF becomes -1 and matches UNKNOWN.
         */
        fun fromCode(code: Byte): BluetoothState {
            for (enumObj in values()) {
                if (enumObj.code == code.toInt()) return enumObj
            }
            return UNKNOWN
        }
    }
}
