/*
 * Lets the user pick a name for a new headphone preset before moving on to the custom preset
 * screen. On view creation it binds the layout and takes the activity-scoped view model. It then
 * pre-fills the first unused default name and wires up the name field, clear icon, next and
 * cancel. Next rejects blank names and names already in the view model's preset list (ignoring
 * case); otherwise it passes the trimmed name as a navigation argument.
 */
package com.peltedex.scorpius.headset.carbonite.headphones.fragment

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
import com.peltedex.scorpius.headset.carbonite.headphones.viewmodel.HeadsetHeadphoneViewModel

class HeadsetAddPresetFragment : BaseFragment() {
    private lateinit var viewBinding: FragmentEditPresetNameDeviceBinding
    private lateinit var headphoneViewModel: HeadsetHeadphoneViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Enabled from the start and tied to this fragment's lifecycle, so system back pops this
        // destination while the fragment is active.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().popBackStack()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentEditPresetNameDeviceBinding.inflate(inflater, container, false)
        // Must run before initFragment, because populateNewPresetName reads the view model's
        // preset list.
        initViewModel()
        initFragment()
        return viewBinding.root
    }

    private fun initViewModel() {
        // Activity scope shares one preset list with the other fragments of the same activity.
        headphoneViewModel = ViewModelProvider(requireActivity())[HeadsetHeadphoneViewModel::class.java]
        headphoneViewModel.mContext = requireContext()
    }

    private fun initFragment() {
        viewBinding.saveNamingTxtVw.text = resources.getString(R.string.next)
        viewBinding.presetDeviceTitleTxt.text = resources.getString(R.string.name_preset)
        viewBinding.presetNameEdtTxt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Shows the length against a fixed 16, e.g. "6/16" for "Custom"; empty text leaves
                // the label unchanged.
                if (s != null && s.isNotEmpty()) {
                    viewBinding.presetNameLengthTv.text = String.format("%d/%d", s.length, 16)
                }
            }

            override fun afterTextChanged(editable: Editable?) {}
        })
        (requireContext() as ToolBarBaseActivity).setLayoutDirection(
            viewBinding.layout, (requireContext() as ToolBarBaseActivity).isRTL()
        )
        // Blanked here, but the setText in populateNewPresetName fires the watcher, so the label
        // ends up showing the default name's length.
        viewBinding.presetNameLengthTv.text = ""
        // Blanks the counter directly because the watcher skips empty text.
        viewBinding.presetNameEdtTxtLayout?.setEndIconOnClickListener {
            viewBinding.presetNameLengthTv.text = ""
            viewBinding.presetNameEdtTxt.setText("")
        }
        populateNewPresetName()
        viewBinding.saveNamingTxtVw.setOnClickListener {
            // Trimming drops leading and trailing spaces and control characters, so input made
            // only of whitespace counts as empty.
            if (!TextUtils.isEmpty(viewBinding.presetNameEdtTxt.text.toString().trim { it <= ' ' })) {
                for (headphonePresetEntity in headphoneViewModel.allHeadphonePresetList) {
                    // "custom" clashes with an existing "Custom"; the first match shows an alert
                    // and returns without navigating.
                    if (headphonePresetEntity.profileName.equals(
                            viewBinding.presetNameEdtTxt.text.toString().trim { it <= ' ' },
                            ignoreCase = true
                        )
                    ) {
                        Utility.displayStockSticker(
                            requireContext(),
                            getString(R.string.preset_name_exists)
                        )
                        return@setOnClickListener
                    }
                }
                val carboniteGraphBundle = HeadsetAddPresetFragmentDirections
                    .actionHeadsetAddPresetFragmentToCarboniteAddCustomPresetGraphFragment(
                        viewBinding.presetNameEdtTxt.text.toString().trim { it <= ' ' }
                    )
                findNavController().navigate(carboniteGraphBundle)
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

    // Proposes the first free name of the sequence "Custom", "Custom 1", "Custom 2", ...
    private fun populateNewPresetName() {
        var count = 0
        var newName: String
        while (true) {
            // Count 1 gives "Custom" and count n gives "Custom n-1"; with "Custom" and "Custom 1"
            // taken, the loop stops at count 3 with "Custom 2".
            count++
            newName = if (count == 1) {
                "Custom"
            } else {
                "Custom ${count - 1}"
            }
            var sameName = false
            for (headphonePresetEntity in headphoneViewModel.allHeadphonePresetList) {
                // Unlike the check on save, this match is case-sensitive.
                if (headphonePresetEntity.profileName == newName) {
                    sameName = true
                    break
                }
            }
            if (!sameName) {
                break
            }
        }
        viewBinding.presetNameEdtTxt.setText(newName)
    }
}
