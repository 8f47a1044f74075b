/*
 * Lets the user name a new custom preset before moving on to the preset editing screen. When the
 * view is created, it reads the isHeadPhone argument, gets the activity-scoped headphone view
 * model and sets its isAdvanceCheck value to false. It then fills the name field with the first
 * free "Custom" name. A text watcher caps the name at 30 UTF-8 bytes. The next button checks the
 * trimmed name against the existing presets, ignoring case, before navigating with the name and
 * the flag, while back and cancel both pop the back stack.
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
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.ui.fragments.BaseFragment
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.databinding.FragmentEditPresetNameDeviceBinding
import com.peltedex.scorpius.headset.yellowstone.headphone.viewmodel.YsHeadsetHeadphoneViewModel

class YsHeadsetAddPresetFragment : BaseFragment() {

    /**
     * Copied from the isHeadPhone argument and passed on unchanged to the next screen.
     */
    private var isHeadSet:Boolean = false
    private lateinit var viewBinding: FragmentEditPresetNameDeviceBinding
    private lateinit var headphoneViewModel: YsHeadsetHeadphoneViewModel
    /**
     * Last field text that fit within the 30-byte limit; it is restored when an edit goes over
     * that limit.
     */
    private var limitedText = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as lifecycle owner, so the callback takes back presses
        // only while the fragment is started, and it pops the navigation back stack.
        requireActivity().onBackPressedDispatcher.addCallback(
            this@YsHeadsetAddPresetFragment,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    findNavController().popBackStack()
                }
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        viewBinding= FragmentEditPresetNameDeviceBinding.inflate(inflater, container, false)
        // Missing arguments fall back to false, the same default the Args class uses.
        isHeadSet=arguments?.let { YsHeadsetAddPresetFragmentArgs.fromBundle(it).isHeadPhone } ?: false
        initViewModel()
        initFragment()

        return viewBinding.root
    }

    private fun initViewModel(){
        // Scoped to the activity, so this is the same instance, with the same preset list, that
        // other fragments of this activity get.
        headphoneViewModel= ViewModelProvider(requireActivity())[YsHeadsetHeadphoneViewModel::class.java]
        headphoneViewModel.isAdvanceCheck.value = false
    }
    private fun initFragment(){
        (requireContext() as ToolBarBaseActivity).setLayoutDirection(
            viewBinding.titleLayout,
            (requireContext() as ToolBarBaseActivity).isRTL()
        )
        viewBinding.saveNamingTxtVw.text=resources.getString(R.string.next)
        viewBinding.presetDeviceTitleTxt.text=resources.getString(R.string.name_preset)
        viewBinding.presetNameEdtTxt.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val currentText = viewBinding.presetNameEdtTxt.text.toString()
                // name length is limited by its UTF-8 byte count
                val textLen = currentText.toByteArray(Charsets.UTF_8).size
                // Example: "Custom 1" is 8 bytes and shows 8/30. A non-ASCII character takes more
                // than one byte, so fewer than 30 characters can reach the limit.
                if (textLen <= 30) {
                    limitedText = viewBinding.presetNameEdtTxt.text.toString()
                    viewBinding.presetNameLengthTv.text =
                        String.format("%d/%d", textLen, 30)
                } else {
                    // Over the limit, the field reverts to the last accepted text, which runs this
                    // watcher again within the limit; the cursor then moves to the end.
                    viewBinding.presetNameEdtTxt.setText(limitedText)
                    viewBinding.presetNameEdtTxt.setSelection(limitedText.length)
                }
            }
        })
        (requireContext() as ToolBarBaseActivity).setLayoutDirection(
            viewBinding.layout,
            (requireContext() as ToolBarBaseActivity).isRTL()
        )
        // Cleared here, but populateNewPresetName's setText runs the watcher, which fills the
        // counter again.
        viewBinding.presetNameLengthTv.text=""
        viewBinding.presetNameEdtTxtLayout.setEndIconOnClickListener {
            viewBinding.presetNameLengthTv.text = ""
            viewBinding.presetNameEdtTxt.setText("")
        }
        populateNewPresetName()
        viewBinding.saveNamingTxtVw.setOnClickListener {
            // The trim drops leading and trailing characters up to and including space, so a name
            // made only of spaces counts as empty.
            if(!TextUtils.isEmpty(viewBinding.presetNameEdtTxt.text.toString().trim { it <= ' ' })) {
                for (preset in headphoneViewModel.allHeadphonePresetList) {
                    // Comparison ignores case, so "custom" clashes with an existing "Custom". The
                    // first match shows a message and returns without navigating.
                    if(preset.name.equals(viewBinding.presetNameEdtTxt.text.toString().trim { it <= ' ' },true)){
                        Utility.displayStockSticker(requireContext(),getString(R.string.preset_name_exists))
                        return@setOnClickListener
                    }
                }
               // Passes the trimmed name, not the raw field text, together with the headset flag.
               findNavController().navigate(YsHeadsetAddPresetFragmentDirections.actionYsHeadsetAddPresetFragmentToYsAddCustomPresetGraphFragment(viewBinding.presetNameEdtTxt.text.toString().trim { it <= ' ' },isHeadSet))

            } else {
                Utility.displayStockSticker(requireContext(),getString(R.string.preset_name_empty_alert))
            }
        }
        viewBinding.cancelRenamingTxtVw.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    /**
     * populate unique preset name for new custom preset
     */
    private fun populateNewPresetName(){
        // Tries "Custom", then "Custom 1", "Custom 2" and so on, until a name matches no preset
        // exactly (case-sensitive). For example, with "Custom" and "Custom 1" taken, counter
        // reaches 3 and the name is "Custom 2".
        var counter = 0
        var presetName: String
        var isNameChanged: Boolean
        do {
            ++counter
            isNameChanged = false
            presetName = if (counter == 1) {
                "Custom"
            } else {
                "Custom ${counter - 1}"
            }
            for (preset in headphoneViewModel.allHeadphonePresetList) {
                if (preset.name==presetName) {
                    isNameChanged = true
                }
            }
        } while (isNameChanged)
        // setText also runs the text watcher, which stores limitedText and shows the byte count.
        viewBinding.presetNameEdtTxt.setText(presetName)
    }
}
