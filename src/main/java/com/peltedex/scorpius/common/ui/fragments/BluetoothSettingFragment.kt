/*
 * Shows a pairing help screen whose title, image, description and button visibility are chosen
 * from the stored product type, and routes the user onward from it. onCreate registers a back
 * handler first; onCreateView then inflates the binding, gets the view model and calls
 * initFragment, which writes into that binding. Both a back press and the toolbar image go to the
 * compatible-device picker with TAG as the origin. The scan-again button opens the scanning
 * screen, and the other button hands off to the system Bluetooth settings.
 */
package com.peltedex.scorpius.common.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.ui.viewmodel.BlueSettingViewModel
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.databinding.FragmentBluetoothSettingBinding

import timber.log.Timber

class BluetoothSettingFragment : BaseFragment() {

    /**
     * Serves as the log tag and also as the directedFrom argument sent to the picker, so changing
     * it changes what that destination receives.
     */
    private val TAG = "BluetoothSettingFragment"

    private lateinit var viewModel: BlueSettingViewModel
    /**
     * Assigned only in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentBluetoothSettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Enabled from creation, so it takes every system back press while this fragment is active
        // and replaces the default pop with explicit navigation to the picker.
        val callback: OnBackPressedCallback =
            object : OnBackPressedCallback(true /* enabled by default */) {
                override fun handleOnBackPressed() {
                    Timber.tag(TAG).e("onCreate Called")
                    findNavController().navigate(
                        BluetoothSettingFragmentDirections.actionBluetoothSettingFragmentToSelectCompatibleDeviceFragment(
                            TAG
                        )
                    )
                }
            }
        // Passing the fragment as lifecycle owner ties the callback to this fragment, so it stops
        // intercepting back once the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            callback
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Timber.tag(TAG).e("Called")
        // attachToParent is false because the fragment manager adds the returned root view itself.
        binding = FragmentBluetoothSettingBinding.inflate(inflater, container, false)
        initViewModel()
        // Must come after inflate, since initFragment reads and writes the lateinit binding.
        initFragment()
        return binding.root
    }

    /**
     * Picks content by exact, case-sensitive string equality on productType. A value that matches
     * no branch leaves the layout's default text, image and visibilities, but the listeners and
     * layout direction below are still set. The closing step casts the context to
     * ToolBarBaseActivity to mirror the toolbar for right-to-left layouts, so the host must be
     * that activity or the cast throws ClassCastException.
     */
    private fun initFragment() {
        // Only this branch shows the Bluetooth settings button and hides scan-again; every other
        // branch does the reverse.
        if (preferenceProvider.productType == "carbonite") {
            binding.txtBluetoothSetting.text = getString(R.string.pair_your_astro_a30)
            binding.imgBluetoothSetting.setImageResource(R.drawable.select_device_headset_white)
            binding.txtBluetoothSettingDescription.text =
                getString(R.string.bluetooth_setting_description)
            binding.btnScanAgain.visibility = View.GONE
            binding.btnBluetoothSetting.visibility = View.VISIBLE
        } else if (preferenceProvider.productType == "rogueone") {

            // A stored color value of 4 swaps in a different title string; any other value keeps
            // this product's default title.
            if (preferenceProvider.prefHeadsetColor == 4) {
                binding.txtBluetoothSetting.text = getString(R.string.pair_your_astro_McDuck)
            } else {
                binding.txtBluetoothSetting.text = getString(R.string.pair_your_astro_a50)

            }
            binding.imgBluetoothSetting.setImageResource(R.drawable.rogue_one_white)
            // Every branch except the first uses this same description string, so those branches
            // differ only in title and image.
            binding.txtBluetoothSettingDescription.text =
                getString(R.string.bluetooth_setting_description_ro)
            binding.btnScanAgain.visibility = View.VISIBLE
            binding.btnBluetoothSetting.visibility = View.GONE
        } else if (preferenceProvider.productType == "brycecanyon") {
            binding.txtBluetoothSetting.text = getString(R.string.pair_your_astro_a50_bc)
            binding.imgBluetoothSetting.setImageResource(R.drawable.bryce_canyon_white)
            binding.txtBluetoothSettingDescription.text =
                getString(R.string.bluetooth_setting_description_ro)
            binding.btnScanAgain.visibility = View.VISIBLE
            binding.btnBluetoothSetting.visibility = View.GONE
        } else if (preferenceProvider.productType == "voss") {
            binding.txtBluetoothSetting.text = getString(R.string.pair_your_astro_a50_voss)
            binding.imgBluetoothSetting.setImageResource(R.drawable.voss_offwhite_headset)
            binding.txtBluetoothSettingDescription.text =
                getString(R.string.bluetooth_setting_description_ro)
            binding.btnScanAgain.visibility = View.VISIBLE
            binding.btnBluetoothSetting.visibility = View.GONE
        } else if (preferenceProvider.productType == "yellowstone") {
            binding.txtBluetoothSetting.text = getString(R.string.pair_your_astro_a20_yellow_stone)
            binding.imgBluetoothSetting.setImageResource(R.drawable.ys_headset_white)
            binding.txtBluetoothSettingDescription.text =
                getString(R.string.bluetooth_setting_description_ro)
            binding.btnScanAgain.visibility = View.VISIBLE
            binding.btnBluetoothSetting.visibility = View.GONE
        } else if (preferenceProvider.productType == "luma") {
            binding.txtBluetoothSetting.text = getString(R.string.pair_your_astro_luma)
            binding.imgBluetoothSetting.setImageResource(R.drawable.luma_headset)
            binding.txtBluetoothSettingDescription.text =
                getString(R.string.bluetooth_setting_description_ro)
            binding.btnScanAgain.visibility = View.VISIBLE
            binding.btnBluetoothSetting.visibility = View.GONE
        } else if (preferenceProvider.productType == "quake3") {
            binding.txtBluetoothSetting.text = getString(R.string.pair_your_astro_quake3)
            binding.imgBluetoothSetting.setImageResource(R.drawable.quake_headset_white)
            binding.txtBluetoothSettingDescription.text =
                getString(R.string.bluetooth_setting_description_ro)
            binding.btnScanAgain.visibility = View.VISIBLE
            binding.btnBluetoothSetting.visibility = View.GONE
        }

        // Always passes MODE_SCAN_AGAIN with isFromHomeMenu true, overriding the MODE_SCAN_FIRST
        // and false defaults declared in the directions class.
        binding.btnScanAgain.setOnClickListener {
            findNavController().navigate(
                BluetoothSettingFragmentDirections.actionBluetoothSettingFragmentToScanningFragment(
                    "MODE_SCAN_AGAIN",
                    true
                )
            )
        }
        // Mirrors the back handler, so the toolbar image and system back lead to the same
        // destination with the same origin argument.
        binding.include.toolbarImageView.setOnClickListener {
            findNavController().navigate(
                BluetoothSettingFragmentDirections.actionBluetoothSettingFragmentToSelectCompatibleDeviceFragment(
                    TAG
                )
            )
        }
        binding.btnBluetoothSetting.setOnClickListener {
            Utility.openBluetoothSettings(requireActivity())
        }

        (requireContext() as ToolBarBaseActivity).setLayoutDirection(
            binding.include.astroToolbar,
            (requireContext() as ToolBarBaseActivity).isRTL()
        )
    }

    private fun initViewModel() {
        // Scoped to this fragment, so the provider returns the same instance across configuration
        // changes and creates a new one only after the fragment is finally removed.
        viewModel = ViewModelProvider(this).get(BlueSettingViewModel::class.java)
    }


}
