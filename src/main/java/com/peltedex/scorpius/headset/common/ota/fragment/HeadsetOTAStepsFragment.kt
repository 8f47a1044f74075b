/*
 * Runs a headset firmware update over several modules as a state machine driven by events from an
 * activity-scoped view model. Each start first aborts any pending update, then the resulting abort
 * event prepares a module, writes that module's firmware image in chunks and verifies it. Modules
 * 1 to 3 are handled in turn, and after the last one the install command is sent. Flags kept in
 * the view model remember the outcome while the app is in the background, and onResume navigates
 * to the complete or error screen when it returns. Device reconnection callbacks restart the
 * sequence, and leaving the view unsubscribes from events and callbacks.
 */
package com.peltedex.scorpius.headset.common.ota.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.listener.DeviceConnectionListener
import com.peltedex.scorpius.common.ui.fragments.BaseFragment
import com.peltedex.scorpius.common.utils.ConfigurationUtility
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.databinding.FragmentOtaStepsBinding
import com.peltedex.scorpius.headset.common.activity.HomeActivity
import com.peltedex.scorpius.headset.common.ota.viewmodel.HeadsetOTALandingViewModel
import com.peltedex.scorpius.headset.common.ota.viewmodel.HeadsetOTALandingViewModel.DFUStateFlow
import com.garnelix.ue.centurion.cpp.device.ICPPDevice
import com.garnelix.ue.centurion.ota.HeadsetPrepareDFU
import java.util.Arrays
import kotlinx.coroutines.launch
import timber.log.Timber

class HeadsetOTAStepsFragment : BaseFragment(), DeviceConnectionListener {

    private val TAG = "HeadsetOTAStepsFragment"

    private lateinit var binding: FragmentOtaStepsBinding
    private lateinit var viewModel: HeadsetOTALandingViewModel

    /**
     * Image of the module being written, plus the next byte offset to send;
     * readFileForWriteCommand sets both again for each module, so they only track the current
     * module.
     */
    private var currentFileBytesData: ByteArray? = null
    private var payloadPosition = 0
    /**
     * chunkSize comes from the prepare response, and remainingChunk is the image length modulo
     * that size, for example 10 bytes in chunks of 4 leave 2.
     */
    private var chunkSize: Int = 0
    private var remainingChunk = 0

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentOtaStepsBinding.inflate(
            inflater,
            container,
            false
        )
        initViewModel()
        initViews()
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Swallow back presses while the update runs
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                Timber.tag(TAG).e("onCreate Called")
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    private fun initViewModel() {
        // The view model is scoped to the activity, so its DFU flags outlive this fragment's view
        // and still hold their values when onResume reads them again.
        viewModel = ViewModelProvider(requireActivity()).get(HeadsetOTALandingViewModel::class.java)
        viewModel.initData(preferenceProvider)
    }

    private fun initViews() {
        activity?.let { fragmentActivity ->
            binding.imgStepsHeadset?.let {
                ConfigurationUtility.setHeadsetImageBasedOnDeviceColor(
                    fragmentActivity, preferenceProvider, it
                )
            }
        }
        binding.imgStepsHeadset.alpha = 0.29.toFloat()
        // The title is formatted with step 1 of 3 until updateUI replaces the first number with
        // the module from the prepare response.
        val stepText = String.format(getString(R.string.fw_step_count), 1, 3)
        binding.setTitle(stepText)

        binding.btnStepsCancel?.setOnClickListener {
            goToFWUpdateErrorScreen()
        }
        (requireContext() as HomeActivity).setDeviceConnectionListener(this)
    }

    override fun onResume() {
        super.onResume()
        viewModel.isAppInForeground = true
        resumeDFUOperation()
    }

    /**
     * Outcomes recorded while the app was in the background are handled here. Each flag is reset
     * after navigating so it acts only once, and a confirmed result is checked before a failed
     * one.
     */
    private fun resumeDFUOperation() {
        if (viewModel.isDFUConfirmed) {
            Timber.d("isDFUConfirmed called")
            goToFWUpdateCompleteScreen()
            viewModel.isDFUConfirmed = false
        } else if (viewModel.isDFUFailed) {
            Timber.d("isDFUFailed called")
            goToFWUpdateErrorScreen()
            viewModel.isDFUFailed = false
        } else if (isHeadsetDeviceConnected()) {
            // Guards against starting a second sequence when the fragment resumes during an update
            // that is already running.
            if (!viewModel.isDFUInProgress) {
                startDFUUpdate()
            }
        } else {
            Timber.d("isDeviceDisconnected called")
        }
    }

    private fun isHeadsetDeviceConnected(): Boolean {
        return Utility.activeDevice != null && Utility.getConnectedDevice(deviceManager) != null
    }

