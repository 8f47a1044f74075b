/*
 * Home screen view model with three roles. It forwards edits of the mixing source list to the
 * MixingSourceRepository singleton. It forwards device info queries and EQ, noise gate, sidetone
 * and mix balance writes to a device manager. It forwards firmware lookups and chunk transfers to
 * an Elvoro manager. A single setter supplies one object that serves as both the carbonite manager
 * and the config manager, along with a listener that observeEvent feeds with mixer balance
 * notifications. Firmware calls need a serial and a manager set through setElvoRoManager or the
 * public field. onCleared releases the Elvoro manager and the event subscription.
 */
package com.peltedex.scorpius.headset.carbonite.old.viewmodel

import android.app.Application
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.peltedex.scorpius.common.centurionastromanagers.CPPAstroManager
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.data.repositories.MixingSourceRepository
import com.peltedex.scorpius.headset.carbonite.carbonitemanagers.CPPCarboniteManager
import com.peltedex.scorpius.headset.carbonite.carbonitemanagers.CPPCarboniteManagerListener
import com.peltedex.scorpius.headset.carbonite.old.elvoro.ElvoroManager
import com.peltedex.scorpius.model.MixingSourceModel
import com.garnelix.ue.centurion.cpp.notificate.notification.HeadsetMixerBalanceChangedEventNotification
import com.garnelix.ue.centurion.eq.HeadsetEQSetting
import com.garnelix.ue.centurion.notificate.INotification

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.HashMap

/**
 * View model for the home screen. Device managers and the Elvoro manager are supplied through
 * setters, and each call made before they are set does nothing.
 */
class HomeActivityViewModel(application: Application) : AndroidViewModel(application) {

    companion object {
        private val TAG: String = HomeActivityViewModel::class.java.name
    }

    private var cppCarboniteManager: CPPCarboniteManager? = null
    /**
     * Because of JvmField this is a public field, so Java callers can assign it directly instead
     * of going through setElvoRoManager.
     */
    @JvmField var elvoRoManager: ElvoroManager? = null
    private var cppCarboniteManagerListener: CPPCarboniteManagerListener? = null
    private var configAstroManager: CPPAstroManager? = null
    private var eventDisposable: Disposable? = null

    /**
     * Every repository call below uses a safe call, so if getInstance yields null, the list
     * operations do nothing and the getters return null.
     */
    private val mixingSourceRepository = MixingSourceRepository.getInstance()

    fun clearMixingSourceList() {
        mixingSourceRepository?.clearMixingSourceList()
    }

    fun addMixingSource(mixingSourceModel: MixingSourceModel?) {
        Log.d(TAG, "Mixing source Adding model")
        // A null model is skipped without touching the repository.
        mixingSourceModel?.let {
            mixingSourceRepository?.addMixingSource(it)
        }
    }

    fun getMixingSourceList():
            MutableLiveData<MutableList<MixingSourceModel>>? {
        return mixingSourceRepository?.getMixingSourceList()
    }

    fun updateMixingSource(position: Int, mixingSourceModel: MixingSourceModel?) {
        // A null model is dropped, and the position is passed on unchecked.
        mixingSourceModel?.let {
            mixingSourceRepository?.updateMixingSource(position, it)
        }
    }

    fun setActiveMixIndex(activeMixIndex: Int) {
        mixingSourceRepository?.setActiveMixIndex(activeMixIndex)
    }

    /**
     * Returns null when the repository is unavailable.
     */
    fun getMixValueChanged(): MutableLiveData<HashMap<Int, Int>>? {
        return mixingSourceRepository?.mixValueChanged
    }

    fun setCppHeadsetHomeManager(
        cppCarboniteManager: CPPCarboniteManager?,
        cppCarboniteManagerListener: CPPCarboniteManagerListener?
    ) {
        this.cppCarboniteManager = cppCarboniteManager
        this.cppCarboniteManagerListener = cppCarboniteManagerListener
        // The same object is stored as the config manager, so the device info getters below start
        // working only after this setter runs.
        this.configAstroManager = cppCarboniteManager
    }

    fun getDeviceNameFromCPPDevice() {
        // This getter and the ones after it return nothing themselves. Each passes a fixed integer
        // as its only argument and does nothing while no manager is set.
        configAstroManager?.getDeviceName(1000)
    }

