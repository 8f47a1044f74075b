/*
 * Builds the navigation request from the preset graph screen to the advanced settings screen,
 * carrying the active preset and an isFromCustomPreset flag. Both constructors are private, so
 * callers go through the companion factory and receive only the NavDirections interface. That
 * interface exposes the action resource id and an arguments Bundle.
 */
package com.peltedex.scorpius.headset.yellowstone.headphone.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.peltedex.scorpius.R
import com.peltedex.scorpius.data.database.entity.YellowstoneHeadphonePreset
import java.io.Serializable

class YsPresetGraphFragmentDirections private constructor() {
  private data class ActionYsPresetGraphFragmentToYsHeadsetAdvanceSettingsFragment(
    val activePresetData: YellowstoneHeadphonePreset,
    val isFromCustomPreset: Boolean = false
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_YsPresetGraphFragment_to_YsHeadsetAdvanceSettingsFragment

    /**
     * A getter, so every access builds a fresh Bundle from the fields. It throws
     * UnsupportedOperationException if the preset type is neither Parcelable nor Serializable.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(YellowstoneHeadphonePreset::class.java)) {
          result.putParcelable("activePresetData", this.activePresetData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(YellowstoneHeadphonePreset::class.java)) {
          result.putSerializable("activePresetData", this.activePresetData as Serializable)
        } else {
          throw UnsupportedOperationException(YellowstoneHeadphonePreset::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The flag is always written, holding false unless the caller passed true.
        result.putBoolean("isFromCustomPreset", this.isFromCustomPreset)
        return result
      }
  }

  companion object {
    /**
     * The data class compares by value, so two calls with an equal preset and flag give equal
     * directions.
     */
    fun actionYsPresetGraphFragmentToYsHeadsetAdvanceSettingsFragment(
      activePresetData: YellowstoneHeadphonePreset,
      isFromCustomPreset: Boolean = false
    ): NavDirections = ActionYsPresetGraphFragmentToYsHeadsetAdvanceSettingsFragment(activePresetData,
        isFromCustomPreset)
    }
}
