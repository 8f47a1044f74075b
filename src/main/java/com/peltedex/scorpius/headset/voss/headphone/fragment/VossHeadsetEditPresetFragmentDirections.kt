/*
 * Builds the navigation action that leads from the edit-preset screen to the preset-name screen
 * and carries the chosen VossHeadsetPreset along with it. The outer constructor and the action
 * class are both private, so the companion function is the only way to obtain the action. A new
 * Bundle is built each time arguments is read.
 */
package com.peltedex.scorpius.headset.voss.headphone.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.peltedex.scorpius.R
import com.peltedex.scorpius.data.database.entity.VossHeadsetPreset
import java.io.Serializable

class VossHeadsetEditPresetFragmentDirections private constructor() {
    private data class ActionVossHeadsetEditPresetFragmentToVossHeadsetEditPresetNameFragment(val
            preset: VossHeadsetPreset) : NavDirections {
        override val actionId: Int = R.id.action_vossHeadsetEditPresetFragment_to_vossHeadsetEditPresetNameFragment

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // Parcelable is checked first, so a preset type that implements both interfaces is
                // stored as Parcelable under "preset". A type that implements neither makes
                // reading arguments throw.
                if (Parcelable::class.java.isAssignableFrom(VossHeadsetPreset::class.java)) {
                    result.putParcelable("preset", this.preset as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(VossHeadsetPreset::class.java)) {
                    result.putSerializable("preset", this.preset as Serializable)
                } else {
                    throw UnsupportedOperationException(VossHeadsetPreset::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun actionVossHeadsetEditPresetFragmentToVossHeadsetEditPresetNameFragment(preset: VossHeadsetPreset):
                NavDirections = ActionVossHeadsetEditPresetFragmentToVossHeadsetEditPresetNameFragment(preset)
    }
}