    fun getFWVersionFromCPPDevice() {
        configAstroManager?.getFWVersion(1003)
    }

    fun getDeviceColorFromCPPDevice() {
        configAstroManager?.getDeviceColor(1002)
    }

    fun getDeviceModelFromCPPDevice() {
        configAstroManager?.getDeviceModel(1004)
    }

    fun getHWRevisionFromCPPDevice() {
        configAstroManager?.getHardwareRevision(1005)
    }

    fun setElvoRoManager(elvoRoManager: ElvoroManager?) {
        this.elvoRoManager = elvoRoManager
    }

    fun getLatestFirmwareUpdate(serial: String?) {
        // Elvoro calls need both a non-null serial and a manager. If either is missing, nothing
        // happens.
        serial?.let {
            elvoRoManager?.apply {
                getLatestRelease(it)
            }
        }
    }

    /**
     * If the serial or the manager is null, the chunk list is dropped without being queued.
     */
    fun addChunk(serial: String?, chunkList: List<ByteArray>) {
        serial?.let {
            elvoRoManager?.apply {
                addChunks(it, chunkList)
            }
        }
    }

    /**
     * Sending likewise needs both a serial and a manager. Otherwise nothing is sent.
     */
    fun sendChunk(serial: String?) {
        serial?.let {
            elvoRoManager?.apply {
                sendChunks(it)
            }
        }
    }

    /**
     * Releases the Elvoro manager before the framework clears the view model. clearResources
     * performs the same release earlier, so onCleared can run it a second time on the same
     * manager.
     */
    override fun onCleared() {
        if (elvoRoManager != null) {
            elvoRoManager?.onCleared()
        }
        // Ending the notification subscription here stops mix balance callbacks once the view
        // model is gone.
        eventDisposable?.dispose()
        super.onCleared()
    }

    fun clearResources() {
        // This releases only the Elvoro manager. The reference is kept and the event subscription
        // stays open.
        elvoRoManager?.onCleared()
    }

    fun getHeadsetEQBankDetails() {
    }

    fun getSideToneLevel() {
    }

    fun getHeadsetNoiseGate() {
    }

    fun getHeadsetMixBalance() {
    }

    fun setHeadsetEQBankDetails(
        mode: HeadsetEQSetting?,
        band1: Int, band2: Int, band3: Int,
        band4: Int, band5: Int
    ) {
        // A null mode skips the write, so the five band values are discarded in that case.
        mode?.let { HeadsetEQSetting ->
            cppCarboniteManager?.setHomeHeadsetEQBankDetails(
                103, HeadsetEQSetting,
                band1, band2, band3, band4, band5
            )
        }
    }

    fun setHeadsetNoiseGate(profile: Int, value: Int) {
        // Does nothing before setCppHeadsetHomeManager. Profile and value are forwarded without
        // checks.
        cppCarboniteManager?.setHeadsetNoiseGate(1201, profile, value)
    }

    fun setHeadsetSideToneLevel(profile: Int, sideToneLevel: Int) {
        // Same pattern for sidetone: no manager means no call, and the arguments pass through
        // unchanged.
        cppCarboniteManager?.setSideToneLevel(1104, profile, sideToneLevel)
    }

    fun setHeadsetMixBalance(mixValue: Int) {
        cppCarboniteManager?.setHeadsetMixBalance(143, mixValue)
    }

    fun observeEvent() {
        // Same chain as the mixer screen. Without an active device nothing is subscribed, and
        // delivery happens on the main thread. Each call replaces the previous subscription.
        eventDisposable?.dispose()
        Utility.activeDevice?.observeNotification
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : Observer<INotification> {
                override fun onSubscribe(observeNotification: Disposable) {
                    eventDisposable = observeNotification
                }

                override fun onNext(iNotification: INotification) {
                    // Only mixer balance changes reach the listener, and all other notifications
                    // are ignored.
                    if (iNotification is HeadsetMixerBalanceChangedEventNotification) {
                        val balance =
                            (iNotification as HeadsetMixerBalanceChangedEventNotification).balance
                        cppCarboniteManagerListener?.onGetActiveMixLevel(balance)
                    }
                }

                // Errors and completion are swallowed, so the relay stops until observeEvent
                // subscribes again.
                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })
    }
}
