/*
 * Shows a screen for renaming one preset, which arrives as a navigation argument, and saves the
 * new name through a view model shared across the activity. A text watcher caps the name by its
 * UTF-8 byte count and keeps the last text that fit. Save trims the name, rejects it if empty or
 * if another listed preset already uses it ignoring case, then updates the preset and pops the
 * back stack.
 */
package com.peltedex.scorpius.headset.rougeone.headphone.fragment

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
import com.peltedex.scorpius.databinding.FragmentEditPresetNameDeviceBinding
import com.peltedex.scorpius.headset.rougeone.headphone.viewmodel.ROHeadsetHeadphoneViewModel

class ROHeadsetEditPresetNameFragment : BaseFragment() {

    /**
     * Name when the screen opened; Save uses it to tell an unchanged name from a rename.
     */
    private var previousName: String = ""
    /**
     * Last text that fit the byte limit; the watcher restores it when input overflows.
     */
    private var limitedText: String = ""
    private lateinit var viewBinding: FragmentEditPresetNameDeviceBinding
    private lateinit var headphoneViewModel: ROHeadsetHeadphoneViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The enabled callback does nothing, so system back is used up, and the screen closes only
        // through Save or Cancel.
        requireActivity().onBackPressedDispatcher.addCallback(this, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = FragmentEditPresetNameDeviceBinding.inflate(inflater, container, false)
        initViewModel()
        initFragment()
        return viewBinding.root
    }

    private fun initViewModel(){
        // Scoped to the activity, so the preset list and updates are shared with the other screens
        // of that activity.
        headphoneViewModel = ViewModelProvider(requireActivity())[ROHeadsetHeadphoneViewModel::class.java]
    }

    private fun initFragment() {
        val fragmentArgs: ROHeadsetEditPresetNameFragmentArgs by navArgs()
        val preset = fragmentArgs.preset

        viewBinding.presetNameEdtTxt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                p0: CharSequence?, p1: Int, p2: Int, p3: Int
            ) {
            }

            // The name is limited to 30 bytes of UTF-8; longer input reverts to the last accepted text
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // The count is in bytes, not characters: "é" takes 2 bytes in UTF-8, so 15 of them
                // fill the 30-byte limit.
                val byteLength = viewBinding.presetNameEdtTxt.text.toString().toByteArray(charset("UTF-8")).size
                if(byteLength <= 30) {
                    limitedText = viewBinding.presetNameEdtTxt.text.toString()
                    viewBinding.presetNameLengthTv.text = String.format("%d/%d", byteLength, 30)
                }
                else {
                    // This setText fires the watcher again with text that fits, which refreshes
                    // the counter.
                    viewBinding.presetNameEdtTxt.setText(limitedText)
                    // Puts the cursor at the end of the restored text.
                    viewBinding.presetNameEdtTxt.setSelection(limitedText.length)
                }
            }

            override fun afterTextChanged(p0: Editable?) {
            }

        })

        (requireContext() as ToolBarBaseActivity).setLayoutDirection(viewBinding.layout,(requireContext() as ToolBarBaseActivity).isRTL())

        viewBinding.presetNameLengthTv.text = ""

        // The watcher is already attached, so this fills the counter and limitedText for a name
        // that fits.
        viewBinding.presetNameEdtTxt.setText(preset.name)
        previousName = preset.name.toString()



        viewBinding.presetNameEdtTxtLayout.setEndIconOnClickListener {
            viewBinding.presetNameLengthTv.text = ""
            // The watcher runs for the empty text and sets the counter to "0/30".
            viewBinding.presetNameEdtTxt.setText("")

        }

        viewBinding.saveNamingTxtVw.setOnClickListener {
            // trim with a lambda drops leading and trailing characters at or below a space,
            // control characters included.
            if (TextUtils.isEmpty(viewBinding.presetNameEdtTxt.text.toString().trim { it <= ' ' })) {
                Utility.displayStockSticker(requireContext(),getString(R.string.preset_name_empty_alert))
                viewBinding.presetNameEdtTxt.setText(preset.name)
            }
            else if (previousName.trim() == viewBinding.presetNameEdtTxt.text.toString().trim()) {
                preset.name = viewBinding.presetNameEdtTxt.text.toString().trim { it <= ' ' }
                headphoneViewModel.updatePresetHeadphone(preset)
                findNavController().popBackStack()
            }
            else {
                // The loop variable hides the outer preset. The match ignores case, so renaming
                // "Rock" to "ROCK" fails if the list holds a preset named "Rock".
                for (preset in headphoneViewModel.allHeadphonePresetList) {
                    if (preset.name.equals(viewBinding.presetNameEdtTxt.text.toString().trim { it <= ' ' }, ignoreCase = true)){
                        Utility.displayStockSticker(requireContext(),getString(R.string.preset_name_exists))
                        return@setOnClickListener
                    }
                }
                preset.name = viewBinding.presetNameEdtTxt.text.toString().trim { it <= ' ' }
                headphoneViewModel.updatePresetHeadphone(preset)
                findNavController().popBackStack()
            }
        }
        viewBinding.cancelRenamingTxtVw.setOnClickListener {
            findNavController().popBackStack()
        }
    }

}
