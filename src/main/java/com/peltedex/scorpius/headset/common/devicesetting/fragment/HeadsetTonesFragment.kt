/*
 * Displays a connected headset's tone options, and for some product types its sound type options,
 * as two lists whose selection is pushed to the headset. onCreateView binds the layout, then
 * initViewModel picks labels and visibility by product type and starts the device data load, then
 * setupDeviceSettingList seeds both lists from navigation arguments and attaches the adapters. A
 * tap in either list comes back through TonesSettingItemClickListener, which rebuilds that list
 * around the chosen state, redraws it and sends the state to the headset through the view model.
 * The view model is scoped to the activity, so its lists outlive this fragment.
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
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.ui.fragments.BaseFragment
import com.peltedex.scorpius.common.utils.BLEUtility
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.databinding.FragmentTonesBinding
import com.peltedex.scorpius.headset.common.devicesetting.adapter.HeadsetSoundTypeAdapter
import com.peltedex.scorpius.headset.common.devicesetting.adapter.HeadsetToneAdapter
import com.peltedex.scorpius.headset.common.devicesetting.callback.TonesSettingItemClickListener
import com.peltedex.scorpius.headset.common.devicesetting.model.SettingToneModel
import com.peltedex.scorpius.headset.common.devicesetting.viewmodel.HeadsetToneViewModel
import timber.log.Timber

class HeadsetTonesFragment : BaseFragment(),TonesSettingItemClickListener {
    private var headsetToneAdapter: HeadsetToneAdapter? = null
    private var headsetSoundAdapter: HeadsetSoundTypeAdapter? = null
    /**
     * Assigned in initViewModel; setupDeviceSettingList and both click handlers read it, so
     * initViewModel must run first.
     */
    private lateinit var headsetToneViewModel: HeadsetToneViewModel
    private lateinit var binding: FragmentTonesBinding
    private val TAG = "HeadsetTonesFragment"
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must be set before initViewModel, which writes to views on this binding.
        binding = FragmentTonesBinding.inflate(inflater, container, false)
        initViewModel()
        setupDeviceSettingList()
        // The toolbar icon leaves the screen the same way as the system back press handled in
        // onCreate.
        binding.astroToolbar.toolbarImageView.setOnClickListener { findNavController().popBackStack() }

        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as lifecycle owner, so it only handles back presses while
        // the fragment is started and is removed when the fragment is destroyed.
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                Timber.tag(TAG).e("onCreate Called")
                // Handle the back press
                findNavController().popBackStack()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    private fun initViewModel() {
        // Activity scope means the same instance, with its lists and device managers, is returned
        // each time this fragment is created in the same activity.
        headsetToneViewModel = ViewModelProvider(requireActivity())[HeadsetToneViewModel::class.java]
        headsetToneViewModel.mContext = requireContext()
        // The first group shows the sound type list and relabels the tones section as a frequency
        // setting; product types in neither group keep the layout's default visibility and text.
        if (getPreferenceProvider().getProductType() == "yellowstone" ||
            getPreferenceProvider().getProductType() == "voss" ||
            getPreferenceProvider().getProductType() == "luma"||
            getPreferenceProvider().getProductType() == "quake3"){
            binding.rvSoundType.visibility = View.VISIBLE
            binding.tvTitleSound.visibility = View.VISIBLE
            binding.tvTitleSoundDescription.visibility = View.VISIBLE
            binding.astroToolbar.toolbarTitleTextView.text = activity?.resources?.getString(R.string.lbl_audio_prompt)
            binding.tvTitleTones.text = activity?.resources?.getString(R.string.lbl_frequency)
            binding.tvTitleToneDescription.text =
                activity?.resources?.getString(R.string.lbl_frequency_description)
        }
        else if (getPreferenceProvider().getProductType() == "carbonite" ||
            getPreferenceProvider().getProductType() == "rogueone" ||
            getPreferenceProvider().getProductType() == "brycecanyon"){
            binding.rvSoundType.visibility = View.GONE
            binding.tvTitleSound.visibility = View.GONE
            binding.tvTitleToneDescription.visibility = View.GONE
            binding.astroToolbar.toolbarTitleTextView.text =
                resources.getString(R.string.tones)
        }
        // Only carbonite reads the device through Utility; every other listed product type uses
        // BLEUtility. Each branch needs an active device and a connected device, and all of them
        // make the same call. With no connection, or an unlisted product type, no data load is
        // started.
        if (Utility.activeDevice != null && Utility.getConnectedDevice(
                deviceManager
            ) != null && getPreferenceProvider().getProductType()=="carbonite"
        ) {
            Utility.activeDevice?.let { headsetToneViewModel.initManagersAndGetData(it) }
        } else if (BLEUtility.activeDevice != null && BLEUtility.getConnectedDevice(
                deviceManager)!= null && getPreferenceProvider().getProductType()=="rogueone"){
            BLEUtility.activeDevice?.let { headsetToneViewModel.initManagersAndGetData(it) }
        }
        else if (BLEUtility.activeDevice != null && BLEUtility.getConnectedDevice(
                deviceManager)!= null && getPreferenceProvider().getProductType()=="brycecanyon"){
            BLEUtility.activeDevice?.let { headsetToneViewModel.initManagersAndGetData(it) }
        }
        else if (BLEUtility.activeDevice != null && BLEUtility.getConnectedDevice(
                deviceManager)!= null && (getPreferenceProvider().getProductType()=="voss"
                    ||getPreferenceProvider().getProductType()=="luma")){
            BLEUtility.activeDevice?.let { headsetToneViewModel.initManagersAndGetData(it) }
        }
        else if (BLEUtility.activeDevice != null && BLEUtility.getConnectedDevice(
                deviceManager)!= null && (getPreferenceProvider().getProductType()=="yellowstone")) {
            BLEUtility.activeDevice?.let { headsetToneViewModel.initManagersAndGetData(it) }
        }
        else if (BLEUtility.activeDevice != null && BLEUtility.getConnectedDevice(
                deviceManager)!= null && (getPreferenceProvider().getProductType()=="quake3")) {
            BLEUtility.activeDevice?.let { headsetToneViewModel.initManagersAndGetData(it) }
        }
    }

    private fun setupDeviceSettingList() {
        // When the fragment has no arguments, both values stay null and the lists keep whatever
        // the view model already holds.
        var tonesValue: String? = null
        var soundValue: String? = null
        arguments?.let {
            tonesValue = HeadsetTonesFragmentArgs.fromBundle(it).tonesValue
        }
        arguments?.let {
            soundValue = HeadsetTonesFragmentArgs.fromBundle(it).soundValue
        }
        // The !! is needed because a local var that is written inside a lambda cannot be smart
        // cast after a null check.
        if (tonesValue!=null) {
            headsetToneViewModel.populateTonesList(tonesValue!!)
        }
        if (soundValue!=null) {
            headsetToneViewModel.populateSoundList(soundValue!!)
        }
        // The adapter receives the view model's list property, and the click handlers call
        // notifyDataSetChanged after repopulating it.
        headsetToneAdapter = HeadsetToneAdapter(requireContext(), headsetToneViewModel.tonesList,this)
        val layoutManager = LinearLayoutManager(
            activity,
            LinearLayoutManager.VERTICAL, false
        )
        binding.rvTones.layoutManager = layoutManager
        binding.rvTones.adapter = headsetToneAdapter

        headsetSoundAdapter = HeadsetSoundTypeAdapter(requireContext(), headsetToneViewModel.soundList,this)
        // reverseLayout is true, so the first sound item is drawn at the bottom and later items
        // stack upward, unlike the tones list.
        val layoutManagerAudio = LinearLayoutManager(
            activity,
            LinearLayoutManager.VERTICAL, true
        )
        binding.rvSoundType.layoutManager = layoutManagerAudio
        binding.rvSoundType.adapter = headsetSoundAdapter

    }

    /**
     * The chosen item's state is turned into a string and handed to populateTonesList, the list is
     * redrawn, and the state is sent to the headset. Positions 0, 1 and 2 are logged as none,
     * minimal and all; any other position logs nothing. The cast requires the host activity to be
     * a ToolBarBaseActivity, and throws ClassCastException otherwise.
     */
    override fun onTonesSettingItemClick(modeModel: SettingToneModel, position: Int) {
        headsetToneViewModel.populateTonesList(modeModel.toneState.toString())
        headsetToneAdapter?.notifyDataSetChanged()
        headsetToneViewModel.setHeadsetToneEnabledState(modeModel.toneState)
        val bundleFirebaseEvent = Bundle()
        when (position) {
            0 -> {
                bundleFirebaseEvent.putString(
                    "device_tone",
                    "none"
                )
                bundleFirebaseEvent.putString(
                    "segment_type", "settings")
                (requireContext() as ToolBarBaseActivity)
                    .shareDataForAnalytics("device_tone", bundleFirebaseEvent)
            }
            1 -> {
                bundleFirebaseEvent.putString(
                    "device_tone",
                    "minimal"
                )
                bundleFirebaseEvent.putString(
                    "segment_type", "settings")
                (requireContext() as ToolBarBaseActivity)
                    .shareDataForAnalytics("device_tone", bundleFirebaseEvent)
            }
            2 -> {
                bundleFirebaseEvent.putString(
                    "device_tone",
                    "all"
                )
                bundleFirebaseEvent.putString(
                    "segment_type", "settings")
                (requireContext() as ToolBarBaseActivity)
                    .shareDataForAnalytics("device_tone", bundleFirebaseEvent)
            }
        }

    }

    /**
     * Same rebuild, redraw and send sequence as the tones handler, but for the sound type list
     * through setSonificationSet. No analytics event is sent.
     */
    override fun onSoundSettingItemClick(modeModel: SettingToneModel, position: Int) {
        headsetToneViewModel.populateSoundList(modeModel.toneState.toString())
        headsetSoundAdapter?.notifyDataSetChanged()
        headsetToneViewModel.setSonificationSet(modeModel.toneState)
        val bundleFirebaseEvent = Bundle()

    }

}
