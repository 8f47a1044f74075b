/*
 * Converts the preset-name editing screen's one required argument, a YellowstoneHeadphonePreset,
 * between a typed value and either a navigation Bundle or a SavedStateHandle. Writers and readers
 * share the key "preset", so that string has to match on both sides. The storage form is chosen at
 * runtime from whether the preset type is Parcelable or Serializable. If it is neither, every
 * method throws UnsupportedOperationException. The preset has no default, so reading throws
 * IllegalArgumentException when the key is absent or holds null.
 */
package com.peltedex.scorpius.headset.yellowstone.headphone.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.peltedex.scorpius.data.database.entity.YellowstoneHeadphonePreset
import java.io.Serializable

data class YsHeadsetEditPresetNameFragmentArgs(
  val preset: YellowstoneHeadphonePreset
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a preset type that implements both interfaces is stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(YellowstoneHeadphonePreset::class.java)) {
      result.putParcelable("preset", this.preset as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(YellowstoneHeadphonePreset::class.java)) {
      result.putSerializable("preset", this.preset as Serializable)
    } else {
      throw UnsupportedOperationException(YellowstoneHeadphonePreset::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(YellowstoneHeadphonePreset::class.java)) {
      result.set("preset", this.preset as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(YellowstoneHeadphonePreset::class.java)) {
      result.set("preset", this.preset as Serializable)
    } else {
      throw UnsupportedOperationException(YellowstoneHeadphonePreset::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): YsHeadsetEditPresetNameFragmentArgs {
      // The class loader is set before any read so the Bundle can find the preset class when it
      // unparcels the stored value.
      bundle.setClassLoader(YsHeadsetEditPresetNameFragmentArgs::class.java.classLoader)
      val __preset : YellowstoneHeadphonePreset?
      if (bundle.containsKey("preset")) {
        if (Parcelable::class.java.isAssignableFrom(YellowstoneHeadphonePreset::class.java) ||
            Serializable::class.java.isAssignableFrom(YellowstoneHeadphonePreset::class.java)) {
          // One generic get covers both storage forms, since each comes back as the stored object.
          // The nullable cast lets a stored null through so the check below can report it.
          __preset = bundle.get("preset") as YellowstoneHeadphonePreset?
        } else {
          throw UnsupportedOperationException(YellowstoneHeadphonePreset::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but maps to null is treated as an error of its own, separate from
        // a missing key.
        if (__preset == null) {
          throw IllegalArgumentException("Argument \"preset\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"preset\" is missing and does not have an android:defaultValue")
      }
      return YsHeadsetEditPresetNameFragmentArgs(__preset)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        YsHeadsetEditPresetNameFragmentArgs {
      val __preset : YellowstoneHeadphonePreset?
      if (savedStateHandle.contains("preset")) {
        if (Parcelable::class.java.isAssignableFrom(YellowstoneHeadphonePreset::class.java) ||
            Serializable::class.java.isAssignableFrom(YellowstoneHeadphonePreset::class.java)) {
          __preset = savedStateHandle.get<YellowstoneHeadphonePreset?>("preset")
        } else {
          throw UnsupportedOperationException(YellowstoneHeadphonePreset::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__preset == null) {
          throw IllegalArgumentException("Argument \"preset\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"preset\" is missing and does not have an android:defaultValue")
      }
      return YsHeadsetEditPresetNameFragmentArgs(__preset)
    }
  }
}
