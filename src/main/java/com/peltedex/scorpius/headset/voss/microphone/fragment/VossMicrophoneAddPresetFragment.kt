/*
 * Collects a name for a new microphone preset, then opens the custom preset graph screen with it.
 * It shares an activity-scoped VossHeadsetMicrophoneViewModel, whose preset list is used both to
 * prefill an unused "Custom" name and to reject duplicates. Input is capped at 30 UTF-8 bytes.
 * Pressing next starts fetchVossMicrophoneDetails and disables the button; navigation waits until
 * the observed signalCleanUpApiCount reaches 12, which the observer then resets to 0.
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
import androidx.navigation.fragment.findNavController
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.ui.fragments.BaseFragment
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.databinding.FragmentEditPresetNameDeviceBinding
import com.peltedex.scorpius.headset.voss.microphone.viewmodel.VossHeadsetMicrophoneViewModel

class VossMicrophoneAddPresetFragment : BaseFragment(){

    private lateinit var viewBinding: FragmentEditPresetNameDeviceBinding
    private lateinit var headphoneViewModel: VossHeadsetMicrophoneViewModel
    /**
     * Last input that fit the 30-byte limit; the watcher restores it when an edit overflows. It is
     * set as soon as populateNewPresetName fills the field.
     */
    private var limitedText = ""
    /**
     * Read from the navigation arguments, stays false without them, and is passed unchanged to the
     * next screen.
     */
    private var isHeadSet = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Enabled at creation and tied to this fragment's lifecycle, so system back pops this
        // screen while the fragment lives.
        val callback: OnBackPressedCallback =
            object : OnBackPressedCallback(true // default to enabled
            ) {
                override fun handleOnBackPressed() {
                    findNavController().popBackStack()
                }
            }
        requireActivity().onBackPressedDispatcher.addCallback(
            this,  // LifecycleOwner
            callback
        )
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentEditPresetNameDeviceBinding.inflate(inflater,container,false)
        arguments?.let {
            val args = VossMicrophoneAddPresetFragmentArgs.fromBundle(it)
            isHeadSet = args.isHeadPhone
        }
        initViewModel()
        initFragment()
        return viewBinding.root
    }

    private fun initViewModel() {
        // Scoped to the activity, so the preset list and counter are the instance other fragments
        // of that activity also use.
        headphoneViewModel = ViewModelProvider(requireActivity())[VossHeadsetMicrophoneViewModel::class.java]
        headphoneViewModel.isAdvanceCheck.value = false
        viewBinding.saveNamingTxtVw.isEnabled = true
        viewBinding.saveNamingTxtVw.isClickable = true
        headphoneViewModel.signalCleanUpApiCount.observe(this) {
            // Only the exact value 12 navigates; resetting to 0 first means the stored value no
            // longer matches if this observer is attached again.
            if (it!=null && it==12) {
                headphoneViewModel.signalCleanUpApiCount.value = 0
                viewBinding.progressBar?.visibility = View.GONE
                viewBinding.saveNamingTxtVw.isEnabled = true
                viewBinding.saveNamingTxtVw.isClickable = true
                // Trimming with c <= ' ' drops leading and trailing spaces and control characters,
                // so "  Voice " is sent as "Voice".
                val trimString = viewBinding.presetNameEdtTxt.text.toString().trim { c -> c <= ' ' }
                val action = VossMicrophoneAddPresetFragmentDirections.actionVossMicrophoneAddPresetFragmentToVossMicrophoneAddCustomPresetGraphFragment(trimString,isHeadSet)
                findNavController().navigate(action)
            }
        }
    }

    private fun initFragment() {
        (requireContext() as ToolBarBaseActivity).setLayoutDirection(viewBinding.titleLayout, (requireContext() as ToolBarBaseActivity).isRTL())
        viewBinding.saveNamingTxtVw.text = resources.getString(R.string.next)
        viewBinding.presetDeviceTitleTxt.text  = resources.getString(R.string.name_preset)
        viewBinding.presetNameEdtTxt.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }


            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val text = viewBinding.presetNameEdtTxt.text.toString()
                // The limit applies to the UTF-8 byte length, not the character count
                val textLength = text.toByteArray(Charsets.UTF_8).size
                // Example: 15 two-byte characters such as "é" reach exactly 30 and show "30/30"; a
                // sixteenth gives 32 and is rejected.
                if (textLength <= 30) {
                    limitedText = viewBinding.presetNameEdtTxt.text.toString()
                    val text = String.format("%d/%d", textLength, 30)
                    viewBinding.presetNameLengthTv.text = text
                } else {
                    // This setText reruns the watcher with the kept text, which fits, so the
                    // counter is refreshed; the cursor then goes to the end.
                    viewBinding.presetNameEdtTxt.setText(limitedText)
                    viewBinding.presetNameEdtTxt.setSelection(limitedText.length)
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        (requireContext() as ToolBarBaseActivity).setLayoutDirection(viewBinding.layout, (requireContext() as ToolBarBaseActivity).isRTL())
        // Cleared before populateNewPresetName, whose setText runs the watcher registered above
        // and writes the counter for the default name.
        viewBinding.presetNameLengthTv.text = ""

        viewBinding.presetNameEdtTxtLayout.setEndIconOnClickListener {
            viewBinding.presetNameLengthTv.text = ""
            viewBinding.presetNameEdtTxt.setText("")
        }

        populateNewPresetName()

        viewBinding.saveNamingTxtVw.setOnClickListener {
            val trimString = viewBinding.presetNameEdtTxt.text.toString().trim { c -> c <= ' ' }
            if (!TextUtils.isEmpty(trimString)) {
                for (device in headphoneViewModel.allHeadphonePresetList) {
                    val name = device.name
                    // Case is ignored, so "custom" is refused when "Custom" exists.
                    if (name.equals(viewBinding.presetNameEdtTxt.text.toString().trim { c -> c <= ' ' }, true)) {
                        Utility.displayStockSticker(requireContext(),getString(R.string.preset_name_exists))
                        return@setOnClickListener
                    }
                }
                viewBinding.progressBar?.visibility = View.VISIBLE
                viewBinding.progressBar?.let {
                    startLoadingAnimation(it)
                }
                // The result arrives through the signalCleanUpApiCount observer; the button stays
                // disabled until then so no second request starts.
                headphoneViewModel.fetchVossMicrophoneDetails()
                viewBinding.saveNamingTxtVw.isEnabled = false
                viewBinding.saveNamingTxtVw.isClickable = false
            }else{
                Utility.displayStockSticker(requireContext(),getString(R.string.preset_name_empty_alert))
            }


        }

        viewBinding.cancelRenamingTxtVw.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    // Picks the first unused name of "Custom", "Custom 1", "Custom 2", ...
    private fun populateNewPresetName() {
        val presetDisplayName = "Custom "
        var newTitle =""
        var found = true
        var i = 0
        while(found){
            i += 1
            // Trace: with "Custom" and "Custom 1" saved, i=1 and i=2 match and i=3 yields the free
            // "Custom 2". This match is case-sensitive.
            newTitle = if(i==1){
                "Custom"
            }else{
                "$presetDisplayName${i - 1}"
            }
            found = false
            for (device in headphoneViewModel.allHeadphonePresetList) {
                if(device.name == newTitle){
                    found = true
                }
            }
        }
        viewBinding.presetNameEdtTxt.setText(newTitle)
    }

}
