/*
 * Builds the navigation action from the add custom preset graph screen to the headset advance
 * setting screen. The companion factory wraps the preset and a flag, which defaults to false, in a
 * private NavDirections. Its actionId names the destination, and its arguments getter builds a new
 * Bundle each time it is read. The outer class has a private constructor, so callers use only the
 * factory.
 */
package com.peltedex.scorpius.headset.rougeone.headphone.fragment

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.peltedex.scorpius.R
import com.peltedex.scorpius.data.database.entity.RogueOneHeadsetPreset

import java.io.Serializable

class ROAddCustomPresetGraphFragmentDirections private constructor() {
    private data class ActionROAddCustomPresetGraphFragmentToROHeadsetAdvanceSetting(
        val activePresetData: RogueOneHeadsetPreset,
        val isFromCustomPreset: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_ROAddCustomPresetGraphFragment_to_ROHeadsetAdvanceSetting

        override val arguments: Bundle
            @SuppressWarnings("CheckResult")
            get() {
                val result = Bundle()
                // Picks how to store the preset from its declared type, checking Parcelable before
                // Serializable; if it implements neither, reading arguments throws
                // UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(RogueOneHeadsetPreset::class.java)) {
                    result.putParcelable("activePresetData", this.activePresetData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(RogueOneHeadsetPreset::class.java)) {
                    result.putSerializable("activePresetData", this.activePresetData as Serializable)
                } else {
                    throw UnsupportedOperationException(RogueOneHeadsetPreset::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putBoolean("isFromCustomPreset", this.isFromCustomPreset)
                return result
            }
    }

    companion object {
        /**
         * Returns the NavDirections interface type, so callers never see the private class.
         */
        fun actionROAddCustomPresetGraphFragmentToROHeadsetAdvanceSetting(
            activePresetData: RogueOneHeadsetPreset,
            isFromCustomPreset: Boolean = false
        ): NavDirections =
            ActionROAddCustomPresetGraphFragmentToROHeadsetAdvanceSetting(
                activePresetData,
                isFromCustomPreset
            )
    }
}
