/*
 * Builds the navigation action from the static graph screen to the preset graph screen, carrying a
 * preset and a headphone flag. The private constructors mean callers can only get the action
 * through the companion factory, and the argument Bundle is rebuilt each time it is read.
 */
package com.peltedex.scorpius.headset.voss.microphone.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.peltedex.scorpius.R
import com.peltedex.scorpius.data.database.entity.VossMicrophonePreset
import java.io.Serializable

class VossMicrophoneStaticGraphFragmentDirections private constructor() {
  private data class ActionVossMicrophoneStaticGraphFragmentToVossMicrophonePresetGraphFragment(
    public val preset: VossMicrophonePreset,
    public val isHeadPhone: Boolean = false
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_vossMicrophoneStaticGraphFragment_to_vossMicrophonePresetGraphFragment

    /**
     * The check is made on the preset class rather than on each instance, so the same branch is
     * taken on every read.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
      val result = Bundle()
      result.putBoolean("isHeadPhone", this.isHeadPhone)
      // Parcelable is tested first, so a preset type that implements both interfaces is stored as
      // Parcelable.
      if (Parcelable::class.java.isAssignableFrom(VossMicrophonePreset::class.java)) {
        result.putParcelable("preset", this.preset as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(VossMicrophonePreset::class.java)) {
        result.putSerializable("preset", this.preset as Serializable)
      } else {
        // This fails when the arguments are read, not when the action is created.
        throw UnsupportedOperationException(VossMicrophonePreset::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  public companion object {
    public fun
        /**
         * isHeadPhone defaults to false when the caller leaves it out.
         */
        actionVossMicrophoneStaticGraphFragmentToVossMicrophonePresetGraphFragment(preset:
        VossMicrophonePreset, isHeadPhone: Boolean = false): NavDirections =
        ActionVossMicrophoneStaticGraphFragmentToVossMicrophonePresetGraphFragment(preset,
        isHeadPhone)
  }
}
