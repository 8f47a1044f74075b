/*
 * Lets the user shape a new custom microphone EQ preset in landscape, either on a row of per-band
 * sliders or on a free advanced graph, and stores it through an activity-scoped view model.
 * onCreateView registers observers that learn the highest stored ids and position for the current
 * product type. The first position answer builds the new preset in localActivePresetData and sends
 * it as the custom active preset. onViewCreated picks slider or advanced mode from isAdvanceCheck,
 * and each finished edit rewrites the preset's band data and resends it. Save stamps the final
 * ids, inserts the preset, may make it the active profile, then pops back past the add-preset
 * screen.
 */
package com.peltedex.scorpius.headset.voss.microphone.fragment

import android.content.pm.ActivityInfo
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.listener.OutSideTouchListener
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.ui.customviews.RougeOneSingleLineGraphView
import com.peltedex.scorpius.common.ui.customviews.advGraph.graph.PresetBand
import com.peltedex.scorpius.common.ui.customviews.advGraph.ui.GraphMicrophoneViewGroup
import com.peltedex.scorpius.common.ui.fragments.BaseFragment
import com.peltedex.scorpius.common.utils.UUIDGenerator
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.common.utils.constants.AppConstants
import com.peltedex.scorpius.data.database.entity.RogueOneHeadsetBandInfo
import com.peltedex.scorpius.data.database.entity.VossMicrophonePreset
import com.peltedex.scorpius.databinding.FragmentVossMicrophonePresetGraphBinding
import com.peltedex.scorpius.headset.voss.headphone.adapters.VossLineGraphListAdapter
import com.peltedex.scorpius.headset.voss.microphone.viewmodel.VossHeadsetMicrophoneViewModel
import com.google.gson.Gson
import com.garnelix.ue.centurion.eq.CustomEQ
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import timber.log.Timber

/**
 * Serves as the listener for both graph kinds and for outside touches, so slider edits, advanced
 * graph edits and touch toggles all come back to this one fragment.
 */
