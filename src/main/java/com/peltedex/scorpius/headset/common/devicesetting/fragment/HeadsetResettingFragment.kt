/*
 * Runs the headset factory-reset screen, which shows a loading animation over a dimmed headset
 * image. Each time the view starts, the activity-scoped view model is asked for the serial number.
 * A non-empty serial triggers a brief BLE connect-and-release, then a reset request. When the view
 * model reports the reset done, one product type goes to a remove-device screen and the listed
 * others delete stored headset data. A later true deletion signal sends the user to onboarding.
 * System back presses do nothing here; only the cancel button pops the screen.
 */
package com.peltedex.scorpius.headset.common.devicesetting.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.peltedex.scorpius.common.ui.fragments.BaseFragment
import com.peltedex.scorpius.common.utils.BLEUtility
import com.peltedex.scorpius.common.utils.ConfigurationUtility
import com.peltedex.scorpius.common.utils.NavigationUtility
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.common.utils.constants.AppConstants
import com.peltedex.scorpius.databinding.FragmentResettingBinding
import com.peltedex.scorpius.headset.common.devicesetting.viewmodel.HeadsetResetDeviceViewModel
import com.polidea.rxandroidble2.RxBleClient
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.launch
import timber.log.Timber

class HeadsetResettingFragment : BaseFragment() {

    private  val TAG : String = "HeadsetResettingFragment"


    private var _binding: FragmentResettingBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException because _binding is null.
     */
    private val binding get() = _binding!!

    /**
     * Assigned in initViewModel during onCreateView, so it is ready before onViewCreated starts
     * the collectors that read it.
     */
    internal lateinit var viewModel: HeadsetResetDeviceViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentResettingBinding.inflate(inflater, container, false)
        // Runs before the view is returned, so the reset view model already holds the MAC address
        // and any device managers when onViewCreated begins observing it.
        initViewModel()
        setPreferredHeadsetImage()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        startLoadingAnimation(binding.progressBar)
        binding.btnResettingCancel.setOnClickListener {
            findNavController().popBackStack()
        }

