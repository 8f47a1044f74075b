/*
 * Turns each failure it receives into either a one-second delay before a retry or the same error.
 * Only failures whose cause is a BusyException are delayed, and only until a count held in the
 * instance passes limits read from the first such exception.
 */
package com.garnelix.ue.centurion.cpp.utils

import com.garnelix.ue.centurion.exception.BusyException

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

import timber.log.Timber

class FirmwareBusyRetry<T> : Function<Single<out Throwable>, Single<T>> {
    companion object {
        private const val MAX_RETRY_AFTER_FREE = 5
        private const val DELAY = 1L
    }

    private var isIntialized = false
    private var actualRetryTimeCount = 0L
    private var maxBusyTime = 0
    private var maxAvailableTime = 0
    private var maxRetryCountAfterFree = 0

    override fun apply(failure: Single<out Throwable>): Single<T> {
        return failure.flatMap<T> { error ->
            if (error.cause is BusyException) {
                val busyException = error.cause as BusyException
                //extract these info only once
                if (!isIntialized) {
                    maxBusyTime = busyException.maxBusyTime
                    maxAvailableTime = busyException.maxAvailableTime
                    // Caps the retries allowed after the busy period at MAX_RETRY_AFTER_FREE; for
                    // example, maxAvailableTime 8 gives 5, and maxAvailableTime 2 gives 2.
                    maxRetryCountAfterFree = if (maxAvailableTime > MAX_RETRY_AFTER_FREE) MAX_RETRY_AFTER_FREE else maxAvailableTime
                    isIntialized = true
                } else if (isIntialized && actualRetryTimeCount > maxBusyTime + maxRetryCountAfterFree) {
                    //rethrow exception if retry reached a max
                    return@flatMap Single.error<T>(error) as SingleSource<T>
                }
                // With maxBusyTime 3 and a cap of 5, nine timers are returned and the tenth busy
                // failure is passed on, because the first call skips the limit check.
                actualRetryTimeCount++
                Timber.d("retrying firmware scan: $actualRetryTimeCount")
                return@flatMap Single.timer(DELAY, TimeUnit.SECONDS) as SingleSource<T>
            }
            return@flatMap Single.error<T>(error) as SingleSource<T> //rethrow exception
        }
    }
}
