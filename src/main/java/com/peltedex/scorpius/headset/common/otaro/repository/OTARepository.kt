/*
 * Runs a firmware update on the connected headset. It loads the downloaded firmware for the
 * configured product type and sends a prepare command tagged with the file's SHA-256. It then
 * streams the file in fixed-size chunks, issuing the next chunk only after the previous write
 * succeeds, and asks the headset to verify once the whole file is sent. Unless startDFUState
 * resumes at state "2", writing starts only when observeEvent receives a successful
 * prepare-complete notification, so observeEvent must be subscribed first. payloadPosition,
 * currentFileBytesData and remainingChunk are shared by the read step, each chunk write and its
 * callback. Outcomes reach the UI through the state flow and otaWriteProgress.
 */
package com.peltedex.scorpius.headset.common.otaro.repository

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.peltedex.scorpius.AstroApplication
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.utils.BLEUtility
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.common.utils.constants.AppConstants
import com.peltedex.scorpius.data.preferences.PreferenceProvider
import com.peltedex.scorpius.headset.common.otaro.notification.NotificationsManager
import com.peltedex.scorpius.headset.common.otaro.viewmodel.HeadsetROOTALandingViewModel
import com.google.common.hash.Hashing
import com.google.common.io.Files
import com.garnelix.ue.centurion.cpp.device.ICPPDevice
import com.garnelix.ue.centurion.cpp.notificate.notification.InstallCompleteEvent
import com.garnelix.ue.centurion.cpp.notificate.notification.PrepareCompleteChangedEvent
import com.garnelix.ue.centurion.cpp.notificate.notification.UpdateSuspendedEventNotification
import com.garnelix.ue.centurion.cpp.notificate.notification.VerifyCompleteEvent
import com.garnelix.ue.centurion.notificate.INotification
import com.garnelix.ue.centurion.ota.HeadsetPrepareDFU
import com.garnelix.ue.centurion.utils.applyBackgroundTaskSchedulers
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.Arrays
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Holds one update session; chunkSize is the byte length of every write, and _dfuStateFlow and
 * otaWriteProgress are the caller's channels for state and percent.
 */
class OTARepository(var context: Context,var activeDevice: ICPPDevice,var chunkSize: Int,var _dfuStateFlow: MutableStateFlow<HeadsetROOTALandingViewModel.DFUStateFlow>,var otaWriteProgress: MutableLiveData<Int>,var deviceName: String,var preferences: PreferenceProvider) {
    /**
     * Coroutine started on the IO dispatcher by startDFUState; only it runs the first read or
     * prepare step.
     */
    var job: Job? = null
    /**
     * Index of the next byte to send; it is moved forward by chunkSize as soon as a write is
     * issued, before the headset acknowledges it.
     */
    private var payloadPosition = 0
    /**
     * Resume offset, nonzero only when startDFUState resumes in state "2"; readFileForWriteCommand
     * copies it into payloadPosition.
     */
    internal var payloadOffsetPosition = 0
    private var currentFileBytesData: ByteArray? = null
    /**
     * File size modulo chunkSize; nonzero means the last chunk is partial, for example 1000 bytes
     * with chunk 256 gives 232.
     */
    private var remainingChunk = 0
    /**
     * Percent sent, recomputed after each chunk is issued and published to otaWriteProgress by the
     * write callback.
     */
    var progress = 0
    var headsetPrepareDFU: HeadsetPrepareDFU? = null
    /**
     * Reset in startDFUState and only logged; the cancel check in the write callback reads
     * AppConstants.roOTACancelledClicked instead.
     */
    var isCancelClicked=false
    /**
     * Disposable of the most recent chunk write, disposed when writing stops because of cancel, PC
     * mode or lost control.
     */
    var writeJob: Disposable? = null
    /**
     * Set only when the headset reports verify status 0.
     */
    var dfuVerifyCompleteEventState=false
    /**
     * Bumped on every write success and every command outcome, so each AbortDFU or
     * DFUCommandFailed emission carries a new number.
     */
    var count=0
    var firmwareDownloadFile: File
    /**
     * When false, success and failure are also posted as system notifications.
     */
    var isAppInForeground=true
    /**
     * The 32 SHA-256 bytes as signed ints, for example byte 0xF0 becomes -16; cleared before each
     * prepare so repeated prepares do not append.
     */
    var tagList = ArrayList<Int>()

