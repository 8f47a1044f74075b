/*
 * Logs the request, then asks the view model for the active source.
 */
package com.peltedex.scorpius.headset.common.tour

import android.util.Log

suspend fun HeadsetRogueOneTourDetailsFragment.loadActiveSource() {
    Log.i("Profile", "Getting active source")
    viewModel.getActiveSource()
}
