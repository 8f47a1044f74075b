/*
 * Screen for renaming an EQ preset that arrives as the "preset" navigation argument. onCreate
 * disables the system back button, so the screen closes only through save or cancel. onCreateView
 * inflates the binding and fetches the activity-scoped view model before wiring the views, because
 * the save handler reads the view model's preset list. Save trims the typed name and rejects it if
 * it is empty or matches an existing name, ignoring case. Otherwise it writes the name into the
 * preset, sends analytics, hands the preset to the view model and pops back.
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
import androidx.navigation.fragment.navArgs
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.ui.fragments.BaseFragment
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.databinding.FragmentEditPresetNameDeviceBinding
import com.peltedex.scorpius.headset.carbonite.headphones.viewmodel.HeadsetHeadphoneViewModel
import timber.log.Timber

class HeadsetEditPresetNameFragment : BaseFragment() {

    private lateinit var viewBinding: FragmentEditPresetNameDeviceBinding
    private lateinit var headphoneViewModel: HeadsetHeadphoneViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // To disable back button press
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Do nothing
            }
        }
        // The callback is tied to this fragment's lifecycle, so back presses are swallowed only
        // while this screen is started.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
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
        // Scoped to the activity, so this is the same instance other fragments of that activity
        // use, including its preset list.
        headphoneViewModel = ViewModelProvider(requireActivity()).get(HeadsetHeadphoneViewModel::class.java)
        headphoneViewModel.mContext = requireContext()
    }

    private fun initFragment() {
        val args: HeadsetEditPresetNameFragmentArgs by navArgs()
        val preset = args.preset

        // For Name Length Track
        viewBinding.presetNameEdtTxt.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Do Nothing
            }

            // The counter changes only for non-empty text, so deleting every character by typing
            // leaves the last count showing. For example, "Rock" shows "4/16". The 16 is only
            // displayed here; this code does not enforce it.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null) {
                    if (s.isNotEmpty()){
                        val count = String.format("%d/%d", s.length, 16)
                        viewBinding.presetNameLengthTv.text = count
                    }
                }
            }

            override fun afterTextChanged(p0: Editable?) {
                // Do Nothing
            }

        })
        // The fragment's context is its host activity, which must be a ToolBarBaseActivity or the
        // cast throws.
        val activity = requireContext() as ToolBarBaseActivity
        activity.setLayoutDirection(
            viewBinding.layout,
            (requireContext() as ToolBarBaseActivity).isRTL()
        )
        // initialising text with empty string
        viewBinding.presetNameLengthTv.text = ""
        // This runs after the watcher is attached, so a non-empty name fills the counter straight
        // away. The empty-string reset above stays visible only when the name is empty.
        viewBinding.presetNameEdtTxt.setText(preset.profileName)

        // Safe call because this binding field is nullable.
        viewBinding.presetNameEdtTxtLayout?.setEndIconOnClickListener {
            viewBinding.presetNameLengthTv.text = ""
            viewBinding.presetNameEdtTxt.setText("")
        }

        viewBinding.saveNamingTxtVw.setOnClickListener {
            // Trimming with it <= ' ' strips spaces and control characters at both ends, so "   "
            // becomes empty and triggers the empty-name alert.
            if (!TextUtils.isEmpty(viewBinding.presetNameEdtTxt.text.toString().trim { it <= ' ' })) {
                for (prof in headphoneViewModel.allHeadphonePresetList) {
                    // A case-insensitive match, so "rock" is rejected when "Rock" exists.
                    // Returning here leaves the preset untouched and the screen open.
                    if (prof.profileName.equals(viewBinding.presetNameEdtTxt.text.toString().trim { it <= ' ' }, true)) {
                        Utility.displayStockSticker(requireContext(),getString(R.string.preset_name_exists), )
                        return@setOnClickListener
                    }
                }
                // This mutates the navigation-argument object itself before it is passed to the
                // view model.
                preset.profileName = viewBinding.presetNameEdtTxt.text.toString().trim { it <= ' ' }
                // profileName was just assigned a String, so !! does not throw here.
                sendCustomEQAnalyticsData(preset.profileName!!)

                headphoneViewModel.updateHeadphonePreset(preset)
                findNavController().popBackStack()
            } else {
                Utility.displayStockSticker(requireContext(), getString(R.string.preset_name_empty_alert), )
            }
        }

        viewBinding.cancelRenamingTxtVw.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    /**
     * Casts the context to ToolBarBaseActivity, so this must only be called while the fragment is
     * attached to such an activity.
     */
    fun sendCustomEQAnalyticsData(eqProfileName: String) {
        Timber.d("eq_profile_custom sent with =>$eqProfileName")
        val analyticsBundle = Bundle()
        analyticsBundle.putString("eq_profile_custom", eqProfileName)
        analyticsBundle.putString("segment_type", "eq")

        (context as ToolBarBaseActivity).shareDataForAnalytics(
            "eq_profile_custom",
            analyticsBundle
        )
    }
}
