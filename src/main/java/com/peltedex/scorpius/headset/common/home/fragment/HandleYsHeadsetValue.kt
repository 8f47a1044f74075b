package com.peltedex.scorpius.headset.common.home.fragment

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.delay

import timber.log.Timber

// After a short wait, stores the previous active headphone preset and clears the active marker.
internal suspend fun HeadsetHomeFragment.handleYsHeadsetValue(prevValue: Int?, eqIndexCurrentEQ: Int, eqIndex: Ref.IntRef) {
    // Both the save and the eqIndex reset wait 3000 ms.
    delay(3000)
    Timber.d("Dual Eq prevValue: "+ prevValue)

    // A null prevValue skips the save, but eqIndex is still reset.
    prevValue?.let { headsetHomeViewModel.saveYsHeadsetForDB(eqIndexCurrentEQ,0, prevValue)}
    eqIndex.element = 0
}