    /**
     * Builds the path to the downloaded firmware inside the app's private files directory.
     */
    init {
        val rootDirectory = context.filesDir
        val fileName = rootDirectory.absolutePath+"/AstroFirmwareUpdates"
        firmwareDownloadFile = File(fileName)
    }


    /**
     * Reacts to the headset's reported update state. "0" starts over with prepare. "1" with a
     * matching tag also starts over. "2" with a matching tag resumes writing at offsetValue, and
     * "3" with a matching tag reports VerifyComplete(0) at once. Any other state, or any tag
     * mismatch, starts over. Offsets and both cancel flags are cleared first, so a fresh start
     * begins at byte 0.
     */
    fun startDFUState( dfuState: String, offsetValue: String, tagMatches: Boolean){
        payloadOffsetPosition=0
        payloadPosition=0
        isCancelClicked=false
        AppConstants.roOTACancelledClicked=false
        job = CoroutineScope(Dispatchers.IO).launch {
            Timber.d("ota state " + dfuState + " Tag matches " + tagMatches+"  Offset "+offsetValue)
            if (dfuState == "0") {
                getDFUData(1)
            }
            else if (dfuState == "1" && tagMatches) {
                getDFUData(1)
            }
            else if (dfuState == "2" && tagMatches) {
                // offsetValue must be a decimal integer; toInt throws inside the coroutine
                // otherwise.
                payloadOffsetPosition=offsetValue.toInt()
                readFileForWriteCommand()
            } else if (dfuState == "3" && tagMatches) {
               _dfuStateFlow.value = HeadsetROOTALandingViewModel.DFUStateFlow.VerifyComplete(0)
            }else{
                getDFUData(1)
            }
        }
    }

    /**
     * Checks only that the firmware file yields bytes for this product type and module; the
     * content itself is discarded, and prepareHeadsetDFU does the real work.
     */
    internal fun getDFUData(currentModule: Int) {
        Timber.tag("ota").d("get DFU %s", firmwareDownloadFile)
        Timber.d("File path %s", firmwareDownloadFile)

        // A null or unlisted product type falls to the else branch and reports failure.
        when (preferences.productType) {
            "brycecanyon" -> {
                val fwData = Utility.getFirmwareFileContentForBryceCanyon(firmwareDownloadFile,currentModule)
                if (fwData.isNotEmpty()) {
                    Timber.d("brycecanyon get DFUData called")
                    this.prepareHeadsetDFU(currentModule)
                } else {
                    Timber.d("Failed to get DFUData")
                    showFileUnAvailableErrorMessage()
                }
            }
            "voss" -> {
                val fwData = Utility.getFirmwareFileContentForVOSS(firmwareDownloadFile,currentModule)
                if (fwData.isNotEmpty()) {
                    Timber.d("brycecanyon get DFUData called")
                    this.prepareHeadsetDFU(currentModule)
                } else {
                    Timber.d("Failed to get DFUData")
                    showFileUnAvailableErrorMessage()
                }
            }
            "rogueone" -> {
                val fwData = Utility.getFirmwareFileContentForRO(firmwareDownloadFile,currentModule)
                if (fwData.isNotEmpty()) {
                    this.prepareHeadsetDFU(currentModule)
                } else {
                    Timber.d("Failed to get DFUData")
                    showFileUnAvailableErrorMessage()
                }
            }
            else ->{
                Timber.d("Failed to get DFUData")
                showFileUnAvailableErrorMessage()
            }

        }
    }

    /**
     * Emits failure with the current count without bumping it, then notifies if the app is in the
     * background.
     */
    private fun showFileUnAvailableErrorMessage(){
        _dfuStateFlow.value = HeadsetROOTALandingViewModel.DFUStateFlow.DFUCommandFailed(this.count)
    fwUpdateFailedNotification()
    }

