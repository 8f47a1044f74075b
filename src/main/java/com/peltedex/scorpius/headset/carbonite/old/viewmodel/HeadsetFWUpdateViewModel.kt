/*
 * Drives a headset firmware update (DFU) through an injected CPPCarboniteManager and reports
 * progress events back to an injected listener. The caller sets both with
 * setCPPHeadsetFirmwareManager and calls observeEvent to listen on the active device's
 * notification stream. It then uses the command methods to prepare, write, verify, install,
 * confirm or abort; each one does nothing while no manager is set. Prepare-complete and
 * verify-complete notifications are forwarded to the listener on the main thread, and
 * unsubscribeObserver ends the subscription.
 */
package com.peltedex.scorpius.headset.carbonite.old.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.headset.carbonite.carbonitemanagers.CPPCarboniteManager
import com.peltedex.scorpius.headset.carbonite.carbonitemanagers.CPPCarboniteManagerListener
import com.garnelix.ue.centurion.cpp.notificate.notification.PrepareCompleteChangedEvent
import com.garnelix.ue.centurion.cpp.notificate.notification.VerifyCompleteEvent
import com.garnelix.ue.centurion.notificate.INotification

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class HeadsetFWUpdateViewModel(application: Application) : AndroidViewModel(application) {

    private var cppCarboniteManager: CPPCarboniteManager? = null
    private var cppCarboniteManagerListener: CPPCarboniteManagerListener? = null
    private var eventDisposable: Disposable? = null

    fun setCPPHeadsetFirmwareManager(cppCarboniteManager: CPPCarboniteManager?,
                                     cppCarboniteManagerListener: CPPCarboniteManagerListener?) {
        this.cppCarboniteManager = cppCarboniteManager
        this.cppCarboniteManagerListener = cppCarboniteManagerListener
    }

    /**
     * Each command passes its own fixed value as the first argument to the manager, ahead of any
     * caller data.
     */
    fun prepareHeadsetDFU(module: Int) {
        cppCarboniteManager?.prepareHeadsetDFU(1304, module)
    }

    fun verifyHeadsetDFU() {
        cppCarboniteManager?.verifyHeadsetDFU(1306)
    }

    fun installHeadsetDFU() {
        cppCarboniteManager?.installHeadsetDFU(1307)
    }

    fun confirmHeadsetDFU() {
        cppCarboniteManager?.confirmHeadsetDFU(1308)
    }

    /**
     * A null chunk is dropped without calling the manager; a non-null chunk is passed on as given.
     */
    fun justWriteHeadsetDFUFile(chunkData: ByteArray?) {
        chunkData?.let {
            cppCarboniteManager?.justWriteHeadsetDFUFile(1309, chunkData)
        }
    }

    fun abortHeadsetDFU() {
        cppCarboniteManager?.abortHeadsetDFU(1310)
    }

     fun observeEvent() {
        Utility.activeDevice?.let {
            it.observeNotification
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<INotification> {
                    // The previous subscription is disposed only once the new one has subscribed,
                    // so repeated observeEvent calls leave one active subscription. With no active
                    // device, nothing subscribes and any earlier subscription stays alive.
                    override fun onSubscribe(disposable: Disposable) {
                        eventDisposable?.dispose()
                        eventDisposable = disposable
                    }

                    // Only these two event types reach the listener; any other notification is
                    // ignored, as is everything when the listener was never set.
                    override fun onNext(value: INotification) {
                        if (value is PrepareCompleteChangedEvent){
                            val headsetPrepareCompleteEventResponse = value.headsetPrepareCompleteEventResponse
                            cppCarboniteManagerListener?.onPrepareHeadsetDFUEvent(headsetPrepareCompleteEventResponse)

                        } else if(value is VerifyCompleteEvent){
                            val status = value.status

                            cppCarboniteManagerListener?.onVerifyHeadsetDFUEvent(status)


                        }
                    }

                    override fun onError(e: Throwable) {


                    }

                    override fun onComplete() = Unit
                })
        }
    }



    /**
     * Clearing the field after disposing means a later observeEvent finds nothing left to dispose,
     * and the old disposable is no longer held.
     */
    fun unsubscribeObserver() {
        eventDisposable?.dispose()
        eventDisposable = null
        Utility.activeDevice?.let {
            it.observeNotification.unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
        }
    }



}
