/*
 * Shows and edits the equalizer curve of one headset preset, passed in as a navigation argument,
 * on a landscape screen. The preset is first made active on the device. Once the shared view
 * model's checkLoading turns false, checkFromDB observes the active preset and shows either the
 * free-form eqEditor (for advanced presets) or a slider list backed by
 * RougeOneLineGraphListAdapter. Stored band gains are indices into a gain table kept in
 * preferences; the fragment converts them to dB for display and back to indices when the user
 * drags. Each edit updates activeHeadPhonePreset and pushes it through setcustomForActive, and an
 * undo button restores band info snapshotted when the preset was first loaded.
 */
package com.peltedex.scorpius.headset.rougeone.headphone.fragment

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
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
import com.peltedex.scorpius.headset.common.home.viewmodel.HeadsetHomeViewModel
import com.peltedex.scorpius.headset.rougeone.headphone.adapters.RougeOneLineGraphListAdapter
import com.google.gson.Gson
import kotlinx.coroutines.launch
import timber.log.Timber
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.stream.Collectors
import java.util.stream.IntStream

/**
 * Implements the listeners for both graph kinds: the slider adapter, given this fragment, reports
 * drag ends through onGraphStopTouchTrack, and the eqEditor reports them through onEQChanged.
 */
class ROPresetGraphFragment : BaseFragment(), RougeOneSingleLineGraphView.onGraphChangeListener,
    OutSideTouchListener, GraphViewGroup.OnTrackEQChangeListener, GraphViewGroup.OnEQChangedListener {
    private lateinit var binding: FragmentRoPresetGraphBinding
    lateinit var adapter: RougeOneLineGraphListAdapter
    private lateinit var frequencyList: ArrayList<String>
    /**
     * Rebuilt on each eqInfoData emission; entry i is the dB value of gain index i, and the list
     * is handed to the view model with addGainList.
     */
    lateinit var gainArray: ArrayList<Double>
    internal lateinit var headphoneViewModel: HeadsetHomeViewModel
    /**
     * Replaced by each emission of the active-preset LiveData in checkFromDB; every edit mutates
     * this object before it is sent.
     */
    internal lateinit var activeHeadPhonePreset: RogueOneHeadsetPreset
    private val TAG = "ROPresetGraphFragment"
    private var isHeadSet = false
    /**
     * True only while this fragment has forced landscape, so onDestroyView knows it must switch
     * back to portrait.
     */
    private var swappingOrientation = false
    /**
     * Gain in dB per slider band; the adapter holds this same list, so it is refilled in place and
     * followed by notifyDataSetChanged rather than replaced.
     */
    private val graphArray: ArrayList<Float> = ArrayList<Float>()
    private val df = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))
    /**
     * Snapshots of advBandInfo and bandInfo taken in checkFromDB while isupdateToReset is true;
     * the undo button restores them, so it relies on that snapshot having been taken.
     */
    internal lateinit var activeHeadPhoneBandInfoForReset: String
    internal lateinit var activeHeadPhoneSliderBandInfoForReset: String


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.tag(TAG).e("onCreate Called")

        // Registered with the fragment as owner, so it is removed when the fragment is destroyed;
        // back simply pops this destination.
        val callback: OnBackPressedCallback =
            object : OnBackPressedCallback(
                true // default to enabled
            ) {

                override fun handleOnBackPressed() {
                    // Handle the back button event
                    Timber.tag(TAG).e("onCreate Called")
                    findNavController().popBackStack()
                }
            }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val config = resources.configuration
        // Set before requesting landscape so the orientation is reverted in onDestroyView.
        swappingOrientation = true
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        resources.updateConfiguration(config, resources.displayMetrics)
        binding = FragmentRoPresetGraphBinding.inflate(inflater, container, false)
        val args = arguments
        // isHeadSet is false when arguments are missing; it selects device 1 or 0 and which
        // default-name LiveData drives the title.
        isHeadSet = args != null && ROPresetGraphFragmentArgs.fromBundle(args).isHeadPhone
        // The preset argument is required; with no arguments the !! throws.
        activeHeadPhonePreset = arguments?.let { ROPresetGraphFragmentArgs.fromBundle(it).preset }!!
        // Must run before initViews, which uses headphoneViewModel at once.
        initViewModel()
        (requireContext() as ToolBarBaseActivity).setLayoutDirection(
            binding.mainLayout,
            (requireContext() as ToolBarBaseActivity).isRTL()
        )
        initViews()
        binding.imgArrowUpHome.setOnClickListener {
            findNavController().popBackStack()
        }
        return binding.root
    }

    private fun initViewModel() {
        // Scoped to the activity, so this is the same instance other fragments of the activity
        // get, and its state outlives this fragment's view.
        headphoneViewModel = ViewModelProvider(requireActivity())[HeadsetHomeViewModel::class.java]
        headphoneViewModel.setMContext(requireContext())
        // Arms the one-time snapshot in checkFromDB: the first active preset seen after this is
        // pushed, and its band info is saved for undo.
        headphoneViewModel.isupdateToReset.value = true
        headphoneViewModel.getHeadsetModuleDataFromFirmware()
        // EQ info is requested only if the view model has not fetched it yet.
        if (headphoneViewModel.isROEqInfoGet.value == false) {
            headphoneViewModel.getRoGraphEQInfo(isHeadSet)
        }
    }

    fun initViews() {
        frequencyList = ArrayList<String>()
        // Changes the process-wide default locale, so default number formatting elsewhere also
        // uses dot decimals.
        Locale.setDefault(Locale.US)
        headphoneViewModel.checkLoading.value = true

        (requireContext() as ToolBarBaseActivity).setLayoutDirection(
            binding.mainLayout,
            (requireContext() as ToolBarBaseActivity).isRTL()
        )
        if ((requireContext() as ToolBarBaseActivity).isRTL()) {
            val arrow: Drawable? =
                requireContext().resources.getDrawable(R.drawable.arrow_back)
            arrow?.setAutoMirrored(true)
            binding.imgArrowUpHome.setImageDrawable(arrow)
        }
        binding.progressBar.visibility = View.VISIBLE
        startLoadingAnimation(binding.progressBar)
        // Runs before the observers below are attached; when no switch is needed it sets
        // checkLoading to false, and that value reaches the observer so checkFromDB runs.
        activePresetToFW(activeHeadPhonePreset)
        headphoneViewModel.eqInfoData?.observe(viewLifecycleOwner) { roGraphEqInfo ->
            if (roGraphEqInfo != null) {
                // Indices 0 to steps - 1, one per selectable gain level.
                @SuppressLint("RestrictedApi") val indexList =
                    IntStream.rangeClosed(0, roGraphEqInfo.steps - 1).boxed()
                        .collect(Collectors.toList()) as ArrayList<Int>
                Timber.d("printing List => %s", indexList.toString())

                // This is the gain span from minGain to maxGain divided by steps - 1. For
                // example, -12..12 spans 24, so with 25 steps the result is 1.0.
                @SuppressLint("RestrictedApi") val stepCountForslider =
                    ((IntStream.rangeClosed(roGraphEqInfo.minGain, roGraphEqInfo.maxGain).boxed()
                        .collect(Collectors.toList()).size - 1) / (roGraphEqInfo.steps - 1).toDouble())
                        .toString().replace(",", ".").trim().toDouble()
                Timber.d(
                    "stepCount List count => %s",
                    IntStream.rangeClosed(roGraphEqInfo.minGain, roGraphEqInfo.maxGain).boxed()
                        .collect(Collectors.toList()).size.toString()
                )
                Timber.d(
                    "stepCount List count Steps => %s",
                    roGraphEqInfo.steps
                )

                // Step size rounded to two decimals
                val roundedStep = df.format(stepCountForslider).toDouble()
                Timber.d("stepCount List count round off => $roundedStep $stepCountForslider")
                gainArray = ArrayList()
                gainArray.clear()
                // The table starts at -6.0 dB and grows by roundedStep; a -6..6 range over 25
                // steps gives a step of 0.5 and the entries -6.0, -5.5, ... 6.0, 25 in all.
                var currentValue = -6.0
                gainArray.add(currentValue)
                Timber.d("Steps List ${(indexList.size - 1) / 2}")
                // Subtracting 1 from the range removes the element 1, not the last index, so the
                // loop runs steps - 1 times and the table ends with steps entries.
                for (x in indexList.indices - 1) {
                    currentValue += roundedStep
                    // The middle index, 12 for 25 steps, is forced to exactly 0.0, so accumulated
                    // rounding cannot shift the centre value.
                    if (x == (indexList.size - 1) / 2) {
                        currentValue = 0.0
                    }
                    gainArray.add(df.format(currentValue).toDouble())
                }
                headphoneViewModel.addGainList(gainArray)

                Timber.d("gainArray List count => %s", gainArray.size.toString())
                Timber.d("gainArray List => %s", gainArray.toString())

            }
        }

        // true shows the progress bar; false hides it and runs checkFromDB, so the active preset
        // is only read once loading has ended.
        headphoneViewModel.checkLoading.observe(viewLifecycleOwner) {
            if (it == true) {
                binding.progressBar.visibility = View.VISIBLE
                startLoadingAnimation(binding.progressBar)
            } else if (it == false) {
                checkFromDB()
                binding.progressBar.visibility = View.GONE
            }
        }
        binding.imgArrowUpHome.setOnClickListener {
            findNavController().popBackStack()
        }
        initGraph()
    }

    /**
     * Sends the profile name under the eq_profile_custom key through the hosting activity's
     * analytics hook; the context must be a ToolBarBaseActivity.
     */
    fun sendCustomEQAnalyticsData(eqProfileName: String) {
        Timber.d("eq_profile_custom sent with =>$eqProfileName")
        val presetBundle = Bundle()
        presetBundle.putString("eq_profile_custom", eqProfileName)
        (context as ToolBarBaseActivity).shareDataForAnalytics(
            "eq", presetBundle
        )
    }

    fun initGraph() {
        // Ten zero bands are shown until updateGraph replaces them with the preset's gains.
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

        val displayMetrics: DisplayMetrics = this.resources.displayMetrics
        val height: Int = displayMetrics.heightPixels
        val width: Int = displayMetrics.widthPixels

        // The adapter keeps graphArray and frequencyList by reference, and updateGraph refills
        // both; the screen height and width in pixels are passed along.
        adapter = RougeOneLineGraphListAdapter(
            graphArray,
            this,
            height,
            false,
            false,
            width,
            frequencyList
        )

        binding.graphViewList.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.graphViewList.adapter = adapter
        binding.highTV.text = resources.getString(R.string.high)
        binding.bassTV.text = resources.getString(R.string.bass)
        binding.midHighTV.text = resources.getString(R.string.lblmid)
        binding.midLowTV.text = resources.getString(R.string.lbl_mid_low)
    }

    /**
     * Converts a dragged dB value back to a stored gain index. The value is rounded to two
     * decimals, the largest table entry not above it is chosen, and that entry's index is written
     * as the band's gain string. With table -6.0, -5.5, ... and a drag to -5.3, the candidates are
     * -6.0 and -5.5; -5.5 is closer, so gain becomes "1". A value below every entry leaves closest
     * null, and indexOf then returns -1.
     */
    private fun setBandinfo(bandInfo: String, updatedPosition: Int, updatedValue: Float): String {
        val bandInfoList: List<RogueOneHeadsetBandInfo> =
            Gson().fromJson(bandInfo, Array<RogueOneHeadsetBandInfo>::class.java).asList()
        val gainArrayList =
            Gson().fromJson(preferenceProvider.headsetGainArray, Array<Double>::class.java).toList()

        val closest = gainArrayList.asSequence().filter { it: Double -> it <= df.format(updatedValue.toDouble()).toDouble() }
            .minByOrNull { df.format(updatedValue.toDouble()).toDouble() - it }

        val index = gainArrayList.indexOf(closest)

        bandInfoList[updatedPosition].gain = index.toString()
        return Gson().toJson(bandInfoList)
    }

    /**
     * Stores the new dB value locally, rewrites that band's gain index in the preset's bandInfo
     * and sends the preset with setcustomForActive.
     */
    override fun onGraphStopTouchTrack(updatedPosition: Int, updatedValue: Float) {
        if (updatedPosition < graphArray.size) graphArray[updatedPosition] = updatedValue
        Timber.d(
            "Graph updatedValue => %s updatedPosition=> %s",
            updatedValue.toString(),
            updatedPosition.toString()
        )
        Timber.d("activeHeadPhonePreset data before => %s", activeHeadPhonePreset.toString())
        activeHeadPhonePreset.bandInfo =
            setBandinfo(activeHeadPhonePreset.bandInfo, updatedPosition, updatedValue)
        Timber.d("activeHeadPhonePreset data After => %s", activeHeadPhonePreset.toString())
        headphoneViewModel.setcustomForActive(activeHeadPhonePreset)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleScope.launch {
            (headphoneViewModel.isROEqInfoGet)?.observe(viewLifecycleOwner) { _ ->
            }
        }
        // The title follows the default-name LiveData for the chosen device type, which
        // checkFromDB sets to the active preset's name.
        if (isHeadSet) {
            headphoneViewModel.headphoneRODeafultEQName.observe(viewLifecycleOwner) { s: String? ->
                binding.txtPresetName.text = s
            }
        } else {
            headphoneViewModel.microphoneRODeafultEQName.observe(viewLifecycleOwner) { s: String? ->
                binding.txtPresetName.text = s
            }
        }
    }

    /**
     * Everything here touches binding, so it runs only while the fragment has a view.
     */
    private fun checkFromDB() {
        if (view != null) {
            // Opens advanced settings for the current preset; the isInitialized check guards the
            // lateinit field.
            binding.imgAdvanceSetting.setOnClickListener {
                if (::activeHeadPhonePreset.isInitialized) {
                    Timber.w(
                        "Active activeHeadPhonePreset =>%s",
                        activeHeadPhonePreset.toString()
                    )
                    findNavController().navigate(
                        ROPresetGraphFragmentDirections.actionROPresetGraphFragmentToROHeadsetAdvanceSetting(
                            activeHeadPhonePreset,
                            true
                        )
                    )
                }
            }

            // The active preset is requested with 1 for a headset and 0 otherwise.
            val mLiveData =
                headphoneViewModel.getActiveROheadphone(if (isHeadSet) 1 else 0)
            if (mLiveData != null) {
                mLiveData.observe(viewLifecycleOwner) { headphonePreset: RogueOneHeadsetPreset? ->
                    if (headphonePreset != null) {
                        // Later edits and undo act on this latest copy, not on the navigation
                        // argument.
                        this.activeHeadPhonePreset = headphonePreset
                        val frequency =
                            headphoneViewModel.getbandInfoArrayList(headphonePreset.bandInfo)
                                .map { it.frequency } as ArrayList<Int>
                        headphoneViewModel.addFrequencyList(frequency)
                        // Acts only while isupdateToReset is true, which initViewModel sets;
                        // clearing the flag at once limits the snapshot to the first preset loaded
                        // after each arming.
                        headphoneViewModel.isupdateToReset.observe(viewLifecycleOwner) { isChNage ->
                            if (isChNage == true) {
                                headphoneViewModel.setcustomForActive(activeHeadPhonePreset)
                                headphoneViewModel.isupdateToReset.value = false
                                activeHeadPhoneBandInfoForReset = activeHeadPhonePreset.advBandInfo
                                activeHeadPhoneSliderBandInfoForReset =
                                    activeHeadPhonePreset.bandInfo
                            }
                        }
                        Timber.d(
                            "Load graph BryceCanyon %s %s",
                            headphonePreset.isAdvance,
                            headphoneViewModel.checkForAdvance(activeHeadPhonePreset)
                        )
                        // A preset goes to the free-form editor if it is flagged advanced or if
                        // checkForAdvance says so; otherwise the slider list is shown. Undo is
                        // visible in both modes.
                        if (headphonePreset.isAdvance || headphoneViewModel.checkForAdvance(
                                activeHeadPhonePreset
                            )
                        ) {
                            binding.eqEditor.visibility = View.VISIBLE
                            binding.sliderViewLayout.visibility = View.GONE
                            binding.imgUndo.visibility = View.VISIBLE
                            Timber.d(
                                "Load graph BryceCanyon %s %s",
                                headphonePreset.isAdvance,
                                headphoneViewModel.checkForAdvance(activeHeadPhonePreset)
                            )
                            loadGraph(headphonePreset)
                        } else {
                            binding.eqEditor.visibility = View.GONE
                            binding.imgUndo.visibility = View.VISIBLE
                            binding.sliderViewLayout.visibility = View.VISIBLE
                            loadSliderGraph(headphonePreset)
                        }

                        if (isHeadSet) {
                            headphoneViewModel.headphoneRODeafultEQName.value =
                                headphonePreset.name
                        } else {
                            headphoneViewModel.microphoneRODeafultEQName.value =
                                headphonePreset.name
                        }
                        // Only non-default presets are marked custom in the adapter, and the
                        // advanced-settings button is hidden for default presets.
                        adapter.setCustom(!headphonePreset.isDefault)

                        if (activeHeadPhonePreset.isDefault) {
                            binding.imgAdvanceSetting.visibility = View.GONE
                        } else {
                            binding.imgAdvanceSetting.visibility = View.VISIBLE
                        }

                        Timber.d("printing Active Device Name: %s", headphonePreset.name)
                    }
                }
            }

            // Restores the field that matches the current mode, advBandInfo for advanced presets
            // and bandInfo otherwise, then pushes the preset again.
            binding.imgUndo.setOnClickListener {
                if (activeHeadPhonePreset.isAdvance) {
                    activeHeadPhonePreset.advBandInfo = activeHeadPhoneBandInfoForReset
                    headphoneViewModel.setcustomForActive(activeHeadPhonePreset)
                } else {
                    activeHeadPhonePreset.bandInfo = activeHeadPhoneSliderBandInfoForReset
                    headphoneViewModel.setcustomForActive(activeHeadPhonePreset)
                }
            }
        }
    }

    /**
     * Stored gain strings are parsed as integer indices, so a non-numeric gain throws
     * NumberFormatException here.
     */
    private fun loadSliderGraph(rougeOneHeadsetPreset: RogueOneHeadsetPreset) {
        val gainfrombandInfoList = headphoneViewModel.getbandInfoArrayList(rougeOneHeadsetPreset.bandInfo)
        Timber.d("printing BandInfo List => %s", gainfrombandInfoList.toString())
        val gainsdata = ArrayList(gainfrombandInfoList.map { it.gain.toInt() })
        val frequency = ArrayList(gainfrombandInfoList.map { it.frequency })
        headphoneViewModel.addFrequencyList(frequency)
        updateGraph(gainsdata)
    }

    private fun loadGraph(rougeOneHeadsetPreset: RogueOneHeadsetPreset) {
        // Makes the editor editable and registers this fragment for both live-drag and drag-end
        // callbacks.
        binding.eqEditor.isEditable = true
        binding.eqEditor.setPresetBands(createFlatPreset(rougeOneHeadsetPreset))
        binding.eqEditor.setOnTrackEQChangeListener(this)
        binding.eqEditor.setOnEQChangedListener(this)
    }

    /**
     * Builds one PresetBand per stored band; the first four arguments come from the band's
     * position only, followed by frequency, gain in dB and Q.
     */
    private fun createFlatPreset(rougeOneHeadsetPreset: RogueOneHeadsetPreset): ArrayList<PresetBand> {
        val presetBandList = ArrayList<PresetBand>()
        var bandInfoList: List<RogueOneHeadsetBandInfo>
        bandInfoList =
            if (rougeOneHeadsetPreset.isAdvance && !rougeOneHeadsetPreset.advBandInfo.isNullOrEmpty()) {
                headphoneViewModel.getbandInfoArrayList(
                    rougeOneHeadsetPreset.advBandInfo
                )
            } else {
                headphoneViewModel.getbandInfoArrayList(
                    rougeOneHeadsetPreset.bandInfo
                )
            }

        val gainArrayList =
            headphoneViewModel.getGainArrayList(preferenceProvider.headsetGainArray.toString())
        // Gains are looked up in the preference gain table, falling back to index 0 when out of
        // range; for example, index 30 in a 25-entry table shows the first gain.
        bandInfoList.forEachIndexed { index, bandinfo ->
            presetBandList.add(
                PresetBand(
                    1230L + index,
                    (1 + index).toLong(),
                    (1 + index).toLong(),
                    index,
                    bandinfo.frequency.toFloat(),
                    gainArrayList[if (bandinfo.gain.toInt() in 0 until gainArrayList.size) bandinfo.gain.toInt() else 0].toFloat(),
                    if (0.04 <= (bandinfo.qFactor / 32).toFloat() && (bandinfo.qFactor / 32).toFloat() <= 7.95) {
                        (bandinfo.qFactor / 32).toFloat()
                    } else {
                        // Q is qFactor divided by 32 when that lies within 0.04..7.95, so 64 gives
                        // 2.0; anything outside that range falls back to 0.688.
                        0.688f
                    }
                )
            )
        }

        Timber.d("ActiveBand Info list => %s", presetBandList.toString())

        return presetBandList
    }

    /**
     * Converts gain indices to dB through the preference gain table and refreshes the frequency
     * labels from the preference frequency list, formatted with English digits; only the first
     * label gets the " Hz" suffix. Any exception, such as an index beyond the table, is caught and
     * printed after graphArray was cleared, so the list can be left partly filled.
     */
    private fun updateGraph(gainfrombandInfoList: ArrayList<Int>) {
        try {
            graphArray.clear()
            val gainList =
                headphoneViewModel.getGainArrayList(preferenceProvider.headsetGainArray.toString())
            gainfrombandInfoList.forEach {
                graphArray.add(gainList[it].toFloat())
            }
            val frequency =
                headphoneViewModel.getFrequencyList(preferenceProvider.headsetFrequencyArray.toString())
            frequencyList.clear()
            frequency.mapTo(frequencyList) {
                Utility.convertNumber(it, Locale.ENGLISH).toString()
            }
            frequencyList[0] = "${frequencyList[0]} Hz"
            Timber.d("printing graphArray List => %s", graphArray.toString())
            adapter.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onGraphValuesChanged() {}

    /**
     * Puts the activity back to portrait only when this fragment forced landscape.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (swappingOrientation) {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        swappingOrientation = false
    }

    override fun onHideViewOnOutSideTouch(outsideTouchEnabled: Boolean) {
        // Root clickability follows the outside-touch flag passed to this listener.
        binding.root.isClickable = outsideTouchEnabled
    }

    /**
     * Live drag updates are only logged; nothing is saved until onEQChanged reports that the drag
     * stopped.
     */
    override fun onTrackEQChange(presetBands: List<PresetBand?>?) {
        Timber.d("presetBands list => %s", presetBands.toString())
    }

    /**
     * Only at drag end are the non-null bands turned into advBandInfo by the view model, which
     * also receives the previous advBandInfo; the preset is then pushed with setcustomForActive.
     */
    override fun onEQChanged(stoppedMoving: Boolean, presetBands: List<PresetBand?>?) {
        Timber.d("stoppedMoving onEQChanged => %s", stoppedMoving)
        if (stoppedMoving) {
            Timber.d(
                "PresetBand list onEQChanged => %s",
                presetBands?.sortedBy { it?.hz }.toString()
            )
            activeHeadPhonePreset.advBandInfo = headphoneViewModel.setAdvBandInfo(
                presetBands?.filterNotNull(),
                preferenceProvider,
                activeHeadPhonePreset.advBandInfo
            )
            headphoneViewModel.setcustomForActive(activeHeadPhonePreset)
        }
    }

    /**
     * Sends the preset to the device only if its eqIndex differs from the profile stored as
     * active, passing that previous profile index to setActiveCustomPreset. Noise-gate data is
     * sent only for eqInstance 0, and the stored active profile is then updated.
     */
    private fun activePresetToFW(headphonePreset: RogueOneHeadsetPreset) {
        if (headphonePreset.eqIndex != preferenceProvider.activeHeadsetEQProfile) {
            headphoneViewModel.setActiveCustomPreset(
                headphonePreset,
                preferenceProvider.activeHeadsetEQProfile,
                true
            )
            if (headphonePreset.eqInstance == 0) headphoneViewModel.setNoiseGatedata(
                headphonePreset.noiseGate,
                preferenceProvider
            )
            preferenceProvider.activeHeadsetEQProfile = headphonePreset.eqIndex
        } else {
            // The preset is already active, so no device call is made and loading ends here.
            headphoneViewModel.checkLoading.value = false
        }
    }
}
