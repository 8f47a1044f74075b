/*
 * Lets the user shape a new custom EQ preset for the headphone on a screen forced to landscape,
 * either with ten sliders or with the advanced band editor, as the view model's isAdvanceCheck
 * chooses. Three max-value LiveData answers fill the next ids and list position, and the position
 * answer builds the draft YellowstoneHeadphonePreset. That draft lives in the activity-scoped view
 * model as localActivePresetData and is rewritten after every slider or band edit. Slider values
 * are snapped to indices in the stored gain table and serialized as JSON band info. Saving writes
 * the draft to both the Yellowstone and Voss preset tables, may make it the active EQ on the
 * firmware, and pops back past the add-preset screen.
 */
package com.peltedex.scorpius.headset.yellowstone.headphone.fragment

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.listener.OutSideTouchListener
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.ui.customviews.RougeOneSingleLineGraphView
import com.peltedex.scorpius.common.ui.customviews.advGraph.graph.PresetBand
import com.peltedex.scorpius.common.ui.customviews.advGraph.ui.GraphViewGroup
import com.peltedex.scorpius.common.ui.fragments.BaseFragment
import com.peltedex.scorpius.common.utils.UUIDGenerator
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.data.database.entity.RogueOneHeadsetBandInfo
import com.peltedex.scorpius.data.database.entity.VossHeadsetPreset
import com.peltedex.scorpius.data.database.entity.YellowstoneHeadphonePreset
import com.peltedex.scorpius.databinding.FragmentVossPresetGraphBinding
import com.peltedex.scorpius.headset.voss.headphone.adapters.VossLineGraphListAdapter
import com.peltedex.scorpius.headset.yellowstone.headphone.viewmodel.YsHeadsetHeadphoneViewModel
import com.google.gson.Gson
import com.garnelix.ue.centurion.eq.CustomEQ
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import timber.log.Timber

