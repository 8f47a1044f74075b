/*
 * Drives a chunked firmware update of a headset and publishes each step to the UI through a
 * StateFlow of DFUStateFlow values and two LiveData holders. initData must run first to set the
 * context, preferences and device, and getDFUStateInfo must supply chunkSize before any write. The
 * flow hashes the downloaded file and sends a prepare command. A successful prepare event seen by
 * observeOTAEvent then starts reading the firmware bytes and writing them chunk by chunk, each
 * write's success callback issuing the next until the file is sent and verify is requested.
 * Install and confirm are separate calls, and performOTAUpdate hands the same sequence to
 * OTARepository with this ViewModel's state holders.
 */
package com.peltedex.scorpius.headset.common.otaro.viewmodel

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.peltedex.scorpius.AstroApplication
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.retrofit.network.NetworkResponseCallback
import com.peltedex.scorpius.common.ui.viewmodel.DeviceBaseViewModel
import com.peltedex.scorpius.common.utils.BLEUtility
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.common.utils.constants.AppConstants
import com.peltedex.scorpius.data.preferences.PreferenceProvider
import com.peltedex.scorpius.data.repositories.HeadsetFWRepository
import com.peltedex.scorpius.headset.common.otaro.notification.NotificationsManager
import com.peltedex.scorpius.headset.common.otaro.repository.OTARepository
import com.google.common.hash.Hashing
import com.google.common.io.Files
import com.garnelix.ue.centurion.cpp.device.ICPPDevice
import com.garnelix.ue.centurion.cpp.devicedata.HeadsetPrepareCompleteEventResponse
import com.garnelix.ue.centurion.cpp.notificate.notification.InstallCompleteEvent
import com.garnelix.ue.centurion.cpp.notificate.notification.PrepareCompleteChangedEvent
import com.garnelix.ue.centurion.cpp.notificate.notification.UpdateSuspendedEventNotification
import com.garnelix.ue.centurion.cpp.notificate.notification.VerifyCompleteEvent
import com.garnelix.ue.centurion.notificate.INotification
import com.garnelix.ue.centurion.ota.HeadsetPrepareDFU
import com.garnelix.ue.centurion.ota.OTADFUState
import com.garnelix.ue.centurion.ota.OTAPrerequistics
import com.garnelix.ue.centurion.utils.applyBackgroundTaskSchedulers
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.Arrays
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import timber.log.Timber

class HeadsetROOTALandingViewModel(application: Application) : DeviceBaseViewModel(application) {
    /**
     * Holds the network side: the update lookup, the firmware download and cancelling both.
     */
    private val headsetFwRepository = HeadsetFWRepository()
    /**
     * Offset in currentFileBytesData of the next chunk to send; it is advanced by chunkSize each
     * time a write is issued.
     */
    private var payloadPosition = 0
    /**
     * Firmware bytes being written; they are reloaded from disk before every chunk.
     */
    private var currentFileBytesData: ByteArray? = null
    /**
     * File size modulo chunkSize, e.g. 1000 % 256 = 232; set in readFileForWriteCommand and read
     * only by the padding branch of the chunk writer.
     */
    private var remainingChunk = 0
    var otaRepository: OTARepository? = null
    /**
     * Set only by initData when the chosen device holder is non-null; reading it before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var activeDevice: ICPPDevice

    var context: Context? = null
    var firmwareDownloadFile: File? = null
    var downloadURL: String? = null
    var isDFUInProgress = false
    var isErrorScreenShowing = false
    var isDFUConfirmed = false
    var isDFUFailed = false
    var isInstallationCompleted = false
    var isOtaIsRunning = false
    var dfuVerifyCompleteEventState = false
    var dfuState = 0

    var job : Job? = null
    private var payloadOffsetPosition = 0 // offset to resume writing from
    /**
     * Bytes per write, taken from the device's DFU state in getDFUStateInfo; it stays 0 until
     * then, and with 0 readFileForWriteCommand reports a failure instead of writing.
     */
    var chunkSize = 0
    var isCancelClicked = false
    var otaUpdateJob: Job? = null
    /**
     * Incremented before each AbortDFU or DFUCommandFailed emission so the new value differs from
     * the last one; a StateFlow drops a value equal to its current one, so a repeated failure
     * would otherwise go unseen.
     */
    var count = 0
    var isInstallationCompleteEvent = false
    /**
     * When false, success and failure steps also post a system notification.
     */
    var isAppInForeground = true
    var progress = 0
    var isInstallStart = false
    var preferenceProvider: PreferenceProvider? = null
    var headsetPrepareDFU: HeadsetPrepareDFU? = null
    var writeJob: Disposable? = null
    private val notificationDisposables = CompositeDisposable()

