/*
 * Exposes headset mixer actions to the UI and forwards them to three kinds of targets. Mix balance
 * writes go to a device manager supplied through a setter. Profile mixer and checksum uploads go
 * to a repository instance. Mix index and checksum updates go through calls on the
 * HeadsetUpdatedMixerRepository class itself. observeEvent subscribes to the active device's
 * notification stream and passes mixer balance changes to the listener supplied with the manager.
 * The manager and listener must be set before calls or notifications have any effect, and
 * onCleared ends the subscription.
 */
package com.peltedex.scorpius.headset.carbonite.old.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.peltedex.scorpius.common.centurionastromanagers.CPPAstroManager
import com.peltedex.scorpius.common.retrofit.model.request.HeadsetProfileChecksumRequestModel
import com.peltedex.scorpius.common.retrofit.model.request.HeadsetProfileMixerRequestModel
import com.peltedex.scorpius.common.retrofit.network.NetworkResponseCallback
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.data.repositories.HeadsetUpdatedMixerRepository
import com.peltedex.scorpius.headset.carbonite.carbonitemanagers.CPPCarboniteManager
import com.peltedex.scorpius.headset.carbonite.carbonitemanagers.CPPCarboniteManagerListener
import com.garnelix.ue.centurion.cpp.notificate.notification.HeadsetMixerBalanceChangedEventNotification
import com.garnelix.ue.centurion.notificate.INotification

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class HeadsetUpdatedMixerViewModel(application: Application) : AndroidViewModel(application) {

    private var cppCarboniteManager: CPPCarboniteManager? = null
    private var cppCarboniteManagerListener: CPPCarboniteManagerListener? = null
    private var cppConfigAstroManager: CPPAstroManager? = null
    private val headsetUpdatedMixerRepository = HeadsetUpdatedMixerRepository(application)
    private var notificationDisposable: Disposable? = null

    fun setCppMixingSourcesManager(
        cppCarboniteManager: CPPCarboniteManager?,
        cppCarboniteManagerListener: CPPCarboniteManagerListener?
    ) {
        this.cppCarboniteManager = cppCarboniteManager
        this.cppCarboniteManagerListener = cppCarboniteManagerListener
    }

    fun setupCPPConfigAstroManager(cppConfigAstroManager: CPPAstroManager?) {
        this.cppConfigAstroManager = cppConfigAstroManager
    }

    fun getHeadsetMixBalance() {
    }

    /**
     * Does nothing until setCppMixingSourcesManager supplies a manager, and mixValue is passed on
     * without any range check.
     */
    fun setHeadsetMixBalance(mixValue: Int) {
        cppCarboniteManager?.setHeadsetMixBalance(143, mixValue)
    }

    fun updateHeadsetProfileMixerDataOnServer(
        responseCallback: NetworkResponseCallback?,
        headsetProfileMixerRequestModel: HeadsetProfileMixerRequestModel?
    ) {
        // A null request model skips the repository entirely, so responseCallback is never invoked
        // in that case.
        headsetProfileMixerRequestModel?.let {
            headsetUpdatedMixerRepository.updateHeadsetProfileMixerDataOnServer(
                responseCallback,
                it
            )
        }
    }

    fun updateMixValueOnActiveHeadsetProfile(activeMixIndex: Int, profileId: Int) {
        // This is called on the class rather than on the instance built at construction, so it
        // does not use this view model's application.
        HeadsetUpdatedMixerRepository.updateMixValueOnActiveHeadsetProfile(
            activeMixIndex,
            profileId
        )
    }

    fun getHeadsetProfilesInfoFromFirmware() {
    }

    fun updateHeadsetProfileChecksumDataOnServer(
        responseCallback: NetworkResponseCallback?,
        headsetProfileChecksumRequestModel: HeadsetProfileChecksumRequestModel?
    ) {
        // As with the mixer upload, a null checksum model means no request and no callback.
        headsetProfileChecksumRequestModel?.let {
            headsetUpdatedMixerRepository.updateHeadsetProfileChecksumDataOnServer(
                responseCallback,
                it
            )
        }
    }

    fun updateHeadSetProfileCheckSumToDatabase(checksum: Long, profileId: Int) {
        HeadsetUpdatedMixerRepository.updateHeadSetProfileCheckSum(checksum, profileId)
    }

    fun observeEvent() {
        // Disposing first makes each call replace the previous subscription instead of stacking a
        // second listener.
        notificationDisposable?.dispose()
        // If there is no active device or no stream, nothing is subscribed and the old
        // subscription stays disposed. Subscribing happens on the io scheduler and delivery on the
        // main thread.
        Utility.activeDevice?.observeNotification
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : Observer<INotification> {
                override fun onSubscribe(observeNotification: Disposable) {
                    // The disposable is captured here so that a later observeEvent or onCleared
                    // can cancel the stream.
                    notificationDisposable = observeNotification
                }

                override fun onNext(iNotification: INotification) {
                    // Every other notification type is ignored.
                    if (iNotification is HeadsetMixerBalanceChangedEventNotification) {
                        val balance =
                            (iNotification as HeadsetMixerBalanceChangedEventNotification).balance
                        cppCarboniteManagerListener?.onGetActiveMixLevel(balance)
                    }
                }

                // An error or completion ends the stream silently, and no further balances are
                // relayed until observeEvent is called again.
                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })
    }

    override fun onCleared() {
        // Disposing before super keeps the listener from receiving balances after the view model
        // is cleared.
        notificationDisposable?.dispose()
        super.onCleared()
    }
}
