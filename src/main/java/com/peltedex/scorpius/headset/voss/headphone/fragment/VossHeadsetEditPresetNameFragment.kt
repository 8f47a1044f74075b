/*
 * Renames one headphone EQ preset that arrives through navigation arguments. A text watcher caps
 * the edit field at 30 UTF-8 bytes and keeps a byte counter, going back to the last accepted text
 * when a change goes over the cap. Save rejects blank names and names already used by any preset
 * in the activity-scoped view model's list, ignoring case. Otherwise it sends the name to the
 * firmware, stores it through the update call that matches the product type, and pops the back
 * stack. The back button is swallowed, so save and cancel are the ways out of the screen.
 */
package com.peltedex.scorpius.headset.voss.headphone.fragment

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
import com.peltedex.scorpius.data.database.entity.YellowstoneHeadphonePreset
import com.peltedex.scorpius.databinding.FragmentEditPresetNameDeviceBinding
import com.peltedex.scorpius.headset.voss.headphone.viewmodel.VossHeadsetHeadphoneViewModel
import timber.log.Timber

class VossHeadsetEditPresetNameFragment : BaseFragment() {
    private lateinit var headphoneViewModel: VossHeadsetHeadphoneViewModel
    private lateinit var viewBinding: FragmentEditPresetNameDeviceBinding
    private val args: VossHeadsetEditPresetNameFragmentArgs by navArgs()

    // last text that stayed within the maximum byte length
    private var limitedText: String = ""
    /**
     * Set from the stored name during setup, and only read for the debug log in the save handler.
     */
    private var previousName: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Disable the back button by doing nothing here
                // No super.handleOnBackPressed() call ensures the system default behavior is disabled
            }
        }

        // The callback is enabled from creation and tied to this fragment's lifecycle, so system
        // back does nothing while the fragment is started.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = FragmentEditPresetNameDeviceBinding.inflate(inflater, container, false)

        initViewModel()
        initFragment()
        return viewBinding.root
    }

    private fun initViewModel() {
       // Scoped to the activity, so the preset list and update calls are shared with other
       // fragments of the same activity rather than owned by this one.
       headphoneViewModel = ViewModelProvider(requireActivity())[VossHeadsetHeadphoneViewModel::class.java]
    }

    private fun initFragment() {

        val preset = args.preset
        YellowstoneHeadphonePreset(
            eqIndex = preset.eqIndex,
            eqInstance = preset.eqInstance,
            isActive = false,
            isDefault = preset.isDefault,
            name = preset.name,
            positionIndex = preset.positionIndex,
            preEQGain = preset.preEQGain,
            presetId = preset.presetId,
            bandInfo = preset.bandInfo,
            bandCount = preset.bandCount,
            isAdvance = preset.isAdvance,
            advBandInfo = preset.advBandInfo,
            uuid = preset.uuid,
            isBTMode = false,
            isLSMode = false
        )

        // setting an onTextChangeListener to the EditText
        viewBinding.presetNameEdtTxt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Do nothing
            }

            // Measures bytes, not characters: ten 3-byte characters reach exactly 30 and are kept,
            // while an eleventh gives 33 and is undone. The setText below re-enters this callback
            // with the restored text, which is within the limit, so the else branch then refreshes
            // the counter.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Calculate the length of the whole text in UTF-8 bytes
                val byteLength: Int = viewBinding.presetNameEdtTxt.text.toString().toByteArray(Charsets.UTF_8).size
                //    maximum limit for the input text
               if (byteLength  > 30) {
                    viewBinding.presetNameEdtTxt.setText(limitedText)
                    // Moves the cursor to the end of the restored text.
                    viewBinding.presetNameEdtTxt.setSelection(limitedText.length)

                } else {
                    limitedText = viewBinding.presetNameEdtTxt.text.toString()
                    viewBinding.presetNameLengthTv.text =
                        String.format("%d/%d", byteLength, 30)
               }
            }

            override fun afterTextChanged(s: Editable?) {
                // Do nothing
            }
        })

        (requireContext() as ToolBarBaseActivity).setLayoutDirection(
            viewBinding.layout,
            (requireContext() as ToolBarBaseActivity).isRTL()
        )

        // On below line we are setting text
        // for preset name length text view.
        viewBinding.presetNameLengthTv.text = ""

        // Triggers the watcher, which fills the counter, so "Rock" shows 4/30. A stored name over
        // 30 bytes would be replaced by limitedText, which is still empty at this point.
        viewBinding.presetNameEdtTxt.setText(preset.name)
        previousName = preset.name.toString()

        viewBinding.presetNameEdtTxtLayout.setEndIconOnClickListener {
            viewBinding.presetNameLengthTv.text = ""
            // The watcher fires on this empty text and writes 0/30, replacing the blank counter
            // set just above.
            viewBinding.presetNameEdtTxt.setText("")
        }

        viewBinding.saveNamingTxtVw.setOnClickListener {
            val previousNameWithoutSpaces = previousName.trim()
            Timber.d(
                " previousname " + previousNameWithoutSpaces + " nam " + viewBinding.presetNameEdtTxt.text.toString().trim()
            )

            // The trim lambda drops every char at or below space, so a name made only of spaces or
            // tabs counts as empty, and the field is reset to the stored name.
            if (TextUtils.isEmpty(viewBinding.presetNameEdtTxt.text.toString().trim { it <= ' ' })) {
                Utility.displayStockSticker(requireContext(),getString(R.string.preset_name_empty_alert))
                viewBinding.presetNameEdtTxt.setText(preset.name)

            } else {
                for (p in headphoneViewModel.allHeadphonePresetList) {

                    // Case-insensitive match against every preset, so "rock" clashes with "Rock".
                    // If the list holds this preset, saving its unchanged name also lands here and
                    // nothing is saved.
                    if (p.name.equals(viewBinding.presetNameEdtTxt.text.toString().trim { it <= ' ' },ignoreCase = true)) {
                        Utility.displayStockSticker(requireContext(),getString(R.string.preset_name_exists))
                        return@setOnClickListener
                    }
                }
                // Changes the argument preset itself, and that object is what the database update
                // receives.
                preset.name = viewBinding.presetNameEdtTxt.text.toString().trim { it <= ' ' }
                // Count is UTF-8 bytes, not characters: "Café" gives 5.
                val byteLength: Int = preset.name!!.toByteArray(Charsets.UTF_8).size
                // The firmware is told first. The database update below depends on productType,
                // and a type other than voss, luma or quake3 gets no database update before the
                // screen closes.
                headphoneViewModel.setEQNameToFirmware(
                    instance = preset.eqInstance,
                    count = byteLength,
                    name = preset.name!!)
                //updated presetName on dataBase
                if (preferenceProvider.productType == "voss") {
                    headphoneViewModel.updatePresetHeadphone(preset)
                } else {
                    if (preferenceProvider.productType == "luma") {
                        headphoneViewModel.updateLumaPresetHeadphone(preset)
                    } else if (preferenceProvider.productType == "quake3") {
                        headphoneViewModel.updateQuakePresetHeadphone(preset)
                    }
                }
                findNavController().popBackStack()
            }

        }

        viewBinding.cancelRenamingTxtVw.setOnClickListener {
            // Leaves without touching the preset, discarding the edited text.
            findNavController().popBackStack()
        }
    }


}
