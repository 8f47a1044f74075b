/*
 * Shows the headset home screen: a title with the active profile name, a list of detail rows, and
 * taps that lead to profile or preset screens. Every branch is chosen by the product-type string
 * stored in preferences. It uses a HeadsetHomeViewModel scoped to the activity, so the detail
 * list, its adapter and the state flows outlive this view. onCreateView inflates the binding and
 * runs initViewModel, which sets the title, loads the details and attaches the adapter.
 * onViewCreated then subscribes to LiveData and flows whose updates write preset names into the
 * ViewModel and refresh the rows. The helper handler and collector classes are each given this
 * fragment.
 */
package com.peltedex.scorpius.headset.common.home.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.ui.fragments.BaseFragment
import com.peltedex.scorpius.data.database.entity.HeadsetEQProfile
import com.peltedex.scorpius.data.database.entity.QuakeMicrophonePreset
import com.peltedex.scorpius.data.database.entity.VossMicrophonePreset
import com.peltedex.scorpius.data.database.entity.YellowstoneMicrophonePreset
import com.peltedex.scorpius.databinding.FragmentHeadsetHomeDetailsBinding
import com.peltedex.scorpius.headset.common.home.adapter.HomeDetailsAdapter
import com.peltedex.scorpius.headset.common.home.callback.OnHomeDetailsItemClickListener
import com.peltedex.scorpius.headset.common.home.viewmodel.HeadsetHomeViewModel
import kotlinx.coroutines.launch

/**
 * Implements OnHomeDetailsItemClickListener and passes itself to HomeDetailsAdapter, so row taps
 * come back to onHomeDetailsItemClick with the row position.
 */
class HeadsetHomeDetailsFragment: BaseFragment(), OnHomeDetailsItemClickListener {
    /**
     * Assigned in onCreateView. Any access before that throws
     * UninitializedPropertyAccessException, so initViewModel must run after inflation.
     */
    private lateinit var binding: FragmentHeadsetHomeDetailsBinding
    /**
     * Obtained from the activity's ViewModelProvider, so sibling fragments in the same activity
     * get the same instance and see the same state.
     */
    lateinit var headsetHomeViewModel: HeadsetHomeViewModel
    private val TAG = "HeadsetHomeDetailsFragment"
    var isDataLoaded = false
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Must come before initViewModel, because initViewModel and setupTitle write into binding
        // views.
        binding = FragmentHeadsetHomeDetailsBinding.inflate(inflater, container, false)
        initViewModel()
        // Both casts throw ClassCastException if the fragment is hosted by an activity that is not
        // a ToolBarBaseActivity. isRTL!! throws if that flag is null.
        val it = requireContext() as ToolBarBaseActivity
        it.setLayoutDirection(binding.parentLayout, (requireContext() as ToolBarBaseActivity).isRTL!!)
        binding.imgArrowUpHome.setOnClickListener {
            // The up-arrow image behaves exactly like the system back action.
            activity?.onBackPressed()
        }

        // Carbonite always opens profile selection. The other products open their own profile
        // selection once their presets are stored, and each tap adds an observer for the life of
        // the view.
        binding.profileNameLayout.setOnClickListener{
            // Product types are matched as exact strings. A type not listed here makes the tap do
            // nothing.
            if (preferenceProvider.getProductType()=="carbonite"){

                findNavController().navigate(HeadsetHomeDetailsFragmentDirections.actionHomeDetailsFragmentToHeadsetChooseProfileFragment())

            }else if(preferenceProvider.getProductType()=="rogueone" ||  preferenceProvider.getProductType() =="brycecanyon"){
                // rogueone and brycecanyon share the same RO emptiness check and the same handler.
                // Yellowstone, luma and quake3 each get their own handler class below.
                headsetHomeViewModel.checkROIsEmpty().observe(viewLifecycleOwner, RoProfileNavigationHandler(this))

            }else if (preferenceProvider.getProductType()=="voss"){
                headsetHomeViewModel.checkVossDBIsEmpty().observe(viewLifecycleOwner, VossProfileNavigationHandler(this))
            }
            else if (preferenceProvider.getProductType()=="yellowstone"){
                headsetHomeViewModel.checkYSDBIsEmpty().observe(viewLifecycleOwner, VossProfileNavigationHandlerTwo(this))
            }
            else if (preferenceProvider.getProductType()=="luma"){
                headsetHomeViewModel.checkLumaDBIsEmpty().observe(viewLifecycleOwner, VossProfileNavigationHandlerThree(this))
            }
            else if (preferenceProvider.getProductType()=="quake3"){
                headsetHomeViewModel.checkQuakeDBIsEmpty().observe(viewLifecycleOwner, VossProfileNavigationHandlerFour(this))
            }
        }

