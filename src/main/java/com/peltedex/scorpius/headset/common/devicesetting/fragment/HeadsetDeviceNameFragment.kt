/*
 * Lets the user rename the headset: the text field is capped at 30 UTF-8 bytes, a blank name is
 * refused, and a changed name is saved to preferences. For most product types the name is stored
 * and sent to the view model's updateDeviceName at once, and then the screen closes. For three
 * listed types it goes to setDeviceName instead, and the screen waits for updatedDeviceName, whose
 * observer does the same saving, update call and closing. onCreateView must build the binding and
 * the view model before wiring the views and the observer, because both use them.
 */
package com.peltedex.scorpius.headset.common.devicesetting.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.ui.fragments.BaseFragment
import com.peltedex.scorpius.common.utils.ConfigurationUtility
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.common.utils.constants.AppConstants
import com.peltedex.scorpius.databinding.FragmentNameDeviceBinding
import com.peltedex.scorpius.headset.common.devicesetting.viewmodel.HeadsetDeviceNameViewModel

class HeadsetDeviceNameFragment : BaseFragment() {

    private var _viewBinding: FragmentNameDeviceBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val viewBinding get() = _viewBinding!!

    /**
     * Set by initViewModel; while it is null, calls made through it are skipped.
     */
    private var viewModel: HeadsetDeviceNameViewModel? = null

    /**
     * The last text that fit within the byte limit; the watcher restores it when an edit goes over
     * the limit.
     */
    private var limitedText = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered as disabled (constructor argument false), so it does not take back presses
        // unless enabled; it is tied to this fragment's lifecycle and removed with it.
        requireActivity().onBackPressedDispatcher.addCallback(this,
            object : OnBackPressedCallback(false) {
                override fun handleOnBackPressed() {
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflated first because initFragment and observeResponse read the binding; initViewModel
        // runs before them so that viewModel is already set.
        _viewBinding = FragmentNameDeviceBinding.inflate(inflater, container, false)
        initViewModel()
        initFragment()
        observeResponse()
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not kept; the viewBinding getter throws after
        // this.
        _viewBinding = null
    }

    private fun initFragment() {

        // Null when the fragment has no arguments; fromBundle throws if arguments exist but lack a
        // deviceName.
        val deviceName = arguments?.let { args ->
            HeadsetDeviceNameFragmentArgs.fromBundle(args).deviceName
        }

        viewBinding.saveNamingTxtVw.isSelected = true

        val editNameWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Counts UTF-8 bytes, not characters: with the 30-byte limit, 30 ASCII letters fit
                // but only 15 two-byte letters such as é.
                val byteUnit = viewBinding.deviceNameEdtTxt.text.toString().toByteArray().size
                if (byteUnit <= MAX_DEVICE_NAME_LENGTH) {
                    limitedText = viewBinding.deviceNameEdtTxt.text.toString()
                    viewBinding.nameLengthTv.text = "%d/%d".format(byteUnit, MAX_DEVICE_NAME_LENGTH)
                } else {
                    // Reverting runs this watcher again; the restored text fits, so the first
                    // branch runs and updates the counter.
                    viewBinding.deviceNameEdtTxt.setText(limitedText)
                    viewBinding.deviceNameEdtTxt.setSelection(limitedText.length)
                }
            }
        }
        // Added before the initial setText so the counter shows the starting name's size, for
        // example "Buds" as 4/30.
        viewBinding.deviceNameEdtTxt.addTextChangedListener(editNameWatcher)

        // set layout direction based on locale
        (requireContext() as ToolBarBaseActivity).setLayoutDirection(
            viewBinding.layout_2,
            (requireContext() as ToolBarBaseActivity).isRTL()
        )

        viewBinding.deviceNameEdtTxt.setText(deviceName)

        viewBinding.deviceNameEdtTxtLayout.setEndIconOnClickListener {
            // Clearing the field runs the watcher, which resets limitedText to empty and shows
            // 0/30.
            viewBinding.deviceNameEdtTxt.setText("")
        }

        viewBinding.saveNamingTxtVw.setOnClickListener {

            if (viewBinding.deviceNameEdtTxt.text == null) return@setOnClickListener

            // A name that is blank after trimming, such as "   ", is refused with a notice, and
            // the field goes back to the original name.
            if (viewBinding.deviceNameEdtTxt.text?.trim()?.toString()?.length == 0) {
                Utility.displayStockSticker(requireActivity(), requireActivity().getString(R.string.device_name_empty_alert))
                viewBinding.deviceNameEdtTxt.setText(deviceName)
            } else {
                // Stored untrimmed before the change check, so this write happens even when the
                // name is unchanged.
                preferenceProvider?.setPrefHeadsetName(viewBinding.deviceNameEdtTxt.text.toString())
                AppConstants.headsetNameValue.set(viewBinding.deviceNameEdtTxt.text.toString())

                if (!viewBinding.deviceNameEdtTxt.text!!.equals(deviceName)) {

                    val bundle = Bundle()
                    // Analytics event that carries the trimmed name, tagged as coming from
                    // settings.
                    bundle.putString("device", viewBinding.deviceNameEdtTxt.text.toString().trim())
                    bundle.putString("segment_type", "settings")
                    (requireContext() as ToolBarBaseActivity).shareDataForAnalytics(
                        "settings_device",
                        bundle
                    )

                    // For these three product types the name goes to setDeviceName, and the screen
                    // stays open until updatedDeviceName emits; every other type saves the name
                    // and calls the update directly, then closes.
                    if (preferenceProvider?.productType != "carbonite" &&
                        preferenceProvider?.productType != "rogueone" &&
                        preferenceProvider?.productType != "brycecanyon")
                    {
                        // Updating Prefs
                        preferenceProvider?.setPrefHeadsetName(viewBinding.deviceNameEdtTxt.text.toString().trim())

                        // Saves the untrimmed text, while the preference write above and the
                        // update call below use the trimmed text.
                        ConfigurationUtility.saveDeviceNameBasedOnProductType(
                            preferenceProvider,
                            viewBinding.deviceNameEdtTxt.text.toString()
                        )

                        // API Call
                        viewModel?.activeDevice?.address?.let {
                            // Skipped when there is no active device or no address.
                            viewModel?.updateDeviceName(it, viewBinding.deviceNameEdtTxt.text.toString().trim())
                        }
                        findNavController().popBackStack()
                    } else {
                        // SDK
                        viewModel?.setDeviceName(viewBinding.deviceNameEdtTxt.text.toString().trim())
                    }
                }
            }
        }
    }

    private fun observeResponse() {
        // Observed with the view lifecycle, so it stops when the view is destroyed; each emitted
        // name is saved, sent through updateDeviceName for the active address, and then the screen
        // is popped.
        viewModel?.updatedDeviceName?.observe(viewLifecycleOwner) { name ->
            // Updating Prefs
            ConfigurationUtility.saveDeviceNameBasedOnProductType(preferenceProvider, name)

            viewModel?.activeDevice?.address?.let { address ->
                viewModel?.updateDeviceName(address, name)
            }
            findNavController().popBackStack()
        }
    }

    private fun initViewModel() {
        // Scoped to this fragment, so the same instance outlives configuration changes; initData
        // then receives the preference provider.
        viewModel = ViewModelProvider(this)[HeadsetDeviceNameViewModel::class.java]
        viewModel?.initData(preferenceProvider)
    }

    companion object {
        /**
         * The limit is in bytes, as counted by the watcher, and it is also shown as the counter's
         * denominator.
         */
        const val MAX_DEVICE_NAME_LENGTH = 30
    }

}
