/*
 * Carries the arguments of the advanced microphone settings screen between a typed value object
 * and either a Bundle or a SavedStateHandle. toBundle and toSavedStateHandle write the preset
 * under "activePresetData" and the flag under "isFromCustomPreset". fromBundle and
 * fromSavedStateHandle read those same keys back, so the key strings must match on both sides. The
 * preset is required and non-null: a missing key or a null value throws IllegalArgumentException,
 * while a missing flag falls back to false. Every path checks at run time whether
 * VossMicrophonePreset is Parcelable or Serializable, and throws UnsupportedOperationException if
 * it is neither.
 */
package com.peltedex.scorpius.headset.voss.microphone.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.peltedex.scorpius.data.database.entity.VossMicrophonePreset
import java.io.Serializable

data class VossMicrophoneAdvanceSettingsFragmentArgs(
    val activePresetData: VossMicrophonePreset,
    val isFromCustomPreset: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a preset class that implements both interfaces is stored
        // as a Parcelable, not a Serializable.
        if (Parcelable::class.java.isAssignableFrom(VossMicrophonePreset::class.java)) {
            result.putParcelable("activePresetData", this.activePresetData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(VossMicrophonePreset::class.java)) {
            result.putSerializable("activePresetData", this.activePresetData as Serializable)
        } else {
            // Reached only when the preset class implements neither interface, since a Bundle has
            // no way to hold it; the flag is then never written.
            throw UnsupportedOperationException(VossMicrophonePreset::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("isFromCustomPreset", this.isFromCustomPreset)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(VossMicrophonePreset::class.java)) {
            // SavedStateHandle.set takes any value, but the same type check runs so both writers
            // accept and reject the same preset classes.
            result.set("activePresetData", this.activePresetData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(VossMicrophonePreset::class.java)) {
            result.set("activePresetData", this.activePresetData as Serializable)
        } else {
            throw UnsupportedOperationException(VossMicrophonePreset::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result["isFromCustomPreset"] = this.isFromCustomPreset
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VossMicrophoneAdvanceSettingsFragmentArgs {
            // Uses this class's loader so the Bundle can unmarshal the preset class when get reads
            // it below.
            bundle.classLoader = VossMicrophoneAdvanceSettingsFragmentArgs::class.java.classLoader
            // Presence is checked before the type test, so a missing preset reports a missing
            // argument even when the class check would also fail.
            if (!bundle.containsKey("activePresetData")) {
                throw IllegalArgumentException("Required argument \"activePresetData\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(VossMicrophonePreset::class.java) && !Serializable::class.java.isAssignableFrom(
                    VossMicrophonePreset::class.java)
            ) {
                throw UnsupportedOperationException(VossMicrophonePreset::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                // Cast to a nullable type so that a stored null reaches the explicit check below
                // instead of failing inside the cast.
                val activePresetData = bundle.get("activePresetData") as VossMicrophonePreset?
                if (activePresetData == null) {
                    throw IllegalArgumentException("Argument \"activePresetData\" is marked as non-null but was passed a null value.")
                } else {
                    return VossMicrophoneAdvanceSettingsFragmentArgs(activePresetData,
                        if (bundle.containsKey("isFromCustomPreset")) {
                            bundle.getBoolean("isFromCustomPreset")
                        } else {
                            false
                        })
                }
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): VossMicrophoneAdvanceSettingsFragmentArgs {
            // Unlike fromBundle, no class loader is set, because the handle hands back the stored
            // object directly.
            if (!savedStateHandle.contains("activePresetData")) {
                throw IllegalArgumentException("Required argument \"activePresetData\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(VossMicrophonePreset::class.java) && !Serializable::class.java.isAssignableFrom(
                    VossMicrophonePreset::class.java)
            ) {
                throw UnsupportedOperationException(VossMicrophonePreset::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                val activePresetData = savedStateHandle.get<VossMicrophonePreset>("activePresetData")
                if (activePresetData == null) {
                    throw IllegalArgumentException("Argument \"activePresetData\" is marked as non-null but was passed a null value")
                } else {
                    return VossMicrophoneAdvanceSettingsFragmentArgs(activePresetData,
                        if (savedStateHandle.contains("isFromCustomPreset")) {
                            // A key that is present but holds null is rejected rather than read as
                            // false; only an absent key gives the default.
                            savedStateHandle.get<Boolean>("isFromCustomPreset") ?: throw IllegalArgumentException("Argument \"isFromCustomPreset\" of type boolean does not support null values")
                        } else {
                            false
                        })
                }
            }
        }
    }
}
