/*
 * Drives a headset firmware update. It fetches OTA update details and the firmware file through
 * HeadsetFWRepository, then sends DFU commands to the active device: prepare, write chunks,
 * install, verify, confirm and abort. Each command result is published into one StateFlow. Device
 * notifications that arrive through observeEvent also feed that flow. A shared counter numbers
 * most emissions so that repeated results of the same kind stay distinct. initData must run before
 * any device call, and unsubscribeObserver releases the notification subscription.
 */
package com.peltedex.scorpius.headset.common.ota.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import android.util.Log
import com.peltedex.scorpius.common.retrofit.network.NetworkResponseCallback
import com.peltedex.scorpius.common.ui.viewmodel.DeviceBaseViewModel
import com.peltedex.scorpius.common.utils.BLEUtility
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.data.preferences.PreferenceProvider
import com.peltedex.scorpius.data.repositories.HeadsetFWRepository
import com.garnelix.ue.centurion.cpp.device.ICPPDevice
import com.garnelix.ue.centurion.cpp.devicedata.HeadsetPrepareCompleteEventResponse
import com.garnelix.ue.centurion.cpp.notificate.notification.PrepareCompleteChangedEvent
import com.garnelix.ue.centurion.cpp.notificate.notification.VerifyCompleteEvent
import com.garnelix.ue.centurion.notificate.INotification
import com.garnelix.ue.centurion.ota.HeadsetPrepareDFU
import com.garnelix.ue.centurion.utils.applyBackgroundTaskSchedulers
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber

class HeadsetOTALandingViewModel(application: Application) : DeviceBaseViewModel(application) {

    /**
     * Increased before each AbortDFU, WriteDFUFile and DFUCommandFailed emission and never reset
     * here. StateFlow drops a value equal to its current one, so the rising number lets two
     * successive chunk writes, WriteDFUFile(1) then WriteDFUFile(2), both reach collectors.
     */
    var count = 0

    lateinit var firmwareDownloadFile: File

    var isInstallationCompleted: Boolean = false

    var firmwareStartTime = 0L

    /**
     * Set only by initData, and only when the chosen source holds a non-null device. Any DFU
     * method called before that throws UninitializedPropertyAccessException.
     */
    lateinit var activeDevice: ICPPDevice

    var preferenceProvider: PreferenceProvider? = null

    private val headsetFwRepository = HeadsetFWRepository()

    /**
     * Starts at Waiting. It is mutable and public, while dfuStateFlow exposes the same values
     * read-only.
     */
    val _dfuStateFlow = MutableStateFlow<DFUStateFlow>(DFUStateFlow.Waiting)
    var dfuStateFlow: StateFlow<DFUStateFlow> = _dfuStateFlow.asStateFlow()
    var isDFUInProgress = false
    var isDFUFailed = false
    var isErrorScreenShowing: Boolean = false
    /**
     * installHeadsetDFU success clears this and sets isInstallationCompleted; confirmHeadsetDFU
     * success clears isInstallationCompleted again and sets isDFUConfirmed.
     */
    var isInstallStart: Boolean = false
    var isDFUConfirmed = false
    var isUpdating: Boolean = false
    /**
     * Holds the result of the last successful prepareHeadsetDFU. Prepare success emits no state;
     * the prepare outcome reaches the flow as a PrepareComplete notification instead.
     */
    var headsetPrepareDFU: HeadsetPrepareDFU? = null
    var isAppInForeground = true
    private var notificationDisposable: Disposable? = null


    /**
     * Carbonite products take the active device from [Utility]; all other products take it from [BLEUtility].
     */
    fun initData(preferenceProvider: PreferenceProvider) {
        this.preferenceProvider = preferenceProvider
        // Exact, case-sensitive string match. If the selected source has no device, activeDevice
        // keeps its earlier value or stays uninitialized.
        if (preferenceProvider.getProductType() == "carbonite") {
            Utility.activeDevice?.let {
                this.activeDevice = it
            }
        } else {
            BLEUtility.activeDevice?.let {
                this.activeDevice = it
            }
        }
    }

