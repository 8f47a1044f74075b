/*
 * Forwards side-tone and noise-gate settings for a headset profile to a device manager, and relays
 * microphone status notifications from the active device to a listener. setupCPPMicrophoneManager
 * supplies both the manager and the listener. Until it has run, the two setters do nothing, and
 * notifications are received but dropped. observeEvent and unsubscribeObserver share
 * notificationDisposable, so at most one subscription is held at a time.
 */
package com.peltedex.scorpius.headset.carbonite.old.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.headset.carbonite.carbonitemanagers.CPPCarboniteManager
import com.peltedex.scorpius.headset.carbonite.carbonitemanagers.CPPCarboniteManagerListener
import com.garnelix.ue.centurion.cpp.notificate.notification.HeadsetMicStatusChangedEventNotification
import com.garnelix.ue.centurion.notificate.INotification

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class HeadsetMicrophoneViewModel(private val app: Application) : AndroidViewModel(app) {
    /**
     * Null until setupCPPMicrophoneManager runs. Each setter checks it first, so a call made with
     * no manager is skipped without error.
     */
    private var cppCarboniteManager: CPPCarboniteManager? = null
    private var cppCarboniteManagerListener: CPPCarboniteManagerListener? = null

    // Subscription of the device notification stream, disposed in unsubscribeObserver()
    private var notificationDisposable: Disposable? = null
    /**
     * Replaces both references, so passing null for either one turns off forwarding to it. The
     * listener is read at each notification, so a new one also takes effect on an existing
     * subscription.
     */
    fun setupCPPMicrophoneManager(
        cppCarboniteManager: CPPCarboniteManager?,
        cppCarboniteManagerListener: CPPCarboniteManagerListener?
    ) {
        this.cppCarboniteManagerListener = cppCarboniteManagerListener
        this.cppCarboniteManager = cppCarboniteManager
    }

    val sideToneLevel: Unit
        get() {
        }

    fun setSideToneLevel(profile: Int, sideToneLevel: Int) {
        // The profile and level are passed through unchanged after a fixed leading constant. No
        // range check is done here.
        if (cppCarboniteManager != null) cppCarboniteManager!!.setSideToneLevel(
            1104,
            profile,
            sideToneLevel
        )
    }

    val headsetNoiseGate: Unit
        get() {
        }

    fun setHeadsetNoiseGate(profile: Int, value: Int) {
        if (cppCarboniteManager != null) {
            cppCarboniteManager!!.setHeadsetNoiseGate(
                1201,
                profile,
                value
            )
        }
    }

    val headsetMicConnectedStatus: Unit
        get() {
        }

    /**
     * Observe notification from headset
     */
    fun observeEvent() {
        // Any earlier subscription is disposed first; with no active device nothing new is
        // subscribed. The stream is read on the io scheduler and delivered on the main thread, so
        // the listener runs on the main thread.
        unsubscribeObserver()
        Utility.activeDevice?.observeNotification?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : Observer<INotification> {
                // Runs before any onNext, so the stored handle lets unsubscribeObserver cancel
                // even a stream that never emits.
                override fun onSubscribe(d: Disposable) {
                    notificationDisposable = d
                }
                override fun onNext(iNotification: INotification) {
                    // Every other notification type is ignored.
                    if (iNotification is HeadsetMicStatusChangedEventNotification) {
                        val headsetMicrophoneInfoList =
                            iNotification.microphoneInfo
                        if (cppCarboniteManagerListener != null) cppCarboniteManagerListener!!.onGetMicConnectedStatus(
                            headsetMicrophoneInfoList
                        )
                    }
                }

                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })
    }

    /**
     * Unsubscribes Event observer
     */
    fun unsubscribeObserver() {
        // Disposing and then clearing means that a second call, or a call before any subscription,
        // does nothing further.
        notificationDisposable?.dispose()
        notificationDisposable = null
    }
}
