/*
 * Packs and unpacks the arguments for a connecting-device screen: a required BluetoothDeviceModel
 * and a flag that defaults to false. Both are written to a Bundle or SavedStateHandle under the
 * keys "discoveryInfoItemModel" and "isFromMyDevice", and the companion's factory methods read
 * them back using those same keys. The model is stored as Parcelable if its class implements that
 * interface, otherwise as Serializable, and otherwise every path throws
 * UnsupportedOperationException. Reading throws IllegalArgumentException when the model key is
 * absent or holds null.
 */
package com.peltedex.scorpius.common.ui.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.peltedex.scorpius.common.model.BluetoothDeviceModel
import java.io.Serializable

data class ConnectingDeviceFragmentArgs(
    val discoveryInfoItemModel: BluetoothDeviceModel,
    val isFromMyDevice: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val bundle = Bundle()
        // The check is made on the class, not the instance, so every call takes the same branch;
        // Parcelable wins when the class implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(BluetoothDeviceModel::class.java)) {
            bundle.putParcelable("discoveryInfoItemModel",
                this.discoveryInfoItemModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BluetoothDeviceModel::class.java)) {
            bundle.putSerializable("discoveryInfoItemModel",
                this.discoveryInfoItemModel as Serializable)
        } else {
            // Reached only when the model class implements neither interface; the half-filled
            // bundle is dropped because it is local and never returned.
            throw UnsupportedOperationException(BluetoothDeviceModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The flag is always written, so fromBundle reads the stored value instead of falling back
        // to its false default.
        bundle.putBoolean("isFromMyDevice", this.isFromMyDevice)
        return bundle
    }

    /**
     * Mirrors toBundle with the same keys and the same Parcelable-then-Serializable order, so
     * fromSavedStateHandle can read back exactly what this writes.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val savedStateHandle = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(BluetoothDeviceModel::class.java)) {
            savedStateHandle.set("discoveryInfoItemModel", this.discoveryInfoItemModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BluetoothDeviceModel::class.java)) {
            savedStateHandle.set("discoveryInfoItemModel", this.discoveryInfoItemModel as Serializable)
        } else {
            throw UnsupportedOperationException(BluetoothDeviceModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        savedStateHandle["isFromMyDevice"] = this.isFromMyDevice
        return savedStateHandle
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConnectingDeviceFragmentArgs {
            // Points the bundle at this class's loader so that the stored model can be rebuilt
            // from its parcel or serialized form when read.
            bundle.classLoader = ConnectingDeviceFragmentArgs::class.java.classLoader
            if (bundle.containsKey("discoveryInfoItemModel")) {
                if (Parcelable::class.java.isAssignableFrom(BluetoothDeviceModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(BluetoothDeviceModel::class.java)
                ) {
                    // Reads by key with an untyped lookup and a cast, so a value of another type
                    // stored under this key fails with ClassCastException.
                    val `discoveryInfoItemModel`: BluetoothDeviceModel? =
                        bundle["discoveryInfoItemModel"] as BluetoothDeviceModel?
                    if (`discoveryInfoItemModel` == null) {
                        throw IllegalArgumentException("Argument \"discoveryInfoItemModel\" is marked as non-null but was passed a null value.")
                    } else {
                        return ConnectingDeviceFragmentArgs(
                            `discoveryInfoItemModel`,
                            if (bundle.containsKey("isFromMyDevice")) bundle.getBoolean("isFromMyDevice") else false
                        )
                    }
                } else {
                    throw UnsupportedOperationException(BluetoothDeviceModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"discoveryInfoItemModel\" is missing and does not have an android:defaultValue")
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ConnectingDeviceFragmentArgs {
            // contains checks only for the key, so a key set to null passes here and is rejected
            // at the null check below.
            if (savedStateHandle.contains("discoveryInfoItemModel")) {
                if (Parcelable::class.java.isAssignableFrom(BluetoothDeviceModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(BluetoothDeviceModel::class.java)
                ) {
                    val `discoveryInfoItemModel`: BluetoothDeviceModel? =
                        savedStateHandle["discoveryInfoItemModel"]
                    if (`discoveryInfoItemModel` == null) {
                        throw IllegalArgumentException("Argument \"discoveryInfoItemModel\" is marked as non-null but was passed a null value")
                    } else {
                        return ConnectingDeviceFragmentArgs(
                            `discoveryInfoItemModel`,
                            if (savedStateHandle.contains("isFromMyDevice")) {
                                // Unlike fromBundle, a flag key that is present but null throws
                                // instead of defaulting. For example, a null stored under
                                // "isFromMyDevice" leads to IllegalArgumentException, while a
                                // missing key gives false.
                                val `isFromMyDevice`: Boolean? = savedStateHandle["isFromMyDevice"]
                                if (`isFromMyDevice` == null) {
                                    throw IllegalArgumentException("Argument \"isFromMyDevice\" of type boolean does not support null values")
                                } else {
                                    `isFromMyDevice`
                                }
                            } else {
                                false
                            }
                        )
                    }
                } else {
                    throw UnsupportedOperationException(BluetoothDeviceModel::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"discoveryInfoItemModel\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
