/*
 * Renames a microphone EQ preset handed in through navigation arguments. A text watcher holds the
 * edit box to 30 UTF-8 bytes by putting back the last text that fitted, and it shows the byte
 * count. Saving trims the name and rejects blank names or names that clash, ignoring case, with
 * other presets in the activity-scoped view model. It then sends the name and its byte length to
 * the firmware and updates the stored preset by product type. Save and cancel both pop the back
 * stack, since the system back press is swallowed.
 */
package com.peltedex.scorpius.headset.voss.microphone.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.ui.fragments.BaseFragment
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.databinding.FragmentEditPresetNameDeviceBinding
import com.peltedex.scorpius.headset.voss.microphone.viewmodel.VossHeadsetMicrophoneViewModel

class VossMicrophoneEditPresetNameFragment : BaseFragment() {
    private lateinit var viewBinding: FragmentEditPresetNameDeviceBinding
    private lateinit var headphoneViewModel: VossHeadsetMicrophoneViewModel
    /**
     * Name the preset had on entry, so the duplicate check does not match the preset against
     * itself.
     */
    private var previousName: String = ""
    /**
     * Last edit text that fitted in 30 bytes; an edit that goes over the limit is replaced with
     * it.
     */
    private var limitedText: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Swallows the system back press on this screen
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
            }
        }
        // Tying the callback to this fragment's lifecycle blocks back only while this fragment is
        // alive.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentEditPresetNameDeviceBinding.inflate(inflater, container, false)
        // Runs before initFragment so that the save listener has a view model to read from.
        initViewModel()
        initFragment()
        return viewBinding.root
    }

    private fun initViewModel() {
        // The activity as owner gives this screen the same view model instance as other fragments
        // of the activity, so the preset list is theirs.
        val viewModelStoreOwner: ViewModelStoreOwner = requireActivity()
        headphoneViewModel = ViewModelProvider(
            viewModelStoreOwner
        )[VossHeadsetMicrophoneViewModel::class.java]
    }

    private fun initFragment() {
        val navArgs: VossMicrophoneEditPresetNameFragmentArgs by this.navArgs()
        val preset = navArgs.preset

        viewBinding.presetNameEdtTxt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Keeps the name within 30 bytes of UTF-8, reverting to the last valid text
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val presetUTFLength =
                    viewBinding.presetNameEdtTxt.text.toString().toByteArray(charset("UTF8")).size
                if (presetUTFLength <= 30) {
                    limitedText = viewBinding.presetNameEdtTxt.text.toString()
                    viewBinding.presetNameLengthTv.text = String.format("%d/%d", presetUTFLength, 30)
                } else {
                    // setText calls onTextChanged again, and limitedText fits, so that pass only
                    // refreshes the counter. Example: at 29 bytes, typing "é" (2 bytes) gives 31,
                    // so the 29-byte text comes back with the cursor at its end.
                    viewBinding.presetNameEdtTxt.setText(limitedText)
                    viewBinding.presetNameEdtTxt.setSelection(limitedText.length)
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        (requireContext() as ToolBarBaseActivity).setLayoutDirection(
            viewBinding.layout, (requireContext() as ToolBarBaseActivity).isRTL()
        )
        viewBinding.presetNameLengthTv.text = ""
        // This triggers the watcher, which sets the counter and limitedText from the loaded name.
        viewBinding.presetNameEdtTxt.setText(preset.name)
        previousName = preset.name.toString()

        viewBinding.presetNameEdtTxtLayout.setEndIconOnClickListener {
            viewBinding.presetNameLengthTv.text = ""
            viewBinding.presetNameEdtTxt.setText("")
        }

        viewBinding.saveNamingTxtVw.setOnClickListener {
            // The trim drops every character at or below a space, control characters included, so
            // a name of only spaces counts as empty.
            if (!TextUtils.isEmpty(viewBinding.presetNameEdtTxt.text.toString().trim { it <= ' ' })) {
                for (presetHeadphone in headphoneViewModel.allHeadphonePresetList) {
                    // Entries named previousName are skipped. Renaming "Bass" to "BASS" passes,
                    // while "Voice" fails if another preset is named "voice".
                    if (presetHeadphone.name != previousName && presetHeadphone.name.equals(
                            viewBinding.presetNameEdtTxt.text.toString().trim { it <= ' ' }, ignoreCase = true
                        )
                    ) {
                        Utility.displayStockSticker(
                            requireContext(), getString(R.string.preset_name_exists)
                        )
                        return@setOnClickListener
                    }
                }
                preset.name = viewBinding.presetNameEdtTxt.text.toString().trim { it <= ' ' }
                val encodeName = viewBinding.presetNameEdtTxt.text.toString().trim { it <= ' ' }
                // The firmware gets the UTF-8 byte count, not the character count, so "é" counts
                // as 2.
                val preset_len = encodeName.toByteArray(charset("UTF8")).size
                headphoneViewModel.setEQNameLogiVoiceToFirmware(
                    preset.eqInstance, preset_len, preset.name!!
                )
                // For any other product type no stored preset is updated, but the firmware write
                // and the back navigation still happen.
                if (preferenceProvider.productType == "voss") {
                    headphoneViewModel.updateVossPresetHeadphone(preset)
                } else if (preferenceProvider.productType == "yellowstone") {
                    headphoneViewModel.updateYsPresetHeadphone(headphoneViewModel.vossToYsPreset(preset));
                } else if (preferenceProvider.productType == "quake3") {
                    headphoneViewModel.updateQuakePresetHeadphone(headphoneViewModel.vossToQuakePreset(preset));
                }
                findNavController().popBackStack()
            } else {
                Utility.displayStockSticker(
                    requireContext(), getString(R.string.preset_name_empty_alert)
                )
                // preset.name is unchanged on this path, so this puts back the name the preset
                // had.
                viewBinding.presetNameEdtTxt.setText(preset.name)
            }
        }

        // Cancel leaves the preset and the firmware untouched.
        viewBinding.cancelRenamingTxtVw.setOnClickListener { findNavController().popBackStack() }
    }
}
