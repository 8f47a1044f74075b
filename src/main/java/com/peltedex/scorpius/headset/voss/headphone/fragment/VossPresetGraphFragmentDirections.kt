/*
 * Builds the navigation action that leads from the preset graph screen to the advanced headset
 * settings screen. The companion factory is the only way to get an instance. It wraps the preset
 * and a custom-preset flag in a private NavDirections. That object's actionId names the navigation
 * resource, and its arguments getter packs both values into a new Bundle on each read. The keys
 * "activePresetData" and "isFromCustomPreset" must match what the target destination reads.
 */
package com.peltedex.scorpius.headset.voss.headphone.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.peltedex.scorpius.R
import com.peltedex.scorpius.data.database.entity.VossHeadsetPreset
import java.io.Serializable

/**
 * The private constructor leaves the companion factory as the only entry point.
 */
class VossPresetGraphFragmentDirections private constructor() {
    private data class ActionVossPresetGraphFragmentToVossHeadsetAdvanceSettingsFragment(
        val activePresetData: VossHeadsetPreset,
        val isFromCustomPreset: Boolean = false
    ) : NavDirections {
        /**
         * The target screen and the argument keys come from the navigation resource that this id
         * refers to.
         */
        override val actionId: Int = R.id.action_VossPresetGraphFragment_to_VossHeadsetAdvanceSettingsFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // As elsewhere, Parcelable wins over Serializable when the preset class implements
                // both.
                if (Parcelable::class.java.isAssignableFrom(VossHeadsetPreset::class.java)) {
                    result.putParcelable("activePresetData", this.activePresetData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(VossHeadsetPreset::class.java)) {
                    result.putSerializable("activePresetData", this.activePresetData as Serializable)
                } else {
                    throw UnsupportedOperationException(VossHeadsetPreset::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The flag is written after the preset, so if the preset type check throws, no
                // Bundle is returned at all.
                result.putBoolean("isFromCustomPreset", this.isFromCustomPreset)
                return result
            }
    }

    companion object {
        /**
         * Callers that omit isFromCustomPreset get false, and it is still written into the Bundle
         * explicitly.
         */
        fun actionVossPresetGraphFragmentToVossHeadsetAdvanceSettingsFragment(
            activePresetData: VossHeadsetPreset,
            isFromCustomPreset: Boolean = false
        ): NavDirections =
            ActionVossPresetGraphFragmentToVossHeadsetAdvanceSettingsFragment(
                activePresetData,
                isFromCustomPreset
            )
    }
}
