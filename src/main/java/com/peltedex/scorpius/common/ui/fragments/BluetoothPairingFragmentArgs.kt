/*
 * Carries one required BluetoothDeviceModel to the pairing screen and converts it to and from the
 * two argument containers Android navigation uses, a Bundle and a SavedStateHandle. The writers
 * pick the storage form at runtime by checking whether the model class is Parcelable or
 * Serializable, in that order, and throw UnsupportedOperationException if it is neither. The
 * readers check that the key is present, then apply the same type rule, then reject a stored null.
 * A missing key and a null value therefore raise IllegalArgumentException with different messages.
 * Every method uses the same key string, so a rename must touch all four.
 */
package com.peltedex.scorpius.common.ui.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.peltedex.scorpius.common.model.BluetoothDeviceModel
import java.io.Serializable

data class BluetoothPairingFragmentArgs(
    val discoveryInfoItemModel: BluetoothDeviceModel
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a model that implements both is stored with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(BluetoothDeviceModel::class.java)) {
            result.putParcelable("discoveryInfoItemModel", this.discoveryInfoItemModel as
                    Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BluetoothDeviceModel::class.java)) {
            result.putSerializable("discoveryInfoItemModel", this.discoveryInfoItemModel as
                    Serializable)
        } else {
            throw UnsupportedOperationException(BluetoothDeviceModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Uses the same type selection as toBundle and sets the value under the same key, so
     * fromSavedStateHandle can read it back.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(BluetoothDeviceModel::class.java)) {
            result.set("discoveryInfoItemModel", this.discoveryInfoItemModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BluetoothDeviceModel::class.java)) {
            result.set("discoveryInfoItemModel", this.discoveryInfoItemModel as Serializable)
        } else {
            throw UnsupportedOperationException(BluetoothDeviceModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BluetoothPairingFragmentArgs {
            // Points the bundle at the app's class loader so it can rebuild the app's model class
            // when it unparcels. Without this, reading a Parcelable model can fail with a
            // class-not-found error.
            bundle.classLoader = BluetoothPairingFragmentArgs::class.java.classLoader
            val __discoveryInfoItemModel : BluetoothDeviceModel?
            if (bundle.containsKey("discoveryInfoItemModel")) {
                if (Parcelable::class.java.isAssignableFrom(BluetoothDeviceModel::class.java) || Serializable::class.java.isAssignableFrom(BluetoothDeviceModel::class.java)) {
                    // The cast throws ClassCastException if the key holds an object of another
                    // type. A stored null passes the cast and is caught by the check below.
                    __discoveryInfoItemModel = bundle.get("discoveryInfoItemModel") as BluetoothDeviceModel?
                } else {
                    throw UnsupportedOperationException(BluetoothDeviceModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Reached when the key exists but maps to null, which the non-null constructor
                // property cannot accept.
                if (__discoveryInfoItemModel == null) {
                    throw IllegalArgumentException("Argument \"discoveryInfoItemModel\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"discoveryInfoItemModel\" is missing and does not have an android:defaultValue")
            }
            return BluetoothPairingFragmentArgs(__discoveryInfoItemModel)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BluetoothPairingFragmentArgs {
            // Runs the same three checks as fromBundle against the SavedStateHandle. contains
            // tests only the key, so a key mapped to null gets the null message, not the missing
            // one.
            val __discoveryInfoItemModel : BluetoothDeviceModel?
            if (savedStateHandle.contains("discoveryInfoItemModel")) {
                if (Parcelable::class.java.isAssignableFrom(BluetoothDeviceModel::class.java) || Serializable::class.java.isAssignableFrom(BluetoothDeviceModel::class.java)) {
                    __discoveryInfoItemModel = savedStateHandle.get<BluetoothDeviceModel?>("discoveryInfoItemModel")
                } else {
                    throw UnsupportedOperationException(BluetoothDeviceModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__discoveryInfoItemModel == null) {
                    throw IllegalArgumentException("Argument \"discoveryInfoItemModel\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"discoveryInfoItemModel\" is missing and does not have an android:defaultValue")
            }
            return BluetoothPairingFragmentArgs(__discoveryInfoItemModel)
        }
    }
}
