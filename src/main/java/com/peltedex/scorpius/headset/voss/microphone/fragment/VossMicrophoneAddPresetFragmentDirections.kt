/*
 * Builds the action from the add-preset screen to the custom preset graph screen. Its arguments
 * Bundle uses the same "presetName" and "isHeadPhone" keys that the graph screen's argument class
 * reads back.
 */
package com.peltedex.scorpius.headset.voss.microphone.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.peltedex.scorpius.R

public class VossMicrophoneAddPresetFragmentDirections private constructor() {
  private data class
      ActionVossMicrophoneAddPresetFragmentToVossMicrophoneAddCustomPresetGraphFragment(
    public val presetName: String,
    public val isHeadPhone: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_vossMicrophoneAddPresetFragment_to_vossMicrophoneAddCustomPresetGraphFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("presetName", this.presetName)
        result.putBoolean("isHeadPhone", this.isHeadPhone)
        return result
      }
  }

  public companion object {
    /**
     * Both the preset name and the flag are always written to the Bundle. Leaving isHeadPhone out
     * stores false, which matches the default the receiving side applies to an absent key.
     */
    public
        fun actionVossMicrophoneAddPresetFragmentToVossMicrophoneAddCustomPresetGraphFragment(presetName:
        String, isHeadPhone: Boolean = false): NavDirections =
        ActionVossMicrophoneAddPresetFragmentToVossMicrophoneAddCustomPresetGraphFragment(presetName,
        isHeadPhone)
  }
}
