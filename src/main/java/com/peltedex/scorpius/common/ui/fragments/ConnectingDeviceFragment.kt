/*
 * Runs the screen shown while the app connects to a chosen headset, then routes to the home
 * screen, the connected screen, multi-host control or the failure screen depending on the result.
 * onCreateView reads the navigation arguments first, because the header image and the connect call
 * both read the model they fill. It then starts either a BLE connect through deviceManager or a
 * two-second timer. The connect result, the disconnect callback from ToolBarBaseActivity and the
 * activity-scoped OnBoardingViewModel all check the current destination label before navigating.
 * isFromMyDevice and the device model type choose between those targets.
 */
package com.peltedex.scorpius.common.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.listener.DeviceConnectionListener
import com.peltedex.scorpius.common.model.BluetoothDeviceModel
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.ui.viewmodel.OnBoardingViewModel
import com.peltedex.scorpius.common.utils.BLEUtility
import com.peltedex.scorpius.common.utils.NavigationUtility
import com.peltedex.scorpius.databinding.FragmentConnectingDeviceBinding
import com.garnelix.ue.centurion.Device
import com.garnelix.ue.centurion.connection.ConnectionType
import com.garnelix.ue.centurion.cpp.device.ICPPDevice
import com.garnelix.ue.centurion.devicedata.DeviceType

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import timber.log.Timber

