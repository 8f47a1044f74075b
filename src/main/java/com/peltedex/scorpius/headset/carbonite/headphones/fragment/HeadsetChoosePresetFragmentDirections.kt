/*
 * Builds the navigation actions that lead away from the preset chooser. Two of them carry no
 * arguments, and one carries a preset and a headphone flag. Callers go through the companion
 * factories, which return plain NavDirections, so the private argument class stays hidden.
 */
package com.peltedex.scorpius.headset.carbonite.headphones.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.peltedex.scorpius.R
import com.peltedex.scorpius.data.database.entity.RogueOneHeadsetPreset
import java.io.Serializable

class HeadsetChoosePresetFragmentDirections private constructor() {
    /**
     * This is a data class, so two directions with an equal preset and flag compare equal.
     * isHeadPhone defaults to false when omitted.
     */
    private data class ActionHeadsetChoosePresetFragmentToROStaticGraphFragment(
        val preset: RogueOneHeadsetPreset, val isHeadPhone: Boolean = false
    ) : NavDirections {
        override val actionId: Int =
            R.id.action_headsetChoosePresetFragment_to_ROStaticGraphFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isHeadPhone", this.isHeadPhone)
                // The preset type is checked at run time each time the arguments are read.
                // Parcelable is preferred and Serializable is the fallback. A type that is neither
                // makes reading the arguments throw instead of navigating without a preset.
                if (Parcelable::class.java.isAssignableFrom(RogueOneHeadsetPreset::class.java)) {
                    result.putParcelable("preset", this.preset as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(RogueOneHeadsetPreset::class.java)) {
                    result.putSerializable("preset", this.preset as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        RogueOneHeadsetPreset::class.java.name + " must implement Parcelable or " + "Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    companion object {
        /**
         * Action-only directions carry just the action id, so the edit and add screens receive an
         * empty argument bundle.
         */
        fun actionHeadsetChoosePresetFragmentToHeadsetEditPresetFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_headsetChoosePresetFragment_to_headsetEditPresetFragment)

        fun actionHeadsetChoosePresetFragmentToHeadsetAddPresetFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_headsetChoosePresetFragment_to_headsetAddPresetFragment)

        fun actionHeadsetChoosePresetFragmentToROStaticGraphFragment(
            preset: RogueOneHeadsetPreset, isHeadPhone: Boolean = false
        ): NavDirections = ActionHeadsetChoosePresetFragmentToROStaticGraphFragment(preset, isHeadPhone)
    }
}
