/*
 * Lists the headset profiles so one can be chosen, added or edited, and drives switching the
 * active profile. Rows come from the view model's profile LiveData into a shared list that the
 * adapter wraps. Picking a row calls onUpdate, which records the current profile as previous,
 * stores the new one and asks the view model to send it to firmware. The profile update state flow
 * then shows progress; on Success it applies the profile's headphone and microphone presets, and
 * on Failed it reverts to the previous profile and resends it. The view model is scoped to the
 * activity, so list, adapter and active-profile state outlive this fragment's view.
 */
package com.peltedex.scorpius.headset.rougeone.profile.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.fragments.BaseFragment
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.data.database.entity.RogueOneProfiles
import com.peltedex.scorpius.databinding.FragmentChoosePresetBinding
import com.peltedex.scorpius.headset.common.home.viewmodel.HeadsetHomeViewModel
import com.peltedex.scorpius.headset.rougeone.profile.adapter.ROHeadsetChooseProfileAdapter
import com.peltedex.scorpius.headset.rougeone.profile.callback.ROProfileDataUpdateListener
import kotlinx.coroutines.launch
import timber.log.Timber

class ROHeadsetChooseProfileFragment : BaseFragment(), ROProfileDataUpdateListener {
    private lateinit var binding: FragmentChoosePresetBinding
    private lateinit var viewModel: HeadsetHomeViewModel
    /**
     * Keeps the LiveData last observed for the headphone preset so the next Success can remove its
     * observers first; otherwise each profile switch would add one more observer.
     */
    private var headphonePresetLiveData: LiveData<*>? = null
    private var microphonePresetLiveData: LiveData<*>? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentChoosePresetBinding.inflate(inflater, container, false)
        // Must run before initViews, because initViews builds the adapter from
        // viewModel.roProfilesList.
        initViewModel()
        initViews()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getHeadsetProfileListFromDatabase()
        // The next profile id is the highest stored id plus one, e.g. a max of 4 gives 5; a null
        // max leaves the next id unchanged.
        viewModel.maxROHeadsetProfileId?.observe(viewLifecycleOwner) {
            it?.let { viewModel.setNextHeadsetProfileId(it + 1) }
        }
        // 1 = headphone, 0 = microphone
        viewModel.getActiveROheadphone(1)?.observe(viewLifecycleOwner){
            if (it != null) {
                // A null active preset leaves the previous default name in place; the microphone
                // observer below follows the same rule with type 0.
                viewModel.headphoneRODeafultEQName.value=it.name
            }
        }
        viewModel.getActiveROheadphone(0)?.observe(viewLifecycleOwner){
            if (it != null) {
                viewModel.microphoneRODeafultEQName.value=it.name
            }
        }
        // Collecting in the view lifecycle scope stops collection when the view is destroyed, so
        // binding is not touched after that.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.profileUpdateStateFlow.collect {
                if (it is HeadsetHomeViewModel.ProfileUpdateStateFlow.InProgress) {
                    binding.progressBar.visibility = View.VISIBLE
                    startLoadingAnimation(binding.progressBar)
                    // The root consumes clicks while the update runs; both Success and Failed set
                    // this back to false.
                    binding.root.isClickable = true
                } else if (it is HeadsetHomeViewModel.ProfileUpdateStateFlow.Success) {
                    viewModel.activeROHeadsetProfile?.let { profile ->
                        Timber.d("activeROHeadsetProfile")
                        // Drops observers of the previous profile's presets before observing the
                        // new ones, so an older preset cannot overwrite the newly applied EQ.
                        headphonePresetLiveData?.removeObservers(viewLifecycleOwner)
                        microphonePresetLiveData?.removeObservers(viewLifecycleOwner)
                        viewModel.getHeadsetByPresetId(profile.activeHeadphonePresetId).also { headphonePresetLiveData = it }
                            .observe(viewLifecycleOwner) {
                                it?.let { preset ->
                                    Timber.d("Choose Profile  active Headphone =>%s reciveId=> %s eq=>%s",profile.activeHeadphonePresetId ,preset.presetId,preset.eqIndex)
                                    // Type 1 is the headphone: its eqIndex is saved first, then
                                    // applied as the active preset.
                                    viewModel.saveHeadsetForDB(
                                        1, preset.eqIndex
                                    )
                                    viewModel.setActivePresetFromProfile(
                                        1, preset.eqIndex
                                    )
                                }
                            }
                        // The same sequence for the microphone with type 0, using the microphone
                        // save method.
                        viewModel.getHeadsetByPresetId(profile.activeMicrophonePresetId).also { microphonePresetLiveData = it }
                            .observe(viewLifecycleOwner) {
                                it?.let { preset ->
                                    viewModel.saveHeadsetForDBForMicrophone(
                                        0, preset.eqIndex
                                    )
                                    viewModel.setActivePresetFromProfile(0, preset.eqIndex)
                                }
                            }
                    }
                    // Runs even when no active profile is set, so the progress bar never stays up
                    // after Success.
                    binding.progressBar.visibility = View.GONE
                    binding.root.isClickable = false
                } else if (it is HeadsetHomeViewModel.ProfileUpdateStateFlow.Failed) {
                    // Equal ids, including both being null, mean nothing to revert, so only the
                    // progress UI is cleared.
                    if (viewModel.previousActiveROHeadsetProfile?.profileId == viewModel.activeROHeadsetProfile?.profileId) {
                        binding.progressBar.visibility = View.GONE
                        binding.root.isClickable = false
                        return@collect
                    }
                    // Revert to the previously active profile
                    viewModel.previousActiveROHeadsetProfile?.let { previousActiveROHeadsetProfile ->
                        getPreferenceProvider()?.setActiveHeadsetProfile(
                            previousActiveROHeadsetProfile.profileId
                        )
                        viewModel.activeROHeadsetProfile = previousActiveROHeadsetProfile
                        // The success counter is reset before the previous profile is sent to
                        // firmware again.
                        viewModel.apiSuccessCount = 0
                        viewModel.setActiveHeadsetProfileToFirmware()
                    }
                }
            }

        }
    }

    private fun initViewModel() {
        // Activity scope makes this the same view model instance that the other headset fragments
        // use.
        viewModel = ViewModelProvider(requireActivity()).get(HeadsetHomeViewModel::class.java)
        viewModel.mContext = requireContext()
    }

    private fun initViews() {
        binding.txtTitle.text = resources.getString(R.string.choose_profile)
        binding.btnAddPreset.text = resources.getString(R.string.lbl_add_profile)
        binding.progressBar.visibility = View.GONE
        binding.imgArrowUpHome.setOnClickListener { activity?.onBackPressed() }
        binding.editTV.setOnClickListener {
            val action =
                ROHeadsetChooseProfileFragmentDirections.actionHeadsetChooseProfileFragmentToEditProfileFragment()
            findNavController().navigate(action)
        }
        binding.btnAddPreset.setOnClickListener {
            // The add button is blocked at ten profiles: with 10 the message is shown, with 9
            // navigation proceeds.
            if (viewModel.roProfilesList?.size!! >= 10) {
                Utility.displayStockSticker(requireContext(), getString(R.string.headset_max_profile_reached))
            } else {
                // Navigation happens only when template data for a new custom profile exists;
                // false is passed as the first argument.
                viewModel.newROCustomProfileData?.let {
                    val action =
                        ROHeadsetChooseProfileFragmentDirections.actionHeadsetChooseProfileFragmentToNameProfileFragment(
                            false, it
                        )
                    findNavController().navigate(action)
                }
            }
        }
        initAdapter()
    }

    private fun getHeadsetProfileListFromDatabase() {
        // The shared list is refilled in place, so the adapter, which holds the same list
        // reference, sees the new rows.
        viewModel.roHeadsetProfileLiveData?.observe(viewLifecycleOwner) { rogueOneProfileList ->
            viewModel.roProfilesList?.clear()
            viewModel.roProfilesList?.addAll(rogueOneProfileList)
            if (!viewModel.roProfilesList.isNullOrEmpty()){
                // The adapter is refreshed only for a non-empty list; an empty result clears the
                // list without a refresh.
                viewModel.rOHeadsetChooseProfileAdapter?.notifyDataSetChanged()
            }
        }
    }

    private fun initAdapter() {
        viewModel.rOHeadsetChooseProfileAdapter =
            viewModel.roProfilesList?.let { ROHeadsetChooseProfileAdapter(it, this) }
        binding.rvChoosePreset.layoutManager = LinearLayoutManager(activity)
        binding.rvChoosePreset.adapter = viewModel.rOHeadsetChooseProfileAdapter
    }

    override fun onUpdate(profile: RogueOneProfiles) {
        Timber.d("profile" + profile?.profileId)
        profile?.let {
            // The previous profile is captured before activeROHeadsetProfile is replaced, because
            // the Failed branch reverts to it.
            viewModel.savePreviousActiveProfileForRO()
            viewModel.previousActiveROHeadsetProfile = viewModel.activeROHeadsetProfile
            profile.isActive = true
            // Both DB-updated flags are reset to false before the new profile is sent.
            viewModel.isHeadphoneDBupdatedProfile.value = false
            viewModel.isMicrophoneDBupdatedProfile.value = false
            getPreferenceProvider()?.setActiveHeadsetProfile(profile.profileId)
            viewModel.activeROHeadsetProfile = profile
            viewModel.setActiveHeadsetProfileToFirmware()
            // Redraws the rows after isActive was set on the chosen profile.
            viewModel.rOHeadsetChooseProfileAdapter?.notifyDataSetChanged()
        }
    }

    override fun onDragFinish(list: List<RogueOneProfiles>) {
    }
}
