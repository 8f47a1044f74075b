/*
 * A headset firmware update screen that gets the firmware file, starts the over-the-air transfer
 * and moves on when it ends. On resume or on a restored connection it looks for the product type's
 * .dfu file in the app files folder; if the file is there it starts the update, and if not it
 * downloads the file, saves it, records the folder on the view model and then starts.
 * startDFUUpdate enqueues an OtaUpdateWorker, guarded by the static AppConstants.isFWDownloading
 * flag, and on worker success calls viewModel.performOTAUpdate on the IO dispatcher. onViewCreated
 * collects the view model's DFU state to navigate, show errors or post notifications, and observes
 * write progress to fill the bar. State is shared through the activity-scoped view model, its
 * otaRepository and static flags in AppConstants.
 */
package com.peltedex.scorpius.headset.common.otaro.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.peltedex.scorpius.AstroApplication
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.listener.DeviceConnectionListener
import com.peltedex.scorpius.common.retrofit.network.NetworkResponseCallback
import com.peltedex.scorpius.common.ui.fragments.BaseFragment
import com.peltedex.scorpius.common.utils.BLEUtility
import com.peltedex.scorpius.common.utils.ConfigurationUtility
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.common.utils.constants.AppConstants
import com.peltedex.scorpius.databinding.FragmentRoOtaDownloadingBinding
import com.peltedex.scorpius.headset.common.activity.HomeActivity
import com.peltedex.scorpius.headset.common.otaro.notification.NotificationsManager
import com.peltedex.scorpius.headset.common.otaro.repository.OtaUpdateWorker
import com.peltedex.scorpius.headset.common.otaro.viewmodel.HeadsetROOTALandingViewModel
import com.garnelix.ue.centurion.cpp.device.ICPPDevice
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import timber.log.Timber

/**
 * Registers itself on HomeActivity as the DeviceConnectionListener in initViews and clears that
 * registration in unsubscribeObserverAndListener.
 */
class HeadsetROOTADownloadingFragment : BaseFragment(), DeviceConnectionListener {

    private lateinit var binding: FragmentRoOtaDownloadingBinding
    private val TAG = "HeadsetROOTADownloadingFragment"
    lateinit var viewModel: HeadsetROOTALandingViewModel

    /**
     * Set only by the cancel button. The AbortDFU branch in onViewCreated reads it to choose
     * between popping back and showing the error screen.
     */
    var isCanceled = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Binding must exist before initViews, which sets up its views and listeners.
        binding = FragmentRoOtaDownloadingBinding.inflate(inflater, container, false)
        initViewModel()
        initViews()
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is enabled and tied to this fragment's lifecycle, so while the fragment is
        // active the system back press is consumed and only logged. The user leaves through the
        // toolbar arrow or the cancel button.
        val callback: OnBackPressedCallback =
            object : OnBackPressedCallback(true /* enabled by default */) {
                override fun handleOnBackPressed() {
                    // Handle the back button event
                    Timber.tag(TAG).e("onCreate Called")
                }
            }

