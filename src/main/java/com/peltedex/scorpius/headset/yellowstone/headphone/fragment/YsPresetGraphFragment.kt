/*
 * Shows a headphone EQ preset on a landscape screen and lets the user edit it, either as a row of
 * per-band bars in a horizontal list or, for advanced presets, in a graph editor. On view creation
 * it reads the preset from the navigation arguments and asks the activity-scoped view model to
 * make it active if its EQ index differs from the stored one. It also builds a dB gain table from
 * the device EQ info. When the view model's loading flag turns false, it observes the active
 * preset, keeps an undo copy of its bands and loads the matching editor. Slider band gains are
 * stored as indices into the gain table, so edits are mapped back to an index before
 * setcustomActive saves the preset.
 */
package com.peltedex.scorpius.headset.yellowstone.headphone.fragment

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.listener.OutSideTouchListener
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.ui.customviews.RougeOneSingleLineGraphView
import com.peltedex.scorpius.common.ui.customviews.advGraph.graph.PresetBand
import com.peltedex.scorpius.common.ui.customviews.advGraph.ui.GraphViewGroup
import com.peltedex.scorpius.common.ui.fragments.BaseFragment
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.data.database.entity.RogueOneHeadsetBandInfo
import com.peltedex.scorpius.data.database.entity.YellowstoneHeadphonePreset
import com.peltedex.scorpius.databinding.FragmentVossPresetGraphBinding
import com.peltedex.scorpius.headset.yellowstone.headphone.adapters.YsLineGraphListAdapter
import com.peltedex.scorpius.headset.yellowstone.headphone.viewmodel.YsHeadsetHeadphoneViewModel
import com.google.gson.Gson
import timber.log.Timber
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.stream.Collectors
import java.util.stream.IntStream