    /**
     * Loads module 1 of the firmware and starts the first chunk; later chunks are driven by the
     * write callback. An empty file or a non-positive chunk size reports failure instead.
     */
    internal fun readFileForWriteCommand() {
        Timber.d("ota read file for write command")
        when (preferences.productType) {
            "voss" -> this.currentFileBytesData = Utility.getFirmwareFileContentForVOSS(firmwareDownloadFile,1)
            "rogueone" -> this.currentFileBytesData = Utility.getFirmwareFileContentForRO(firmwareDownloadFile,1)
            "brycecanyon" -> this.currentFileBytesData = Utility.getFirmwareFileContentForBryceCanyon(firmwareDownloadFile,1)
        }
        Timber.d("ota" + this.currentFileBytesData?.size + "Chuck Size " + chunkSize)
        Timber.d("ota payloadOffsetPosition  " + payloadOffsetPosition)
        if (this.currentFileBytesData?.size!! > 0 && chunkSize > 0) {
            // Resumes at the offset given in state "2", otherwise starts from byte 0.
            payloadPosition = if (payloadOffsetPosition != 0) payloadOffsetPosition else 0
            remainingChunk = this.currentFileBytesData?.size!! % chunkSize
            justWriteHeadsetDFUFile()
        } else {
            Timber.d("Failed to read file")
            showFileUnAvailableErrorMessage()
        }
    }

    /**
     * Sends one chunk starting at payloadPosition. The file is re-read from disk on every call, so
     * the bytes written always come from the current file.
     */
    private fun justWriteHeadsetDFUFile() {
        when (preferences.productType) {
            "voss" -> this.currentFileBytesData = Utility.getFirmwareFileContentForVOSS(firmwareDownloadFile,1)
            "rogueone" -> this.currentFileBytesData = Utility.getFirmwareFileContentForRO(firmwareDownloadFile,1)
            "brycecanyon" -> this.currentFileBytesData = Utility.getFirmwareFileContentForBryceCanyon(firmwareDownloadFile,1)
        }

        Timber.d("ota Thread 1" + Thread.currentThread())
        //Check if the DFU File is available and send to FW
        Log.d("ota", "write headset dfu files $chunkSize")
        Log.d("ota","write headset dfu files$payloadPosition OTA file size ${currentFileBytesData?.size!!}")
        if (this.currentFileBytesData?.isNotEmpty() == true) {
            // A full chunk is copied even near the end; copyOfRange fills bytes past the file end
            // with zeros. For example, a 1000-byte file with chunk 256 is sent at 0, 256, 512 and
            // 768, and the last copy carries 24 padded bytes.
            if (payloadPosition < this.currentFileBytesData!!.size) {
                //call write command with the appropriate chuck size
                AppConstants.otaPayload=payloadPosition
                // The current offset is published in AppConstants.otaPayload before the write is
                // issued.
                justWriteHeadsetDFUFile(Arrays.copyOfRange(currentFileBytesData!!,payloadPosition,payloadPosition+chunkSize)
                )
                // The callback reads this advanced value to decide between the next chunk and
                // verify.
                payloadPosition += chunkSize

            } else if (remainingChunk > 0) {
                // Bytes padded past the end of the file are sent as 0xFF
                val remainingFileWhichIsNotVisibleToFW=Arrays.copyOfRange(currentFileBytesData!!, payloadPosition, payloadPosition + chunkSize)
                // Every zero byte in this copy is replaced, including zeros that belong to the
                // file itself and not only the padding.
                for (i in remainingFileWhichIsNotVisibleToFW.indices) {
                    if (remainingFileWhichIsNotVisibleToFW[i]==0x00.toByte()) {
                        remainingFileWhichIsNotVisibleToFW[i] = 0xFF.toByte()
                    }
                }
                justWriteHeadsetDFUFile(remainingFileWhichIsNotVisibleToFW)
                payloadPosition += chunkSize
            }
            Timber.d("ota progress $payloadPosition")
            // Integer percent of bytes issued; with a 1000-byte file and chunk 256 it reads 51
            // after two chunks and 102 after the last, which the callback replaces with 100.
            progress = (payloadPosition * 100) / (this.currentFileBytesData!!.size)
            Log.d("ota","progress "+progress)
        } else {
            // With an empty file nothing is written and no state is emitted.
            Timber.d("file size is 0 for module %s", 1)
        }
    }

    /**
     * Sends abort to the device held in BLEUtility, not the constructor's activeDevice; if there
     * is none, nothing happens and no state is emitted.
     */
    fun abortHeadsetDFU()
    {
        Log.d(" ota" , " dfu aborted Called to abort dfu")
        BLEUtility.activeDevice?.let { device ->
            applyBackgroundTaskSchedulers(device.abortHeadsetDFU()).subscribe({
                Log.d(" ota" , " ota dfu aborted Success to abort dfu")
                count++
                _dfuStateFlow.value = HeadsetROOTALandingViewModel.DFUStateFlow.AbortDFU(this.count)
            }, {
                Log.d(" ota" , " ota dfu aborted Failed to abort dfu")
                count++
                _dfuStateFlow.value = HeadsetROOTALandingViewModel.DFUStateFlow.DFUCommandFailed(count)
            fwUpdateFailedNotification()
            })
        }
    }

