/*
 * Lets the user name a new headset profile or rename an existing one, starting from a profile and
 * an edit flag passed as navigation arguments. The view model is taken from the activity, so the
 * profile list, the active profile and the firmware calls are shared with other screens. On save,
 * the name is checked for being blank or a duplicate. The profile is then either renamed or
 * inserted and made active, and the fragment pops itself. A collector started in onViewCreated
 * restores the previous active profile when the shared update flow reports failure.
 */
package com.peltedex.scorpius.headset.voss.profile.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.ui.fragments.BaseFragment
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.databinding.FragmentHeadsetNameProfileBinding
import com.peltedex.scorpius.headset.common.home.viewmodel.HeadsetHomeViewModel
import kotlinx.coroutines.launch
import timber.log.Timber

class VossHeadsetCreateProfileFragment : BaseFragment() {

    private lateinit var viewBinding: FragmentHeadsetNameProfileBinding
    /**
     * Supplies the profile to edit or insert and the flag that picks between rename and create
     * mode.
     */
    private val args: VossHeadsetCreateProfileFragmentArgs by navArgs()
    /**
     * Last field text that fit within the byte limit; the text watcher puts it back when the input
     * grows too long.
     */
    private var limitedText:String = ""
    private var isEditExistingProfile = false
    private var previousName = ""
    lateinit var viewModel: HeadsetHomeViewModel



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is enabled and its handler is empty, so system back does nothing while this
        // fragment is started; only the save and cancel buttons leave the screen.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                }
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentHeadsetNameProfileBinding.inflate(inflater, container, false)
        initViewModel()
        initFragment()
        return (viewBinding.root)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection runs in the fragment's lifecycleScope, not the view's, so it lasts until the
        // fragment itself is destroyed.
        lifecycleScope.launch {
            viewModel.profileUpdateStateFlow
                .collect { itState ->
                    when (itState) {
                        is HeadsetHomeViewModel.ProfileUpdateStateFlow.InProgress -> {
                        }
                        is HeadsetHomeViewModel.ProfileUpdateStateFlow.Success -> {
                        }
                        is HeadsetHomeViewModel.ProfileUpdateStateFlow.Failed -> {
                            // Rollback happens only when the active profile differs from the
                            // recorded previous one, as the create path arranges. It then restores
                            // the stored preference and the view model, resets the success count
                            // to 0 and resends the active profile to the firmware. If the ids
                            // match, a failure is ignored.
                            if (viewModel.previousActiveVossHeadsetProfile?.profileId != viewModel.activeVossHeadsetProfile?.profileId) {
                                viewModel.previousActiveVossHeadsetProfile?.let { profile ->
                                    preferenceProvider?.setActiveHeadsetProfile(profile.profileId)
                                    viewModel.activeVossHeadsetProfile = profile
                                    viewModel.setApiSuccessCount(0)
                                    viewModel.setActiveHeadsetProfileToFirmware()
                                }
                            }
                        }
                        else -> {}
                    }
                }
        }
    }

    private fun initViewModel() {
        // Scoped to the activity, so this screen sees the same instance and state as the other
        // headset screens.
        viewModel = ViewModelProvider(requireActivity()).get(HeadsetHomeViewModel::class.java)
        viewModel.setMContext(requireContext())
    }

    private fun initFragment() {
        val profile = args.profile
        isEditExistingProfile = args.isEditExistingProfile
        viewBinding.profileNameEdtTxt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // Profile names are limited to 30 bytes; longer input is reverted to the last valid text
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // The count is taken from the encoded bytes, not the characters. With UTF-8, "é"
                // takes 2 bytes, so 15 of them give 30 and are accepted, while a 16th makes 32 and
                // is reverted.
                val profileNameLength =
                    viewBinding.profileNameEdtTxt.text.toString().toByteArray().size
                if (profileNameLength <= 30) {
                    limitedText = viewBinding.profileNameEdtTxt.text.toString()
                    viewBinding.profileNameLengthTv.text =
                        String.format("%d/%d", profileNameLength, 30)
                } else {
                    // This setText fires onTextChanged again with text of at most 30 bytes, which
                    // takes the first branch and refreshes the counter. The cursor then moves to
                    // the end.
                    viewBinding.profileNameEdtTxt.setText(limitedText)
                    viewBinding.profileNameEdtTxt.setSelection(limitedText.length)
                }
            }

            override fun afterTextChanged(p0: Editable?) {
            }
        })
        (this.requireContext() as ToolBarBaseActivity).setLayoutDirection(
            viewBinding.layout,
            (this.requireContext() as ToolBarBaseActivity).isRTL
        )
        // Cleared here, but the setText on the next line runs the watcher, which writes the
        // counter for the initial name at once.
        viewBinding.profileNameLengthTv.text = ""
        // The watcher is already attached, so limitedText and the counter start from the passed-in
        // name.
        viewBinding.profileNameEdtTxt.setText(profile.name.toString())
        if (isEditExistingProfile) {
            viewBinding.titleTxt.text = getString(R.string.edit_name)
            viewBinding.saveNameTxtVw.text = getString(R.string.save)
            previousName = profile.name
        } else {
            previousName = ""
            viewBinding.titleTxt.text = getString(R.string.lbl_add_profile)
            viewBinding.saveNameTxtVw.text = getString(R.string.create)
        }

        // The clear icon empties the field. That setText runs the watcher, so the counter shows
        // 0/30 rather than staying blank.
        viewBinding.nameEdtTxtLayout.setEndIconOnClickListener {
            viewBinding.profileNameLengthTv.text = ""
            viewBinding.profileNameEdtTxt.setText("")
        }

        viewBinding.saveNameTxtVw.setOnClickListener {
            // Set before any validation, so rejected attempts also switch it on.
            viewModel.setProfileSwitch(true)
            // The trim predicate strips spaces and control characters, so a name made only of
            // whitespace counts as empty and goes to the alert branch.
            if (!TextUtils.isEmpty(viewBinding.profileNameEdtTxt.text.toString().trim { it <= ' ' })) {
                for (item in viewModel.vossProfilesList) {
                    if (isEditExistingProfile && item?.profileId == profile.profileId) continue
                    val name = item?.name
                    // Names are compared ignoring case against every other profile in the list;
                    // the one being edited is skipped, so keeping its name is allowed.
                    if (name.equals(viewBinding.profileNameEdtTxt.text.toString().trim { it <= ' ' }, true)) {
                        Utility.displayStockSticker(
                            requireContext(), getString(R.string.profile_name_exists)
                        )
                        return@setOnClickListener
                    }
                }
                // The args profile object is changed in place, and the trimmed name is what gets
                // stored and sent.
                profile.name = viewBinding.profileNameEdtTxt.text.toString().trim()

                if (isEditExistingProfile) {
                    Log.d(
                        "Profile",
                        "Update voss profile name profile id = ${profile.profileId} active profile id = ${preferenceProvider.activeHeadsetProfile}"
                    )
                    viewModel.updateVossHeadSetProfileName(profile.name, profile.profileId)
                    // The name goes to the firmware only when the renamed profile is the active
                    // one; others are only updated in the view model.
                    if (profile.profileId == preferenceProvider.activeHeadsetProfile) {
                        Log.i("Profile", "Setting Profile name ${profile.name}")
                        viewModel.setVossProfileNameToFirmware(profile.name)
                    }
                } else {
                    Timber.d("InsetVoss HEadset profile")
                    Log.d("Profile", "Insert new voss profile")
                    // Order matters here. The old active profile is deactivated and recorded as
                    // previous before activeVossHeadsetProfile is replaced below. The failure
                    // collector needs that record to compare ids and restore it.
                    viewModel.insertVossHeadsetProfileData(profile)
                    preferenceProvider?.let {
                        val oldActiveProfileId = it.activeHeadsetProfile
                        viewModel.deActiveVossProfile(oldActiveProfileId)
                    }
                    viewModel.savePreviousActiveProfileForVoss()
                    viewModel.setPreviousActiveVossHeadsetProfile(viewModel.activeVossHeadsetProfile)
                    profile.isActive = true
                    // The update flags are reset and the updating flags are raised before the
                    // firmware calls that follow.
                    viewModel.isHeadphoneDBupdatedProfile.value = false
                    viewModel.isMicrophoneDBupdatedProfile.value = false
                    viewModel.setUpdatingMicrophone(true)
                    viewModel.setUpdatingLightSync(true)
                    viewModel.setUpdatingYSHeadphone(true)
                    preferenceProvider?.setActiveHeadsetProfile(profile.profileId)
                    viewModel.activeVossHeadsetProfile = profile
                    Timber.d("set profile to firmware")
                    viewModel.setActiveHeadsetProfileToFirmware()
                    Log.i("Profile", "Setting Profile name ${profile.name}")
                    viewModel.setVossProfileNameToFirmware(profile.name)
                }
                // Runs for both rename and create, just before the fragment pops itself.
                getAllYsHeadset()
                findNavController().popBackStack()
            } else {
                Utility.displayStockSticker(
                    requireContext(), getString(R.string.profile_name_empty_alert)
                )
                // In edit mode a blank entry is replaced by the profile's name, which has not
                // changed because no rename took place.
                if (isEditExistingProfile) viewBinding.profileNameEdtTxt.setText(profile.name)
            }
        }

        // Leaves without saving; neither the profile nor the view model is touched.
        viewBinding.cancelRenamingTxtVw.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    private fun getAllYsHeadset() {
        Timber.d("YS_Profile getAllYsHeadset")
        // Observed with the fragment as owner. A null or empty list leaves the shared preset list
        // as it is, and a non-empty one replaces its whole contents.
        viewModel.allYsHeadsetPresetData()?.observe(this) { presetList ->
            if (presetList != null && presetList.isNotEmpty()) {
                viewModel.ysHeadphonePresetlist.clear()
                viewModel.ysHeadphonePresetlist.addAll(presetList)
            }
        }

    }

}