class ConnectingDeviceFragment : BaseFragment(), DeviceConnectionListener {
    private val TAG = "ConnectingDeviceFragment"
    lateinit var fragmentBinding: FragmentConnectingDeviceBinding
    /**
     * Filled from the navigation arguments in initIntentData; every later method reads it, so it
     * must be set before initViews and any connect call.
     */
    lateinit var model: BluetoothDeviceModel
    /**
     * Copied from the arguments and passed on to the view model; when true, a successful or
     * already-connected result can skip the connected screen and open the home activity.
     */
    var isFromMyDevice = false
    var isAlreadyBonded = false
    lateinit var viewModel: OnBoardingViewModel
    /**
     * Set only by the cancel and toolbar buttons; only the timer path checks it, so a BLE connect
     * already under way is not stopped by it.
     */
    private var isCancelled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // to manage back button pressed
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                Timber.tag(TAG).e("onCreate Called")
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        fragmentBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_connecting_device, container, false)
        Timber.tag(TAG).e("called")

        // Order matters: initViews and the connection type check below read model, which
        // initIntentData sets.
        initIntentData()
        initViews()
        initViewModel()
        if (model.bluetoothDevice?.connectionType == ConnectionType.BLE) {
            lifecycleScope.launch {
                // The block runs again each time the view reaches STARTED, so coming back to this
                // screen issues a fresh connect request.
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    connectToDeviceCenturion(model.bluetoothDevice?.connectionType, model.bluetoothDevice?.address)
                }
            }
        } else {
            // A 2000 ms countdown with 1000 ms ticks; only onFinish does work, once, after the
            // delay, and only if neither button was pressed.
            object : CountDownTimer(2000, 1000) {
                override fun onTick(millisUntilFinished: Long) {}
                override fun onFinish() {
                    if (!isCancelled) {
                        lifecycleScope.launch(Dispatchers.Main) {
                            // connectDevice only connects for BLE, and this branch runs when the
                            // type is not BLE.
                            connectDevice()
                            ConnectionTimeoutHandler(this@ConnectingDeviceFragment).onFinish()
                        }
                    }
                }
            }.start()
        }
        return fragmentBinding.root
    }

    private fun initViewModel() {
        // Scoped to the activity, so other fragments in the same activity share this instance and
        // its flags.
        viewModel = ViewModelProvider(requireActivity())[OnBoardingViewModel::class.java]
        viewModel.deviceManager = deviceManager
        viewModel.isFromMyDevice = isFromMyDevice
        // Reset on every view creation so that the first connect result can request multi-host
        // control; later results skip the request once it is set.
        viewModel.isAPICalled = false
        lifecycleScope.launch {
            // A true emission (control granted on a fresh pairing) checks the Voss firmware, then
            // opens the firmware screen or the connected screen.
            viewModel.deviceConnected.collect(ConnectedStateCollector(this@ConnectingDeviceFragment))
        }
    }

    private fun initViews() {
        Timber.d("DeviceColor" + preferenceProvider.productType)
        // The image depends on the stored product type and the numeric color from the device
        // model. For example, a rogueone with color 1 shows the white image, and color 7 falls to
        // the black one.
        if (preferenceProvider.productType == "rogueone") {
            when (model.bluetoothDevice?.color) {
                1 -> {
                    fragmentBinding.headsetImageView?.setImageDrawable(requireContext().getDrawable(R.drawable.rogue_one_white))
                }
                0 -> {
                    fragmentBinding.headsetImageView?.setImageDrawable(requireContext().getDrawable(R.drawable.rogue_one_black))
                }
                4 -> {
                    fragmentBinding.headsetImageView?.setImageDrawable(requireContext().getDrawable(R.drawable.ro_mc_duck))
                }
                5 -> {
                    fragmentBinding.headsetImageView?.setImageDrawable(requireContext().getDrawable(R.drawable.ro_aries))
                }
                else -> {
                    fragmentBinding.headsetImageView?.setImageDrawable(requireContext().getDrawable(R.drawable.rogue_one_black))
                }
            }
        } else if (preferenceProvider.productType == "brycecanyon") {
            when (model.bluetoothDevice?.color) {
                1 -> {
                    fragmentBinding.headsetImageView?.setImageDrawable(requireContext().getDrawable(R.drawable.bryce_canyon_white))
                }
                else -> {
                    fragmentBinding.headsetImageView?.setImageDrawable(requireContext().getDrawable(R.drawable.bryce_canyon_black))
                }
            }
        } else if (preferenceProvider.productType == "voss") {
            // These product types use different color codes from the ones above: 1289 and 1288
            // here, with 1290 and 1291 for the extra colors of some types. Any other value gets
            // the first image of that type.
            if (model.bluetoothDevice?.color == 1289) {
                fragmentBinding.headsetImageView?.setImageDrawable(requireContext().getDrawable(R.drawable.voss_offwhite_headset))
            } else if (model.bluetoothDevice?.color == 1288) {
                fragmentBinding.headsetImageView?.setImageDrawable(requireContext().getDrawable(R.drawable.voss_midnight_black))
            } else  {
                fragmentBinding.headsetImageView?.setImageDrawable(requireContext().getDrawable(R.drawable.voss_offwhite_headset))
            }
        } else if (preferenceProvider.productType == "yellowstone") {
            if (model.bluetoothDevice?.color == 1289) {
                fragmentBinding.headsetImageView?.setImageDrawable(requireContext().getDrawable(R.drawable.ys_headset_white))
            } else if (model.bluetoothDevice?.color == 1288) {
                fragmentBinding.headsetImageView?.setImageDrawable(requireContext().getDrawable(R.drawable.ys_headset_black))
            } else {
                fragmentBinding.headsetImageView?.setImageDrawable(requireContext().getDrawable(R.drawable.ys_headset_white))
            }
        } else if (preferenceProvider.productType == "luma") {
            if (model.bluetoothDevice?.color == 1289) {
                fragmentBinding.headsetImageView?.setImageDrawable(requireContext().getDrawable(R.drawable.luma_headset))
            } else if (model.bluetoothDevice?.color == 1288) {
                fragmentBinding.headsetImageView?.setImageDrawable(requireContext().getDrawable(R.drawable.luma_headset_black))
            } else if (model.bluetoothDevice?.color == 1291) {
                fragmentBinding.headsetImageView?.setImageDrawable(requireContext().getDrawable(R.drawable.luma_headset_blue))
            } else {
                fragmentBinding.headsetImageView?.setImageDrawable(requireContext().getDrawable(R.drawable.luma_headset))
            }
        } else if (preferenceProvider.productType == "quake3") {
            if (model.bluetoothDevice?.color == 1289) {
                fragmentBinding.headsetImageView?.setImageDrawable(requireContext().getDrawable(R.drawable.quake_headset_white))
            } else if (model.bluetoothDevice?.color == 1288) {
                fragmentBinding.headsetImageView?.setImageDrawable(requireContext().getDrawable(R.drawable.quake_headset_black))
            } else if (model.bluetoothDevice?.color == 1290) {
                fragmentBinding.headsetImageView?.setImageDrawable(requireContext().getDrawable(R.drawable.quake_headset_magenta))
            } else {
                fragmentBinding.headsetImageView?.setImageDrawable(requireContext().getDrawable(R.drawable.quake_headset_black))
            }
        } else {
            // Any other product type uses the generic images: 0 for white, 10 for black, and any
            // other value, null included, for blue.
            when (model.bluetoothDevice?.color) {
                0 -> {
                    fragmentBinding.headsetImageView?.setImageDrawable(requireContext().getDrawable(R.drawable.my_device_headset_white))
                }

                10 -> {
                    fragmentBinding.headsetImageView?.setImageDrawable(requireContext().getDrawable(R.drawable.my_device_headset_black))
                }
                else -> {
                    fragmentBinding.headsetImageView?.setImageDrawable(requireContext().getDrawable(R.drawable.my_device_headset_blue))
                }
            }
        }

        // Dims the headset picture while the connection is pending.
        fragmentBinding.headsetImageView.alpha = 0.29f

        (requireActivity() as ToolBarBaseActivity).deviceConnectionListener = this

        // start Anim
        startLoadingAnimation(fragmentBinding.progressBar)
        // Both exits set isCancelled before popping so that the timer's onFinish does nothing if
        // it fires later.
        fragmentBinding.cancelButton.setOnClickListener {
            isCancelled = true
            findNavController().popBackStack()
        }
        fragmentBinding.include.toolbarImageView.setOnClickListener {
            isCancelled = true
            findNavController().popBackStack()
        }
        (requireContext() as ToolBarBaseActivity).setLayoutDirection(
            fragmentBinding.include.astroToolbar,
            (requireContext() as ToolBarBaseActivity).isRTL(),
        )

    }

    private fun initIntentData() {
        // The navArgs delegate reads the fragment's arguments bundle when args is first read on
        // the next line.
        val args by navArgs<ConnectingDeviceFragmentArgs>()
        model = args.discoveryInfoItemModel
        isFromMyDevice = args.isFromMyDevice
    }

    /**
     * Does nothing when the device model type is null. Otherwise connectionType and address must
     * be non-null, or the !! throws before any subscription. The Single is observed on the main
     * thread and its Disposable is not kept, so the request is not cancelled when the view goes
     * away.
     */
    fun connectToDeviceCenturion(connectionType: ConnectionType?, address: String?) {
        Timber.tag(TAG).e("connectToDeviceCenturion called " + model.bluetoothDevice?.model.toString())
        model.bluetoothDevice?.model?.let { type ->
            deviceManager.connectToDevice(connectionType!!, address!!, type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    object : SingleObserver<Device> {
                        override fun onSubscribe(d: Disposable) {
                            Timber.tag(TAG).e("connecting onSubscribe")
                        }

                        override fun onSuccess(device: Device) {
                            // The result can arrive after the fragment is detached, and calls like
                            // requireActivity would throw then.
                            if (!isAdded) return
                            try {
                                Timber.tag(TAG)
                                    .e("connected centpp over ble " + isFromMyDevice + " " + findNavController().currentDestination?.label.toString())
                                // The cast throws if the device is not an ICPPDevice; the catch
                                // below swallows that, so nothing further happens.
                                BLEUtility.activeDevice = device as ICPPDevice
                                // Results are ignored once navigation has left this screen, such
                                // as after a second run from repeatOnLifecycle.
                                if (findNavController().currentDestination?.label.toString() == "ConnectingDeviceFragment") {
                                    // Falls back to 1 when the device reports no color, and this
                                    // value is what the navigation arguments get.
                                    val color = model.bluetoothDevice?.color ?: 1
                                    // First case: reconnecting from My Device to a model other
                                    // than Voss, YellowStone, Luma or Quake. It opens the home
                                    // activity if the device is already active or marked
                                    // connected; otherwise it ends on the failure screen.
                                    if (isFromMyDevice && model.bluetoothDevice?.model != DeviceType.Voss.ordinal
                                        && model.bluetoothDevice?.model != DeviceType.YellowStone.ordinal
                                        && model.bluetoothDevice?.model != DeviceType.Luma.ordinal
                                        && model.bluetoothDevice?.model != DeviceType.Quake.ordinal
                                    ) {
                                        if (BLEUtility.activeDevice != null && BLEUtility.getConnectedDevice(
                                                deviceManager
                                            ) != null) {
                                            val deviceAddress = model.bluetoothDevice?.address
                                            // The home activity is opened only when the active
                                            // device is the one being connected; a null model
                                            // address never matches.
                                            if (deviceAddress != null && deviceAddress == BLEUtility.activeDevice?.address) {
                                                val intent = Intent()
                                                NavigationUtility.goToHomeActivity(requireActivity(), preferenceProvider.productType, intent)
                                                return
                                            }
                                        }
                                        if (model.isConnected) {
                                            val intent = Intent()
                                            NavigationUtility.goToHomeActivity(requireActivity(), preferenceProvider.productType, intent)
                                            return
                                        }
                                        // Unlike the fallback in color, a null color throws here;
                                        // the catch below then skips the navigation.
                                        preferenceProvider.setPrefHeadsetColor(model.bluetoothDevice?.color!!)
                                        findNavController().navigate(
                                            ConnectingDeviceFragmentDirections.actionConnectingDeviceFragmentToConnectionFailedFragment(
                                                isFromMyDevice, color, true
                                            ),
                                        )
                                        return
                                    } else if (isFromMyDevice && (model.bluetoothDevice?.model == DeviceType.Voss.ordinal
                                                || model.bluetoothDevice?.model == DeviceType.YellowStone.ordinal
                                                || model.bluetoothDevice?.model == DeviceType.Luma.ordinal
                                                || model.bluetoothDevice?.model == DeviceType.Quake.ordinal)
                                    ) {
                                        BLEUtility.activeDevice = device
                                        if (!viewModel.isAPICalled)
                                            viewModel.getMultiHostControl(device, preferenceProvider)
                                    } else {
                                        // Third case, a fresh pairing: older models go straight to
                                        // the connected screen, and the name must be non-null for
                                        // that; the four newer models take the multi-host control
                                        // path.
                                        if (model.bluetoothDevice?.model != DeviceType.Voss.ordinal && model.bluetoothDevice?.model != DeviceType.YellowStone.ordinal && model.bluetoothDevice?.model != DeviceType.Luma.ordinal && model.bluetoothDevice?.model != DeviceType.Quake.ordinal) {
                                            findNavController().navigate(ConnectingDeviceFragmentDirections.actionConnectingDeviceFragmentToDeviceConnectedFragment("", color, model.bluetoothDevice?.name!!))
                                            return
                                        }
                                        BLEUtility.activeDevice = device
                                        if (!viewModel.isAPICalled)
                                            viewModel.getMultiHostControl(device, preferenceProvider)
                                    }
                                }
                            } catch (e: Exception) {
                                e.toString()
                            }
                        }

                        override fun onError(e: Throwable) {
                            if (!isAdded) return
                            Timber.tag(TAG)
                                .e("failed to connect centpp over ble " + e.message)
                            // The exact error text "Device is already connected" is handled in
                            // three ways; any other error, or a case that does not return, falls
                            // through to onErrorHandling.
                            if (isFromMyDevice && e.message == "Device is already connected" && BLEUtility.activeDevice?.address == model.bluetoothDevice?.address) {
                                // Already connected and already active from My Device: older
                                // models open the home activity, and newer models ask for
                                // multi-host control on the active device.
                                if (model.bluetoothDevice?.model != DeviceType.Voss.ordinal && model.bluetoothDevice?.model != DeviceType.YellowStone.ordinal && model.bluetoothDevice?.model != DeviceType.Luma.ordinal && model.bluetoothDevice?.model != DeviceType.Quake.ordinal) {

                                    val intent = Intent()
                                    NavigationUtility.goToHomeActivity(requireActivity(), preferenceProvider.productType, intent)

                                } else {
                                    if (!viewModel.isAPICalled) {
                                        viewModel.getMultiHostControl(BLEUtility.activeDevice!!, preferenceProvider)
                                    }
                                }

                                return
                            } else if (!isFromMyDevice && e.message == "Device is already connected" && findNavController().currentDestination?.label.toString() == "ConnectingDeviceFragment") {
                                // On a fresh pairing, a device that is already active opens the
                                // connected screen with color 1. If the addresses differ, the code
                                // falls through to onErrorHandling.
                                if (BLEUtility.activeDevice?.address == model.bluetoothDevice?.address) {

                                    findNavController().navigate(
                                        ConnectingDeviceFragmentDirections.actionConnectingDeviceFragmentToDeviceConnectedFragment(
                                            "", 1, model.bluetoothDevice?.name!!),
                                    )
                                    return
                                }
                            } else if (isFromMyDevice && e.message == "Device is already connected" && BLEUtility.activeDevice?.address != model.bluetoothDevice?.address) {
                                for (item in 0 until deviceManager.getConnectedDevices().size) {
                                    if (deviceManager.getConnectedDevices()[item].address == model.bluetoothDevice?.address) {
                                        BLEUtility.activeDevice = deviceManager.getConnectedDevices()[item] as ICPPDevice
                                    }
                                }
                                //change product type
                                Timber.d("Product Type " + preferenceProvider.productType)
                                // The stored product type is switched to match the model so that
                                // the home activity and the header images use the right product.
                                // Other models leave it unchanged.
                                if (model.bluetoothDevice?.model == DeviceType.RougeOne.ordinal) {
                                    preferenceProvider.productType = "rogueone"
                                } else if (model.bluetoothDevice?.model == DeviceType.BryceCanyon.ordinal) {
                                    preferenceProvider.productType = "brycecanyon"
                                } else if (model.bluetoothDevice?.model == DeviceType.Voss.ordinal) {
                                    preferenceProvider.productType = "voss"
                                } else if (model.bluetoothDevice?.model == DeviceType.YellowStone.ordinal) {
                                    preferenceProvider.productType = "yellowstone"
                                } else if (model.bluetoothDevice?.model == DeviceType.Luma.ordinal) {
                                    preferenceProvider.productType = "luma"
                                } else if (model.bluetoothDevice?.model == DeviceType.Quake.ordinal) {
                                    preferenceProvider.productType = "quake3"
                                }

                                if (model.bluetoothDevice?.model != DeviceType.Voss.ordinal && model.bluetoothDevice?.model != DeviceType.YellowStone.ordinal && model.bluetoothDevice?.model != DeviceType.Luma.ordinal && model.bluetoothDevice?.model != DeviceType.Quake.ordinal) {
                                    val intent = Intent()
                                    NavigationUtility.goToHomeActivity(requireActivity(), preferenceProvider.productType, intent)

                                } else if (!viewModel.isAPICalled) {
                                    viewModel.getMultiHostControl(BLEUtility.activeDevice!!, preferenceProvider)
                                }
                                return
                            }
                            onErrorHandling()
                        }

                    },
                )
        }
    }


    override fun onDeviceConnectionRestored(activeDevice: ICPPDevice?) {
    }

    override fun onDeviceReconnectionFailed() {
    }

    /**
     * Called by ToolBarBaseActivity through the listener set in initViews and onResume; it acts
     * only while this screen is current, and it sends the user to the failure screen.
     */
    override fun onDeviceDisconnected() {
        if (findNavController().currentDestination?.label.toString() == "ConnectingDeviceFragment") {

            val color = model.bluetoothDevice?.color ?: 1
            // BLE devices pass a third argument of true to the failure screen, the same value the
            // BLE paths in connectToDeviceCenturion pass; other types use the two-argument form.
            if (model.bluetoothDevice?.connectionType == ConnectionType.BLE) {
                // There is no catch here, so a missing color is stored as the fallback above.
                preferenceProvider.setPrefHeadsetColor(color)
                findNavController().navigate(
                    ConnectingDeviceFragmentDirections.actionConnectingDeviceFragmentToConnectionFailedFragment(
                        isFromMyDevice, color, true
                    ),
                )
            } else {
                preferenceProvider.setPrefHeadsetColor(color)
                findNavController().navigate(
                    ConnectingDeviceFragmentDirections.actionConnectingDeviceFragmentToConnectionFailedFragment(
                        isFromMyDevice, color
                    ),
                )
            }
        }
    }

    /**
     * Starts the BLE connect in a coroutine; for a null or non-BLE connection type it does
     * nothing.
     */
    fun connectDevice() {
        if (model.bluetoothDevice?.connectionType != null) {
            if (model.bluetoothDevice?.connectionType == ConnectionType.BLE) {
                lifecycleScope.launch {
                    connectToDeviceCenturion(model.bluetoothDevice?.connectionType, model.bluetoothDevice?.address)
                }
            }
        }
    }

    /**
     * The default outcome of a failed connect: the failure screen, but only if this screen is
     * still current.
     */
    private fun onErrorHandling() {
        try {
            if (findNavController().currentDestination?.label.toString() == "ConnectingDeviceFragment") {

                val color = model.bluetoothDevice?.color ?: 1
                if (model.bluetoothDevice?.connectionType == ConnectionType.BLE) {
                    // Stores the raw color with !!, so a null color throws here before navigating.
                    // The catch swallows it and the screen stays as it is, even though color holds
                    // the fallback.
                    preferenceProvider.setPrefHeadsetColor(model.bluetoothDevice?.color!!)
                    findNavController().navigate(
                        ConnectingDeviceFragmentDirections.actionConnectingDeviceFragmentToConnectionFailedFragment(
                            isFromMyDevice, color, true
                        ),
                    )
                } else {
                    preferenceProvider.setPrefHeadsetColor(model.bluetoothDevice?.color!!)
                    findNavController().navigate(
                        ConnectingDeviceFragmentDirections.actionConnectingDeviceFragmentToConnectionFailedFragment(
                            isFromMyDevice, color
                        ),
                    )
                }
            }
        } catch (e: Exception) {
            e.toString()
        }

    }

    /**
     * Registers this fragment again, since onStop clears the listener and initViews only runs when
     * the view is created.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as ToolBarBaseActivity).deviceConnectionListener = this
    }

    /**
     * Clears the listener so the activity does not call a stopped fragment; it is set again in
     * onResume.
     */
    override fun onStop() {
        super.onStop()
        (requireActivity() as ToolBarBaseActivity).deviceConnectionListener = null
    }
}
