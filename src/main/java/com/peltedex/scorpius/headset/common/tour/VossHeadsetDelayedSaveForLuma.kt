/*
 * Suspends three seconds, then saves the Voss headset through the view model.
 */
package com.peltedex.scorpius.headset.common.tour

import kotlinx.coroutines.delay

internal suspend fun HeadsetTourFragment.saveVossHeadsetAfterDelayForLuma() {
    delay(3000)
    headsetHomeViewModel.saveVossHeadsetForDB(0)
}