        binding.selectTV.setOnClickListener{
            // Unlike the profile-name tap, this always opens the profile chooser, whatever the
            // product type.
            findNavController().navigate(HeadsetHomeDetailsFragmentDirections.actionHomeDetailsFragmentToHeadsetChooseProfileFragment())
        }

        return binding.root
    }

    /**
     * Runs inside onCreateView, so its order matters. setupTitle reads the current profile state,
     * loadDetails is called next, and only then is the adapter built around whatever
     * homeDetailsList holds at that moment.
     */
    private fun initViewModel() {
        headsetHomeViewModel = ViewModelProvider(requireActivity()).get(HeadsetHomeViewModel::class.java)
        // Passes this fragment's context into the shared ViewModel. The ViewModel keeps whichever
        // context was set last.
        headsetHomeViewModel.setMContext(requireContext())
        if ((requireContext() as ToolBarBaseActivity).isRTL!!) {

            val dr = requireContext().resources.getDrawable(R.drawable.ic_right_arrow)

            // With auto-mirroring on, the drawable is flipped horizontally when its layout
            // direction is RTL. This lets the right arrow point the correct way in right-to-left
            // locales.
            dr?.isAutoMirrored = true

            binding.imgArrowDownHome.setImageDrawable(dr)
        }

        setupTitle()           // Display title

        headsetHomeViewModel.loadDetails()


        setupHomeDetailsList() // Display home details list
    }

    /**
     * Writes the profile name into txtProfileHome for the current product type. It is called on
     * setup, when the carbonite external flag turns true, and when the active voss-family profile
     * changes. If no branch applies, or the active profile is null, the existing text is left
     * unchanged.
     */
    private fun setupTitle() {
        val productType = preferenceProvider.getProductType()
        if (productType == "carbonite") {
            // External profile or Live profile
            if (headsetHomeViewModel.isExternalProfile().value == true) {
                // For carbonite, an external profile always shows the fixed external-profile
                // string instead of any stored profile name.
                binding.txtProfileHome.setText(resources.getString(R.string.external_profile))
            } else {
                // Live profile
                headsetHomeViewModel.activeHeadsetProfile?.let {
                    binding.txtProfileHome.setText(it.name)
                }
            }
        }
        else if(preferenceProvider.getProductType()=="rogueone" || preferenceProvider.getProductType() =="brycecanyon"){
            (requireContext() as ToolBarBaseActivity).setAppLocale(preferenceProvider.getLanguageCode(),
                preferenceProvider.getCountryCode())
            headsetHomeViewModel.activeROHeadsetProfile?.let {
                binding.txtProfileHome.setText(it.name)
            }
        }

        else if(preferenceProvider.getProductType()=="voss" || preferenceProvider.getProductType() =="yellowstone" ||
            preferenceProvider.getProductType()=="luma"||
            preferenceProvider.getProductType()=="quake3"){
            (requireContext() as ToolBarBaseActivity).setAppLocale(preferenceProvider.getLanguageCode(),
                preferenceProvider.getCountryCode())
            // Shared by voss, yellowstone, luma and quake3: all four read
            // activeVossHeadsetProfile.
            headsetHomeViewModel.activeVossHeadsetProfile?.let {
                binding.txtProfileHome.setText(it.name)
            }
            // Fallback when no profile is active. For a list such as [A, B], entry 0 (A) is
            // flagged active, activeVossProfile(0) is called, and "A" becomes the title. If the
            // list is empty, the title stays as it was.
            if(headsetHomeViewModel.activeVossHeadsetProfile==null){
                if (headsetHomeViewModel.getVossProfilesList().isNotEmpty()) {
                    headsetHomeViewModel.getVossProfilesList()[0]?.isActive = true
                    headsetHomeViewModel.activeVossProfile(0)
                    binding.txtProfileHome.text = headsetHomeViewModel.getVossProfilesList()[0]?.name
                }

            }

        }

    }

    /**
     * Most subscriptions here are tied to viewLifecycleOwner, so they end when the view is
     * destroyed. The ones launched on the fragment's own lifecycleScope run until the fragment
     * itself is destroyed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if(preferenceProvider.getProductType() == "rogueone" || preferenceProvider.getProductType() =="brycecanyon"){

            // The firmware checksum is requested only when the initial-launch flag is exactly
            // false; a true value skips it. The collector below reacts to
            // OnHeadsetProfileChecksumReceived by calling checkFromDB.
            if (preferenceProvider.isProfilesInitialLaunch == false) {
                headsetHomeViewModel.getHeadsetProfileChecksumFromFirmware()
            }

            lifecycleScope.launch {
                // Collection restarts each time the fragment reaches RESUMED and is cancelled when
                // it drops below. The two uiStateFlow collectors run in child launches, so they
                // run alongside the profileUpdateStateFlow collection in the block body rather
                // than waiting on it.
                lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    launch { headsetHomeViewModel.uiStateFlow.collect(UiStateCollector(this@HeadsetHomeDetailsFragment)) }
                    launch { headsetHomeViewModel.uiStateFlow.collect(EqProfileUpdateCollector(this@HeadsetHomeDetailsFragment)) }
                    headsetHomeViewModel.profileUpdateStateFlow.collect(ProfileUpdateCollector(this@HeadsetHomeDetailsFragment))
                }
            }


            // Launched in the view's lifecycleScope, so collection stops when the view is
            // destroyed. Other states from the shared flow are ignored
            // here.
            viewLifecycleOwner.lifecycleScope.launch {

                // Only OnHeadsetProfileChecksumReceived triggers the database lookup. Every other
                // state passes through untouched.
                headsetHomeViewModel.uiStateFlow.collect {
                    when(it){
                        is HeadsetHomeViewModel.UiStateFlow. OnHeadsetProfileChecksumReceived->{
                            checkFromDB()
                        }
                        else -> {}
                    }
                }
            }
        }

        // Scans the EQ profiles for the one whose eqProfileId equals the stored active id, and
        // pushes it as ActiveHeadsetEqProfile into the ViewModel's mutable state. With ids [3, 7,
        // 9] and a stored id of 7, the scan stops at the second entry. If nothing matches, no
        // state is emitted. If getAllEQProfileData returns null, no observer is attached.
        headsetHomeViewModel.getAllEQProfileData()?.observe(viewLifecycleOwner, Observer {
            for(qp:HeadsetEQProfile in it){
                if(preferenceProvider.getActiveHeadsetEQProfile() == qp.eqProfileId){
                    headsetHomeViewModel._uiStateFlow.value =
                        HeadsetHomeViewModel.UiStateFlow.ActiveHeadsetEqProfile(qp)
                    break
                }
            }
        })
        // Carbonite gets the EQ update collector here, tied to the view. Rogueone and brycecanyon
        // get the same collector inside the RESUMED block above.
        if (preferenceProvider.getProductType() == "carbonite") {
            viewLifecycleOwner.lifecycleScope.launch { headsetHomeViewModel.uiStateFlow.collect(EqProfileUpdateCollector(this@HeadsetHomeDetailsFragment)) }
        }

        // Only carbonite reacts to the external-profile flag. When it is true, the extra layout is
        // shown, the title is rewritten, and the adapter is told to draw external-profile rows.
        // When it is false or null, the layout is hidden and the adapter flag is cleared.
        headsetHomeViewModel.isExternalProfile().observe(viewLifecycleOwner,{

            if (preferenceProvider.getProductType() == "carbonite") {
                if (it == true) {
                    binding.externalProfileLayout.setVisibility(View.VISIBLE)
                    setupTitle()
                    headsetHomeViewModel.homeDetailsAdapter?.setExternalProfileUI(true)
                    headsetHomeViewModel.homeDetailsAdapter?.notifyDataSetChanged()
                } else {
                    binding.externalProfileLayout.setVisibility(View.GONE)
                    headsetHomeViewModel.homeDetailsAdapter?.setExternalProfileUI(false)
                }
                // Runs on both paths so every row rebinds with the new external-profile flag.
                headsetHomeViewModel.homeDetailsAdapter?.notifyDataSetChanged()
            }
        })

        // A non-null active voss headphone preset updates the shared headphone name. The matching
        // row is refreshed only once homeDetailsList has entries.
        headsetHomeViewModel.getActiveVossheadphone()?.observe(viewLifecycleOwner, Observer {
            if (preferenceProvider.getProductType() == "voss" && it!=null) {
                headsetHomeViewModel.headphoneVossDeafultEQName.value = it?.name
                //update recycler
                if (headsetHomeViewModel.homeDetailsList.isNotEmpty()) {
                    headsetHomeViewModel.updateActiveVossHeadphoneDetails()
                }
            }
        })

        headsetHomeViewModel.getActiveVossheadphone()?.observe(viewLifecycleOwner, Observer {
            if (preferenceProvider.getProductType() == "voss" && it!=null) {

                headsetHomeViewModel.headphoneVossDeafultEQName.value = it?.name
                //update recycler
                if (headsetHomeViewModel.homeDetailsList.isNotEmpty()) {
                    headsetHomeViewModel.updateActiveVossHeadphoneDetails()
                }
            }
        })

        // Yellowstone writes into the same headphoneVossDeafultEQName field and uses the same
        // refresh as voss.
        headsetHomeViewModel.getActiveYsHeadphone()?.observe(viewLifecycleOwner, Observer {
            if (preferenceProvider.getProductType() == "yellowstone" && it!=null) {
                headsetHomeViewModel.headphoneVossDeafultEQName.value = it?.name
                //update recycler
                if (headsetHomeViewModel.homeDetailsList.isNotEmpty()) {
                    headsetHomeViewModel.updateActiveVossHeadphoneDetails()
                }
            }
        })

        headsetHomeViewModel.getActiveYsHeadphone()?.observe(viewLifecycleOwner, Observer {
            if (preferenceProvider.getProductType() == "yellowstone" && it!=null) {
                headsetHomeViewModel.headphoneVossDeafultEQName.value = it?.name
                //update recycler
                if (headsetHomeViewModel.homeDetailsList.isNotEmpty()) {
                    headsetHomeViewModel.updateActiveVossHeadphoneDetails()
                }
            }
        })
        // When voss has no active microphone preset but presets exist, preset 0 is marked active,
        // saved, shown by name, and recorded as active index 0. The return skips the non-null
        // branch. With no active preset and an empty list, nothing changes.
        headsetHomeViewModel.getActiveVossMicrophone()?.observe(viewLifecycleOwner, Observer {
            if (preferenceProvider.getProductType() == "voss" ) {
                if (it == null) {
                    if (headsetHomeViewModel.getVossMicrophonePresetlist().size > 0) {
                        var microphonePreset: VossMicrophonePreset =
                            headsetHomeViewModel.getVossMicrophonePresetlist()[0]
                        microphonePreset.isActive = true
                        headsetHomeViewModel.updateVossMicrophonePreset(microphonePreset)
                        headsetHomeViewModel.microphoneVossDeafultEQName.value =
                            microphonePreset.name
                        headsetHomeViewModel.updateActiveVossMicrophoneDetails()
                        headsetHomeViewModel.updateMicrophoneActivePreset(0)
                        return@Observer
                    }
                }
                if (it != null) {
                    headsetHomeViewModel.microphoneVossDeafultEQName.value =
                        it.name
                    //update recycler
                    headsetHomeViewModel.updateActiveVossMicrophoneDetails()
                }
            }
        })

        // Same fallback as voss, using the yellowstone preset list and update call, but the same
        // shared microphone name field and the same active-index call.
        headsetHomeViewModel.getActiveYsMicrophone()?.observe(viewLifecycleOwner, Observer {
            if (preferenceProvider.getProductType() == "yellowstone") {
                if (it == null) {
                    if (headsetHomeViewModel.getYsMicrophonePresetlist().size > 0) {
                        var microphonePreset: YellowstoneMicrophonePreset =
                            headsetHomeViewModel.getYsMicrophonePresetlist()[0]
                        microphonePreset.isActive = true
                        headsetHomeViewModel.updateYsMicrophonePreset(microphonePreset)
                        headsetHomeViewModel.microphoneVossDeafultEQName.value =
                            microphonePreset.name
                        headsetHomeViewModel.updateActiveVossMicrophoneDetails()
                        headsetHomeViewModel.updateMicrophoneActivePreset(0)
                        return@Observer
                    }
                }
                if (it != null) {
                    headsetHomeViewModel.microphoneVossDeafultEQName.value =
                        it.name
                    //update recycler
                    headsetHomeViewModel.updateActiveVossMicrophoneDetails()
                }
            }
        })

        headsetHomeViewModel.getActiveVossMicrophone()?.observe(viewLifecycleOwner, Observer {
            if (preferenceProvider.getProductType() == "voss" ) {
                if (it == null) {
                    if (headsetHomeViewModel.getVossMicrophonePresetlist().size > 0) {
                        var microphonePreset: VossMicrophonePreset =
                            headsetHomeViewModel.getVossMicrophonePresetlist()[0]
                        microphonePreset.isActive = true
                        headsetHomeViewModel.updateVossMicrophonePreset(microphonePreset)
                        headsetHomeViewModel.microphoneVossDeafultEQName.value =
                            microphonePreset.name
                        headsetHomeViewModel.updateActiveVossMicrophoneDetails()
                        headsetHomeViewModel.updateMicrophoneActivePreset(0)
                        return@Observer
                    }
                }
                if (it != null) {
                    headsetHomeViewModel.microphoneVossDeafultEQName.value =
                        it.name
                    //update recycler
                    headsetHomeViewModel.updateActiveVossMicrophoneDetails()
                }
            }
        })

        // For voss, the active light-sync preset's effect name becomes the light-sync row text,
        // and the row is refreshed.
        headsetHomeViewModel.getActiveLightSyncPreset()?.observe(viewLifecycleOwner, Observer {
            if (preferenceProvider.getProductType() == "voss" && it!=null) {
                // -- Update text (Customized / Default profile preset name)
                headsetHomeViewModel.lightSyncPresetName.value = it?.effectName
                headsetHomeViewModel.updateActiveLightSyncDetails()
            }
        })

        // Yellowstone fills the same lightSyncPresetName field from its own light-sync source.
        headsetHomeViewModel.getActiveYsLightSyncPreset()?.observe(viewLifecycleOwner, Observer {
            if (preferenceProvider.getProductType() == "yellowstone" && it!=null) {

                headsetHomeViewModel.lightSyncPresetName.value =it?.effectName
                headsetHomeViewModel.updateActiveLightSyncDetails()
            }
        })

        // Not gated by product type. Any non-null active voss-family profile is stored on the
        // ViewModel, and the title is rebuilt from it.
        headsetHomeViewModel.getVossActiveProfile()?.observe(viewLifecycleOwner,  Observer {
            it?.let {
                headsetHomeViewModel.setActiveVossProfile(it)
                setupTitle()      // Load profile name

            }
        })

        // Luma follows the voss headphone pattern, including the check that homeDetailsList is not
        // empty before refreshing.
        headsetHomeViewModel.getActiveLumaheadphone()?.observe(viewLifecycleOwner, Observer {
            if (preferenceProvider.getProductType() == "luma" && it!=null) {
                headsetHomeViewModel.headphoneVossDeafultEQName.value = it?.name
                //update recycler
                if (headsetHomeViewModel.homeDetailsList.isNotEmpty()) {
                    headsetHomeViewModel.updateActiveVossHeadphoneDetails()
                }
            }
        })

        //quake
        headsetHomeViewModel.getActiveQuakeheadphone()?.observe(viewLifecycleOwner, Observer {
            // Unlike voss, yellowstone and luma, the quake3 refresh runs without first checking
            // that homeDetailsList has entries.
            if (preferenceProvider.getProductType() == "quake3" && it!=null) {
                // -- Update text (Customized / Default profile preset name)
                headsetHomeViewModel.headphoneVossDeafultEQName.value = it?.name
                //update recycler
                headsetHomeViewModel.updateActiveVossHeadphoneDetails()
            }
        })
        // Same fallback as the voss microphone, except that the active index is recorded through
        // the quake-specific call.
        headsetHomeViewModel.getActiveQuakeMicrophone()?.observe(viewLifecycleOwner, Observer {
            if (preferenceProvider.getProductType() == "quake3") {
                // -- Update text (Customized / Default profile preset name)
                if (it == null) {
                    if (headsetHomeViewModel.getQuakeMicrophonePresetlist().size > 0) {
                        var microphonePreset: QuakeMicrophonePreset =
                            headsetHomeViewModel.getQuakeMicrophonePresetlist()[0]
                        microphonePreset.isActive = true
                        headsetHomeViewModel.updateQuakeMicrophonePreset(microphonePreset)
                        headsetHomeViewModel.microphoneVossDeafultEQName.value =
                            microphonePreset.name
                        headsetHomeViewModel.updateActiveVossMicrophoneDetails()
                        headsetHomeViewModel.updateQuakeMicrophoneActivePreset(0)
                        return@Observer
                    }
                }
                if (it != null) {
                    headsetHomeViewModel.microphoneVossDeafultEQName.value =
                        it.name
                    //update recycler
                    headsetHomeViewModel.updateActiveVossMicrophoneDetails()
                }
            }
        })

        viewLifecycleOwner.lifecycleScope.launch {
            headsetHomeViewModel.uiStateFlow.collect {
                // A custom-preset error and a profile-preset error both show the same
                // invalid-formula message from the activity.
                when(it){
                    is HeadsetHomeViewModel.UiStateFlow.  OnSetCustomPresetError ->{
                        (requireContext() as ToolBarBaseActivity).showInvalidFormula()
                    }
                    is HeadsetHomeViewModel.UiStateFlow. OnSetProfilePresetError->{
                        (requireContext() as ToolBarBaseActivity).showInvalidFormula()
                    }
                    else -> {}
                }
            }
        }
        /*profileUpdateCollector*/

        viewLifecycleOwner.lifecycleScope.launch {
            // Both error states carry a count, which the activity maps to a message text before
            // showing it as an error.
            headsetHomeViewModel.profileUpdateStateFlow.collect {
                when(it){
                    is HeadsetHomeViewModel.ProfileUpdateStateFlow.OnSetRecommendedPresetError->{
                        val error = (requireContext() as ToolBarBaseActivity).showMessageByErrorCode(it.count)
                        (requireContext() as ToolBarBaseActivity).showErrorMessage("", error)
                    }
                    is HeadsetHomeViewModel.ProfileUpdateStateFlow.OnApplyProfileUpdateError->{
                        val error = (requireContext() as ToolBarBaseActivity).showMessageByErrorCode(it.count)
                        (requireContext() as ToolBarBaseActivity).showErrorMessage("", error)
                    }
                    else -> {}
                }
            }
        }


        //observe Boom Microphone status
        lifecycleScope.launch {

            // Boom-microphone status is collected on the fragment's lifecycleScope, so this
            // collection continues until the fragment is destroyed, not just until its view is.
            headsetHomeViewModel.isBoomMicConnected().collect(MicrophoneValueCollector(this@HeadsetHomeDetailsFragment))

        }

    }

    /**
     * Reached after the checksum state arrives. It observes the RO active entries by type (1 for
     * headphone, 0 for microphone) and hands each result to its own handler class. A null source
     * is skipped by the safe call.
     */
    fun  checkFromDB(){
        lifecycleScope.launch {
            // 1 = headphone, 0 = microphone
            headsetHomeViewModel.getActiveROheadphone(1)?.observe(viewLifecycleOwner, CheckFromDbHeadphone(this@HeadsetHomeDetailsFragment))

            headsetHomeViewModel.getActiveROheadphone(0)?.observe(viewLifecycleOwner, CheckFromDbMicrophone(this@HeadsetHomeDetailsFragment))
        }

    }

    /**
     * Attaches one handler per product source: voss, luma and quake headphones; yellowstone
     * headphone; voss and yellowstone microphones; and voss light sync. Sources that return null
     * are skipped.
     */
    fun checkFromVossDB(){
        lifecycleScope.launch {

            headsetHomeViewModel.getActiveVossheadphone()?.observe(viewLifecycleOwner, CheckFromVossDbVoss(this@HeadsetHomeDetailsFragment))

            headsetHomeViewModel.getActiveLumaheadphone()?.observe(viewLifecycleOwner, CheckFromVossDbLuma(this@HeadsetHomeDetailsFragment))

            headsetHomeViewModel.getActiveQuakeheadphone()?.observe(viewLifecycleOwner, CheckFromVossDbQuake(this@HeadsetHomeDetailsFragment))

            headsetHomeViewModel.getActiveYsHeadphone()?.observe(viewLifecycleOwner, CheckFromVossDbYellowstoneHeadphone(this@HeadsetHomeDetailsFragment))

            headsetHomeViewModel.getActiveVossMicrophone()?.observe(viewLifecycleOwner, CheckFromVossDbVossMicrophone(this@HeadsetHomeDetailsFragment))

            headsetHomeViewModel.getActiveYsMicrophone()?.observe(viewLifecycleOwner, CheckFromVossDbYellowstoneMicrophone(this@HeadsetHomeDetailsFragment))

            headsetHomeViewModel.getActiveLightSyncPreset()?.observe(viewLifecycleOwner, VossDbLightSyncHandler(this@HeadsetHomeDetailsFragment))
        }
    }

    /**
     * Home details list setup recycler view
     */
    private fun setupHomeDetailsList() {

        // -- Get home details list; Set adapter
        val listHomeDetails = headsetHomeViewModel.homeDetailsList

        // The adapter is stored on the shared ViewModel, so observers such as the external-profile
        // one can reach it later. Carbonite passes the current external flag value, which may
        // still be null. Every other product passes false.
        if (preferenceProvider.getProductType() == "carbonite") {
            headsetHomeViewModel.homeDetailsAdapter = HomeDetailsAdapter(
                listHomeDetails,
                this@HeadsetHomeDetailsFragment,
                headsetHomeViewModel.isExternalProfile().value
            )
        } else {
            headsetHomeViewModel.homeDetailsAdapter = HomeDetailsAdapter(
                listHomeDetails,
                this@HeadsetHomeDetailsFragment,
                false
            )
        }

        // The RecyclerView uses the adapter instance held on the ViewModel, so setting a new
        // adapter there replaces the one this screen shows.
        binding.recyclerviewDetails.adapter = headsetHomeViewModel.homeDetailsAdapter
    }

    /**
     * Maps a row position to a destination per product type. A null position, or any position
     * other than 0, 1 or 2, does nothing.
     */
    override fun onHomeDetailsItemClick(itemPosition: Int?) {
        when (itemPosition) {

            0 -> {
                if (preferenceProvider.getProductType()=="voss"  || preferenceProvider.getProductType()=="luma" ||
                    preferenceProvider.getProductType() =="quake3"){
                    // Navigation proceeds only while the current destination is still this screen.
                    // Calling an action that is not defined on another destination would throw
                    // IllegalArgumentException, for example on a second tap after navigation has
                    // started.
                    if (((findNavController().currentDestination?.label.toString()).equals("HomeDetailsFragment"))){
                        findNavController().navigate(HeadsetHomeDetailsFragmentDirections.actionHomeDetailsFragmentToVossHeadsetChoosePresetFragment(true))
                    }
                }
                else if (preferenceProvider.getProductType()=="yellowstone"){
                    if (((findNavController().currentDestination?.label.toString()).equals("HomeDetailsFragment"))){
                        findNavController().navigate(HeadsetHomeDetailsFragmentDirections.actionHomeDetailsFragmentToYsHeadsetChoosePresetFragment(true))
                    }
                }
                else if(preferenceProvider.getProductType() == "carbonite"){
                    // For carbonite, row 0 opens the microphone screen, and row 1 opens
                    // headphones.
                    findNavController().navigate(HeadsetHomeDetailsFragmentDirections.actionHomeDetailsFragmentToMicrophoneFragment())
                }else if(preferenceProvider.getProductType() == "rogueone" || preferenceProvider.getProductType() =="brycecanyon"){
                    val data = headsetHomeViewModel.checkROIsEmpty()
                    // One-shot observer: stops observing after the first result and opens the
                    // preset list once the presets are stored
                    data.observe(viewLifecycleOwner, RoPresetNavigationObserverTrue(data, this))


                }

            }
            // Row 1: voss, yellowstone and quake3 open the same microphone preset chooser.
            // Carbonite opens headphones. RO types use a different observer class than row 0.
            1 -> {

                if (preferenceProvider.getProductType()=="voss" || preferenceProvider.getProductType()=="yellowstone"
                ){

                    if (((findNavController().currentDestination?.label.toString()).equals("HomeDetailsFragment"))){
                              findNavController().navigate(HeadsetHomeDetailsFragmentDirections.actionHomeDetailsFragmentToVossHeadsetMicrophoneChoosePresetFragment())
                    }
                }
                else if (preferenceProvider.getProductType()=="quake3"){

                    if (((findNavController().currentDestination?.label.toString()).equals("HomeDetailsFragment"))){
                        findNavController().navigate(HeadsetHomeDetailsFragmentDirections.actionHomeDetailsFragmentToVossHeadsetMicrophoneChoosePresetFragment())
                    }}
                else if(preferenceProvider.getProductType() == "carbonite"){
                    findNavController().navigate(HeadsetHomeDetailsFragmentDirections.actionHomeDetailsFragmentToHeadphonesFragment())
                }else if(preferenceProvider.getProductType() == "rogueone" || preferenceProvider.getProductType() =="brycecanyon"){

                    val data = headsetHomeViewModel.checkROIsEmpty()
                    // One-shot observer: stops observing after the first result and opens the
                    // preset list once the presets are stored
                    data.observe(viewLifecycleOwner, RoPresetNavigationObserver(data, this))
                }

            }
            // Row 2 leads to light sync only for voss and yellowstone. Every other product ignores
            // the tap.
            2 -> {
                if (preferenceProvider.getProductType()=="voss" ||
                    preferenceProvider.getProductType()=="yellowstone"){
                    findNavController().navigate(HeadsetHomeDetailsFragmentDirections.actionHomeDetailsFragmentToLightSyncChoosePresetFragment())
                }
            }
        }

    }

}