    val mutex = Mutex()
    /**
     * SHA-256 of the downloaded file as 32 signed values in -128..127, rebuilt by
     * prepareHeadsetDFU and sent with the prepare command.
     */
    var tagList = arrayListOf<Int>()

    /**
     * States the UI observes; most carry the Int or response the device returned for that step.
     */
    sealed interface DFUStateFlow {
        object Waiting                                : DFUStateFlow
        object ResumeDFU                              : DFUStateFlow

        data class ConfirmDFU(var updatedVerion: String): DFUStateFlow
        data class AbortDFU(var abort: Int)              : DFUStateFlow
        data class PrepareComplete(var response: HeadsetPrepareCompleteEventResponse): DFUStateFlow

        data class Prepare(var response: HeadsetPrepareCompleteEventResponse): DFUStateFlow
        data class WriteDFUFile(var write: Int)          : DFUStateFlow
        data class VerifyComplete(var verifyStatus: Int)   : DFUStateFlow
        data class Install(var installTime: Int)         : DFUStateFlow
        data class DFUCommandFailed(var failed: Int)                : DFUStateFlow
        data class UpdateSuspend(var otaDFUState: OTAPrerequistics?): DFUStateFlow
        data class InstallComplete(var installStatus: Int): DFUStateFlow


    }


    /**
     * Starts at Waiting; written by the command callbacks, the notification observers and
     * OTARepository.
     */
    var _dfuStateFlow = MutableStateFlow<DFUStateFlow>( DFUStateFlow.Waiting )
    var dfuStateFlow: StateFlow<DFUStateFlow> = _dfuStateFlow.asStateFlow()

    /**
     * Null until getDFUStateInfo succeeds.
     */
    var otaDFUStateFlow = MutableStateFlow<OTADFUState?>(null)


    var otaPreRequisitesStateFlow = MutableLiveData<OTAPrerequistics>()

    /**
     * Write progress in percent; set to 100 once the last chunk has been written.
     */
    var otaWriteStateFlow = MutableLiveData<Int>()

    /**
     * Product type "carbonite" takes the device from Utility and any other type from BLEUtility;
     * when that holder is null, activeDevice is left unset. The command methods below address
     * BLEUtility.activeDevice directly, while prepareHeadsetDFU and performOTAUpdate use
     * activeDevice.
     */
    fun initData(preferenceProvider: PreferenceProvider) {
        context = getApplication<Application>().applicationContext
        this.preferenceProvider = preferenceProvider
        if (preferenceProvider.productType == "carbonite")  {
            Utility.activeDevice?.let {
                activeDevice = it

            }
        }else{
            BLEUtility.activeDevice?.let {
                activeDevice = it

            }
        }
    }


    fun cancelOtaUpdateRequest(){
        headsetFwRepository.cancelOtaUpdateRequest()
    }

    fun cancelDownloadFileRequest(){
        headsetFwRepository.cancelDownloadFileRequest()
    }

