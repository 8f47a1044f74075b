/*
 * Carries one required argument, an array of BluetoothDeviceModel, between a navigation
 * destination and its Bundle or SavedStateHandle form. toBundle and toSavedStateHandle write the
 * array under the key "dbDevicePairedList", and fromBundle and fromSavedStateHandle read it back
 * under that same key. The readers cast each element back to BluetoothDeviceModel and throw
 * IllegalArgumentException when the key is absent or holds null, so the key string must match in
 * all four methods.
 */
package com.peltedex.scorpius.common.ui.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.peltedex.scorpius.common.model.BluetoothDeviceModel

data class MyDeviceFragmentArgs(
  val dbDevicePairedList: Array<BluetoothDeviceModel>
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putParcelableArray("dbDevicePairedList", this.dbDevicePairedList)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("dbDevicePairedList", this.dbDevicePairedList)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MyDeviceFragmentArgs {
      // The class loader must be set before reading so the Parcelable elements can be rebuilt as
      // the app's own BluetoothDeviceModel class.
      bundle.setClassLoader(MyDeviceFragmentArgs::class.java.classLoader)
      val __dbDevicePairedList : Array<BluetoothDeviceModel>?
      if (bundle.containsKey("dbDevicePairedList")) {
        // The array comes back typed as Parcelable, so each element is cast individually; an
        // element of any other type throws ClassCastException.
        val arg =
            bundle.getParcelableArray("dbDevicePairedList")?.map{it as com.peltedex.scorpius.common.model.BluetoothDeviceModel}
                ?.toTypedArray()
        __dbDevicePairedList = arg
      } else {
        throw IllegalArgumentException("Required argument \"dbDevicePairedList\" is missing and does not have an android:defaultValue")
      }
      // A key that is present but maps to null still fails here, because the property is non-null.
      if (__dbDevicePairedList == null) {
        throw IllegalArgumentException("Argument \"dbDevicePairedList\" is marked as non-null but was passed a null value.")
      }
      return MyDeviceFragmentArgs(__dbDevicePairedList)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MyDeviceFragmentArgs {
      val __dbDevicePairedList : Array<BluetoothDeviceModel>?
      if (savedStateHandle.contains("dbDevicePairedList")) {
        // Reads the stored value as Array<Parcelable>, then rebuilds a BluetoothDeviceModel array
        // element by element.
        __dbDevicePairedList =
            savedStateHandle.get<Array<Parcelable>>("dbDevicePairedList")?.map{it as BluetoothDeviceModel}
                ?.toTypedArray()
      } else {
        throw IllegalArgumentException("Required argument \"dbDevicePairedList\" is missing and does not have an android:defaultValue")
      }
      if (__dbDevicePairedList == null) {
        throw IllegalArgumentException("Argument \"dbDevicePairedList\" is marked as non-null but was passed a null value")
      }
      return MyDeviceFragmentArgs(__dbDevicePairedList)
    }
  }
}
