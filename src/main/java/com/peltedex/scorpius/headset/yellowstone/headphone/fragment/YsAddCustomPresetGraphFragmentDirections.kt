/*
 * Builds the navigation action from the add custom preset graph screen to the
 * YsHeadsetAdvanceSetting destination. The companion factory is the only public way to get one,
 * since the outer constructor and the action class are private. Its arguments Bundle is assembled
 * afresh on each read from the preset and the isFromCustomPreset flag.
 */
package com.peltedex.scorpius.headset.yellowstone.headphone.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.peltedex.scorpius.R
import com.peltedex.scorpius.data.database.entity.YellowstoneHeadphonePreset
import java.io.Serializable

/**
 * YsAddCustomPresetGraphFragmentDirections
 */
public class YsAddCustomPresetGraphFragmentDirections private constructor() {

    public companion object {
        public fun actionYsAddCustomPresetGraphFragmentToYsHeadsetAdvanceSetting(
            activePresetData: YellowstoneHeadphonePreset,
            isFromCustomPreset: Boolean = false
        ): NavDirections =
            ActionYsAddCustomPresetGraphFragmentToYsHeadsetAdvanceSetting(activePresetData,
                isFromCustomPreset)
    }

    private data class ActionYsAddCustomPresetGraphFragmentToYsHeadsetAdvanceSetting(
        public val activePresetData: YellowstoneHeadphonePreset,
        public val isFromCustomPreset: Boolean = false
    ) : NavDirections {
        override public val actionId: Int =
            R.id.action_YsAddCustomPresetGraphFragment_to_YsHeadsetAdvanceSetting

        @Suppress("CAST_NEVER_SUCCEEDS")
        override public val arguments: Bundle
          get() {
    val result = Bundle()
            // Picks how the preset goes into the Bundle by the interfaces its class implements,
            // preferring Parcelable over Serializable; a class implementing neither throws
            // UnsupportedOperationException on each read.
            if (Parcelable::class.java.isAssignableFrom(YellowstoneHeadphonePreset::class.java)) {
              result.putParcelable("activePresetData", this.activePresetData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(YellowstoneHeadphonePreset::class.java)) {
              result.putSerializable("activePresetData", this.activePresetData as Serializable)
            } else {
              throw UnsupportedOperationException(YellowstoneHeadphonePreset::class.java.name +
                      " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The flag is stored under its own key and is false unless the factory caller passes
            // true.
            result.putBoolean("isFromCustomPreset", this.isFromCustomPreset)
            return result
          }
    }
}
