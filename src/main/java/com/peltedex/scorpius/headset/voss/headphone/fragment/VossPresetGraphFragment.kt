/*
 * Shows one headset EQ preset in landscape and lets the user edit it, either as a row of slider
 * bars (a RecyclerView fed by graphArray and frequencyList) or as the GraphViewGroup advanced
 * editor. onCreateView reads the navigation arguments, binds the activity-scoped view model and
 * calls initViews, which pushes the preset through activePresetToFW and observes checkLoading.
 * Once checkLoading turns false, checkFromDB observes the active preset for the configured product
 * type and picks the slider or advanced view. Slider and advanced edits are turned back into
 * band-info JSON on the preset and sent through setcustomActive. Undo restores a band-info
 * snapshot taken on the first preset emission.
 */
package com.peltedex.scorpius.headset.voss.headphone.fragment

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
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
import com.peltedex.scorpius.data.database.entity.VossHeadsetPreset
import com.peltedex.scorpius.databinding.FragmentVossPresetGraphBinding
import com.peltedex.scorpius.headset.voss.headphone.adapters.VossLineGraphListAdapter
import com.peltedex.scorpius.headset.voss.headphone.viewmodel.VossHeadsetHeadphoneViewModel
import com.google.gson.Gson
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.stream.Collectors
import java.util.stream.IntStream
import timber.log.Timber

/**
 * Receives slider edits (onGraphStopTouchTrack), advanced editor edits (onTrackEQChange,
 * onEQChanged) and outside-touch events. In each case the fragment passes itself as the listener,
 * to the adapter or to eqEditor.
 */
