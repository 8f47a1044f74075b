/*
 * Builds the navigation action from the add-preset screen to the custom-preset graph screen,
 * packing presetName and isHeadPhone into the argument Bundle.
 */
package com.peltedex.scorpius.headset.rougeone.headphone.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.peltedex.scorpius.R

class ROHeadsetAddPresetFragmentDirections private constructor() {
  private data class ActionROHeadsetAddPresetFragmentToROAddCustomPresetGraphFragment(
    val presetName: String,
    val isHeadPhone: Boolean = false
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_ROHeadsetAddPresetFragment_to_ROAddCustomPresetGraphFragment

    /**
     * Built afresh on each read; the keys must match the argument names the destination reads, and
     * isHeadPhone is written even when left at its default false.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("presetName", this.presetName)
        result.putBoolean("isHeadPhone", this.isHeadPhone)
        return result
      }
  }

  public companion object {
    public fun actionROHeadsetAddPresetFragmentToROAddCustomPresetGraphFragment(
      presetName: String,
      isHeadPhone: Boolean = false
    ): NavDirections = ActionROHeadsetAddPresetFragmentToROAddCustomPresetGraphFragment(presetName,
        isHeadPhone)
  }
}
