package com.garnelix.ue.centurion.cpp.devicedata.parcel

class BlePowerOnResponseParcel : IResponseParcel<Boolean> {
    override fun parcel(bytes: ByteArray): Boolean {
        return parcePayload(bytes)
    }

    companion object {
        /**
         * Returns true when the status byte is OK (0x00).
         */
        fun parcePayload(bytes: ByteArray): Boolean {
            // Only the first byte is checked. Any nonzero status gives false, and an empty array
            // throws.
            return bytes[0].toInt() == 0x00
        }
    }
}
