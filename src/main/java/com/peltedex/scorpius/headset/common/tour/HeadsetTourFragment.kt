/*
 * Shows the headset tour as a ViewPager2 of pages picked from the stored product type and colour
 * code, with Next/Done and Skip controls that step through pages, log analytics events, then open
 * the home screen or pop back to settings. Both view models come from the activity, so the preset,
 * profile and light-sync lists and the fetch flag this fragment fills are shared beyond it. While
 * the view lives it mirrors stored data into HeadsetHomeViewModel and starts per-product device
 * syncs from its UI state. The Yellowstone helpers map the headset's reported EQ bands and uuid
 * onto stored presets.
 */
package com.peltedex.scorpius.headset.common.tour

import android.util.Log
import androidx.fragment.app.Fragment
import com.peltedex.scorpius.common.utils.BLEUtility
import com.peltedex.scorpius.headset.common.home.viewmodel.HeadsetHomeViewModel
import com.peltedex.scorpius.headset.common.tour.viewmodel.ROTourViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.ui.adapters.ViewPager2Adapter
import com.peltedex.scorpius.common.ui.fragments.BaseFragment
import com.peltedex.scorpius.databinding.FragmentHeadsetTourBinding
import timber.log.Timber
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import com.peltedex.scorpius.R
import com.google.android.material.tabs.TabLayoutMediator
import com.peltedex.scorpius.common.utils.Constants
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.data.network.model.CommonHeadphonePresetModel
import com.peltedex.scorpius.data.network.model.LumaCustomPresetResponse
import com.peltedex.scorpius.data.network.model.VossMappedData
import com.peltedex.scorpius.data.network.model.YellowstoneMappedData
import com.peltedex.scorpius.data.database.entity.YellowstoneHeadphonePreset
import java.util.Locale
import com.peltedex.scorpius.common.utils.constants.AppConstants
import com.peltedex.scorpius.data.database.entity.RogueOneHeadsetBandInfo
import com.peltedex.scorpius.data.database.entity.VossProfiles
import com.google.gson.Gson
import com.garnelix.ue.centurion.eq.CustomEQ
import kotlinx.coroutines.CoroutineScope
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.peltedex.scorpius.headset.common.activity.HomeActivity
import com.garnelix.ue.centurion.Device
import com.garnelix.ue.centurion.cpp.device.ICPPDevice

/**
 * The fragment is its own click listener; onClick tells the Skip text and the action button apart
 * by view id. The lateinit fields are set in a fixed order during onCreateView: binding first,
 * then the two view models and tourFragmentList inside renderUIComponent. Nothing that reads them
 * may run earlier.
 */
class HeadsetTourFragment : BaseFragment(), View.OnClickListener {
    /**
     * Taken from the activity, so its isDataAPICalled flag outlives this fragment and is seen by
     * every later tour opened in the same activity.
     */
    lateinit var tourViewmodel : ROTourViewModel
    /**
     * Also activity-scoped: every fragment of this activity that asks ViewModelProvider for it
     * gets this same instance, so the lists written here are visible to them.
     */
    lateinit var headsetHomeViewModel: HeadsetHomeViewModel


    /**
     * Only voss, yellowstone, luma and quake3 do anything here. GlobalScope.launch returns at
     * once, so withContext and this function finish before loadTourData does. The launched
     * coroutine runs on Dispatchers.Default, because GlobalScope brings its own empty context
     * rather than the IO context around it. It is not cancelled when the view or the fragment goes
     * away.
     */
    private suspend fun observeAndFetchTourData() {
        if(preferenceProvider.productType == "voss" || preferenceProvider.productType == "yellowstone"
            || preferenceProvider.productType == "luma" || preferenceProvider.productType == "quake3") {

            // eqInfoData may be null, in which case no EQ observer is registered; when present it
            // is observed for the view's lifetime through an adapter wrapping a GainListBuilder
            // built with this fragment.
            headsetHomeViewModel.eqInfoData?.observe(viewLifecycleOwner, LifecycleObserverAdapter(GainListBuilder(this)))

            withContext(Dispatchers.IO) {
                GlobalScope.launch {
                    loadTourData()
                }
            }
        }
    }

    /**
     * Only the first call per activity inserts the initial profile data before fetching; every
     * later call only fetches, with the active BLE device and false. Any exception from the first
     * branch's insert or fetch is caught and dropped.
     */
    private suspend fun loadTourData(){
        if (!tourViewmodel.isDataAPICalled) {
            // The flag is set before any work, so a second call that starts while the first is
            // still running already takes the else branch. A failed insert is not retried on the
            // next call.
            tourViewmodel.isDataAPICalled = true
            try {
                headsetHomeViewModel.insertVossProfileIntialData()
                Log.i("Profile", "fetching api data from tour")
                headsetHomeViewModel.getInitialDataForVoss(
                    BLEUtility.activeDevice,
                    false
                )
            } catch (e: Exception) {

            }

        } else {
            Log.i("Profile", "api data is already called")
            headsetHomeViewModel.getInitialDataForVoss(
                BLEUtility.activeDevice,
                false
            )
        }
    }


    /**
     * Inflated at the start of onCreateView, before renderUIComponent, which already reads its
     * views.
     */
    lateinit var binding: FragmentHeadsetTourBinding

    /**
     * Every getTourFragmentList call assigns a fresh ArrayList here. The pager adapter receives
     * the instance present when initPagerAdapter runs.
     */
    private lateinit var tourFragmentList: MutableList<Fragment>

    private lateinit var viewPageAdapter: ViewPager2Adapter

    /**
     * Kept parallel to the page list: getTourFragmentList clears it and adds one title per page in
     * the same order, so index i names page i in the skip analytics.
     */
    private val tourTitles: MutableList<String> = ArrayList()

    /**
     * True only when the navigation argument says the tour was opened from device settings. It
     * selects the settings analytics events and makes Skip and the last Done pop the back stack
     * instead of opening home.
     */
    private var isFromDeviceSetting = false


    /**
     * renderUIComponent fetches both view models and builds the pages, so headsetHomeViewModel is
     * already set when setTourUIActive(true) is called below. One start event is logged per view
     * creation: settings_take_tour or onboard_take_tour, each with a matching segment_type.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentHeadsetTourBinding.inflate(inflater, container, false)
        renderUIComponent()
        // A null arguments bundle short-circuits to false, and fromBundle also yields false when
        // the key is absent.
        isFromDeviceSetting = arguments != null && HeadsetTourFragmentArgs.fromBundle(
            arguments as Bundle
        ).isFromDeviceSetting

        // Paired with setTourUIActive(false) in onDestroy. That runs when the fragment itself is
        // destroyed, not when only this view is.
        headsetHomeViewModel.setTourUIActive(true)

        if (isFromDeviceSetting) {
            // The context is cast to ToolBarBaseActivity for both events, so the host activity
            // must be one.
            val bundle = Bundle()
            bundle.putString("take_tour_start", "start")
            bundle.putString("segment_type","settings")
            (requireContext() as ToolBarBaseActivity).shareDataForAnalytics("settings_take_tour", bundle)
        }else{
            val bundle = Bundle()
            bundle.putString("take_tour", "start")
            bundle.putString("segment_type","onboarding")
            (requireContext() as ToolBarBaseActivity).shareDataForAnalytics("onboard_take_tour", bundle)
        }
        return binding.root
    }


    /**
     * initViews must come first: it fetches the view models and builds tourFragmentList, which
     * initPagerAdapter hands to the adapter. preferenceProvider is copied onto the view model
     * before the profile observer and the tour-state coroutine are registered.
     */
    private fun renderUIComponent() {
        initViews()
        initPagerAdapter()
        headsetHomeViewModel.preferenceProvider = preferenceProvider

        // Remember the currently active profile and mirror the profile list into the view model
        headsetHomeViewModel.headsetVossProfileLiveData?.observe(viewLifecycleOwner) { it ->
            Timber.d("Home-screen profile list count : ${it?.size}")
            // The break means only the first profile with isActive true is handled. For [A
            // inactive, B active, C active], B becomes the active profile and C is ignored. The
            // previous active profile is saved before the new one is set, and the preference then
            // takes the id of the view model's active profile. When no profile is active, only the
            // list copy below happens.
            for (i in it?.indices!!) {
                Timber.d("Home-screen fetching profile list $i ")
                if (it[i]?.isActive!!) {
                    Timber.d("Homescreen fetching profile list active profile ${it[i]?.name}")
                    headsetHomeViewModel.apply {
                        this.savePreviousActiveProfileForVoss()
                        this.setActiveVossHeadsetProfile(it[i])
                    }
                    headsetHomeViewModel.activeVossHeadsetProfile?.let {
                        preferenceProvider.activeHeadsetProfile = it.profileId
                    }
                    break
                }
            }
            // The view model's list is replaced on every emission, even an empty one. The preset
            // lists in onViewCreated, by contrast, ignore empty emissions.
            headsetHomeViewModel.vossProfilesList.run {
                clear()
                addAll(it)
            }
        }

        // This is the fragment's lifecycleScope, not the view's. collectTourUiState returns once
        // its observers are registered and the fetch is launched.
        lifecycleScope.launch {
            // Runs once per view, so observers are registered and data is fetched only once.
            collectTourUiState()
        }

    }


    /**
     * Both view models come from requireActivity(), so they are the instances any other fragment
     * of this activity gets. getTourFragmentList is called for its side effect of filling
     * tourFragmentList and tourTitles before initPagerAdapter reads them; its return value is
     * dropped.
     */
    private fun initViews() {
        // Activity scope shares both view models with the tour pages.
        headsetHomeViewModel = ViewModelProvider(requireActivity()).get(
            HeadsetHomeViewModel::class.java
        )
        tourViewmodel = ViewModelProvider(requireActivity()).get(
            ROTourViewModel::class.java
        )
        getTourFragmentList()
        binding.skipTextView.isSelected = true
        binding.actionButton.setSingleLine()
        binding.actionButton.isAllCaps = true

        // The action button text is switched between Next and Done by the page callback in
        // initPagerAdapter. Its click meaning depends on the Skip text's visibility.
        binding.actionButton.setOnClickListener(this)
        binding.skipTextView.setOnClickListener(this)
    }


    /**
     * The adapter hosts the pages in childFragmentManager and follows the view lifecycle, so the
     * pages belong to this view. One page callback drives both the last-page controls and the
     * headset calls on the EQ pages.
     */
    private fun initPagerAdapter() {
        // start  -- initailze to pager adapter
        viewPageAdapter = ViewPager2Adapter(
            childFragmentManager,
            viewLifecycleOwner.lifecycle,
            tourFragmentList
        )
        binding.tourViewpager.adapter = viewPageAdapter

        TabLayoutMediator(binding.viewPagerIndicator, binding.tourViewpager) { tab, position ->
            binding.tourViewpager.setCurrentItem(tab.position, true)
        }.attach()

        // register for on swipe listener
        binding.tourViewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Called repeatedly during a swipe with the left-most visible position. The last index
            // comes from getTourFragmentList(), which rebuilds the pages, reassigns
            // tourFragmentList and refills tourTitles on each call; only its size is used.
            // Example: voss builds 6 pages, so position 5 hides Skip and shows Done, and positions
            // 0 to 4 show Skip and Next.
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // check only for last slide
                if (position == getTourFragmentList().size - 1) {
                    // onClick reads this visibility to decide whether the button finishes the
                    // onboarding tour. The button text and Skip's visibility must therefore change
                    // together.
                    binding.skipTextView.visibility = View.INVISIBLE
                    binding.actionButton.text = getString(R.string.done)
                } else {
                    binding.skipTextView.visibility = View.VISIBLE
                    binding.actionButton.text = getString(R.string.next)
                }
            }