class VossMicrophoneAddCustomPresetGraphFragment : BaseFragment(), RougeOneSingleLineGraphView.onGraphChangeListener,
    OutSideTouchListener ,GraphMicrophoneViewGroup.OnTrackEQChangeListener, GraphMicrophoneViewGroup.OnEQChangedListener{

    private val TAG = "VossMicrophoneAddCustomPresetGraphFragment"
    private lateinit var binding: FragmentVossMicrophonePresetGraphBinding
    private lateinit var headsetHeadphoneViewModel: VossHeadsetMicrophoneViewModel
    private lateinit var frequencyList: ArrayList<String>
    /**
     * Holds one float gain per slider band, in band order. initGraph fills it,
     * onGraphStopTouchTrack changes it, and updateBandInfoCheck reads it to produce stored band
     * data.
     */
    private val graphArray: ArrayList<Float> = ArrayList()
    /**
     * Set true in onCreate and cleared once setActivePreset has built the new preset. Later
     * emissions of the position LiveData therefore only resend the existing preset instead of
     * replacing it with fresh ids and a new UUID.
     */
    private var isLocalVariableActive = false
    /**
     * When false, initGraph starts from ten flat zero bands; when true, it rebuilds the sliders
     * from the stored bandInfo. onCreate and the slider undo both reset it to false.
     */
    private var isLocalDataPresent = false
    /**
     * These three counters start at 1 and become the stored maximum plus one once the observers in
     * initViews answer.
     */
    private var nextProfileId = 1
    private var nextPresetPosition = 1
    private var nextPresetId = 1
    private var isHeadSet = false
    private lateinit var bandInfoList: List<RogueOneHeadsetBandInfo>
    /**
     * Band data snapshot taken in setActivePreset from the initial sliders. Slider-mode undo
     * copies it back, so setActivePreset must have run before that tap.
     */
    private lateinit var activeHeadPhoneSliderBandInfoForReset: String
    private var deviceWidth = 0
    private var deviceHeight = 0
    /**
     * True only while this fragment has forced landscape, so onDestroyView knows it must restore
     * portrait.
     */
    private var swappingOrientation = false
    var presetName = ""
    val df = DecimalFormat(
            "#.##", DecimalFormatSymbols(
            Locale.US)
    )
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isLocalVariableActive = true

        // Registered with the fragment as lifecycle owner, so the callback goes away with the
        // fragment. Unlike the up arrow, it only pops the back stack and does not resend the
        // previous preset.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                Timber.tag(TAG).e("onCreate Called")
                this@VossMicrophoneAddCustomPresetGraphFragment.findNavController().popBackStack()

            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(
                this, // LifecycleOwner
                callback
        )
        isLocalDataPresent = false
    }
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        swappingOrientation = true
        // Set before inflating so the layout is built for landscape. swappingOrientation records
        // that onDestroyView must undo this.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        binding = FragmentVossMicrophonePresetGraphBinding.inflate(inflater, container, false)
        Timber.d("initail Bindind widht %s", binding.root.width)
        binding.root.requestLayout()
        initViewModel()
        initViews()


        // Leaving by the up arrow resends the preset that was active before this screen, so the
        // headset drops the unsaved edits.
        binding.imgArrowUpHome.setOnClickListener {
            headsetHeadphoneViewModel.setActiveCustomPreset(
                    headsetHeadphoneViewModel.localActivePreviousPreset,
                    0,
                    false
            )
            headsetHeadphoneViewModel.isPresetDataInitialized()
            this.findNavController().popBackStack()
        }

        binding.imgAdvanceSetting.setOnClickListener {

            Timber.w("Custom Sending Preset data => %s",headsetHeadphoneViewModel.localActivePresetData.toString())
            // The second navigation argument is false for eqIndex values below 3 and true from 3
            // up; for example, eqIndex 2 sends false and eqIndex 3 sends true.
            if (headsetHeadphoneViewModel.localActivePresetData.eqIndex < 3) {
                val action = VossMicrophoneAddCustomPresetGraphFragmentDirections
                    .actionVossMicrophoneAddCustomPresetGraphFragmentToVossMicrophoneAdvanceSettingsFragment(headsetHeadphoneViewModel.localActivePresetData,false)
                findNavController().navigate(action)
            } else {
                val action = VossMicrophoneAddCustomPresetGraphFragmentDirections
                    .actionVossMicrophoneAddCustomPresetGraphFragmentToVossMicrophoneAdvanceSettingsFragment(headsetHeadphoneViewModel.localActivePresetData, true)
                findNavController().navigate(action)
            }
        }

        return binding.root
    }

    private fun initViewModel() {
        val activity = requireActivity()
        // Scoped to the activity, so the same instance and its localActivePresetData are shared
        // with the other screens this one navigates to and from.
        headsetHeadphoneViewModel = ViewModelProvider(activity)[VossHeadsetMicrophoneViewModel::class.java]
        headsetHeadphoneViewModel.preferenceProvider = preferenceProvider
        headsetHeadphoneViewModel.gainArrayList(preferenceProvider)
    }

    fun initViews() {
        frequencyList = ArrayList()
        (requireContext() as ToolBarBaseActivity).setLayoutDirection(binding.mainLayout,
            (requireContext() as ToolBarBaseActivity).isRTL())
        // presetName and isHeadPhone come from the navigation action that opened this screen.
        val args:VossMicrophoneAddCustomPresetGraphFragmentArgs by navArgs()
        presetName = args.presetName
        isHeadSet = args.isHeadPhone

        // Each known product type reads its own max id and position queries. For any other value
        // no observer is registered here, so setActivePreset never runs.
        if (preferenceProvider.productType == "voss") {
        headsetHeadphoneViewModel.maxPresetID?.observe(
                viewLifecycleOwner
        ) { presetId: Int? ->
            Timber.d("Add Preset %s", presetId)
            if (presetId != null) {
                // nextProfileId is set both here and by the custom id observer; whichever answer
                // is delivered last wins.
                nextProfileId = presetId + 1
            }
        }
        headsetHeadphoneViewModel.getMaxCustomID().observe(
                viewLifecycleOwner
        ) { customId: Int? ->
            Timber.d("Add Preset 1 %s", customId)
            if (customId != null) {
                // For example, a stored max custom id of 5 makes both nextPresetId and
                // nextProfileId 6.
                nextPresetId = customId + 1
                nextProfileId = customId + 1
            }
        }

        headsetHeadphoneViewModel.getMaxCustomPostion().observe(
                viewLifecycleOwner
        ) { customPresetPosition: Int? ->
            Timber.d("Add Preset 1 %s", customPresetPosition)
            if (customPresetPosition != null) {
                // Only this answer triggers building the preset. A stored max position of 3 places
                // the new preset at 4.
                nextPresetPosition = customPresetPosition + 1
                setActivePreset()
            }
        }
        }else if (preferenceProvider.productType == "yellowstone") {
            // Same flow as the voss branch, against the yellowstone queries.
            headsetHeadphoneViewModel.maxYsPresetID?.observe(
                viewLifecycleOwner
            ) { presetId: Int? ->
                Timber.d("Add Preset %s", presetId)
                if (presetId != null) {
                    nextProfileId = presetId + 1
                }
            }
            headsetHeadphoneViewModel.getYsMaxCustomID().observe(
                viewLifecycleOwner
            ) { customId: Int? ->
                Timber.d("Add Preset 1 %s", customId)
                if (customId != null) {
                    nextPresetId = customId + 1
                    nextProfileId = customId + 1
                }
            }

            headsetHeadphoneViewModel.getYsMaxCustomPostion().observe(
                viewLifecycleOwner
            ) { customPresetPosition: Int? ->
                Timber.d("Add Preset 1 %s", customPresetPosition)
                if (customPresetPosition != null) {
                    nextPresetPosition = customPresetPosition + 1
                    setActivePreset()
                }
            }
        }else if (preferenceProvider.productType == "quake3") {
            // Same flow again, against the quake3 queries.
            headsetHeadphoneViewModel.maxQuakePresetID?.observe(
                viewLifecycleOwner
            ) { presetId: Int? ->
                Timber.d("Add Preset %s", presetId)
                if (presetId != null) {
                    nextProfileId = presetId + 1
                }
            }
            headsetHeadphoneViewModel.getQuakeMaxCustomID().observe(
                viewLifecycleOwner
            ) { customId: Int? ->
                Timber.d("Add Preset 1 %s", customId)
                if (customId != null) {
                    nextPresetId = customId + 1
                    nextProfileId = customId + 1
                }
            }

            headsetHeadphoneViewModel.getQuakeMaxCustomPostion().observe(
                viewLifecycleOwner
            ) { customPresetPosition: Int? ->
                Timber.d("Add Preset 1 %s", customPresetPosition)
                if (customPresetPosition != null) {
                    nextPresetPosition = customPresetPosition + 1
                    setActivePreset()
                }
            }
        }

        if (preferenceProvider.productType == "voss") {
            // The catch only covers exceptions thrown while registering the observer. The lambda
            // runs later and outside this try, so it falls back to the default preset itself.
            try {
                    headsetHeadphoneViewModel.getActiveVossheadphone().observe(viewLifecycleOwner) {
                        if (it != null) {
                            // The preset that was active before this screen is kept so the up
                            // arrow can restore it.
                            headsetHeadphoneViewModel.localActivePreviousPreset = it
                        } else {
                            headsetHeadphoneViewModel.getDefaultPreset().observe(viewLifecycleOwner) { presetData: VossMicrophonePreset? ->
                                presetData?.let { preset -> headsetHeadphoneViewModel.localActivePreviousPreset = preset }
                            }
                        }
                    }
            }catch (e:Exception){
                headsetHeadphoneViewModel.getDefaultPreset().observe(viewLifecycleOwner) { presetData: VossMicrophonePreset? ->
                    headsetHeadphoneViewModel.localActivePreviousPreset = presetData!!
                }
            }
        }else if (preferenceProvider.productType == "yellowstone") {
            try {
            headsetHeadphoneViewModel.getActiveYsMicrophone().observe(viewLifecycleOwner){
                // The yellowstone record is converted to the Voss preset type, because
                // localActivePreviousPreset holds only that type.
                headsetHeadphoneViewModel.localActivePreviousPreset =
                    headsetHeadphoneViewModel.ysToVossPreset(it!!)
            }
            }
            catch (e:Exception){
                headsetHeadphoneViewModel.getYsDefaultPreset().observe(viewLifecycleOwner){
                    headsetHeadphoneViewModel.localActivePreviousPreset =
                        headsetHeadphoneViewModel.ysToVossPreset(it!!)
                }
            }
        }
        else if (preferenceProvider.productType == "quake3") {
            try {
                // The quake3 record is converted the same way before it is stored as the previous
                // preset.
                headsetHeadphoneViewModel.getActiveQuakeMicrophone().observe(viewLifecycleOwner){
                    headsetHeadphoneViewModel.localActivePreviousPreset =
                        headsetHeadphoneViewModel.quakeToVossPreset(it!!)
                }
            }
            catch (e:Exception){
                headsetHeadphoneViewModel.getQuakeDefaultPreset().observe(viewLifecycleOwner){
                    headsetHeadphoneViewModel.localActivePreviousPreset =
                        headsetHeadphoneViewModel.quakeToVossPreset(it!!)
                }
            }
        }

        binding.txtPresetName.text = presetName
        binding.lblSave.visibility = View.VISIBLE
        binding.imgArrowDownHome.visibility = View.INVISIBLE
        binding.lblSave.setOnClickListener {
            // Save rebuilds bandInfo from graphArray, so the current slider values reach storage
            // even if the last drag sent nothing new.
            headsetHeadphoneViewModel.localActivePresetData.bandInfo= updateBandInfoCheck()
            Timber.d(
                    "To Be INSERT  Data => %s",
                    headsetHeadphoneViewModel.localActivePresetData.toString()
            )
            headsetHeadphoneViewModel.localActivePresetData.isAdvance = headsetHeadphoneViewModel.isAdvanceCheck.value!!
            // The ids the max-id answers give by now: the preset was made on the first position
            // answer, which can come before them (a default id 1 replaced preset 1).
            headsetHeadphoneViewModel.localActivePresetData.let { it.eqIndex = nextPresetId; it.presetId = nextProfileId }
            headsetHeadphoneViewModel.insertHeadphonePresetData(
                    headsetHeadphoneViewModel.localActivePresetData
            )
            headsetHeadphoneViewModel.isPresetDataInitialized()
            // Only a preset whose eqIndex differs from the active profile is switched to. For
            // example, with active profile 4 and new eqIndex 7, the list adapter is made
            // unclickable, loading is flagged, the preset is sent, 7 is stored as active and the
            // list is refreshed.
            if (headsetHeadphoneViewModel.localActivePresetData.eqIndex != preferenceProvider.activeVossMicrophoneProfile) {
               headsetHeadphoneViewModel.vossAdaptor?.clickable = false
                headsetHeadphoneViewModel.checkLoading.value = true
                headsetHeadphoneViewModel.setActiveCustomPreset(
                    headsetHeadphoneViewModel.localActivePresetData,
                    preferenceProvider.activeVossMicrophoneProfile, true
                )
                presetName = headsetHeadphoneViewModel.localActivePresetData.name.toString()
                preferenceProvider.activeVossMicrophoneProfile =
                        headsetHeadphoneViewModel.localActivePresetData.eqIndex
                headsetHeadphoneViewModel.updateProfileDB(
                        headsetHeadphoneViewModel.localActivePresetData,
                        preferenceProvider.activeHeadsetProfile
                )
                headsetHeadphoneViewModel.vossAdaptor?.notifyDataSetChanged()

            } else {
                // When the preset already is the active profile, nothing is resent and the list
                // stays clickable.
                headsetHeadphoneViewModel.vossAdaptor?.clickable = true
            }

            // The inclusive pop also removes the add-preset screen, so the user returns to the
            // screen before it.
            findNavController().popBackStack(
                    R.id.vossMicrophoneAddPresetFragment,
                    true
            )
        }
    }

    /**
     * Puts the advanced editor into editable microphone mode, sets its label constants, loads
     * bands and only then attaches this fragment as the change listener.
     */
    private fun initAdvGraph() {
        Timber.d("Print width in addCustom %s", binding.eqEditor.width)
        Timber.d("Print Height in addCustom %s", binding.eqEditor.height)
        binding.eqEditor.isEditable = true
        binding.eqEditor.isMicrophoneVoss = true
        binding.eqEditor.setGraphData(
            AppConstants.MICROPHONE_ADVANCE_GRAPh_LABEL_VALUE_ROGUE_ONE
        )
        // Null or empty advBandInfo falls back to the view model's flat preset. Otherwise the
        // local builder chooses between advanced and slider band data.
        if (headsetHeadphoneViewModel.localActivePresetData.advBandInfo == null || headsetHeadphoneViewModel.localActivePresetData.advBandInfo!!
                .isEmpty()
        ) {
            binding.eqEditor.setPresetBands(headsetHeadphoneViewModel.createFlatPreset())
        } else {
            binding.eqEditor.setPresetBands(createFlatPreset(headsetHeadphoneViewModel.localActivePresetData))
        }

        binding.eqEditor.setOnEQChangedListener(this)
    }

    /**
     * Turns each slider value into a CustomEQ holding its band frequency, 0 and the index of a
     * gain step, and returns the list as JSON. Gains and frequencies are read from preferences on
     * every call.
     */
    private fun updateBandInfoCheck(): String {
        val rogueOneHeadsetBandInfoList: MutableList<CustomEQ> = mutableListOf()

        val gainList: List<Double> = headsetHeadphoneViewModel.getGainArrayList(
            preferenceProvider.headsetGainArray.toString())
        val freqList: List<Int> = headsetHeadphoneViewModel.getFrequencyList(
            preferenceProvider.headsetFrequencyArray.toString())

        var position = 0
        graphArray.forEach { graphValue ->

            Timber.d("loop graph Value => %s", df.format(graphValue))

            // nearest gain step not above the rounded graph value
            val min = gainList.asSequence()
                    .filter { actualValue -> actualValue <= df.format(graphValue).toDouble() }
                    .minByOrNull { df.format(graphValue).toDouble() - it }

            // For example, a graph value of 2.347 formats to 2.35; with steps 2.0 and 2.5, only
            // 2.0 qualifies and its index is kept. With no qualifying step, min is null and the
            // index becomes -1. A repeated step yields its first index.
            val minIndex = gainList.indexOf(min)

            // Bands past the end of the frequency list get frequency 0.
            val freq = if (position < freqList.size) {
                freqList[position]
            } else 0

            rogueOneHeadsetBandInfoList.add(
                    CustomEQ(
                            freq,
                            0,
                            minIndex
                    )
            )
            position += 1

        }
        Timber.d("loop graph list => %s", rogueOneHeadsetBandInfoList.toString())
        return Gson().toJson(rogueOneHeadsetBandInfoList)
    }

    /**
     * Rebuilds graphArray and the frequency labels, then attaches a new horizontal adapter, so
     * each call replaces the slider list as a whole.
     */
    fun initGraph() {
        graphArray.clear()
        // On first use, and after undo, the sliders start flat with ten bands at zero.
        if (!isLocalDataPresent) {

            graphArray.add(0.0f)
            graphArray.add(0.0f)
            graphArray.add(0.0f)
            graphArray.add(0.0f)
            graphArray.add(0.0f)
            graphArray.add(0.0f)
            graphArray.add(0.0f)
            graphArray.add(0.0f)
            graphArray.add(0.0f)
            graphArray.add(0.0f)
            isLocalDataPresent = true
        } else {
            // Each stored band's gain is an index into gainArray. The step found there passes
            // through calculateGainValue to become the slider value.
            for (bandData in headsetHeadphoneViewModel.bandInfoArrayList(
                headsetHeadphoneViewModel.localActivePresetData.bandInfo
                    )
            ) {

                graphArray.add(
                        headsetHeadphoneViewModel.calculateGainValue(
                            headsetHeadphoneViewModel.gainArray[bandData.gain.toInt()]
                    ).toFloat()
                )
            }
        }

        val freqArrayList: List<Int> = headsetHeadphoneViewModel.getFrequencyList(
                preferenceProvider.headsetFrequencyArray.toString()
        )
        frequencyList.clear()
        for (freqValue in freqArrayList) {
            frequencyList.add(Utility.convertNumber(freqValue, Locale.ENGLISH).toString())
        }

        // Only the first label carries the unit; for example, 100 becomes "100 Hz" while the
        // others stay bare numbers.
        if (frequencyList.isNotEmpty()) {frequencyList[0] = frequencyList[0] + " Hz"}



        // The adapter gets this fragment as its graph change listener, plus the landscape-swapped
        // device size.
        val mAdapter = VossLineGraphListAdapter(
                graphArray,
                this@VossMicrophoneAddCustomPresetGraphFragment,
                deviceWidth,
                true,
                true,
                deviceHeight,
                frequencyList
        )
        binding.graphViewList.layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false
        )
        binding.graphViewList.adapter = mAdapter
    }

    /**
     * Runs when a slider drag ends. It stores the value, rebuilds bandInfo from all sliders and
     * sends the preset as the custom active one without saving it.
     */
    override fun onGraphStopTouchTrack(
            updatedPosition: Int,
            updatedValue: Float
    ) {
        // A position outside graphArray is ignored, but bandInfo is still rebuilt and resent.
        if (graphArray.isNotEmpty() && updatedPosition < graphArray.size) {
            graphArray[updatedPosition] = updatedValue
        }
        Timber.d("Graph updatedValue => %s", updatedValue.toString())
        headsetHeadphoneViewModel.localActivePresetData.bandInfo = updateBandInfoCheck()
        headsetHeadphoneViewModel.setcustomActive(
                headsetHeadphoneViewModel.localActivePresetData,
                0,
                false,false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // The editor's width and height come from Utility.getMetricValues, with true asking for
        // the width and false for the height.
        binding.eqEditor.layoutParams.width =
            Utility.getMetricValues(
                true,
                requireContext(),
                requireActivity()
            )
        binding.eqEditor.layoutParams.height =
            Utility.getMetricValues(
                false,
                requireContext(),
                requireActivity()
            )

        // screen is in landscape here, so width and height are swapped
        val displayMetrics = resources.displayMetrics
        deviceWidth = displayMetrics.heightPixels
        deviceHeight = displayMetrics.widthPixels

        binding.run {
            // Only one editor is shown and built, chosen by isAdvanceCheck; the undo button is
            // visible in both modes.
            if(headsetHeadphoneViewModel.isAdvanceCheck.value == true) {
            eqEditor.visibility = View.VISIBLE
            sliderViewLayout.visibility = View.GONE

            imgUndo.visibility = View.VISIBLE
                initAdvGraph()
            }else {
                eqEditor.visibility = View.GONE
                sliderViewLayout.visibility = View.VISIBLE

                imgUndo.visibility = View.VISIBLE
                initGraph()
            }

              imgUndo.setOnClickListener {
                  // Undo follows the preset's isAdvance flag. Advanced mode resets both
                  // advBandInfo and the editor to a flat preset. Slider mode restores the snapshot
                  // and clears isLocalDataPresent, so initGraph starts again from ten zero bands.
                  if (headsetHeadphoneViewModel.localActivePresetData.isAdvance){

                      headsetHeadphoneViewModel.localActivePresetData.advBandInfo = headsetHeadphoneViewModel.setAdvBandInfo(headsetHeadphoneViewModel.createFlatPreset(),"")
                      eqEditor.setPresetBands(headsetHeadphoneViewModel.createFlatPreset())

                  }else {
                      headsetHeadphoneViewModel.localActivePresetData.bandInfo =
                              activeHeadPhoneSliderBandInfoForReset
                      isLocalDataPresent = false
                      initGraph()
                  }
              }
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Portrait is restored only if this fragment forced landscape in onCreateView.
        if (swappingOrientation) activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        swappingOrientation = false
    }

    override fun onHideViewOnOutSideTouch(outsideTouchEnabled: Boolean) {
        // Outside touches toggle whether the root view accepts clicks.
        binding.root.isClickable = outsideTouchEnabled

    }

    /**
     * Builds the new preset only once per fragment instance. Every call, including later ones,
     * then sends localActivePresetData as the custom active preset.
     */
    private fun setActivePreset() {
        if (isLocalVariableActive) {
          // The reset snapshot comes from graphArray before the preset exists, so undo returns to
          // those starting values.
          activeHeadPhoneSliderBandInfoForReset= updateBandInfoCheck()

            headsetHeadphoneViewModel.getMicInputGain()
            Timber.d("Add Preset 112 %s", nextProfileId)
            // Uses the name, ids and position known when the position answer arrived, a fresh
            // UUID, flat advanced bands, the current input gain, and every signal clean-up state
            // and parameter set held by the view model. Save later overwrites eqIndex and
            // presetId.
            headsetHeadphoneViewModel.localActivePresetData = VossMicrophonePreset(
                    nextPresetId,
                    0,
                    false,
                    false,
                    presetName,
                    nextPresetPosition,
                    0,
                    nextProfileId,
                    updateBandInfoCheck(),
                    10,
                    headsetHeadphoneViewModel.isAdvanceCheck.value!!,
                     headsetHeadphoneViewModel.setAdvBandInfo(headsetHeadphoneViewModel.createFlatPreset(),""),
                    headsetHeadphoneViewModel.inputGainValue,
                      UUIDGenerator.getUUID(),
                  headsetHeadphoneViewModel.signalCleanUpNoiseReductionState,
                  headsetHeadphoneViewModel.signalCleanUpNoiseReductionParameters,
                  headsetHeadphoneViewModel.signalCleanUpCompressorState,
                  headsetHeadphoneViewModel.signalCleanUpCompressorParameters,
                  headsetHeadphoneViewModel.signalCleanUpDeesserState,
                  headsetHeadphoneViewModel.signalCleanUpDeesserParameters,
                  headsetHeadphoneViewModel.signalCleanUpDepopperState,
                  headsetHeadphoneViewModel.signalCleanUpDepopperParameters,
                  headsetHeadphoneViewModel.signalCleanUpNoiseGateState,
                  headsetHeadphoneViewModel.signalCleanUpNoiseGateParameters,
                  headsetHeadphoneViewModel.signalCleanUpHighPassFilterState,
                  headsetHeadphoneViewModel.signalCleanUpHighPassFilterParameters
            )

            isLocalVariableActive = false
        }
        Timber.d("Active preset " + headsetHeadphoneViewModel.localActivePresetData)
        headsetHeadphoneViewModel.setActiveCustomPreset(headsetHeadphoneViewModel.localActivePresetData, 0, false
        )
    }

    /**
     * No work is done here; slider changes are taken when tracking stops.
     */
    override fun onGraphValuesChanged() {
    }

    override fun onTrackEQChange(presetBands: List<PresetBand?>?) {
    }

    /**
     * Only the end of a drag is stored. Null bands are dropped and the rest are passed to
     * setAdvBandInfo together with the existing advBandInfo, then the preset is resent without
     * saving.
     */
    override fun onEQChanged(stoppedMoving: Boolean, presetBands: List<PresetBand?>?) {
        if (stoppedMoving) {
            presetBands?.sortedBy { it?.hz }
            headsetHeadphoneViewModel.localActivePresetData.advBandInfo =
                headsetHeadphoneViewModel.setAdvBandInfo(
                    presetBands?.filterNotNull(), headsetHeadphoneViewModel.localActivePresetData.advBandInfo
                )
                headsetHeadphoneViewModel.setcustomActive(
                    headsetHeadphoneViewModel.localActivePresetData,
                    0,
                    false, false
                )


        }
    }

    /**
     * Uses advBandInfo when the preset is advanced and has some, otherwise bandInfo, and maps each
     * band to a PresetBand in list order, with its index as position.
     */
    private fun createFlatPreset(vossHeadsetPreset: VossMicrophonePreset): ArrayList<PresetBand> {
        val presetBands = ArrayList<PresetBand>()
        if (vossHeadsetPreset.isAdvance && (vossHeadsetPreset.advBandInfo != null && vossHeadsetPreset.advBandInfo!!
                .isNotEmpty())
        ) {
            bandInfoList = headsetHeadphoneViewModel.getBandInfoArrayList(vossHeadsetPreset.advBandInfo)
        } else {
            bandInfoList =
                headsetHeadphoneViewModel.getBandInfoArrayList(vossHeadsetPreset.bandInfo)
        }
        val gainArrayList = headsetHeadphoneViewModel.getGainArrayList(
            preferenceProvider.headsetGainArray.toString()
        )
        var i = 0
        for (bandInfo in bandInfoList) {
            // Gain indexes outside the gain list fall back to step 0. The q value is qFactor
            // divided by 32 when the result lies between 0.04 and 7.95; for example, 64 gives 2.0,
            // while 0 falls outside the range and gets 0.688.
            val presetBand = PresetBand(
                (1230 + i).toLong(),
                (i + 1).toLong(),
                (i + 1).toLong(),
                i,
                bandInfo.frequency.toFloat(),
                (if (bandInfo.gain.toInt() in 0 until gainArrayList.size) gainArrayList[bandInfo.gain.toInt()] else gainArrayList[0]).toFloat(),
                if ((0.04 <= (bandInfo.qFactor / 32).toFloat()) && ((bandInfo.qFactor / 32).toFloat() <= 7.95)) (bandInfo.qFactor / 32).toFloat() else 0.688f
            )

            presetBands.add(presetBand)
            i++
        }
        Timber.d("ActiveBand Info list => %s", presetBands.toString())
        return presetBands
    }
}
