/*
 * Builds the navigation action that carries a HeadsetEQProfile from the edit-preset screen to the
 * rename screen. The companion factory is the only way to get one. It wraps the profile in a
 * private data class, and that class builds a fresh arguments Bundle each time it is read, storing
 * the profile under "preset".
 */
package com.peltedex.scorpius.headset.carbonite.headphones.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.peltedex.scorpius.R
import com.peltedex.scorpius.data.database.entity.HeadsetEQProfile
import java.io.Serializable

class HeadsetEditPresetFragmentDirections private constructor() {
    private data class ActionHeadsetEditPresetFragmentToHeadsetEditPresetNameFragment(
        val preset: HeadsetEQProfile
    ) : NavDirections {
        override val actionId: Int = R.id.action_headsetEditPresetFragment_to_headsetEditPresetNameFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is checked first, so it wins if the profile class implements both
                // interfaces. If it implements neither, the exception is thrown when arguments is
                // read, not when the action is created.
                if (Parcelable::class.java.isAssignableFrom(HeadsetEQProfile::class.java)) {
                    result.putParcelable("preset", this.preset as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(HeadsetEQProfile::class.java)) {
                    result.putSerializable("preset", this.preset as Serializable)
                } else {
                    throw UnsupportedOperationException(HeadsetEQProfile::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun actionHeadsetEditPresetFragmentToHeadsetEditPresetNameFragment(preset: HeadsetEQProfile):
                NavDirections = ActionHeadsetEditPresetFragmentToHeadsetEditPresetNameFragment(preset)
    }
}
