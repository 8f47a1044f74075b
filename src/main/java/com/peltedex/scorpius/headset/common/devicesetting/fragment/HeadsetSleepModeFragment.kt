/*
 * Shows a sleep-timer picker for the connected headset. On view creation it binds the
 * activity-scoped view model to the active device, builds the option list from the current value
 * passed as a navigation argument, and shows that list in a vertical RecyclerView. Tapping a row
 * rebuilds the list around the chosen minutes, refreshes the adapter, sends a timer command whose
 * three arguments depend on the stored product type, and reports the choice to analytics. The view
 * model must be set up before the list, because both the list contents and the adapter's data come
 * from it. The toolbar arrow and the system back button both pop the navigation back stack.
 */
package com.peltedex.scorpius.headset.common.devicesetting.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.ui.fragments.BaseFragment
import com.peltedex.scorpius.common.utils.BLEUtility
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.common.utils.constants.AppConstants
import com.peltedex.scorpius.databinding.FragmentSleepModeBinding
import com.peltedex.scorpius.headset.common.devicesetting.adapter.HeadsetSleepModeAdapter
import com.peltedex.scorpius.headset.common.devicesetting.callback.SleepModeSettingItemClickListener
import com.peltedex.scorpius.headset.common.devicesetting.model.SleepModeModel
import com.peltedex.scorpius.headset.common.devicesetting.viewmodel.HeadsetSleepModeViewModel
import com.garnelix.ue.centurion.cpp.device.ICPPDevice

import timber.log.Timber

