/*
 * Builds the navigation action from the preset graph screen to the advanced settings screen. Both
 * the outer constructor and the action class are private, so the companion factory is the only
 * entry point, and it hands the action back as plain NavDirections. The action carries the action
 * id resource and an arguments Bundle. That Bundle stores the preset under "activePresetData", as
 * Parcelable or Serializable depending on the preset type's interfaces, and the flag under
 * "isFromCustomPreset".
 */
package com.peltedex.scorpius.headset.voss.microphone.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.peltedex.scorpius.R
import com.peltedex.scorpius.data.database.entity.VossMicrophonePreset
import java.io.Serializable

public class VossMicrophonePresetGraphFragmentDirections private constructor() {
  private data class ActionVossMicrophonePresetGraphFragmentToVossMicrophoneAdvanceSettingsFragment(
    public val activePresetData: VossMicrophonePreset,
    public val isFromCustomPreset: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_vossMicrophonePresetGraphFragment_to_vossMicrophoneAdvanceSettingsFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(VossMicrophonePreset::class.java)) {
          result.putParcelable("activePresetData", this.activePresetData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(VossMicrophonePreset::class.java)) {
          result.putSerializable("activePresetData", this.activePresetData as Serializable)
        } else {
          throw
              UnsupportedOperationException(VossMicrophonePreset::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("isFromCustomPreset", this.isFromCustomPreset)
        return result
      }
  }

  public companion object {
    public fun actionVossMicrophonePresetGraphFragmentToVossMicrophoneAdvanceSettingsFragment(
      activePresetData: VossMicrophonePreset,
      isFromCustomPreset: Boolean = false,
    ): NavDirections =
        ActionVossMicrophonePresetGraphFragmentToVossMicrophoneAdvanceSettingsFragment(activePresetData,
        isFromCustomPreset)
  }
}
