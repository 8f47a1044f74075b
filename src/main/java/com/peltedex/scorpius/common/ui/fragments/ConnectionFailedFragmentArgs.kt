/*
 * Holds the three navigation arguments of the connection-failed screen and converts them to and
 * from a Bundle or a SavedStateHandle under the keys "isFromMyDevice", "devicecolor" and
 * "isBLEConnection". Each reader falls back to the constructor defaults (false, 1, false) when a
 * key is absent, so a toBundle then fromBundle round trip gives an equal instance.
 */
package com.peltedex.scorpius.common.ui.fragments

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ConnectionFailedFragmentArgs(
  val isFromMyDevice: Boolean = false,
  val devicecolor: Int = 1,
  val isBLEConnection: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isFromMyDevice", this.isFromMyDevice)
    result.putInt("devicecolor", this.devicecolor)
    result.putBoolean("isBLEConnection", this.isBLEConnection)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isFromMyDevice", this.isFromMyDevice)
    result.set("devicecolor", this.devicecolor)
    result.set("isBLEConnection", this.isBLEConnection)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ConnectionFailedFragmentArgs {
      // The bundle's class loader is set before any value is read from it.
      bundle.classLoader = ConnectionFailedFragmentArgs::class.java.classLoader
      val __isFromMyDevice : Boolean
      if (bundle.containsKey("isFromMyDevice")) {
        __isFromMyDevice = bundle.getBoolean("isFromMyDevice")
      } else {
        __isFromMyDevice = false
      }
      val __devicecolor : Int
      // The containsKey check matters here, because getInt on a missing key returns 0, not the
      // default of 1.
      if (bundle.containsKey("devicecolor")) {
        __devicecolor = bundle.getInt("devicecolor")
      } else {
        __devicecolor = 1
      }
      val __isBLEConnection : Boolean
      if (bundle.containsKey("isBLEConnection")) {
        __isBLEConnection = bundle.getBoolean("isBLEConnection")
      } else {
        __isBLEConnection = false
      }
      return ConnectionFailedFragmentArgs(__isFromMyDevice, __devicecolor, __isBLEConnection)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ConnectionFailedFragmentArgs {
      // Unlike a Bundle, the handle can hold null under a present key, so nullable locals let that
      // case be detected.
      val __isFromMyDevice : Boolean?
      if (savedStateHandle.contains("isFromMyDevice")) {
        __isFromMyDevice = savedStateHandle["isFromMyDevice"]
        if (__isFromMyDevice == null) {
          // A key that is present but null is rejected with IllegalArgumentException, while an
          // absent key silently takes the default.
          throw IllegalArgumentException("Argument \"isFromMyDevice\" of type boolean does not support null values")
        }
      } else {
        __isFromMyDevice = false
      }
      val __devicecolor : Int?
      if (savedStateHandle.contains("devicecolor")) {
        __devicecolor = savedStateHandle["devicecolor"]
        if (__devicecolor == null) {
          throw IllegalArgumentException("Argument \"devicecolor\" of type integer does not support null values")
        }
      } else {
        __devicecolor = 1
      }
      val __isBLEConnection : Boolean?
      if (savedStateHandle.contains("isBLEConnection")) {
        __isBLEConnection = savedStateHandle["isBLEConnection"]
        if (__isBLEConnection == null) {
          throw IllegalArgumentException("Argument \"isBLEConnection\" of type boolean does not support null values")
        }
      } else {
        __isBLEConnection = false
      }
      // Each local is non-null here, either through a default or through the null checks above, so
      // the constructor accepts them as non-null types.
      return ConnectionFailedFragmentArgs(__isFromMyDevice, __devicecolor, __isBLEConnection)
    }
  }
}