    /**
     * Success only logs; the verify result arrives later as a VerifyCompleteEvent in observeEvent.
     */
    fun verifyHeadsetDFU() {
        BLEUtility.activeDevice?.let { device ->
            Log.d("ota", "verify DFU")
            applyBackgroundTaskSchedulers(device.verifyHeadsetDFU()).subscribe({
                Timber.i("success to verify headset dfu")
            }, {
                Timber.w(it, "Failed to verify dfu")
                count++
                _dfuStateFlow.value =
                    HeadsetROOTALandingViewModel.DFUStateFlow.DFUCommandFailed(this.count)
                fwUpdateFailedNotification()
            })
        }
    }

    /**
     * Hashes the downloaded file for the tag and sends prepare; success only logs, and writing
     * begins when observeEvent sees prepare complete with status 0. A null product type or
     * download file throws at the `!!`.
     */
    private fun prepareHeadsetDFU(currentModule: Int) {
        BLEUtility.activeDevice?.let { device ->
            Log.d("ota", "prepare DFU")
            // The SHA-256 of the downloaded firmware file is sent as the DFU tag
            val source = Files.asByteSource(preferences.productType?.let { Utility.getDownloadFile(it, context) }!!)
            val hashCode = source.hash(Hashing.sha256())
            val hashBytes = hashCode.asBytes().toList()
            tagList.clear()
            for (i in hashBytes.indices) {
                tagList.add(hashBytes[i].toInt())
            }
            Timber.d("DFUState $source")
            Timber.d("DFUState $hashBytes")
            Timber.d("OTA TAg $tagList")
            // The tag list is wrapped in a one-element array and sent together with the
            // constructor's device.
            applyBackgroundTaskSchedulers(device.prepareHeadsetDFU(currentModule, activeDevice, arrayOf(tagList))).subscribe({ dfu: HeadsetPrepareDFU ->
                Log.d("ota", "prepare DFU success")
                Timber.d("OTA " + dfu.chunkSize)
                Timber.d("OTA " + dfu.module)
                Timber.d("OTA " + dfu.partition)
                Timber.d("OTA " + dfu.expectedTime)
            }, {
                Timber.w(it, "Failed to prepare dfu")
                count++
                _dfuStateFlow.value =
                    HeadsetROOTALandingViewModel.DFUStateFlow.DFUCommandFailed(this.count)
                fwUpdateFailedNotification()
            })
        }
    }


