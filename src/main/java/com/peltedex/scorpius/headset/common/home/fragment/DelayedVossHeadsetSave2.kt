/*
 * Suspends 3000 ms, then calls saveVossHeadsetForDB(0); cancellation during the wait skips the
 * save.
 */
package com.peltedex.scorpius.headset.common.home.fragment

import kotlinx.coroutines.delay

suspend fun HeadsetHomeFragment.delayedVossHeadsetSave2() {
    delay(3000L)
    headsetHomeViewModel.saveVossHeadsetForDB(0)
}