        requireActivity().onBackPressedDispatcher.addCallback(this, callback)

    }

    private fun initViewModel() {
        // Scoped to the activity, so this fragment shares one instance with the other update
        // screens of that activity, including its otaRepository, chunk size and download folder.
        viewModel = ViewModelProvider(requireActivity())[HeadsetROOTALandingViewModel::class.java]
        viewModel.initData(preferenceProvider)
        // The default chunk size is applied only when none is set, so a value set earlier is kept.
        if (viewModel.chunkSize == 0) {
            viewModel.chunkSize = AppConstants.CHUCK_SIZE_RO
        }

        // When no transfer is flagged as running, the latest state is replaced with AbortDFU(0).
        // With code 0 and isCanceled false, the collector in onViewCreated takes no action, so an
        // older result left in the view model is not acted on again.
        if (!AppConstants.isFWDownloading) {
            viewModel._dfuStateFlow.value = HeadsetROOTALandingViewModel.DFUStateFlow.AbortDFU(0)
        }
    }

    private fun initViews() {

        activity?.let {
            ConfigurationUtility.setHeadsetImageBasedOnDeviceColor(
                it,
                preferenceProvider,
                binding.imgDownloadHeadset
            )
        }
        // Dims the headset picture behind the progress bar.
        binding.imgDownloadHeadset.setAlpha(0.29f)

        // Set up the back arrow click listener
        binding.astroToolbar.toolbarImageView.setOnClickListener {
            // Clears the repository foreground flag before leaving, the same as onPause does.
            viewModel.otaRepository?.isAppInForeground = false
            val navController = findNavController()
            navController.popBackStack()
        }

        // The cancel steps run in this order: cancel the repository job, raise the cancel flags on
        // the repository and in AppConstants, set isCanceled, and delete downloaded files. With no
        // transfer running, the fragment pops itself here. Otherwise it waits for the AbortDFU
        // state, which pops because isCanceled is now true. The download flag is cleared in both
        // cases.
        binding.btnDownloadingCancel.setOnClickListener {
            viewModel.isDFUInProgress = true
            viewModel.otaRepository?.job?.cancel()
            Timber.d("ota Cancelled  Down Click " + viewModel.otaRepository?.isCancelClicked)
            viewModel.otaRepository?.isCancelClicked = true
            AppConstants.roOTACancelledClicked = true
            Timber.d("ota Cancelled  Down Click 1 " + viewModel.otaRepository?.isCancelClicked)
            isCanceled = true
            deleteDownloadedFile()
            if (!AppConstants.isFWDownloading) {
                viewModel._dfuStateFlow.value = HeadsetROOTALandingViewModel.DFUStateFlow.AbortDFU(0)
                val navController = findNavController()
                val currentDestination = navController.currentDestination
                // Navigation happens only while this fragment is still the current destination,
                // because the Navigation component rejects actions that are not defined for the
                // current destination. popBackStack with inclusive true removes this fragment as
                // well.
                if (currentDestination?.label.toString() == "HeadsetROOTADownloadingFragment") {

                    navController.popBackStack(R.id.headsetROOTADownloadingFragment, true)
                }
            }

            AppConstants.isFWDownloading = false
            Timber.d("ota Cancelled dfu aborted")

        }

        (requireContext() as HomeActivity).setDeviceConnectionListener(this)
    }


    /**
     * firmwareDownloadFile is the folder set in unzip. Each entry is removed two levels deep
     * before the folder itself, because File.delete removes a directory only when it is empty. A
     * null or missing folder leaves everything as it is.
     */
    private fun deleteDownloadedFile() {
        if (viewModel.firmwareDownloadFile != null) {
            val firmwareDirectory = viewModel.firmwareDownloadFile
            if (firmwareDirectory != null && firmwareDirectory.exists()) {
                val files = firmwareDirectory.listFiles()
                if (!files.isNullOrEmpty()) {
                    for (f in files) {
                        if (f.isDirectory) {
                            val subFiles = f.listFiles()
                            for (subFile in subFiles!!) {
                                subFile.delete()
                            }
                        }
                        f.delete()
                    }
                }
                viewModel.firmwareDownloadFile?.delete()
            }
        }
    }

    /**
     * Raises the foreground flag that onPause and the toolbar arrow clear, then picks up the
     * update where it stands.
     */
    override fun onResume() {
        super.onResume()
        viewModel.otaRepository?.isAppInForeground = true
        resumeDFUOperation()

    }


    private fun resumeDFUOperation() {
        // A failure recorded while the screen was away takes priority. The flag is cleared at
        // once, and the navigation itself waits in goToFWUpdateErrorScreen until the fragment is
        // resumed.
        if (viewModel.isDFUFailed) {
            Timber.d("isDFUFailed called")
            goToFWUpdateErrorScreen()
            viewModel.isDFUFailed = false
        } else if (isHeadsetDeviceConnected()) {
            Timber.d("isHeadsetDeviceConnected called")
            // Builds the same path saveResponseToFile writes to: filesDir, then
            // AstroFirmwareUpdates, then a .dfu name chosen by the product type. Each of the three
            // known product-type strings has its own name; any other type gives null, which leads
            // to a download.
            val file: File? =
                if (preferenceProvider.productType.equals("rogueone")) {
                    val path: String =
                        (requireContext().filesDir.absolutePath + "/" + "AstroFirmwareUpdates")
                    File(File(path).toString() + File.separator + "rogueOneFirmwareUpdate.dfu")
                } else if (preferenceProvider.productType.equals("brycecanyon")) {
                    val path: String =
                        (requireContext().filesDir.absolutePath + "/" + "AstroFirmwareUpdates")
                    File(File(path).toString() + File.separator + "bryceCanyonFirmwareUpdate.dfu")
                } else if (preferenceProvider.productType.equals("voss")) {
                    val path: String =
                        (requireContext().filesDir.absolutePath + "/" + "AstroFirmwareUpdates")
                    File(File(path).toString() + File.separator + "vossFirmwareUpdate.dfu")
                } else {
                    null
                }

            // An existing file skips the download. Otherwise downloadFile saves the file, and its
            // success path reaches startDFUUpdate through unzip.
            if (file != null && file.exists()) {
                Timber.d("isHeadsetDeviceConnected called Exist")
                startDFUUpdate()
            } else {
                Timber.d("isHeadsetDeviceConnected called Doesn't Exist " + viewModel.downloadURL)
                downloadFile(viewModel.downloadURL)
            }
        } else {
            // Nothing is started while disconnected. onDeviceConnectionRestored runs this method
            // again.
            Timber.d("isDeviceDisconnected called")
        }
        // Runs on every path above. A verify-complete event that the repository recorded while the
        // screen was away is reset first, so it leads to only one navigation to the new-firmware
        // screen.
        viewModel.otaRepository?.let {
            if (it.dfuVerifyCompleteEventState) {
                it.dfuVerifyCompleteEventState = false
                findNavController().navigate(HeadsetROOTADownloadingFragmentDirections.actionHeadsetROOTADownloadingFragmentToHeadsetRONewFirewareFragment())
            }
        }
    }

    /**
     * Both an active device and a connected device from deviceManager are needed.
     */
    private fun isHeadsetDeviceConnected(): Boolean {
        return BLEUtility.activeDevice != null && BLEUtility.getConnectedDevice(deviceManager) != null
    }


    private fun startDFUUpdate() {

        // The navigation arguments give the DFU state, offset and tagMatches that go to both the
        // worker and performOTAUpdate.
        val args by navArgs<HeadsetROOTADownloadingFragmentArgs>()
        Timber.d("Ota flow update ble ${AppConstants.isFWDownloading} State ${args.DFUState}")
        // The worker is enqueued only while no transfer is running. The running update's
        // repository observes the headset again below on every call.
        if (!AppConstants.isFWDownloading) {
            // These keys are the names under which OtaUpdateWorker receives the navigation
            // arguments.
            val inputData = workDataOf(
                "dfuState" to args.DFUState,
                "offsetValue" to args.OffSet,
                "tagMatches" to args.tagMatches

            )

            val workManager = WorkManager.getInstance(requireContext())

            // Create a OneTimeWorkRequest to observe the state of your Worker
            val workRequest = OneTimeWorkRequest.Builder(OtaUpdateWorker::class.java)
                .setInputData(inputData)
                .build()

            // Enqueue the worker
            AppConstants.isFWDownloading = true
            // The flag is set before enqueuing, so a call from a later resume or reconnection
            // skips this block.
            workManager.enqueue(workRequest)

            // Observe the state of the worker
            workManager.getWorkInfoByIdLiveData(workRequest.id).observe(viewLifecycleOwner) { workInfo ->
                Timber.d("Ota called progress " + workInfo?.state)
                if (workInfo != null && workInfo.state == WorkInfo.State.SUCCEEDED) {
                    // Worker has finished successfully
                    Timber.d("Ota called success")

                    // The flag stays true during the update. The coroutine runs in its own IO
                    // scope, not the fragment's, so performOTAUpdate keeps going after this screen
                    // closes.
                    AppConstants.isFWDownloading = true
                    CoroutineScope(Dispatchers.IO).launch {
                        viewModel.performOTAUpdate(
                            args.DFUState,
                            args.OffSet,
                            args.tagMatches
                        )
                    }

                } else if (workInfo != null && workInfo.state == WorkInfo.State.FAILED) {
                    // Worker has failed
                    AppConstants.isFWDownloading = false
                    // The flag was cleared just above, so the next resume or reconnection can
                    // enqueue a new worker.
                    Timber.d("Ota called Failed")
                } else {
                    Timber.d("Ota called progress " + workInfo?.state)
                    // Worker is still running
                }
            }
        }


        viewModel.otaRepository?.observeEvent()


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        try {
            // Collection runs in the fragment's lifecycleScope, not the view's, and lasts until
            // the fragment is destroyed.
            lifecycleScope.launch {
                viewModel.dfuStateFlow.collect { state ->
                    Timber.d("oat State %s", state)
                    when (state) {
                        is HeadsetROOTALandingViewModel.DFUStateFlow.Prepare -> {
                            Timber.d("ota prepare ")
                        }

                        is HeadsetROOTALandingViewModel.DFUStateFlow.PrepareComplete -> {

                            Timber.d("ota 1 prepare complete" + state.response.status)

                        }

                        is HeadsetROOTALandingViewModel.DFUStateFlow.ResumeDFU -> {

                        }

                        is HeadsetROOTALandingViewModel.DFUStateFlow.AbortDFU -> {
                            // A user cancel clears the flag and pops this screen. Without a
                            // cancel, only a nonzero abort code leads to the error screen; code 0,
                            // as pushed by initViewModel and the cancel button, is ignored.
                            Timber.d("ota dfu aborted " + state.abort)
                            if (isCanceled) {
                                AppConstants.isFWDownloading = false
                                Timber.d("ota Cancelled dfu aborted")
                                val navController = findNavController()
                                val currentDestination = navController.currentDestination
                                if (currentDestination?.label.toString() == "HeadsetROOTADownloadingFragment") {

                                    navController.popBackStack(R.id.headsetROOTADownloadingFragment, true)
                                }
                            } else {
                                if (state.abort != 0) {
                                    AppConstants.isFWDownloading = false
                                    Timber.d("ota not Cancelled dfu aborted %s",state.abort)
                                    Timber.d("ota not Cancelled dfu aborted")
                                    goToFWUpdateErrorScreen()
                                    Timber.d("goToFWUpdateErrorScreen fail in in AbortDFU")

                                }

                            }

                        }

                        is HeadsetROOTALandingViewModel.DFUStateFlow.DFUCommandFailed -> {
                            // The observer and listener are released before anything else. The
                            // error screen is shown only if this fragment is still current;
                            // otherwise the failure is reported as a notification that uses the
                            // headset name.
                            unsubscribeObserverAndListener()
                            Timber.d("DFU failed with status isAppInForeground = $viewModel.isAppInForeground")
                            val navController = findNavController()
                            val currentDestination = navController.currentDestination
                            if (currentDestination?.label.toString() == "HeadsetROOTADownloadingFragment") {
                                goToFWUpdateErrorScreen()
                                Timber.d("goToFWUpdateErrorScreen fail in in DFUCommandFailed")

                            } else {
                                Timber.d("DFU failed with status not isAppInForeground = $viewModel.isAppInForeground")
                                NotificationsManager(AstroApplication.getInstance()).createNotification(
                                    "${preferenceProvider.prefHeadsetName} ${
                                        requireContext().getString(R.string.update_failed)
                                    }",
                                    requireContext().getString(R.string.try_fw_update_again)
                                )
                            }

                        }

                        is HeadsetROOTALandingViewModel.DFUStateFlow.VerifyComplete -> {
                            Timber.d("ota verify complete")

                            // Status 0 means every partition verified. The new-firmware screen
                            // opens if this fragment is current; otherwise a notification says the
                            // update is ready. Any other status aborts the DFU through the view
                            // model and posts a failure notification without navigating.
                            if (state.verifyStatus == 0) {
                                Timber.d("ota install DFU")
                                Timber.d("All partition verify. now need to call install command")

                                val navController = findNavController()
                                val currentDestination = navController.currentDestination
                                if (currentDestination?.label.toString() == "HeadsetROOTADownloadingFragment") {
                                    findNavController().navigate(HeadsetROOTADownloadingFragmentDirections.actionHeadsetROOTADownloadingFragmentToHeadsetRONewFirewareFragment())

                                } else {
                                    NotificationsManager(AstroApplication.getInstance()).createNotification(
                                        "${preferenceProvider.prefHeadsetName} ${
                                            requireContext().getString(R.string.update_is_available)
                                        }",
                                        requireContext().getString(R.string.new_fw_ready)
                                    )
                                }

                            } else {
                                Timber.d("Verify event coming as failed")

                                viewModel.abortHeadsetDFU()

                                NotificationsManager(AstroApplication.getInstance()).createNotification(
                                    "${preferenceProvider.prefHeadsetName} ${
                                        requireContext().getString(R.string.update_failed)
                                    }",
                                    requireContext().getString(R.string.try_fw_update_again)
                                )
                            }

                        }


                        else -> {}
                    }
                }
            }
        } catch (e: Exception) {
            e.toString()
        }

        // The LiveData may be null, and so may its values; either way no update is made.
        viewModel.otaWriteStateFlow?.observe(viewLifecycleOwner) {
            it?.let {
                updateUI(it)
            }
        }


    }

    private fun updateUI(percentage: Int) {
        Timber.d("ota update steps")
        // The bar never reads full on this screen: 100 is shown as 99, and any other value, such
        // as 42, is shown as it is.
        if (percentage == 100) {
            binding.progressBar.progress = 99

        } else {
            binding.progressBar.progress = percentage
        }
    }

    fun goToFWUpdateErrorScreen() {
        // launchWhenResumed holds the block until the fragment is resumed, so calls from network
        // callbacks or from a paused screen wait. Even then it navigates only if this fragment is
        // still current.
        lifecycleScope.launchWhenResumed {
            val navController = findNavController()
            val currentDestination = navController.currentDestination
            if (currentDestination?.label.toString() == "HeadsetROOTADownloadingFragment") {
                findNavController().navigate(
                    HeadsetROOTADownloadingFragmentDirections.actionHeadsetROOTADownloadingFragmentToHeadsetROOTAErrorFragment()
                )

            }
        }
    }

    /**
     * Called from the DFUCommandFailed branch and from onDestroyView. The cast requires the host
     * activity to be HomeActivity.
     */
    fun unsubscribeObserverAndListener() {
        viewModel.isDFUInProgress = false
        (requireContext() as HomeActivity).setDeviceConnectionListener(null)
        viewModel.unsubscribeObserver()
    }

    /**
     * A restored connection runs resumeDFUOperation again, which downloads the firmware if needed
     * before startDFUUpdate. The isFWDownloading guard there keeps a running transfer from being
     * enqueued twice.
     */
    override fun onDeviceConnectionRestored(activeDevice: ICPPDevice?) {
        Timber.d("onDeviceConnectionRestored called with flag $viewModel.isInstallationCompleted")
        resumeDFUOperation()
    }

    /**
     * Only logs; a later restored connection is handled by onDeviceConnectionRestored.
     */
    override fun onDeviceReconnectionFailed() {
        Timber.d("onDeviceReconnectionFailed called")
    }

    override fun onDeviceDisconnected() {
        Timber.d(" Downloading onDeviceDisconnected called")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unsubscribeObserverAndListener()
    }

    override fun onPause() {
        super.onPause()
        // Pairs with onResume, so the repository sees the screen as background while it is paused.
        viewModel.otaRepository?.isAppInForeground = false

    }

    private fun downloadFile(downloadUrl: String?) {
        // A null or empty URL returns without any action or error screen. Having no network goes
        // to the error screen at once.
        if (!TextUtils.isEmpty(downloadUrl)) {
            if (Utility.isInternetAvailable(requireContext())) {
                viewModel.downloadFile(object : NetworkResponseCallback {
                    override fun <T> onNetworkSuccess(response: T?) {
                        try {
                            // A body of another type fails the cast, and the catch below sends the
                            // user to the error screen. So does a false return, which
                            // saveResponseToFile gives on an IOException.
                            val resp = response as ResponseBody
                            if (!saveResponseToFile(resp)) {
                                goToFWUpdateErrorScreen()
                                Timber.d("goToFWUpdateErrorScreen fail in in try")
                            }

                        } catch (e: Exception) {
                            Timber.d("goToFWUpdateErrorScreen fail in in catch")
                            goToFWUpdateErrorScreen()
                        }
                    }

                    override fun onNetworkFailure(throwable: Throwable?) {
                        goToFWUpdateErrorScreen()
                        Timber.d("goToFWUpdateErrorScreen fail in in onNetworkFailure")
                    }
                }, downloadUrl)
            } else {
                goToFWUpdateErrorScreen()
                Timber.d("goToFWUpdateErrorScreen fail in in else case")
            }
        }
    }

    /**
     * Creates the firmware folder if needed, picks the product type's file and streams the body
     * into it. An IOException closes both streams and returns false. Any other throwable closes
     * them and is rethrown: for an unknown product type the file is null, FileOutputStream throws
     * NullPointerException, and the caller's catch shows the error screen.
     */
    private fun saveResponseToFile(body: ResponseBody): Boolean {
        var inputStream: InputStream? = null
        var fos: OutputStream? = null
        try {
            val path: String = (requireContext().filesDir.absolutePath + "/" + "AstroFirmwareUpdates")
            val dir = File(path)
            if (!(dir.exists() && dir.isDirectory)) {
                dir.mkdirs()
            }
            Timber.d(TAG, "file download 1:")
            val file = if (preferenceProvider.productType.equals("rogueone")) {
                File(dir.toString() + File.separator + "rogueOneFirmwareUpdate.dfu")
            } else if (preferenceProvider.productType.equals("brycecanyon")) {
                File(dir.toString() + File.separator + "bryceCanyonFirmwareUpdate.dfu")
            } else if (preferenceProvider.productType.equals("voss")) {
                File(dir.toString() + File.separator + "vossFirmwareUpdate.dfu")
            } else {
                null
            }
            Timber.d(TAG, "file download 2:")
            file?.createNewFile()
            val buffer = ByteArray(4096)
            var read: Int
            var fileSizeDownloaded: Long = 0
            // contentLength is -1 when the server sends no length, which shows only in the log.
            val fileSize = body.contentLength()
            inputStream = body.byteStream()
            fos = FileOutputStream(file)
            // read returns -1 at end of stream, and each pass writes only the bytes just read. For
            // example, a 10000-byte body is written as 4096, 4096 and then 1808 bytes.
            while (inputStream.read(buffer).also { read = it } != -1) {
                fos.write(buffer, 0, read)
                fileSizeDownloaded += read.toLong()
                Timber.d(TAG, "file download: $fileSizeDownloaded of $fileSize")
            }
            val outputFile = File(dir.absolutePath)
            file?.createNewFile()
            // Hands the firmware folder to the view model and starts the update
            unzip(
                file,
                outputFile
            )
            fos.flush()
            inputStream.close()
            fos.close()
            return true
        } catch (e: IOException) {
            if (inputStream != null) {
                inputStream.close()
            }
            if (fos != null) {
                fos.close()
            }
            return false
        } catch (e: Throwable) {
            if (inputStream != null) {
                inputStream.close()
            }
            if (fos != null) {
                fos.close()
            }
            throw e
        }
    }


    /**
     * For a regular file, dir is the parent of targetDirectory plus the file name, which is
     * targetDirectory itself. For example, the file AstroFirmwareUpdates/x.dfu with target
     * AstroFirmwareUpdates gives dir AstroFirmwareUpdates. Any exception, including one thrown by
     * startDFUUpdate, leads to the error screen.
     */
    private fun unzip(zipFile: File?, targetDirectory: File) {
        try {
            val dir: File = if (zipFile?.isDirectory == true) File(
                targetDirectory,
                zipFile.name
            ) else File(targetDirectory, zipFile?.name).parentFile
            // A path that is not a directory and cannot be created throws, and the catch below
            // sends the user to the error screen.
            if (!dir.isDirectory && !dir.mkdirs()) {
                throw FileNotFoundException("Failed to ensure directory: " + dir.absolutePath)
            } else {
                // The folder recorded here is what deleteDownloadedFile removes on cancel.
                viewModel.firmwareDownloadFile = targetDirectory
                startDFUUpdate()
            }
        } catch (e: java.lang.Exception) {
            goToFWUpdateErrorScreen()
            Timber.d("goToFWUpdateErrorScreen fail in in catch unzip")
        }
    }

}