class HeadsetSleepModeFragment : BaseFragment(),
    SleepModeSettingItemClickListener {
    private val TAG = "HeadsetSleepModeFragment"
    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws if it is
     * read outside that window.
     */
    private var _binding: FragmentSleepModeBinding? = null
    private var headsetSleepModeAdapter: HeadsetSleepModeAdapter? = null
    /**
     * Assigned in initViewModel, which onCreateView runs before anything else reads this field.
     */
    private lateinit var headsetSleepModeViewModel: HeadsetSleepModeViewModel

    private val binding
        get() = _binding!!


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Order matters: initViewModel must run before setupDeviceSettingList, which reads this
        // view model's list.
        _binding = FragmentSleepModeBinding.inflate(inflater, container, false)
        initViewModel()
        setupDeviceSettingList()
        binding.astroToolbar.toolbarTitleTextView.text = resources.getString(R.string.sleep_mode)
        binding.astroToolbar.toolbarImageView.setOnClickListener {
            findNavController().popBackStack()
        }
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created as enabled, so this callback handles back presses instead of the activity's
        // default back handling.
        val callback: OnBackPressedCallback =
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    Timber.tag(TAG).e("onCreate Called")
                    findNavController().popBackStack()
                }
            }
        // Passing the fragment as lifecycle owner makes the dispatcher drop this callback when the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)

    }


    private fun initViewModel() {
        // Scoped to the activity, so the same view model instance is returned to other fragments
        // of this activity and survives this fragment's view.
        headsetSleepModeViewModel = ViewModelProvider(requireActivity()).get(
            HeadsetSleepModeViewModel::class.java
        )
        headsetSleepModeViewModel.mContext = requireContext()
        // Only "carbonite" reads the device through Utility; every other listed type uses
        // BLEUtility. All branches make the same initManagersAndGetData call. If no device is
        // connected, or the type matches no branch, the view model is not given a device and no
        // data is fetched.
        if (Utility.activeDevice != null && Utility.getConnectedDevice(deviceManager) != null && preferenceProvider.getProductType() == "carbonite"
        ) {
            val activeDevice: ICPPDevice? = Utility.activeDevice
            activeDevice?.let {
                headsetSleepModeViewModel.initManagersAndGetData(
                    it, preferenceProvider
                )
            }
        } else if (BLEUtility.activeDevice != null && BLEUtility.getConnectedDevice(
                deviceManager
            ) != null && preferenceProvider.getProductType() == "rogueone"
        ) {
            val activeDevice: ICPPDevice? = BLEUtility.activeDevice
            activeDevice?.let {
                headsetSleepModeViewModel.initManagersAndGetData(
                    it,
                    preferenceProvider,
                )
            }
        } else if (BLEUtility.activeDevice != null && BLEUtility.getConnectedDevice(
                deviceManager
            ) != null && preferenceProvider.getProductType() == "brycecanyon"
        ) {
            val activeDevice: ICPPDevice? = BLEUtility.activeDevice
            activeDevice?.let {
                headsetSleepModeViewModel.initManagersAndGetData(
                    it, preferenceProvider
                )
            }
        } else if (BLEUtility.activeDevice != null && BLEUtility.getConnectedDevice(
                deviceManager
            ) != null && (preferenceProvider.getProductType() == "voss"
                    || preferenceProvider.getProductType() == "luma")
        ) {
            val activeDevice: ICPPDevice? = BLEUtility.activeDevice
            activeDevice?.let {
                headsetSleepModeViewModel.initManagersAndGetData(
                    it, preferenceProvider
                )
            }

        } else if (BLEUtility.activeDevice != null && BLEUtility.getConnectedDevice(
                deviceManager
            ) != null && preferenceProvider.getProductType() == "yellowstone"
        ) {
            val activeDevice: ICPPDevice? = BLEUtility.activeDevice
            activeDevice?.let {
                headsetSleepModeViewModel.initManagersAndGetData(
                    it, preferenceProvider
                )
            }
        } else if (BLEUtility.activeDevice != null && BLEUtility.getConnectedDevice(
                deviceManager
            ) != null && preferenceProvider.getProductType() == "quake3"
        ) {
            val activeDevice: ICPPDevice? = BLEUtility.activeDevice
            activeDevice?.let {
                headsetSleepModeViewModel.initManagersAndGetData(
                    it, preferenceProvider
                )
            }
        }

    }

    private fun setupDeviceSettingList() {
        var sleepModeValue: String? = null
        // The outer let on the companion does no work. If arguments is null, sleepModeValue stays
        // null and populateSleepModeList is skipped. If arguments exist but lack the key,
        // fromBundle throws.
        HeadsetSleepModeFragmentArgs.let {
            arguments?.let { it1 ->
                sleepModeValue =
                    HeadsetSleepModeFragmentArgs.fromBundle(it1).sleepModeValue
            }
        }

        sleepModeValue?.let { headsetSleepModeViewModel.populateSleepModeList(it) }

        // The adapter receives the view model's sleepModeList and this fragment as its click
        // listener, so taps come back to onSettingItemClick.
        headsetSleepModeAdapter = HeadsetSleepModeAdapter(
            requireContext(), headsetSleepModeViewModel.sleepModeList,
            this
        )
        val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(
            activity, LinearLayoutManager.VERTICAL, false
        )
        binding.rvSleepMode.layoutManager = layoutManager
        binding.rvSleepMode.adapter = headsetSleepModeAdapter
    }

    override fun onSettingItemClick(modeModel: SleepModeModel, position: Int) {
        // Repopulates the list with the tapped row's minutes as the current value, the same call
        // that setup makes with the navigation argument.
        headsetSleepModeViewModel.populateSleepModeList(modeModel.sleepTimerMinute.toString())
        headsetSleepModeAdapter?.notifyDataSetChanged()

        // The three timer arguments vary by product type. For example, tapping 30 minutes on
        // "carbonite" sends (30, 30, 0). "rogueone" sends a fixed constant, then 30, then 0.
        // "luma" sends 30 plus the view model's stored shallow and deep values. Any other type
        // sends no command, but analytics is still reported below.
        if (preferenceProvider.getProductType() == "rogueone"
            || preferenceProvider.getProductType() == "brycecanyon"
        ) {
            headsetSleepModeViewModel.setAutoSleepTimer(
                AppConstants.HEADSET_SLEEP_TIME_ROGUE_ONE, modeModel.sleepTimerMinute, 0
            )
        } else if (preferenceProvider.getProductType() == "carbonite"
        ) {
            headsetSleepModeViewModel.setAutoSleepTimer(
                modeModel.sleepTimerMinute, modeModel.sleepTimerMinute, 0
            )
        } else if (preferenceProvider.getProductType() == "voss"
            || preferenceProvider.getProductType() == "yellowstone"
        ) {
            headsetSleepModeViewModel.setAutoSleepTimer(
                modeModel.sleepTimerMinute,
                AppConstants.HEADSET_SLEEP_TIME_VOSS_SHALLOWSLEEP,
                AppConstants.HEADSET_SLEEP_TIME_VOSS_DEEPSLEEP
            )
        } else if (preferenceProvider.getProductType() == "luma"
            || preferenceProvider.getProductType() == "quake3"
        ) {
            headsetSleepModeViewModel.setAutoSleepTimer(
                modeModel.sleepTimerMinute, headsetSleepModeViewModel.shallowSleepTimerVal,
                headsetSleepModeViewModel.deepSleepTimerVal
            )
        }
        val bundle =
            Bundle()
        // The analytics label is chosen by row position, not by the row's minutes. Positions 0 to
        // 3 send "Disabled", "15", "30" or "60", and any other position sends nothing. The cast
        // throws ClassCastException if the context is not a ToolBarBaseActivity.
        when (position) {
            0 -> {
                bundle.putString("sleep_mode", "Disabled")
                bundle.putString("segment_type", "settings")
                (requireContext() as ToolBarBaseActivity).shareDataForAnalytics(
                    "settings_sleep_mode",
                    bundle
                )
            }

            1 -> {
                bundle.putString("sleep_mode", "15")
                bundle.putString("segment_type", "settings")
                (requireContext() as ToolBarBaseActivity).shareDataForAnalytics(
                    "settings_sleep_mode",
                    bundle
                )
            }

            2 -> {
                bundle.putString("sleep_mode", "30")
                bundle.putString("segment_type", "settings")
                (requireContext() as ToolBarBaseActivity).shareDataForAnalytics(
                    "settings_sleep_mode",
                    bundle
                )
            }

            3 -> {
                bundle.putString("sleep_mode", "60")
                bundle.putString("segment_type", "settings")
                (requireContext() as ToolBarBaseActivity).shareDataForAnalytics(
                    "settings_sleep_mode",
                    bundle
                )
            }

        }

    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy alive while
        // it sits on the back stack.
        _binding = null
    }
}
