/*
 * Contract for update steps as Rx streams: readiness as Single, preparation and update as progress
 * Observables, reset as Completable; checkOTAReady defaults to false.
 */
package com.garnelix.ue.centurion.ota

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface OTAInteractor {
    val reconnectionTimeout: Long
    fun doOTAUpdate(): Observable<OTAProgressEvent>
    fun isDeviceReadyForUpdate(): Single<Boolean>
    fun prepareDevice(): Observable<OTAProgressEvent>
    fun resetOTAState() : Completable

    fun checkOTAReady(): Single<Boolean> {
        return Single.just(false)
    }
}
