/*
 * Screen for building a new custom EQ preset for the headphone or headset, edited either on a row
 * of per-band sliders or on a draggable advanced graph, chosen by the view model's isAdvanceCheck
 * flag. While the screen is open, the draft preset lives in the shared activity-scoped view model
 * as localActivePresetData. Each finished edit is re-encoded and pushed as the active preset
 * without a database write. The draft is built once, after the max-position observer fires, from
 * the next id, index and position values gathered by the observers. Save inserts the draft and
 * restores the previously active preset; back and up restore it without inserting.
 */
package com.peltedex.scorpius.headset.rougeone.headphone.fragment

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.listener.OutSideTouchListener
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.ui.customviews.RougeOneSingleLineGraphView
import com.peltedex.scorpius.common.ui.customviews.advGraph.graph.PresetBand
import com.peltedex.scorpius.common.ui.customviews.advGraph.ui.GraphViewGroup
import com.peltedex.scorpius.common.ui.fragments.BaseFragment
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.data.database.entity.RogueOneHeadsetBandInfo
import com.peltedex.scorpius.data.database.entity.RogueOneHeadsetPreset
import com.peltedex.scorpius.databinding.FragmentRoPresetGraphBinding
import com.peltedex.scorpius.headset.rougeone.headphone.adapters.RougeOneLineGraphListAdapter
import com.peltedex.scorpius.headset.rougeone.headphone.viewmodel.ROHeadsetHeadphoneViewModel
import com.google.gson.Gson
import com.garnelix.ue.centurion.eq.CustomEQ
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import timber.log.Timber

class ROAddCustomPresetGraphFragment : BaseFragment(), RougeOneSingleLineGraphView.onGraphChangeListener, OutSideTouchListener, GraphViewGroup.OnTrackEQChangeListener, GraphViewGroup.OnEQChangedListener {
    /**
     * Log tag used only by the back-press handler.
     */
    private val TAG: String = "ROAddCustomPresetGraphFragment"
    private lateinit var binding: FragmentRoPresetGraphBinding
    /**
     * Set when this view forces landscape, so that onDestroyView switches back to portrait only in
     * that case.
     */
    private var swappingOrientation: Boolean = false