    /** Abort the firmware install on the headset. */
    fun abortHeadsetDFU() {

        // Unlike abortHeadsetOTADFU, a failure here posts no background notification.
        BLEUtility.activeDevice?.let { device ->

            device.abortHeadsetDFU().applyBackgroundTaskSchedulers().subscribe(
                {
                    count++
                    _dfuStateFlow.value = DFUStateFlow.AbortDFU(count)
                },
                {
                    Timber.w(it, "ota Failed to abort dfu")
                    count++
                    _dfuStateFlow.value = DFUStateFlow.DFUCommandFailed(count)

                }
            )
        }
    }
    /** Confirm firmware has been updated, then read the new firmware version */
    fun confirmHeadsetDFU() {
        BLEUtility.activeDevice?.let { device ->

            device.confirmHeadsetDFU().applyBackgroundTaskSchedulers().subscribe(
                {
                    // The install flag is cleared and the confirm flag set before the version
                    // read, whose success emits ConfirmDFU.
                    isInstallationCompleted = false
                    isDFUConfirmed = true
                    getFWVersion()
                },
                {
                    Timber.w(it, "Failed to verify dfu")
                    count++
                    _dfuStateFlow.value = DFUStateFlow.DFUCommandFailed(count)
                }
            )
        }
    }

    /**
     * Emits ConfirmDFU with the version string read from the device; a failure is only logged, so
     * the state does not change.
     */
    fun getFWVersion() {
        BLEUtility.activeDevice?.let { device ->

            device.getDeviceFirmwareVersion(BLEUtility.activeDevice!!)
                .applyBackgroundTaskSchedulers()
                .subscribe(
                    { version ->
                            _dfuStateFlow.value = DFUStateFlow.ConfirmDFU(version)
                    },

                    { Timber.w(it, "Failed to get firmware version") }
                )
        }
    }

    fun installHeadsetDFU() {
        BLEUtility.activeDevice?.let { device ->
            Log.d("ota", "install DFU fw")
            // Success means the device accepted the install command and returned an Int, which is
            // passed on in Install; completion arrives later as InstallCompleteEvent through the
            // notification observers.
            device.installHeadsetDFU().applyBackgroundTaskSchedulers().subscribe(
                {
                    Log.d("ota", "install DFU fw $it")
                    isInstallationCompleted = true
                    isInstallStart = false
                    _dfuStateFlow.value = DFUStateFlow.Install(it)
                },
                {
                    Timber.w(it, "Failed to install dfu")
                    count++
                    _dfuStateFlow.value = DFUStateFlow.DFUCommandFailed(count)
                }
            )
        }
    }

