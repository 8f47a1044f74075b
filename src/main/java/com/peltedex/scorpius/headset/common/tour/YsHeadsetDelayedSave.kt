/*
 * After three seconds, saves the Ys headset for the given instance with 0 and the previous active
 * headphone, using 0 when that is null, then resets the shared isCurrentActive reference to 0.
 */
package com.peltedex.scorpius.headset.common.tour

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import timber.log.Timber

internal suspend fun HeadsetTourFragment.saveYsHeadsetAfterDelay(
    previousActiveHeadphone: Int?,
    instance: Int,
    isCurrentActive: Ref.IntRef
) {
    delay(3000)
    val prevValue = previousActiveHeadphone ?: 0
    Timber.d("Dual Eq prevValue: $prevValue")
    headsetHomeViewModel.saveYsHeadsetForDB(
        instance,
        0,
        prevValue
    )
    isCurrentActive.element = 0
}
