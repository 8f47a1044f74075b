/*
 * Builds the navigation action from the static graph screen to the preset graph screen, carrying a
 * preset and a headphone flag. Callers use the companion factory, which wraps both values in a
 * private NavDirections whose Bundle is rebuilt each time arguments is read.
 */
package com.peltedex.scorpius.headset.voss.headphone.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.peltedex.scorpius.R
import com.peltedex.scorpius.data.database.entity.VossHeadsetPreset
import java.io.Serializable

class VossStaticGraphFragmentDirections private constructor() {
  private data class ActionVossStaticGraphFragmentToVossPresetGraphFragment(
    public val preset: VossHeadsetPreset,
    public val isHeadPhone: Boolean = false
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_VossStaticGraphFragment_to_VossPresetGraphFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isHeadPhone", this.isHeadPhone)
        // The preset's declared class decides how it is stored: Parcelable is checked before
        // Serializable, so a class implementing both goes in as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(VossHeadsetPreset::class.java)) {
          result.putParcelable("preset", this.preset as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(VossHeadsetPreset::class.java)) {
          result.putSerializable("preset", this.preset as Serializable)
        } else {
          throw UnsupportedOperationException(VossHeadsetPreset::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    /**
     * Omitting isHeadPhone sends false.
     */
    public fun actionVossStaticGraphFragmentToVossPresetGraphFragment(
      preset: VossHeadsetPreset,
      isHeadPhone: Boolean = false
    ): NavDirections =
        ActionVossStaticGraphFragmentToVossPresetGraphFragment(preset, isHeadPhone)
  }
}
