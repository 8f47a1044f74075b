/*
 * Shows the stored Voss headset profiles in a list, lets the user switch the active profile, and
 * opens the create and edit screens. State lives in a HeadsetHomeViewModel scoped to the activity,
 * so the profile list, adapter and active-profile fields outlive this view and are shared with
 * other screens. onCreateView must run initViewModel before onViewCreated, because every observer
 * registered there reads viewModel. A pick in the adapter comes back through onUpdate, which
 * records the previous profile, marks the new one active, sends it to firmware and sets the update
 * state that ProfileUpdateStateCollector reacts to. For Yellowstone headphones, getAllYsHeadset
 * and handleYSProfileSwitch deactivate the old active presets and then apply the LS and BT presets
 * named by profileData.
 */
package com.peltedex.scorpius.headset.voss.profile.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.fragments.BaseFragment
import com.peltedex.scorpius.data.database.entity.VossMicrophonePreset
import com.peltedex.scorpius.data.database.entity.VossProfiles
import com.peltedex.scorpius.data.database.entity.YellowstoneHeadphonePreset
import com.peltedex.scorpius.databinding.FragmentChoosePresetBinding
import com.peltedex.scorpius.headset.common.home.viewmodel.HeadsetHomeViewModel
import com.peltedex.scorpius.headset.voss.profile.adapter.VossHeadsetChooseProfileAdapter
import com.peltedex.scorpius.headset.voss.profile.callback.VossProfileDataUpdateListener
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Implements VossProfileDataUpdateListener so that the adapter built in initAdapter can report a
 * chosen profile to onUpdate.
 */
