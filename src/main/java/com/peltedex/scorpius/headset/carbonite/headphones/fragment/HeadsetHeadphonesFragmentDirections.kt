/*
 * Builds the one argument-free navigation action from the headphones screen to the preset-choosing
 * destination; the private constructor leaves only the companion function.
 */
package com.peltedex.scorpius.headset.carbonite.headphones.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.peltedex.scorpius.R

class HeadsetHeadphonesFragmentDirections private constructor() {
  companion object {
    fun actionHeadsetHeadphonesFragmentToHeadsetChoosePresetFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_headsetHeadphonesFragment_to_headsetChoosePresetFragment)
  }
}
