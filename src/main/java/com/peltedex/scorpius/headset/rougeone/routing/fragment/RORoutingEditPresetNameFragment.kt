/*
 * Lets the user rename a routing preset that arrives as a navigation argument, then passes the
 * renamed preset to a shared view model and pops back. onCreateView inflates the binding, obtains
 * the view model and then wires the listeners. That order matters because the save handler reads
 * the view model. The field starts with the preset's current name, a counter shows the length
 * against 16, and saving rejects empty or duplicate names.
 */
package com.peltedex.scorpius.headset.rougeone.routing.fragment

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
import com.peltedex.scorpius.headset.rougeone.routing.viewmodel.RORoutingPresetViewModel

class RORoutingEditPresetNameFragment : BaseFragment() {
    private lateinit var viewBinding: FragmentEditPresetNameDeviceBinding
    private lateinit var viewModel: RORoutingPresetViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Swallows the system back press; the screen is left through save or cancel.
        requireActivity().onBackPressedDispatcher.addCallback(this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {

                }
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        viewBinding = FragmentEditPresetNameDeviceBinding.inflate(inflater, container, false)
        initViewModel()
        initFragment()
        return viewBinding.root
    }

    private fun initViewModel() {
        // The view model is scoped to the activity, so this screen gets the same instance as any
        // other screen of the activity that requests it this way. This is how
        // allHeadphonePresetList and the update reach shared state.
        viewModel = ViewModelProvider(requireActivity()).get(RORoutingPresetViewModel::class.java)
    }

    private fun initFragment() {
        val args: RORoutingEditPresetNameFragmentArgs by navArgs()
        val preset = args.preset


        viewBinding.presetNameEdtTxt.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The counter refreshes only for non-empty text, so deleting characters down to
                // nothing leaves the last count showing. For example, typing "Bass" shows 4/16.
                if (s != null && s.isNotEmpty())
                    viewBinding.presetNameLengthTv.text = String.format(
                        "%d/%d",
                        s.length,
                        16
                    )
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        (requireContext() as ToolBarBaseActivity).setLayoutDirection(
            viewBinding.layout,
            (requireContext() as ToolBarBaseActivity).isRTL()
        )
        // The counter is blanked before the name is filled in. A non-empty name then fires
        // onTextChanged, so "Studio" shows 6/16.
        viewBinding.presetNameLengthTv.text = ""
        viewBinding.presetNameEdtTxt.setText(preset.name)
        // The end icon clears both the field and the counter, since clearing the text alone would
        // not reset the counter.
        viewBinding.presetNameEdtTxtLayout.setEndIconOnClickListener {
            viewBinding.presetNameLengthTv.text = ""
            viewBinding.presetNameEdtTxt.setText("")
        }

        viewBinding.saveNamingTxtVw.setOnClickListener {
            // Trimming characters up to ' ' removes spaces and control characters, so a name made
            // only of whitespace counts as empty.
            if (TextUtils.isEmpty(viewBinding.presetNameEdtTxt.text.toString().trim { it <= ' ' })) {
                Utility.displayStockSticker(
                    requireContext(),
                    getString(R.string.preset_name_empty_alert)
                )
            } else {
                // Names are compared case-insensitively against every preset in the list. If the
                // list holds the edited preset itself, keeping its current name or changing only
                // its case is reported as already existing.
                for (p in viewModel.allHeadphonePresetList) {
                    if (p.name.equals(viewBinding.presetNameEdtTxt.text.toString().trim { it <= ' ' }, true)) {
                        Utility.displayStockSticker(
                            requireContext(),
                            getString(R.string.preset_name_exists)
                        )
                        return@setOnClickListener
                    }
                }
                // The trimmed text is what gets stored, so "  Live " is saved as "Live".
                preset.name = viewBinding.presetNameEdtTxt.text.toString().trim { it <= ' ' }
                viewModel.updatePresetHeadphone(preset)
                findNavController().popBackStack()
            }
        }
        // Cancel pops back without changing the preset or calling the view model.
        viewBinding.cancelRenamingTxtVw.setOnClickListener {
            findNavController().popBackStack()
        }
    }

}