    fun getDeviceOTAUpdateDetails(
        responseCallback: NetworkResponseCallback?,
        deviceId: String?,
        deviceModel: String?,
        hwRevision: String?,
        fwVersion: String?,
        colorCode: String?,
        appName: String?,
        appVersion: String?,
        clientOs: String?,
        clientOsVersion: String?,
        clientLanguage: String?,
    ) {
        // Pure pass-through; results and errors go to responseCallback, not to the state flow.
        headsetFwRepository.getDeviceOTAUpdateDetails(
            responseCallback,
            deviceId,
            deviceModel,
            hwRevision,
            fwVersion,
            colorCode,
            appName,
            appVersion,
            clientOs,
            clientOsVersion,
            clientLanguage
        )
    }

    fun cancelOtaUpdateRequest() {
        headsetFwRepository.cancelOtaUpdateRequest()
    }

    fun downloadFile(responseCallback: NetworkResponseCallback?, url: String?) {
        headsetFwRepository.downloadFile(responseCallback, url)
    }

    fun cancelDownloadFileRequest() {
        headsetFwRepository.cancelDownloadFileRequest()
    }


    @SuppressLint("CheckResult")
    fun abortHeadsetDFU() {
        // Success emits AbortDFU with the next count. Failure logs the error and emits
        // DFUCommandFailed.
        activeDevice.let {
            it.abortHeadsetDFU().applyBackgroundTaskSchedulers()
                .subscribe(Action {
                    count += 1
                    _dfuStateFlow.value = DFUStateFlow.AbortDFU(count)
                }, {
                    Timber.w(it, "Failed to abort dfu")
                    count += 1
                    _dfuStateFlow.value = DFUStateFlow.DFUCommandFailed(failed = count)
                })
        }
    }

    @SuppressLint("CheckResult")
    fun verifyHeadsetDFU() {
        activeDevice.let {
            Log.d("ota", "verify DFU")
            // Success only logs. The verification result reaches the flow only as a VerifyComplete
            // emitted from observeEvent's notification stream.
            it.verifyHeadsetDFU().applyBackgroundTaskSchedulers()
                .subscribe({
                    Timber.i("success to verify headset dfu")
                }, {
                    Timber.w(it, "Failed to verify dfu")
                    count += 1
                    _dfuStateFlow.value = DFUStateFlow.DFUCommandFailed(failed = count)
                })
        }
    }

    @SuppressLint("CheckResult")
    fun confirmHeadsetDFU() {
        activeDevice.let {
            // Success chains into getFWVersion, so the ConfirmDFU state carries the version read
            // after confirmation rather than before it.
            it.confirmHeadsetDFU().applyBackgroundTaskSchedulers()
                .subscribe(Action {
                    isInstallationCompleted = false
                    isDFUConfirmed = true
                    getFWVersion()
                }, {
                    Timber.w(it, "Failed to verify dfu")
                    count += 1
                    _dfuStateFlow.value = DFUStateFlow.DFUCommandFailed(failed = count)
                })
        }
    }

    @SuppressLint("CheckResult")
    fun getFWVersion() {
        activeDevice.let {
            // A failure only logs, leaving the flow at its previous value. A null version on
            // success throws inside the success handler.
            it.getDeviceFirmwareVersion(activeDevice).applyBackgroundTaskSchedulers()
                .subscribe({
                    _dfuStateFlow.value = DFUStateFlow.ConfirmDFU(it!!)
                }, {
                    Timber.w(it, "failed to fetch firmware version")
                })
        }
    }

    @SuppressLint("CheckResult")
    fun installHeadsetDFU() {
        activeDevice.let {
            Log.d("ota", "install DFU fw")
            // Success emits no state; it only flips the installation flags.
            it.installHeadsetDFU().applyBackgroundTaskSchedulers().subscribe({
                isInstallationCompleted = true
                isInstallStart = false
            }, {
                Timber.w(it, "Failed to prepare dfu")
                count += 1
                _dfuStateFlow.value = DFUStateFlow.DFUCommandFailed(failed = count)
            })
        }
    }

