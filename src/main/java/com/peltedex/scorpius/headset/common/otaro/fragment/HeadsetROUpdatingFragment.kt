/*
 * Runs the headset firmware install screen. On creation it chooses how to start based on product
 * type: it either shows a confirmation dialog or starts the install right away. It then collects
 * the shared view model's DFU state flow to drive a timed progress bar and to navigate to the
 * complete or error screen. The view model is scoped to the activity, so its progress flags
 * outlast pauses, and onResume reads them to finish or resume the work. Reconnection callbacks and
 * completion states all end in startDFUUpdate, which confirms only once installation is marked
 * completed.
 */
package com.peltedex.scorpius.headset.common.otaro.fragment

import android.app.Dialog
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.listener.DeviceConnectionListener
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.ui.fragments.BaseFragment
import com.peltedex.scorpius.common.utils.BLEUtility
import com.peltedex.scorpius.common.utils.ConfigurationUtility
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.databinding.FragmentOtaUpdatingBinding
import com.peltedex.scorpius.databinding.LayoutOtaUpdatingBaseStationBinding
import com.peltedex.scorpius.headset.common.activity.HomeActivity
import com.peltedex.scorpius.headset.common.otaro.viewmodel.HeadsetROOTALandingViewModel
import com.garnelix.ue.centurion.cpp.device.ICPPDevice
import kotlinx.coroutines.launch
import timber.log.Timber

class HeadsetROUpdatingFragment : BaseFragment(), DeviceConnectionListener {

    /**
     * Scoped to the activity, so this fragment shares one instance and its flags with anything
     * else holding the same activity.
     */
    internal lateinit var viewModel: HeadsetROOTALandingViewModel
    lateinit var binding: FragmentOtaUpdatingBinding
    private lateinit var transmitterPopup: Dialog
    /**
     * Kept so onDestroyView can cancel it; stays null until an Install state arrives.
     */
    private var installTimer: CountDownTimer? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOtaUpdatingBinding.inflate(inflater, container, false)