class VossHeadsetChooseProfileFragment : BaseFragment(),
    VossProfileDataUpdateListener{

    lateinit var binding: FragmentChoosePresetBinding
    lateinit var viewModel: HeadsetHomeViewModel

    private var microphoneList: ArrayList<VossMicrophonePreset> = arrayListOf()
    /**
     * Must be assigned before getAllYsHeadset(true) meets a preset list with no active entry,
     * since that branch reads its LS and BT preset ids; reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var profileData: VossProfiles

    var isActivePresent = false

    //region Necessaries
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentChoosePresetBinding.inflate(inflater, container, false)
        // initViewModel has to run before initViews and onViewCreated, because the click handlers
        // and every observer read viewModel.
        initViewModel()
        initViews()

        return binding.root

    }
    //endregion

    //region View created callback
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getHeadsetProfileListFromDatabase()

        // The next id for a new profile is the largest stored id plus one, e.g. a max of 4 gives
        // 5; a null max leaves the next id as it was.
        viewModel.getMaxVossHeadsetProfileId()?.observe(viewLifecycleOwner) {
            if (it != null) {
                viewModel.setNextHeadsetProfileId(it + 1)
            }
        }

        viewModel.getActiveVossheadphone()?.observe(viewLifecycleOwner) {
            it?.let {
                // Which active headphone name becomes the default EQ label depends on product
                // type: voss or luma take the Voss headphone, yellowstone the YS headphone, quake3
                // the Quake headphone, so only one of these three observers writes for a given
                // type.
                if (preferenceProvider.getProductType() == "voss" ||
                    preferenceProvider.getProductType() == "luma") {
                    viewModel.headphoneVossDeafultEQName.value = it.name
                }
            }
        }

        viewModel.getActiveYsHeadphone()?.observe(viewLifecycleOwner) {
            it?.let {
                if (preferenceProvider.getProductType() == "yellowstone") {
                    viewModel.headphoneVossDeafultEQName.value = it.name
                }
            }
        }

        // The Voss microphone name is written for every product type; on quake3 the Quake
        // microphone observer writes the same field too, so the value is whichever emitted last.
        viewModel.activeVossMicrophone?.observe(viewLifecycleOwner) {
            it?.let {
                viewModel.microphoneVossDeafultEQName.value = it.name
            }
        }

        viewModel.getActiveQuakeheadphone()?.observe(viewLifecycleOwner) {
            it?.let {
                if (preferenceProvider.getProductType() == "quake3") {
                    viewModel.headphoneVossDeafultEQName.value = it.name
                }
            }
        }

        viewModel.getActiveQuakeMicrophone()?.observe(viewLifecycleOwner) {
            it?.let {
                if (preferenceProvider.getProductType() == "quake3") {
                    viewModel.microphoneVossDeafultEQName.value = it.name
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // The state is reset to Waiting before collection starts. ProfileUpdateStateCollector
            // handles each state while the view is there (it binds to the view's lifecycle).
            viewModel._profileUpdateStateFlow.value = HeadsetHomeViewModel.ProfileUpdateStateFlow.Waiting
            viewModel.profileUpdateStateFlow.collect(ProfileUpdateStateCollector(this@VossHeadsetChooseProfileFragment))
        }
    }
    //endregion

    //region initViewModel
    private fun initViewModel() {
        // Activity scope makes this the same instance other headset screens use; the four updating
        // flags are reset to false each time the view is created, so no switch starts out marked
        // as in progress.
        viewModel = ViewModelProvider(requireActivity()).get(HeadsetHomeViewModel::class.java)
        viewModel.mContext = requireContext()
        viewModel.setUpdatingProfile(false)
        viewModel.setUpdatingMicrophone(false)
        viewModel.setUpdatingLightSync(false)
        viewModel.setUpdatingYSHeadphone(false)

        // Observed with the fragment as owner rather than the view. The loop stops at the first
        // profile with isActive set, stores it as active, saves it as the previous profile and
        // writes its id to preferences; if none is active these are left unchanged. The list is
        // then copied into the shared list and a new adapter is built.
        viewModel.getAllVossProfileData()?.observe(this) { list ->
            Timber.d("Home-screen profile list count : ${list?.size}")
            for (i in list?.indices!!) {
                Timber.i(" profile : ${list[i]}")
                Timber.d("Home-screen fetching profile list $i ")
                if (list[i]?.isActive!!) {
                    Timber.d("Homescreen fetching profile list active profile ${list[i]?.name}")
                    Log.i("Profile Prev", "fetch voss profile list saving pre profile")
                    viewModel.setActiveVossHeadsetProfile(list[i])
                    viewModel.savePreviousActiveProfileForVoss()
                    viewModel.activeVossHeadsetProfile?.let {
                        this.preferenceProvider?.setActiveHeadsetProfile(it.profileId)
                    }

                    break
                }
            }
            viewModel.vossProfilesList.clear()
            viewModel.vossProfilesList.addAll(list)

            initAdapter()
        }

    }
    //endregion

    //region initViews
    private fun initViews() {
        binding.txtTitle.text = resources.getString(R.string.choose_profile)
        binding.btnAddPreset.text = resources.getString(R.string.lbl_add_profile)

        binding.progressBar.visibility = View.GONE

        binding.imgArrowUpHome.setOnClickListener {
            activity?.onBackPressed()
        }

        binding.editTV.setOnClickListener {
            val action = VossHeadsetChooseProfileFragmentDirections.actionVossHeadsetChooseProfileFragmentToVossHeadsetEditProfileFragment()
            findNavController().navigate(action)
        }

        binding.btnAddPreset.setOnClickListener {
            val newVossCustomProfileData = viewModel.getNewVossCustomProfileData()

            newVossCustomProfileData?.let {
                val action = VossHeadsetChooseProfileFragmentDirections.
                actionVossHeadsetChooseProfileFragmentToVossHeadsetCreateProfileFragment(false,it)
                findNavController().navigate(action)
            }

        }
    }
    //endregion


    private fun getHeadsetProfileListFromDatabase() {
        // The adapter holds the viewModel's vossProfilesList itself, so the list is refilled in
        // place rather than replaced; notifyDataSetChanged is skipped when the refreshed list is
        // empty, and if no adapter exists yet the refill simply waits for initAdapter.
        viewModel.headsetVossProfileLiveData?.observe(viewLifecycleOwner) { list ->
            viewModel.vossProfilesList?.clear()
            viewModel.vossProfilesList?.addAll(list)
            if (!viewModel.vossProfilesList.isNullOrEmpty()) {
                viewModel.vossHeadsetChooseProfileAdapter?.notifyDataSetChanged()
            }
        }
    }

    private fun initAdapter() {
        Timber.d("isActivePresent ${preferenceProvider.activeHeadsetProfile}")
        preferenceProvider.activeHeadsetProfile

        // Each call builds a fresh adapter over the shared list and stores it in the viewModel,
        // where onUpdate and getHeadsetProfileListFromDatabase reach it.
        viewModel.vossHeadsetChooseProfileAdapter =
            viewModel.vossProfilesList?.let {
                VossHeadsetChooseProfileAdapter(
                    it,
                    this
                )
            }

        val manager = LinearLayoutManager(activity)
        binding.rvChoosePreset.layoutManager = manager
        binding.rvChoosePreset.adapter = viewModel.vossHeadsetChooseProfileAdapter

    }


    override fun onUpdate(profile: VossProfiles) {
        Timber.d("profile" + profile?.profileId)
        Timber.d(" Light sync " + viewModel.getUpdatingLightSync())
        viewModel.setProfileSwitch(true)
        viewModel.setUpdatingProfile(true)
        viewModel.setUpdatingMicrophone(true)
        viewModel.setUpdatingLightSync(true)
        viewModel.setUpdatingProfile(true)
        viewModel.setUpdatingYSHeadphone(true)
        // The previous profile is captured before setActiveVossHeadsetProfile further down
        // replaces the active one, so what is saved is the selection in force before this pick.
        viewModel.savePreviousActiveProfileForVoss()

        viewModel.setPreviousActiveVossHeadsetProfile(viewModel.activeVossHeadsetProfile)
        profile?.isActive = true
        // Both DB-updated flags drop to false at the start of every switch.
        viewModel.isHeadphoneDBupdatedProfile.value = false
        viewModel.isMicrophoneDBupdatedProfile.value = false
        if (this.preferenceProvider != null) {
            this.preferenceProvider.setActiveHeadsetProfile(profile?.profileId!!)
        }
        viewModel.setActiveVossHeadsetProfile(profile)

        Log.d("Profile","send profile to firmware ")
        // In progress first, so that the Success of a second pick on this visit is a new state
        // for the collector.
        viewModel._profileUpdateStateFlow.value = HeadsetHomeViewModel.ProfileUpdateStateFlow.InProgress
        viewModel.setActiveHeadsetProfileToFirmware()

        // Redraws the rows so the new isActive flag shows.
        viewModel.vossHeadsetChooseProfileAdapter?.notifyDataSetChanged()

    }

    override fun onDragFinish(list: List<VossProfiles>) {

    }

    /**
     * With shouldRefresh true the observer acts on its first non-empty list and applies the
     * profile's presets; with false it stays registered and, while isProfileSwitch is set, clears
     * the flag and deactivates the current presets, which leads back here with true.
     */
    internal fun getAllYsHeadset(shouldRefresh: Boolean) {
        Timber.d("YS_Profile getAllYsHeadset " + shouldRefresh + " viewModel.isProfileSwitch " + viewModel.isProfileSwitch)
        val data = viewModel.allYsHeadsetPresetData()
        data?.observe(this) { list ->
            list?.let {
                if (it.isNotEmpty()) {
                    viewModel.ysHeadphonePresetlist.clear()
                    viewModel.ysHeadphonePresetlist.addAll(list)
                    if (shouldRefresh) {
                        // The profile's presets go out once: storing them in their slots changes
                        // the table again, and a re-run would move them by updateYSData's queries.
                        data.removeObservers(this@VossHeadsetChooseProfileFragment)
                        // If any preset is still active nothing is sent; only a list with no
                        // active preset gets the profile's presets.
                        val lsmode:YellowstoneHeadphonePreset? = viewModel.ysHeadphonePresetlist.firstOrNull { it.isActive }
                        val size = viewModel.ysHeadphonePresetlist.size
                        Timber.d("YS_Profile LS UUID " +lsmode + " size " + size + " ")
                        if (lsmode == null) {
                            // Index 0 takes the preset matching
                            // profileData.activeHeadphonePresetIdLS and index 1 the one matching
                            // activeHeadphonePresetIdBT; a missing match skips that index's UUID,
                            // name and active marking. The name goes with its length, e.g. a name
                            // of Bass sends 4.
                            val presetActiveLS: YellowstoneHeadphonePreset? =
                                viewModel.ysHeadphonePresetlist.firstOrNull { it.presetId == profileData.activeHeadphonePresetIdLS }
                            Timber.d("YS_Profile LS UUID " + presetActiveLS?.uuid)
                            presetActiveLS?.uuid?.apply {
                                viewModel.setEQUUIDToFirmware(0,this)
                            }
                            presetActiveLS?.name?.apply {
                                viewModel.setEQNameToFirmware(0,this.length,this)
                            }
                            presetActiveLS?.let {
                                viewModel.setCustomActiveForYSLS(it)
                            }

                            val presetActiveBT: YellowstoneHeadphonePreset? =
                                viewModel.ysHeadphonePresetlist.firstOrNull { it.presetId == profileData.activeHeadphonePresetIdBT }
                            Timber.d("YS_Profile BT UUID " + presetActiveBT?.uuid)
                            presetActiveBT?.uuid?.apply {
                                viewModel.setEQUUIDToFirmware(1,this)
                            }
                            presetActiveBT?.name?.apply {
                                viewModel.setEQNameToFirmware(1,this.length,this)
                            }
                            presetActiveBT?.let {
                                viewModel.setCustomActiveForYSBT(it)
                            }
                            // The stored active flags are updated only when both presets were
                            // found.
                            if(presetActiveLS != null && presetActiveBT != null)  updateYSData(presetActiveLS,presetActiveBT)
                        }
                    } else if (viewModel.isProfileSwitch) {
                        Timber.d("YS_Profile profile switch happened deactiving all present for YS Headphone")
                        viewModel.setProfileSwitch(false)
                        handleYSProfileSwitch()
                    }

                }
            }
        }
    }

    /**
     * Marks the presets active by eqIndex, LS on index 0 and BT on index 1, then re-observes the
     * preset list without refresh, so later emissions only react to a new profile switch.
     */
    private fun updateYSData(
        presetActiveLS: YellowstoneHeadphonePreset?,
        presetActiveBT: YellowstoneHeadphonePreset?
    ) {
        Timber.d("YS_Profile Preset LS To set " + presetActiveLS)
        presetActiveLS?.eqIndex?.let { viewModel.updateYSDeActiveToActivePreset(0, it) }
        Timber.d("YS_Profile Preset BT To set " + presetActiveBT)
        presetActiveBT?.eqIndex?.let { viewModel.updateYSDeActiveToActivePreset(1, it) }
        getAllYsHeadset(false)
    }


    /**
     * Deactivates the active preset in LS mode and the active one in BT mode by their eqIndex,
     * then calls getAllYsHeadset(true) so that, once the table shows none active, the profile's
     * presets are applied.
     */
    private fun handleYSProfileSwitch() {
        val presetActiveLS: YellowstoneHeadphonePreset? =
            viewModel.ysHeadphonePresetlist.firstOrNull { it.isActive && it.isLSMode }
        Timber.d("YS_Profile Preset LS " + presetActiveLS)
        presetActiveLS?.let {
            viewModel.updateYSDeActivePreset(0, it.eqIndex)
        }
        val presetActiveBT: YellowstoneHeadphonePreset? =
            viewModel.ysHeadphonePresetlist.firstOrNull { it.isActive && it.isBTMode }
        Timber.d("YS_Profile Preset BT " + presetActiveBT)
        presetActiveBT?.let {
            viewModel.updateYSDeActivePreset(1, it.eqIndex)
        }
        getAllYsHeadset(true)
    }

}