class YsPresetGraphFragment : BaseFragment(),
    RougeOneSingleLineGraphView.onGraphChangeListener,
    OutSideTouchListener,
    GraphViewGroup.OnTrackEQChangeListener,
    GraphViewGroup.OnEQChangedListener {

    /**
     * Read from the navigation arguments and passed to getRoGraphEQInfo; it is false when there
     * are no arguments.
     */
    private var isHeadSet: Boolean = false
    private val TAG = "YsPresetGraphFragment"
    lateinit var gainArray: ArrayList<Double>
    lateinit var adapter: YsLineGraphListAdapter
    private var graphArray = ArrayList<Float>()
    private lateinit var frequencyList: ArrayList<String>
    /**
     * Replaced by each emission of getActiveYsHeadphone, and edited in place before each
     * setcustomActive call.
     */
    internal lateinit var activeHeadPhonePreset: YellowstoneHeadphonePreset
    private lateinit var bandInfoList: List<RogueOneHeadsetBandInfo>
    private lateinit var binding: FragmentVossPresetGraphBinding
    internal lateinit var headphoneViewModel: YsHeadsetHeadphoneViewModel
    /**
     * Undo copy of advBandInfo, taken once per view in the isupdateToReset observer and written
     * back by imgUndo for advanced presets.
     */
    internal lateinit var activeHeadPhoneBandInfoForReset: String
    /**
     * Undo copy of the slider bandInfo, restored by imgUndo for non-advanced presets.
     */
    internal lateinit var activeHeadPhoneSliderBandInfoForReset: String
    /**
     * Set only by onCreateView, so onDestroyView resets the orientation only when this fragment
     * forced landscape.
     */
    private var swappingOrientation = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.tag(TAG).e("onCreate Called")

        // Enabled from the start; registering it with this fragment as lifecycle owner removes it
        // when the fragment is destroyed.
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                Timber.tag(TAG).e("onCreate Called")
                findNavController().popBackStack()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val config = resources.configuration
        swappingOrientation = true
        // Forces landscape while the graph is shown; onDestroyView switches back to portrait.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        resources.updateConfiguration(config, resources.displayMetrics)
        binding = FragmentVossPresetGraphBinding.inflate(inflater, container, false)
        isHeadSet = arguments?.let {
            YsPresetGraphFragmentArgs.fromBundle(it).isHeadPhone
        } == true
        // The !! makes a missing argument bundle throw here instead of leaving the lateinit preset
        // unset.
        activeHeadPhonePreset = arguments?.let {
            YsPresetGraphFragmentArgs.fromBundle(it).preset
        }!!
        initViewModel()
        (requireContext() as ToolBarBaseActivity).setLayoutDirection(
            binding.mainLayout,
            (requireContext() as ToolBarBaseActivity).isRTL
        )
        initViews()
        binding.imgArrowUpHome.setOnClickListener {
            findNavController().popBackStack()
        }
        return binding.root
    }

    /**
     * Initializing the ViewModel
     */
    private fun initViewModel() {
        val activity = requireActivity()
        // Scoped to the activity, so the same view model instance and its LiveData values are
        // shared with other fragments in that activity.
        headphoneViewModel =
            ViewModelProvider(activity as ViewModelStoreOwner)[YsHeadsetHeadphoneViewModel::class.java]
        // Arms the one-time undo snapshot taken in checkFromDB.
        headphoneViewModel.isupdateToReset.value = true
        // Compares with false explicitly, so a null value does not start a fetch.
        if (headphoneViewModel.isROEqInfoGet.value == false)
            headphoneViewModel.getRoGraphEQInfo(isHeadSet)
        headphoneViewModel.gainArrayList(preferenceProvider)

    }

    fun initViews() {
        frequencyList = ArrayList()
        // Changes the JVM-wide default locale, not only this screen's.
        Locale.setDefault(Locale.US)
        // Shows the spinner until activePresetToFW or the view model sets the flag to false.
        headphoneViewModel.checkLoading.value = true
        (requireContext() as ToolBarBaseActivity).setLayoutDirection(
            binding.mainLayout,
            (requireContext() as ToolBarBaseActivity).isRTL
        )
        // In RTL layouts the back arrow is auto-mirrored so it points the other way.
        if ((requireContext() as ToolBarBaseActivity).isRTL) {

            val drawable = requireContext().resources.getDrawable(R.drawable.arrow_back)
            if (drawable != null) {
                drawable.isAutoMirrored = true
            }
            binding.imgArrowUpHome.setImageDrawable(drawable)
        }
        binding.progressBar.visibility = View.VISIBLE
        startLoadingAnimation(binding.progressBar)
        // May set checkLoading to false before its observer is added further down; LiveData still
        // hands the latest value to the new observer, so checkFromDB runs either way.
        activePresetToFW(activeHeadPhonePreset)

        headphoneViewModel.eqInfoData?.observe(viewLifecycleOwner) {
            if (it != null) {
                val steps: List<Int> =
                    IntStream.rangeClosed(0, it.steps - 1).boxed().collect(Collectors.toList())
                Timber.d("printing List => %s", steps.toString())
                val minToMax: List<Int> =
                    IntStream.rangeClosed(it.minGain, it.maxGain).boxed().collect(Collectors.toList())
                val stepCount = minToMax.size
                Timber.d("stepCount List count => %s", stepCount.toString())
                Timber.d("stepCount List count Steps => %s", it.steps)
                // The step is the gain span from minGain to maxGain divided by steps - 1.
                // For example, minGain -6, maxGain 6 and 13 steps give 12 / 12 = 1.0.
                val stepValueCalculation = ((stepCount - 1).toDouble() / (it.steps - 1)).toString()
                    .replace(",", ".")
                    .trim()
                    .toDouble()
                val precision = df.format(stepValueCalculation).toDouble()
                Timber.d("stepCount List count round off => $precision $stepValueCalculation")
                gainArray = ArrayList()
                gainArray.clear()
                // The table starts at -6.0 dB and grows by the rounded step each pass.
                var gain = -6.0
                gainArray.add(-6.0)
                Timber.d("Steps List " + (steps.size - 1) / 2)
                // Every step index except the value 1; the middle step is pinned to 0 dB
                for (s in steps.indices - 1) {
                    gain += precision
                    // Pinning the middle index to 0 dB clears any rounding drift built up from the
                    // two-decimal step. With 13 steps and a step of 1.0, the passes give -5 to -1,
                    // then 0 at index 6, then 1 to 6, so the table holds 13 entries from -6 to 6.
                    if (s == ((steps.size - 1) / 2)) {
                        gain = 0.0
                    }
                    gainArray.add(df.format(gain).toDouble())
                }

                // Handed to the view model; later reads use preferenceProvider.headsetGainArray.
                headphoneViewModel.addGainList(gainArray)

                Timber.d("gainArray List count => %s", gainArray.size.toString())
                Timber.d("gainArray List => %s", gainArray.toString())
            }
        }
        headphoneViewModel.checkLoading.observe(viewLifecycleOwner) {
            // Only true and false change the view; a null value is ignored.
            if (it == true) {
                binding.progressBar.visibility = View.VISIBLE
                startLoadingAnimation(binding.progressBar)
            } else if (it == false) {
                // Runs on every change to false, not only the first.
                checkFromDB()
                binding.progressBar.visibility = View.GONE
            }
        }

        binding.imgArrowUpHome.setOnClickListener {
            findNavController().popBackStack()
        }
        initGraph()
    }

    fun initGraph() {
        graphArray.clear()
        // Ten zero-height bars act as placeholders until updateGraph replaces them in place with
        // real gains.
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

        val displayMetrics: DisplayMetrics = resources.displayMetrics
        val height = displayMetrics.heightPixels
        val width = displayMetrics.widthPixels

        // Gets the screen size for sizing and the same frequencyList instance that updateGraph
        // refills later.
        adapter = YsLineGraphListAdapter(
            graphArray,
            this,
            height,
            false,
            false,
            width,
            frequencyList
        )
        binding.graphViewList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.graphViewList.adapter = adapter
        binding.highTV.text = resources.getString(R.string.high)
        binding.bassTV.text = resources.getString(R.string.bass)
        binding.midHighTV.text = resources.getString(R.string.lblmid)
        binding.midLowTV.text = resources.getString(R.string.lbl_mid_low)
    }

    override fun onGraphValuesChanged() {

    }

    private fun checkFromDB() {
        // Called from a LiveData observer, so it checks that the fragment still has a view before
        // touching the binding.
        if (view != null) {
            binding.imgAdvanceSetting.setOnClickListener {
                if (::activeHeadPhonePreset.isInitialized) {
                    Timber.w("Active activeHeadPhonePreset =>%s", activeHeadPhonePreset.toString())
                    findNavController().navigate(
                        YsPresetGraphFragmentDirections.actionYsPresetGraphFragmentToYsHeadsetAdvanceSettingsFragment(
                            activeHeadPhonePreset,
                            !activeHeadPhonePreset.isDefault
                        )
                    )
                }
            }
            headphoneViewModel.getActiveYsHeadphone().observe(viewLifecycleOwner) { headsetPreset ->
                headsetPreset?.let {
                    activeHeadPhonePreset = it
                    // Local list that hides the field of the same name; the field is set only in
                    // createFlatPreset.
                    val bandInfoList = headphoneViewModel.getbandInfoArrayList(it.bandInfo)
                    val frequencyList = ArrayList(bandInfoList.map { it.frequency })
                    headphoneViewModel.addFrequencyList(frequencyList)
                    // Only the first emission after isupdateToReset is set true in initViewModel
                    // takes the undo snapshot. Resetting it to false keeps later preset updates
                    // from overwriting that snapshot. It only keeps the bands, as
                    // VossPresetGraphFragment does: that first emission can still be the preset
                    // active before the one just chosen.
                    headphoneViewModel.isupdateToReset.observe(viewLifecycleOwner) { isReset ->
                        if (isReset == true) {
                            headphoneViewModel.isupdateToReset.value = false
                            activeHeadPhoneBandInfoForReset = activeHeadPhonePreset.advBandInfo
                            activeHeadPhoneSliderBandInfoForReset = activeHeadPhonePreset.bandInfo
                        }
                    }
                    // Shows the graph editor when the preset is flagged advanced or when
                    // checkForAdvance reports it as advanced; otherwise it shows the bar list.
                    if (it.isAdvance || headphoneViewModel.checkForAdvance(activeHeadPhonePreset)) {
                        binding.eqEditor.visibility = View.VISIBLE
                        binding.sliderViewLayout.visibility = View.GONE
                        Timber.d("Load graph BryceCanyon ${it.isAdvance} ${headphoneViewModel.checkForAdvance(activeHeadPhonePreset)}")
                        loadGraph(it)
                    } else {
                        binding.eqEditor.visibility = View.GONE
                        binding.sliderViewLayout.visibility = View.VISIBLE
                        loadSliderGraph(it)
                    }
                    // Default presets get no undo button, and the adapter is told whether the bars
                    // are custom.
                    binding.imgUndo.isVisible = !it.isDefault
                    binding.txtPresetName.text = it.name
                    adapter.setCustom(!it.isDefault)
                    Timber.d("printing Active Device Name: %s", it.name)
                }
            }

            binding.imgUndo.setOnClickListener {
                // Picks the snapshot by the isAdvance flag, then resaves the preset through
                // setcustomActive like any other edit.
                if (activeHeadPhonePreset.isAdvance) {
                    activeHeadPhonePreset.advBandInfo = activeHeadPhoneBandInfoForReset
                    headphoneViewModel.setcustomActive(
                        activeHeadPhonePreset,
                        preferenceProvider.activeHeadsetProfile,
                        true,
                        false
                    )
                } else {
                    activeHeadPhonePreset.bandInfo = activeHeadPhoneSliderBandInfoForReset
                    headphoneViewModel.setcustomActive(
                        activeHeadPhonePreset,
                        preferenceProvider.activeHeadsetProfile,
                        true,
                        false
                    )

                }
            }
        }

    }

    private fun loadSliderGraph(it: YellowstoneHeadphonePreset) {
        // Each band's gain is an index into the gain table, turned into an Int here before
        // updateGraph looks it up.
        val bandInfoList = headphoneViewModel.getbandInfoArrayList(it.bandInfo)
        Timber.d("printing BandInfo List => %s", bandInfoList.toString())
        val gainfrombandInfoList = ArrayList<Int>()
        bandInfoList.forEach {
            gainfrombandInfoList.add(it.gain.toInt())
        }
        // Local list that hides the frequencyList field, so the adapter's list is not touched
        // here.
        val frequencyList = ArrayList(bandInfoList.map { it.frequency })
        headphoneViewModel.addFrequencyList(frequencyList)
        updateGraph(gainfrombandInfoList)
    }

    private fun loadGraph(it: YellowstoneHeadphonePreset) {
        binding.eqEditor.isEditable = !it.isDefault
        binding.eqEditor.setPresetBands(createFlatPreset(it))
        binding.eqEditor.setOnTrackEQChangeListener(this)
        binding.eqEditor.setOnEQChangedListener(this)
    }

    /**
     * Turns gain indices into dB values. For example, index 6 in a table running from -6 to 6
     * gives 0.0. An index outside the table throws, and the catch leaves graphArray holding only
     * the values added before it.
     */
    private fun updateGraph(gainfrombandInfoList: ArrayList<Int>) {
        try {
            graphArray.clear()
            val gainArrayNew = headphoneViewModel.getGainArrayList(preferenceProvider.headsetGainArray.toString())
            gainfrombandInfoList.forEach {
                graphArray.add(gainArrayNew[it].toFloat())
            }
            val customList = headphoneViewModel.getFrequencyList(
                preferenceProvider.headsetFrequencyArray.toString()
            )
            // Refills the list instance handed to the adapter in initGraph instead of creating a
            // new one.
            frequencyList.clear()
            frequencyList.addAll(customList.map { Utility.convertNumber(it, Locale.ENGLISH).toString() })
            // Only the first frequency label gets the unit.
            frequencyList[0] += " Hz"

            Timber.d("printing graphArray List => %s", graphArray.toString())
            adapter.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun createFlatPreset(it: YellowstoneHeadphonePreset): ArrayList<PresetBand> {
        val toReturn = ArrayList<PresetBand>()
        // Uses the advanced band data when the preset is advanced and has some; otherwise it falls
        // back to the slider bands.
        if (it.isAdvance && !it.advBandInfo.isNullOrEmpty()) {
            bandInfoList = headphoneViewModel.getbandInfoArrayList(it.advBandInfo)
        } else {
            bandInfoList = headphoneViewModel.getbandInfoArrayList(it.bandInfo)
        }
        val gainArrayNew = headphoneViewModel.getGainArrayList(preferenceProvider.headsetGainArray.toString())
        bandInfoList.forEachIndexed { index, bandInfo ->
            val id = index.toLong()
            // IDs come from the band position. For example, index 2 gives entry 1232 and preset 3.
            val entryID = 1230 + id
            val presetID = 1 + id
            toReturn.add(
                PresetBand(
                    entryID,
                    presetID,
                    presetID,
                    index,
                    bandInfo.frequency.toFloat(), // hz
                    gainArrayNew[if (bandInfo.gain.toInt() in 0 until gainArrayNew.size) bandInfo.gain.toInt() else 0].toFloat(), // dB
                    if ((bandInfo.qFactor / 32).toDouble() in 0.04..7.95) (bandInfo.qFactor / 32).toFloat() else 0.688f
                )
            )
        }
        Timber.d("ActiveBand Info list => %s", toReturn.toString())
        return toReturn
    }


    private fun activePresetToFW(headphonePreset: YellowstoneHeadphonePreset) {
        // Activates the preset only when its EQ index differs from the stored one, then stores the
        // new index. Otherwise nothing needs to load, so the loading flag is cleared at once.
        if ((headphonePreset.eqIndex != preferenceProvider.activeVossHeadsetEQProfile)
        ) {
            headphoneViewModel.setActiveCustomPreset(
                headphonePreset,
                preferenceProvider.activeVossHeadsetEQProfile, true
            )
            preferenceProvider.activeVossHeadsetEQProfile = headphonePreset.eqIndex
        } else {
            headphoneViewModel.checkLoading.value = false
        }
    }

    private val df: DecimalFormat = DecimalFormat(
        "#.##", DecimalFormatSymbols(
            Locale.US
        )
    )

    private fun setBandinfo(
        bandInfo: String,
        updatedPosition: Int,
        updatedValue: Float
    ): String {
        val bandInfoData = Gson().fromJson(
            bandInfo,
            Array<RogueOneHeadsetBandInfo>::class.java
        ).asList()
        val gainArrayList = Gson().fromJson(
            preferenceProvider.headsetGainArray, Array<Double>::class.java
        ).asList()
        // Picks the largest gain-table entry not above the rounded value. With a table from -6 to
        // 6, a value of 2.4 picks 2.0 at index 8. If no entry qualifies, the result is null and
        // indexOf returns -1, which is stored as the gain.
        val replaceBandInfo = gainArrayList.asSequence()
            .filter { it <= df.format(updatedValue).toDouble() }
            .minByOrNull { df.format(updatedValue).toDouble() - it }
        val index = gainArrayList.indexOf(replaceBandInfo)
        bandInfoData[updatedPosition].gain = index.toString()
        // Serializes the whole band array again with the one changed gain.
        return Gson().toJson(bandInfoData)
    }

    /** Called when the finger is lifted from the graph; stores the new gain and sends the preset */
    override fun onGraphStopTouchTrack(
        updatedPosition: Int, updatedValue: Float
    ) {
        // Checks the position first, so a position past the bars only skips the local update;
        // setBandinfo still runs.
        if (updatedPosition < graphArray.size) {
            graphArray[updatedPosition] = updatedValue // graph
        }
        Timber.d(
            "Graph updatedValue => %s updatedPosition=> %s",
            updatedValue.toString(),
            updatedPosition.toString()
        )
        // Same object as the field, so the bandInfo change below also updates the field.
        val activeHeadPhonePreset = activeHeadPhonePreset
        Timber.d("activeHeadPhonePreset data before => %s", activeHeadPhonePreset.toString())
        activeHeadPhonePreset.bandInfo = setBandinfo(
            activeHeadPhonePreset.bandInfo, updatedPosition, updatedValue
        )
        Timber.d("activeHeadPhonePreset data After => %s", activeHeadPhonePreset.toString())
        headphoneViewModel.setcustomActive(
            activeHeadPhonePreset,
            preferenceProvider.activeHeadsetProfile, true, isSetActiveToBeCalled = false
        )
    }

    override fun onEQChanged(
        stoppedMoving: Boolean,
        presetBands: List<PresetBand?>?
    ) {
        Timber.d("stoppedMoving onEQChanged => %s", stoppedMoving)
        // Intermediate drag updates are ignored; only the final band layout is saved.
        if (stoppedMoving) {
            Timber.d("PresetBand list onEQChanged => %s", presetBands?.sortedBy { it?.hz }.toString())
            val activeHeadPhonePreset = activeHeadPhonePreset
            activeHeadPhonePreset.advBandInfo = headphoneViewModel.setAdvBandInfo(
                presetBands?.filterNotNull(), activeHeadPhonePreset.advBandInfo
            )
            headphoneViewModel.setcustomActive(
                activeHeadPhonePreset,
                preferenceProvider.activeHeadsetProfile, true, isSetActiveToBeCalled = false
            )
        }
    }

    override fun onHideViewOnOutSideTouch(outsideTouchEnabled: Boolean) {
        // Makes the root view clickable when outside-touch handling is enabled.
        binding.root.isClickable = outsideTouchEnabled
    }

    override fun onTrackEQChange(presetBands: List<PresetBand?>?) {
        Timber.d("presetBands list => %s", presetBands.toString())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Restores portrait only if onCreateView forced landscape, then clears the flag.
        if (swappingOrientation){
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        swappingOrientation = false
    }
}
