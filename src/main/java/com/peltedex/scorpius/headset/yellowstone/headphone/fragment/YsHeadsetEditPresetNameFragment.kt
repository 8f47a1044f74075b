/*
 * Renames a headphone equalizer preset that arrives as a navigation argument, while system back
 * presses do nothing. The edit field starts with the current name, and a text watcher caps it at
 * 30 bytes. Saving rejects blank names and names already used in the activity-scoped view model's
 * preset list, ignoring case. Otherwise it sends the name to the firmware, stores it in both the
 * preset and a VossHeadsetPreset copy through the view model, and pops the back stack. Cancel pops
 * back without touching the preset.
 */
package com.peltedex.scorpius.headset.yellowstone.headphone.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.ui.fragments.BaseFragment
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.data.database.entity.VossHeadsetPreset
import com.peltedex.scorpius.databinding.FragmentEditPresetNameDeviceBinding
import com.peltedex.scorpius.headset.yellowstone.headphone.viewmodel.YsHeadsetHeadphoneViewModel

import timber.log.Timber

class YsHeadsetEditPresetNameFragment : BaseFragment() {

    private lateinit var viewBinding: FragmentEditPresetNameDeviceBinding
    private lateinit var headphoneViewModel: YsHeadsetHeadphoneViewModel
    private var previousName: String = ""
    /**
     * Last text that fit within the byte limit; it is written back into the field when an edit
     * overshoots.
     */
    private var limitedText: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Swallow system back presses while this screen is shown
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {}
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentEditPresetNameDeviceBinding.inflate(inflater, container, false)
        initViewModel()
        initFragment()
        return viewBinding.root
    }

    private fun initViewModel() {
        // Scoped to the activity, so the preset list and updates are shared with other fragments
        // of that activity.
        headphoneViewModel = ViewModelProvider(requireActivity()).get(
            YsHeadsetHeadphoneViewModel::class.java
        )
    }

    private fun initFragment() {
        val arg by navArgs<YsHeadsetEditPresetNameFragmentArgs>()
        val preset = arg.preset

        // Copy built before any edit, with the third argument fixed to false; only its name
        // changes on save.
        var vossHeadsetPreset = VossHeadsetPreset(
            preset.eqIndex,
            preset.eqInstance,
            false,
            preset.isDefault,
            preset.name,
            preset.positionIndex,
            preset.preEQGain,
            preset.presetId,
            preset.bandInfo,
            preset.bandCount,
            preset.isAdvance,
            preset.advBandInfo,
            preset.uuid
        )

        viewBinding.presetNameEdtTxt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Name length is limited to 30 UTF-8 bytes; longer input is reverted
                var count = viewBinding.presetNameEdtTxt.text.toString().toByteArray().size
                if (count <= 30) {
                    limitedText = viewBinding.presetNameEdtTxt.text.toString()
                    viewBinding.presetNameLengthTv.text = String.format("%d/%d", count, 30)
                } else {
                    // This setText fires onTextChanged again with limitedText, which is within the
                    // limit, so the counter updates and the reverting stops.
                    viewBinding.presetNameEdtTxt.setText(limitedText)
                    // Puts the cursor at the end of the restored text.
                    viewBinding.presetNameEdtTxt.setSelection(limitedText.length)
                }
            }
        })

        (requireContext() as ToolBarBaseActivity).setLayoutDirection(
            viewBinding.layout,
            (requireContext() as ToolBarBaseActivity).isRTL()
        )
        viewBinding.presetNameLengthTv.text = ""
        // The watcher fires here, seeding limitedText and the counter; a stored name over 30 bytes
        // is replaced by the empty limitedText.
        viewBinding.presetNameEdtTxt.setText(preset.name)
        previousName = preset.name.toString()

        viewBinding.presetNameEdtTxtLayout.setEndIconOnClickListener {
            viewBinding.presetNameLengthTv.text = ""
            // The watcher then shows "0/30" and sets limitedText to empty.
            viewBinding.presetNameEdtTxt.setText("")
        }

        viewBinding.saveNamingTxtVw.setOnClickListener {
            val nam = previousName.trim()
            Timber.d(" previousname " + nam + " nam " + viewBinding.presetNameEdtTxt.text.toString().trim())

            // The predicate trim strips spaces and control characters, so whitespace-only input
            // counts as empty.
            if (!TextUtils.isEmpty(viewBinding.presetNameEdtTxt.text.toString().trim { it <= ' ' })) {

                for (item in headphoneViewModel.allHeadphonePresetList) {
                    // Case-insensitive match, so "Rock" is refused if "rock" exists.
                    if (item.name.equals(viewBinding.presetNameEdtTxt.text.toString().trim { it <= ' ' }, true)) {
                        Utility.displayStockSticker(
                            requireContext(),
                            getString(R.string.preset_name_exists)
                        )
                        return@setOnClickListener
                    }
                }

                preset.name = viewBinding.presetNameEdtTxt.text.toString().trim { it <= ' ' }

                // Audio mode 0 selects firmware position 1; any other mode selects 0.
                val currentPosition = if (preferenceProvider.getHeadsetAudioModeVal() == 0) {
                    1
                } else {
                    0
                }

                // The byte length is passed with the name, matching the byte-based limit above.
                headphoneViewModel.setEQNameToFirmware(
                    currentPosition,
                    preset.name!!.toByteArray().size,
                    preset.name!!
                )

                vossHeadsetPreset.name = preset.name

                // Both the preset and its copy are stored so the two stay in step.
                headphoneViewModel.updatePresetHeadphone(preset)
                headphoneViewModel.updateVossPresetHeadphone(vossHeadsetPreset)
                findNavController().popBackStack()
            } else {
                Utility.displayStockSticker(
                    requireContext(),
                    getString(R.string.preset_name_empty_alert)
                )
                // Blank input is replaced with the preset's unchanged name.
                viewBinding.presetNameEdtTxt.setText(preset.name)
            }
        }

        viewBinding.cancelRenamingTxtVw.setOnClickListener {
            // The preset is left unchanged because its name is only assigned in the save path.
            findNavController().popBackStack()
        }
    }
}
