/*
 * Builds the navigation requests for the two routes out of the OTA landing screen: one to the
 * downloading screen carrying a url, one to the error screen carrying a title. Each companion
 * factory wraps its string in a private data class. That class reports the matching action id and
 * packs the string into a Bundle for the NavController that receives it.
 */
package com.peltedex.scorpius.headset.common.ota.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.peltedex.scorpius.R

class HeadsetOTALandingFragmentDirections private constructor() {
  private data class ActionHeadsetOTALandingFragmentToHeadsetOTADownloadingFragment(
    val url: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_headsetOTALandingFragment_to_headsetOTADownloadingFragment

    override val arguments: Bundle
      get() {
        // A new Bundle is built on every read of arguments, so changes a caller makes to one
        // Bundle never reach later navigations.
        val result = Bundle()
        result.putString("url", this.url)
        return result
      }
  }

  private data class ActionHeadsetOTALandingFragmentToHeadsetOTAErrorFragment(
    val title: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_headsetOTALandingFragment_to_headsetOTAErrorFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        return result
      }
  }

  companion object {
    fun actionHeadsetOTALandingFragmentToHeadsetOTADownloadingFragment(url: String): NavDirections =
        ActionHeadsetOTALandingFragmentToHeadsetOTADownloadingFragment(url)

    fun actionHeadsetOTALandingFragmentToHeadsetOTAErrorFragment(title: String): NavDirections =
        ActionHeadsetOTALandingFragmentToHeadsetOTAErrorFragment(title)
  }
}
