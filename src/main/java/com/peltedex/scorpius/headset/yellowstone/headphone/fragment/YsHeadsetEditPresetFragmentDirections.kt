/*
 * Carries a YellowstoneHeadphonePreset from the edit-preset screen to the edit-preset-name screen.
 * The companion factory wraps the preset in a private NavDirections, whose arguments getter builds
 * a new Bundle with the preset under the "preset" key on each read.
 */
package com.peltedex.scorpius.headset.yellowstone.headphone.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.peltedex.scorpius.R
import com.peltedex.scorpius.data.database.entity.YellowstoneHeadphonePreset
import java.io.Serializable

class YsHeadsetEditPresetFragmentDirections private constructor() {
  private data class ActionYsHeadsetEditPresetFragmentToYsHeadsetEditPresetNameFragment(
    val preset: YellowstoneHeadphonePreset
  ) : NavDirections {
    override val actionId: Int = R.id.action_YsHeadsetEditPresetFragment_to_YsHeadsetEditPresetNameFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a preset class that implements both is
        // stored as a Parcelable.
        if (Parcelable::class.java.isAssignableFrom(YellowstoneHeadphonePreset::class.java)) {
          result.putParcelable("preset", this.preset as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(YellowstoneHeadphonePreset::class.java)) {
          result.putSerializable("preset", this.preset as Serializable)
        } else {
          // If the class implements neither interface, reading arguments throws instead of
          // returning a Bundle.
          throw UnsupportedOperationException(YellowstoneHeadphonePreset::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    public
        /**
         * This factory is the only way to build the action, since the action's class is private.
         */
        fun actionYsHeadsetEditPresetFragmentToYsHeadsetEditPresetNameFragment(preset: YellowstoneHeadphonePreset):
        NavDirections = ActionYsHeadsetEditPresetFragmentToYsHeadsetEditPresetNameFragment(preset)
  }
}