        // request the serial number each time the view is started
        lifecycleScope.launch {
            // repeatOnLifecycle cancels this block when the view stops and runs it again on the
            // next start, so coming back to the screen fetches the serial number again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.fetchSerialNumber()
            }
        }
        lifecycleScope.launch {
            viewModel.serialNumber.collect { serialNumber ->
                Timber.d("serialNumber to do factory reset $serialNumber")
                // Null or empty serials are ignored, so no reset is attempted until a real value
                // arrives.
                if (!serialNumber.isNullOrEmpty()) {
                    // Only the six product types listed here set the global resetDeviceRo flag;
                    // any other type leaves it unchanged.
                    if (preferenceProvider.productType == "rogueone") {
                        AppConstants.resetDeviceRo=true
                    }else if (preferenceProvider.productType == "brycecanyon") {
                        AppConstants.resetDeviceRo=true
                    }else if (preferenceProvider.productType == "voss") {
                        AppConstants.resetDeviceRo=true
                    }else if (preferenceProvider.productType == "yellowstone") {
                        AppConstants.resetDeviceRo=true
                    }else if (preferenceProvider.productType == "luma") {
                        AppConstants.resetDeviceRo=true
                    }else if (preferenceProvider.productType == "quake3") {
                        AppConstants.resetDeviceRo=true
                    }
                    try {
                        // open a BLE connection to the active device and drop it right away
                        val rxBleClient =
                            RxBleClient.create(requireContext())
                        // Subscribing starts the connection attempt and the dispose below tears it
                        // straight down, so the device is contacted and released at once. The !!
                        // on the address throws if there is no active BLE device. The catch logs
                        // that, and the reset call further down still runs.
                        val disposable: Disposable? = rxBleClient?.getBleDevice(
                            BLEUtility.activeDevice?.address!!)
                            ?.establishConnection(false)
                            ?.observeOn(
                                AndroidSchedulers.mainThread())?.subscribe({ connection ->
                            })  {
                            }
                            // Throws if disposable is null; the surrounding catch handles it the
                            // same way as the address case.
                            if (!disposable?.isDisposed!!) disposable.dispose()
                    }catch (e:java.lang.Exception){
                        Timber.e(tag, "error while removing bond $e.printStackTrace()")
                    }






                    Timber.e("Mac Address One"+viewModel.currentHeadsetMacAddress)

                    // The reset is requested whether or not the BLE step above succeeded.
                    viewModel.resetDevice(serialNumber.toString())
                }

            }
        }

        lifecycleScope.launch {
            // LiveData observed with the view's lifecycle owner is removed automatically when the
            // view is destroyed. The coroutine only registers the observer and ends.
            viewModel._isResetDone.observe(viewLifecycleOwner) {
                if (it) {
                // Set for every product type, including ones that match no branch below.
                preferenceProvider.setProfilesInitialLaunch(true)
                if (preferenceProvider.productType == "carbonite") {
                    Timber.d("Remove device flow")
                    // If no active device address is stored, directions is null and the screen
                    // stays put. The address is passed on with false as the second argument.
                    val directions = preferenceProvider.activeDeviceAddress?.let { address ->
                        HeadsetResettingFragmentDirections.actionHeadsetResettingFragmentToHeadsetRemoveDeviceFragment(address, false)
                    }
                    if (directions != null) {
                        findNavController().navigate(directions)
                    }
                }else if (preferenceProvider.productType == "rogueone") {
                    Timber.d("Deleting the DB ")

                    // This branch stops at starting the deletion; navigation waits for
                    // isDeviceDeleted to emit true. Product types matching no branch stop here
                    // with the flag above set.
                    viewModel.deleteHeadsetDataFromDB(preferenceProvider.activeDeviceAddress)



                }else if (preferenceProvider.productType == "brycecanyon") {
                    Timber.d("Deleting the DB ")

                    viewModel.deleteHeadsetDataFromDB(preferenceProvider.activeDeviceAddress)



                }else if (preferenceProvider.productType == "voss") {
                    Timber.d("Deleting the DB ")

                    viewModel.deleteHeadsetDataFromDB(preferenceProvider.activeDeviceAddress)



                }
                else if (preferenceProvider.productType == "yellowstone") {
                    Timber.d("Deleting the DB ")

                    viewModel.deleteHeadsetDataFromDB(preferenceProvider.activeDeviceAddress)



                }
                else if (preferenceProvider.productType == "luma") {
                    Timber.d("Deleting the DB ")

                    viewModel.deleteHeadsetDataFromDB(preferenceProvider.activeDeviceAddress)



                }

                else if (preferenceProvider.productType == "quake3") {
                    Timber.d("Deleting the DB ")

                    viewModel.deleteHeadsetDataFromDB(preferenceProvider.activeDeviceAddress)



                }
                }

            }
        }

        lifecycleScope.launch {
            // Only a true value moves on; false and null emissions are ignored.
            viewModel.isDeviceDeleted.collect {
                if (it == true) {
                    Timber.d("Deleting the DB Done")
                    // The onboarding flow receives these extras, marking that it was entered from
                    // a device reset.
                    val intent = Intent()
                    intent.putExtra("from_device_reset", true)
                    intent.putExtra("fromSplashFlow", "pairingFlow")
                    NavigationUtility.goToOnboarding(requireActivity(), intent)
                }
            }
        }

    }

    // to handle on back pressed event
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Enabled from the start and only logging, so it consumes the back press and nothing
        // navigates away. Registered with the fragment as owner, so it is dropped when the
        // fragment is destroyed.
        val callback = object : OnBackPressedCallback(true /* enabled by default */) {
            override fun handleOnBackPressed() {
                Timber.tag(TAG).e("onCreate Called")
                // Handle the back button event
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    private fun initViewModel() {
        // Scoped to the activity, so the same instance and its state are shared with other
        // fragments of that activity.
        viewModel = ViewModelProvider(requireActivity()).get(HeadsetResetDeviceViewModel::class.java)
        // Copied before the branches below, so it is set even when no device is connected,
        // possibly to null.
        viewModel.currentHeadsetMacAddress = preferenceProvider.activeDeviceAddress

        // Only the first product type uses Utility; the others use BLEUtility. Each branch needs
        // both an active and a connected device. For example, a listed product type with no active
        // BLE device matches nothing, so managers are not set up and no data is fetched.
        if (Utility.activeDevice != null && Utility.getConnectedDevice(deviceManager) != null && preferenceProvider.productType == "carbonite") {
            viewModel.initManagersAndGetData(Utility.activeDevice)
        }else if (BLEUtility.activeDevice != null && BLEUtility.getConnectedDevice(deviceManager) != null && preferenceProvider.productType == "rogueone") {
            viewModel.initManagersAndGetData(BLEUtility.activeDevice)
        }else if (BLEUtility.activeDevice != null && BLEUtility.getConnectedDevice(deviceManager) != null && preferenceProvider.productType == "brycecanyon") {
            viewModel.initManagersAndGetData(BLEUtility.activeDevice)
        }else if (BLEUtility.activeDevice != null && BLEUtility.getConnectedDevice(deviceManager) != null && preferenceProvider.productType == "voss") {
            viewModel.initManagersAndGetData(BLEUtility.activeDevice)
        }
        else if (BLEUtility.activeDevice != null && BLEUtility.getConnectedDevice(deviceManager) != null && preferenceProvider.productType == "yellowstone") {
            viewModel.initManagersAndGetData(BLEUtility.activeDevice)
        }

        else if (BLEUtility.activeDevice != null && BLEUtility.getConnectedDevice(deviceManager) != null && (preferenceProvider.productType == "luma" || preferenceProvider.productType == "quake3")) {
            viewModel.initManagersAndGetData(BLEUtility.activeDevice)
        }

        else if (BLEUtility.activeDevice != null && BLEUtility.getConnectedDevice(deviceManager) != null && preferenceProvider.productType == "yellowstone") {
            viewModel.initManagersAndGetData(BLEUtility.activeDevice)
        }
    }

    private fun setPreferredHeadsetImage() {
        activity?.let {
            // With no attached activity the image is left unset, but the alpha below is still
            // applied.
            ConfigurationUtility.setHeadsetImageBasedOnDeviceColor(it, preferenceProvider, binding.imgResettingHeadset)
        }
        binding.imgResettingHeadset.alpha = 0.29f
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment, which can outlive its view, does not keep the
        // destroyed views.
        _binding = null
    }
}