    /**
     * The in-progress flag is set first so the ResumeDFU event and onResume skip a second start.
     * Unless installation has completed, the update is aborted, and the AbortDFU event it produces
     * restarts the sequence from a prepare.
     */
    fun startDFUUpdate() {
        viewModel.isDFUInProgress = true
        if (viewModel.isInstallationCompleted) {
            viewModel.confirmHeadsetDFU()
        } else {
            viewModel.abortHeadsetDFU()
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // The collector is bound to the view lifecycle, so no events are handled between
            // onDestroyView and the next view.
            viewModel.dfuStateFlow.collect { event ->
                when (event) {
                    is DFUStateFlow.ResumeDFU -> {
                        if (!viewModel.isDFUInProgress) {
                            startDFUUpdate()
                        }
                    }
                    is DFUStateFlow.Prepare -> {
                        Log.d("ota", "prepare ")
                    }
                    is DFUStateFlow.PrepareComplete -> {
                        Log.d("ota", "prepare complete")
                        // Only status 0 continues to the write. Any other status aborts, and the
                        // abort event prepares the module again.
                        if (event.response.status == 0) {
                            readFileForWriteCommand(viewModel.headsetPrepareDFU)
                        } else {
                            viewModel.abortHeadsetDFU()
                        }
                    }
                    is DFUStateFlow.WriteDFUFile -> {
                        // Each write event follows the previous chunk. Once the offset reaches or
                        // passes the image length, the module is verified instead of written
                        // again.
                        if (currentFileBytesData != null) {
                            if (payloadPosition >= currentFileBytesData!!.size) {
                                Log.d("ota", "write complete verify")
                                viewModel.verifyHeadsetDFU()
                            } else {
                                Log.d("ota", "write complete again write")
                                justWriteHeadsetDFUFile()
                            }
                        }
                    }
                    is DFUStateFlow.AbortDFU -> {
                        Log.d("ota", "dfu aborted")
                        // Without a prepare response yet, the sequence starts at module 1.
                        // Otherwise it prepares again the module named in the last response.
                        if (viewModel.headsetPrepareDFU == null) {
                            getDFUData(1)
                        } else {
                            viewModel.headsetPrepareDFU?.module?.let {
                                getDFUData(it)
                            }
                        }
                    }
                    is DFUStateFlow.DFUCommandFailed -> {
                        // Failures after installation has completed are ignored. Unsubscribing
                        // here also clears the in-progress flag, so a later resume or reconnection
                        // can start again.
                        if (!viewModel.isInstallationCompleted) {
                            unsubscribeObserverAndListener()
                            Timber.d("DFU failed with status isAppInForeground = ${viewModel.isAppInForeground}")
                            if (viewModel.isAppInForeground) {
                                // Once the install command has been sent, a failure in the
                                // foreground does not open the error screen.
                                if (!viewModel.isInstallStart) {
                                    goToFWUpdateErrorScreen()
                                }
                            } else {
                                viewModel.isDFUFailed = true
                            }
                        }
                    }
                    is DFUStateFlow.ConfirmDFU -> {
                        Log.d("ota", "confirmed DFU")
                        // The new version is stored before navigating, so it is kept even when
                        // navigation is deferred to onResume.
                        preferenceProvider.setCurrentHeadsetFirmwareVersion(event.updatedVerion)
                        if (viewModel.isAppInForeground) {
                            goToFWUpdateCompleteScreen()
                        } else {
                            viewModel.isDFUConfirmed = true
                        }
                    }
                    is DFUStateFlow.VerifyComplete -> {
                        Log.d("ota", "verify complete")
                        // Modules are chained by number. After module 1 verifies, module 2 is
                        // prepared, and after module 2, module 3. A verified module 3 or higher
                        // sends install instead.
                        if (event.verifyStatus == 0) {
                            viewModel.headsetPrepareDFU?.let {
                                if (it.module < 3) {
                                    viewModel.headsetPrepareDFU?.let { prepareDFU ->
                                        Log.d("ota", "prepare DFU")
                                        viewModel.prepareHeadsetDFU((prepareDFU.module + 1))
                                    }
                                } else {
                                    Log.d("ota", "install DFU")
                                    Timber.d("All partition verify. now need to call install command")
                                    viewModel.isInstallStart = true
                                    viewModel.installHeadsetDFU()
                                }
                            }
                        } else {
                            Timber.d("Verify event coming as failed")
                            viewModel.abortHeadsetDFU()
                        }
                    }
                    DFUStateFlow.Waiting -> {}
                }

            }
        }
    }

    /**
     * A missing image or a chunk size of 0 goes to the error screen. Otherwise writing starts at
     * offset 0 with the first chunk.
     */
    private fun readFileForWriteCommand(headsetPrepareDFU: HeadsetPrepareDFU?) {
        Log.d("ota", "read file for write command")
        headsetPrepareDFU?.let {
            currentFileBytesData =
                Utility.getFirmwareFileContent(viewModel.firmwareDownloadFile, it.module)
            if (currentFileBytesData!!.isNotEmpty() && it.chunkSize > 0) {
                payloadPosition = 0
                chunkSize = it.chunkSize
                remainingChunk = currentFileBytesData!!.size % chunkSize
                justWriteHeadsetDFUFile()
            } else {
                showFileUnAvailableErrorMessage()
            }
        }
    }

