/*
 * Wraps a single volume reading as a one-item Flowable; BUFFER backpressure holds the item until
 * the subscriber requests it.
 */
package com.garnelix.ue.centurion.cpp.utils

import com.garnelix.ue.centurion.volume.VolumeInfo
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single

class QueueResolver {
    fun getFlowableObserver(
        single: Single<VolumeInfo>
    ): Flowable<VolumeInfo> {
        return single.toObservable().toFlowable(BackpressureStrategy.BUFFER)
    }
}
