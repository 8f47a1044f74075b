/*
 * Names a new headset profile or renames an existing one, depending on the navigation arguments.
 * The fragment reads the profile and an edit flag from its arguments and fills the text field. On
 * save it checks the trimmed name against the profile list in the activity-scoped view model, then
 * updates or inserts through that view model. It then sends an analytics event through the hosting
 * ToolBarBaseActivity and pops the back stack, while cancel pops without saving. System back
 * presses are swallowed, so the two buttons are the way out.
 */
package com.peltedex.scorpius.headset.carbonite.profile.fragment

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
import com.peltedex.scorpius.databinding.FragmentHeadsetNameProfileBinding
import com.peltedex.scorpius.headset.common.home.viewmodel.HeadsetHomeViewModel
import timber.log.Timber

class HeadsetNameProfileFragment : BaseFragment() {
    private lateinit var viewBinding: FragmentHeadsetNameProfileBinding
    private lateinit var viewModel: HeadsetHomeViewModel
    /**
     * Set from the navigation arguments in initFragment. It picks the title and button text,
     * whether the duplicate check skips this profile, and whether save updates or inserts.
     */
    private var isEditExistingProfile = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Enabled from the start and tied to this fragment's lifecycle, so system back does
        // nothing while the fragment is active; only save or cancel pop the screen.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                //does nothing
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentHeadsetNameProfileBinding.inflate(inflater, container, false)
        initViewModel()
        initFragment()
        return viewBinding.root
    }

    private fun initViewModel() {
        // Scoped to the activity, so profilesList and any inserted or renamed profile are shared
        // with other fragments of that activity rather than owned by this screen.
        viewModel = ViewModelProvider(requireActivity()).get(HeadsetHomeViewModel::class.java)
        viewModel.mContext = requireContext()
    }

    private fun initFragment() {
        val args by navArgs<HeadsetNameProfileFragmentArgs>()
        val profile = args.profile
        isEditExistingProfile = args.isEditExistingProfile
        viewBinding.profileNameEdtTxt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, i: Int, i1: Int, i2: Int) {
            }

            // Shows the typed length against 16, for example "Hello" gives "5/16"; an empty field
            // clears the counter.
            override fun onTextChanged(s: CharSequence?, i: Int, i1: Int, i2: Int) {
                if (s != null && s.isNotEmpty()) {
                    viewBinding.profileNameLengthTv.text =
                        "%d/%d".format(s.length, 16)
                } else {
                    viewBinding.profileNameLengthTv.text = ""
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        (requireContext() as ToolBarBaseActivity).setLayoutDirection(
            viewBinding.layout,
            (requireContext() as ToolBarBaseActivity).isRTL()
        )
        // Cleared first because the setText below fires onTextChanged, which refills the counter
        // when the profile already has a name.
        viewBinding.profileNameLengthTv.text = ""
        viewBinding.profileNameEdtTxt.setText(profile.name)
        if (isEditExistingProfile) {
            viewBinding.titleTxt.text = getString(R.string.edit_name)
            viewBinding.saveNameTxtVw.text = getString(R.string.save)
        } else {
            viewBinding.titleTxt.text = getString(R.string.lbl_add_profile)
            viewBinding.saveNameTxtVw.text = getString(R.string.create)
        }
        // The end icon clears both the counter and the field, so a later save with no text reaches
        // the empty-name alert.
        viewBinding.nameEdtTxtLayout?.setEndIconOnClickListener {
            viewBinding.profileNameLengthTv.text = ""
            viewBinding.profileNameEdtTxt.setText("")
        }

        viewBinding.saveNameTxtVw.setOnClickListener {

            // The trim drops every character up to the space at both ends, so "  Echo " is checked
            // and saved as "Echo", and a name of only spaces counts as empty.
            if (!TextUtils.isEmpty(viewBinding.profileNameEdtTxt.text.toString().trim { it <= ' ' })) {
                //Check whether the name already exists
                for (userProfile in viewModel.profilesList) {
                    // A null entry never matches, because a null name compared with a non-null
                    // string gives false.
                    if (isEditExistingProfile && userProfile?.profileId == profile.profileId) continue
                    // The match ignores case, so "Echo" and "echo" count as the same name. The
                    // profile being edited is skipped, so keeping its name is allowed.
                    if (userProfile?.name.equals(
                            viewBinding.profileNameEdtTxt.text.toString().trim { it <= ' ' },
                            true
                        )
                    ) {
                        val msg = getString(R.string.profile_name_exists)
                        Utility.displayStockSticker(
                            requireContext(),
                            msg
                        )
                        // Returning from the click lambda leaves the profile unchanged and keeps
                        // this screen open for another try.
                        return@setOnClickListener
                    }
                }

                //saving profile new profile name
                profile.name = viewBinding.profileNameEdtTxt.text.toString().trim { it <= ' ' }
                if (isEditExistingProfile) {
                    // A rename sends only the new name and the id. A new profile is inserted
                    // whole, and the external-profile flag is set to false if that LiveData
                    // exists.
                    viewModel.updateHeadSetProfileName(profile.name, profile.profileId)
                } else {
                    viewModel.insertHeadsetProfileData(profile)
                    viewModel.isExternalProfile()?.value = false
                }
                if (isEditExistingProfile) {
                    Timber.d("profile_rename sent with =>${profile.name}")
                    // The event name doubles as the key for the saved, trimmed name, and
                    // segment_type marks it as a profile event.
                    val bundle = Bundle().apply {
                        putString("profile_rename", profile.name)
                        putString("segment_type", "profile")
                    }
                    (context as ToolBarBaseActivity).shareDataForAnalytics(
                        "profile_rename",
                        bundle
                    )
                } else {
                    Timber.d("profile_save sent with =>${profile.name}")
                    val bundle = Bundle().apply {
                        putString("profile_save", profile.name)
                        putString("segment_type", "profile")
                    }
                    (context as ToolBarBaseActivity).shareDataForAnalytics(
                        "profile_save",
                        bundle
                    )
                }
                // Runs only after the save and the analytics call, returning to the previous
                // destination.
                findNavController().popBackStack()
            } else {
                val msg = getString(R.string.profile_name_empty_alert)
                Utility.displayStockSticker(
                    requireContext(),
                    msg
                )
            }
        }


        viewBinding.cancelRenamingTxtVw.setOnClickListener {
            findNavController().popBackStack()
        }
    }
}