    private fun justWriteHeadsetDFUFile() {
        Log.d("ota", "write headset dfu files")
        if (currentFileBytesData == null || currentFileBytesData!!.isEmpty()) {
            val headsetPrepareDFU = viewModel.headsetPrepareDFU
            Timber.d("file size is 0 for module ${headsetPrepareDFU?.module}")
        } else {
            // Arrays.copyOfRange pads with zero bytes when the end passes the array. With 10 bytes
            // and a chunk size of 4, the third write copies 8 to 12, which is two data bytes and
            // two zeros. The offset then becomes 12, so the next write event triggers verify.
            if (payloadPosition < currentFileBytesData!!.size) {
                val payload = Arrays.copyOfRange(
                    currentFileBytesData!!,
                    payloadPosition,
                    payloadPosition + chunkSize
                )
                viewModel.justWriteHeadsetDFUFile(payload)
                payloadPosition += chunkSize
            } else {
                if (remainingChunk > 0) {
                    val payload = Arrays.copyOfRange(
                        currentFileBytesData!!,
                        payloadPosition,
                        payloadPosition + chunkSize
                    )
                    payload.forEachIndexed { index, byte ->
                        if (byte == (0x00).toByte()) {
                            //Converting 00 into FF
                            payload[index] = (0xFF).toByte()
                        }
                    }
                    viewModel.justWriteHeadsetDFUFile(payload)
                    payloadPosition += chunkSize
                }
            }
            // Integer percentage of the offset over the image length, for example 100 * 8 / 10 =
            // 80 after two chunks of 4.
            val percentage = (100 * payloadPosition / currentFileBytesData!!.size)
            Log.d("ota", "progress $percentage")
            updateUI(percentage)
        }
    }

    private fun updateUI(percentage: Int) {
        Log.d("ota", "update steps")
        // The title becomes null when no prepare response is held.
        val viewPagerStepText = viewModel.headsetPrepareDFU?.let {
            String.format(
                getString(R.string.fw_step_count),
                it.module, 3
            )
        }
        binding.setTitle(viewPagerStepText)
        // A computed 100 is shown as 99, so the bar stays just short of full.
        if (percentage == 100)
            binding.progressBar.progress = 99
        else
            binding.progressBar.progress = percentage
    }

    /**
     * Before preparing, this checks that the downloaded firmware holds content for the module.
     * Event observation is started in both branches.
     */
    private fun getDFUData(currentModule: Int) {
        Log.d("ota", "get DFU")
        val firmwareData = Utility.getFirmwareFileContent(viewModel.firmwareDownloadFile, currentModule)
        if (firmwareData.isNotEmpty()) {
            viewModel.prepareHeadsetDFU(currentModule)
        } else {
            showFileUnAvailableErrorMessage()
        }
        viewModel.observeEvent()
    }

    /**
     * Shows the toast and then moves to the error screen.
     */
    private fun showFileUnAvailableErrorMessage() {
        Toast.makeText(
            requireContext(),
            getString(R.string.alert_file_error_message),
            Toast.LENGTH_SHORT
        )
                .show()
        goToFWUpdateErrorScreen()
    }

    private fun goToFWUpdateCompleteScreen() {
        val otaStepsFragmentDirections =
            HeadsetOTAStepsFragmentDirections.actionHeadsetOTAStepsFragmentToHeadsetOTACompleteFragment()
        findNavController().navigate(otaStepsFragmentDirections)
    }

    private fun goToFWUpdateErrorScreen() {
        val otaStepsFragmentDirections =
            HeadsetOTAStepsFragmentDirections.actionHeadsetOTAStepsFragmentToHeadsetOTAErrorFragment(
                getString(R.string.error_updating)
            )
        findNavController().navigate(otaStepsFragmentDirections)
    }

    /**
     * Called on failure and on onDestroyView. It clears the in-progress flag and the connection
     * listener and stops view model event delivery.
     */
    private fun unsubscribeObserverAndListener() {
        viewModel.isDFUInProgress = false
        (requireContext() as HomeActivity).setDeviceConnectionListener(null)
        viewModel.unsubscribeObserver()
    }

    override fun onDeviceReconnectionFailed() {
        Timber.d("onDeviceReconnectionFailed called")
    }

    override fun onDeviceDisconnected() {
    }

    override fun onDeviceConnectionRestored(activeDevice: ICPPDevice?) {
        Timber.d("onDeviceConnectionRestored called with flag ${viewModel.isInstallationCompleted}")
        // on device connected again, if dfu operation was already confirmed, then go to complete
        // else again start dfu process, on the device that connected.
        activeDevice?.let { viewModel.activeDevice = it }
        // Unlike onResume, this restarts without checking the in-progress flag, after storing the
        // reconnected device in the view model when one is given.
        startDFUUpdate()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unsubscribeObserverAndListener()
    }

    override fun onPause() {
        super.onPause()
        // While this is false, confirm and failure events set flags instead of navigating, and
        // resumeDFUOperation acts on them later.
        viewModel.isAppInForeground = false
    }
}
