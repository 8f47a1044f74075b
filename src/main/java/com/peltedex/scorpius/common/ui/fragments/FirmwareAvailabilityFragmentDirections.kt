/*
 * Provides one action to MyDeviceFragment. It carries no arguments, and the private constructor
 * leaves the companion as the only entry point.
 */
package com.peltedex.scorpius.common.ui.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.peltedex.scorpius.R

class FirmwareAvailabilityFragmentDirections private constructor() {
  companion object {
    fun actionFirmwareAvailabilityToMyDeviceFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_firmwareAvailability_to_MyDeviceFragment)
  }
}