    /**
     * Slider values, one per band, in the same order as the frequency list; updateBandInfoCheck
     * encodes exactly this list.
     */
    private val graphArray = ArrayList<Float>()
    private var deviceWidth = 0
    private var deviceHeight = 0
    /**
     * Defaults stay in use if the matching observer in initViews delivers null or has not fired
     * before setActivePreset runs.
     */
    private var nextProfileId = 1
    private var nextPresetPosition = (0 + 1)
    private var nextEqIndex = 1
    private var isHeadSet: Boolean = false
    /**
     * False until the first initGraph call fills ten flat bands; after that, initGraph rebuilds
     * the sliders from the draft's bandInfo instead.
     */
    private var isLocalDataPresent = false
    /**
     * True only between onCreate and the first setActivePreset, so the draft is built once per
     * fragment instance, even when the view is recreated.
     */
    private var isLocalVariableActive = false
    private lateinit var headsetHeadphoneViewModel: ROHeadsetHeadphoneViewModel
    private lateinit var frequencyList: ArrayList<String>
    /**
     * Encoded slider state captured when the draft is first built; the slider undo button writes
     * it back into bandInfo.
     */
    private lateinit var activeHeadPhoneSliderBandInfoForReset: String
    var presetName = ""
    private lateinit var bandInfoList: List<RogueOneHeadsetBandInfo>
    val df = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isLocalVariableActive = true
        // Bound to this fragment's lifecycle. Like the up arrow, it re-applies the previous
        // preset before popping.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Handle the back button event
                Timber.tag(TAG).e("onCreate Called")
                leaveWithoutSaving()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
        isLocalDataPresent = false
    }

    /**
     * Re-applies the previously active preset to the device with isUpdateDB false, so nothing is
     * stored, then pops this screen; the draft is never inserted.
     */
    private fun leaveWithoutSaving() {
        headsetHeadphoneViewModel.localActivePreviousPreset?.let { it1 ->
            headsetHeadphoneViewModel.setActiveCustomPreset(it1,
                previous = 0, isUpdateDB = false)
        }
        headsetHeadphoneViewModel.isPresetDataInitialized()
        findNavController().popBackStack()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Forcing landscape here pairs with the portrait reset in onDestroyView.
        swappingOrientation = true
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        binding = FragmentRoPresetGraphBinding.inflate(inflater, container, false)
        Timber.d("initail Bindind widht %s", binding.root.width)
        binding.root.requestLayout()
        // initViews reads the view model, so the view model must be set up first.
        initViewModel()
        initViews()
        binding.imgArrowUpHome.setOnClickListener { leaveWithoutSaving() }

        // Passes the current draft with false to the advanced settings screen; if no draft exists
        // yet, the tap does nothing.
        binding.imgAdvanceSetting.setOnClickListener {
            var roHeadsetAdvanceSetting: NavDirections? =
                null

            Timber.w("Custom Sending Preset data => %s", headsetHeadphoneViewModel.localActivePresetData.toString())
            headsetHeadphoneViewModel.localActivePresetData?.let { active ->
                roHeadsetAdvanceSetting =
                    ROAddCustomPresetGraphFragmentDirections.actionROAddCustomPresetGraphFragmentToROHeadsetAdvanceSetting(
                        active,
                        false
                    )
            }

            roHeadsetAdvanceSetting?.let { roHeadsetAdvanceSetting1 ->
                findNavController().navigate(roHeadsetAdvanceSetting1)
            }

        }
        return binding.root
    }

    private fun initViewModel() {
        // Scoped to the activity, so the draft and previous preset are shared with the screens
        // before and after this one.
        headsetHeadphoneViewModel = ViewModelProvider(requireActivity())[ROHeadsetHeadphoneViewModel::class.java]
        headsetHeadphoneViewModel.preferenceProvider = preferenceProvider
        headsetHeadphoneViewModel.gainArrayList(preferenceProvider)
    }

    fun initViews() {
        frequencyList = ArrayList()
        (requireContext() as ToolBarBaseActivity).setLayoutDirection(
            binding.mainLayout, (requireContext() as ToolBarBaseActivity).isRTL()
        )
        val args: ROAddCustomPresetGraphFragmentArgs by navArgs()
        presetName = args.presetName
        isHeadSet = args.isHeadPhone
        // 1 for headphone and 0 for headset; the same mapping is used for eqInstance when the
        // draft is built.
        val deviceId = if (isHeadSet) 1 else 0
        headsetHeadphoneViewModel.maxPresetID?.observe(viewLifecycleOwner, Observer { maxPresetid ->
            Timber.d("Add Preset %s", maxPresetid)
            if (maxPresetid != null) {
                // A new preset takes the next free id; for example, a max id of 7 gives 8.
                nextProfileId = maxPresetid + 1
            }
        })
        headsetHeadphoneViewModel.getMaxCustomPresetEqIndex(deviceId)?.observe(viewLifecycleOwner,
            Observer { maxPresetIndex ->
                Timber.d("Add Preset %s", maxPresetIndex)
                if (maxPresetIndex != null) {
                    nextEqIndex = maxPresetIndex + 1
                }
            })

        // Only this observer triggers setActivePreset, so the draft uses whatever nextProfileId
        // and nextEqIndex hold at the moment the position arrives.
        headsetHeadphoneViewModel.getMaxCustomPostion(deviceId)?.observe(viewLifecycleOwner,
            Observer { maxPosition ->
                Timber.d("Add Preset 1 %s", maxPosition)
                if (maxPosition != null) {
                    nextPresetPosition = maxPosition + 1
                }
                setActivePreset()
            })
        headsetHeadphoneViewModel.getActiveROheadphone(deviceId)?.observe(viewLifecycleOwner,
            Observer {
                // Snapshot of the preset that was active before editing; save, back and up all
                // re-apply it.
                headsetHeadphoneViewModel.localActivePreviousPreset = it
            })

        binding.txtPresetName.text = presetName
        binding.lblSave.visibility = View.VISIBLE
        binding.imgArrowDownHome.visibility = View.INVISIBLE
        // Save order: refresh bandInfo from the sliders, copy the advanced flag, insert the draft,
        // re-apply the previous preset to the device, then pop.
        binding.lblSave.setOnClickListener {
            headsetHeadphoneViewModel.localActivePresetData?.bandInfo = updateBandInfoCheck()
            Timber.d("To Be INSERT  Data => %s", args.toString())
            headsetHeadphoneViewModel.localActivePresetData?.isAdvance =
                headsetHeadphoneViewModel.isAdvanceCheck.value!!
            headsetHeadphoneViewModel.localActivePresetData?.let { it1 ->
                headsetHeadphoneViewModel.insertHeadphonePresetData(it1)
            }
            headsetHeadphoneViewModel.localActivePreviousPreset?.let { it1 ->
                headsetHeadphoneViewModel.setActiveCustomPreset(it1,
                    previous = 0, isUpdateDB = false)
            }
            // Noise gate is restored from the previous preset only for eqInstance 0, the headset
            // case.
            if (headsetHeadphoneViewModel.localActivePresetData?.eqInstance == 0) {
                headsetHeadphoneViewModel.localActivePreviousPreset?.let { it ->
                    headsetHeadphoneViewModel.setNoiseGatedata(
                        it.noiseGate,
                        preferenceProvider,
                    )
                }
            }
            headsetHeadphoneViewModel.isPresetDataInitialized()
            // The inclusive flag also pops ROHeadsetAddPresetFragment, so the user returns to the
            // screen before it.
            findNavController().popBackStack(R.id.ROHeadsetAddPresetFragment, true)
        }

    }

    private fun initAdvGraph() {
        Timber.d("Print width in addCustom %s", binding.eqEditor.width)
        Timber.d("Print Height in addCustom %s", binding.eqEditor.height)
        binding.eqEditor.isEditable = true
        // With no stored advanced bands, the graph starts from the view model's flat preset;
        // otherwise it is rebuilt from the draft.
        if (headsetHeadphoneViewModel.localActivePresetData?.advBandInfo.isNullOrEmpty()) {
            binding.eqEditor.setPresetBands(headsetHeadphoneViewModel.createFlatPreset())
        } else {
            binding.eqEditor.setPresetBands(headsetHeadphoneViewModel.localActivePresetData?.let {
                createFlatPreset(
                    it
                )
            })
        }
        binding.eqEditor.setOnEQChangedListener(this)
    }

    /**
     * Maps each slider value to the index of a gain step and serialises the result as a JSON list
     * of CustomEQ with qRatio 0. Returns "[]" when the frequency array preference is null or
     * parses to nothing. Sliders beyond the frequency count are dropped.
     */
    private fun updateBandInfoCheck(): String {
        val gson = Gson()
        val list: ArrayList<CustomEQ> =
            ArrayList()
        val gainList = headsetHeadphoneViewModel.getGainArrayList(
            preferenceProvider.headsetGainArray.toString()
        )
        val frequencyList: List<Int> =
            headsetHeadphoneViewModel.getFrequencyList(
                preferenceProvider.headsetFrequencyArray ?: return gson.toJson(list)
            )
        if (frequencyList.isEmpty()) return gson.toJson(list)


        for ((index, value) in graphArray.withIndex()) {
            if (index >= frequencyList.size) break;
            Timber.d("loop graph Value => %s", df.format(value.toDouble()))
            // Closest gain step that does not exceed the slider value
            val closestNumberTob = gainList.filter { it <= df.format(value.toDouble()).toDouble() }.minByOrNull {
                Math.abs(it - df.format(value.toDouble()).toDouble())
            }
            list.add(
                CustomEQ(
                    frequencyList[index], qRatio = 0, gain = gainList.indexOf(
                        closestNumberTob
                    )
                )
            )
        }
        Timber.d("loop graph list => %s", list.toString())
        return gson.toJson(list)
    }

    /**
     * Converts stored band info into graph bands. Advanced band info is used only when the preset
     * is flagged advanced and has some; otherwise the slider bandInfo is used.
     */
    private fun createFlatPreset(rougeOneHeadsetPreset: RogueOneHeadsetPreset): ArrayList<PresetBand> {
        val list: ArrayList<PresetBand> = ArrayList()
        // The result is also kept in the bandInfoList field.
        if (rougeOneHeadsetPreset.isAdvance && !rougeOneHeadsetPreset.advBandInfo.isNullOrEmpty()) {
            bandInfoList =
                headsetHeadphoneViewModel.getBandInfoArrayList(rougeOneHeadsetPreset.advBandInfo)
        } else {
            bandInfoList =
                headsetHeadphoneViewModel.getBandInfoArrayList(rougeOneHeadsetPreset.bandInfo)
        }
        val gainList = headsetHeadphoneViewModel.getGainArrayList(
            preferenceProvider.headsetGainArray.toString()
        )

        for ((index, item) in bandInfoList.withIndex()) {
            list.add(
                PresetBand(
                    _id = (1230 + index).toLong(),
                    userPresetId = (index + 1).toLong(),
                    discoverPresetId = (index + 1).toLong(),
                    bandNumber = index,
                    hz = item.frequency.toFloat(),
                    db = (if (item.gain.toInt() in 0 until gainList.size) gainList[item.gain.toInt()] else gainList[0]).toFloat(),
                    q = if (0.04 <= (item.qFactor / 32).toFloat()
                            .toDouble() && (item.qFactor / 32).toFloat().toDouble() <= 7.95
                    ) {
                        (item.qFactor / 32).toFloat()
                    } else {
                        0.688F
                    },
                )
            )
        }
        Timber.d("ActiveBand Info list => %s", list.toString())
        return list
    }

    fun initGraph() {
        // Cleared first so that repeated calls, such as from undo, rebuild the list rather than
        // append to it.
        graphArray.clear()
        if (isLocalDataPresent.not()) {
            graphArray.add(0.0F)
            graphArray.add(0.0F)
            graphArray.add(0.0F)
            graphArray.add(0.0F)
            graphArray.add(0.0F)
            graphArray.add(0.0F)
            graphArray.add(0.0F)
            graphArray.add(0.0F)
            graphArray.add(0.0F)
            graphArray.add(0.0F)
            isLocalDataPresent = true
        } else {
            // Rebuilds slider positions from the draft's stored gain indexes; if the draft or its
            // bandInfo is null, the list stays empty.
            val bandInfoList =
                headsetHeadphoneViewModel.localActivePresetData?.let { it.bandInfo?.let { it1 ->
                    headsetHeadphoneViewModel.bandInfoArrayList(
                        it1
                    )
                } }
            if (null != bandInfoList) {
                for (index: RogueOneHeadsetBandInfo in bandInfoList.iterator()) {
                    graphArray.add(
                        headsetHeadphoneViewModel.calculateGainValue(
                            headsetHeadphoneViewModel.gainArray[index.gain.toInt()].toDouble()
                        )
                            .toFloat()
                    )
                }
            }
        }


        val frequencyList = headsetHeadphoneViewModel.getFrequencyList(
            preferenceProvider.headsetFrequencyArray.toString()
        )
        this.frequencyList.clear()
        this.frequencyList.addAll(frequencyList.map { e ->
            Utility.convertNumber(
                e,
                Locale.ENGLISH
            ).toString()
        })
        // Only the first label gets the unit, e.g. ["32", "64"] becomes ["32 Hz", "64"].
        if (!this.frequencyList.isNullOrEmpty())
            this.frequencyList[0] = this.frequencyList[0] + " " + "Hz"
        val adapter = RougeOneLineGraphListAdapter(
            list = graphArray,
            listener = this,
            deviceWidth,
            true,
            true,
            deviceHeight,
            frequencyList = this.frequencyList
        )
        binding.graphViewList.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.graphViewList.adapter = adapter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The graph editor is sized from metric values before any graph is drawn.
        binding.eqEditor.layoutParams.width =
            Utility.getMetricValues(true, requireContext(), requireActivity())
        binding.eqEditor.layoutParams.height =
            Utility.getMetricValues(false, requireContext(), requireActivity())
        val displayMetrics: DisplayMetrics = this.resources.displayMetrics
        deviceWidth = displayMetrics.heightPixels
        deviceHeight = displayMetrics.widthPixels


        // Only one editor is shown, chosen from the view model's flag; undo stays visible in both
        // modes.
        if (headsetHeadphoneViewModel.isAdvanceCheck.value == true) {
            binding.eqEditor.visibility = View.VISIBLE
            binding.sliderViewLayout.visibility = View.GONE
            binding.imgUndo.visibility = View.VISIBLE
            initAdvGraph()
        } else {
            binding.eqEditor.visibility = View.GONE
            binding.sliderViewLayout.visibility = View.VISIBLE
            binding.imgUndo.visibility = View.VISIBLE
            initGraph()
        }
        binding.imgUndo.setOnClickListener {
            // Advanced undo replaces advBandInfo with a flat preset and redraws the graph. Slider
            // undo restores the snapshot taken when the draft was built, and clears
            // isLocalDataPresent so that initGraph refills flat bands.
            if (headsetHeadphoneViewModel.localActivePresetData != null && headsetHeadphoneViewModel.localActivePresetData?.isAdvance == true) {
                headsetHeadphoneViewModel.localActivePresetData?.advBandInfo =
                    headsetHeadphoneViewModel.setAdvBandInfo(
                        headsetHeadphoneViewModel.createFlatPreset(),
                        ""
                    )
                binding.eqEditor.setPresetBands(headsetHeadphoneViewModel.createFlatPreset())
            } else {
                headsetHeadphoneViewModel.localActivePresetData?.bandInfo =
                    activeHeadPhoneSliderBandInfoForReset
                isLocalDataPresent = false
                initGraph()
            }
        }
    }

    override fun onDestroyView() {
        // Detaching the adapter drops its hold on the destroyed views; graphArray is rebuilt by
        // the next initGraph.
        binding.graphViewList.adapter = null
        graphArray.clear()
        super.onDestroyView()
        if (swappingOrientation) {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        swappingOrientation = false
    }

    /**
     * Runs when a slider drag ends. It stores the value if the position is in range, re-encodes
     * bandInfo from all sliders and pushes the draft as active without a database write, so the
     * user hears the change live.
     */
    override fun onGraphStopTouchTrack(updatedPosition: Int, updatedValue: Float) {
        if (graphArray.isNotEmpty()) {
            if (updatedPosition < graphArray.size)
                graphArray[updatedPosition] = updatedValue
        }
        Timber.d("Graph updatedValue => %s", updatedValue.toString())
        headsetHeadphoneViewModel.localActivePresetData?.bandInfo = updateBandInfoCheck()
        headsetHeadphoneViewModel.localActivePresetData?.let { it1 ->
            headsetHeadphoneViewModel.setcustomActive(it1, previous = 0, isUpdateDB = false, isSetActiveToBeCalled = false)
        }
    }

    override fun onHideViewOnOutSideTouch(isClickable: Boolean) {
        binding.root.isClickable = isClickable
    }

    /**
     * On the first call only, builds the draft from the collected next values, the encoded sliders
     * and a flat advanced preset. On every call, it applies the draft to the device without saving
     * it.
     */
    private fun setActivePreset() {
        if (isLocalVariableActive) {
            // Same encoding as bandInfo below, captured as the slider undo target.
            activeHeadPhoneSliderBandInfoForReset = updateBandInfoCheck()
            headsetHeadphoneViewModel.localActivePresetData = RogueOneHeadsetPreset(
                eqIndex = nextEqIndex,
                eqInstance = if (isHeadSet) 1 else 0,
                isActive = false,
                isDefault = false,
                name = presetName,
                positionIndex = nextPresetPosition,
                preEQGain = 0,
                presetId = nextProfileId,
                bandInfo = updateBandInfoCheck(),
                bandCount = graphArray.size,
                noiseGate = 10,
                isAdvance = headsetHeadphoneViewModel.isAdvanceCheck.value!!,
                advBandInfo = headsetHeadphoneViewModel.setAdvBandInfo(
                    headsetHeadphoneViewModel.createFlatPreset(), ""
                )
            )
            isLocalVariableActive = false
        }
        headsetHeadphoneViewModel.localActivePresetData?.let {
            headsetHeadphoneViewModel.setActiveCustomPreset(
                it, previous = 0,
                isUpdateDB = false,
            )
        }
    }

    /**
     * Acts only when a drag on the advanced graph ends: it folds the new bands into advBandInfo
     * and pushes the draft as active without a database write.
     */
    override fun onEQChanged(stoppedMoving: Boolean, presetBands: List<PresetBand?>?) {
        if (stoppedMoving) {
            presetBands?.sortedBy { bands ->
                bands?.hz
            }
            headsetHeadphoneViewModel.localActivePresetData?.advBandInfo =
                headsetHeadphoneViewModel.localActivePresetData?.advBandInfo?.let { it1 ->
                    headsetHeadphoneViewModel.setAdvBandInfo(
                        presetBands?.filterNotNull(),
                        it1
                    )
                }.toString()
            headsetHeadphoneViewModel.localActivePresetData?.let {
                headsetHeadphoneViewModel.setcustomActive(it, 0, isUpdateDB = false, isSetActiveToBeCalled =  false)
            }
        }
    }

    /**
     * No-op; slider edits are applied in onGraphStopTouchTrack instead.
     */
    override fun onGraphValuesChanged() {
    }

    /**
     * No-op; graph edits are applied in onEQChanged once movement stops.
     */
    override fun onTrackEQChange(presetBands: List<PresetBand?>?) {
    }
}
