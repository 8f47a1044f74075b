/*
 * Builds navigation directions from the preset-editing screen to the preset-name screen. The
 * companion factory wraps the preset in a private NavDirections, whose arguments getter stores it
 * under the "preset" key as a Parcelable or Serializable value.
 */
package com.peltedex.scorpius.headset.rougeone.headphone.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.peltedex.scorpius.R
import com.peltedex.scorpius.data.database.entity.RogueOneHeadsetPreset
import java.io.Serializable

class ROHeadsetEditPresetFragmentDirections private constructor() {
  private data class ActionROHeadsetEditPresetFragmentToROHeadsetEditPresetNameFragment(
    public val preset: RogueOneHeadsetPreset,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_ROHeadsetEditPresetFragment_to_ROHeadsetEditPresetNameFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The class check runs on every read of arguments, and Parcelable wins when the preset
        // class implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(RogueOneHeadsetPreset::class.java)) {
          result.putParcelable("preset", this.preset as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RogueOneHeadsetPreset::class.java)) {
          result.putSerializable("preset", this.preset as Serializable)
        } else {
          // This branch runs when the preset class implements neither interface, so reading
          // arguments fails before any navigation happens.
          throw UnsupportedOperationException(RogueOneHeadsetPreset::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun actionROHeadsetEditPresetFragmentToROHeadsetEditPresetNameFragment(preset:
        RogueOneHeadsetPreset): NavDirections =
        ActionROHeadsetEditPresetFragmentToROHeadsetEditPresetNameFragment(preset)
  }
}
