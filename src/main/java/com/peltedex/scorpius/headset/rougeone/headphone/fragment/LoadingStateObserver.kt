/*
 * Reacts to a nullable loaded flag: when true it runs checkDB and hides the fragment's progress
 * bar, when false it shows and animates the bar, and null is ignored.
 */
package com.peltedex.scorpius.headset.rougeone.headphone.fragment

import android.view.View

internal class LoadingStateObserver(
  private val fragment: ROHeadsetChoosePresetFragment,
) : Function1<Boolean?, Unit> {
 public override operator fun invoke(isLoaded: Boolean?) {
    if (isLoaded != null) {
      if (isLoaded) {
        fragment.checkDB()
        fragment.binding.progressBar.visibility = View.GONE
      } else {
        fragment.binding.progressBar.visibility = View.VISIBLE
        val progressBar = fragment.binding.progressBar
        fragment.startLoadingAnimation(progressBar)
      }
    }
  }
}
