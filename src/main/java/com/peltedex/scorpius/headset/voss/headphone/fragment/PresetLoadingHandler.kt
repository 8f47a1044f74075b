package com.peltedex.scorpius.headset.voss.headphone.fragment

import android.view.View

/**
 * Manages the preset list loading UI as the choose preset fragment loads.
 */
private class PresetLoadingHandler(
  private val fragment: VossHeadsetChoosePresetFragment
) : (Boolean?) -> Unit {

  public override fun invoke(value: Boolean?) {
    // Null leaves the bar unchanged. True checks the database, then hides the bar. False shows it
    // and starts the animation.
    if (value != null) {
      if (value) {
        fragment.checkDB()
        fragment.binding.progressBar.visibility = View.GONE
      } else {
        fragment.binding.progressBar.visibility = View.VISIBLE
        fragment.startLoadingAnimation(fragment.binding.progressBar)
      }
    }
  }
}