    /**
     * Maps device notifications to states without acting on them; unlike observeOTAEvent it starts
     * no write and no abort. The subscription joins notificationDisposables and ends with
     * unsubscribeObserver, and errors and completion are ignored.
     */
    fun observeEvent() {
        Timber.d(" observeEvent event ${BLEUtility.activeDevice}")
        BLEUtility.activeDevice?.let {
            it.observeNotification.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<INotification> {
                    override fun onSubscribe(d: Disposable) {
                        notificationDisposables.add(d)

                    }

                    override fun onNext(t: INotification) {
                        Timber.d(" Completed event $t")
                        if (t is PrepareCompleteChangedEvent) {
                            Timber.d("PrepareDFU Completed event")
                            val response = t.headsetPrepareCompleteEventResponse

                            _dfuStateFlow.value = DFUStateFlow.PrepareComplete( response )

                        } else if (t is VerifyCompleteEvent) {
                            Timber.d("Verify Completed event")
                            val status = t.status
                            _dfuStateFlow.value = DFUStateFlow.VerifyComplete( status )

                        } else if (t is UpdateSuspendedEventNotification) {
                            _dfuStateFlow.value = DFUStateFlow.UpdateSuspend( t.otaPrerequistics )
                        } else if (t is InstallCompleteEvent) {
                            _dfuStateFlow.value = DFUStateFlow.InstallComplete( t.status )
                        }

                    }

                    override fun onComplete() {

                    }

                    override fun onError(e: Throwable) {

                    }

                })
        }
    }

    /**
     * Sends one chunk. Its success callback either requests verify, aborts when cancelled, or
     * loads and sends the next chunk through the no-argument overload, so each write is started by
     * the previous write's success.
     */
    private fun justWriteHeadsetDFUFile(chunkData: ByteArray) {
        BLEUtility.activeDevice?.let { device ->
            Log.d("ota", "write dfu to fw")
            Log.d("ota", "chuckData $chunkData")
            Log.d("ota", "chuckData ${chunkData.size}")
            // Kept so that a cancel between chunks can dispose the current write subscription.
            writeJob = device.justWriteHeadsetDFUFile(chunkData).applyBackgroundTaskSchedulers().subscribe({
                    Log.d("ota", "write dfu to fw succeed" )
                    count++
                    Timber.d("OTA PAYLOAD from $payloadPosition OTA FILE SIZE to ${currentFileBytesData?.size}")

                    // Verification starts once payloadPosition reaches or passes the file size,
                    // e.g. 1024 after the padded last chunk of 1000 bytes with chunkSize 256.
                    if (currentFileBytesData != null && payloadPosition >= currentFileBytesData!!.size) {
                        Log.d("ota", "write complete verify" )
                        otaWriteStateFlow.value = 100
                        verifyHeadsetDFU()
                    } else {
                        Log.d("ota", "write complete again write" )
                        Log.d("ota Cancelled clicked ", "$isCancelClicked")
                        // Cancellation is read from a global flag and from the headset switch-mode
                        // preference; either one aborts before the next chunk. isCancelClicked is
                        // only logged.
                        if (AppConstants.roOTACancelledClicked) {
                            Log.d("ota", "Cancelled Downloding" )
                            abortHeadsetOTADFU()
                            writeJob?.dispose()
                        } else if (preferenceProvider?.roHeadsetSwitchModeSelectedSource != null && preferenceProvider?.roHeadsetSwitchModeSelectedSource == AppConstants.RO_SWITCH_MODE_PC) {
                            Log.d("ota", "Cancelled Downloding" )
                            abortHeadsetOTADFU()
                            writeJob?.dispose()
                        } else {
                            // The next chunk is issued first, so the progress published below
                            // already counts it.
                            justWriteHeadsetDFUFile()
                            Timber.d("ota Progress bar %s", progress.toString().plus(" ").plus(_dfuStateFlow))
                            Timber.d("ota Progress bar 1 %s",_dfuStateFlow.value)
                            otaWriteStateFlow.value = progress
                            Timber.d("ota Progress bar 2 %s",_dfuStateFlow.value)
                        }
                    }

              },{
                // Any write failure ends the chain, and no further chunk is sent.
                Timber.w(it, "Failed to write dfu")
                count++
                _dfuStateFlow.value = DFUStateFlow.DFUCommandFailed(count)
                fwUpdateFailedNotification()
            })
        }
    }


    /** Verify the firmware written to the headset */
    private fun verifyHeadsetDFU() {
        BLEUtility.activeDevice?.let { device ->
            Log.d("ota", "verify DFU" )
            // Success is only logged; the verification result arrives as VerifyCompleteEvent,
            // which observeOTAEvent turns into VerifyComplete or an abort.
            device.verifyHeadsetDFU().applyBackgroundTaskSchedulers().subscribe({ status ->
                    Log.d("ota", "verify DFU $status")
                },{
                    Timber.w(it, "Failed to verify dfu")
                    count++
                    _dfuStateFlow.value = DFUStateFlow.DFUCommandFailed(count)
                    fwUpdateFailedNotification()
                })
        }
    }

    /** Prepare headset DFU firmware files before we start writing the firmware */
    private fun prepareHeadsetDFU(currentModule: Int) {
        BLEUtility.activeDevice?.let {
            Log.d("ota", "prepare DFU")
            val productType = preferenceProvider?.productType
            // Needs both context and productType; if either is null, fileDownload is null and the
            // !! below throws.
            val fileDownload = context?.let { context ->
                productType?.let { it1 ->
                    Utility.getDownloadFile(
                        it1,
                        context
                    )
                }
            }
            // Guava reads the whole file and returns its 32-byte SHA-256 digest; each byte becomes
            // a signed Int in tagList.
            val bytes = Files.asByteSource(fileDownload!!).hash(Hashing.sha256()).asBytes().toList()
            tagList.clear()
            for (i in bytes.indices) {
                tagList.add(bytes[i].toInt())
            }
            Timber.d("DFUState ${Files.asByteSource(fileDownload!!)}")
            Timber.d("DFUState $bytes")
            Timber.d("OTA TAg $tagList")
            // The tag list is sent as a one-element array together with the module number. Success
            // is only logged, and the next step waits for PrepareCompleteChangedEvent.
            it.prepareHeadsetDFU(currentModule, activeDevice ,arrayOf(tagList))
                .applyBackgroundTaskSchedulers()
                .subscribe(
                    { status ->
                        Log.d("ota", "prepare DFU $status")
                    },
                    {
                        Timber.w(it, "Failed to prepare dfu")
                        count++
                        _dfuStateFlow.value = DFUStateFlow.DFUCommandFailed(count)
                        fwUpdateFailedNotification()
                    }
                )
        }
    }

    /**
     * Sends the same abort command as abortHeadsetDFU, but a failure here also posts the
     * background failure notification; the write loop and the event observer call this one.
     */
    fun abortHeadsetOTADFU() {
        Log.d(" ota", " dfu aborted Called to abort dfu")
        BLEUtility.activeDevice?.let { device ->
            device.abortHeadsetDFU().applyBackgroundTaskSchedulers().subscribe(
                {
                    Log.d(" ota", " ota dfu aborted Success to abort dfu")
                    count++
                    _dfuStateFlow.value = DFUStateFlow.AbortDFU(count)
                },
                {
                    Log.d(" ota", " ota dfu aborted Failed to abort dfu")
                    count++
                    _dfuStateFlow.value = DFUStateFlow.DFUCommandFailed(count)
                    fwUpdateFailedNotification()
                }
            )
        }
    }

    /**
     * Event-driven half of the update. Prepare status 0 starts writing, and any other prepare
     * status aborts. Verify status 0 clears the global downloading flag, notifies the user when in
     * the background and emits VerifyComplete; any other verify status aborts.
     */
    fun observeOTAEvent() {
        Timber.d(" observeEvent event ${BLEUtility.activeDevice}")
        BLEUtility.activeDevice?.let {
            it.observeNotification.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<INotification> {
                    override fun onSubscribe(d: Disposable) {
                        notificationDisposables.add(d)

                    }

                    override fun onNext(t: INotification) {
                        Timber.d(" Completed event $t")
                        if (t is PrepareCompleteChangedEvent) {
                            Timber.d("PrepareDFU Completed event")
                            val response = t.headsetPrepareCompleteEventResponse
                            Log.d("ota", "prepare complete" + response.status  )
                            if (response.status== 0) {
                                // Resetting the offset means a write started by a prepare event
                                // always begins at byte 0, even after a resume offset was set.
                                payloadOffsetPosition = 0
                                readFileForWriteCommand()
                            } else {
                                abortHeadsetOTADFU()
                            }
                        } else if (t is VerifyCompleteEvent) {
                            Timber.d("Verify Completed event")
                            val status = t.status
                            if ( status == 0 ) {
                                AppConstants.isFWDownloading = false
                                Log.d("ota", "install DFU")
                                Timber.d("All partition verify. now need to call install command")
                                if (!isAppInForeground) {
                                    NotificationsManager(AstroApplication.instance).createNotification(
                                        "${preferenceProvider?.prefHeadsetName} ${context?.getString(
                                            R.string.update_is_available
                                        )}",
                                        context?.getString(R.string.new_fw_ready)
                                    )
                                }
                                dfuVerifyCompleteEventState = true
                                _dfuStateFlow.value = DFUStateFlow.VerifyComplete( status )
                            } else {
                                Timber.d("Verify event coming as failed")
                                abortHeadsetOTADFU()
                            }

                        } else if (t is UpdateSuspendedEventNotification) {
                            _dfuStateFlow.value = DFUStateFlow.UpdateSuspend( t.otaPrerequistics )
                        } else if (t is InstallCompleteEvent) {
                            _dfuStateFlow.value = DFUStateFlow.InstallComplete( t.status )
                        }

                    }

                    override fun onComplete() {

                    }

                    override fun onError(e: Throwable) {

                    }

                })
        }
    }

    /** Notify the user about a failed update while the app is in the background */
    private fun fwUpdateFailedNotification() {
        if (!isAppInForeground) {
            NotificationsManager(AstroApplication.instance).createNotification(
                "${preferenceProvider?.prefHeadsetName} ${context?.getString(R.string.update_failed)}",
                context?.getString(R.string.try_fw_update_again)
            )
        }
    }

    /**
     * CompositeDisposable.clear disposes every subscription added by observeEvent and
     * observeOTAEvent and leaves the container usable, so observing can start again.
     */
    fun unsubscribeObserver() {
        notificationDisposables.clear()
    }

    /**
     * Must succeed before any write, because it sets chunkSize from the device's reported DFU
     * state; it also publishes that whole state.
     */
    fun getDFUStateInfo() {
        BLEUtility.activeDevice?.let {
            it.getDFUState().applyBackgroundTaskSchedulers().subscribe(
                { device ->
                    Timber.d("Success $device")
                    chunkSize = device.chunkSize
                    otaDFUStateFlow.value =device
                },
                { Timber.w(it, "Failed to get DFU state") }
            )
        }
    }

    /**
     * Publishes the device's update prerequisites; a failure is only logged and leaves the
     * LiveData unchanged.
     */
    fun getPrerequisitesInfo() {
        BLEUtility.activeDevice?.let {
            it.getPrerequisites().applyBackgroundTaskSchedulers().subscribe(
                { device ->
                    Timber.d("Success $device")
                    otaPreRequisitesStateFlow.value =device
                },
                { Timber.w(it, "Failed to get prerequisites") }
            )
        }
    }

    /**
     * Forwards every argument to HeadsetFWRepository; the result comes back only through
     * responseCallback.
     */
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
        clientLanguage: String?
    ) {
        headsetFwRepository.getDeviceOTAUpdateDetails(
            responseCallback, deviceId, deviceModel, hwRevision, fwVersion,
            colorCode, appName, appVersion, clientOs, clientOsVersion, clientLanguage
        )
    }

    fun downloadFile(responseCallback: NetworkResponseCallback?, url: String?) {
        Timber.d("Device details downloadFile called")
        headsetFwRepository.downloadFile(responseCallback, url)
    }


    /* DEEP DIVE FIRMWARE UPDATE PROCESS */

   private fun startDFUState(dfuState: String,offsetValue:String,tagMatches:Boolean) {
        // Picks where to begin from the device's state string. "0", or "1" with a matching tag,
        // starts fresh; "2" with a matching tag resumes at offsetValue; "3" with a matching tag
        // goes straight to VerifyComplete(0); anything else starts fresh. Example: ("2", "4096",
        // true) sets payloadOffsetPosition to 4096, and writing starts at byte 4096. In that case
        // offsetValue must parse as an Int, or toInt throws.
        payloadOffsetPosition = 0
        payloadPosition = 0
        // Both cancel flags are cleared so that a cancel left from an earlier run does not stop
        // this one at its first chunk.
        isCancelClicked = false
        AppConstants.roOTACancelledClicked = false
        Timber.d("ota state $dfuState Tag matches $tagMatches  Offset $offsetValue")
        if (dfuState == "0") {
            getDFUData(1)
        } else if (dfuState == "1" && tagMatches) {
            getDFUData(1)
        } else if (dfuState == "2" && tagMatches) {
            payloadOffsetPosition = offsetValue.toInt()
            readFileForWriteCommand()
        } else if (dfuState == "3" && tagMatches) {
            _dfuStateFlow.value = DFUStateFlow.VerifyComplete(0)
        } else {
            getDFUData(1)
        }
    }

    /**
     * Loads module chimComponentNumber for the current product type only to check that it is
     * non-empty, then sends prepare; the bytes are read again when writing starts. A null context
     * throws through !!, and an unknown product type or an empty file emits DFUCommandFailed.
     */
    private fun getDFUData(chimComponentNumber: Int) {
        Timber.tag("ota").d("get DFU %s", firmwareDownloadFile)
        Timber.d("File path %s", firmwareDownloadFile)
        val dir = File(context?.filesDir!!.absolutePath + "/AstroFirmwareUpdates")

        var dfuData: ByteArray? = null
        when ( preferenceProvider?.productType) {
            "rogueone" -> {
                dfuData = Utility.getFirmwareFileContentForRO(dir, chimComponentNumber)
                if (dfuData.isNotEmpty()) {
                    prepareHeadsetDFU(chimComponentNumber)
                } else {
                    Timber.d("Failed to get DFUData")
                    showFileUnAvailableErrorMessage()
                }
            }

            "brycecanyon" -> {
               dfuData = Utility.getFirmwareFileContentForBryceCanyon(dir, chimComponentNumber)
                if (dfuData.isNotEmpty()) {
                    Timber.d("brycecanyon get DFUData called")
                    prepareHeadsetDFU(chimComponentNumber)

                } else {
                    Timber.d("Failed to get DFUData")
                    showFileUnAvailableErrorMessage()
                }
            }
            "voss" -> {
                dfuData = Utility.getFirmwareFileContentForVOSS(dir, chimComponentNumber)
                if (dfuData.isNotEmpty()) {
                    Timber.d("brycecanyon get DFUData called")
                    prepareHeadsetDFU(chimComponentNumber)
                } else {
                    Timber.d("Failed to get DFUData")
                    showFileUnAvailableErrorMessage()
                }
            }
            else -> {
                Timber.d("Failed to get DFUData")
                showFileUnAvailableErrorMessage()
            }
        }

    }

    /**
     * Emits with the current count, without incrementing it, and posts the failure notification
     * when the app is in the background.
     */
    private fun showFileUnAvailableErrorMessage() {

            _dfuStateFlow.value = DFUStateFlow.DFUCommandFailed(count)
            fwUpdateFailedNotification()
    }


    /**
     * Loads module 1 for the product type; any other type keeps the earlier bytes, and if none
     * were loaded the !! throws. Writing starts only with a non-empty file and a chunkSize above
     * 0, at payloadOffsetPosition, which is 0 on a fresh start.
     */
    private fun readFileForWriteCommand() {
        val firmwareFile = File(context?.filesDir!!.absolutePath + "/AstroFirmwareUpdates"  )
        Timber.d("ota read file for write command $firmwareDownloadFile")
        when (preferenceProvider?.productType) {
            "voss"-> {
                currentFileBytesData = Utility.getFirmwareFileContentForVOSS(firmwareFile,1)
            }
            "rogueone" -> {
                currentFileBytesData = Utility.getFirmwareFileContentForRO(firmwareFile,1)
            }
            "brycecanyon" -> {
                currentFileBytesData = Utility.getFirmwareFileContentForBryceCanyon(firmwareFile,1)
            }
        }

        Timber.d("ota" + currentFileBytesData?.size + "Chuck Size " + chunkSize)
        Timber.d("ota payloadOffsetPosition  $payloadOffsetPosition")
        if (currentFileBytesData!!.size > 0 && chunkSize > 0) {
            payloadPosition = if (payloadOffsetPosition != 0) {
                payloadOffsetPosition
            } else {
                0
            }
            remainingChunk = currentFileBytesData!!.size % chunkSize
            justWriteHeadsetDFUFile()
        } else {
            Timber.d("Failed to read file ${currentFileBytesData?.size} chunk size $chunkSize")
            showFileUnAvailableErrorMessage()
        }
    }

    /**
     * Issues one chunk from payloadPosition and advances it, reading the whole file from disk
     * again on each call. Arrays.copyOfRange fills past the end of the array with zero bytes, so
     * every chunk is chunkSize long. With 1000 bytes and chunkSize 256, the fourth chunk holds 232
     * file bytes and 24 zeros.
     */
    private fun justWriteHeadsetDFUFile() {
        val firmwareFile = File(context?.filesDir!!.absolutePath + "/AstroFirmwareUpdates"  )

        when (preferenceProvider?.productType) {
            "voss" -> {
                currentFileBytesData = Utility.getFirmwareFileContentForVOSS(firmwareFile,1)
            }
            "rogueone" -> {
                currentFileBytesData = Utility.getFirmwareFileContentForRO(firmwareFile,1)
            }
            "brycecanyon" -> {
                currentFileBytesData = Utility.getFirmwareFileContentForBryceCanyon(firmwareFile,1)
            }
        }



        Timber.d("ota Thread 1" + Thread.currentThread())
        Log.d("ota", "write headset dfu files $chunkSize")
        Log.d("ota",  "write headset dfu files${payloadPosition} OTA file size ${currentFileBytesData?.size!!}")
        if (currentFileBytesData != null && currentFileBytesData!!.isNotEmpty()) {
            if (payloadPosition < currentFileBytesData!!.size) {
                AppConstants.otaPayload = payloadPosition
                justWriteHeadsetDFUFile(Arrays.copyOfRange( currentFileBytesData,payloadPosition,payloadPosition+chunkSize))
                // Advanced right after the write is issued, so the success callback compares the
                // position past this chunk with the file size.
                payloadPosition += chunkSize
            } else if (remainingChunk > 0) {
                val chunkData = Arrays.copyOfRange(currentFileBytesData,payloadPosition,payloadPosition+chunkSize)
                // zero padding bytes are sent as 0xFF
                for (i in chunkData.indices) {
                    if (chunkData[i] == 0.toByte()) {
                        chunkData[i] = (-1).toByte()
                    }
                }
                justWriteHeadsetDFUFile(chunkData)
                payloadPosition += chunkSize
            }
            Timber.d("ota progress $payloadPosition")
            // Percent of the file issued so far, e.g. 256 * 100 / 1000 = 25. After the padded last
            // chunk it is 1024 * 100 / 1000 = 102, and the completion path then publishes 100
            // itself.
            val progressValue = payloadPosition * 100 / currentFileBytesData?.size!!
            Log.d("ota", "progress $progressValue")
            progress = progressValue
        } else Timber.d("file size is 0 for module %s", 1)
    }



    /**
     * Hands the update to OTARepository with this ViewModel's state flows, so its states reach the
     * same observers. chunkSize is passed as its current Int value, so getDFUStateInfo must have
     * set it first. initData must have set context, preferenceProvider and activeDevice, or the
     * call throws.
     */
    fun performOTAUpdate(dfuState: String,offsetValue:String,tagMatches:Boolean) {
        otaRepository = OTARepository(context!!, activeDevice, chunkSize, _dfuStateFlow, otaWriteStateFlow, "${preferenceProvider?.prefHeadsetName}", preferenceProvider!!)
        otaRepository?.observeEvent()
        otaRepository?.startDFUState(dfuState, offsetValue, tagMatches)
    }

}
