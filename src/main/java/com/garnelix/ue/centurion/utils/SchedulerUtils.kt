package com.garnelix.ue.centurion.utils

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Background work: subscribe on the io scheduler, deliver on the main thread.
 */
fun <T> Single<T>.applyBackgroundTaskSchedulers(): Single<T> =
    subscribeOn(CenturionSchedulerProvider.io).observeOn(CenturionSchedulerProvider.main)

fun Completable.applyBackgroundTaskSchedulers(): Completable =
    subscribeOn(CenturionSchedulerProvider.io).observeOn(CenturionSchedulerProvider.main)

fun <T> Observable<T>.applyBackgroundTaskSchedulers(): Observable<T> =
    subscribeOn(CenturionSchedulerProvider.io).observeOn(CenturionSchedulerProvider.main)

fun <T> Flowable<T>.applyBackgroundTaskSchedulers(): Flowable<T> =
    subscribeOn(CenturionSchedulerProvider.io).observeOn(CenturionSchedulerProvider.main)

fun <T> Maybe<T>.applyBackgroundTaskSchedulers(): Maybe<T> =
    subscribeOn(CenturionSchedulerProvider.io).observeOn(CenturionSchedulerProvider.main)

/**
 * Connection work: subscribe on the single connection thread, deliver on the main thread.
 */
fun <T> Single<T>.applyConnectivityTaskSchedulers(): Single<T> =
    subscribeOn(CenturionSchedulerProvider.connection).observeOn(CenturionSchedulerProvider.main)

fun Completable.applyConnectivityTaskSchedulers(): Completable =
    subscribeOn(CenturionSchedulerProvider.connection).observeOn(CenturionSchedulerProvider.main)

fun <T> Observable<T>.observeOnMainThread(): Observable<T> = observeOn(CenturionSchedulerProvider.main)

fun <T> Single<T>.observeOnMainThread(): Single<T> = observeOn(CenturionSchedulerProvider.main)

fun <T> Observable<T>.observeOnBackgroundScheduler(): Observable<T> = observeOn(CenturionSchedulerProvider.io)

fun <T> Single<T>.observeOnBackgroundScheduler(): Single<T> = observeOn(CenturionSchedulerProvider.io)

fun <T> observeOnConnectivityThread(single: Single<T>): Single<T> = single.observeOn(CenturionSchedulerProvider.connection)

/**
 * Resubscribes up to [maxRetries] times, [retryDelayMillis] after each failure.
 */
fun Completable.retryWithDelay(maxRetries: Int, retryDelayMillis: Long): Completable =
    retryWhen(RetryWithDelayFlowable(maxRetries, retryDelayMillis))

fun Any.getTAG(): String = javaClass.simpleName

val Int.mostSignificantHalfByte: Int
    get() = (this shr 4) and 0x0F

val Int.leastSignificantHalfByte: Int
    get() = this and 0x0F

/**
 * Compares dotted versions part by part as numbers ("1.10" > "1.9"); a missing part counts as 0.
 * Returns a negative number, zero or a positive number as [version1] is lower, equal or higher.
 */
fun versionCompare(version1: String, version2: String): Int {
    val parts1 = version1.split(".")
    val parts2 = version2.split(".")
    for (i in 0 until maxOf(parts1.size, parts2.size)) {
        val part1 = parts1.getOrNull(i)?.trim()?.toIntOrNull() ?: 0
        val part2 = parts2.getOrNull(i)?.trim()?.toIntOrNull() ?: 0
        if (part1 != part2) {
            return part1.compareTo(part2)
        }
    }
    return 0
}
