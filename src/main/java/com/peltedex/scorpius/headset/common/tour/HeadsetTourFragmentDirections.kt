/*
 * Builds the navigation action from the tour to the home screen, carrying showTransmitterPopup,
 * false by default, in the action's argument bundle. The constructor is private, so callers go
 * through the companion factory.
 */
package com.peltedex.scorpius.headset.common.tour

import android.os.Bundle
import androidx.navigation.NavDirections
import com.peltedex.scorpius.R

public class HeadsetTourFragmentDirections private constructor() {
  private data class ActionTourFragmentToHomeFragment(
    public val showTransmitterPopup: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_TourFragment_to_HomeFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("showTransmitterPopup", this.showTransmitterPopup)
        return result
      }
  }

  public companion object {
    public fun actionTourFragmentToHomeFragment(showTransmitterPopup: Boolean = false):
        NavDirections = ActionTourFragmentToHomeFragment(showTransmitterPopup)
  }
}
