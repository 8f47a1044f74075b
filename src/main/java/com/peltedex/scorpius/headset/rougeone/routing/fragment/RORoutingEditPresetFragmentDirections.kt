/*
 * Builds the navigation action that leads from the preset editing screen to the preset naming
 * screen and carries the preset being edited as its argument. The companion factory returns a
 * private NavDirections implementation. The navigation controller reads that object's action id
 * and argument bundle when the action is navigated.
 */
package com.peltedex.scorpius.headset.rougeone.routing.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.peltedex.scorpius.R
import com.peltedex.scorpius.data.database.entity.RogueOneHeadsetRoutingPreset
import java.io.Serializable

/**
 * The private constructor leaves the companion factory as the only way to obtain the action.
 */
class RORoutingEditPresetFragmentDirections private constructor() {
  private data class ActionRORoutingEditPresetFragmentToRORoutingEditPresetNameFragment(
    public val preset: RogueOneHeadsetRoutingPreset
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_RORoutingEditPresetFragment_to_RORoutingEditPresetNameFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The preset goes under the "preset" key as a Parcelable if its class implements
        // Parcelable, and otherwise as a Serializable. If it is neither, reading the arguments
        // throws UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(RogueOneHeadsetRoutingPreset::class.java)) {
          result.putParcelable("preset", this.preset as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RogueOneHeadsetRoutingPreset::class.java)) {
          result.putSerializable("preset", this.preset as Serializable)
        } else {
          throw UnsupportedOperationException(RogueOneHeadsetRoutingPreset::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    public fun actionRORoutingEditPresetFragmentToRORoutingEditPresetNameFragment(preset:
        RogueOneHeadsetRoutingPreset): NavDirections =
        ActionRORoutingEditPresetFragmentToRORoutingEditPresetNameFragment(preset)
  }
}
