/*
 * Holds the display and state fields for one Bluetooth device entry and flattens them to a Parcel
 * for passing between Android components.
 */
package com.peltedex.scorpius.common.model

import android.os.Parcel
import android.os.Parcelable

class BluetoothDeviceModel() : Parcelable {
    var deviceName: String? = null
    var isConnected: Boolean = false
    var isCurrentDevice: Boolean = false
    var bluetoothDevice: DiscoveryInfoItem?=null
    var bluetoothState = 0
    var deviceType = 0
    var deviceImage = 0
    var isFWUpdateAvailable = false


    /**
     * Sets only the name and flags; bluetoothDevice stays null and the three ints stay 0.
     */
    constructor(deviceName: String?,isConnected: Boolean,isCurrentDevice: Boolean,isFwUpdateAvailable: Boolean = false): this() {
        this.deviceName = deviceName
        this.isConnected = isConnected
        this.isCurrentDevice = isCurrentDevice
        this.isFWUpdateAvailable = isFwUpdateAvailable
    }

    /**
     * A boolean reads back true for any nonzero byte. The nested item is rebuilt by readParcelable
     * using DiscoveryInfoItem's class loader.
     */
    constructor(parcel: Parcel) : this() {
        deviceName = parcel.readString()
        isConnected = parcel.readByte() != 0.toByte()
        isCurrentDevice = parcel.readByte() != 0.toByte()
        bluetoothDevice = parcel.readParcelable(DiscoveryInfoItem::class.java.classLoader)
        bluetoothState = parcel.readInt()
        deviceType = parcel.readInt()
        deviceImage = parcel.readInt()
        isFWUpdateAvailable = parcel.readByte() !=0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deviceName)
        parcel.writeByte(if (isConnected) 1 else 0)
        parcel.writeByte(if (isCurrentDevice) 1 else 0)
        // A null bluetoothDevice is written as a null marker and read back as null.
        parcel.writeParcelable(bluetoothDevice, flags)
        parcel.writeInt(bluetoothState)
        parcel.writeInt(deviceType)
        parcel.writeInt(deviceImage)
        parcel.writeInt(if (isFWUpdateAvailable) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that the Parcelable framework
     * needs to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<BluetoothDeviceModel> {
        override fun createFromParcel(parcel: Parcel): BluetoothDeviceModel {
            return BluetoothDeviceModel(parcel)
        }

        override fun newArray(size: Int): Array<BluetoothDeviceModel?> {
            return arrayOfNulls(size)
        }
    }


}
