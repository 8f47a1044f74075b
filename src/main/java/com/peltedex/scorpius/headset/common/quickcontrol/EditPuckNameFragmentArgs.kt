/*
 * Holds the two navigation arguments of the puck-name sheet, an integer index and a non-null name,
 * and converts them to and from a Bundle or a SavedStateHandle. Both writers and both readers use
 * the same keys, "index" and "puckName", so values written by one side read back through the
 * matching factory. The factories throw IllegalArgumentException when a key is absent or a name is
 * null instead of falling back to defaults.
 */
package com.peltedex.scorpius.headset.common.quickcontrol

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class EditPuckNameFragmentArgs(
  val index:Int,
  val puckName:String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("index", this.index)
    result.putString("puckName", this.puckName)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("index", this.index)
    result.set("puckName", this.puckName)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EditPuckNameFragmentArgs {
      bundle.setClassLoader(EditPuckNameFragmentArgs::class.java.classLoader)
      val __index : Int
      // The key is checked first because getInt returns 0 for a missing key, which could not be
      // told apart from a real index of 0.
      if (bundle.containsKey("index")) {
        __index = bundle.getInt("index")
      } else {
        throw IllegalArgumentException("Required argument \"index\" is missing and does not have an android:defaultValue")
      }
      val __puckName : String?
      if (bundle.containsKey("puckName")) {
        __puckName = bundle.getString("puckName")
        // The key can be present with an explicit null value, so presence alone does not prove a
        // usable name.
        if (__puckName == null) {
          throw IllegalArgumentException("Argument \"puckName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw
            IllegalArgumentException("Required argument \"puckName\" is missing and does not have an android:defaultValue")
      }
      return EditPuckNameFragmentArgs(__index, __puckName)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditPuckNameFragmentArgs {
      // The handle returns boxed values, so the index is read as a nullable Int and a stored null
      // is rejected separately from a missing key.
      val __index : Int?
      if (savedStateHandle.contains("index")) {
        __index = savedStateHandle["index"]
        if (__index == null) {
          throw IllegalArgumentException("Argument \"index\" of type integer does not support null values")
        }
      } else {
        throw
            IllegalArgumentException("Required argument \"index\" is missing and does not have an android:defaultValue")
      }
      val __puckName : String?
      if (savedStateHandle.contains("puckName")) {
        __puckName = savedStateHandle["puckName"]
        if (__puckName == null) {
          throw IllegalArgumentException("Argument \"puckName\" is marked as non-null but was passed a null value")
        }
      } else {
        throw
            IllegalArgumentException("Required argument \"puckName\" is missing and does not have an android:defaultValue")
      }
      return EditPuckNameFragmentArgs(__index, __puckName)
    }
  }
}
