/*
 * Lists the headset profiles held by the activity-scoped view model and lets the user make one
 * active, add one (up to ten) or open the edit screen. Profile LiveData refills the view model's
 * list in place and refreshes the adapter, and the max-id LiveData sets the next id to use.
 * Choosing a row calls onUpdate, which records the previous profile, stores the new one in
 * preferences and sends it to firmware. The profile update flow then drives the progress bar:
 * after six API successes it writes the active flags, and on failure it rolls back to the previous
 * profile.
 */
package com.peltedex.scorpius.headset.carbonite.profile.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.ui.fragments.BaseFragment
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.data.database.entity.HeadsetProfile
import com.peltedex.scorpius.databinding.FragmentChoosePresetBinding
import com.peltedex.scorpius.headset.carbonite.profile.adapter.HeadsetChooseProfileAdapter
import com.peltedex.scorpius.headset.carbonite.profile.callback.ProfileDataUpdateListener
import com.peltedex.scorpius.headset.common.home.viewmodel.HeadsetHomeViewModel
import kotlinx.coroutines.launch
import timber.log.Timber

class HeadsetChooseProfileFragment : BaseFragment(),
    ProfileDataUpdateListener {
    private lateinit var binding: FragmentChoosePresetBinding
    private lateinit var viewModel: HeadsetHomeViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChoosePresetBinding.inflate(inflater, container, false)
        // initViewModel must run first, because initViews builds the adapter from
        // viewModel.profilesList and would hit an uninitialized lateinit otherwise.
        initViewModel()
        initViews()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing is done here rather than in onCreateView because it needs viewLifecycleOwner.
        getHeadsetProfileListFromDatabase()
        viewModel.maxHeadsetProfileId?.observe(viewLifecycleOwner) { maxId ->
            if (maxId != null) {
                // For example, maxId 4 gives next id 5; a null max leaves the earlier value in
                // place.
                viewModel.nextHeadsetProfileId = maxId + 1
            }
        }

        // Collection is tied to the view's lifecycle scope, so it ends when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.profileUpdateStateFlow.collect { state ->
                when (state) {
                    is HeadsetHomeViewModel.ProfileUpdateStateFlow.InProgress -> {
                        binding.progressBar.visibility = View.VISIBLE
                        startLoadingAnimation(binding.progressBar)
                        binding.root.isClickable = true
                    }

                    is HeadsetHomeViewModel.ProfileUpdateStateFlow.Success -> {

                    }

                    is HeadsetHomeViewModel.ProfileUpdateStateFlow.ApiSuccessCount -> {
                        viewModel.apiSuccessCount = state.apiCount
                        // The emitted count replaces the stored one. Counts 1 to 5 only hide the
                        // progress bar at the end of this branch, and a count of 6 or more also
                        // writes the database flags and emits Success.
                        if (viewModel.apiSuccessCount >= 6) {

                            //reseting apiSuccessCount
                            viewModel.apiSuccessCount = 0

                            // The call that clears the previous profile's flag is made before the
                            // call that sets the new active profile's flag.
                            viewModel.previousActiveHeadsetProfile?.let { profile ->
                                viewModel.updateHeadSetProfileStatus(
                                    false,
                                    profile.profileId
                                )
                            }
                            viewModel.activeHeadsetProfile?.let { profile ->
                                viewModel.updateHeadSetProfileStatus(true, profile.profileId)
                            }
                            // This writes to the view model's mutable backing flow directly, so
                            // the state moves on from ApiSuccessCount.
                            viewModel._profileUpdateStateFlow.value =
                                HeadsetHomeViewModel.ProfileUpdateStateFlow.Success
                            binding.progressBar.visibility = View.GONE
                            binding.root.isClickable = false
                        }
                        // Runs for every count, so the bar is hidden even below six, while the
                        // root stays clickable until the threshold is reached.
                        binding.progressBar.visibility = View.GONE
                    }

                    HeadsetHomeViewModel.ProfileUpdateStateFlow.Waiting -> {

                    }

                    is HeadsetHomeViewModel.ProfileUpdateStateFlow.Failed -> {
                        // Restore the previous active profile when it differs from the current one.
                        if (viewModel.previousActiveHeadsetProfile?.profileId != viewModel.activeHeadsetProfile?.profileId) {
                            // If the previous profile is null while the active one is not, the ids
                            // differ but nothing is restored and the progress bar is left as it
                            // is.
                            viewModel.previousActiveHeadsetProfile?.let { profile ->
                                getPreferenceProvider()?.setActiveHeadsetProfile(profile.profileId)
                                viewModel.activeHeadsetProfile = profile
                                viewModel.apiSuccessCount = 0
                                // The counter is reset before resending, so the retry starts
                                // counting successes from zero.
                                viewModel.setActiveHeadsetProfileToFirmware()
                            }
                        } else {
                            // Equal ids mean there is nothing to roll back, so loading just stops.
                            binding.progressBar.visibility = View.GONE
                            binding.root.isClickable = false
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    private fun initViewModel() {
        // Scoped to the activity, so the list, adapter and active-profile state are shared with
        // the other screens this fragment navigates to.
        viewModel = ViewModelProvider(requireActivity()).get(HeadsetHomeViewModel::class.java)
        viewModel.setMContext(requireContext())
    }

    private fun initViews() {
        binding.txtTitle.text = resources.getString(R.string.choose_profile)
        binding.btnAddPreset?.text = resources.getString(R.string.lbl_add_profile)
        binding.progressBar?.visibility = View.GONE
        binding.root.setOnClickListener {
        }

        binding.imgArrowUpHome?.setOnClickListener {
            activity?.onBackPressed()
        }
        binding.editTV?.setOnClickListener {
            val action =
                HeadsetChooseProfileFragmentDirections.actionHeadsetChooseProfileFragmentToEditProfileFragment()
            findNavController().navigate(action)
        }

        binding.btnAddPreset.setOnClickListener {
            // At ten or more profiles a message is shown and no navigation happens.
            if (viewModel.profilesList?.size!! >= 10) {
                Utility.displayStockSticker(
                    requireContext(),
                    getString(R.string.headset_max_profile_reached)
                )
            } else {
                // Navigation only happens when newCustomProfileData is non-null.
                viewModel.newCustomProfileData?.let {
                    val action =
                        HeadsetChooseProfileFragmentDirections.actionHeadsetChooseProfileFragmentToNameProfileFragment(
                            false,
                            it
                        )
                    findNavController().navigate(action)
                }
            }
        }
        initAdapter()
    }

    private fun getHeadsetProfileListFromDatabase() {
        viewModel.headsetProfileLiveData?.observe(viewLifecycleOwner) {
            // Clearing and refilling the same list object the adapter was built with lets
            // notifyDataSetChanged show the new rows without rebuilding the adapter.
            viewModel.profilesList?.clear()
            viewModel.profilesList?.addAll(it)
            if (viewModel.profilesList != null) {
                viewModel.headsetChooseProfileAdapter?.notifyDataSetChanged()
            }
        }
    }

    private fun initAdapter() {
        // The adapter is kept on the view model and gets this fragment as its listener, so row
        // selections arrive in onUpdate.
        viewModel.headsetChooseProfileAdapter =
            viewModel.profilesList?.let { HeadsetChooseProfileAdapter(it, this) }

        binding.rvChoosePreset.layoutManager = LinearLayoutManager(
            activity
        )
        binding.rvChoosePreset.adapter = viewModel.headsetChooseProfileAdapter
    }

    override fun onUpdate(profile: HeadsetProfile?) {
        Timber.d("profile" + profile?.profileId)

        profile?.let {
            // The previous profile must be saved before activeHeadsetProfile is replaced, since
            // the Failed branch restores from it.
            viewModel.savePreviousActiveProfile()
            it.isActive = true
            getPreferenceProvider()?.setActiveHeadsetProfile(it.profileId)
            viewModel.activeHeadsetProfile = it
            viewModel.setActiveHeadsetProfileToFirmware()
            viewModel.isExternalProfile?.value = false
            // Both the analytics event and the firmware name update are skipped when the profile
            // has no name.
            it.name?.let { it1 -> sendCustomAnalyticsData(it1) }
            it.name?.let { name ->
                viewModel.setVossProfileNameToFirmware(name)
            }
        }
    }

    /**
     * Sends a "profile_select" event whose bundle carries the profile name and a segment type of
     * "profile" through the hosting activity.
     */
    fun sendCustomAnalyticsData(profileName: String) {
        Timber.d("profile_select sent with =>$profileName")
        val bundle = Bundle().apply {
            putString("profile_select", profileName)
            putString("segment_type", "profile")
        }

        (context as ToolBarBaseActivity).shareDataForAnalytics("profile_select", bundle)
    }

    /**
     * Drag results are ignored, so this fragment does not persist any reordering.
     */
    override fun onDragFinish(list: List<HeadsetProfile?>) {
    }
}
