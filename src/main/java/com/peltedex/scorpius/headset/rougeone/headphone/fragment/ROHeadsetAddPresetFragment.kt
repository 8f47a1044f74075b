/*
 * Shows the screen where the user names a new headphone preset before going on to the custom
 * preset graph screen. It reads the isHeadPhone flag from the arguments and shares the preset list
 * through a view model scoped to the activity. It fills in an unused default name and caps the
 * input at 30 bytes. On save it rejects empty names and names already used, ignoring case, then
 * navigates with the trimmed name and the flag.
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
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.ui.fragments.BaseFragment
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.databinding.FragmentEditPresetNameDeviceBinding
import com.peltedex.scorpius.headset.rougeone.headphone.viewmodel.ROHeadsetHeadphoneViewModel

class ROHeadsetAddPresetFragment : BaseFragment() {

    private lateinit var viewBinding: FragmentEditPresetNameDeviceBinding
    private lateinit var headphoneViewModel: ROHeadsetHeadphoneViewModel
    private var limitedText = ""
    private var isHeadSet = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val callback: OnBackPressedCallback =
            object : OnBackPressedCallback(true /* enabled by default */) {
                override fun handleOnBackPressed() {
                    findNavController().popBackStack()
                }
            }
        // Passing this as owner ties the callback to the fragment's lifecycle, so back pops this
        // screen only while the fragment is alive.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = FragmentEditPresetNameDeviceBinding.inflate(inflater, container, false)

        val args = arguments
        // Without arguments the flag stays false, and fromBundle also gives false when the key is
        // absent.
        isHeadSet = args!=null && ROHeadsetAddPresetFragmentArgs.fromBundle(args).isHeadPhone
        initViewModel()
        initFragment()

        return viewBinding.root
    }


    private fun initViewModel() {
        // Scoping to the activity makes this the same instance other fragments of the activity
        // use, so allHeadphonePresetList holds their presets; isAdvanceCheck is reset to false
        // each time the view is built.
        headphoneViewModel = ViewModelProvider(requireActivity())[ROHeadsetHeadphoneViewModel::class.java]
        headphoneViewModel.isAdvanceCheck.value = false
    }


    private fun initFragment() {
        (requireContext() as ToolBarBaseActivity).setLayoutDirection(viewBinding.titleLayout, (requireContext() as ToolBarBaseActivity).isRTL())
        viewBinding.saveNamingTxtVw.text = resources.getString(R.string.next)
        viewBinding.presetDeviceTitleTxt.text = resources.getString(R.string.name_preset)

        viewBinding.presetNameEdtTxt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val data: String = viewBinding.presetNameEdtTxt.text.toString()
                val limit = 30
                // The limit applies to the UTF-8 byte length, not the character count
                val len = data.toByteArray().size
                if (len <= limit) {
                    limitedText = viewBinding.presetNameEdtTxt.text.toString()
                    viewBinding.presetNameLengthTv.text = String.format("%d/%d", len, limit)
                } else {
                    // Restoring the last accepted text fires this listener again with a valid
                    // length, which refreshes limitedText and the counter; the cursor is then
                    // moved to the end.
                    viewBinding.presetNameEdtTxt.setText(limitedText)
                    viewBinding.presetNameEdtTxt.setSelection(limitedText.length)
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })

        (requireContext() as ToolBarBaseActivity).setLayoutDirection(viewBinding.layout, (requireContext() as ToolBarBaseActivity).isRTL())
        // The counter is filled again by the listener when populateNewPresetName sets the default
        // text just below.
        viewBinding.presetNameLengthTv.text=""
        viewBinding.presetNameEdtTxtLayout.setEndIconOnClickListener {
            viewBinding.presetNameLengthTv.text=""
            // Setting empty text fires the listener, which then shows 0/30.
            viewBinding.presetNameEdtTxt.setText("")
        }

        populateNewPresetName()

        viewBinding.saveNamingTxtVw.setOnClickListener {
            // The trim drops spaces and control characters at both ends, so a name of only spaces
            // counts as empty.
            val str = viewBinding.presetNameEdtTxt.text.toString().trim { it <= ' ' }
            if (!TextUtils.isEmpty(str)) {
                for (presetEntity in headphoneViewModel.allHeadphonePresetList) {
                    // This check ignores case, so "custom" is rejected when "Custom" exists; a
                    // match shows a message and stays on this screen.
                    if (presetEntity.name.equals(viewBinding.presetNameEdtTxt.text.toString().trim { it <= ' ' }, ignoreCase = true)) {
                        Utility.displayStockSticker(
                            requireContext(),
                            getString(R.string.preset_name_exists)
                        )
                        return@setOnClickListener
                    }
                }
                // The navigated screen gets the trimmed name and the flag read from the arguments.
                val action =
                    ROHeadsetAddPresetFragmentDirections.actionROHeadsetAddPresetFragmentToROAddCustomPresetGraphFragment(
                        viewBinding.presetNameEdtTxt.text.toString().trim { it <= ' ' },
                        isHeadSet
                    )
                findNavController().navigate(action)
            } else {
                Utility.displayStockSticker(
                    requireContext(),
                    getString(R.string.preset_name_empty_alert)
                )
            }
        }

        viewBinding.cancelRenamingTxtVw.setOnClickListener {
            findNavController().popBackStack()

        }
    }


    // Picks the first free default name: "Custom", "Custom 1", "Custom 2", ...
    private fun populateNewPresetName(){
        // With "Custom" and "Custom 1" taken, number 1 and 2 hit, and number 3 yields "Custom 2";
        // the loop ends because the list is finite.
        var number = 0
        while (true){
            val name = if (++number == 1) "Custom" else "Custom ${number - 1}"
            var flag = false
            for (presetEntity in headphoneViewModel.allHeadphonePresetList) {
                // Unlike the save check, this comparison is case-sensitive.
                if (presetEntity.name == name) {
                    flag = true
                }
            }
            if (!flag) {
                viewBinding.presetNameEdtTxt.setText(name)
                break
            }
        }
    }

}
