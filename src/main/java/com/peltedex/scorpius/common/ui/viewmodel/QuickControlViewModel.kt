/*
 * Bridges quick-control screens to the headset. Commands go through an injected CPPAstroManager,
 * and device notifications are routed to an injected CPPAstroManagerListener.
 * setCppQuickControlsManager must run before setHeadsetMuteStatus, setTransmitterData or any
 * volume, battery or dongle notification arrives, because those paths force-unwrap the manager or
 * the listener. observeHeadsetEvents keeps one notification subscription in
 * notificationDisposable, replacing it on each call and releasing it in
 * removeNotificationSubscriber and onCleared. Mixer updates bypass the manager and go to
 * QuickControlRepository at class level.
 */
package com.peltedex.scorpius.common.ui.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.peltedex.scorpius.common.centurionastromanagers.CPPAstroManager
import com.peltedex.scorpius.common.centurionastromanagers.CPPAstroManagerListener
import com.peltedex.scorpius.common.utils.BLEUtility
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.data.database.entity.HeadsetMixer
import com.peltedex.scorpius.data.repositories.QuickControlRepository
import com.garnelix.ue.centurion.cpp.device.ICPPDevice
import com.garnelix.ue.centurion.cpp.notificate.notification.BatteryStatusChangedNotification
import com.garnelix.ue.centurion.cpp.notificate.notification.DongleChangedEventNotification
import com.garnelix.ue.centurion.cpp.notificate.notification.VolumeLevelChangeNotification
import com.garnelix.ue.centurion.notificate.INotification
import com.garnelix.ue.centurion.volume.VolumeInfo

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

class QuickControlViewModel(application: Application) : AndroidViewModel(application) {

    private var cppQuickControlsManager  :CPPAstroManager?  = null
    private var quickControlListener: CPPAstroManagerListener? = null
    /**
     * Holds the current notification subscription; it is set from onSubscribe and reset to null
     * wherever it is disposed here.
     */
    private var notificationDisposable: Disposable? = null

    private val quickControlRepository: QuickControlRepository

    init {
        quickControlRepository = QuickControlRepository(application)
    }

    fun updateHeadsetMixersData(headsetMixers: HeadsetMixer?) {
        // Uses a class-level member of QuickControlRepository, not the quickControlRepository
        // instance created in init.
        QuickControlRepository.updateHeadsetMixerData(headsetMixers)
    }

    /**
     * Either argument may be null. A null manager makes the force-unwrapping commands throw, while
     * getMixAmpProModeSwitch just does nothing. A null listener makes each routed notification
     * throw.
     */
    fun setCppQuickControlsManager (cppQuickControlsManager : CPPAstroManager?,quickControlListener:CPPAstroManagerListener?) {
        this.cppQuickControlsManager = cppQuickControlsManager
        this.quickControlListener = quickControlListener

    }

    fun setHeadsetVolume(currentVolume: Int) {
        Timber.d("setHeadsetVolume volume: %d", currentVolume)
    }

    fun getHeadsetVolume(): Unit? {
        return Unit
    }

    fun setHeadsetMuteStatus(muteStatus: Int) {
        cppQuickControlsManager!!.setHeadsetVolumeMuteStatus(409,muteStatus )
    }

    fun getBatteryInformation(): Unit? {
        return Unit
    }

    fun getTransmitterData(): Unit? {
        return Unit
    }


    fun setTransmitterData(hostType: Int) {
        cppQuickControlsManager!!.setTransmitterData(405,hostType )
    }

    fun getMixAmpProModeSwitch() {
        cppQuickControlsManager?.getMixAmpProModeSwitch(1720)
    }

    //observe events
    fun observeHeadsetEvents(activeDevice: ICPPDevice?) {
        // A null device leaves any existing subscription running untouched.
        if (activeDevice != null) {
            // Dropping the previous subscription first keeps at most one active, so the listener
            // is not called twice for the same notification.
            notificationDisposable?.dispose()
            activeDevice.observeNotification?.subscribeOn(Schedulers.io())
                    ?.observeOn(AndroidSchedulers.mainThread())
                    ?.subscribe(object : io.reactivex.Observer<INotification> {
                        override fun onSubscribe(observeNotification: Disposable) {
                            notificationDisposable = observeNotification
                        }

                        // Notification types other than the three checked below fall through every
                        // branch and are ignored.
                        override fun onNext(iNotification: INotification) {
                            if (iNotification is VolumeLevelChangeNotification) {
                                // volumeStatus is destructured into its first two components,
                                // level and maximum, which are repackaged as VolumeInfo; every
                                // notification-driven volume update passes true.
                                val (volumeLevel, volumeMax) = iNotification.volumeStatus
                                Timber.d("volume event notification %d", volumeLevel)
                                quickControlListener!!.onGetHeadsetVolumeLevel(VolumeInfo(volumeLevel, volumeMax),true)
                                }else if (iNotification is BatteryStatusChangedNotification) {
                                // Only the first component, the battery level, is used.
                                val (batteryLevel) = iNotification.batteryStatus
                                Timber.d("Battery event notification %d", batteryLevel)
                                quickControlListener!!.onGetBatteryInfo(batteryLevel)
                            } else if (iNotification is DongleChangedEventNotification) {
                                val transmitterInfo = iNotification.transmitterInfo
                                quickControlListener!!.onGetQuickControlTransmitterData(transmitterInfo)
                            }
                        }

                        override fun onError(e: Throwable) {
                        }
                        override fun onComplete() {
                        }
                    })
        }
    }


    /**
     * Disposes and clears the stored subscription, so no further notifications reach the listener
     * until observeHeadsetEvents runs again.
     */
    fun removeNotificationSubscriber(){
        notificationDisposable?.dispose()
        notificationDisposable = null
        if (Utility.activeDevice != null) {
            Utility.activeDevice!!.observeNotification.unsubscribeOn(Schedulers.io())
        } else if (BLEUtility.activeDevice != null) {
            BLEUtility.activeDevice!!.observeNotification.unsubscribeOn(Schedulers.io())
        }
    }

    /**
     * Releases the subscription when the view model is discarded, so the device stream stops
     * calling into this object's listener.
     */
    override fun onCleared() {
        notificationDisposable?.dispose()
        notificationDisposable = null
        super.onCleared()
    }

}
