/*
 * Builds the navigation actions that leave the choose-preset screen for the edit, add and static
 * graph destinations. Each companion factory wraps its arguments in a private data class. That
 * class's actionId picks the route, and its arguments getter packs a new Bundle on every read. All
 * three actions carry isHeadPhone, which defaults to false; only the static graph action also
 * carries a preset.
 */
package com.peltedex.scorpius.headset.voss.microphone.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.peltedex.scorpius.R
import com.peltedex.scorpius.data.database.entity.VossMicrophonePreset
import java.io.Serializable

class VossHeadsetMicrophoneChoosePresetFragmentDirections private constructor() {
  companion object {
    public fun actionVossHeadsetMicrophoneChoosePresetFragmentToVossMicrophoneEditPresetragment(isHeadPhone: Boolean = false):
        NavDirections = ActionVossHeadsetMicrophoneChoosePresetFragmentToVossMicrophoneEditPresetragment(isHeadPhone)

    public fun actionVossHeadsetMicrophoneChoosePresetFragmentToVossMicrophoneAddPresetFragment(isHeadPhone: Boolean = false):
        NavDirections = ActionVossHeadsetMicrophoneChoosePresetFragmentToVossMicrophoneAddPresetFragment(isHeadPhone)

    @Suppress("CAST_NEVER_SUCCEEDS")
    public fun actionVossHeadsetMicrophoneChoosePresetFragmentToVossMicrophoneStaticGraphFragment(preset: VossMicrophonePreset, isHeadPhone: Boolean = false):
        NavDirections =
        ActionVossHeadsetMicrophoneChoosePresetFragmentToVossMicrophoneStaticGraphFragment(preset,
        isHeadPhone)
  }

  private data class ActionVossHeadsetMicrophoneChoosePresetFragmentToVossMicrophoneEditPresetragment(
    val isHeadPhone: Boolean = false
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_vossHeadsetMicrophoneChoosePresetFragment_to_vossMicrophoneEditPresetragment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        // The Bundle is rebuilt on each access, so a caller that changes the returned Bundle
        // leaves the action itself untouched.
        val result = Bundle()
        result.putBoolean("isHeadPhone", this.isHeadPhone)
        return result
      }
  }

  private data class ActionVossHeadsetMicrophoneChoosePresetFragmentToVossMicrophoneAddPresetFragment(
    val isHeadPhone: Boolean = false
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_vossHeadsetMicrophoneChoosePresetFragment_to_vossMicrophoneAddPresetFragment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        result.putBoolean("isHeadPhone", this.isHeadPhone)
        return result
      }
  }

  /**
   * Because this is a data class, two actions with an equal preset and an equal flag compare
   * equal.
   */
  private data class ActionVossHeadsetMicrophoneChoosePresetFragmentToVossMicrophoneStaticGraphFragment(
    val preset: VossMicrophonePreset,
    val isHeadPhone: Boolean = false
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_vossHeadsetMicrophoneChoosePresetFragment_to_vossMicrophoneStaticGraphFragment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        result.putBoolean("isHeadPhone", this.isHeadPhone)
        // The storage form is chosen from the preset class at run time. Parcelable is checked
        // before Serializable, so a class implementing both is stored as a parcelable under the
        // key "preset".
        if (Parcelable::class.java.isAssignableFrom(VossMicrophonePreset::class.java)) {
          result.putParcelable("preset", this.preset as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(VossMicrophonePreset::class.java)) {
          result.putSerializable("preset", this.preset as Serializable)
        } else {
          // This branch runs only when the preset class is neither Parcelable nor Serializable, so
          // reading arguments fails here instead of handing on an unusable Bundle.
          throw UnsupportedOperationException(VossMicrophonePreset::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }
}
