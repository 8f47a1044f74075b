package com.garnelix.ue.centurion.utils

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/*
 * The schedulers of SchedulerUtils.kt for callers that pass the source as an argument.
 */

fun <T> applyBackgroundTaskSchedulers(single: Single<T>): Single<T> = single.applyBackgroundTaskSchedulers()

fun applyBackgroundTaskSchedulers(completable: Completable): Completable = completable.applyBackgroundTaskSchedulers()

fun <T> applyBackgroundTaskSchedulers(observable: Observable<T>): Observable<T> = observable.applyBackgroundTaskSchedulers()
