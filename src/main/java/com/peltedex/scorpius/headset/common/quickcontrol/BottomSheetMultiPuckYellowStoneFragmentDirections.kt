/*
 * Builds the typed navigation action from the multi-puck bottom sheet to the name editor, carrying
 * a puck index and its name. The companion factory hides a private data class whose arguments
 * getter packs both values into a Bundle under the keys "index" and "puckName".
 */
package com.peltedex.scorpius.headset.common.quickcontrol

import android.os.Bundle
import androidx.navigation.NavDirections
import com.peltedex.scorpius.R

class BottomSheetMultiPuckYellowStoneFragmentDirections private constructor() {
  private data class ActionBottomSheetMultiPuckYellowStoneFragmentToEditPuckNameFragment(
    public val index: Int,
    public val puckName: String
  ) : NavDirections {
    override public val actionId: Int =
        R.id.action_bottomSheetMultiPuckYellowStoneFragment_to_editPuckNameFragment

    /**
     * A new Bundle is built on every read, so a consumer that changes one cannot affect later
     * reads.
     */
    override public val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("index", this.index)
        result.putString("puckName", this.puckName)
        return result
      }
  }

  companion object {
    public fun actionBottomSheetMultiPuckYellowStoneFragmentToEditPuckNameFragment(
      index: Int,
      puckName: String
    ): NavDirections = ActionBottomSheetMultiPuckYellowStoneFragmentToEditPuckNameFragment(index,
        puckName)
  }
}
