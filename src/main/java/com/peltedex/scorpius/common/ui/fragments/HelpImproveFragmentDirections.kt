/*
 * Builds the action to ScanningFragment with two arguments, scanMode and isFromHomeMenu. The
 * factory and the data class share the defaults "MODE_SCAN_FIRST" and false.
 */
package com.peltedex.scorpius.common.ui.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.peltedex.scorpius.R

class HelpImproveFragmentDirections private constructor() {
  /**
   * Kept private so callers see only NavDirections. As a data class, two instances with equal
   * arguments compare equal.
   */
  private data class ActionHelpImproveFragmentToScanningFragment(
    val scanMode: String = "MODE_SCAN_FIRST",
    val isFromHomeMenu: Boolean = false
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_HelpImproveFragment_to_ScanningFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("scanMode", this.scanMode)
      result.putBoolean("isFromHomeMenu", this.isFromHomeMenu)
      return result
    }
  }

  companion object {
    fun actionHelpImproveFragmentToScanningFragment(scanMode: String = "MODE_SCAN_FIRST",
        isFromHomeMenu: Boolean = false): NavDirections =
        ActionHelpImproveFragmentToScanningFragment(scanMode, isFromHomeMenu)
  }
}
