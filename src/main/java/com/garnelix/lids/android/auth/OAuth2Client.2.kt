package com.garnelix.lids.android.auth

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

//Extension functions for RxJava observables
fun <T> Single<T>.applyAndroidSchedulers(): Single<T> =
    this.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

/**
 * Same as the Single version: work runs on the io pool and results arrive on the main thread.
 */
fun Completable.applyAndroidSchedulers(): Completable =
    this.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())


/**
 * Results stay on the io pool, so callers must not touch views directly.
 */
fun Completable.applyIOSchedulers(): Completable =
    this.subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())

fun <T> Single<T>.applyIOSchedulers(): Single<T> =
    this.subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
