/*
 * Supplies a retryWhen handler for RxJava Observables that re-subscribes after a fixed delay until
 * maxRetries errors have been retried, and lets subclasses veto a single retry through onRetry.
 */
package com.garnelix.ue.centurion.utils

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

open class RetryWithDelayObservable(private val maxRetries: Int, private val retryDelayMillis: Long) : Function<Observable<out Throwable>, ObservableSource<*>> {
    /**
     * Counted over every error seen by this instance and never reset, so chains sharing one
     * instance share one retry budget.
     */
    private var retryCount = 0

    override fun apply(attempts: Observable<out Throwable>): ObservableSource<*> {
        return attempts.flatMap { throwable ->
            if (retryCount < maxRetries) {
                // onRetry receives the count before this attempt
                if (onRetry(retryCount++, throwable)) {
                    // Emitting the timer value makes retryWhen re-subscribe; the error branches
                    // end the chain with the original throwable.
                    Observable.timer(retryDelayMillis, TimeUnit.MILLISECONDS)
                } else {
                    Observable.error<Any>(throwable)
                }
            } else {
                Observable.error<Any>(throwable)
            }
        }
    }

    open fun onRetry(count: Int, throwable: Throwable): Boolean = true
}