class YsAddCustomPresetGraphFragment : BaseFragment(), RougeOneSingleLineGraphView.onGraphChangeListener,
    OutSideTouchListener, GraphViewGroup.OnTrackEQChangeListener, GraphViewGroup.OnEQChangedListener {

    private val TAG = "YsAddCustomPresetGraphFragment"
    /**
     * Set in onCreateView and read by every other method, so none of them may run before the view
     * is inflated.
     */
    private lateinit var binding: FragmentVossPresetGraphBinding
    private lateinit var headsetHeadphoneViewModel: YsHeadsetHeadphoneViewModel

    /**
     * Slider gains in display units, one entry per band; its index lines up with the frequency
     * list index in updateBandInfoCheck.
     */
    private val graphArray = ArrayList<Float>()
    /**
     * Each of these three counters starts at 1 and is replaced by the matching max-value answer
     * plus one, for example a max of 4 gives 5.
     */
    private var nextProfileId = 1
    private var nextPresetPosition = 1
    private var nextPresetId = 1
    private var deviceWidth = 0
    private var deviceHeight = 0
    private var isHeadSet = false
    /**
     * False makes initGraph lay out a flat set of zeros. True makes it rebuild the sliders from
     * the draft's bandInfo.
     */
    private var isLocalDataPresent = false
    var presetName: String = ""
    /**
     * True from onCreate until setActivePreset has built the draft once. Later position answers
     * then reuse that draft instead of building a new one with a new UUID.
     */
    private var isLocalVariableActive = false
    private lateinit var frequencyList: ArrayList<String>
    /**
     * Band info JSON of the sliders as they stood when the draft was built; the undo button writes
     * it back into the draft.
     */
    private lateinit var activeHeadPhoneSliderBandInfoForReset: String
    /**
     * Records that this fragment forced landscape, so onDestroyView switches back to portrait only
     * in that case.
     */
    private var swappingOrientation = false
    private lateinit var bandInfoList: List<RogueOneHeadsetBandInfo>
    val df = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))

    private val args: YsAddCustomPresetGraphFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isLocalVariableActive = true
        val callback: OnBackPressedCallback =
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    Timber.tag(TAG).e("onCreate Called")
                    findNavController().popBackStack()
                }
            }

        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
        isLocalDataPresent = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        swappingOrientation = true
        // Landscape is requested before inflating; onDestroyView requests portrait again.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        binding = FragmentVossPresetGraphBinding.inflate(inflater, container, false)
        Timber.d("initail Bindind widht %s", binding.root.width)
        binding.root.requestLayout()
        // The view model has to be in place before initViews registers its observers on it.
        initViewModel()
        initViews()
        binding.imgArrowUpHome.setOnClickListener {
            // Reactivates the preset that was active before this screen opened, so the draft no
            // longer plays, then leaves.
            headsetHeadphoneViewModel.localActivePreviousPreset?.let { headsetHeadphoneViewModel.setActiveCustomPreset(it, 0, false) }
            headsetHeadphoneViewModel.isPresetDataInitialized()
            this.findNavController().popBackStack()
        }

        binding.imgAdvanceSetting.setOnClickListener {
            var action: NavDirections? = null
            Timber.w("Custom Sending Preset data => %s", headsetHeadphoneViewModel.localActivePresetData.toString())
            // The !! throws if there is no draft or it has no eqIndex. An eqIndex below 3 passes
            // false as the second argument to the advanced settings screen, and any other value
            // passes true; both branches hand over the same draft.
            if (headsetHeadphoneViewModel.localActivePresetData?.eqIndex!! < 3) {
                headsetHeadphoneViewModel.localActivePresetData?.let {
                    action = YsAddCustomPresetGraphFragmentDirections.actionYsAddCustomPresetGraphFragmentToYsHeadsetAdvanceSetting(
                        it,
                        false
                    )
                }
            } else {
                headsetHeadphoneViewModel.localActivePresetData?.let {
                    action = YsAddCustomPresetGraphFragmentDirections.actionYsAddCustomPresetGraphFragmentToYsHeadsetAdvanceSetting(
                        it,
                        true
                    )
                }
            }

            action?.let { it1 -> findNavController().navigate(it1) }
        }
        return binding.root
    }

    private fun initViewModel() {
        headsetHeadphoneViewModel =
            ViewModelProvider(requireActivity()).get(YsHeadsetHeadphoneViewModel::class.java)
        headsetHeadphoneViewModel.preferenceProvider = preferenceProvider
        // Loads the gain table from the preference provider. updateBandInfoCheck and initGraph
        // then index into it.
        headsetHeadphoneViewModel.gainArrayList(preferenceProvider)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun initViews() {
        frequencyList = ArrayList<String>()
        (requireContext() as ToolBarBaseActivity).setLayoutDirection(
            binding.mainLayout,
            (requireContext() as ToolBarBaseActivity).isRTL
        )
        presetName = args.presetName
        isHeadSet = args.isHeadPhone
        // LiveData delivers to these observers only once the view lifecycle is started, which is
        // after onViewCreated has laid out the sliders.
        headsetHeadphoneViewModel.maxPresetID?.observe(viewLifecycleOwner) { integer ->
            Timber.d("Add Preset %s", integer)
            if (integer != null) {
                nextProfileId = integer + 1
            }
        }
        headsetHeadphoneViewModel.getMaxCustomID().observe(viewLifecycleOwner) { integer ->
            Timber.d("Add Preset 1 %s", integer)
            if (integer != null) {
                nextPresetId = integer + 1
            }
        }
        headsetHeadphoneViewModel.getMaxCustomPostion().observe(viewLifecycleOwner) { integer ->
            Timber.d("Add Preset 1 %s", integer)
            if (integer != null) {
                nextPresetPosition = integer + 1
                // Only this answer builds or reactivates the draft. The preset and custom id
                // answers may arrive later, which is why the save handler copies nextPresetId and
                // nextProfileId in again.
                setActivePreset()
            }
        }

        headsetHeadphoneViewModel.getActiveYsHeadphone().observe(viewLifecycleOwner) { preset ->
            if (preset != null) {
                headsetHeadphoneViewModel.localActivePreviousPreset = preset
            } else {
                // With no active preset, the first entry in allHeadphonePresetList becomes the one
                // restored on exit, which requires that list to be non-empty.
                headsetHeadphoneViewModel.localActivePreviousPreset = headsetHeadphoneViewModel.allHeadphonePresetList[0]
            }
        }

        binding.txtPresetName.setText(presetName)
        binding.lblSave.visibility = View.VISIBLE
        binding.imgArrowDownHome.visibility = View.INVISIBLE
        binding.lblSave.setOnClickListener {
            Log.i("Profile", "Saving headphone data")
            // Snapshots the current slider positions into the draft before it is stored.
            headsetHeadphoneViewModel.localActivePresetData?.bandInfo = updateBandInfoCheck()
            Timber.d("To Be INSERT  Data => %s", args.toString())
            headsetHeadphoneViewModel.localActivePresetData?.isAdvance =
                headsetHeadphoneViewModel.isAdvanceCheck.value!!
            // The ids the max-id answers give by now: the preset was made on the first position
            // answer, which can come before them (a default id 1 replaced preset 1).
            headsetHeadphoneViewModel.localActivePresetData?.let { it.eqIndex = nextPresetId; it.presetId = nextProfileId }
            headsetHeadphoneViewModel.localActivePresetData?.let { it1 ->
                headsetHeadphoneViewModel.insertHeadphonePresetData(
                    it1
                )
            }
            // A Voss copy of the draft is built only when band info, advanced band info and UUID
            // are all non-null, and it is inserted only in that case. The third argument is always
            // false in the copy.
            val createEQ = headsetHeadphoneViewModel.localActivePresetData?.let { it1 ->
                val bandInfo = it1.bandInfo
                val advBandInfo = it1.advBandInfo
                val uuid = it1.uuid
                if (bandInfo != null && advBandInfo != null && uuid != null) {
                    VossHeadsetPreset(
                        it1.eqIndex, it1.eqInstance, false, it1.isDefault, it1.name,
                        it1.positionIndex, it1.preEQGain, it1.presetId, bandInfo, it1.bandCount, it1.isAdvance,
                        advBandInfo, uuid
                    )
                } else {
                    null
                }
            }
            if (createEQ != null) {
                headsetHeadphoneViewModel.insertVossHeadphonePresetData(createEQ)
            }
            headsetHeadphoneViewModel.isPresetDataInitialized()
            val localProfile = headsetHeadphoneViewModel.localActivePresetData?.eqIndex
            val headphoneProfile = preferenceProvider.activeVossHeadsetEQProfile
            Log.i("Profile", "local active preset $localProfile" + "pref active eq $headphoneProfile")
            // If the new preset's eqIndex already equals the stored active Voss EQ profile, the
            // adapter just becomes clickable again. Otherwise the preset is made active, sent to
            // the firmware and recorded in the profile tables, and the adapter stays unclickable
            // while checkLoading is set.
            if (headsetHeadphoneViewModel.localActivePresetData?.eqIndex == preferenceProvider.activeVossHeadsetEQProfile) {
                headsetHeadphoneViewModel.ysAdaptor?.clickable = true
            } else {
                headsetHeadphoneViewModel.ysAdaptor?.clickable = false
                headsetHeadphoneViewModel.checkLoading.value = true
                Log.i("Profile", "dual eq, Updating eq ")
                headsetHeadphoneViewModel.localActivePresetData?.let { it1 ->
                    headsetHeadphoneViewModel.setActiveCustomPreset(
                        it1, preferenceProvider.activeVossHeadsetEQProfile, true
                    )
                }
                // Sends to audio mode 1 when the stored mode is 0, and to mode 0 for any other
                // stored value.
                val sendAudioMode = (if (preferenceProvider.headsetAudioModeVal == 0) 1 else 0)
                headsetHeadphoneViewModel.localActivePresetData?.eqIndex
                    ?.let {
                        headsetHeadphoneViewModel.localActivePresetData?.uuid
                            ?.let { it1 -> headsetHeadphoneViewModel.setEQUUIDToFirmware(sendAudioMode, it, it1) }
                    }

                // The length sent is the byte count of the name in Kotlin's default UTF-8. For
                // example, "Bass" gives 4 and "Café" gives 5, because é takes two bytes.
                headsetHeadphoneViewModel.localActivePresetData?.name?.let { it1 ->
                    it1.toByteArray().size.let { nameLength ->
                        headsetHeadphoneViewModel.localActivePresetData?.name?.let { it2 ->
                            headsetHeadphoneViewModel.setEQNameToFirmware(
                                sendAudioMode, nameLength,
                                it2
                            )
                        }
                    }
                }
                presetName = headsetHeadphoneViewModel.localActivePresetData?.name.toString()
                // Throws if the draft or its eqIndex is null; otherwise the new preset becomes the
                // stored active EQ profile.
                preferenceProvider.activeVossHeadsetEQProfile = headsetHeadphoneViewModel.localActivePresetData?.eqIndex!!
                // Only modes 1 (LS table) and 0 (BT table) update a profile table. Any other mode
                // value skips both.
                if (preferenceProvider.headsetAudioModeVal == 1) {
                    headsetHeadphoneViewModel.localActivePresetData?.let { it1 ->
                        headsetHeadphoneViewModel.updateProfileDBForLS(
                            it1, preferenceProvider.activeHeadsetProfile
                        )
                    }
                } else if (preferenceProvider.headsetAudioModeVal == 0) {
                    headsetHeadphoneViewModel.localActivePresetData?.let { it1 ->
                        headsetHeadphoneViewModel.updateProfileDBForBT(
                            it1, preferenceProvider.activeHeadsetProfile
                        )
                    }
                }
                headsetHeadphoneViewModel.ysAdaptor?.notifyDataSetChanged()
            }
            // The true flag pops YsHeadsetAddPresetFragment as well, so save returns to the screen
            // below the add-preset flow.
            findNavController()
                .popBackStack(R.id.YsHeadsetAddPresetFragment, true)
        }
    }

    private fun initAdvGraph() {
        Timber.d("Print width in addCustom %s", binding.eqEditor.width)
        Timber.d("Print Height in addCustom %s", binding.eqEditor.height)
        binding.eqEditor.isEditable = true
        // A draft with no advanced band info, or an empty one, opens the editor on the view
        // model's flat preset. Otherwise the bands come from the draft through this class's
        // createFlatPreset.
        if (headsetHeadphoneViewModel.localActivePresetData?.advBandInfo == null ||
            headsetHeadphoneViewModel.localActivePresetData?.advBandInfo?.length == 0
        ) {
            binding.eqEditor.setPresetBands(headsetHeadphoneViewModel.createFlatPreset())
        } else {
            binding.eqEditor.setPresetBands(headsetHeadphoneViewModel.localActivePresetData?.let { createFlatPreset(it) })
        }
        binding.eqEditor.setOnEQChangedListener(this)
    }

    // Maps each slider value to the index of the closest gain step at or below it.
    private fun updateBandInfoCheck(): String {
        val gainArrayCheck = headsetHeadphoneViewModel
            .getGainArrayList(preferenceProvider.headsetGainArray.toString())
        val updatedBandInfoDB = ArrayList<CustomEQ>()

        graphArray.forEachIndexed { index, i ->
            Timber.d("loop graph Value => %s", df.format(i.toDouble()))
            // Rounds each value to two decimals before comparing, so small float noise from the
            // slider does not pull it below a step it sits on.
            val closeValue = gainArrayCheck
                .intersect(gainArrayCheck.filter { e: Double ->
                    e.compareTo(df.format(i).toDouble()) <= 0
                }.toSet())
                .minByOrNull { e: Double -> df.format(i.toDouble()).toDouble() - e }
            val getCloseIndex = gainArrayCheck.indexOf(closeValue)
            val frequency = headsetHeadphoneViewModel
                .getFrequencyList(preferenceProvider.headsetFrequencyArray.toString())[index]
            updatedBandInfoDB.add(
                CustomEQ(
                    frequency = frequency,
                    qRatio = 0,
                    gain = getCloseIndex
                )
            )
        }
        Timber.d("loop graph list => %s", updatedBandInfoDB.toString())
        return Gson().toJson(updatedBandInfoDB)
    }

    fun initGraph() {
        graphArray.clear()
        // The first call, and any call after undo clears the flag, draws ten flat bands and sets
        // the flag. Later calls rebuild the sliders from the draft.
        if (!isLocalDataPresent) {
            graphArray.add(0F)
            graphArray.add(0F)
            graphArray.add(0F)
            graphArray.add(0F)
            graphArray.add(0F)
            graphArray.add(0F)
            graphArray.add(0F)
            graphArray.add(0F)
            graphArray.add(0F)
            graphArray.add(0F)
            isLocalDataPresent = true
        } else {
            val getBandArray : List<RogueOneHeadsetBandInfo>? = headsetHeadphoneViewModel.localActivePresetData?.bandInfo?.let {
                headsetHeadphoneViewModel.bandInfoArrayList(it)
            }
            getBandArray?.forEach {
                // Each stored band's gain is an index into the gain table. It is turned back into
                // a slider value through calculateGainValue.
                val newGain = headsetHeadphoneViewModel.calculateGainValue(headsetHeadphoneViewModel.gainArray[it.gain.toInt()].toDouble()).toFloat()
                graphArray.add(newGain)
            }
        }
        headsetHeadphoneViewModel
            .getFrequencyList(preferenceProvider.headsetFrequencyArray.toString())
            .also { frequencyList.clear() }
            .forEach {
                // Labels are converted with the English locale. Only the first label gets the "
                // Hz" suffix, so the frequency list must not be empty.
                frequencyList.add(Utility.convertNumber(it, Locale.ENGLISH).toString())
            }
        frequencyList[0] = frequencyList[0] + " Hz"

        val adapter = VossLineGraphListAdapter(
            list = graphArray,
            listener = this,
            screenWidth = deviceWidth,
            isCustom = true,
            isTouchable = true,
            screenHeight = deviceHeight,
            frequencyList = frequencyList
        )
        binding.graphViewList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.graphViewList.adapter = adapter
    }

    override fun onGraphStopTouchTrack(updatedPosition: Int, updatedValue: Float) {
        // Out-of-range positions leave the array unchanged, but the draft is still re-serialized
        // and reapplied.
        if (graphArray.isNotEmpty() && updatedPosition < graphArray.size)
            graphArray[updatedPosition] = updatedValue
        Timber.d("Graph updatedValue => %s", updatedValue.toString())
        // Every released slider rewrites the draft's band info and hands the draft to
        // setcustomActive with profile 0.
        headsetHeadphoneViewModel.localActivePresetData?.bandInfo = updateBandInfoCheck()
        headsetHeadphoneViewModel.localActivePresetData?.let { it1 ->
            headsetHeadphoneViewModel.setcustomActive(
                it1, 0, false, false
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The editor's size comes from Utility.getMetricValues: true selects the width and false
        // the height.
        binding.eqEditor.layoutParams.width = Utility.getMetricValues(true, requireContext(), requireActivity())
        binding.eqEditor.layoutParams.height = Utility.getMetricValues(false, requireContext(), requireActivity())
        val displayMetrics = resources.displayMetrics
        // Width and height are taken crosswise from the display metrics before being passed to the
        // slider adapter.
        deviceWidth = displayMetrics.heightPixels
        deviceHeight = displayMetrics.widthPixels
        // The mode is read once when the view is created. The draft's own isAdvance flag, which
        // undo checks, is only set from isAdvanceCheck when the draft is built and on save.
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
            if (headsetHeadphoneViewModel.localActivePresetData != null &&
                headsetHeadphoneViewModel.localActivePresetData?.isAdvance!!
            ) {
                // In advanced mode, undo writes a flat advanced band set into the draft and
                // redraws the editor flat.
                headsetHeadphoneViewModel.localActivePresetData?.advBandInfo = headsetHeadphoneViewModel
                    .setAdvBandInfo(headsetHeadphoneViewModel.createFlatPreset(), "")
                binding.eqEditor.setPresetBands(headsetHeadphoneViewModel.createFlatPreset())
            } else {
                // In slider mode, undo restores the band info captured when the draft was built,
                // and clearing the flag makes initGraph draw the ten zeros again.
                headsetHeadphoneViewModel.localActivePresetData?.bandInfo = activeHeadPhoneSliderBandInfoForReset
                isLocalDataPresent = false
                initGraph()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Portrait is restored only when this fragment forced landscape; the flag is then cleared
        // so a second call leaves the orientation alone.
        if (swappingOrientation) {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        swappingOrientation = false
    }

    override fun onHideViewOnOutSideTouch(outsideTouchEnabled: Boolean) {
        binding.root.isClickable = outsideTouchEnabled
    }

    private fun setActivePreset() {
        if (isLocalVariableActive) {
            // Both calls serialize the sliders as they stand when the first position answer
            // arrives. One copy is kept for undo and the other becomes the draft's band info.
            activeHeadPhoneSliderBandInfoForReset =
                updateBandInfoCheck()
            val bandInfoCheck = updateBandInfoCheck()
            val boolean = headsetHeadphoneViewModel.isAdvanceCheck.value!!
            val internalFlat = headsetHeadphoneViewModel
                .setAdvBandInfo(headsetHeadphoneViewModel.createFlatPreset(), "")
            val uuid = UUIDGenerator.getUUID()
            // The draft's arguments follow the same positional order as the VossHeadsetPreset
            // built on save: eqIndex, eqInstance 0, name, position, preEQGain 0, presetId, band
            // info, band count 10 (matching the ten sliders), advanced flag, a flat advanced band
            // set and a fresh UUID.
            headsetHeadphoneViewModel.localActivePresetData =
                YellowstoneHeadphonePreset(
                    nextPresetId, 0,
                    false, false, presetName, nextPresetPosition,
                    0, nextProfileId, bandInfoCheck, 10, boolean, internalFlat, uuid, isBTMode = false, isLSMode = false
                )
            isLocalVariableActive = false
        }
        // Every position answer makes the draft the active custom preset with profile 0, including
        // later answers that find it already built.
        headsetHeadphoneViewModel.localActivePresetData?.let {
            headsetHeadphoneViewModel.setActiveCustomPreset(
                it, 0, false
            )
        }
    }

    override fun onEQChanged(stoppedMoving: Boolean, presetBands: List<PresetBand?>?) {
        // Events where the band is still moving are ignored. Only a released band rewrites the
        // draft's advanced band info and reapplies the draft.
        if (stoppedMoving) {
            presetBands?.sortedBy { it?.hz }
            headsetHeadphoneViewModel.localActivePresetData?.advBandInfo = headsetHeadphoneViewModel
                .localActivePresetData?.advBandInfo
                ?.let { headsetHeadphoneViewModel.setAdvBandInfo(presetBands?.filterNotNull(), it) }
                .toString()
            headsetHeadphoneViewModel.localActivePresetData?.let {
                headsetHeadphoneViewModel.setcustomActive(
                    it, 0, false, false
                )
            }
        }
    }

    /**
     * Live band tracking is ignored; the draft is updated only when onEQChanged reports a stop.
     */
    override fun onTrackEQChange(presetBands: List<PresetBand?>?) {
    }

    /**
     * Builds editor bands from the preset's advanced band info when the preset is advanced and
     * that info is non-empty, and from its plain band info otherwise. Each band's ids are derived
     * from its index, for example index 2 gives 1232, 3 and 3.
     */
    private fun createFlatPreset(ysHeadsetPreset: YellowstoneHeadphonePreset): ArrayList<PresetBand> {
        val activeHeadsetBandInfo = ArrayList<PresetBand>()
        val isAdvance = ysHeadsetPreset.isAdvance
        val advBandInfo = ysHeadsetPreset.advBandInfo

        bandInfoList = if (isAdvance && !advBandInfo.isNullOrEmpty()) {
            headsetHeadphoneViewModel.getBandInfoArrayList(advBandInfo)
        } else {
            headsetHeadphoneViewModel.getBandInfoArrayList(ysHeadsetPreset.bandInfo)
        }

        val gainArray = headsetHeadphoneViewModel.getGainArrayList(preferenceProvider.headsetGainArray.toString())

        for (bandInfo in bandInfoList.withIndex()) {
            val presetBand = PresetBand(
                1230 + bandInfo.index.toLong(), 1 + bandInfo.index.toLong(),
                1 + bandInfo.index.toLong(), bandInfo.index, bandInfo.value.frequency.toFloat(),
                gainArray[if (bandInfo.value.gain.toInt() in gainArray.indices) {
                    bandInfo.value.gain.toInt()
                } else {
                    0
                }].toFloat(), if ((bandInfo.value.qFactor / 32).toDouble() in (0.04..7.95)) {
                    (bandInfo.value.qFactor / 32).toFloat()
                } else {
                    0.688F
                }
            )
            activeHeadsetBandInfo.add(presetBand)
        }
        Timber.d("ActiveBand Info list => %s", activeHeadsetBandInfo.toString())
        return activeHeadsetBandInfo
    }

    /**
     * Intentionally empty: slider values are read back only when a touch stops, in
     * onGraphStopTouchTrack.
     */
    override fun onGraphValuesChanged() {
    }
}
