/*
 * Builds a device ID from three payload bytes and lets it pass between Android components as a
 * Parcelable. The three bytes are placed after a zero byte and read as a big-endian int. The
 * result therefore always falls between 0 and 16777215. Parcel writing and reading cover the
 * single int field in matching order.
 */
package com.garnelix.ue.centurion.cpp.devicedata

import android.os.Parcel
import android.os.Parcelable

import com.google.common.base.Preconditions
import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker

import java.nio.ByteBuffer

data class MixAmpProGetDeviceID(var deviceID: Int) :
    Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(deviceID)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        fun buildFromPayData(data: ByteArray): MixAmpProGetDeviceID {
            Preconditions.checkNotNull(data)
            val dataUnpacker = CPPDataUnpacker(data)
            // For bytes 0x01, 0x02 and 0x03 the buffer is 00 01 02 03, which ByteBuffer's default
            // big-endian order reads as 66051.
            val dataBuffer = byteArrayOf(0, dataUnpacker.unsignedByte.toByte(),dataUnpacker.unsignedByte.toByte(),dataUnpacker.unsignedByte.toByte())
            return MixAmpProGetDeviceID(ByteBuffer.wrap(dataBuffer).int)
        }


        @JvmField
        val CREATOR = object : Parcelable.Creator<MixAmpProGetDeviceID> {
            override fun createFromParcel(parcel: Parcel): MixAmpProGetDeviceID {
                return MixAmpProGetDeviceID(
                    parcel
                )
            }

            override fun newArray(size: Int): Array<MixAmpProGetDeviceID?> {
                return arrayOfNulls(size)
            }
        }
    }
}
