/*
 * Holds a connected device's name and type, built either from a packed byte payload through
 * DataUnpacker or from a Parcel. The parcel form writes the name and then the type as an int, and
 * the creator reads them back in that order.
 */
package com.garnelix.ue.centurion.routing

import android.os.Parcel
import android.os.Parcelable

import com.garnelix.ue.centurion.utils.DataUnpacker

// A connected device entry: its name and type.
data class RoutingConnectedDevice(var deviceName: String = "",
                                  var type: Int = 0): Parcelable {
    /**
     * Reads a string name first and then one byte for the type, so the payload layout must follow
     * that order.
     */
    constructor(data: ByteArray): this() {

        var dataUnpacker: DataUnpacker = DataUnpacker(data)
        deviceName = dataUnpacker.getString()
        type = dataUnpacker.getByte()
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deviceName)
        parcel.writeInt(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RoutingConnectedDevice> {
        /**
         * The name is asserted non-null, so a parcel holding a null string throws.
         */
        override fun createFromParcel(parcel: Parcel): RoutingConnectedDevice {
            val deviceName = parcel.readString()!!
            val type = parcel.readInt()

            return RoutingConnectedDevice(
                    deviceName, type)
        }

        override fun newArray(size: Int): Array<RoutingConnectedDevice?> {
            return arrayOfNulls(size)
        }
    }
}
