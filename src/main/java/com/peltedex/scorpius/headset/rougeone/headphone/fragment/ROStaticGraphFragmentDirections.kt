/*
 * Builds the navigation action from the static graph screen to the preset graph screen, carrying a
 * preset and an isHeadPhone flag. Callers get a NavDirections from the companion factory. The
 * private class behind it pairs the action id with a Bundle that is built under the keys
 * "isHeadPhone" and "preset".
 */
package com.peltedex.scorpius.headset.rougeone.headphone.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.peltedex.scorpius.R
import com.peltedex.scorpius.data.database.entity.RogueOneHeadsetPreset
import java.io.Serializable

/**
 * Never instantiated; it only groups the factory in its companion.
 */
class ROStaticGraphFragmentDirections private constructor() {
  private data class ActionROStaticGraphFragmentToROPresetGraphFragment(
    val preset: RogueOneHeadsetPreset,
    val isHeadPhone: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_ROStaticGraphFragment_to_ROPresetGraphFragment

    /**
     * Rebuilt on every access; the preset goes in as Parcelable if its class allows, else as
     * Serializable, else the getter throws.
     */
    override val arguments: Bundle
      get() {
      val result = Bundle()
      result.putBoolean("isHeadPhone", this.isHeadPhone)
      if (Parcelable::class.java.isAssignableFrom(RogueOneHeadsetPreset::class.java)) {
        result.putParcelable("preset", this.preset as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(RogueOneHeadsetPreset::class.java)) {
        result.putSerializable("preset", this.preset as Serializable)
      } else {
        throw UnsupportedOperationException(RogueOneHeadsetPreset::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    /**
     * Returning the interface type keeps the data class private; isHeadPhone defaults to false
     * here as well.
     */
    fun actionROStaticGraphFragmentToROPresetGraphFragment(preset: RogueOneHeadsetPreset,
        isHeadPhone: Boolean = false): NavDirections =
        ActionROStaticGraphFragmentToROPresetGraphFragment(preset, isHeadPhone)
  }
}
