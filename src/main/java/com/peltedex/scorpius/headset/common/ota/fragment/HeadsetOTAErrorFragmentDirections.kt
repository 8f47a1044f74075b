/*
 * Exposes the error screen's only exit, an argument-free action back to the OTA landing screen.
 * The toolbar image and Try Again both use it.
 */
package com.peltedex.scorpius.headset.common.ota.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.peltedex.scorpius.R

class HeadsetOTAErrorFragmentDirections private constructor() {
  companion object {
    fun actionHeadsetOTAErrorFragmentToHeadsetOTALandingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_headsetOTAErrorFragment_to_headsetOTALandingFragment)
  }
}
