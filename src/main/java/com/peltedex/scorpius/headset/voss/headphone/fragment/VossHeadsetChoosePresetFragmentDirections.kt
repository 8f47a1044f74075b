/*
 * Builds the NavDirections for the four actions that leave the preset-choosing screen: to a graph
 * screen, a static graph screen, an add-preset screen and an edit-preset screen. Callers use the
 * companion factory functions, which return private data classes. Each class pairs a fixed action
 * id from R with a Bundle that is assembled each time arguments is read. Every action passes
 * "isHeadPhone", defaulting to false, and the two graph actions also pass the chosen
 * VossHeadsetPreset under "preset". The private constructor leaves the outer class usable only as
 * a holder for those factories.
 */
package com.peltedex.scorpius.headset.voss.headphone.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.peltedex.scorpius.R
import com.peltedex.scorpius.data.database.entity.VossHeadsetPreset
import java.io.Serializable

class VossHeadsetChoosePresetFragmentDirections private constructor() {
    /**
     * Being a data class, two instances holding an equal preset and the same flag compare equal.
     */
    private data class ActionVossHeadsetChoosePresetFragmentToVossGraphFragment(
        public val preset: VossHeadsetPreset,
        public val isHeadPhone: Boolean = false
    ) : NavDirections {
        public override val actionId: Int =
            R.id.action_vossHeadsetChoosePresetFragment_to_vossGraphFragment

        /**
         * A new Bundle is built on every read of this property, so changes made to a returned
         * Bundle do not carry over to the next read.
         */
        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isHeadPhone", this.isHeadPhone)
                // The check is made on the class, not the instance, so every preset takes the same
                // branch; Parcelable is tried first, so a class implementing both interfaces is
                // stored as Parcelable.
                if (Parcelable::class.java.isAssignableFrom(VossHeadsetPreset::class.java)) {
                    result.putParcelable("preset", this.preset as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(VossHeadsetPreset::class.java))
                    {
                    result.putSerializable("preset", this.preset as Serializable)
                } else {
                    // If VossHeadsetPreset implements neither interface, the failure happens when
                    // arguments is read, not when the action object is created.
                    throw UnsupportedOperationException(VossHeadsetPreset::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Carries only the flag, so its Bundle has the same single key as the edit action's and the
     * two differ only in actionId.
     */
    private data class ActionVossHeadsetChoosePresetFragmentToVossHeadsetAddPresetFragment(
        public val isHeadPhone: Boolean = false
    ) : NavDirections {
        public override val actionId: Int =
            R.id.action_vossHeadsetChoosePresetFragment_to_vossHeadsetAddPresetFragment

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isHeadPhone", this.isHeadPhone)
                return result
            }
    }

    private data class ActionVossHeadsetChoosePresetFragmentToVossHeadsetEditPresetFragment(
        public val isHeadPhone: Boolean = false
    ) : NavDirections {
        public override val actionId: Int =
            R.id.action_vossHeadsetChoosePresetFragment_to_vossHeadsetEditPresetFragment

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isHeadPhone", this.isHeadPhone)
                return result
            }
    }

    /**
     * Holds the same fields and builds the same Bundle keys as the graph action; only actionId
     * differs, so both destinations read "preset" and "isHeadPhone".
     */
    private data class ActionVossHeadsetChoosePresetFragmentToVossStaticGraphFragment(
        public val preset: VossHeadsetPreset,
        public val isHeadPhone: Boolean = false
    ) : NavDirections {
        public override val actionId: Int =
            R.id.action_vossHeadsetChoosePresetFragment_to_vossStaticGraphFragment

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isHeadPhone", this.isHeadPhone)
                if (Parcelable::class.java.isAssignableFrom(VossHeadsetPreset::class.java)) {
                    result.putParcelable("preset", this.preset as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(VossHeadsetPreset::class.java))
                    {
                    result.putSerializable("preset", this.preset as Serializable)
                } else {
                    throw UnsupportedOperationException(VossHeadsetPreset::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Each factory returns the private action typed as NavDirections; leaving out isHeadPhone
     * passes false.
     */
    companion object {
        public fun actionVossHeadsetChoosePresetFragmentToVossStaticGraphFragment(
            preset: VossHeadsetPreset,
            isHeadPhone: Boolean = false
        ): NavDirections =
                ActionVossHeadsetChoosePresetFragmentToVossStaticGraphFragment(preset, isHeadPhone)

        public fun actionVossHeadsetChoosePresetFragmentToVossHeadsetEditPresetFragment(isHeadPhone:
                Boolean = false): NavDirections =
                ActionVossHeadsetChoosePresetFragmentToVossHeadsetEditPresetFragment(isHeadPhone)

        public fun actionVossHeadsetChoosePresetFragmentToVossHeadsetAddPresetFragment(isHeadPhone:
                Boolean = false): NavDirections =
                ActionVossHeadsetChoosePresetFragmentToVossHeadsetAddPresetFragment(isHeadPhone)

        public fun actionVossHeadsetChoosePresetFragmentToVossGraphFragment(preset:
                VossHeadsetPreset, isHeadPhone: Boolean = false): NavDirections =
                ActionVossHeadsetChoosePresetFragmentToVossGraphFragment(preset, isHeadPhone)
    }
}
