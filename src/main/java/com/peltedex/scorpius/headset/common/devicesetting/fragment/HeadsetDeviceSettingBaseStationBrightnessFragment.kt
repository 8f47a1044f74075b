/*
 * Shows a seek bar from 0 to 100 for base station brightness, starting from the fromBrightness
 * argument and sending the chosen value to an activity-scoped view model. While the user drags,
 * only the percentage label changes; the value is sent once, when the drag ends. The binding
 * exists only between onCreateView and onDestroyView, and the view model is fetched before any
 * listener can call setBrightValue. The toolbar icon and the system back press both pop the
 * navigation back stack.
 */
package com.peltedex.scorpius.headset.common.devicesetting.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.fragments.BaseFragment
import com.peltedex.scorpius.databinding.FragmentBaseStationBrightnessBinding
import com.peltedex.scorpius.headset.common.devicesetting.viewmodel.HeadsetDeviceSettingBaseStationBrightnessViewModel
import timber.log.Timber

class HeadsetDeviceSettingBaseStationBrightnessFragment : BaseFragment() {

    private var _binding: FragmentBaseStationBrightnessBinding? = null
    /**
     * Throws IllegalStateException if read before onCreateView or after onDestroyView, since
     * _binding is null then.
     */
    private val binding: FragmentBaseStationBrightnessBinding
        get() = checkNotNull(_binding)

    /**
     * Stays null until initViewModel runs; the safe calls below then drop the value silently.
     */
    private var viewModel: HeadsetDeviceSettingBaseStationBrightnessViewModel? = null
    private val TAG = "HeadsetDeviceSettingBaseStationBrightnessFragment"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBaseStationBrightnessBinding.inflate(inflater, container, false)
        val view = binding.root

        initViewModel()

        binding.seekBar.max = 100
        binding.astroToolbar.toolbarTitleTextView.text = resources.getString(R.string.lbl_basestation_brightness)
        binding.astroToolbar.toolbarTitleTextView.isSelected = true
        binding.astroToolbar.toolbarImageView.setOnClickListener {
            this@HeadsetDeviceSettingBaseStationBrightnessFragment.findNavController().popBackStack()
        }

        // When arguments are absent, the start value is skipped. When arguments exist but lack
        // fromBrightness, fromBundle throws IllegalArgumentException.
        val fromBrightness = arguments?.let { HeadsetDeviceSettingBaseStationBrightnessFragmentArgs.fromBundle(it).fromBrightness }
        fromBrightness?.let {
            // Integer.parseInt throws NumberFormatException for non-numeric text; for example,
            // "40" sets the progress and the label to 40.
            binding.seekBar.progress = Integer.parseInt(fromBrightness)
            binding.percentage.text = getString(R.string.battery_percentage, Integer.parseInt(fromBrightness))
        }

        binding.seekBar.setOnSeekBarChangeListener(
            object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    // Skips changes made in code, such as setting the start progress above, so
                    // only user drags rewrite the label.
                    if (fromUser) {
                        binding.percentage.text = getString(R.string.battery_percentage, seekBar.progress)
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                }

                // Sends one value per drag, on release, instead of one per progress step.
                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    setBrightValue(seekBar.progress)
                }
            }
        )

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bound to this fragment's lifecycle, so the callback is active only while the fragment is
        // started and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                Timber.tag(TAG).e("onCreate Called")
                findNavController().popBackStack()
            }
        })
    }

    private fun initViewModel() {
        // Scoped to the activity, so other fragments of the same activity share this instance and
        // its state.
        viewModel = ViewModelProvider(requireActivity()).get(HeadsetDeviceSettingBaseStationBrightnessViewModel::class.java)
        // Runs on every view creation, so initData is called again each time the view is rebuilt.
        viewModel?.initData(preferenceProvider)
    }

    private fun setBrightValue(percentage: Int) {
        viewModel?.setHeadsetBrightness(percentage)
    }
}
