/*
 * Builds the navigation requests for leaving the OTA steps screen. The route to the complete
 * screen takes no arguments, and the route to the error screen carries a title string in a Bundle
 * under the key "title".
 */
package com.peltedex.scorpius.headset.common.ota.fragment

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.peltedex.scorpius.R

class HeadsetOTAStepsFragmentDirections private constructor() {
  private data class ActionHeadsetOTAStepsFragmentToHeadsetOTAErrorFragment(
    val title: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_headsetOTAStepsFragment_to_headsetOTAErrorFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        return result
      }
  }

  companion object {
    fun actionHeadsetOTAStepsFragmentToHeadsetOTACompleteFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_headsetOTAStepsFragment_to_headsetOTACompleteFragment)

    fun actionHeadsetOTAStepsFragmentToHeadsetOTAErrorFragment(title: String): NavDirections =
        ActionHeadsetOTAStepsFragmentToHeadsetOTAErrorFragment(title)
  }
}
