/*
 * Builds the navigation action from the custom preset graph screen to the advanced settings
 * screen, packing the chosen preset and a custom-preset flag into the action's argument Bundle.
 * Callers obtain the action only through the companion factory, which returns it typed as
 * NavDirections. The navigation controller then reads actionId and arguments from it.
 */
package com.peltedex.scorpius.headset.voss.microphone.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.peltedex.scorpius.R
import com.peltedex.scorpius.data.database.entity.VossMicrophonePreset
import java.io.Serializable

public class VossMicrophoneAddCustomPresetGraphFragmentDirections private constructor() {
  private data class ActionVossMicrophoneAddCustomPresetGraphFragmentToVossMicrophoneAdvanceSettingsFragment(
    public val activePresetData: VossMicrophonePreset,
    public val isFromCustomPreset: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_vossMicrophoneAddCustomPresetGraphFragment_to_vossMicrophoneAdvanceSettingsFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The storage call is chosen by checking the preset class's type at runtime. A Parcelable
        // preset is stored with putParcelable and a Serializable one with putSerializable. Any
        // other type throws UnsupportedOperationException each time arguments is read.
        if (Parcelable::class.java.isAssignableFrom(VossMicrophonePreset::class.java)) {
          result.putParcelable("activePresetData", this.activePresetData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(VossMicrophonePreset::class.java)) {
          result.putSerializable("activePresetData", this.activePresetData as Serializable)
        } else {
          throw UnsupportedOperationException(VossMicrophonePreset::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("isFromCustomPreset", this.isFromCustomPreset)
        return result
      }
  }

  public companion object {
    public fun actionVossMicrophoneAddCustomPresetGraphFragmentToVossMicrophoneAdvanceSettingsFragment(
      activePresetData: VossMicrophonePreset,
      isFromCustomPreset: Boolean = false,
    ): NavDirections =
        ActionVossMicrophoneAddCustomPresetGraphFragmentToVossMicrophoneAdvanceSettingsFragment(activePresetData,
        isFromCustomPreset)
  }
}
