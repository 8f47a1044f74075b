/*
 * Builds the navigation action that leads from the preset-editing screen to the preset-name
 * screen. It pairs an action id from R.id with a Bundle that holds the chosen preset under the key
 * "preset". Callers use the companion factory, which returns the private data class typed only as
 * NavDirections. The arguments Bundle is built anew on each read.
 */
package com.peltedex.scorpius.headset.voss.microphone.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.peltedex.scorpius.R
import com.peltedex.scorpius.data.database.entity.VossMicrophonePreset
import java.io.Serializable

/**
 * The private constructor leaves this class as a holder for the nested action and its factory
 * only.
 */
class VossMicrophoneEditPresetFragmentDirections private constructor() {
    private data class ActionVossMicrophoneEditPresetragmentToVossMicrophoneEditPresetNameFragment(
        val preset: VossMicrophonePreset
    ) : NavDirections {
        override val actionId: Int = R.id.action_vossMicrophoneEditPresetragment_to_vossMicrophoneEditPresetNameFragment

        /**
         * This getter runs on every access, so each read returns a fresh Bundle built from the
         * stored preset.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(VossMicrophonePreset::class.java)) {
                    result.putParcelable("preset", this.preset as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(VossMicrophonePreset::class.java)) {
                    result.putSerializable("preset", this.preset as Serializable)
                } else {
                    // Thrown only when arguments is read, not when the action is created.
                    throw UnsupportedOperationException(VossMicrophonePreset::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun actionVossMicrophoneEditPresetragmentToVossMicrophoneEditPresetNameFragment(preset: VossMicrophonePreset): NavDirections {
            return VossMicrophoneEditPresetFragmentDirections.ActionVossMicrophoneEditPresetragmentToVossMicrophoneEditPresetNameFragment(preset)
        }
    }
}