    @SuppressLint("CheckResult")
    fun prepareHeadsetDFU(currentModule: Int) {
        activeDevice.let {
            Log.d("ota", "prepare DFU")
            // currentModule is passed unchanged, together with the device itself.
            it.prepareHeadsetDFU(currentModule, activeDevice).applyBackgroundTaskSchedulers()
                .subscribe({
                    Log.d("ota", "prepare DFU success")
                    headsetPrepareDFU = it
                }, {
                    Timber.w(it, "Failed to prepare dfu")
                    count += 1
                    _dfuStateFlow.value = DFUStateFlow.DFUCommandFailed(failed = count)
                })
        }
    }


    @SuppressLint("CheckResult")
    fun justWriteHeadsetDFUFile(chunkData: ByteArray?) {
        activeDevice.let {
            Log.d("ota", "write dfu to fw")

            // A null chunk throws NullPointerException here, before anything is subscribed. Each
            // written chunk produces one WriteDFUFile emission.
            it.justWriteHeadsetDFUFile(chunkData!!).applyBackgroundTaskSchedulers().subscribe(Action {
                Log.d("ota", "write dfu to fw succeed")
                count += 1
                _dfuStateFlow.value = DFUStateFlow.WriteDFUFile(count)
            }, {
                Timber.w(it, "Failed to write dfu")
                count += 1
                _dfuStateFlow.value = DFUStateFlow.DFUCommandFailed(failed = count)
            })
        }
    }


    fun observeEvent() {
        activeDevice.let {
            // Work is subscribed on the IO scheduler and observed on the main thread, so state
            // updates happen on the main thread.
            it.observeNotification.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<INotification> {
                    // Disposing the earlier subscription first means that calling observeEvent
                    // again replaces the listener instead of adding a second one.
                    override fun onSubscribe(observeNotification: Disposable) {
                        notificationDisposable?.dispose()
                        notificationDisposable = observeNotification
                    }

                    override fun onNext(iNotification: INotification) {
                        // Only these two notification types change state; every other notification
                        // is ignored.
                        if (iNotification is PrepareCompleteChangedEvent) {
                            val result = iNotification.headsetPrepareCompleteEventResponse
                            _dfuStateFlow.value = DFUStateFlow.PrepareComplete(result)
                        } else if (iNotification is VerifyCompleteEvent) {
                            var result = iNotification.status
                            _dfuStateFlow.value = DFUStateFlow.VerifyComplete(verifyStatus = result)
                        }
                    }

                    // Errors and completion emit nothing. After either one, the stream stops
                    // delivering notifications until observeEvent is called again.
                    override fun onError(e: Throwable) {
                    }

                    override fun onComplete() {
                    }
                })
        }
    }

    /**
     * Nulling the field makes a second call do nothing.
     */
    fun unsubscribeObserver() {
        notificationDisposable?.dispose()
        notificationDisposable = null
    }

    /**
     * Integer payloads in AbortDFU, WriteDFUFile and DFUCommandFailed carry the shared count, not
     * a device value.
     */
    sealed interface DFUStateFlow {
        object Waiting : DFUStateFlow
        data class AbortDFU(var abort: Int) : HeadsetOTALandingViewModel.DFUStateFlow
        data class Prepare(var response: HeadsetPrepareCompleteEventResponse) : HeadsetOTALandingViewModel.DFUStateFlow
        data class WriteDFUFile(var write: Int) : HeadsetOTALandingViewModel.DFUStateFlow
        data class DFUCommandFailed(var failed: Int) : HeadsetOTALandingViewModel.DFUStateFlow
        object ResumeDFU : HeadsetOTALandingViewModel.DFUStateFlow
        /**
         * Holds VerifyCompleteEvent.status, passed through as a raw integer.
         */
        data class VerifyComplete(var verifyStatus: Int) : HeadsetOTALandingViewModel.DFUStateFlow
        data class ConfirmDFU(var updatedVerion: String) : HeadsetOTALandingViewModel.DFUStateFlow
        data class PrepareComplete(var response: HeadsetPrepareCompleteEventResponse) : HeadsetOTALandingViewModel.DFUStateFlow
    }
}