        // initialize viewmodel
        initViewModel()
        // init views
        initViews()
        // For "rogueone" and "brycecanyon" the install waits for the dialog's OK button. For
        // "voss" it starts at once. Any other product type starts nothing here.
        if (preferenceProvider.productType == "rogueone" || preferenceProvider.productType == "brycecanyon") {
            showUpdatingPopup()
        } else if (preferenceProvider.productType == "voss") {
            viewModel.isInstallStart = true
            viewModel.installHeadsetDFU()
        }
        return binding.root
    }

    private fun initViewModel() {
        viewModel =
            ViewModelProvider(requireActivity())[HeadsetROOTALandingViewModel::class.java].apply {
                // Runs on every view creation, against the same activity-scoped instance.
                initData(getPreferenceProvider())
                observeEvent()
            }
    }

    private fun initViews() {
        activity?.let {
            // The binding exposes this view as nullable, so the image is set only when the view
            // exists and the fragment is attached.
            binding.imgDownloadHeadset?.let { view ->
                ConfigurationUtility.setHeadsetImageBasedOnDeviceColor(
                    it,
                    preferenceProvider,
                    view
                )
            }
        }
    }

    /**
     * A true argument sends "New" and false sends "start" under "firmware_update". The cast throws
     * if the host context is not a ToolBarBaseActivity.
     */
    private fun sendFirmwareAnalyticsData(fromFWUpdateBannerCancel: Boolean) {
        val bundle = Bundle()
        if (fromFWUpdateBannerCancel) {
            bundle.putString("firmware_update", "New")
        } else {
            bundle.putString("firmware_update", "start")
        }
        (requireContext() as ToolBarBaseActivity).shareDataForAnalytics(
            "firmware",
            bundle
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.dfuStateFlow.collect {
                // The scope follows the view, so collection ends when the view is destroyed;
                // only this screen acts on the states
                if (findNavController().currentDestination?.id != R.id.headsetROUpdatingFragment) return@collect
                when (it) {
                    is HeadsetROOTALandingViewModel.DFUStateFlow.UpdateSuspend -> {
                        Log.d("ota", "Update suspended DFU")
                        goToFWUpdateErrorScreen()

                    }
                    is HeadsetROOTALandingViewModel.DFUStateFlow.ResumeDFU -> {
                        Log.d("ota", "Resume DFU")
                        // Observation is re-registered before the completion flag is set and
                        // confirmation is attempted.
                        viewModel.observeEvent()
                        viewModel.isInstallationCompleteEvent = true
                        startDFUUpdate()
                    }
                    is HeadsetROOTALandingViewModel.DFUStateFlow.ConfirmDFU -> {
                        Log.d("ota", "confirmed DFU")
                        // Stores the version carried by the confirm state before moving on, so it
                        // is saved before this screen is left.
                        preferenceProvider.setCurrentHeadsetFirmwareVersion(it.updatedVerion)
                        goToFWUpdateCompleteScreen()
                    }
                    is HeadsetROOTALandingViewModel.DFUStateFlow.Install -> {
                        Log.d("ota", "Install Command DFU Success")
                        // installTime is scaled by 1000 into milliseconds, so a value of 30 gives
                        // a 30000 ms progress timer.
                        updateProgressBar(it.installTime.toLong() * 1000)
                    }
                    is HeadsetROOTALandingViewModel.DFUStateFlow.InstallComplete -> {
                        Log.d("ota", "InstallComplete event DFU")
                        // Setting the flag here is what keeps the progress timer's onFinish from
                        // treating its expiry as a failure.
                        Utility.stopScan(bleDiscoverer, false)
                        viewModel.isInstallationCompleteEvent = true
                        startDFUUpdate()
                    }
                    else -> {}
                }
            }
        }
    }

    internal fun updateProgressBar(duration: Long) {
        binding.progressBar.progress = 0
        // A 1 ms interval asks for ticks as often as the timer can deliver them.
        val countdown = object : CountDownTimer(duration, 1L) {
            override fun onTick(millisUntilFinished: Long) {
                // Elapsed share of the duration as a percentage. For example, with a duration of
                // 30000 and 22500 remaining, this gives 7500 / 30000 * 100 = 25.
                val progress = (duration - millisUntilFinished).toFloat() / duration * 100.0
                binding.progressBar.progress = progress.toInt()
            }

            override fun onFinish() {
                binding.progressBar.progress = 100
                // If the timer runs out before InstallComplete or ResumeDFU set the flag, the
                // install is treated as failed. Listeners are detached before going to the error
                // screen.
                if (!viewModel.isInstallationCompleteEvent) {
                    unsubscribeObserverAndListener()
                    goToFWUpdateErrorScreen()
                }
            }
        }
        countdown.start()
        installTimer = countdown
    }

    private fun showUpdatingPopup() {
        // This local binding shadows the fragment's binding field and belongs only to the dialog.
        val binding: LayoutOtaUpdatingBaseStationBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(requireContext()),
                R.layout.layout_ota_updating_base_station,
                null,
                false
            )
        transmitterPopup = Dialog(requireContext(), R.style.DialogTheme)
        transmitterPopup.setContentView(binding.root)
        transmitterPopup.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        transmitterPopup.window?.setGravity(Gravity.CENTER)

        // The install begins only here, and the dialog closes after it is requested.
        binding.btnOkay.setOnClickListener {
            viewModel.isInstallStart = true
            viewModel.installHeadsetDFU()
            transmitterPopup.dismiss()
        }

        transmitterPopup.show()
    }

    override fun onDeviceDisconnected() {

    }

    override fun onDeviceConnectionRestored(activeDevice: ICPPDevice?) {
        Timber.d("onDeviceConnectionRestored called with flag ${viewModel.isInstallationCompleted}")
        // Goes through startDFUUpdate, which confirms only when the view model says installation
        // has completed.
        startDFUUpdate()
    }

    override fun onDeviceReconnectionFailed() {
        Timber.d("onDeviceReconnectionFailed called")
    }

    override fun onResume() {
        super.onResume()
        // Records foreground state in the shared view model; onPause clears it.
        viewModel.isAppInForeground = true
        resumeDFUOperation()
    }

    /**
     * Function to check if the headset is connected
     */
    private fun isHeadsetDeviceConnected(): Boolean {
        // Both the view model's device and the device manager's connected device must be present.
        return viewModel.activeDevice != null && BLEUtility.getConnectedDevice(deviceManager) != null
    }

    /**
     * Function to handle the resume DFU operation
     * it checks whether DFU was already confirmed as success or error
     * if not then it checks for the connection and resumes the update operation accordingly
     */
    private fun resumeDFUOperation() {
        // Branch order matters: a stored success is handled first, then a stored failure, then the
        // connection state. Each flag is reset after navigating so a later resume does not
        // navigate again.
        when {
            viewModel.isDFUConfirmed -> {
                Timber.d("isDFUConfirmed called")
                goToFWUpdateCompleteScreen()
                viewModel.isDFUConfirmed = false
            }

            viewModel.isDFUFailed -> {
                Timber.d("isDFUFailed called")
                goToFWUpdateErrorScreen()
                viewModel.isDFUFailed = false
            }

            isHeadsetDeviceConnected() -> {
                // Guard against starting again when resume happens while an update is already
                // marked as running.
                if (!viewModel.isDFUInProgress) {
                    startDFUUpdate()
                }
            }
            else -> {
                Timber.d("isDeviceDisconnected called")
                // With no connected headset, it scans for the saved device address so the
                // connection can be found again.
                Utility.startBLEScan(
                    bleDiscoverer,
                    preferenceProvider.activeDeviceAddress,
                    deviceManager
                )
            }
        }
    }

    fun startDFUUpdate() {
        // The in-progress flag is set even when confirmation is not yet possible, so later resumes
        // do not re-enter this path.
        viewModel.isDFUInProgress = true
        if (viewModel.isInstallationCompleted) {
            viewModel.confirmHeadsetDFU()
        }
    }

    internal fun goToFWUpdateCompleteScreen() {
        val action =
            HeadsetROUpdatingFragmentDirections.actionHeadsetROUpdatingFragmentToHeadsetROOTACompleteFragment()
        findNavController().navigate(action)
    }

    internal fun goToFWUpdateErrorScreen() {
        val action =
            HeadsetROUpdatingFragmentDirections.actionHeadsetROUpdatingFragmentToHeadsetROOTAErrorFragment()
        findNavController().navigate(action)
    }

    internal fun unsubscribeObserverAndListener() {
        viewModel.isDFUInProgress = false
        (requireContext() as HomeActivity).setDeviceConnectionListener(null)
        viewModel.unsubscribeObserver()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The timer is cancelled before unsubscribing so its onFinish cannot navigate or touch the
        // binding after the view is gone.
        installTimer?.cancel()
        unsubscribeObserverAndListener()
    }

    override fun onPause() {
        super.onPause()
        // Cleared on pause so the shared view model can tell whether the app is in the background.
        viewModel.isAppInForeground = false
    }

}
