/*
 * Builds the navigation action from the profile-creation screen to the preset-name editing screen,
 * carrying one VossMicrophonePreset. The private constructor leaves the companion factory as the
 * only entry point. The factory returns the private action class typed as NavDirections. That
 * action supplies a fixed destination id and packs the preset into a Bundle under "preset".
 */
package com.peltedex.scorpius.headset.voss.profile.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.peltedex.scorpius.R
import com.peltedex.scorpius.data.database.entity.VossMicrophonePreset
import java.io.Serializable

class VossHeadsetCreateProfileFragmentDirections private constructor() {
    /**
     * As a data class, two actions holding equal presets compare equal.
     */
    private data class ActionVossHeadsetCreateProfileFragmentToVossMicrophoneEditPresetNameFragment(
        val preset: VossMicrophonePreset
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_vossHeadsetCreateProfileFragment_to_vossMicrophoneEditPresetNameFragment

        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read of arguments.
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(VossMicrophonePreset::class.java)) {
                    result.putParcelable("preset", this.preset as Parcelable)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(VossMicrophonePreset::class.java)) {
                        // This throws only when arguments is read, not when the action is created.
                        throw UnsupportedOperationException(
                            VossMicrophonePreset::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }

                    result.putSerializable("preset", this.preset as Serializable)
                }

                return result
            }
    }

    companion object {
        fun actionVossHeadsetCreateProfileFragmentToVossMicrophoneEditPresetNameFragment(preset: VossMicrophonePreset): NavDirections {
            return ActionVossHeadsetCreateProfileFragmentToVossMicrophoneEditPresetNameFragment(preset)
        }
    }

}
