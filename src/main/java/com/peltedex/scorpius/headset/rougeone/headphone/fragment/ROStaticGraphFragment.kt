/*
 * Shows a read-only view of the active Rogue One headset or headphone EQ preset, drawn either as a
 * ten-band slider graph or as an advanced EQ curve, together with a noise-gate dropdown. At
 * startup the preset passed in the navigation arguments is sent to firmware when its eqIndex
 * differs from the stored active profile, and the screen shows a loading state while checkLoading
 * is true. Once checkLoading turns false, checkFromDB observes the active preset from the
 * activity-scoped view model and uses each emission to fill the name, noise gate, frequency labels
 * and the matching graph. Tapping either graph opens ROPresetGraphFragment for editing. Reset runs
 * as a LiveData chain: the popup sets resetSelect, the view model resets firmware, and
 * resetInfoValue triggers a reload.
 */
package com.peltedex.scorpius.headset.rougeone.headphone.fragment

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.MarginLayoutParamsCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.listener.OutSideTouchListener
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.ui.customviews.RougeOneStaticSingleLineGraphView
import com.peltedex.scorpius.common.ui.customviews.SingleLineGraphView
import com.peltedex.scorpius.common.ui.customviews.advGraph.graph.PresetBand
import com.peltedex.scorpius.common.ui.customviews.advGraph.ui.GraphStaticViewGroup
import com.peltedex.scorpius.common.ui.fragments.BaseFragment
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.common.utils.constants.AppConstants
import com.peltedex.scorpius.data.database.entity.RogueOneHeadsetBandInfo
import com.peltedex.scorpius.data.database.entity.RogueOneHeadsetPreset
import com.peltedex.scorpius.databinding.FragmentRoStaticPresetGraphBinding
import com.peltedex.scorpius.headset.rougeone.headphone.adapters.RONoiseGateAdapter
import com.peltedex.scorpius.headset.rougeone.headphone.adapters.RougeOneLineGraphStaticListAdapter
import com.peltedex.scorpius.headset.rougeone.headphone.callback.RoNoiseGateSelectionListener
import com.peltedex.scorpius.headset.rougeone.headphone.viewmodel.ROHeadsetHeadphoneViewModel
import com.google.gson.Gson
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import timber.log.Timber

/**
 * Implements several graph and dropdown listener interfaces, but only onGraphValuesChanged,
 * onHideViewOnOutSideTouch and onNoiseGateSelected do any work, because this screen does not edit
 * bands in place.
 */
