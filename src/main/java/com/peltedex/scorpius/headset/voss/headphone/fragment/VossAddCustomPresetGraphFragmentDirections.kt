/*
 * Builds the navigation action identified by
 * R.id.action_VossAddCustomPresetGraphFragment_to_VossHeadsetAdvanceSetting and packs a
 * VossHeadsetPreset and a boolean flag into its argument Bundle. The private constructor leaves
 * the companion factory as the only way to get the action, and the factory returns it typed as
 * NavDirections.
 */
package com.peltedex.scorpius.headset.voss.headphone.fragment

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.peltedex.scorpius.R
import com.peltedex.scorpius.data.database.entity.VossHeadsetPreset

import java.io.Serializable

public class VossAddCustomPresetGraphFragmentDirections private constructor() {
  private data class ActionVossAddCustomPresetGraphFragmentToVossHeadsetAdvanceSetting(
    val activePresetData: VossHeadsetPreset,
    val isFromCustomPreset: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.action_VossAddCustomPresetGraphFragment_to_VossHeadsetAdvanceSetting

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The preset is stored as Parcelable when its class implements Parcelable, and otherwise
        // as Serializable; a class with neither makes every read of arguments throw
        // UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(VossHeadsetPreset::class.java)) {
          result.putParcelable("activePresetData", this.activePresetData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(VossHeadsetPreset::class.java)) {
          result.putSerializable("activePresetData", this.activePresetData as Serializable)
        } else {
          throw UnsupportedOperationException(VossHeadsetPreset::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("isFromCustomPreset", this.isFromCustomPreset)
        return result
      }
  }

  public companion object {
    /**
     * isFromCustomPreset defaults to false, so a call that passes only a preset produces a Bundle
     * whose isFromCustomPreset is false.
     */
    public fun actionVossAddCustomPresetGraphFragmentToVossHeadsetAdvanceSetting(
      activePresetData: VossHeadsetPreset,
      isFromCustomPreset: Boolean = false
    ): NavDirections =
        ActionVossAddCustomPresetGraphFragmentToVossHeadsetAdvanceSetting(activePresetData,
        isFromCustomPreset)
  }
}
