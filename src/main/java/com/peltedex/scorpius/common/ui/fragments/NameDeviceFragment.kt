/*
 * Screen where the user names a connected headset during onboarding; the name entered is saved,
 * and for some product types it is also written to the device. The view model is set up first and
 * starts watching headset events. The name field is then prefilled from a background coroutine,
 * and a save click either navigates on at once or waits for the view model to report the written
 * name through observeResponse. The product type read from preferenceProvider chooses the byte or
 * character counter, the default name, which active-device holder is used and whether the name
 * goes to the headset. The hosting ToolBarBaseActivity sends disconnect events here while this
 * fragment is registered as its listener.
 */
package com.peltedex.scorpius.common.ui.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.listener.DeviceConnectionListener
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.ui.viewmodel.NameDeviceViewModel
import com.peltedex.scorpius.common.utils.BLEUtility
import com.peltedex.scorpius.common.utils.ConfigurationUtility
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.common.utils.constants.AppConstants
import com.peltedex.scorpius.databinding.FragmentNameDeviceBinding
import com.garnelix.ue.centurion.cpp.device.ICPPDevice

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

class NameDeviceFragment : BaseFragment(), DeviceConnectionListener {

    private val TAG = "NameDeviceFragment"
    private lateinit var viewBinding: FragmentNameDeviceBinding
    private lateinit var viewModel: NameDeviceViewModel
    /**
     * Last text whose UTF-8 size fit the limit; the field is put back to it when an edit goes over
     * the limit.
     */
    private var limitedText: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is tied to this fragment's lifecycle and is created enabled, so while the
        // fragment is active every back press is consumed and does nothing.
        requireActivity().onBackPressedDispatcher.addCallback(this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Back navigation is disabled on this screen
                }
            })
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // The binding must exist before the three setup steps below, because each of them reads or
        // writes its views.
        viewBinding = FragmentNameDeviceBinding.inflate(inflater, container, false)
        initViewModel()
        initFragment()
        observeResponse()

        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    private fun initFragment() {

        val args: NameDeviceFragmentArgs by navArgs()
        // The name shown is a fixed string only for the "rogueone" type with stored colour value
        // 4; otherwise it is the name passed in the navigation arguments.
        val headsetNamingDetail = if (preferenceProvider.productType == "rogueone" &&
            preferenceProvider.prefHeadsetColor == 4) {
            "A50 X McLaren"
        } else {
            args.deviceName
        }

        viewBinding.apply {
            deviceNameEdtTxt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?,
                                               p1: Int,
                                               p2: Int,
                                               p3: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?,
                                           start: Int,
                                           before: Int,
                                           count: Int
                ) {
                    if (preferenceProvider.productType == "carbonite") {
                        // For "carbonite" the counter shows characters, not bytes, and over-long
                        // input is not cut back here.
                        nameLengthTv.text = String.format("%d/%d", s?.length, AppConstants.DEVICE_NAME_MAX_LENGTH)
                    } else if (preferenceProvider.productType == "rogueone" ||
                        preferenceProvider.productType == "brycecanyon" || preferenceProvider.productType == "voss" || preferenceProvider.productType == "yellowstone") {
                        // The name is limited to 30 bytes in UTF-8
                        val bt = deviceNameEdtTxt.text.toString().toByteArray()
                        if (bt.size <= AppConstants.DEVICE_NAME_MAX_LENGTH) {
                            limitedText = deviceNameEdtTxt.text.toString()
                            nameLengthTv.text = String.format("%d/%d", bt.size, AppConstants.DEVICE_NAME_MAX_LENGTH)
                        } else {
                            // setText fires onTextChanged again; on that pass the restored text
                            // fits, so limitedText stays the same and the counter is redrawn.
                            deviceNameEdtTxt.setText(limitedText)
                            // Puts the cursor at the end of the restored text, since setText would
                            // otherwise reset its position.
                            deviceNameEdtTxt.setSelection(limitedText.length)
                        }
                    }
                }

                override fun afterTextChanged(p0: Editable?) {
                    // This is intentionally left blank
                }
            })
            (requireContext() as ToolBarBaseActivity).setLayoutDirection(layout_2,
                (requireContext() as ToolBarBaseActivity).isRTL
            )
            // Runs on the IO dispatcher in the view's lifecycle scope, so it is cancelled when the
            // view is destroyed; each view update below switches to the main thread first.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                if (preferenceProvider.productType == "voss" || preferenceProvider.productType == "yellowstone" || preferenceProvider.productType == "luma" || preferenceProvider.productType == "quake3") {
                    try {
                        // Its result is not read here; if it throws, the catch block runs the same
                        // naming choice, so the field is filled either way.
                        viewModel.getAllDeviceData()
                        // The navigation name is kept only when a non-empty stored name exists
                        // that is not the generic default and the navigation name is non-empty;
                        // otherwise a fixed default for the product type is stored and shown.
                        if (!preferenceProvider.prefHeadsetName.isNullOrEmpty() &&
                            preferenceProvider.prefHeadsetName != "Astro" &&
                            headsetNamingDetail.isNotEmpty()
                        ) {
                            preferenceProvider.prefHeadsetName = headsetNamingDetail
                            withContext(Dispatchers.Main) {
                                deviceNameEdtTxt.setText(headsetNamingDetail)
                            }
                        } else {
                            if (preferenceProvider.productType == "voss") {
                                preferenceProvider.prefHeadsetName = "G522"
                            } else if (preferenceProvider.productType == "yellowstone") {
                                preferenceProvider.prefHeadsetName = "A20 X"
                            } else if (preferenceProvider.productType == "luma") {
                                preferenceProvider.prefHeadsetName = "G325"
                            } else if (preferenceProvider.productType == "quake3") {
                                preferenceProvider.prefHeadsetName = "Pro X3"
                            }
                            withContext(Dispatchers.Main) {
                                deviceNameEdtTxt.setText(preferenceProvider.prefHeadsetName)
                            }
                        }
                    } catch (e: Exception) {
                        // Rethrowing keeps cancellation working, so a coroutine cancelled with the
                        // view does not go on to touch destroyed views.
                        if (e is CancellationException) throw e
                        Timber.d(" Exception " + e)

                        if (!preferenceProvider.prefHeadsetName.isNullOrEmpty() &&
                            preferenceProvider.prefHeadsetName != "Astro" &&
                            headsetNamingDetail.isNotEmpty()
                        ) {
                            preferenceProvider.prefHeadsetName = headsetNamingDetail
                            withContext(Dispatchers.Main) {
                                deviceNameEdtTxt.setText(headsetNamingDetail)
                            }
                        } else {
                            if (preferenceProvider.productType == "voss") {
                                preferenceProvider.prefHeadsetName = "G522"
                            } else if (preferenceProvider.productType == "yellowstone") {
                                preferenceProvider.prefHeadsetName = "A20 X"
                            } else if (preferenceProvider.productType == "luma") {
                                preferenceProvider.prefHeadsetName = "G325"
                            } else if (preferenceProvider.productType == "quake3") {
                                preferenceProvider.prefHeadsetName = "Pro X3"
                            }
                            withContext(Dispatchers.Main) {
                                deviceNameEdtTxt.setText(preferenceProvider.prefHeadsetName)
                            }
                        }
                    }
                } else {
                    // This branch is still on the IO thread, so the text is set through the UI
                    // thread.
                    requireActivity().runOnUiThread {
                        deviceNameEdtTxt.setText(headsetNamingDetail)
                    }
                }
            }

            (requireActivity() as ToolBarBaseActivity).setDeviceConnectionListener(this@NameDeviceFragment)

            // The end icon clears the field; that edit passes through the text watcher and resets
            // the counter.
            deviceNameEdtTxtLayout.setEndIconOnClickListener {
                deviceNameEdtTxt.setText("")
            }

            viewBinding.saveNamingTxtVw.isSelected = true
            viewBinding.saveNamingTxtVw.setOnClickListener {
                // A null text ends the click with nothing saved and no navigation.
                val nameText = viewBinding.deviceNameEdtTxt.text ?: return@setOnClickListener
                // A name of only spaces counts as empty: a message is shown and the field goes
                // back to the starting name.
                if (nameText.toString().trim().isEmpty()) {
                    Utility.displayStockSticker(requireActivity(), requireActivity().getString(R.string.device_name_empty_alert))
                    viewBinding.deviceNameEdtTxt.setText(headsetNamingDetail)
                } else {
                    preferenceProvider.prefHeadsetName = viewBinding.deviceNameEdtTxt.text.toString()
                    if (!viewBinding.deviceNameEdtTxt.text!!
                            .equals(headsetNamingDetail)) {
                        // In this method four product types take the device from BLEUtility, while
                        // initViewModel uses it for only two of them.
                        val activeDevice =
                            if (preferenceProvider.productType == "rogueone" ||
                                preferenceProvider.productType == "brycecanyon" ||
                                preferenceProvider.productType == "voss" ||
                                preferenceProvider.productType == "yellowstone"
                            ) {
                                BLEUtility.activeDevice
                            } else {
                                Utility.activeDevice
                            }
                        // Only these three types send the name to the headset through the view
                        // model; the rest just store the trimmed name in preferences.
                        if (preferenceProvider.productType == "carbonite" || preferenceProvider.productType == "rogueone" ||
                            preferenceProvider.productType == "brycecanyon"
                        ) {
                            viewModel.setDeviceName(activeDevice,
                                viewBinding.deviceNameEdtTxt.text.toString().trim())
                        } else {
                            preferenceProvider.prefHeadsetName =
                                viewBinding.deviceNameEdtTxt.text.toString().trim()
                        }
                    }
                    // The analytics event holds the trimmed name under "device" and marks the
                    // segment as onboarding.
                    val bundle = Bundle()
                    bundle.putString("device",
                        viewBinding.deviceNameEdtTxt.text.toString().trim())
                    bundle.putString("segment_type",
                        "onboarding")
                    (requireContext() as ToolBarBaseActivity).shareDataForAnalytics(
                        "onboard_device",
                        bundle)
                    // The three types that write the name to the headset move on in observeResponse.
                    if (preferenceProvider.productType != "carbonite" && preferenceProvider.productType != "rogueone" &&
                        preferenceProvider.productType != "brycecanyon"
                    ) findNavController().navigate(R.id.action_NameDeviceFragment_to_HelpImproveFragment)

                }
            }
        }
    }

    private fun observeResponse() {
        // Runs each time the view model publishes the name written to the headset; the name is
        // saved according to product type before moving to the next screen.
        viewModel.updatedDeviceName.observe(viewLifecycleOwner) {
            ConfigurationUtility.saveDeviceNameBasedOnProductType(preferenceProvider, it)
            findNavController().navigate(R.id.action_NameDeviceFragment_to_HelpImproveFragment)
        }

    }

    private fun initViewModel() {
        // Scoped to this fragment, so the same view model survives configuration changes.
        viewModel = ViewModelProvider(this)[NameDeviceViewModel::class.java]
        // Must come before insertData, which goes through the database set up here.
        viewModel.initDataBaseUtility(requireActivity())
        if (preferenceProvider.isHeadsetDataInserted) {
            // The flag is cleared before the insert, so a later pass through this method does not
            // insert the same data again unless the flag is set once more.
            preferenceProvider.setHeadsetDataInserted(false)
            viewModel.insertData()
        }

        val activeDevice =
            if (preferenceProvider.productType == "rogueone" ||
                preferenceProvider.productType == "brycecanyon"
            ) {
                BLEUtility.activeDevice
            } else {
                Utility.activeDevice
            }
        viewModel.observeHeadsetEvents(activeDevice)
    }

    /**
     * Collects the flow for this address and, for each non-null record it emits, refreshes that
     * device's timestamp; it suspends until the flow ends.
     */
    private suspend fun getDeviceById(macAddress: String) {
        viewModel.getDeviceById(macAddress).collect { deviceDetails ->
            deviceDetails?.let {
                viewModel.updateDeviceTimeStamp(deviceDetails.macAddress)
            }
        }
    }

    override fun onDeviceDisconnected() {
        // Acts only while this screen is the current destination, so a disconnect that arrives
        // after navigating away does not start a second navigation.
        if (findNavController().currentDestination?.label.toString() == "NameDeviceFragment") {
            if (preferenceProvider.productType == "rogueone" || preferenceProvider.productType == "brycecanyon") {
                // A new scan starts only if no active device is left; types other than the three
                // checked here stay on this screen.
                if (BLEUtility.activeDevice == null) {
                    findNavController().navigate(
                        NameDeviceFragmentDirections.actionNameDeviceFragmentToScanningFragment(
                            "MODE_SCAN_AGAIN"))
                }
            } else if (preferenceProvider.productType == "carbonite") {
                if (Utility.activeDevice == null) {
                    findNavController().navigate(
                        NameDeviceFragmentDirections.actionNameDeviceFragmentToScanningFragment(
                            "MODE_SCAN_AGAIN"))
                }
            }
        }
    }

    override fun onDeviceConnectionRestored(activeDevice: ICPPDevice?) {
    }

    override fun onDeviceReconnectionFailed() {
    }

    override fun onResume() {
        // Registers again on each resume, since onStop clears the listener.
        super.onResume()
        (requireActivity() as ToolBarBaseActivity).setDeviceConnectionListener(this)
    }

    override fun onStop() {
        // Clearing the listener stops disconnect events from reaching this fragment while it is
        // stopped and cannot navigate.
        super.onStop()
        (requireActivity() as ToolBarBaseActivity).setDeviceConnectionListener(null)
    }
}