    /**
     * Subscribes to device notifications and handles them on the main thread. The Disposable is
     * not kept and each call subscribes again, so it should be called once per session.
     */
    fun observeEvent()
    {
        Timber.d(" observeEvent event "+BLEUtility.activeDevice)
        BLEUtility.activeDevice?.observeNotification?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : Observer<INotification> {
                override fun onSubscribe(observeNotification: Disposable) {}
                override fun onNext(event: INotification) {
                    Timber.d(" Completed event "+event)
                    if (event is PrepareCompleteChangedEvent) {
                        Timber.d("PrepareDFU Completed event")
                        //When we get the prepare complete event, make sure the status is SUCCEED & and kick off the write command with appropriate offset position
                        val prepareCompleteResponse =
                            event.headsetPrepareCompleteEventResponse
                        Log.d("ota" , "prepare complete" + prepareCompleteResponse.status)
                        // Status 0 restarts writing from byte 0; any other status aborts the
                        // update.
                        if (prepareCompleteResponse.status == 0) {
                           payloadOffsetPosition = 0
                            readFileForWriteCommand()
                        } else {
                            abortHeadsetDFU()
                        }
                    } else if (event is VerifyCompleteEvent) {
                        Timber.d("Verify Completed event")
                        val status = event.status
                        // On success the downloading flag is cleared before the state is emitted,
                        // and a background notification says the update is ready.
                        if (status == 0) {
                            AppConstants.isFWDownloading = false
                            Log.d("ota","install DFU")
                            Timber.d("All partition verify. now need to call install command")
                            if ((!isAppInForeground)) {
                                NotificationsManager(AstroApplication.instance).createNotification(
                                    deviceName + " " + context.getString(R.string.update_is_available),context.getString(
                                        R.string.new_fw_ready))
                            }
                            dfuVerifyCompleteEventState=true
                            _dfuStateFlow.value =
                                HeadsetROOTALandingViewModel.DFUStateFlow.VerifyComplete(status)
                        } else {
                            Timber.d("Verify event coming as failed")
                            abortHeadsetDFU()
                        }
                    }
                    else if (event is UpdateSuspendedEventNotification) {
                        // Passes on the prerequisites the headset reports for suspending the
                        // update.
                        _dfuStateFlow.value =
                            HeadsetROOTALandingViewModel.DFUStateFlow.UpdateSuspend(event.otaPrerequistics)
                    }
                    else if (event is InstallCompleteEvent) {
                        _dfuStateFlow.value =
                            HeadsetROOTALandingViewModel.DFUStateFlow.InstallComplete(event.status)
                    }

                }
                // Errors are ignored; after an error the stream delivers no more events, so later
                // steps would not be seen.
                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })
    }

    /**
     * Posts a failure notification only while the app is in the background.
     */
    private fun fwUpdateFailedNotification() {
        if (!isAppInForeground) {
            NotificationsManager(AstroApplication.instance).createNotification(
                deviceName + " " + context.getString(R.string.update_failed),context.getString(
                    R.string.try_fw_update_again))
        }
    }

    /**
     * Writes one chunk and, on success, either starts verify or issues the next chunk, so only one
     * write is ever in flight. A write failure emits DFUCommandFailed and ends the chain with no
     * retry.
     */
    private fun justWriteHeadsetDFUFile(chunkData: ByteArray?) {
        BLEUtility.activeDevice?.let { device ->
            Log.d("ota","write dfu to fw")
            Log.d("ota","chuckData $chunkData")
            Log.d("ota","chuckData ${chunkData?.size}")
             writeJob=applyBackgroundTaskSchedulers(device.justWriteHeadsetDFUFile(chunkData!!)).subscribe({
                Log.d("ota","write dfu to fw succeed")
                count++
                Timber.d("OTA PAYLOAD from $payloadPosition OTA FILE SIZE to ${currentFileBytesData?.size}")
                // payloadPosition is advanced after the write call returns, so this compares the
                // end of the acknowledged chunk with the file size. Verify starts once it reaches
                // or passes the size, for example after the padded last chunk of a 1000-byte file.
                if (currentFileBytesData != null && payloadPosition >= currentFileBytesData!!.size) {
                    Log.d("ota","write complete verify")
                    otaWriteProgress.value = 100
                    verifyHeadsetDFU()
                } else {
                    Log.d("ota","write complete again write")
                    Log.d("ota Cancelled clicked ","$isCancelClicked")
                    // Stop conditions are checked in order: the cancel flag, then PC source mode,
                    // then loss of device control; each aborts and disposes the write.
                    if (AppConstants.roOTACancelledClicked) {
                        Log.d("ota", "Cancelled Downloding")
                        abortHeadsetDFU()
                        writeJob?.dispose()
                    } else {
                        val isPCSelect: Boolean = preferences.roHeadsetSwitchModeSelectedSource?.equals(
                            AppConstants.RO_SWITCH_MODE_PC
                        ) ?: false
                        if (isPCSelect) {
                            Log.d("ota", "Cancelled Downloding")
                            abortHeadsetDFU()
                            writeJob?.dispose()
                        }else {
                                if(AppConstants.hasControlToDevice){
                                    // The next chunk is issued before progress is published, so
                                    // the percent shown already counts the chunk just sent.
                                    justWriteHeadsetDFUFile()

                                    Timber.d("ota Progress bar %s",progress.toString()+" "+_dfuStateFlow)
                                    Timber.d("ota Progress bar 1 %s",_dfuStateFlow.value)
                                    otaWriteProgress.value = progress
                                    Timber.d("ota Progress bar 2 %s",_dfuStateFlow.value)
                                }else {
                                    Log.d("ota", "Cancelled Downloding")
                                    abortHeadsetDFU()
                                    writeJob?.dispose()
                                }
                        }
                    }
                }
            }, {
                // No further chunk is sent after a failed write; the headset is left where it
                // stopped.
                Timber.w(it, "Failed to write dfu")
                count++
                _dfuStateFlow.value =
                    HeadsetROOTALandingViewModel.DFUStateFlow.DFUCommandFailed(this.count)
            fwUpdateFailedNotification()
            })
        }
    }
}