class VossPresetGraphFragment : BaseFragment(), RougeOneSingleLineGraphView.onGraphChangeListener,
    OutSideTouchListener,
    GraphViewGroup.OnTrackEQChangeListener, GraphViewGroup.OnEQChangedListener {
    private val TAG = "VossPresetGraphFragment"
    /**
     * Read from the navigation arguments before initViewModel runs, so that getRoGraphEQInfo gets
     * the right flag.
     */
    private var isHeadSet = false
    private lateinit var binding: FragmentVossPresetGraphBinding
    lateinit var activeHeadPhonePreset: VossHeadsetPreset
    /**
     * Set only when onCreateView forces landscape, so onDestroyView restores portrait only if this
     * fragment changed the orientation.
     */
    private var swappingOrientation = false
    lateinit var headphoneViewModel: VossHeadsetHeadphoneViewModel
    private val df = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))
    lateinit var gainArray: ArrayList<Double>
    /**
     * The adapter holds this same list instance, so updateGraph refills it in place rather than
     * replacing it.
     */
    private lateinit var frequencyList: ArrayList<String>
    private lateinit var bandInfoList: List<RogueOneHeadsetBandInfo>
    lateinit var adapter: VossLineGraphListAdapter
    /**
     * Gain values in dB, one per slider bar. The adapter keeps this reference, so every change is
     * made in place and followed by notifyDataSetChanged.
     */
    private val graphArray = ArrayList<Float>()
    /**
     * These two snapshots hold the slider and advanced band info for undo. They are assigned only
     * inside the isupdateToReset observers in checkFromDB, and reading them before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activeHeadPhoneSliderBandInfoForReset: String
    lateinit var activeHeadPhoneBandInfoForReset: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Timber.tag(TAG).e("onCreate Called")

        // Back presses are handled here and pop the navigation stack. Registering with this
        // fragment as the lifecycle owner removes the callback when the fragment is destroyed.
        val callback = object : OnBackPressedCallback(true /* enabled by default */) {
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
    ): View? {
        val configuration: Configuration = resources.configuration
        // Landscape is requested on every view creation, and the flag makes onDestroyView switch
        // back to portrait.
        swappingOrientation = true
        activity?.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
        resources.updateConfiguration(configuration, resources.displayMetrics)

        binding = FragmentVossPresetGraphBinding.inflate(inflater, container, false)

        isHeadSet = arguments?.let {
            VossPresetGraphFragmentArgs.fromBundle(it).isHeadPhone
        } ?: false
        val preset = arguments?.let {
            VossPresetGraphFragmentArgs.fromBundle(it).preset
        }
        // The preset argument is required. If the arguments are missing, the !! throws
        // NullPointerException before any view setup runs.
        activeHeadPhonePreset = preset!!
        // Must run before initViews, because initViews uses headphoneViewModel at once.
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


    @SuppressLint("CheckResult")
    private fun initViewModel() {
        // The view model is scoped to the activity, so its LiveData state is shared with other
        // fragments of the same activity, such as the advanced settings screen.
        headphoneViewModel = ViewModelProvider(requireActivity()).get(
            VossHeadsetHeadphoneViewModel::class.java
        )

        // Arms a one-time band-info snapshot. The first isupdateToReset observer in checkFromDB
        // copies the band info and resets this flag to false.
        headphoneViewModel.isupdateToReset.value = true

        // The EQ graph info is requested only if the view model has not already fetched it.
        if (headphoneViewModel.isROEqInfoGet.value == false)
            headphoneViewModel.getRoGraphEQInfo(isHeadSet)

        headphoneViewModel.gainArrayList(preferenceProvider)

    }


    fun initViews() {
        frequencyList = arrayListOf()
        // This changes the default locale for the whole process, not just this screen, so later
        // default-locale formatting anywhere uses US rules.
        Locale.setDefault(Locale.US)
        // Setting the flag to true first means the checkLoading observer below starts by showing
        // the progress bar. activePresetToFW may set it back to false right away.
        headphoneViewModel.checkLoading.value = true
        (requireContext() as ToolBarBaseActivity).setLayoutDirection(
            binding.mainLayout,
            (requireContext() as ToolBarBaseActivity).isRTL()
        )
        if ((requireContext() as ToolBarBaseActivity).isRTL()) {
            val homeIconDrawable = requireContext().resources.getDrawable(R.drawable.arrow_back)
            homeIconDrawable?.isAutoMirrored = true
            binding.imgArrowUpHome.setImageDrawable(homeIconDrawable)
        }
        binding.progressBar.visibility = View.VISIBLE
        startLoadingAnimation(binding.progressBar)

        // Sends the preset to the device if needed. When the preset is already active, this sets
        // checkLoading to false, which the observer below turns into a call to checkFromDB.
        activePresetToFW(activeHeadPhonePreset)

        // Rebuilds the table that maps gain steps to dB values whenever the EQ graph info arrives,
        // and hands it to the view model through addGainList.
        headphoneViewModel.eqInfoData?.observe(viewLifecycleOwner) {
            if (it != null) {
                // Holds the step indices 0 through steps-1. It is used only for its size and its
                // middle index.
                val list =
                    IntStream.rangeClosed(0, it.steps - 1).boxed().collect(Collectors.toList()) as ArrayList<Int>
                Timber.d("printing List => %s", list.toString())
                val stepCount =
                    IntStream.rangeClosed(it.minGain, it.maxGain).boxed().collect(Collectors.toList())
                Timber.d(
                    "stepCount List count => %s",
                    stepCount.size.toString()
                )
                Timber.d("stepCount List count Steps => %s", it.steps)
                // stepCount holds maxGain - minGain + 1 values, so this is the gain span per step;
                // e.g. minGain -6, maxGain 6, steps 13 gives 12 / 12 = 1.0. With steps 1 the
                // quotient is infinite and the parse after formatting throws.
                val stepCountPos: Double = ((stepCount.size - 1).toDouble() / (it.steps - 1)).toString()
                    .replace(",", ".")
                    .trim()
                    .toDouble()
                // Rounds the per-step gain to two decimals, so a step of 0.6666 is added as 0.67.
                val stepCountPosFinal = df.format(stepCountPos).toDouble()
                Timber.d(
                    "stepCount List count round off => $stepCountPosFinal $stepCountPos"
                )
                gainArray = arrayListOf()
                gainArray.clear()
                // The table always starts at -6.0 and grows by one step per loop pass.
                var stepValue = -6.0

                gainArray.add(stepValue)
                Timber.d("Steps List " + (list.size - 1) / 2)

                // indices.minus(1) drops index 1, so the loop runs steps-1 times and the table
                // ends with steps entries. With steps 13 and a step of 1.0, n goes 0, 2, 3, …, 12,
                // and the values go -6, -5, -4, …, -1, 0, 1, …, 6.
                for (n in list.indices.minus((1))) {
                    stepValue += stepCountPosFinal
                    // The middle index, (steps-1)/2, is pinned to exactly 0.0, so rounding drift
                    // in the added steps cannot move the centre away from zero.
                    if (n == (list.size - 1) / 2)
                        stepValue = 0.0
                    val format = df.format(stepValue)
                    gainArray.add(format.toDouble())
                }
                headphoneViewModel.addGainList(gainArray)
                Timber.d(
                    "gainArray List count => %s",
                    gainArray.size.toString()
                )
                Timber.d("gainArray List => %s", gainArray.toString())
            }

        }

        // Shows the spinner while loading. When loading turns false, checkFromDB binds the preset
        // observers. Each false emission binds them again.
        headphoneViewModel.checkLoading.observe(viewLifecycleOwner, {
            if (it == true) {
                binding.progressBar.visibility = View.VISIBLE
                startLoadingAnimation(binding.progressBar)
            } else if (it == false) {
                // checkFromDB registers observers on viewLifecycleOwner, so it must run only while
                // the view exists. It checks that itself.
                checkFromDB()
                binding.progressBar.visibility = View.GONE
            }
        })

        binding.imgArrowUpHome.setOnClickListener {
            findNavController().popBackStack()

        }
        initGraph()
    }

    /**
     * The bars start as ten zero-gain placeholders until updateGraph replaces them with real
     * values. graphArray and frequencyList are passed by reference so later in-place changes show
     * up in the adapter.
     */
    fun initGraph() {
        graphArray.clear()
        // Ten placeholder bars.
        repeat(10) {
            graphArray.add(0.0f)
        }
        val displayMetrics = resources.displayMetrics
        val height = displayMetrics.heightPixels
        val width = displayMetrics.widthPixels
        adapter = VossLineGraphListAdapter(
            graphArray, this,
            height, false, false,
            width, frequencyList
        )
        // The bars are laid out horizontally, one bar per band.
        binding.graphViewList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.graphViewList.adapter = adapter
        binding.highTV.text = resources.getString(R.string.high)
        binding.bassTV.text = resources.getString(R.string.bass)
        binding.midHighTV.text = resources.getString(R.string.lblmid)
        binding.midLowTV.text = resources.getString(R.string.lbl_mid_low)
    }


    @SuppressLint("UseCompatLoadingForDrawables", "CheckResult")
    private fun checkFromDB() {
        // This is reached from a LiveData callback, so the view may already be gone. Without this
        // check, the binding and viewLifecycleOwner calls below would act on a destroyed view.
        if (view != null) {
            binding.imgAdvanceSetting.setOnClickListener {
                // A click before the preset is assigned does nothing. The second navigation
                // argument is true for non-default presets.
                if (::activeHeadPhonePreset.isInitialized) {
                    Timber.w("Active activeHeadPhonePreset =>%s", activeHeadPhonePreset.toString())
                    val action = VossPresetGraphFragmentDirections.actionVossPresetGraphFragmentToVossHeadsetAdvanceSettingsFragment(
                        activeHeadPhonePreset, !activeHeadPhonePreset.isDefault
                    )
                    findNavController().navigate(action)
                }
            }
            // Each product type has its own active-preset LiveData. Luma and quake3 presets are
            // converted to VossHeadsetPreset so the rest of the screen works on a single type. Any
            // other product type binds no observer.
            if (preferenceProvider.productType == "voss") {
                headphoneViewModel.getActiveVossheadphone().observe(viewLifecycleOwner, {
                    if (it != null) {
                        activeHeadPhonePreset = it
                        // Passes the band frequencies from the bandInfo JSON to the view model
                        // before either view is loaded.
                        val frequencyFromBandInfoList = ArrayList(headphoneViewModel.getbandInfoArrayList(it.bandInfo).map{it.frequency})
                        headphoneViewModel.addFrequencyList(frequencyFromBandInfoList)
                        // The observer copies the current band info only while the flag is true,
                        // then clears the flag. So the snapshot keeps the preset as it was first
                        // shown, even though later saves replace activeHeadPhonePreset.
                        headphoneViewModel.isupdateToReset.observe(viewLifecycleOwner) { isUpdateToReset ->
                            // Remember the current band info so the undo button can restore it
                            if (isUpdateToReset == true) {
                                activeHeadPhoneSliderBandInfoForReset = activeHeadPhonePreset.bandInfo
                                activeHeadPhoneBandInfoForReset = activeHeadPhonePreset.advBandInfo ?: ""
                                headphoneViewModel.isupdateToReset.value = false
                            }
                        }


                        // The slider view is used only if the preset is neither marked advanced
                        // nor judged advanced by checkForAdvance. Otherwise the advanced editor is
                        // shown.
                        if (!it.isAdvance && !headphoneViewModel.checkForAdvance(activeHeadPhonePreset)) {
                            binding.eqEditor.visibility = View.GONE
                            binding.sliderViewLayout.visibility = View.VISIBLE
                            loadSliderGraph(it)
                        } else {
                            binding.eqEditor.visibility = View.VISIBLE
                            binding.sliderViewLayout.visibility = View.GONE
                            Timber.d("Load graph BryceCanyon ${it.isAdvance} ${headphoneViewModel.checkForAdvance(activeHeadPhonePreset)}")
                            loadGraph(it)
                        }
                        // Default presets cannot be undone, and the adapter is told whether the
                        // preset is custom (not default).
                        if (it.isDefault)
                            binding.imgUndo.visibility = View.GONE
                        else
                            binding.imgUndo.visibility = View.VISIBLE
                        binding.txtPresetName.text = it.name
                        adapter.setCustom(!it.isDefault)
                        Timber.d("printing Active Device Name: %s", it.name)
                    }
                })
            } else if (preferenceProvider.productType == "luma") {
                headphoneViewModel.getActiveLumaheadphone().observe(viewLifecycleOwner, {
                    if (it != null) {
                        // The converted preset becomes the one that edits and undo act on.
                        activeHeadPhonePreset = headphoneViewModel.lumaToVossPreset(it)
                        val frequencyFromBandInfoList = ArrayList(headphoneViewModel.getbandInfoArrayList(it.bandInfo).map{it.frequency})
                        headphoneViewModel.addFrequencyList(frequencyFromBandInfoList)
                        headphoneViewModel.isupdateToReset.observe(viewLifecycleOwner) { isUpdateToReset ->
                            // Remember the current band info so the undo button can restore it
                            if (isUpdateToReset == true) {
                                activeHeadPhoneSliderBandInfoForReset = activeHeadPhonePreset.bandInfo
                                activeHeadPhoneBandInfoForReset = activeHeadPhonePreset.advBandInfo ?: ""
                                headphoneViewModel.isupdateToReset.value = false
                            }
                        }
                        // Unlike the voss and quake3 branches, luma decides between the two views
                        // only by its own isAdvance flag, without calling checkForAdvance.
                        if (it.isAdvance) {
                            binding.eqEditor.visibility = View.VISIBLE
                            binding.sliderViewLayout.visibility = View.GONE
                            Timber.d("Load graph BryceCanyon ${it.isAdvance} ${headphoneViewModel.checkForAdvance(activeHeadPhonePreset)}")
                            loadGraph(headphoneViewModel.lumaToVossPreset(it))
                        } else {
                            binding.eqEditor.visibility = View.GONE
                            binding.sliderViewLayout.visibility = View.VISIBLE
                            loadSliderGraph(headphoneViewModel.lumaToVossPreset(it))
                        }
                        if (it.isDefault)
                            binding.imgUndo.visibility = View.GONE
                        else
                            binding.imgUndo.visibility = View.VISIBLE
                        binding.txtPresetName.text = it.name
                        adapter.setCustom(!it.isDefault)
                        Timber.d("printing Active Device Name: %s", it.name)
                    }
                })
            } else if (preferenceProvider.productType == "quake3") {
                headphoneViewModel.getActiveQuakeheadphone().observe(viewLifecycleOwner, {
                    if (it != null) {
                        // The quake3 preset is converted once here and again for each load call
                        // below.
                        activeHeadPhonePreset = headphoneViewModel.quakeToVossPreset(it)
                        val frequencyFromBandInfoList = ArrayList(headphoneViewModel.getbandInfoArrayList(it.bandInfo).map{it.frequency})
                        headphoneViewModel.addFrequencyList(frequencyFromBandInfoList)
                        headphoneViewModel.isupdateToReset.observe(viewLifecycleOwner) { isUpdateToReset ->
                            // Remember the current band info so the undo button can restore it
                            if (isUpdateToReset == true) {
                                activeHeadPhoneSliderBandInfoForReset = activeHeadPhonePreset.bandInfo
                                activeHeadPhoneBandInfoForReset = activeHeadPhonePreset.advBandInfo ?: ""
                                headphoneViewModel.isupdateToReset.value = false
                            }
                        }
                        if (!it.isAdvance && !headphoneViewModel.checkForAdvance(activeHeadPhonePreset)) {
                            binding.eqEditor.visibility = View.GONE
                            binding.sliderViewLayout.visibility = View.VISIBLE
                            loadSliderGraph(headphoneViewModel.quakeToVossPreset(it))
                        } else {
                            binding.eqEditor.visibility = View.VISIBLE
                            binding.sliderViewLayout.visibility = View.GONE
                            Timber.d("Load graph BryceCanyon ${it.isAdvance} ${headphoneViewModel.checkForAdvance(activeHeadPhonePreset)}")
                            loadGraph(headphoneViewModel.quakeToVossPreset(it))
                        }
                        if (it.isDefault)
                            binding.imgUndo.visibility = View.GONE
                        else
                            binding.imgUndo.visibility = View.VISIBLE
                        binding.txtPresetName.text = it.name
                        adapter.setCustom(!it.isDefault)
                        Timber.d("printing Active Device Name: %s", it.name)
                    }
                })
            }

            // Undo writes the snapshot back to the band-info field that matches the preset's
            // isAdvance flag, then saves the whole preset as the active custom preset.
            binding.imgUndo.setOnClickListener {
                activeHeadPhonePreset.apply {
                    if (activeHeadPhonePreset.isAdvance) {
                        advBandInfo = activeHeadPhoneBandInfoForReset
                        headphoneViewModel.setcustomActive(
                            activeHeadPhonePreset,
                            preferenceProvider.activeHeadsetProfile,
                            true,
                            false
                        )
                    } else {
                        bandInfo = activeHeadPhoneSliderBandInfoForReset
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
    }

    @SuppressLint("CheckResult")
    private fun loadSliderGraph(headsetPreset: VossHeadsetPreset) {
        // Turns the preset's bandInfo JSON into a list of gain-step indices and frequencies for
        // the slider bars.
        val list = headphoneViewModel.getbandInfoArrayList(headsetPreset.bandInfo)
        Timber.d("printing BandInfo List => %s", list.toString())
        // Each band's gain field holds an index into the gain table, not a dB value. updateGraph
        // converts these indices.
        val gainfrombandInfoList = ArrayList(list.map { it.gain.toInt() })
        val frequencyFromBandInfoList = ArrayList(list.map { it.frequency })
        headphoneViewModel.addFrequencyList(frequencyFromBandInfoList)
        updateGraph(gainfrombandInfoList)
    }

    @SuppressLint("CheckResult")
    private fun loadGraph(headsetPreset: VossHeadsetPreset) {
        binding.eqEditor.apply {
            // Default presets are shown read-only. The fragment listens for both live and finished
            // edits.
            isEditable = !headsetPreset.isDefault
            setPresetBands(createFlatPreset(headsetPreset))
            setOnTrackEQChangeListener(this@VossPresetGraphFragment)
            setOnEQChangedListener(this@VossPresetGraphFragment)
        }
    }

    /**
     * Replaces each gain index with its dB value from the stored gain table and rebuilds the
     * frequency labels from the stored frequency list. An index outside the table throws
     * IndexOutOfBoundsException, which the catch below logs.
     */
    private fun updateGraph(gainfrombandInfoList: ArrayList<Int>) {
        try {
            graphArray.clear()
            val gainArrayList =
                headphoneViewModel.getGainArrayList(preferenceProvider.headsetGainArray.toString())
            gainfrombandInfoList.forEach {
                // For example, with the table -6…6, index 8 becomes 2.0.
                graphArray.add(gainArrayList[it].toFloat())
            }
            val frequencyFromBandInfoList =
                headphoneViewModel.getFrequencyList(preferenceProvider.headsetFrequencyArray.toString())
            frequencyList.clear()
            frequencyList.addAll(frequencyFromBandInfoList.map {
                Utility.convertNumber(
                    it,
                    Locale.ENGLISH
                ).toString()
            })

            // Only the first label gets the " Hz" unit. An empty frequency list throws here, and
            // the catch block logs it.
            frequencyList[0] = frequencyList[0] + " Hz"
            Timber.d("printing graphArray List => %s", graphArray.toString())

            adapter.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Turns band info into PresetBand objects for the advanced editor. advBandInfo is used when
     * the preset is advanced and advBandInfo is non-empty; bandInfo is used otherwise.
     */
    private fun createFlatPreset(headsetPreset: VossHeadsetPreset): ArrayList<PresetBand> {
        val list = ArrayList<PresetBand>()
        bandInfoList = if (headsetPreset.isAdvance && !headsetPreset.advBandInfo.isNullOrEmpty()) {
            headphoneViewModel.getbandInfoArrayList(headsetPreset.advBandInfo)
        } else {
            headphoneViewModel.getbandInfoArrayList(headsetPreset.bandInfo)
        }
        val gainArrayList =
            headphoneViewModel.getGainArrayList(preferenceProvider.headsetGainArray.toString())
        bandInfoList.forEachIndexed { index, info ->
            val gainIndex = info.gain.toInt()
            // Out-of-range gain indices fall back to the first gain value
            val gain = gainArrayList[if (gainIndex >= 0 && gainIndex < gainArrayList.size) gainIndex else 0].toFloat()
            // The stored qFactor is divided by 32 before use, so a stored 64 gives a Q of 2.0.
            val qFactor = info.qFactor / 32
            // Q factors outside the supported range fall back to the default
            val q = if (qFactor.toFloat().toDouble() in 0.04..7.95) qFactor.toFloat() else 0.688f
            // The numeric arguments are offset by the band index, so each band gets its own
            // values.
            list.add(
                PresetBand(
                    1230L + index, 1L + index, 1L + index, index,
                    info.frequency.toFloat(), gain, q
                )
            )
        }
        Timber.d("ActiveBand Info list => %s", list.toString())
        return list
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun activePresetToFW(headphonePreset: VossHeadsetPreset) {
        Timber.d(" Headphone $headphonePreset")
        if (headphonePreset.eqIndex != preferenceProvider.activeVossHeadsetEQProfile) {
            Timber.d(" Headphone 1 $headphonePreset")
            headphoneViewModel.setActiveCustomPreset(
                headphonePreset,
                preferenceProvider.activeVossHeadsetEQProfile,
                true
            )
            preferenceProvider.activeVossHeadsetEQProfile = headphonePreset.eqIndex
        }
        else
            headphoneViewModel.checkLoading.value = false
    }

    /**
     * Converts a slider value in dB back into a gain-table index and returns updated bandInfo
     * JSON. For example, with the table -6…6 and a value of 2.7, the largest entry at or below 2.7
     * is 2.0, so the stored gain becomes "8".
     */
    private fun setBandinfo(
        bandInfo: String,
        updatedPosition: Int,
        updatedValue: Float,
    ): String {
        val bandInfoList =
            Gson().fromJson(bandInfo, Array<RogueOneHeadsetBandInfo>::class.java).asList()
        val gainArray =
            Gson().fromJson(preferenceProvider.headsetGainArray, Array<Double>::class.java)
                .asList()
        val refinedGainArray = gainArray
        // Keeps the table entries at or below the rounded value, then picks the one with the
        // smallest gap. That is the nearest entry from below.
        val value = refinedGainArray.asSequence().filter {
            it <= df.format(updatedValue.toDouble()).toDouble()
        }.minByOrNull {
            df.format(updatedValue.toDouble()).toDouble() - it
        }
        // If no table entry is at or below the value, value is null and indexOf returns -1, which
        // is stored as the gain.
        val i = refinedGainArray.indexOf(value)
        // updatedPosition is not range-checked against the band list. An out-of-range position
        // throws here.
        bandInfoList[updatedPosition].gain = i.toString()
        return Gson().toJson(bandInfoList)
    }

    override fun onGraphValuesChanged() {}
    /**
     * Runs when a slider bar is released. It updates the local bar, rewrites that band's gain
     * index in bandInfo, and saves the preset as the active custom preset.
     */
    override fun onGraphStopTouchTrack(updatedPosition: Int, updatedValue: Float) {
        // The bound check covers only graphArray. The band-info update below runs even when the
        // position is outside it.
        if(updatedPosition < graphArray.size)
            graphArray[updatedPosition] = updatedValue
        Timber.d(
            "Graph updatedValue => %s updatedPosition=> %s", updatedValue.toString(),
            updatedPosition.toString()
        )
        Timber.d("activeHeadPhonePreset data before => %s", activeHeadPhonePreset.toString())
        activeHeadPhonePreset.apply {
            bandInfo = setBandinfo(bandInfo, updatedPosition, updatedValue)
        }
        Timber.d("activeHeadPhonePreset data After => %s", activeHeadPhonePreset.toString())
        headphoneViewModel.setcustomActive(
            activeHeadPhonePreset,
            preferenceProvider.activeHeadsetProfile,
            true,
            false
        )
    }


    override fun onHideViewOnOutSideTouch(outsideTouchEnabled: Boolean) {
        // The root view is clickable only while outside-touch handling is enabled.
        binding.root.isClickable = outsideTouchEnabled
    }

    /**
     * Live drag updates are only logged. Saving happens in onEQChanged.
     */
    override fun onTrackEQChange(presetBands: List<PresetBand?>?) {
        Timber.d("presetBands list => %s", presetBands.toString())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (swappingOrientation)
            // Switches the activity back to portrait only if onCreateView forced landscape. The
            // flag is then cleared so the reset happens once.
            activity?.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        swappingOrientation = false
    }

    /**
     * Saves only when the user stops dragging, so intermediate positions do not each trigger
     * setcustomActive.
     */
    override fun onEQChanged(stoppedMoving: Boolean, presetBands: List<PresetBand?>?) {
        Timber.d("stoppedMoving onEQChanged => %s", stoppedMoving.toString())
        if (stoppedMoving) {
            Timber.d(
                "PresetBand list onEQChanged => %s",
                presetBands?.sortedBy { it?.hz }.toString()
            )
            // The existing advBandInfo is passed in together with the edited bands, and the result
            // replaces it before the preset is saved.
            activeHeadPhonePreset.advBandInfo =
                headphoneViewModel.setAdvBandInfo(presetBands?.filterNotNull(), activeHeadPhonePreset.advBandInfo)
            headphoneViewModel.setcustomActive(
                activeHeadPhonePreset,
                preferenceProvider.activeHeadsetProfile,
                true,
                false
            )
        }
    }
}
