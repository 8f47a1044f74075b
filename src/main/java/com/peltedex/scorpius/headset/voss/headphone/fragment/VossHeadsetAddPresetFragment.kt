/*
 * Lets the user name a new headphone preset. It suggests a free default name and caps the entered
 * name at 30 bytes. On confirm, it rejects an empty or already used name with a sticker message;
 * otherwise it navigates onward with the trimmed name and the headset flag. onCreateView reads the
 * flag from the arguments and gets the activity-scoped view model before wiring the views, because
 * both the duplicate check and the default name read the view model's preset list. The back button
 * and cancel both pop the back stack.
 */
package com.peltedex.scorpius.headset.voss.headphone.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.ui.fragments.BaseFragment
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.databinding.FragmentEditPresetNameDeviceBinding
import com.peltedex.scorpius.headset.voss.headphone.viewmodel.VossHeadsetHeadphoneViewModel

class VossHeadsetAddPresetFragment : BaseFragment() {

    private lateinit var viewBinding: FragmentEditPresetNameDeviceBinding
    private lateinit var headphoneViewModel: VossHeadsetHeadphoneViewModel
    /**
     * Holds the last text that fit within 30 bytes, so it can be put back when an edit pushes the
     * text past the limit.
     */
    private var limitedText = ""
    private var isHeadSet: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().popBackStack()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentEditPresetNameDeviceBinding.inflate(inflater, container, false)
        // With no arguments the flag stays false; with arguments, the generated args class also
        // gives false when the key is absent.
        isHeadSet = arguments != null &&  VossHeadsetAddPresetFragmentArgs.fromBundle(requireArguments()).isHeadPhone
        initViewModel()
        initFragment()
        return viewBinding.root
    }

    private fun initViewModel() {
        // Scoped to the activity, so the preset list and isAdvanceCheck are shared with other
        // fragments of that activity.
        headphoneViewModel =
            ViewModelProvider(requireActivity()).get(VossHeadsetHeadphoneViewModel::class.java)
        headphoneViewModel.isAdvanceCheck.value = false
    }

    @SuppressLint("SetTextI18n")
    private fun initFragment() {
        (requireContext() as ToolBarBaseActivity).setLayoutDirection(
            viewBinding.titleLayout,
            (requireContext() as ToolBarBaseActivity).isRTL
        )
        viewBinding.saveNamingTxtVw.text = resources.getString(R.string.next)
        viewBinding.presetDeviceTitleTxt.text = resources.getString(R.string.name_preset)

        viewBinding.presetNameEdtTxt.addTextChangedListener(object : TextWatcher {
            @SuppressLint("SetTextI18n")
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val currentText: String = viewBinding.presetNameEdtTxt.text.toString()
                // Counts bytes in the platform default encoding, not characters, so a multi-byte
                // character uses more of the limit; for example, ten 3-byte characters already
                // reach 30.
                val currentTextLength = currentText.toByteArray().size
                if (currentTextLength <= 30) {
                    limitedText = viewBinding.presetNameEdtTxt.text.toString()
                    viewBinding.presetNameLengthTv.text = String.format("%d/%d", currentTextLength, 30)
                } else {
                    // setText fires onTextChanged again; the restored text is within the limit, so
                    // that nested call takes the first branch and refreshes the counter.
                    viewBinding.presetNameEdtTxt.setText(limitedText)
                    viewBinding.presetNameEdtTxt.setSelection(limitedText.length)
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable) {}
        })

        (requireContext() as ToolBarBaseActivity).setLayoutDirection(
            viewBinding.layout,
            (requireContext() as ToolBarBaseActivity).isRTL
        )
        // The counter is blanked here, but populateNewPresetName below sets the field's text,
        // which fires the watcher and shows, for example, 6/30 for "Custom".
        viewBinding.presetNameLengthTv.text = ""
        viewBinding.presetNameEdtTxtLayout.setEndIconOnClickListener {
            viewBinding.presetNameLengthTv.text = ""
            viewBinding.presetNameEdtTxt.setText("")
        }
        //Generate new preset name
        populateNewPresetName()
        viewBinding.saveNamingTxtVw.setOnClickListener {
            // The trim removes every character up to and including a space, so leading and
            // trailing control characters go as well as spaces.
            val deviceText = viewBinding.presetNameEdtTxt.text.toString().trim { it <= ' ' }
            if (!TextUtils.isEmpty(deviceText)) {
                    for (e in headphoneViewModel.allHeadphonePresetList){
                         val presetName = if (e.name != null) {
                             e.name
                         } else {
                             ""
                         }
                        // The match ignores case, so "custom" clashes with an existing "Custom". A
                        // null name is treated as empty and cannot match, because empty input was
                        // already rejected above.
                        if (presetName.equals(viewBinding.presetNameEdtTxt.text.toString().trim { it <= ' ' }, ignoreCase = true)) {
                            val message: String = this.getString(R.string.preset_name_exists)
                            Utility.displayStockSticker(requireContext(), message)
                            return@setOnClickListener
                        }
                    }
                // Passes on the trimmed name, not the raw field text.
                val action: NavDirections =
                    VossHeadsetAddPresetFragmentDirections.actionVossHeadsetAddPresetFragmentToVossAddCustomPresetGraphFragment(
                        deviceText, isHeadSet)
                findNavController().navigate(action)
            } else {
                val message: String = this.getString(R.string.preset_name_empty_alert)
                Utility.displayStockSticker(requireContext(), message)
            }
        }
        viewBinding.cancelRenamingTxtVw.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun populateNewPresetName() {
        // Tries "Custom", then "Custom 1", "Custom 2" and so on, and keeps the first name not in
        // the list. For example, if "Custom" and "Custom 1" exist, counter 3 gives "Custom 2".
        // This check is exact and case-sensitive, unlike the save check.
        var counter = 0
        while (true) {
            counter++
            val proposedName = if (counter == 1) {
                "Custom"
            } else {
                "Custom ${counter - 1}"
            }
            var mFoundIt = false
            for (name in headphoneViewModel.allHeadphonePresetList) {
                if (name.name == proposedName) {
                    mFoundIt = true
                }
            }
            if (mFoundIt) {
                continue
            }
            viewBinding.presetNameEdtTxt.setText(proposedName)
            break
        }
    }
}
