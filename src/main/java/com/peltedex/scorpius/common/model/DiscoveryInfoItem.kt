/*
 * Describes one discovered device, holding its address, name, two flags, integer attributes, and
 * connection type. Being Parcelable, it can travel in a Parcel, including nested inside
 * BluetoothDeviceModel.
 */
package com.peltedex.scorpius.common.model

import android.os.Parcel
import android.os.Parcelable

import com.garnelix.ue.centurion.connection.ConnectionType

class DiscoveryInfoItem() : Parcelable {

    /**
     * Stays null until set; it is written last and read last through writeValue and readValue.
     */
    var connectionType: ConnectionType? = null
    var address: String? = null
    var name: String? = null
    var isConnected: Boolean = false
    var isActive: Boolean = false
    var color: Int = 0
    var model: Int = 0
    var bondState: Int = 0
    var pairingByte: Int = 0

    /**
     * Reads in the same order writeToParcel writes: address, name, two flag bytes, four ints, then the connection type.
     */
    constructor(parcel: Parcel) : this() {
        address = parcel.readString()
        name = parcel.readString()
        isConnected = parcel.readByte() != 0.toByte()
        isActive = parcel.readByte() != 0.toByte()
        color = parcel.readInt()
        model = parcel.readInt()
        bondState = parcel.readInt()
        pairingByte = parcel.readInt()
        connectionType = parcel.readValue(ConnectionType::class.java.classLoader) as ConnectionType?
    }

    /**
     * The field order here must match the Parcel constructor exactly, because changing one side
     * alone shifts every later read onto the wrong value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        parcel.writeString(name)
        parcel.writeByte(if (isConnected) 1 else 0)
        parcel.writeByte(if (isActive) 1 else 0)
        parcel.writeInt(color)
        parcel.writeInt(model)
        parcel.writeInt(bondState)
        parcel.writeInt(pairingByte)
        // writeValue tags the value with its type, so readValue can rebuild it or return null,
        // which the cast to ConnectionType? accepts.
        parcel.writeValue(connectionType)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion named CREATOR is the static field that Parcel readers, such as
     * BluetoothDeviceModel's readParcelable, call to rebuild items.
     */
    companion object CREATOR : Parcelable.Creator<DiscoveryInfoItem> {
        override fun createFromParcel(parcel: Parcel): DiscoveryInfoItem {
            return DiscoveryInfoItem(parcel)
        }

        override fun newArray(size: Int): Array<DiscoveryInfoItem?> {
            return arrayOfNulls(size)
        }
    }

}