class ROStaticGraphFragment : BaseFragment(), RougeOneStaticSingleLineGraphView.onGraphChangeListener,
    OutSideTouchListener,
    GraphStaticViewGroup.OnTrackEQChangeListener, GraphStaticViewGroup.OnEQChangedListener,
    SingleLineGraphView.onGraphChangeListener, RoNoiseGateSelectionListener {
    /**
     * Used as the Timber tag in the back-press callback.
     */
    private val TAG = "ROStaticGraphFragment"
    private lateinit var binding: FragmentRoStaticPresetGraphBinding
    /**
     * Chooses which active preset checkFromDB observes: true asks the view model for 1, false for
     * 0.
     */
    private var isHeadSet: Boolean = false
    /**
     * Starts as the preset from the navigation arguments and is replaced by every non-null
     * emission in checkFromDB, so later clicks and noise-gate changes act on the latest stored
     * preset.
     */
    private lateinit var activeHeadPhonePreset: RogueOneHeadsetPreset
    private lateinit var headsetHeadphoneViewModel: ROHeadsetHeadphoneViewModel
    lateinit var adapter: RougeOneLineGraphStaticListAdapter
    /**
     * Holds one float gain per slider band; the same list is handed to the slider adapter and
     * refilled in place by updateGraph.
     */
    private var graphArray = ArrayList<Float>()
    /**
     * Frequency labels shared with the slider adapter in the same way; created empty in initViews
     * before initGraph passes it on.
     */
    private lateinit var frequencyList: ArrayList<String>
    val df = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))
    private var isLocalVariableActive = false

    private lateinit var roNoiseGateAdapter: RONoiseGateAdapter
    private var isLocalDataPresent: Boolean = false

    /**
     * Written by createFlatPreset with the bands it converted; initAdvGraph declares a local list
     * with the same name, so this field holds only createFlatPreset's result.
     */
    private lateinit var bandInfoList: List<RogueOneHeadsetBandInfo>
    private var swappingOrientation = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isLocalVariableActive = true

        // The callback is registered against this fragment's lifecycle, so back presses pop this
        // destination only while the fragment is alive and the callback is dropped when it is
        // destroyed.
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                Timber.tag(TAG).e("onCreate Called")
                findNavController().popBackStack()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
        isLocalDataPresent = false
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRoStaticPresetGraphBinding.inflate(inflater, container, false)
        Timber.d("initail Bindind widht %s", binding.root.width.toString())
        binding.root.requestLayout()
        // A missing isHeadPhone argument means false, but the preset argument is required: with no
        // arguments the !! throws NullPointerException.
        isHeadSet = arguments?.let { ROStaticGraphFragmentArgs.fromBundle(it).isHeadPhone }?:false
        activeHeadPhonePreset = arguments?.let { ROStaticGraphFragmentArgs.fromBundle(it).preset }!!

        // Must run before initViews, which reads the lateinit headsetHeadphoneViewModel at once.
        initViewModel()
        initViews()


        binding.imgArrowUpHome.setOnClickListener {
            headsetHeadphoneViewModel.isPresetDataInitialized()
            findNavController().popBackStack()
        }

        // Both the slider area and the advanced editor lead to the same editing screen, passing
        // the current preset and the headset flag.
        binding.sliderViewLayout.setOnClickListener {
            val action = ROStaticGraphFragmentDirections.actionROStaticGraphFragmentToROPresetGraphFragment(activeHeadPhonePreset, isHeadSet)
            findNavController().navigate(action)
        }
        binding.eqEditor.setOnClickListener {
            val action = ROStaticGraphFragmentDirections.actionROStaticGraphFragmentToROPresetGraphFragment(activeHeadPhonePreset, isHeadSet)
            findNavController().navigate(action)
        }

        binding.resetTV.setOnClickListener {
            Utility.showResetPopup(
                requireContext(), headsetHeadphoneViewModel.resetSelect
            )
        }
        // Fires after the view model has reset the preset in firmware. For eqInstance 0 the first
        // noise-gate entry becomes both the stored initial value and the preset's value before the
        // reload; the flag is then set back to false so that re-observing the LiveData does not
        // deliver true and run the reset handling a second time.
        headsetHeadphoneViewModel.resetInfoValue.observe(viewLifecycleOwner, Observer { isConfirmed ->
            if (isConfirmed) {
                if (activeHeadPhonePreset.eqInstance==0){
                    if (headsetHeadphoneViewModel.noiseGateList.isNotEmpty()){
                        preferenceProvider.setRoNoisegateInit(headsetHeadphoneViewModel.noiseGateList[0])
                        activeHeadPhonePreset.noiseGate=headsetHeadphoneViewModel.noiseGateList[0].toInt()
                    }
                }
                checkFromDB()
                binding.progressBar.visibility = View.GONE
                headsetHeadphoneViewModel.resetInfoValue.value = false
            }
        })
        // resetSelect is the LiveData handed to the reset popup; a confirmed reset shows the
        // spinner and asks the view model to write the preset's defaults to firmware.
        headsetHeadphoneViewModel.resetSelect.observe(viewLifecycleOwner, Observer { isConfirmed ->
            if (isConfirmed) {
                binding.progressBar.visibility = View.VISIBLE
                startLoadingAnimation(binding.progressBar)
                headsetHeadphoneViewModel.resetPresetValueToFW(activeHeadPhonePreset)
            }
        })
        return binding.root
    }

    /**
     * ViewModelProvider(activity) gives the view model scoped to the host activity, so other
     * fragments in that activity share it; the fragment's preferenceProvider is copied in for the
     * view model to use.
     */
    private fun initViewModel() {
        val activity = requireActivity()
        headsetHeadphoneViewModel =
            ViewModelProvider(activity).get(ROHeadsetHeadphoneViewModel::class.java)

        headsetHeadphoneViewModel.preferenceProvider = preferenceProvider
    }


    /**
     * Sets checkLoading to true before activePresetToFW, which may set it straight back to false.
     * The observer added afterwards still runs, because LiveData hands an observer the latest
     * value once the view lifecycle starts, so a false ends up in checkFromDB.
     */
    fun initViews() {
        frequencyList = ArrayList<String>()
        // Mirrors the layout for right-to-left languages; the host must be a ToolBarBaseActivity
        // or the cast throws ClassCastException.
        requireContext().let {
            (requireContext() as ToolBarBaseActivity).setLayoutDirection(
                binding.mainLayout,
                (requireContext() as ToolBarBaseActivity).isRTL()
            )
        }
        startLoadingAnimation(binding.progressBar)
        headsetHeadphoneViewModel.checkLoading.value = true
        activePresetToFW(activeHeadPhonePreset)

        headsetHeadphoneViewModel.checkLoading.observe(viewLifecycleOwner, Observer { isLoading ->
            if (isLoading == true) {
                binding.mainLayout.isClickable = false
                binding.progressBar.visibility = View.VISIBLE
                startLoadingAnimation(binding.progressBar)
            } else if (isLoading == false) {
                binding.mainLayout.isClickable = true
                checkFromDB()
                binding.progressBar.visibility = View.GONE
            }
        })
        // When the view model reports noise-gate data, the JSON integer array saved in preferences
        // replaces the shared noiseGateList and the dropdown is rebuilt from it.
        headsetHeadphoneViewModel.checkNoiseGateData.observe(viewLifecycleOwner, Observer { isGetData ->
            if (isGetData == true) {
                val gson = Gson()
                val json: String? = preferenceProvider.roNoiseGateROList
                val myList: Array<Int> = gson.fromJson(json, Array<Int>::class.java)
                headsetHeadphoneViewModel.noiseGateList.clear()
                for (mic in myList.indices) {
                    headsetHeadphoneViewModel.noiseGateList.add(myList[mic])
                }
                initNoiseGateDropDownAdapter()
            }
        })
        // Builds the slider adapter here so it exists before any updateGraph call, which only
        // comes later through the checkLoading observer.
        initGraph()
    }

    /**
     * Draws the non-editable advanced curve. With no advBandInfo the view model's flat preset is
     * shown; otherwise createFlatPreset turns the stored bands into PresetBand entries.
     */
    private fun initAdvGraph() {

        Timber.d("Print width in addCustom %s", binding.eqEditor.width)
        Timber.d("Print Height in addCustom %s", binding.eqEditor.height)
        binding.eqEditor.isEditable = false
        if (activeHeadPhonePreset.advBandInfo.isNullOrEmpty()) {
            binding.eqEditor.setPresetBands(headsetHeadphoneViewModel.createFlatPreset())
        } else {
            binding.eqEditor.setPresetBands(createFlatPreset(activeHeadPhonePreset))
        }
        binding.eqEditor.setOnTrackEQChangeListener(this)
        binding.eqEditor.setOnEQChangedListener(this)

        val bandInfoList= mutableListOf<RogueOneHeadsetBandInfo>()
        bandInfoList.clear()
        if (activeHeadPhonePreset.advBandInfo.isNullOrEmpty()) {
            // Saves a flat set of advanced bands into the preset object, so the label lookup below
            // always has data to read.
            activeHeadPhonePreset.advBandInfo = headsetHeadphoneViewModel.setAdvBandInfo(headsetHeadphoneViewModel.createFlatPreset(), "")
        }
        bandInfoList.addAll(headsetHeadphoneViewModel.bandInfoArrayList(activeHeadPhonePreset.advBandInfo))
        // Labels the first, fifth and tenth bands, so the list must have at least ten entries; for
        // example, bands at 32, 250 and 16000 would be shown as "32  Hz", "250  Hz" and "16000
        // Hz".
        binding.txtBand1.text =
            bandInfoList[0].frequency.toString() + "  " + resources.getString(R.string.Hz)
        binding.txtBand2.text =
            bandInfoList[4].frequency.toString() + "  " + resources.getString(R.string.Hz)
        binding.txtBand3.text =
            bandInfoList[9].frequency.toString() + "  " + resources.getString(R.string.Hz)
    }

    /**
     * The advanced editor's size is worked out once and cached in AppConstants for later
     * instances. Width is the screen width minus the main layout's start and end padding and the
     * slider layout's start and end margins: 1080 − 32 − 32 − 16 − 16 = 984. Height is a quarter
     * of the screen height: 2400 / 4 = 600.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (AppConstants.portraitWidthAdvScreen == 0) {
            val dm: DisplayMetrics = resources.getDisplayMetrics()
            AppConstants.portraitWidthAdvScreen = (dm.widthPixels - binding.mainLayout.paddingStart - binding.mainLayout.paddingEnd - ((binding.sliderViewLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.let { MarginLayoutParamsCompat.getMarginStart(it) } ?: 0) - ((binding.sliderViewLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.let { MarginLayoutParamsCompat.getMarginEnd(it) } ?: 0))
            AppConstants.portraitHeightAdvScreen = (dm.heightPixels / 4.0f).toInt() }
        binding.eqEditor.layoutParams.width = AppConstants.portraitWidthAdvScreen
        binding.eqEditor.layoutParams.height = AppConstants.portraitHeightAdvScreen
    }

    /**
     * Fills ten zero gains as placeholders until updateGraph sets the real values.
     */
    private fun initGraph() {

        graphArray.clear()
        graphArray.add(0f)
        graphArray.add(0f)
        graphArray.add(0f)
        graphArray.add(0f)
        graphArray.add(0f)
        graphArray.add(0f)
        graphArray.add(0f)
        graphArray.add(0f)
        graphArray.add(0f)
        graphArray.add(0f)
        var width: Int = 0
        var height: Int = 0
        // Both branches build the same adapter; the first also caches the slider size in
        // AppConstants, with height set to screen height / 2.5, e.g. 2400 / 2.5 = 960.
        if (AppConstants.portraitWidthScreen == 0) {
            val dm: DisplayMetrics = resources.getDisplayMetrics()
            AppConstants.portraitWidthScreen = (dm.widthPixels - binding.mainLayout.paddingStart - binding.mainLayout.paddingEnd - ((binding.sliderViewLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.let { MarginLayoutParamsCompat.getMarginStart(it) } ?: 0) - ((binding.sliderViewLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.let { MarginLayoutParamsCompat.getMarginEnd(it) } ?: 0))
            AppConstants.portraitHeightScreen = (dm.heightPixels / 2.5f).toInt()
            width = AppConstants.portraitWidthScreen
            height = AppConstants.portraitHeightScreen
            Timber.d("Width of Slider $height")
            adapter = RougeOneLineGraphStaticListAdapter(
                graphArray, this, width, false, false, height, frequencyList
            )
            binding.graphViewStaticList.layoutManager =
                LinearLayoutManager(
                    context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
            binding.graphViewStaticList.adapter = adapter
        } else {
            width = AppConstants.portraitWidthScreen
            height = AppConstants.portraitHeightScreen
            Timber.d("Width of Slider 1 $height")
            adapter = RougeOneLineGraphStaticListAdapter(
                graphArray, this, width, false, false, height, frequencyList
            )
            binding.graphViewStaticList.layoutManager =
                LinearLayoutManager(
                    context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
            binding.graphViewStaticList.adapter = adapter
        }

        binding.highTV.text = resources.getString(R.string.high)
        binding.bassTV.text = resources.getString(R.string.bass)
        binding.midHighTV.text = resources.getString(R.string.lblmid)

    }

    /**
     * Any touch on the static slider graph opens the editor instead of changing values here.
     */
    override fun onGraphValuesChanged() {
        val action = ROStaticGraphFragmentDirections.actionROStaticGraphFragmentToROPresetGraphFragment(activeHeadPhonePreset, isHeadSet)
        findNavController().navigate(action)
    }


    // Reset the orientation to portrait when navigating away from the fragment
    override fun onDestroyView() {
        super.onDestroyView()
        if (swappingOrientation) {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        swappingOrientation = false
    }

    /**
     * Lets an outside-touch handler turn clicks on the root view on or off.
     */
    override fun onHideViewOnOutSideTouch(isTouchEnabled: Boolean) {
        binding.root.isClickable = isTouchEnabled
    }

    /**
     * Despite its name, this converts the preset's stored bands, not a flat curve. Advanced
     * presets with advBandInfo use those bands, and all other presets use bandInfo.
     */
    private fun createFlatPreset(rougeOneheadsetPreset: RogueOneHeadsetPreset): ArrayList<PresetBand> {
        var activeBandInfoList = ArrayList<PresetBand>()
        if (rougeOneheadsetPreset.isAdvance && !rougeOneheadsetPreset.advBandInfo.isNullOrEmpty()){
            bandInfoList = headsetHeadphoneViewModel.getBandInfoArrayList(rougeOneheadsetPreset.advBandInfo)
        }else{
            bandInfoList = headsetHeadphoneViewModel.getBandInfoArrayList(rougeOneheadsetPreset.bandInfo)
        }

        val gainFromArrayList =
            headsetHeadphoneViewModel.getGainArrayList("${preferenceProvider.headsetGainArray}")

        // Each band's stored gain is an index into the gain table kept in preferences; an index
        // outside the table falls back to entry 0. With a 25-entry table, gain 30 gives entry 0.
        // The first four arguments come from the position alone: band 0 gets 1230, 1, 1, 0.
        for ((i, band) in bandInfoList.withIndex()) {
            // Q is qFactor / 32 when that value lies in 0.04..7.95; otherwise it is 0.688. For
            // example, qFactor 64 gives 2.0, and qFactor 320 gives 10, which is out of range, so
            // 0.688 is used.
            activeBandInfoList.add(
                PresetBand(
                    i + 1230L,
                    (i + 1L),
                    (i + 1L),
                    i,
                    band.frequency.toFloat(),
                    gainFromArrayList.getOrElse(band.gain.toInt()) { gainFromArrayList[0] }.toFloat(),
                    if ((band.qFactor / 32).toDouble() in 0.04..7.95) (band.qFactor / 32).toFloat() else 0.688f
                )
            )
            }
        Timber.d("ActiveBand Info list => %s", activeBandInfoList.toString())
        return activeBandInfoList
    }

    /**
     * Rebuilt every time the noise-gate list is refreshed, so the dropdown always starts
     * collapsed. A stored noiseGate of 4 is passed to the adapter as "3"; other values are passed
     * unchanged.
     */
    private fun initNoiseGateDropDownAdapter() {
        val initVal = if (activeHeadPhonePreset.noiseGate == 4) 3 else activeHeadPhonePreset.noiseGate
        roNoiseGateAdapter = RONoiseGateAdapter(requireActivity(), headsetHeadphoneViewModel.noiseGateList, this, "${initVal}")
        val layoutManager = LinearLayoutManager(requireActivity())
        binding.micDropdownLayout.testListView.layoutManager = layoutManager
        binding.micDropdownLayout.testListView.adapter = roNoiseGateAdapter
        binding.micDropdownLayout.arrowImageView.setImageResource(R.drawable.ic_arrow_down_grey)
        binding.micDropdownLayout.testListView.visibility = View.GONE
        binding.micDropdownLayout.titleLayout.background =
            this.context?.getDrawable(R.drawable.selected_list_background)
        if (this::activeHeadPhonePreset.isInitialized)
            binding.micDropdownLayout.testSubTextView.text =
                this.context?.let {
                    activeHeadPhonePreset.noiseGate?.let { it1 ->
                        Utility.inputNameForNoiseGate(
                            it,
                            it1
                        )
                    }
                }
        binding.micDropdownLayout.testListView.isNestedScrollingEnabled = false
        // The title toggles the list open and closed; the height is set again from the dimension
        // resource on each toggle before the adapter is told to redraw.
        binding.micDropdownLayout.titleLayout.setOnClickListener {
            if (binding.micDropdownLayout.testListView.visibility == View.GONE) {
                binding.micDropdownLayout.arrowImageView.setImageResource(R.drawable.ic_arrow_up_gray)
                binding.micDropdownLayout.testListView.visibility = View.VISIBLE
            } else {
                binding.micDropdownLayout.arrowImageView.setImageResource(R.drawable.ic_arrow_down_grey)
                binding.micDropdownLayout.testListView.visibility = View.GONE
            }
            val params = binding.micDropdownLayout.testListView.layoutParams
            params.height = requireActivity().resources.getDimension(R.dimen.noise_gate_drop_down_height).toInt()
            binding.micDropdownLayout.testListView.layoutParams = params
            binding.micDropdownLayout.testListView.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Updates the label and collapses the list, then writes the choice into the in-memory preset
     * and to the database via presetId and eqInstance, and finally passes it to the view model
     * with the preferences.
     */
    override fun onNoiseGateSelected(selectedString: Int) {
        binding.micDropdownLayout.testSubTextView.text = this.context?.let {
            Utility.inputNameForNoiseGate(
                it, selectedString
            )
        }
        binding.micDropdownLayout.testListView.visibility = View.GONE
        binding.micDropdownLayout.arrowImageView.setImageResource(R.drawable.ic_arrow_down_grey)
        roNoiseGateAdapter.notifyDataSetChanged()
        activeHeadPhonePreset.noiseGate = selectedString
        headsetHeadphoneViewModel.updateAdvanceHeadsetPresetNoiseGate(
            activeHeadPhonePreset.presetId,
            selectedString,
            activeHeadPhonePreset.eqInstance
        )
        headsetHeadphoneViewModel.setNoiseGatedata(selectedString, preferenceProvider)
    }

    private fun checkFromDB() {
        // This guard keeps checkFromDB from reading the view lifecycle owner when no view
        // exists.
        if (view != null) {
            // Observes with the view lifecycle owner, so updates stop when the view is destroyed.
            // Each non-null emission replaces the preset and redraws the name, noise gate,
            // frequencies and graph.
            headsetHeadphoneViewModel.getActiveROheadphone(if (isHeadSet) 1 else 0)
                ?.observe(this.viewLifecycleOwner, Observer {
                    if (it != null) {
                        activeHeadPhonePreset = it
                        binding.txtPresetName.text = activeHeadPhonePreset.name

                        // Only parses the stored noise-gate JSON when the string is non-empty;
                        // otherwise the dropdown keeps its current state.
                        if (!preferenceProvider.roNoiseGateROList.isNullOrEmpty()) {
                            val gson = Gson()
                            val json: String? = preferenceProvider.roNoiseGateROList
                            val myList: Array<Int> =
                                gson.fromJson(json, Array<Int>::class.java)
                            headsetHeadphoneViewModel.noiseGateList.clear()
                            for (mic in myList.indices) {
                                headsetHeadphoneViewModel.noiseGateList.add(myList[mic])
                            }
                            initNoiseGateDropDownAdapter()
                        }
                        val bandInfoList =
                            headsetHeadphoneViewModel.getbandInfoArrayList(activeHeadPhonePreset.bandInfo)
                        val freqList = ArrayList<Int>()
                        for (bandInfo in bandInfoList) {
                            freqList.add(bandInfo.frequency)
                        }
                        headsetHeadphoneViewModel.addFrequencyList(freqList)

                        Timber.d(
                            "printing Active Device Name: %s",activeHeadPhonePreset.name)
                        // The slider graph is used only when the preset is not flagged advanced
                        // and the view model's checkForAdvance also returns false; in every other
                        // case the advanced editor is shown.
                        if (!activeHeadPhonePreset.isAdvance && !headsetHeadphoneViewModel.checkForAdvance(activeHeadPhonePreset)) {
                            binding.eqEditor.visibility = View.GONE
                            binding.graphViewStaticList.visibility = View.VISIBLE
                            loadSliderGraph(activeHeadPhonePreset)
                        } else {
                            Timber.d("printing Advance Name: %s", activeHeadPhonePreset.isAdvance)
                            binding.eqEditor.visibility = View.VISIBLE
                            binding.graphViewStaticList.visibility = View.GONE
                            initAdvGraph()
                        }
                    }
                })
        }
    }
    /**
     * Band gains are stored as indexes and are passed on as ints for updateGraph to resolve; the
     * band frequencies also go to the view model.
     */
    private fun loadSliderGraph(rougeOneheadsetPreset: RogueOneHeadsetPreset) {
        val bandInfoListFromDb =
            headsetHeadphoneViewModel.getbandInfoArrayList(rougeOneheadsetPreset.bandInfo)
        Timber.d("printing BandInfo List => %s", bandInfoListFromDb.toString())
        val gainfrombandInfoList = bandInfoListFromDb.map { it.gain.toInt()}
        val freqfrombandInfoList = bandInfoListFromDb.map { it.frequency }
        headsetHeadphoneViewModel.addFrequencyList(ArrayList(freqfrombandInfoList))
        updateGraph(ArrayList(gainfrombandInfoList))
    }
    /**
     * Turns each gain index into a displayed gain through the gain table in preferences; for
     * example, index 12 shows gainTable[12]. Labels come from the frequency array in preferences
     * rather than from the preset's bands. Any exception, such as an index outside the table or
     * fewer than ten frequencies, is printed and the method returns, leaving the lists as far as
     * they had been filled.
     */
    private fun updateGraph(gainfrombandInfoList: ArrayList<Int>) {
        try {
            graphArray.clear()
            val gainFromArrayList = headsetHeadphoneViewModel.getGainArrayList("${preferenceProvider.headsetGainArray}")
            for (gain in gainfrombandInfoList) {
                graphArray.add(gainFromArrayList[gain].toFloat())
            }
            val frequencyValues =
                headsetHeadphoneViewModel.getFrequencyList("${preferenceProvider.headsetFrequencyArray}")
            frequencyList.clear()
            frequencyList.addAll(frequencyValues.map { frequency ->
                "${
                    Utility.convertNumber(
                        frequency,
                        Locale.ENGLISH
                    )
                }"
            })
            // Only the first label gets the Hz suffix inside the list, since txtBand1 shows it as
            // is; bands 4 and 9 get the suffix when the text is set.
            frequencyList[0] =
                frequencyList[0] + "  " + resources.getString(R.string.Hz)
            Timber.d("printing graphArray List => %s", graphArray.toString())
            Timber.d(
                "printing frequency Array List => %s",
                frequencyList.toString()
            )
            adapter.notifyDataSetChanged()
            binding.txtBand1.text = frequencyList[0]
            binding.txtBand2.text =
                frequencyList[4] + "  " + resources.getString(R.string.Hz)
            binding.txtBand3.text =
                frequencyList[9] + "  " + resources.getString(R.string.Hz)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends the preset only when its eqIndex differs from the stored active profile, passing the
     * previous profile along; the noise gate is applied only for eqInstance 0, and the new index
     * is then stored. That branch leaves checkLoading true, so the screen stays in the loading
     * state until checkLoading is next set false. When the indexes match there is nothing to send,
     * and clearing checkLoading starts the database load at once.
     */
    private fun activePresetToFW(headphonePreset: RogueOneHeadsetPreset) {
        if (headphonePreset.eqIndex != preferenceProvider.activeHeadsetEQProfile) {
            headsetHeadphoneViewModel.setActiveCustomPreset(
                headphonePreset,
                preferenceProvider.activeHeadsetEQProfile,
                true
            )

            if(headphonePreset.eqInstance == 0) {
                headsetHeadphoneViewModel.setNoiseGatedata(headphonePreset.noiseGate, preferenceProvider)
            }

            preferenceProvider.activeHeadsetEQProfile = headphonePreset.eqIndex

        } else {
            headsetHeadphoneViewModel.checkLoading.value = false
        }
    }

    /**
     * Left empty because the advanced editor is set non-editable in initAdvGraph, so no band
     * changes need handling here.
     */
    override fun onTrackEQChange(updatedBand: List<PresetBand>?) {

    }

    override fun onEQChanged(stoppedMoving: Boolean, updatedBand: List<PresetBand>?) {
    }


    /**
     * Both overloads are empty; the slider graph's touch is handled by onGraphValuesChanged, which
     * opens the editor.
     */
    override fun onGraphStopTouchTrack(trackPosition: Int, trackValue: Float) {

    }

    override fun onGraphStopTouchTrack(trackPosition: Int, trackValue: Int) {

    }
}
