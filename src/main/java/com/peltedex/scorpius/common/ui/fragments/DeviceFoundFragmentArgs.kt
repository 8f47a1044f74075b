/*
 * Carries the two discovered-device arrays into the device-found screen and reads them back,
 * converting between typed arrays and Bundle or SavedStateHandle storage. toBundle and
 * toSavedStateHandle write both arrays under fixed keys. fromBundle and fromSavedStateHandle read
 * them back, cast every element to DiscoveryInfoItem, and throw IllegalArgumentException when a
 * key is absent or maps to null. Neither array has a default. Because this is a data class over
 * arrays, the generated equals compares the two arrays by reference, not by contents.
 */
package com.peltedex.scorpius.common.ui.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.peltedex.scorpius.common.model.DiscoveryInfoItem
import kotlin.jvm.JvmStatic

data class DeviceFoundFragmentArgs(
  val btDeviceList: Array<DiscoveryInfoItem>,
  val bleDiscoveredDeviceList: Array<DiscoveryInfoItem>
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // The cast succeeds at runtime only if DiscoveryInfoItem is Parcelable; the suppression hides
    // the compiler's warning about it.
    result.putParcelableArray("btDeviceList", this.btDeviceList as Array<out Parcelable>)
    result.putParcelableArray("bleDiscoveredDeviceList", this.bleDiscoveredDeviceList as
        Array<out Parcelable>)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // The arrays are stored as they are, without a cast. fromSavedStateHandle later reads them
    // back as Array<Parcelable>.
    result.set("btDeviceList", this.btDeviceList)
    result.set("bleDiscoveredDeviceList", this.bleDiscoveredDeviceList)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DeviceFoundFragmentArgs {
      // Setting the class loader lets the bundle unparcel DiscoveryInfoItem elements using the
      // app's classes.
      bundle.classLoader = DeviceFoundFragmentArgs::class.java.classLoader
      val __btDeviceList : Array<DiscoveryInfoItem>?
      if (bundle.containsKey("btDeviceList")) {
        // Each element is cast into a new typed array, and an element of another type throws
        // ClassCastException. An empty array passes; for example, zero Bluetooth devices yields an
        // empty btDeviceList.
        __btDeviceList = bundle.getParcelableArray("btDeviceList")?.map { it as DiscoveryInfoItem
            }?.toTypedArray()
        // A key that is present but holds null gets its own error, separate from a missing key.
        if (__btDeviceList == null) {
          throw IllegalArgumentException("Argument \"btDeviceList\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"btDeviceList\" is missing and does not have an android:defaultValue")
      }
      val __bleDiscoveredDeviceList : Array<DiscoveryInfoItem>?
      if (bundle.containsKey("bleDiscoveredDeviceList")) {
        // Same steps for the BLE list. The BT list is checked first, so if both lists are missing,
        // only the BT error is reported.
        __bleDiscoveredDeviceList = bundle.getParcelableArray("bleDiscoveredDeviceList")?.map { it
            as DiscoveryInfoItem }?.toTypedArray()
        if (__bleDiscoveredDeviceList == null) {
          throw IllegalArgumentException("Argument \"bleDiscoveredDeviceList\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"bleDiscoveredDeviceList\" is missing and does not have an android:defaultValue")
      }
      return DeviceFoundFragmentArgs(__btDeviceList, __bleDiscoveredDeviceList)
    }

    @JvmStatic
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DeviceFoundFragmentArgs {
      val __btDeviceList : Array<DiscoveryInfoItem>?
      if (savedStateHandle.contains("btDeviceList")) {
        // The stored value is re-typed element by element, as in fromBundle.
        __btDeviceList = savedStateHandle.get<Array<Parcelable>>("btDeviceList")?.map { it as
            DiscoveryInfoItem }?.toTypedArray()
        if (__btDeviceList == null) {
          throw IllegalArgumentException("Argument \"btDeviceList\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"btDeviceList\" is missing and does not have an android:defaultValue")
      }
      val __bleDiscoveredDeviceList : Array<DiscoveryInfoItem>?
      if (savedStateHandle.contains("bleDiscoveredDeviceList")) {
        __bleDiscoveredDeviceList = savedStateHandle.get<Array<Parcelable>>("bleDiscoveredDeviceList")?.map { it as DiscoveryInfoItem }?.toTypedArray()
        if (__bleDiscoveredDeviceList == null) {
          throw IllegalArgumentException("Argument \"bleDiscoveredDeviceList\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"bleDiscoveredDeviceList\" is missing and does not have an android:defaultValue")
      }
      // Every null path has thrown before this point, so both locals are non-null here through
      // smart casts.
      return DeviceFoundFragmentArgs(__btDeviceList, __bleDiscoveredDeviceList)
    }
  }
}
