/*
 * Builds the navigation requests that leave the OTA downloading screen. One is an action-only
 * request to the steps screen, and the other carries a title string to the error screen. Both come
 * from companion factories because the class itself cannot be instantiated.
 */
package com.peltedex.scorpius.headset.common.ota.fragment

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.peltedex.scorpius.R

class HeadsetOTADownloadingFragmentDirections private constructor() {
  private data class ActionHeadsetOTADownloadingFragmentToHeadsetOTAErrorFragment(
    val title: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_headsetOTADownloadingFragment_to_headsetOTAErrorFragment

    /**
     * A new Bundle is built on every read, holding the title under the key "title".
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        return result
      }
  }

  companion object {
    fun actionHeadsetOTADownloadingFragmentToHeadsetOTAStepsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_headsetOTADownloadingFragment_to_headsetOTAStepsFragment)

    fun actionHeadsetOTADownloadingFragmentToHeadsetOTAErrorFragment(title: String):
        NavDirections = ActionHeadsetOTADownloadingFragmentToHeadsetOTAErrorFragment(title)
  }
}