            // Positions are zero-based, so 3 and 4 are the fourth and fifth pages. For the six
            // listed product types, selecting either page launches initTourDataIfNeeded in the
            // fragment's lifecycleScope. This happens only when BLEUtility has an active device
            // and getConnectedDevice finds one through deviceManager. Luma builds only four pages,
            // so position 4 never occurs for it, and carbonite never reaches the when.
            override fun onPageSelected(position: Int) {
                // on the custom EQ slides, talk to the connected headset
                if (preferenceProvider.getProductType() == "rogueone"
                    || preferenceProvider.getProductType() == "brycecanyon"
                    || preferenceProvider.getProductType() == "voss"
                    || preferenceProvider.getProductType() == "yellowstone"
                    || preferenceProvider.getProductType() == "luma"
                    || preferenceProvider.getProductType() == "quake3"
                ) {
                    when (position) {
                        3 -> {
                            if (BLEUtility.activeDevice != null) {
                                if (BLEUtility.getConnectedDevice(deviceManager) != null) {
                                    lifecycleScope.launch {
                                        initTourDataIfNeeded()
                                    }

                                }
                            }
                        }
                        4 -> {
                            if (BLEUtility.activeDevice != null) {
                                if (BLEUtility.getConnectedDevice(deviceManager) != null) {
                                    lifecycleScope.launch {
                                        initTourDataIfNeeded()
                                    }

                                }
                            }
                        }


                    }
                }

                super.onPageSelected(position)
            }
        })

        // end  -- initailze to pager adapter
    }


    /**
     * Each call registers another observer on the stored Yellowstone presets, bound to the
     * fragment rather than the view. Every non-empty emission replaces ysHeadphonePresetlist and
     * then scans it for a preset whose eqIndex equals updatedPreset and that is active. If
     * isCustomUUIDCalled is also set, the flag is cleared and getYsCustomEQForBT is requested.
     * Clearing the flag first keeps later emissions, and observers left by earlier calls, from
     * requesting it again.
     */
    private fun getAllYsHeadset(updatedPreset: Int) {

        Log.i("dual eq", "getAllYsHeadset, updatedPreset: $updatedPreset")

        headsetHomeViewModel.allYsHeadsetPresetData()
            ?.observe(this, Observer {
                // A null or empty emission leaves the view model's list as it was.
                if (it != null && it.isNotEmpty()) {
                    headsetHomeViewModel.ysHeadphonePresetlist.clear()
                    headsetHomeViewModel.ysHeadphonePresetlist.addAll(it)
                    it.forEachIndexed { index, yellowstoneHeadphonePreset ->

                        Log.i(
                            "dual eq",
                            "getAllYsHeadset, checking preset: ${yellowstoneHeadphonePreset}"
                        )
                        Log.i(
                            "dual eq",
                            "headsetHomeViewModel.isCustomUUIDCalled: ${headsetHomeViewModel.isCustomUUIDCalled}"
                        )
                        Log.i(
                            "dual eq",
                            "index ${yellowstoneHeadphonePreset.eqIndex} updatedPreset $updatedPreset match: ${yellowstoneHeadphonePreset.eqIndex == updatedPreset}"
                        )
                        Log.i(
                            "dual eq",
                            "isActive ${yellowstoneHeadphonePreset.isActive} "
                        )
                        // All three conditions must hold. With updatedPreset 3, a preset with
                        // eqIndex 3 that is inactive falls through, logs "not matched" and the
                        // loop goes on.
                        if (yellowstoneHeadphonePreset.eqIndex == updatedPreset && yellowstoneHeadphonePreset.isActive) {
                            if (headsetHomeViewModel.isCustomUUIDCalled) {

                                Log.i(
                                    "dual eq",
                                    "above condition matched "
                                )
                                headsetHomeViewModel.isCustomUUIDCalled = false
                                headsetHomeViewModel.getYsCustomEQForBT()
                                // Leaves this emission's handler, so later presets are neither
                                // logged nor checked.
                                return@Observer
                            }
                        }

                        Log.i(
                            "dual eq",
                            "above condition not matched ")


                    }
                }
            })
    }


    /**
     * Observers here use the view lifecycle, so they are dropped with the view and registered
     * again if it is recreated. The active-profile observer and the UI-state collector are set up
     * for every product. At most one of the four product blocks runs, so rogueone, brycecanyon and
     * carbonite get only those two.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Null emissions are skipped, so the view model keeps its last active profile until a
        // non-null one arrives.
        headsetHomeViewModel.vossActiveProfile?.observe(viewLifecycleOwner) {
            if(it!=null){
                headsetHomeViewModel.setActiveVossProfile(it)
            }
        }


        if(preferenceProvider?.getProductType() == "voss") {

            // The next id is one above the largest stored id: a maximum preset id of 7 makes 8 the
            // id for the next new preset. A null maximum leaves the next id unchanged. The
            // microphone id below follows the same rule.
            headsetHomeViewModel.maxVossPresetID?.observe(viewLifecycleOwner) {
                if(it!=null){
                    Log.i("Profile", "getting max presetid "+it)
                    headsetHomeViewModel.setNextVossPResetID(it+1)
                }

            }

            headsetHomeViewModel.maxVossMicrophoneID?.observe(viewLifecycleOwner) {
                if(it!=null){
                    Log.i("Profile", "getting max microphone "+it)
                    headsetHomeViewModel.setNextVossMicrophoneID(it+1)
                }
            }


            // Non-empty emissions replace the view model's voss headphone list; an empty emission
            // keeps the previous contents. The same holds for the microphone and light-sync lists
            // below.
            headsetHomeViewModel.allHeadsetPresetData()?.observe(viewLifecycleOwner) {
                if(it!=null && it.isNotEmpty()){
                    headsetHomeViewModel.vossHeadphonePresetlist.clear()
                    headsetHomeViewModel.vossHeadphonePresetlist.addAll(it)
                }
            }

            headsetHomeViewModel.allMicrophonePresetData()?.observe(viewLifecycleOwner) {
                if(it!=null && it.isNotEmpty()){
                    headsetHomeViewModel.vossMicrophonePresetlist.clear()
                    headsetHomeViewModel.vossMicrophonePresetlist.addAll(it)
                }
            }

            headsetHomeViewModel.allLightSyncData()?.observe(viewLifecycleOwner) {
                if(it!=null && it.isNotEmpty()){
                    headsetHomeViewModel.vossLightSyncList.clear()
                    headsetHomeViewModel.vossLightSyncList.addAll(it)
                }
            }
        }




        if(preferenceProvider?.getProductType() == "luma") {

            // Luma tracks only a next preset id and its headphone list; no microphone or
            // light-sync data is mirrored for it.
            headsetHomeViewModel.maxLumaPresetID?.observe(viewLifecycleOwner) {
                if(it!=null){
                    Log.i("Profile", "getting max presetid "+it)
                    headsetHomeViewModel.setNextLumaPResetID(it+1)


                }

            }



            headsetHomeViewModel.allLumaHeadsetPresetData()?.observe(viewLifecycleOwner) {
                if(it!=null && it.isNotEmpty()){
                    headsetHomeViewModel.lumaHeadphonePresetlist.clear()
                    headsetHomeViewModel.lumaHeadphonePresetlist.addAll(it)
                }
            }


        }

        if(preferenceProvider?.getProductType() == "yellowstone") {

            // Yellowstone mirrors five sources: the next preset and microphone ids, plus the
            // headphone, light-sync and microphone lists. The headphone list written here is the
            // same ysHeadphonePresetlist that handleYsHeadset and both getAllYsHeadset methods
            // read and overwrite.
            headsetHomeViewModel.maxYsPresetID?.observe(viewLifecycleOwner) {
                if(it!=null){
                    Log.i("Profile", "getting max presetid "+it)
                    headsetHomeViewModel.setNextYsPResetID(it+1)
                }

            }

            headsetHomeViewModel.maxYsMicrophoneID?.observe(viewLifecycleOwner) {
                if(it!=null){
                    Log.i("Profile", "getting max microphone "+it)
                    headsetHomeViewModel.setNextYsMicrophoneID(it+1)
                }
            }


            headsetHomeViewModel.allYsHeadsetPresetData()?.observe(viewLifecycleOwner) {
                if(it!=null && it.isNotEmpty()){
                    headsetHomeViewModel.ysHeadphonePresetlist.clear()
                    headsetHomeViewModel.ysHeadphonePresetlist.addAll(it)
                }
            }

            headsetHomeViewModel.allYsLightSyncData()?.observe(viewLifecycleOwner) {
                if(it!=null && !it.isEmpty()){
                    headsetHomeViewModel.ysLightSyncList.clear()
                    headsetHomeViewModel.ysLightSyncList.addAll(it)
                }
            }

            headsetHomeViewModel.allYsMicrophonePresetData()?.observe(viewLifecycleOwner) {
                if(it!=null && it.isNotEmpty()){
                    headsetHomeViewModel.ysMicrophonePresetlist.clear()
                    headsetHomeViewModel.ysMicrophonePresetlist.addAll(it)
                }
            }

        }

        if(preferenceProvider.getProductType() == "quake3") {

            // Quake3 has its own id counters and lists under the same rules: next id is maximum
            // plus one, and empty list emissions are ignored.
            headsetHomeViewModel.maxQuakeHeadphonePresetID?.observe(viewLifecycleOwner) {
                if(it!=null){
                    Log.i("Profile", "getting max presetid "+it)
                    headsetHomeViewModel.setNextQuakeHeadphonePresetID(it+1)
                }

            }

            headsetHomeViewModel.maxQuakeMicrophoneID?.observe(viewLifecycleOwner) {
                if(it!=null){
                    Log.i("Profile", "getting max microphone "+it)
                    headsetHomeViewModel.setNextQuakeMicrophoneID(it+1)
                }
            }


            headsetHomeViewModel.allQuakeHeadsetPresetData()?.observe(viewLifecycleOwner) {
                if(it!=null && it.isNotEmpty()){
                    headsetHomeViewModel.quakeHeadphonePresetlist.clear()
                    headsetHomeViewModel.quakeHeadphonePresetlist.addAll(it)
                }
            }

            headsetHomeViewModel.allQuakeMicrophonePresetData()?.observe(viewLifecycleOwner) {
                if(it!=null && !it.isEmpty()){
                    headsetHomeViewModel.quakeMicrophonePresetlist.clear()
                    headsetHomeViewModel.quakeMicrophonePresetlist.addAll(it)
                }
            }
        }

        // This runs in the view's lifecycle scope and collects every UI state until the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // Loading and Empty states change nothing on this screen.
            headsetHomeViewModel.uiStateFlow.collect {
                when(it) {
                    is HeadsetHomeViewModel.UiStateFlow.Loading -> {
                    }
                    is HeadsetHomeViewModel.UiStateFlow.Empty -> {
                    }
                    is HeadsetHomeViewModel.UiStateFlow.Success -> {
                        // Success dispatches only on the runtime class of the first element of
                        // data. The four checks are independent, so at most the one sync matching
                        // that class is launched. A null data list makes every check false, and no
                        // sync starts.
                        when(it.data?.get(0) is VossMappedData) {
                            true -> {
                                triggerVossDeviceSync()

                            }
                            else -> {}
                        }

                        when(it.data?.get(0) is LumaCustomPresetResponse) {
                            true -> {
                                triggerLumaDeviceSync()
                            }
                            else -> {}
                        }

                        when(it.data?.get(0) is YellowstoneMappedData) {
                            true -> {
                                triggerYellowstoneDeviceSync()
                            }
                            else -> {}
                        }

                        when(it.data?.get(0) is CommonHeadphonePresetModel) {
                            true -> {
                                triggerQuake3DeviceSync()
                            }
                            else -> {}
                        }

                    }
                    is HeadsetHomeViewModel.UiStateFlow.Error -> {
                        // Only the network and read-timeout codes show a snackbar; any other error
                        // code is ignored. requireView is usable because this collector runs in
                        // the view's lifecycle scope.
                        if (it.code == Constants.NETWORK_ERROR) {
                            Utility.showSnackBarNotification("Please check your network connection", requireView())
                        } else if (it.code == Constants.READ_TIME_OUT_EXCEPTION) {
                            Utility.showSnackBarNotification("Read Time Out", requireView())
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * While the tour shows: the voss family's presets and EQ ranges are read, and the active
     * headphone preset of the family is followed.
     */
    private suspend fun collectTourUiState() {
        // observeAndFetchTourData returns as soon as its fetch is launched. The active-headphone
        // observer below is therefore registered without waiting for the fetch to end.
        observeAndFetchTourData()
        // Only these four product types get an active-headphone observer; rogueone, brycecanyon,
        // carbonite and any other type skip it.
        when (preferenceProvider.productType) {
            "voss" -> getVossActiveHeadset()
            "luma" -> getLumaActiveHeadset()
            "quake3" -> getQuakeActiveHeadset()
            "yellowstone" -> getActiveYsHeadset()
        }
    }

    /** After a cloud preset sync the headset's headphone preset 0 is made the active one again. */
    private fun triggerVossDeviceSync() {
        // Each trigger launches its save in the fragment's lifecycleScope, so the coroutine is
        // cancelled with the fragment.
        lifecycleScope.launch { saveVossHeadsetAfterDelayForVoss() }
    }

    private fun triggerLumaDeviceSync() {
        lifecycleScope.launch { saveVossHeadsetAfterDelayForLuma() }
    }

    private fun triggerQuake3DeviceSync() {
        lifecycleScope.launch { saveVossHeadsetAfterDelayForQuake3() }
    }

    /** Yellowstone resets the slot of the current audio mode (BT 1, LS 0) to preset 0. */
    private fun triggerYellowstoneDeviceSync() {
        // headsetAudioModeVal 0 gives instance 1, and any other value gives 0; for example, mode 1
        // resets instance 0. The preset index is read from activeYsHeadphone's current value and
        // is null while it has none. The new IntRef starts with element 0.
        val instance = if (preferenceProvider.headsetAudioModeVal == 0) 1 else 0
        lifecycleScope.launch {
            saveYsHeadsetAfterDelay(headsetHomeViewModel.activeYsHeadphone?.value?.eqIndex, instance, kotlin.jvm.internal.Ref.IntRef())
        }
    }

    /**
     * Observed with the fragment as owner, so updates keep arriving while the fragment exists,
     * even without a view. Each non-null active preset is copied into the view model. Its name and
     * eqIndex then overwrite the shared default-name LiveData and the activeVossHeadsetEQProfile
     * preference, which the voss, luma and quake3 observers write too.
     */
    private fun getActiveYsHeadset() {
        headsetHomeViewModel.activeYsHeadphone?.observe(this, Observer { ysHeadsetPreset ->
            ysHeadsetPreset?.let {

                Timber.d("profile, active preset from db: ${it.eqIndex}")

                headsetHomeViewModel.setActiveYsHeasetHeadphone(it)

                //Update YS active headset default eq name
                headsetHomeViewModel.headphoneVossDeafultEQName.value = ysHeadsetPreset.name

                //Update Ys active eq index in preference
                preferenceProvider.activeVossHeadsetEQProfile = it.eqIndex

                Timber.d("Dual Eq, active eq index: ${preferenceProvider.activeVossHeadsetEQProfile}, mode: ${preferenceProvider.headsetAudioModeVal}")

            }
        })
    }


    /**
     * Same pattern for voss: the latest non-null active headphone preset goes to the view model,
     * the shared default EQ name and activeVossHeadsetEQProfile.
     */
    private fun getVossActiveHeadset() {
        headsetHomeViewModel.activeVossheadphone?.observe(this, Observer { vossHeadsetPreset ->
            vossHeadsetPreset?.let {

                Timber.d("profile, active preset from db: ${it.eqIndex}")

                headsetHomeViewModel.setActiveVossHeasetHeadphone(it)

                //Update voss active headset default eq name
                headsetHomeViewModel.headphoneVossDeafultEQName.value = it.name

                //Update voss active eq index in preference
                preferenceProvider.activeVossHeadsetEQProfile = it.eqIndex

                Timber.d("Dual Eq, active eq index: ${preferenceProvider.activeVossHeadsetEQProfile}, mode: ${preferenceProvider.headsetAudioModeVal}")

            }
        })
    }


    /**
     * Luma follows the same pattern and writes the same shared name LiveData and preference, so
     * the last product observed decides their values.
     */
    private fun getLumaActiveHeadset() {
        headsetHomeViewModel.activeLumaheadphone?.observe(this, Observer { lumaHeadphonePreset ->
            lumaHeadphonePreset?.let {

                Timber.d("profile, active preset from db: ${it.eqIndex}")

                headsetHomeViewModel.setActiveLumaHeasetHeadphone(it)

                //Update luma active headset default eq name
                headsetHomeViewModel.headphoneVossDeafultEQName.value = it.name

                //Update luma active eq index in preference
                preferenceProvider.activeVossHeadsetEQProfile = it.eqIndex

                Timber.d("Dual Eq, active eq index: ${preferenceProvider.activeVossHeadsetEQProfile}, mode: ${preferenceProvider.headsetAudioModeVal}")

            }
        })
    }


    /**
     * Quake3 follows the same pattern, storing the preset's eqIndex in the shared preference like
     * the other products.
     */
    private fun getQuakeActiveHeadset() {
        headsetHomeViewModel.activeQuakeheadphone?.observe(this, Observer {
            it?.let {
                Timber.d("profile, active preset from db: ${it.eqIndex}")

                headsetHomeViewModel.setActiveQuakeHeasetHeadphone(it)

                //Update quake active headset default eq name
                headsetHomeViewModel.headphoneVossDeafultEQName.value = it.name

                //Update quake active preset id in preference
                preferenceProvider.activeVossHeadsetEQProfile = it.eqIndex

                Timber.d("Dual Eq, active eq index: ${preferenceProvider.activeVossHeadsetEQProfile}, mode: ${preferenceProvider.headsetAudioModeVal}")
            }
        })
    }


    /**
     * This will check the equalizer from local DB based on uuid and will update the custom name of
     * that equalizer and will adjust default BT flag based on mode
     */
    private fun handleYsEqName(isBTMode: Boolean) {
        Log.i("dual eq name", "------handleYsEqName-----, isBTMode: $isBTMode")
        // With an empty preset list nothing is looked up or written.
        if (headsetHomeViewModel.ysHeadphonePresetlist.size > 0) {
            val uuidForBTOrLSMode: String
            //Get the uuid of the equalizer for current mode
            if (isBTMode) {
                uuidForBTOrLSMode = headsetHomeViewModel.ysUuidEQAdvancedParaEQForBT
            } else {
                uuidForBTOrLSMode = headsetHomeViewModel.ysUuidEQAdvancedParaEQForYs
            }

            //Now will iterate over all the equalizers from ys headset
            for (preset in headsetHomeViewModel.ysHeadphonePresetlist) {
                Log.i("dual eq name", "checking preset ${preset.name}")

                Timber.d(
                    "dual eq name Mapping Done get uuid " + uuidForBTOrLSMode + " isBTMode: " + isBTMode + " local uuid " +
                            preset.uuid
                )
                //Now will compare the uuid of equalizer with uuid of preset if both matches, will
                //update equalizer and break the loop
                val uuidMatches = uuidForBTOrLSMode.lowercase(Locale.ROOT)
                    .equals(preset.uuid.lowercase(Locale.ROOT))
                Timber.d("dual eq name Mapping Done get uuid " + uuidMatches)
                // The break below means only the first case-insensitive uuid match is rewritten. A
                // stored uuid in upper case still matches a lower-case uuid for the mode.
                if (uuidMatches) {
                    Log.i("dual eq name", "Updating eq preset ${preset.name}")
                    Log.d("dual eq name", "preset for current profile is  ${preset.name}")
                    Log.d("dual eq name", "current active preset is  ${preferenceProvider.activeVossHeadsetEQProfile}")
                    val eqName: String
                    val isDefaultForBT: Boolean
                    val isDefaultForLS: Boolean
                    //Get the custom name and mode flags for current mode
                    if (isBTMode) {
                        //If equalizer is only BT mode then set it to true of current mode is BT mode
                        eqName = headsetHomeViewModel.customNameEQAdvancedParaEQForBT
                        // The current mode's flag is forced to true, while the other mode's flag
                        // keeps its stored value. A preset already marked for LS therefore stays
                        // marked when it also becomes the BT default.
                        isDefaultForBT = true
                        isDefaultForLS = preset.isLSMode
                    } else {
                        //If equalizer is only LS mode then set it to true of current mode is LS mode
                        eqName = headsetHomeViewModel.customNameEQAdvancedParaEQForLS
                        isDefaultForBT = preset.isBTMode
                        isDefaultForLS = true
                    }
                    var newPresetName: String?
                    //if custom name is empty or current EQ is default then used default name from DB
                    if (eqName.isEmpty()) {
                        newPresetName = preset.name
                    } else if (preset.isDefault) {
                        newPresetName = preset.name //set/update default name
                    } else {
                        newPresetName = eqName // update custom name as Eq name

                    }
                        // The rebuilt row is marked active and stores the mode's uuid as held by
                        // the view model, whose letter case can differ from the stored one. Every
                        // other field is copied unchanged.
                        val newPreset = YellowstoneHeadphonePreset(
                            preset.eqIndex, preset.eqInstance,
                            true,
                            preset.isDefault,
                            newPresetName,
                            preset.positionIndex,
                            preset.preEQGain,
                            preset.presetId,
                            preset.bandInfo,
                            preset.bandCount,
                            preset.isAdvance,
                            preset.advBandInfo,
                            uuidForBTOrLSMode,
                            isDefaultForBT,
                            isDefaultForLS
                        )

                        Log.i("dual eq name", "Inserting custom eq preset ")
                        headsetHomeViewModel.updateYsPresetHeadphone(newPreset)
                    break
                }

            }
        }
    }


    // Maps the EQ band info reported by a Yellowstone headset onto a stored preset,
    // or stores a new custom preset when none matches the headset's EQ uuid.
    internal fun handleYsHeadset(bandInfo: String, isBTMode: Boolean) {
        Log.i("Dual Eq", "------handleYsHeadset-----, isBTMode: " + isBTMode)

        // Ends as the eqIndex of the preset the headset's EQ was mapped to, or 0 in the fixed-uuid
        // branch and when the list is empty. It is passed to getAllYsHeadset(Int) in LS mode only.
        var initialized = 0

        val gson: Gson = Gson()

        var activeProfile: VossProfiles? = null
        // bandInfo must be a JSON array of RogueOneHeadsetBandInfo; Gson throws on malformed JSON.
        // Only each entry's frequency is read below.
        val band =
            gson.fromJson(bandInfo, Array<RogueOneHeadsetBandInfo>::class.java).asList()
        Log.i("Dual Eq", "Custom band info from firmware " + bandInfo)
        Log.i("Dual Eq", "Observing preset data")
        // When the view model has an active profile, its id is copied into the preference.
        // activatedProfileId is then that profile's id, or otherwise whatever the preference
        // already held.
        activeProfile = headsetHomeViewModel!!.activeVossHeadsetProfile
        if (activeProfile != null) {
            preferenceProvider.setActiveHeadsetProfile(activeProfile!!.profileId)
        }

        val activatedProfileId = preferenceProvider.getActiveHeadsetProfile()

        // With an empty preset list nothing is mapped or saved, but in LS mode getAllYsHeadset(0)
        // still runs at the end.
        if (headsetHomeViewModel!!.ysHeadphonePresetlist != null) {
            if (headsetHomeViewModel!!.ysHeadphonePresetlist.size > 0) {
                // The active preset before any change. Its eqIndex, defaulting to 0, is passed as
                // the previous index when the new current preset is saved.
                var activePreset =
                    headsetHomeViewModel!!.activeYsHeadphone?.value

                var isActivePresetPreset = false

                var eqUUID = ""

                // eqUUID stays fixed for the whole loop, so the comparison on the first stored
                // preset already decides whether the fixed-uuid branch runs.
                if (isBTMode) {
                    eqUUID = headsetHomeViewModel.ysUuidEQAdvancedParaEQForBT
                } else {
                    eqUUID = headsetHomeViewModel.ysUuidEQAdvancedParaEQForYs
                }
                for (yellowstoneHeadphonePreset in headsetHomeViewModel!!.ysHeadphonePresetlist) {
                    Log.i("Dual Eq", "checking preset " + yellowstoneHeadphonePreset.name)
                    Log.i("Dual Eq", "preset " + yellowstoneHeadphonePreset)
                    Timber.d("Dual eq, Mapping Done get uuid " + eqUUID  + ", isBTMode: " + isBTMode + ", local uuid "+yellowstoneHeadphonePreset.uuid)
                    val isSameUuid = eqUUID.lowercase(Locale.ROOT).equals(yellowstoneHeadphonePreset.uuid.lowercase(Locale.ROOT), false)
                    Timber.d("Dual eq, Mapping Done get uuid " + isSameUuid)
                    // Because eqUUID never changes inside the loop, this branch is taken on the
                    // first stored preset. That preset's uuid is sent to the firmware, and
                    // ysHeadphonePresetlist[0] is made custom-active over the previous index. The
                    // saved preset and the profile's preset for the current mode are both set to
                    // 0.
                    if (eqUUID == "00000000000000000000000000000000") {
                        val presetID = activePreset?.eqIndex
                        Timber.d("dual eq, headphone current ID " + " 0 and previous ID " + presetID)
                        val mode = if (isBTMode) {
                            1
                        } else {
                            0
                        }
                        // The save runs on a new IO coroutine that is not awaited, so the
                        // firmware, profile and default updates below go ahead before it
                        // completes. Its arguments are mode, new index 0 and the previous index.
                        CoroutineScope(Dispatchers.IO).launch {
                            if (presetID != null) {
                                headsetHomeViewModel.saveYsHeadsetForDB(mode, 0, presetID)
                                initialized = 0
                            }
                        }
                        headsetHomeViewModel!!.setEQUUIDToFirmware(
                            if (isBTMode) {
                                1
                            } else {
                                0
                            }, yellowstoneHeadphonePreset.uuid
                        )
                        val fPresetID = presetID
                        if (fPresetID != null) {
                            val updatingPresetData =
                                headsetHomeViewModel!!.ysHeadphonePresetlist[0]
                            headsetHomeViewModel!!.setYsHeadphoneCustomActive(
                                updatingPresetData,
                                fPresetID
                            )
                            initialized = 0
                        }
                        // headsetAudioModeVal 1 updates the profile's LS preset and 0 its BT
                        // preset; any other value updates neither.
                        if (preferenceProvider.headsetAudioModeVal == 1) {
                            headsetHomeViewModel.updateProfileDBForLS(
                                0,
                                preferenceProvider.getActiveHeadsetProfile()
                            )
                        } else if (preferenceProvider.headsetAudioModeVal == 0) {
                            headsetHomeViewModel.updateProfileDBForBT(
                                0,
                                preferenceProvider.getActiveHeadsetProfile()
                            )
                        }
                        Timber.d("Dual Eq updating default")
                        // activePreset is re-read after the default is applied, but the break
                        // follows, so the new value is only logged.
                        headsetHomeViewModel!!.headphoneDeafaultActiveForYs(isBTMode)
                        activePreset =
                            headsetHomeViewModel.activeYsHeadphone?.value
                        Timber.d("Dual Eq previousPreset " + activePreset)
                        isActivePresetPreset = true
                        break
                    } else if (isSameUuid) {
                        Timber.d("Dual Eq Mapping Done get uuid " + bandInfo)
                        Log.d("Dual Eq", "dual eq, preset for current profile is  " + yellowstoneHeadphonePreset.name)
                        var advBand = true

                        val bandFrequencies = band.map { it.frequency.toString() }
                        var bandInfoData = ""
                        var advBandInfo = ""

                        // The reported frequencies, as strings, are compared with the basic label
                        // list. If they differ, the raw JSON becomes advBandInfo, and the basic
                        // bandInfo is built from ten CustomEQ entries at the first ten label
                        // frequencies. If they match, the JSON is the basic bandInfo, and
                        // advBandInfo comes from createFlatPreset.
                        if (bandFrequencies != AppConstants.HEADPHONE_BASIC_GRAPh_LABEL_VALUE_ROGUE_ONE) {
                            val advCustomEQ = ArrayList<CustomEQ>()
                            // Reads label indices 0 to 9, so the label list must hold at least ten
                            // entries.
                            for (i in 0..9) {
                                advCustomEQ.add(
                                    CustomEQ(
                                        AppConstants.HEADPHONE_BASIC_GRAPh_LABEL_VALUE_ROGUE_ONE[i].toInt(),
                                        0,
                                        120
                                    )
                                )
                            }
                            bandInfoData = headsetHomeViewModel!!.updateBandInfoCheck(advCustomEQ,0)
                            advBand = true
                            advBandInfo = bandInfo
                        } else {
                            advBandInfo = headsetHomeViewModel!!.setAdvBandInfo(headsetHomeViewModel!!.createFlatPreset(),preferenceProvider,"")
                            bandInfoData = bandInfo
                            advBand = false
                        }

                        Timber.d("Dual Eq Mapping Done get uuid " + advBand + " band info "+bandInfoData)

                        var deviceName = ""
                        var isBT = false
                        var isLS = false

                        // The flag for the current mode is set, and the other mode's flag is
                        // copied from the stored preset.
                        if (isBTMode) {
                            deviceName = headsetHomeViewModel!!.customNameEQAdvancedParaEQForBT
                            isLS = yellowstoneHeadphonePreset.isLSMode
                            isBT = true
                        } else {
                            deviceName = headsetHomeViewModel!!.customNameEQAdvancedParaEQForLS
                            isBT = yellowstoneHeadphonePreset.isBTMode
                            isLS = true
                        }
                        // Checked in order: an empty custom name keeps the stored name, a
                        // non-default preset takes the custom name reported for this mode, and a
                        // default preset keeps its stored name.
                        val name = if (deviceName.length == 0) {
                            yellowstoneHeadphonePreset.name
                        } else if (!yellowstoneHeadphonePreset.isDefault) {
                            deviceName
                        } else {
                            yellowstoneHeadphonePreset.name
                        }

                        Log.i("Dual Eq", "customNameEQAdvancedParaEQForBT: "+headsetHomeViewModel!!.customNameEQAdvancedParaEQForBT+" customNameEQAdvancedParaEQForLS: "+headsetHomeViewModel!!.customNameEQAdvancedParaEQForLS)
                        Log.i("Dual Eq", "isBTMode: "+isBTMode+" Updating eq preset: "+yellowstoneHeadphonePreset.name+"Device name: "+deviceName)
                        // Advanced info longer than two characters is preferred; two characters or
                        // fewer fall back to bandInfoData. A default preset always keeps its
                        // stored advBandInfo, whatever the headset reported.
                        var finalAdvInfo =
                            if(advBandInfo.length > 2){
                                advBandInfo
                            }else{
                                bandInfoData
                            }

                        if(yellowstoneHeadphonePreset.isDefault){
                            finalAdvInfo = yellowstoneHeadphonePreset.advBandInfo
                        }

                        Log.d("Dual Eq", "bandInfoData: "+bandInfoData+", advBandInfo: "+advBandInfo.length+
                        " finalAdvInfo: "+finalAdvInfo)

                        // eqIndex, instance, position, pre-EQ gain, presetId and bandCount are
                        // copied. isActive becomes true, the uuid becomes eqUUID, and bandInfo and
                        // isAdvance come from the comparison above.
                        val updatingPresetData = YellowstoneHeadphonePreset(
                            yellowstoneHeadphonePreset.eqIndex, yellowstoneHeadphonePreset.eqInstance,
                            true, yellowstoneHeadphonePreset.isDefault, name,
                            yellowstoneHeadphonePreset.positionIndex,
                            yellowstoneHeadphonePreset.preEQGain,
                            yellowstoneHeadphonePreset.presetId, bandInfoData,
                            yellowstoneHeadphonePreset.bandCount,
                            advBand, finalAdvInfo, eqUUID,
                            isBT,
                            isLS
                        )

                        Log.i("Dual Eq", "dual eq, 1 Inserting ys custom eq preset,preset: "+updatingPresetData)

                        headsetHomeViewModel!!.updateYsPresetHeadphone(updatingPresetData)
                        val activeEq = activePreset?.eqIndex ?: 0
                        Log.d("Dual Eq", "current active preset is  " + activeEq)
                        // The arguments are mode (1 for BT, 0 for LS, the same numbering as
                        // setEQUUIDToFirmware), the matched eqIndex and the previous active
                        // eqIndex.
                        headsetHomeViewModel!!.saveYsHeadsetForDB(
                            if (isBTMode) {
                                1
                            } else {
                                0
                            }, yellowstoneHeadphonePreset.eqIndex, activeEq
                        )
                        initialized = yellowstoneHeadphonePreset.eqIndex
                        Timber.d(" Preset id "+yellowstoneHeadphonePreset + ".presetId Profile "+activatedProfileId)
                        //now do profile mapping
                        if (preferenceProvider.headsetAudioModeVal == 1) {
                            headsetHomeViewModel.updateProfileDBForLS(
                                yellowstoneHeadphonePreset.presetId,
                                activatedProfileId
                            )
                        } else if (preferenceProvider.headsetAudioModeVal == 0) {
                            headsetHomeViewModel.updateProfileDBForBT(
                                yellowstoneHeadphonePreset.presetId,
                                activatedProfileId
                            )
                        }
                        //sync active preset here
                        activePreset =
                            headsetHomeViewModel!!.activeYsHeadphone?.value

                        // The stored preset's own uuid is sent back to the firmware for the
                        // current instance.
                        headsetHomeViewModel!!.setEQUUIDToFirmware(
                            if (isBTMode) {
                                1
                            } else {
                                0
                            }, yellowstoneHeadphonePreset.uuid
                        )

                        isActivePresetPreset = true

                        break
                    }
                }
                Timber.d("dual eq, isActivePresetPreset: " + isActivePresetPreset)
                // Reached when no preset matched and the fixed uuid was not reported. A new custom
                // preset is stored under nextYsPResetID, which serves as both its eqIndex and
                // presetId.
                if (!isActivePresetPreset) {
                    //save new preset
                    var nextEQPresetID = headsetHomeViewModel.nextYsPResetID
                    var advBand = true

                    var presetName = ""
                    var i = 0
                    // Finds the first free generated name: "Custom", then "Custom 1", "Custom 2"
                    // and so on. With "Custom" and "Custom 1" stored, i reaches 3 and the name is
                    // "Custom 2". The loop ends because the list is finite.
                    while (true) {
                        i = i + 1
                        if (i == 1) {
                            presetName = "Custom"
                        } else {
                            presetName = "Custom " +(i-1)
                        }
                        var k = 0

                        // k only records whether any stored preset already has this name; the scan
                        // does not stop early.
                        for (yellowstoneHeadphonePreset in headsetHomeViewModel!!.ysHeadphonePresetlist) {
                            if (yellowstoneHeadphonePreset.name == presetName   ) {
                                k = 1
                            }
                        }
                        if(k == 0){
                            break
                        }
                    }

                    var name = ""
                    val bandFrequencies = band.map { it.frequency.toString() }
                    var bandInfoData = ""
                    var advBandInfo = ""

                    // Same band classification as in the uuid-match branch: a mismatch with the
                    // label list makes the reported JSON the advanced info.
                    if (bandFrequencies != AppConstants.HEADPHONE_BASIC_GRAPh_LABEL_VALUE_ROGUE_ONE) {
                        val advCustomEQ = ArrayList<CustomEQ>()
                        for (i in 0..9) {
                            advCustomEQ.add(
                                CustomEQ(
                                    AppConstants.HEADPHONE_BASIC_GRAPh_LABEL_VALUE_ROGUE_ONE[i].toInt(),
                                    0,
                                    120
                                )
                            )
                        }
                        bandInfoData = headsetHomeViewModel!!.updateBandInfoCheck(advCustomEQ,0)
                        advBand = true
                        advBandInfo = bandInfo
                    } else {
                        advBandInfo = headsetHomeViewModel!!.setAdvBandInfo(headsetHomeViewModel!!.createFlatPreset(),preferenceProvider,"")
                        bandInfoData = bandInfo
                        advBand = false
                    }

                    if (isBTMode) {
                        name = headsetHomeViewModel!!.customNameEQAdvancedParaEQForBT

                    } else {
                        name = headsetHomeViewModel!!.customNameEQAdvancedParaEQForLS

                    }
                    // The mode's custom name is used only when it is non-empty and no stored
                    // preset has it already. Otherwise the generated name is used: a reported name
                    // equal to an existing "Custom" becomes "Custom 1", if that is free.
                    if (name.isEmpty() || headsetHomeViewModel.ysHeadphonePresetlist.any { it.name == name }) {
                        name = presetName
                    }
                    var finalAdvBand = advBandInfo
                    // Advanced info of two characters or fewer is replaced by bandInfoData, the
                    // same threshold as in the match branch.
                    if(advBandInfo.length <= 2){
                        finalAdvBand = bandInfoData
                    }
                    Log.d("Dual Eq", "bandInfoData: "+bandInfoData+", advBandInfo: "+advBandInfo.length+
                            " finalAdvInfo: "+finalAdvBand)

                    // positionIndex is the current list size, so the new preset is placed after
                    // the stored ones. bandCount is 10, and instance and pre-EQ gain are 0. Only
                    // the current mode's flag is set: BT mode gives true for BT and false for LS.
                    val updatingPresetData = YellowstoneHeadphonePreset(
                        nextEQPresetID,
                        0,
                        true,
                        false,
                        name,
                        headsetHomeViewModel!!.ysHeadphonePresetlist.size,
                        0,
                        nextEQPresetID,
                        bandInfoData,
                        10,
                        advBand,
                        finalAdvBand,
                        eqUUID,
                        isBTMode,
                        !isBTMode
                    )

                    Log.i("Dual Eq", "dual eq, Inserting custom eq preset ")

                    // ysHeadphonePresetlist is not changed here, so it lacks the new preset until
                    // an observer of the stored presets refills it.
                    headsetHomeViewModel!!.insertYsHeadphonePresetData(updatingPresetData)
                    if (preferenceProvider.headsetAudioModeVal == 1) {
                        headsetHomeViewModel.updateProfileDBForLS(
                            nextEQPresetID,
                            activatedProfileId
                        )
                    } else if (preferenceProvider.headsetAudioModeVal == 0) {
                        headsetHomeViewModel.updateProfileDBForBT(
                            nextEQPresetID,
                            activatedProfileId
                        )
                    }
                    Log.d("Dual Eq", "preset for current profile is  " + presetName)
                    val activeEq = activePreset?.eqIndex ?: 0
                    Log.d("Dual Eq", "current active preset is  " + activeEq)
                    // Saved as the mode's current preset with the previous active index. The
                    // headset is then told to keep the reported uuid for this instance.
                    headsetHomeViewModel!!.saveYsHeadsetForDB(
                        if (isBTMode) {
                            1
                        } else {
                            0
                        }, nextEQPresetID, activeEq
                    )
                    initialized = updatingPresetData.eqIndex

                    activePreset = headsetHomeViewModel!!.activeYsHeadphone?.value

                    headsetHomeViewModel!!.setEQUUIDToFirmware(
                        if (isBTMode) {
                            1
                        } else {
                            0
                        }, eqUUID
                    )
                }
            }
        }

        // Only LS mode ends with getAllYsHeadset(initialized), which may request the BT custom EQ
        // once that preset shows as active. A match on eqIndex 4 passes 4; the fixed-uuid branch
        // and an empty list pass 0.
        if(!isBTMode) {
            getAllYsHeadset(initialized)
        }
    }


    // Builds the tour pages and their titles for the headset's product type and colour.
    private fun getTourFragmentList(): List<Fragment> {
        // Each call starts a new list, reassigns the field and clears tourTitles below, so titles
        // and pages always come from the same call.
        tourFragmentList = ArrayList()

        // Image ids are chosen per colour code first; each product branch below then picks only
        // the ones it needs.
        var headsetImageRes: Int
        var headsetMultiSourceImageRes: Int
        var headsetSwitchingModesImageRes: Int
        var headsetVolumeImageRes: Int
        var headsetGameVoiceBalancingImageRes: Int
        var headsetBluetoothControlImageRes: Int
        var headsetMicrophoneImageRes: Int
        var headsetProfileEQ: Int

        var roMicrophoneEQ: Int
        var roHeadphoneEQ: Int
        var roBluetooth: Int
        var roControlEQ: Int

        var ro_v2_Headset: Int
        var vossHeadset: Int
        var vossHeadsetForOnBoarding: Int
        var vossMicrophone: Int
        var vossLightSync: Int

        var ys_v2_ControlEQ: Int
        var ys_v2_Headset: Int

        var luma_Headset = 0
        var luma_ControlEQ: Int

        var quake_v2_Headset = 0
        var quake_v2_ControlEQ = 0

        // Colour codes as stored in the preferences
        when (preferenceProvider.prefHeadsetColor) {
            // For codes 1 and 1289, carbonite gets the blue headset set and every other product's
            // asset is set to 0, since the carbonite branch reads none of them. Any other product
            // gets the white set.
            1, 1289 -> {
                if ("carbonite".equals(preferenceProvider.productType)) {
                    headsetImageRes = R.drawable.headset_blue
                    headsetMultiSourceImageRes = R.drawable.headset_multi_source_mixing_blue
                    headsetSwitchingModesImageRes = R.drawable.headset_switching_modes
                    headsetVolumeImageRes = R.drawable.headset_volume_control_blue
                    headsetGameVoiceBalancingImageRes = R.drawable.headset_game_voice_balancing_blue
                    headsetBluetoothControlImageRes = R.drawable.headset_bluetooth_control_blue
                    headsetMicrophoneImageRes = R.drawable.headset_microphone_blue
                    headsetProfileEQ = R.drawable.headset_profile_eq

                    roMicrophoneEQ = 0
                    roHeadphoneEQ = 0
                    roBluetooth = 0
                    roControlEQ = 0
                    ro_v2_Headset = 0

                    vossHeadset = 0
                    vossHeadsetForOnBoarding = 0
                    vossMicrophone = 0
                    vossLightSync = 0
                    ys_v2_ControlEQ = 0
                    ys_v2_Headset = 0
                    luma_Headset = 0
                    luma_ControlEQ = 0

                    quake_v2_Headset = 0
                    quake_v2_ControlEQ = 0
                } else {
                    headsetImageRes = R.drawable.rogue_one_white
                    headsetMultiSourceImageRes = R.drawable.headset_multi_source_mixing_white
                    headsetSwitchingModesImageRes = R.drawable.headset_switching_modes
                    headsetVolumeImageRes = R.drawable.headset_volume_control_white
                    headsetGameVoiceBalancingImageRes = R.drawable.headset_game_voice_balancing
                    headsetBluetoothControlImageRes = R.drawable.headset_bluetooth_control_white
                    headsetMicrophoneImageRes = R.drawable.headset_microphone_white
                    headsetProfileEQ = R.drawable.headset_profile_eq

                    roMicrophoneEQ = R.drawable.ro_microphone_eq_white
                    roHeadphoneEQ = R.drawable.ro_headphone_eq_white3x
                    roBluetooth = R.drawable.ro_bluetooth_white
                    roControlEQ = R.drawable.ro_control_white
                    ro_v2_Headset = R.drawable.rogue_one_white

                    vossHeadset = R.drawable.voss_offwhite_headset
                    vossHeadsetForOnBoarding = R.drawable.voss_offwhite_onboarding
                    vossMicrophone = R.drawable.voss_microphone
                    vossLightSync = R.drawable.voss_lightsync
                    ys_v2_ControlEQ = R.drawable.ys_control_white
                    ys_v2_Headset = R.drawable.ys_headset_white
                    luma_Headset = R.drawable.luma_headset
                    luma_ControlEQ = R.drawable.luma_control

                    quake_v2_Headset = R.drawable.quake_headset_white
                    quake_v2_ControlEQ = R.drawable.quake_control_white
                }
            }
            // Code 0 uses the white base images with black Rogue One, Yellowstone and Quake
            // assets.
            0 -> {
                headsetImageRes = R.drawable.headset_white
                headsetMultiSourceImageRes = R.drawable.headset_multi_source_mixing_white
                headsetSwitchingModesImageRes = R.drawable.headset_switching_modes
                headsetVolumeImageRes = R.drawable.headset_volume_control_white
                headsetGameVoiceBalancingImageRes = R.drawable.headset_game_voice_balancing

                headsetBluetoothControlImageRes = R.drawable.headset_bluetooth_control_white
                headsetMicrophoneImageRes = R.drawable.headset_microphone_white
                headsetProfileEQ = R.drawable.headset_profile_eq

                roMicrophoneEQ = R.drawable.ro_microphone_eq_black
                roHeadphoneEQ = R.drawable.ro_headphone_eq_white3x
                roBluetooth = R.drawable.ro_bluetooth_black
                roControlEQ = R.drawable.ro_control_black
                ro_v2_Headset = R.drawable.rogue_one_black
                vossHeadset = R.drawable.voss_offwhite_headset
                vossHeadsetForOnBoarding = R.drawable.voss_offwhite_onboarding
                vossMicrophone = R.drawable.voss_microphone
                vossLightSync = R.drawable.voss_lightsync
                ys_v2_ControlEQ = R.drawable.ys_control_black
                ys_v2_Headset = R.drawable.ys_headset_black
                luma_Headset = R.drawable.luma_headset
                luma_ControlEQ = R.drawable.luma_control

                quake_v2_Headset = R.drawable.quake_headset_black
                quake_v2_ControlEQ = R.drawable.quake_control_black
            }

            // Code 1290 is the only code that picks the magenta Quake images; everything else
            // matches codes 10 and 1288.
            1290 -> {
                headsetImageRes = R.drawable.headset_beskar_black
                headsetMultiSourceImageRes = R.drawable.headset_multi_source_mixing_black
                headsetSwitchingModesImageRes = R.drawable.headset_switching_modes
                headsetVolumeImageRes = R.drawable.headset_volume_control_black
                headsetGameVoiceBalancingImageRes = R.drawable.headset_game_voice_balancing_black
                headsetBluetoothControlImageRes = R.drawable.headset_bluetooth_control_black
                headsetMicrophoneImageRes = R.drawable.headset_microphone_black
                headsetProfileEQ = R.drawable.headset_profile_eq


                roMicrophoneEQ = R.drawable.ro_microphone_eq_black
                roHeadphoneEQ = R.drawable.ro_headphone_eq_white3x
                roBluetooth = R.drawable.ro_bluetooth_black
                roControlEQ = R.drawable.ro_control_black
                ro_v2_Headset = R.drawable.ic_rogue_one_headset

                vossHeadset = R.drawable.voss_midnight_black
                vossHeadsetForOnBoarding = R.drawable.voss_midnight_black_onboarding
                vossMicrophone = R.drawable.voss_microphone
                vossLightSync = R.drawable.voss_lightsync
                ys_v2_ControlEQ = R.drawable.ys_control_black
                ys_v2_Headset = R.drawable.ys_headset_black
                luma_Headset = R.drawable.luma_headset_black
                luma_ControlEQ = R.drawable.luma_control_black

                quake_v2_Headset = R.drawable.quake_headset_magenta
                quake_v2_ControlEQ = R.drawable.quake_control_magenta
            }
            10, 1288 -> {
                headsetImageRes = R.drawable.headset_beskar_black
                headsetMultiSourceImageRes = R.drawable.headset_multi_source_mixing_black
                headsetSwitchingModesImageRes = R.drawable.headset_switching_modes
                headsetVolumeImageRes = R.drawable.headset_volume_control_black
                headsetGameVoiceBalancingImageRes = R.drawable.headset_game_voice_balancing_black

                headsetBluetoothControlImageRes = R.drawable.headset_bluetooth_control_black
                headsetMicrophoneImageRes = R.drawable.headset_microphone_black
                headsetProfileEQ = R.drawable.headset_profile_eq

                roMicrophoneEQ = R.drawable.ro_microphone_eq_black
                roHeadphoneEQ = R.drawable.ro_headphone_eq_white3x
                roBluetooth = R.drawable.ro_bluetooth_black
                roControlEQ = R.drawable.ro_control_black

                ro_v2_Headset = R.drawable.ic_rogue_one_headset

                vossHeadset = R.drawable.voss_midnight_black
                vossHeadsetForOnBoarding = R.drawable.voss_midnight_black_onboarding
                vossMicrophone = R.drawable.voss_microphone
                vossLightSync = R.drawable.voss_lightsync
                ys_v2_ControlEQ = R.drawable.ys_control_black
                ys_v2_Headset = R.drawable.ys_headset_black
                luma_Headset = R.drawable.luma_headset_black
                luma_ControlEQ = R.drawable.luma_control_black

                quake_v2_Headset = R.drawable.quake_headset_black
                quake_v2_ControlEQ = R.drawable.quake_control_black


            }
            // Codes 4 and 5 use the white base set and differ from each other only in their Rogue
            // One assets; both use black Quake images.
            4 -> {
                headsetImageRes = R.drawable.headset_white
                headsetMultiSourceImageRes = R.drawable.headset_multi_source_mixing_white
                headsetSwitchingModesImageRes = R.drawable.headset_switching_modes
                headsetVolumeImageRes = R.drawable.headset_volume_control_white
                headsetGameVoiceBalancingImageRes = R.drawable.headset_game_voice_balancing
                headsetBluetoothControlImageRes = R.drawable.headset_bluetooth_control_white
                headsetMicrophoneImageRes = R.drawable.headset_microphone_white
                headsetProfileEQ = R.drawable.headset_profile_eq

                roMicrophoneEQ = R.drawable.ro_microphone_eq_mc_duck
                roHeadphoneEQ = R.drawable.ro_headphone_eq_white3x
                roBluetooth = R.drawable.ro_control_bluetooth_mc_duck
                roControlEQ = R.drawable.ro_control_mc_duck

                ro_v2_Headset = R.drawable.ro_mc_duck

                vossHeadset = R.drawable.voss_offwhite_headset
                vossHeadsetForOnBoarding = R.drawable.voss_offwhite_onboarding
                vossMicrophone = R.drawable.voss_microphone
                vossLightSync = R.drawable.voss_lightsync
                ys_v2_ControlEQ = R.drawable.ys_control_white
                ys_v2_Headset = R.drawable.ys_headset_white
                luma_Headset = R.drawable.luma_headset
                luma_ControlEQ = R.drawable.luma_control


                quake_v2_Headset = R.drawable.quake_headset_black
                quake_v2_ControlEQ = R.drawable.quake_control_black
            }
            5 -> {
                headsetImageRes = R.drawable.headset_white
                headsetMultiSourceImageRes = R.drawable.headset_multi_source_mixing_white
                headsetSwitchingModesImageRes = R.drawable.headset_switching_modes
                headsetVolumeImageRes = R.drawable.headset_volume_control_white
                headsetGameVoiceBalancingImageRes = R.drawable.headset_game_voice_balancing
                headsetBluetoothControlImageRes = R.drawable.headset_bluetooth_control_white
                headsetMicrophoneImageRes = R.drawable.headset_microphone_white
                headsetProfileEQ = R.drawable.headset_profile_eq

                roMicrophoneEQ = R.drawable.ro_microphone_eq_aries
                roHeadphoneEQ = R.drawable.ro_headphone_eq_white3x
                roBluetooth = R.drawable.ro_control_bluetooth_aries
                roControlEQ = R.drawable.ro_control_mc_aries

                ro_v2_Headset = R.drawable.ro_aries

                vossHeadset = R.drawable.voss_offwhite_headset
                vossHeadsetForOnBoarding = R.drawable.voss_offwhite_onboarding
                vossMicrophone = R.drawable.voss_microphone
                vossLightSync = R.drawable.voss_lightsync
                ys_v2_ControlEQ = R.drawable.ys_control_white
                ys_v2_Headset = R.drawable.ys_headset_white
                luma_Headset = R.drawable.luma_headset
                luma_ControlEQ = R.drawable.luma_control

                quake_v2_Headset = R.drawable.quake_headset_black
                quake_v2_ControlEQ = R.drawable.quake_control_black
            }
            // Code 1291 matches codes 10 and 1288 except for the blue Luma images.
            1291 -> {
                headsetImageRes = R.drawable.headset_beskar_black
                headsetMultiSourceImageRes = R.drawable.headset_multi_source_mixing_black
                headsetSwitchingModesImageRes = R.drawable.headset_switching_modes
                headsetVolumeImageRes = R.drawable.headset_volume_control_black
                headsetGameVoiceBalancingImageRes = R.drawable.headset_game_voice_balancing_black
                headsetBluetoothControlImageRes = R.drawable.headset_bluetooth_control_black
                headsetMicrophoneImageRes = R.drawable.headset_microphone_black
                headsetProfileEQ = R.drawable.headset_profile_eq

                roMicrophoneEQ = R.drawable.ro_microphone_eq_black
                roHeadphoneEQ = R.drawable.ro_headphone_eq_white3x
                roBluetooth = R.drawable.ro_bluetooth_black
                roControlEQ = R.drawable.ro_control_black
                ro_v2_Headset = R.drawable.ic_rogue_one_headset

                vossHeadset = R.drawable.voss_midnight_black
                vossHeadsetForOnBoarding = R.drawable.voss_midnight_black_onboarding
                vossMicrophone = R.drawable.voss_microphone
                vossLightSync = R.drawable.voss_lightsync
                ys_v2_ControlEQ = R.drawable.ys_control_black
                ys_v2_Headset = R.drawable.ys_headset_black
                luma_Headset = R.drawable.luma_headset_blue
                luma_ControlEQ = R.drawable.luma_control_blue

                quake_v2_Headset = R.drawable.quake_headset_black
                quake_v2_ControlEQ = R.drawable.quake_control_black
            }

            else -> {
                headsetImageRes = R.drawable.headset_white
                headsetMultiSourceImageRes = R.drawable.headset_multi_source_mixing_white
                headsetSwitchingModesImageRes = R.drawable.headset_switching_modes
                headsetVolumeImageRes = R.drawable.headset_volume_control_white
                headsetGameVoiceBalancingImageRes = R.drawable.headset_game_voice_balancing
                headsetBluetoothControlImageRes = R.drawable.headset_bluetooth_control_white
                headsetMicrophoneImageRes = R.drawable.headset_microphone_white
                headsetProfileEQ = R.drawable.headset_profile_eq


                roMicrophoneEQ = R.drawable.ro_microphone_eq_black
                roHeadphoneEQ = R.drawable.ro_headphone_eq_white3x
                roBluetooth = R.drawable.ro_bluetooth_black
                roControlEQ = R.drawable.ro_control_black
                ro_v2_Headset = R.drawable.ic_rogue_one_headset

                vossHeadset = R.drawable.voss_offwhite_headset
                vossHeadsetForOnBoarding = R.drawable.voss_offwhite_onboarding
                vossMicrophone = R.drawable.voss_microphone
                vossLightSync = R.drawable.voss_lightsync
                ys_v2_ControlEQ = R.drawable.ys_control_white
                ys_v2_Headset = R.drawable.ys_headset_white
                luma_Headset = R.drawable.luma_headset
                luma_ControlEQ = R.drawable.luma_control

                quake_v2_Headset = R.drawable.quake_headset_white
                quake_v2_ControlEQ = R.drawable.quake_control_white
            }
        }



        // Cleared on every call, so the rebuilds triggered by the page callback and onClick do not
        // append duplicate titles.
        tourTitles?.clear()

        // At most one branch below runs: carbonite, the four voss-family types, or rogueone and
        // brycecanyon. Any other product type leaves both lists empty, and the pager shows no
        // pages.
        val carbonite = "carbonite".equals(preferenceProvider.productType)
        val voss = "voss".equals(preferenceProvider.productType)
        val yellow_stone =
            "yellowstone".equals(preferenceProvider.productType)
        val luma =
            "luma".equals(preferenceProvider.productType)
        val quake =
            "quake3".equals(preferenceProvider.productType)

        // Carbonite gets eight pages numbered 1 to 8, each with a webp file name, an image id, a
        // title and a description.
        if (carbonite) {

            tourTitles?.add(getString(R.string.welcome))
            tourFragmentList?.add(
                HeadsetTourDetailsFragment.getTourViewFragment(
                    1,
                    "headset.webp",
                    headsetImageRes,
                    getString(R.string.welcome),
                    getString(R.string.headset_welcome_description)
                )
            )


            tourTitles?.add(getString(R.string.multi_source_mixing))
            tourFragmentList?.add(
                HeadsetTourDetailsFragment.getTourViewFragment(
                    2,
                    "headset_multi_source_mixing.webp",
                    headsetMultiSourceImageRes,
                    getString(R.string.multi_source_mixing),
                    getString(R.string.multi_source_description)
                )
            )




            tourTitles?.add(getString(R.string.switching_modes))
            tourFragmentList?.add(
                HeadsetTourDetailsFragment.getTourViewFragment(
                    3,
                    "headset_switching_modes.webp",
                    headsetSwitchingModesImageRes,
                    getString(R.string.switching_modes),
                    getString(R.string.switch_mode_description)
                )
            )


            tourTitles?.add(getString(R.string.volume_control_normal))
            tourFragmentList?.add(
                HeadsetTourDetailsFragment.getTourViewFragment(
                    4,
                    "volume_control.webp",
                    headsetVolumeImageRes,
                    getString(R.string.volume_control_normal),
                    getString(R.string.volume_control_derscription)
                )
            )


            tourTitles?.add(getString(R.string.gaming_and_voice_balancing))
            tourFragmentList?.add(
                HeadsetTourDetailsFragment.getTourViewFragment(
                    5,
                    "headset_gaming_and_voice_balancing.webp",
                    headsetGameVoiceBalancingImageRes,

                    getString(R.string.gaming_and_voice_balancing),
                    getString(R.string.gaming_and_voice_description)
                )
            )

            tourTitles?.add(getString(R.string.bluetooth_control))
            tourFragmentList?.add(
                HeadsetTourDetailsFragment.getTourViewFragment(
                    6,
                    "headset_bluetooth_control.webp",
                    headsetBluetoothControlImageRes,
                    getString(R.string.bluetooth_control),
                    getString(R.string.bluetooth_control_description)
                )
            )

            tourTitles?.add(getString(R.string.microphone))
            tourFragmentList?.add(
                HeadsetTourDetailsFragment.getTourViewFragment(
                    7,
                    "headset_microphone.webp",
                    headsetMicrophoneImageRes,
                    getString(R.string.microphone),
                    getString(R.string.headset_microphone_description)
                )
            )


            tourTitles?.add(getString(R.string.profile_custom_eq))
            tourFragmentList?.add(
                HeadsetTourDetailsFragment.getTourViewFragment(
                    8,
                    "profile.webp",
                    headsetProfileEQ,
                    getString(R.string.profile_custom_eq),
                    getString(R.string.profile_custom_eq_description)
                )
            )
        } else if (voss || yellow_stone || luma || quake) {
            // The voss family uses HeadsetRogueOneTourDetailsFragment with an empty photo path and
            // one-item description lists. Voss and yellowstone get 6 pages, quake3 gets 5 and luma
            // gets 4, because luma has no microphone page and only voss and yellowstone get the
            // light-sync page.
            var resPhotoPath = ""
            val headsetDescList: MutableList<String> = mutableListOf()
            if (yellow_stone) {
                tourTitles.add(getString(R.string.lbl_tour_rogueone_fragment1_title_yellow_stone))
                headsetDescList.add(resources.getString(R.string.lbl_tour_rogueone_wireless))
            } else if (luma) {
                tourTitles.add(getString(R.string.lbl_tour_rogueone_fragment1_title_luma))
                headsetDescList.add(resources.getString(R.string.lbl_tour_luma_overview))
            } else if (quake) {
                tourTitles.add(getString(R.string.lbl_tour_rogueone_fragment1_title_quake))
                headsetDescList.add(resources.getString(R.string.lbl_tour_quake_overview))
            } else {
                tourTitles.add(getString(R.string.lbl_tour_rogueone_fragment1_title_voss))
                headsetDescList.add(resources.getString(R.string.lbl_tour_voss_overview))
            }
            // Reversing a one-item list leaves it unchanged.
            headsetDescList.reverse()
            tourFragmentList.add(
                HeadsetRogueOneTourDetailsFragment.getTourViewFragment(
                    1,
                    resPhotoPath,
                    if (yellow_stone) ys_v2_Headset else if (luma) luma_Headset else if (quake) quake_v2_Headset else
                        vossHeadset,
                    if (yellow_stone) getString(R.string.lbl_tour_rogueone_fragment1_title_yellow_stone) else
                        if (luma) getString(R.string.lbl_tour_rogueone_fragment1_title_luma) else
                            if (quake) getString(R.string.lbl_tour_rogueone_fragment1_title_quake) else
                                getString(R.string.lbl_tour_rogueone_fragment1_title_voss), headsetDescList
                )
            )

            val listAudioRange = mutableListOf<String>()
            if (yellow_stone) {
                tourTitles.add(getString(R.string.lbl_tour_rogueone_fragment2_title))
                listAudioRange.add(resources.getString(R.string.lbl_tour_ui_control_desciption_ys))
                listAudioRange.reverse()
                tourFragmentList.add(
                    HeadsetRogueOneTourDetailsFragment.getTourViewFragment(
                        2,
                        resPhotoPath,
                        ys_v2_ControlEQ,
                        getString(R.string.lbl_tour_rogueone_fragment2_title),
                        listAudioRange
                    )
                )
            } else if (luma) {
                tourTitles.add(getString(R.string.lbl_tour_rogueone_fragment2_title))
                listAudioRange.add(resources.getString(R.string.lbl_tour_ui_control_desciption_luma))
                listAudioRange.reverse()
                tourFragmentList.add(
                    HeadsetRogueOneTourDetailsFragment.getTourViewFragment(
                        2,
                        resPhotoPath,
                        luma_ControlEQ,
                        getString(R.string.lbl_tour_rogueone_fragment2_title),
                        listAudioRange
                    )
                )
            } else if (quake) {
                tourTitles.add(getString(R.string.lbl_tour_rogueone_fragment2_title))
                // Quake3 reuses the voss control description but shows its own colour-coded
                // control image.
                listAudioRange.add(resources.getString(R.string.lbl_tour_ui_control_desciption_voss))
                listAudioRange.reverse()
                tourFragmentList.add(
                    HeadsetRogueOneTourDetailsFragment.getTourViewFragment(
                        2,
                        resPhotoPath,
                        quake_v2_ControlEQ,
                        getString(R.string.lbl_tour_rogueone_fragment2_title),
                        listAudioRange
                    )
                )

            } else {
                tourTitles.add(getString(R.string.lbl_tour_rogueone_fragment2_title))
                listAudioRange.add(resources.getString(R.string.lbl_tour_ui_control_desciption_voss))
                listAudioRange.reverse()
                // Voss shows its onboarding headset image on the control page rather than a
                // control image.
                tourFragmentList.add(
                    HeadsetRogueOneTourDetailsFragment.getTourViewFragment(
                        2,
                        resPhotoPath,
                        vossHeadsetForOnBoarding,
                        getString(R.string.lbl_tour_rogueone_fragment2_title),
                        listAudioRange
                    )
                )

            }

            // All four types show roHeadphoneEQ on page 3. Yellowstone and luma use the shared
            // audio-mic text, and quake3 and voss use the voss variant.
            val listWheel = mutableListOf<String>()
            if (yellow_stone) {
                tourTitles.add(getString(R.string.lbl_tour_headphone_voss_title))
                listWheel.add(resources.getString(R.string.lbl_tour_audio_mic_description))
                tourFragmentList.add(
                    HeadsetRogueOneTourDetailsFragment.getTourViewFragment(
                        3,
                        resPhotoPath,
                        roHeadphoneEQ,
                        getString(R.string.lbl_tour_headphone_voss_title),
                        listWheel
                    )
                )
            } else if (luma) {
                tourTitles.add(getString(R.string.lbl_tour_headphone_voss_title))
                listWheel.add(resources.getString(R.string.lbl_tour_audio_mic_description))
                tourFragmentList.add(
                    HeadsetRogueOneTourDetailsFragment.getTourViewFragment(
                        3,
                        resPhotoPath,
                        roHeadphoneEQ,
                        getString(R.string.lbl_tour_headphone_voss_title),
                        listWheel
                    )
                )
            } else if (quake) {
                tourTitles.add(getString(R.string.lbl_tour_headphone_voss_title))
                listWheel.add(resources.getString(R.string.lbl_tour_audio_mic_description_voss))
                tourFragmentList.add(
                    HeadsetRogueOneTourDetailsFragment.getTourViewFragment(
                        3,
                        resPhotoPath,
                        roHeadphoneEQ,
                        getString(R.string.lbl_tour_headphone_voss_title),
                        listWheel
                    )
                )
            } else {
                tourTitles.add(getString(R.string.lbl_tour_headphone_voss_title))
                listWheel.add(resources.getString(R.string.lbl_tour_audio_mic_description_voss))
                tourFragmentList.add(
                    HeadsetRogueOneTourDetailsFragment.getTourViewFragment(
                        3,
                        resPhotoPath,
                        roHeadphoneEQ,
                        getString(R.string.lbl_tour_headphone_voss_title),
                        listWheel
                    )
                )

            }

            // Yellowstone, voss and quake3 all use the voss microphone image on page 4, and luma
            // adds no page here.
            val headsetCanvas = mutableListOf<String>()
            if (yellow_stone) {
                tourTitles.add(getString(R.string.lbl_tour_rogueone_fragment5_title))
                headsetCanvas.add(resources.getString(R.string.lbl_tour_earc_description))
                tourFragmentList.add(
                    HeadsetRogueOneTourDetailsFragment.getTourViewFragment(
                        4,
                        resPhotoPath,
                        vossMicrophone,
                        getString(R.string.lbl_tour_rogueone_fragment5_title),
                        headsetCanvas
                    )
                )
            } else if (voss) {
                tourTitles.add(getString(R.string.lbl_tour_rogueone_fragment5_title))
                headsetCanvas.add(resources.getString(R.string.lbl_tour_earc_description_voss))
                tourFragmentList.add(
                    HeadsetRogueOneTourDetailsFragment.getTourViewFragment(
                        4,
                        resPhotoPath,
                        vossMicrophone,
                        getString(R.string.lbl_tour_rogueone_fragment5_title),
                        headsetCanvas
                    )
                )
            } else if (quake) {
                tourTitles.add(getString(R.string.lbl_tour_rogueone_fragment5_title))
                headsetCanvas.add(resources.getString(R.string.lbl_tour_earc_description_voss))
                tourFragmentList.add(
                    HeadsetRogueOneTourDetailsFragment.getTourViewFragment(
                        4,
                        resPhotoPath,
                        vossMicrophone,
                        getString(R.string.lbl_tour_rogueone_fragment5_title),
                        headsetCanvas
                    )
                )

            }

            // Only voss and yellowstone get the light-sync page, numbered 5.
            if (voss || yellow_stone) {
                val profileChooser = mutableListOf<String>()
                profileChooser.add(resources.getString(R.string.lbl_tour_ui_lightsync_desciption))
                tourTitles.add(getString(R.string.lbl_tour_rogueone_fragment1_title_lightsync))
                tourFragmentList.add(
                    HeadsetRogueOneTourDetailsFragment.getTourViewFragment(
                        5, resPhotoPath,
                        vossLightSync, getString(R.string.lbl_tour_rogueone_fragment1_title_lightsync), profileChooser
                    )
                )
            }

            // Every voss-family tour ends with the same page 6 showing ic_ghub, however many pages
            // come before it.
            val ghubCanvas = mutableListOf<String>()
            ghubCanvas.add(resources.getString(R.string.lbl_tour_ghub_description))

            tourTitles.add(getString(R.string.lbl_tour_rogueone_fragment6_title))
            tourFragmentList.add(
                HeadsetRogueOneTourDetailsFragment.getTourViewFragment(
                    6, resPhotoPath, R.drawable.ic_ghub, getString(
                        R.string.lbl_tour_rogueone_fragment6_title
                    ), ghubCanvas
                )
            )
        }else if ("rogueone".equals(preferenceProvider.productType) || "brycecanyon".equals(preferenceProvider.productType)) {

            // Rogue One and Bryce Canyon both get six pages numbered 1 to 6, with an empty photo
            // path.
            val headsetDescList = mutableListOf<String>()
            headsetDescList.add(resources.getString(R.string.lbl_tour_rogueone_wireless))
            headsetDescList.reverse()
            if ("brycecanyon".equals(preferenceProvider.productType)) {
                tourTitles.add(getString(R.string.lbl_tour_rogueone_fragment1_title_bc))
                var tempHead = 0

                // Bryce Canyon picks its own images: code 1 gives white, codes 255 and 0 give
                // black, and any other code leaves the id at 0. Pages 2, 3 and 5 below use the
                // same rule.
                if (preferenceProvider.prefHeadsetColor == 1) {
                    tempHead = R.drawable.bryce_canyon_white
                } else if (preferenceProvider.prefHeadsetColor == 255 || preferenceProvider.prefHeadsetColor == 0) {
                    tempHead = R.drawable.bryce_canyon_black
                }

                tourFragmentList.add(
                    HeadsetRogueOneTourDetailsFragment.getTourViewFragment(
                        1,
                        "",
                        tempHead,
                        getString(R.string.lbl_tour_rogueone_fragment1_title_bc),
                        headsetDescList
                    )
                )

            } else if ("rogueone".equals(preferenceProvider.productType)) {

                // Code 4 only changes the title; the image is still ro_v2_Headset, chosen per
                // colour code above.
                if (preferenceProvider.prefHeadsetColor == 4) {
                    tourTitles.add(getString(R.string.lbl_tour_rogueone_mc_duck_fragment1_title))
                    tourFragmentList.add(
                        HeadsetRogueOneTourDetailsFragment.getTourViewFragment(
                            1,
                            "",
                            ro_v2_Headset,
                            getString(R.string.lbl_tour_rogueone_mc_duck_fragment1_title),
                            headsetDescList
                        )
                    )
                } else {
                    tourTitles.add(getString(R.string.lbl_tour_rogueone_fragment1_title))
                    tourFragmentList.add(
                        HeadsetRogueOneTourDetailsFragment.getTourViewFragment(
                            1,
                            "",
                            ro_v2_Headset,
                            getString(R.string.lbl_tour_rogueone_fragment1_title),
                            headsetDescList
                        )
                    )
                }


            }

            val listAudioRange = mutableListOf<String>()
            // Rogue One uses the general control text with roControlEQ, while Bryce Canyon uses
            // the USB control text.
            if ("rogueone".equals(preferenceProvider.productType)) {
                listAudioRange.add(resources.getString(R.string.lbl_tour_ui_control_desciption))
                listAudioRange.reverse()
                tourTitles.add(getString(R.string.lbl_tour_rogueone_fragment2_title))
                tourFragmentList.add(
                    HeadsetRogueOneTourDetailsFragment.getTourViewFragment(
                        2,
                        "",
                        roControlEQ,
                        getString(R.string.lbl_tour_rogueone_fragment2_title),
                        listAudioRange
                    )
                )
            } else if ("brycecanyon".equals(preferenceProvider.productType)) {
                var tempControl = 0
                if (preferenceProvider.prefHeadsetColor == 1) {
                    tempControl = R.drawable.bryce_canyon_control_white
                } else if (preferenceProvider.prefHeadsetColor == 255 || preferenceProvider.prefHeadsetColor == 0) {
                    tempControl = R.drawable.bryce_canyon_control_black
                }
                listAudioRange.add(resources.getString(R.string.lbl_tour_ui_control_desciption_usb))
                listAudioRange.reverse()
                tourTitles.add(getString(R.string.lbl_tour_rogueone_fragment2_title))
                tourFragmentList.add(
                    HeadsetRogueOneTourDetailsFragment.getTourViewFragment(
                        2,
                        "",
                        tempControl,
                        getString(R.string.lbl_tour_rogueone_fragment2_title),
                        listAudioRange
                    )
                )
            }


            val listWheel = mutableListOf<String>()
            if ("rogueone".equals(preferenceProvider.productType)) {
                listWheel.add(resources.getString(R.string.lbl_tour_bluetooth_description_voice))
                listWheel.add(resources.getString(R.string.lbl_tour_bluetooth_description_music))
                // Reversing puts the music description before the voice one.
                listWheel.reverse()
                tourTitles.add(getString(R.string.lbl_tour_rogueone_fragment3_title))
                tourFragmentList.add(
                    HeadsetRogueOneTourDetailsFragment.getTourViewFragment(
                        3,
                        "",
                        roBluetooth,
                        getString(R.string.lbl_tour_rogueone_fragment3_title),
                        listWheel
                    )
                )
            } else if ("brycecanyon".equals(preferenceProvider.productType)) {
                listWheel.add(resources.getString(R.string.lbl_tour_bluetooth_description_voice))
                listWheel.add(resources.getString(R.string.lbl_tour_bluetooth_description_music))
                listWheel.reverse()
                var tempBlue = 0
                tourTitles.add(getString(R.string.lbl_tour_rogueone_fragment3_title))

                if (preferenceProvider.prefHeadsetColor == 1) {
                    tempBlue = R.drawable.bryce_canyon_bluetooth_white
                } else if (preferenceProvider.prefHeadsetColor == 255 || preferenceProvider.prefHeadsetColor == 0) {
                    tempBlue = R.drawable.bryce_canyon_bluetooth_black
                }
                tourFragmentList.add(
                    HeadsetRogueOneTourDetailsFragment.getTourViewFragment(
                        3,
                        "",
                        tempBlue,
                        getString(R.string.lbl_tour_rogueone_fragment3_title),
                        listWheel
                    )
                )
            }

            val headsetCanvas = mutableListOf<String>()
            // Page 4 is shared by both products and always uses roHeadphoneEQ.
            headsetCanvas.add(resources.getString(R.string.lbl_tour_audio_mic_description))

            tourTitles.add(getString(R.string.lbl_tour_rogueone_fragment4_title))
            tourFragmentList.add(
                HeadsetRogueOneTourDetailsFragment.getTourViewFragment(
                    4,
                    "",
                    roHeadphoneEQ,
                    getString(R.string.lbl_tour_rogueone_fragment4_title),
                    headsetCanvas
                )
            )

            if ("rogueone".equals(preferenceProvider.productType)) {
                val headsetCanvasMic = mutableListOf<String>()
                headsetCanvasMic.add(resources.getString(R.string.lbl_tour_earc_description))

                tourTitles.add(getString(R.string.lbl_tour_rogueone_fragment5_title))
                tourFragmentList.add(
                    HeadsetRogueOneTourDetailsFragment.getTourViewFragment(
                        5,
                        "",
                        roMicrophoneEQ,
                        getString(R.string.lbl_tour_rogueone_fragment5_title),
                        headsetCanvasMic
                    )
                )
            } else if ("brycecanyon".equals(preferenceProvider.productType)) {
                val headsetCanvasMic = mutableListOf<String>()
                headsetCanvasMic.add(resources.getString(R.string.lbl_tour_earc_description))

                tourTitles.add(getString(R.string.lbl_tour_rogueone_fragment5_title))
                var roMicro = 0
                if (preferenceProvider.prefHeadsetColor == 1) {
                    roMicro = R.drawable.bryce_canyon_microphone_eq_white
                } else if (preferenceProvider.prefHeadsetColor == 255 || preferenceProvider.prefHeadsetColor == 0) {
                    roMicro = R.drawable.bryce_canyon_microphone_eq_black
                }
                tourFragmentList.add(
                    HeadsetRogueOneTourDetailsFragment.getTourViewFragment(
                        5,
                        "",
                        roMicro,
                        getString(R.string.lbl_tour_rogueone_fragment5_title),
                        headsetCanvasMic
                    )
                )
            }

            val ghubCanvas = mutableListOf<String>()
            ghubCanvas.add(resources.getString(R.string.lbl_tour_ghub_description))

            tourTitles.add(getString(R.string.lbl_tour_rogueone_fragment6_title))
            tourFragmentList.add(
                HeadsetRogueOneTourDetailsFragment.getTourViewFragment(
                    6, "", R.drawable.ic_ghub, getString(
                        R.string.lbl_tour_rogueone_fragment6_title
                    ), ghubCanvas
                )
            )

        }

        return tourFragmentList
    }


    /**
     * Skip logs the current page's title, or null if the index is past tourTitles. It then opens
     * home during onboarding or pops back when opened from settings. The onboarding event uses the
     * key take_tour, and the settings event take_tour_skip.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.skipTextView -> {
                if (!isFromDeviceSetting) {
                    val item = binding.tourViewpager.currentItem
                    val tour_titles = tourTitles.getOrNull(item)
                    val analyticsBundle = Bundle()
                    analyticsBundle.putString("take_tour", tour_titles)
                    analyticsBundle.putString("segment_type", "onboarding")
                    (requireContext() as ToolBarBaseActivity).shareDataForAnalytics(
                        "onboard_take_tour",
                        analyticsBundle
                    )
                    openHomeScreen()
                } else if (isFromDeviceSetting) {
                    val item = binding.tourViewpager.currentItem
                    val tour_titles = tourTitles.getOrNull(item)
                    val analyticsBundle = Bundle()
                    analyticsBundle.putString("take_tour_skip", tour_titles)
                    analyticsBundle.putString("segment_type", "settings")
                    (requireContext() as ToolBarBaseActivity).shareDataForAnalytics(
                        "settings_take_tour",
                        analyticsBundle
                    )
                    findNavController().popBackStack()
                }
            }

            // While Skip is visible, or at any page when opened from settings, the button steps
            // forward; getItem(1) is the next index, so page 2 moves to 3. From settings on the
            // last page, getItem(1) equals the page count, so completion is logged and the back
            // stack popped. During onboarding Skip is hidden on the last page, so the else branch
            // logs completion and opens home.
            R.id.actionButton -> {
                if (binding.skipTextView.isVisible || isFromDeviceSetting) {
                    // getTourFragmentList() rebuilds all pages and titles only so the count can be
                    // read.
                    if (getItem(1) < getTourFragmentList().size) {
                        binding.tourViewpager.setCurrentItem(getItem(1), true)
                    } else {
                        if (isFromDeviceSetting) {
                            val analyticsBundle = Bundle()
                            analyticsBundle.putString("take_tour_complete", "Complete")
                            analyticsBundle.putString("segment_type", "settings")
                            (requireContext() as ToolBarBaseActivity).shareDataForAnalytics(
                                "settings_take_tour",
                                analyticsBundle
                            )
                            findNavController().popBackStack()
                        }
                    }
                } else {
                    val analyticsBundle = Bundle()
                    analyticsBundle.putString("take_tour", "Complete")
                    analyticsBundle.putString("segment_type", "onboarding")
                    (requireContext() as ToolBarBaseActivity).shareDataForAnalytics(
                        "onboard_take_tour",
                        analyticsBundle
                    )
                    openHomeScreen()
                }
            }
        }
    }


    /**
     * Carbonite reads the active device from Utility, every other product from BLEUtility. With a
     * device, the preference is marked and the device row inserted before navigating; the device
     * is cast to Device, so it must be one. Navigation passes showTransmitterPopup as false. The
     * host activity is then cast to HomeActivity and asked to check the connection.
     */
    private fun openHomeScreen() {

        var activeDevices: ICPPDevice? =
            if (preferenceProvider.productType == "carbonite") Utility.activeDevice else BLEUtility.activeDevice
        activeDevices?.let {
            preferenceProvider.setDeviceInDB(true)
            Timber.d(" Data insert to LogiDevice")
            headsetHomeViewModel.insertDeviceData(it as Device, preferenceProvider)
        }
        // Refresh the stored device's timestamp in the background
        lifecycleScope.launch {
            // Only the first emission: the refresh itself makes the device's row emit again.
            // Null emissions are ignored.
            activeDevices?.let { getDeviceById((it as Device).address) }
        }
        val action = HeadsetTourFragmentDirections.actionTourFragmentToHomeFragment()
        findNavController().navigate(action)
        (requireActivity() as HomeActivity).checkDeviceConnection(true)
    }


    /**
     * Returns the index i pages after the current one, with no upper bound; callers compare it
     * with the page count. currentItem 4 and i 1 give 5.
     */
    private fun getItem(i: Int): Int {
        return binding.tourViewpager.currentItem + i
    }


    /**
     * Suspends until the flow's first value arrives, then returns. A non-null device gets its
     * timestamp refreshed through the macAddress stored in that row.
     */
    suspend fun getDeviceById(macAddress: String) {
        headsetHomeViewModel.getDeviceById(macAddress).take(1).collect { device ->
            device?.let {
                headsetHomeViewModel.updateDeviceTimeStamp(it.macAddress)
            }
        }
    }


    /**
     * Clears the flag set in onCreateView once the base class has finished destroying the
     * fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        headsetHomeViewModel.setTourUIActive(false)
    }


    /**
     * Each call registers another observer with the fragment as owner, and every non-empty
     * emission replaces ysHeadphonePresetlist. Only when shouldRefresh is true and no stored
     * preset is active are the profile's presets restored. The LS preset is found by
     * activeHeadphonePresetIdLS and its uuid sent to instance 0; the BT preset is found by
     * activeHeadphonePresetIdBT and sent to instance 1. Each preset found is made custom-active
     * for its mode.
     */
    fun getAllYsHeadset(shouldRefresh: Boolean, profile: VossProfiles) {
        Timber.d("YS_Profile getAllYsHeadset")
        headsetHomeViewModel.allYsHeadsetPresetData()?.observe(this) { response ->
            response?.let {
                if (it.isNotEmpty()) {
                    headsetHomeViewModel.ysHeadphonePresetlist.clear()
                    headsetHomeViewModel.ysHeadphonePresetlist.addAll(it)
                    if (shouldRefresh) {
                        var presetActiveLS =
                            headsetHomeViewModel.ysHeadphonePresetlist.firstOrNull { it.isActive }
                        // Each mode is handled on its own: if the profile's BT preset is not in
                        // the list, the LS preset is still applied, but updateYSData is skipped.
                        if (presetActiveLS == null && shouldRefresh) {
                            presetActiveLS =
                                headsetHomeViewModel.ysHeadphonePresetlist.firstOrNull {
                                    it.presetId == profile.activeHeadphonePresetIdLS
                                }
                            Timber.d("YS_Profile LS UUID ${presetActiveLS?.uuid}")
                            presetActiveLS?.let { preset ->
                                preset.uuid?.let { uuid ->
                                    headsetHomeViewModel.setEQUUIDToFirmware(0, uuid)
                                }
                            }
                            presetActiveLS?.let {
                                headsetHomeViewModel.setCustomActiveForYSLS(it)
                            }
                            val presetActiveBT =
                                headsetHomeViewModel.ysHeadphonePresetlist.firstOrNull {
                                    it.presetId == profile.activeHeadphonePresetIdBT
                                }
                            Timber.d("YS_Profile BT UUID ${presetActiveBT?.uuid}")
                            presetActiveBT?.let { preset ->
                                preset.uuid?.let { uuid ->
                                    headsetHomeViewModel.setEQUUIDToFirmware(1, uuid)
                                }
                            }
                            presetActiveBT?.let {
                                headsetHomeViewModel.setCustomActiveForYSBT(it)
                            }
                            if (presetActiveLS != null && presetActiveBT != null) {
                                updateYSData(presetActiveLS, presetActiveBT, profile)
                            }
                            // Ends only this emission's handling; the observer stays registered
                            // and reacts to later emissions.
                            return@let
                        }
                    }
                } else {
                    return@let
                }
            }
        }
    }


    /**
     * Marks the LS preset active on instance 0 and the BT preset on instance 1 by eqIndex. It then
     * registers another observer with shouldRefresh false, which only refreshes the list copy. LS
     * eqIndex 2 and BT eqIndex 5 give calls with (0, 2) and (1, 5).
     */
    private fun updateYSData(
        presetActiveLS: YellowstoneHeadphonePreset,
        presetActiveBT: YellowstoneHeadphonePreset,
        mVossProfile: VossProfiles
    ) {
        Timber.d("YS_Profile Preset LS To set $presetActiveLS")
        val eqIndexLS = presetActiveLS.eqIndex
        headsetHomeViewModel.updateYSDeActiveToActivePreset(
            instance = 0,
            presetId = eqIndexLS
        )
        Timber.d("YS_Profile Preset BT To set $presetActiveBT")
        val eqIndexBT = presetActiveBT.eqIndex
        headsetHomeViewModel.updateYSDeActiveToActivePreset(
            instance = 1,
            presetId = eqIndexBT
        )
        getAllYsHeadset(false, mVossProfile)
    }
}
