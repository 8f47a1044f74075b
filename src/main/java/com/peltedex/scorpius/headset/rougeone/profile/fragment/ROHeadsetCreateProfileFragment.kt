/*
 * Lets the user name a new headset profile or rename an existing one, with the profile and the
 * mode taken from navigation arguments. The binding is inflated, the view model shared with the
 * activity is fetched, and then the form is wired up. A text watcher caps the name at 30 UTF-8
 * bytes. Save trims the name and rejects it if it is empty or matches another profile's name,
 * ignoring case; otherwise it updates or inserts through the view model and pops back.
 */
package com.peltedex.scorpius.headset.rougeone.profile.fragment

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
import com.peltedex.scorpius.data.database.entity.RogueOneProfiles
import com.peltedex.scorpius.databinding.FragmentHeadsetNameProfileBinding
import com.peltedex.scorpius.headset.common.home.viewmodel.HeadsetHomeViewModel

class ROHeadsetCreateProfileFragment : BaseFragment() {
    /**
     * Holds the profile's name on entry when editing and stays empty when creating; save compares
     * against it to decide whether the duplicate check can be skipped.
     */
    private var previousName: String = ""
    private lateinit var viewBinding: FragmentHeadsetNameProfileBinding
    /**
     * Last text that fitted within the byte limit, restored whenever an edit goes over it.
     */
    private var limitedText = ""
    private var isEditExistingProfile = false
    private lateinit var viewModel: HeadsetHomeViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The enabled callback does nothing, so the system back press is swallowed while this
        // fragment is started; the user leaves only through cancel or save.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = FragmentHeadsetNameProfileBinding.inflate(inflater, container, false)
        // The binding must already be inflated, since initFragment wires listeners onto its views.
        initViewModel()
        initFragment()
        return viewBinding.root
    }

    private fun initViewModel() {
        // Scoped to the activity, so roProfilesList is the list held by the view model this
        // activity's other screens share.
        viewModel = ViewModelProvider(requireActivity()).get(HeadsetHomeViewModel::class.java)
        viewModel.setMContext(requireContext())
    }

    private fun initFragment() {
        val args by navArgs<ROHeadsetCreateProfileFragmentArgs>()
        val profile = args.profile
        isEditExistingProfile = args.isEditExistingProfile

        viewBinding.profileNameEdtTxt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Names are limited to 30 UTF-8 bytes; longer input is reverted to the last valid text
                val utf8TextBytes = viewBinding.profileNameEdtTxt.text.toString().toByteArray(Charsets.UTF_8)
                // The limit is counted in bytes, not characters: ten ASCII letters count as 10,
                // but ten characters of three bytes each already reach 30.
                if (utf8TextBytes.size <= 30) {
                    limitedText = viewBinding.profileNameEdtTxt.text.toString()
                    viewBinding.profileNameLengthTv.text = (String.format("%d/%d", utf8TextBytes.size, 30))
                } else {
                    // setText fires onTextChanged again; the restored text fits the limit, so that
                    // call takes the first branch and refreshes the counter.
                    viewBinding.profileNameEdtTxt.setText(limitedText)
                    // setText leaves the cursor at the start, so it is moved back to the end.
                    viewBinding.profileNameEdtTxt.setSelection(limitedText.length)
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        (requireContext() as ToolBarBaseActivity).setLayoutDirection(viewBinding.layout,(requireContext() as ToolBarBaseActivity).isRTL())
        // The counter is cleared here, and the setText below fills it through the watcher.
        viewBinding.profileNameLengthTv.text = ""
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

        viewBinding.nameEdtTxtLayout.setEndIconOnClickListener {
            viewBinding.profileNameLengthTv.text = ""
            viewBinding.profileNameEdtTxt.setText("")
        }
        viewBinding.saveNameTxtVw.setOnClickListener {
            if (!TextUtils.isEmpty(viewBinding.profileNameEdtTxt.text.toString().trim())) {
                // This branch is reachable only when editing: in create mode previousName is
                // empty, and blank names were already rejected above.
                if (previousName.trim() == viewBinding.profileNameEdtTxt.text.toString().trim()) {
                    profile.name = viewBinding.profileNameEdtTxt.text.toString().trim()
                    viewModel.updateROHeadSetProfileName(
                        profile.name,
                        profile.profileId
                    )
                    findNavController().popBackStack()
                } else {
                    for (i in viewModel.roProfilesList) {
                        // The profile being edited is skipped, so changing "Gym" to "gym" is not
                        // reported as a duplicate of itself.
                        if (isEditExistingProfile && i?.profileId == profile.profileId) continue
                        // The match ignores case; a null entry has a null name, which never equals
                        // the non-null entered text.
                        if (i?.name.equals(
                                viewBinding.profileNameEdtTxt.text.toString().trim(),
                                true
                            )
                        ) {
                            Utility.displayStockSticker(requireContext(), getString(R.string.profile_name_exists))
                            // Returns only from the click lambda, so the screen stays open with
                            // the entered text intact.
                            return@setOnClickListener
                        }
                    }
                    profile.name = viewBinding.profileNameEdtTxt.text.toString().trim()
                    if (isEditExistingProfile)
                        viewModel.updateROHeadSetProfileName(profile.name, profile.profileId)
                    else
                        viewModel.insertROHeadsetProfileData(profile)
                    findNavController().popBackStack()
                }
            } else {
                Utility.displayStockSticker(requireContext(), getString(R.string.profile_name_empty_alert))
                // When editing, a blank entry is replaced by the profile's current name; when
                // creating, the field is left as it is.
                if(isEditExistingProfile)
                    viewBinding.profileNameEdtTxt.setText(profile.name)
            }
        }

        viewBinding.cancelRenamingTxtVw.setOnClickListener {
            findNavController().popBackStack()
        }
    }
}
