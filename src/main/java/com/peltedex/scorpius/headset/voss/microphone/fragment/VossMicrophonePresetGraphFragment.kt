/*
 * Shows and edits the equalizer curve of one microphone preset in landscape, either as a row of
 * slider bars or as a free-form EQ editor, and sends each finished edit to the shared microphone
 * view model. The preset arrives through the navigation arguments. Creating the view pushes the
 * preset to the device if it is not the stored active profile. The checkLoading flag then gates
 * the rest: once it turns false, checkFromDB observes the active preset for the current product
 * type and chooses the slider or the editor view. Band gains in the preset JSON are read as
 * indices into a gain table kept in preferences, and the slider path writes them back as indices.
 * A snapshot of the band info, taken when a preset arrives after isupdateToReset is set, backs the
 * undo button.
 */
package com.peltedex.scorpius.headset.voss.microphone.fragment

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.listener.OutSideTouchListener
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.ui.customviews.RougeOneSingleLineGraphView
import com.peltedex.scorpius.common.ui.customviews.advGraph.graph.PresetBand
import com.peltedex.scorpius.common.ui.customviews.advGraph.ui.GraphMicrophoneViewGroup
import com.peltedex.scorpius.common.ui.fragments.BaseFragment
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.common.utils.constants.AppConstants
import com.peltedex.scorpius.data.database.entity.RogueOneHeadsetBandInfo
import com.peltedex.scorpius.data.database.entity.VossMicrophonePreset
import com.peltedex.scorpius.databinding.FragmentVossMicrophonePresetGraphBinding
import com.peltedex.scorpius.headset.voss.headphone.adapters.VossLineGraphListAdapter
import com.peltedex.scorpius.headset.voss.microphone.viewmodel.VossHeadsetMicrophoneViewModel
import com.google.gson.Gson
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.stream.Collectors
import java.util.stream.IntStream
import timber.log.Timber

/**
 * Acts as its own listener for the slider row, the EQ editor's track and change callbacks, and
 * outside touches. The editor callbacks are attached only in loadGraph, and the slider listener is
 * handed to the adapter in initGraph.
 */
class VossMicrophonePresetGraphFragment : BaseFragment(),
    RougeOneSingleLineGraphView.onGraphChangeListener,
    OutSideTouchListener, GraphMicrophoneViewGroup.OnTrackEQChangeListener,
    GraphMicrophoneViewGroup.OnEQChangedListener {

    private val TAG: String = "VossMicrophonePresetGraphFragment"

    private lateinit var binding: FragmentVossMicrophonePresetGraphBinding
    lateinit var headphoneViewModel: VossHeadsetMicrophoneViewModel

    /**
     * Read from the navigation arguments and false when there are none; it is only passed on to
     * getRoGraphEQInfo.
     */
    private var isHeadSet = false
    /**
     * Set when onCreateView forces landscape, so that onDestroyView knows to switch the activity
     * back to portrait.
     */
    private var swappingOrientation: Boolean = false
    /**
     * Axis labels for the slider row. The list is created empty in initViews and refilled by
     * updateGraph with formatted frequencies.
     */
    private lateinit var frequencyList: ArrayList<String>


    /**
     * Gain table built from the device's EQ info in initViews, with one entry per step starting at
     * minGain, and handed to the view model by addGainList.
     */
    lateinit var gainArray: ArrayList<Double>
    lateinit var adapter: VossLineGraphListAdapter


    /**
     * Preset being edited. It starts as the navigation argument and is replaced by each update
     * from the active-preset observer, so edits, undo and the advance-settings button act on the
     * latest copy.
     */
    lateinit var activeHeadPhonePreset: VossMicrophonePreset
    /**
     * Undo snapshots of advBandInfo and bandInfo, captured in checkFromDB while isupdateToReset is
     * true, which initViewModel sets.
     */
    lateinit var activeHeadPhoneBandInfoForReset: String
    lateinit var activeHeadPhoneSliderBandInfoForReset: String


    /**
     * Bands decoded by createFlatPreset for the EQ editor, taken from advBandInfo or from
     * bandInfo.
     */
    private lateinit var bandInfoList: List<RogueOneHeadsetBandInfo>
    /**
     * Gain values shown by the slider row, one per band; initGraph fills it with ten zeros.
     */
    private val graphArray: ArrayList<Float> = ArrayList()

    private val df = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))


    /**
     * The back handler is registered with this fragment as lifecycle owner, so system back pops
     * this screen off the navigation stack only while the fragment is alive.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.tag(TAG).e("onCreate Called")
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

        // Landscape is requested before inflating, and swappingOrientation records this for
        // onDestroyView.
        val configuration = resources.configuration
        swappingOrientation = true
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        resources.updateConfiguration(configuration, resources.displayMetrics)

        binding = FragmentVossMicrophonePresetGraphBinding.inflate(inflater, container, false)

        // Missing arguments fall back to false here.
        isHeadSet = arguments?.let {
            VossMicrophonePresetGraphFragmentArgs.fromBundle(it).isHeadPhone

        } ?: false

        // Unlike isHeadSet, the preset has no fallback: without arguments the !! throws, so this
        // screen must always be opened with a preset.
        activeHeadPhonePreset = arguments?.let {
            VossMicrophonePresetGraphFragmentArgs.fromBundle(it).preset

        }!!




        // The view model must exist before initViews, which observes its LiveData and sends the
        // preset.
        initViewModel()
        (requireContext() as ToolBarBaseActivity).setLayoutDirection(
            binding.mainLayout,
            (requireContext() as ToolBarBaseActivity).isRTL()
        )


        initViews()

        (binding.imgArrowUpHome.setOnClickListener { findNavController().popBackStack() })

        return binding.root
    }

    /**
     * Takes the view model from the activity, so it is shared with any other fragment that
     * requests it from the same activity. Setting isupdateToReset to true makes the next incoming
     * preset be snapshotted for undo. EQ info is requested only while isROEqInfoGet is false.
     */
    private fun initViewModel() {
        headphoneViewModel = ViewModelProvider(
            requireActivity()
        ).get(VossHeadsetMicrophoneViewModel::class.java)
        headphoneViewModel.isupdateToReset.value = true


        if (headphoneViewModel.isROEqInfoGet.value == false)
            headphoneViewModel.getRoGraphEQInfo(isHeadSet)

        headphoneViewModel.gainArrayList(preferenceProvider)
    }


    /**
     * Order matters: the spinner is shown and checkLoading is set true before activePresetToFW
     * runs. That call either leaves loading on while the preset is sent, or sets it false at once.
     * LiveData observers registered with viewLifecycleOwner receive the latest value once the view
     * starts, so a false set here still reaches the checkLoading observer and triggers
     * checkFromDB.
     */
    fun initViews() {
        frequencyList = arrayListOf()

        // Sets the process-wide default locale to US, which affects every later default-locale
        // formatting in the app, not only on this screen.
        Locale.setDefault(Locale.US)

        headphoneViewModel.checkLoading.value = true
        (requireContext() as ToolBarBaseActivity).setLayoutDirection(
            binding.mainLayout,
            (requireContext() as ToolBarBaseActivity).isRTL()
        )

        // In right-to-left layouts the back arrow is marked auto-mirrored, so it is drawn flipped.
        if ((requireContext() as ToolBarBaseActivity).isRTL()) {
            val drawable = ResourcesCompat.getDrawable(
                requireContext().resources,
                R.drawable.arrow_back,
                null
            )
            drawable?.isAutoMirrored = true;
            binding.imgArrowUpHome.setImageDrawable(drawable)
        }


        binding.progressBar.visibility = View.VISIBLE
        startLoadingAnimation(binding.progressBar)

        activePresetToFW(activeHeadPhonePreset)

        // Builds the gain table from the device's EQ info: steps entries starting at minGain,
        // spaced by the rounded step size.
        headphoneViewModel.eqInfoData?.observe(viewLifecycleOwner
        ) { rogueOneGraphEqinfomation ->
            if (rogueOneGraphEqinfomation != null) {

                val steps = rogueOneGraphEqinfomation.steps
                // Only the size of gainList is used; it holds 0 to steps - 1, so it has steps
                // entries.
                val gainList = IntStream.rangeClosed(0, steps - 1).boxed()
                    .collect(
                        Collectors.toList()
                    )
                Timber.d("printing List => %s", gainList.toString())
                val min = rogueOneGraphEqinfomation.minGain
                val max = rogueOneGraphEqinfomation.maxGain
                // stepCountList holds every integer from min to max, so count equals max - min +
                // 1.
                val stepCountList = IntStream.rangeClosed(min, max)
                    .boxed()
                    .collect(Collectors.toList())
                val count = stepCountList.size

                Timber.d("stepCount List count => %s", count.toString())
                Timber.d(
                    "stepCount List count Steps => %s",
                    rogueOneGraphEqinfomation.steps
                )
                // The step size is the gain span from min to max divided by steps - 1. For
                // example, min -6 and max 6 give count 13, and 12 / 12 = 1.0 for 13 steps.
                val division: Double =
                    ((count - 1).toDouble() / (rogueOneGraphEqinfomation.steps - 1))
                // The step is rounded to two decimals through text: any comma becomes a dot before
                // parsing, and df's US symbols keep the result parseable. For example, min -6, max
                // 7 and 13 steps give 13 / 12 = 1.0833..., which is rounded to 1.08.
                val strDiv = division.toString()
                val newDiff = strDiv.replace(",", ".")

                val removeSpaceFromLast = newDiff.trim()
                val roundOffDiff = df.format(removeSpaceFromLast.toDouble()).toDouble()
                Timber.d("stepCount List count round off => $roundOffDiff $division")

                gainArray = ArrayList<Double>()
                gainArray.clear()
                // The first entry is exactly minGain; each later entry adds the rounded step to
                // the previous one.
                var firstGain = min.toDouble()

                gainArray.add(firstGain)
                Timber.d("Steps List " + (gainList.size - 1) / 2)

                // every index of the step list except the element 1
                for (i in gainList.indices - 1) {
                    // Skipping index 1 leaves steps - 1 iterations, which together with the
                    // starting minGain entry gives steps entries. At the middle index, (steps - 1)
                    // / 2, the value is forced to exactly 0.0, so drift from the accumulated step
                    // cannot leave the centre off zero. Tracing min -6, max 6 and 13 steps: i = 0
                    // gives -5, i = 2 to 6 give -4 to 0, and i = 12 gives 6, so there are thirteen
                    // entries from -6 to 6.
                    firstGain += roundOffDiff
                    if (i == (gainList.size - 1) / 2) {
                        firstGain = 0.0
                    }
                    // Each entry is rounded to two decimals again before it is stored, which trims
                    // floating-point drift from the repeated addition.
                    gainArray.add(df.format(firstGain).toDouble())

                }

                headphoneViewModel.addGainList(gainArray)
                Timber.d("gainArray List count => %s", gainArray.size.toString())

                Timber.d("gainArray List => %s", gainArray.toString())

            }

        }


        // Loading on shows the spinner. Loading off calls checkFromDB, which registers the preset
        // observers and click handlers, and then hides the spinner. A null value is ignored.
        headphoneViewModel.checkLoading.observe(viewLifecycleOwner) { onisDownLoadSuccessObserve ->
            when (onisDownLoadSuccessObserve) {
                true -> {
                    binding.progressBar.visibility = View.VISIBLE
                    startLoadingAnimation(binding.progressBar)
                }

                false -> {
                    checkFromDB()
                    binding.progressBar.visibility = View.GONE
                }

                null -> {}
            }

        }
        binding.imgArrowUpHome.setOnClickListener {
            findNavController().popBackStack()
        }


        // Runs last in initViews, but before any LiveData callback is delivered, so the adapter
        // exists when the observers call adapter.setCustom or updateGraph.
        initGraph()
    }

    /**
     * Ten zero gains give the slider row a flat placeholder until updateGraph fills in the real
     * band gains. The adapter is built with the screen's pixel height and width and with
     * frequencyList for its labels. updateGraph later refills graphArray and frequencyList and
     * calls notifyDataSetChanged on this adapter.
     */
    fun initGraph() {

        graphArray.clear()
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

        /*   ==>  initial graphView Setup  <==       */
        val metrics = resources.displayMetrics
        val height = metrics.heightPixels
        val width = metrics.widthPixels

        /*   ==>  GraphView Row Setup  ande Set Adapter <==       */
        adapter =
            VossLineGraphListAdapter(
                graphArray,
                this,
                height,
                false,
                false,
                width,
                frequencyList
            )
        // Bands are laid out left to right in a horizontal list.
        binding.graphViewList.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.graphViewList.adapter = adapter

        binding.highTV.text = resources.getString(R.string.high)
        binding.bassTV.text = resources.getString(R.string.bass)
        binding.midHighTV.text = resources.getString(R.string.lblmid)
        binding.midLowTV.text = resources.getString(R.string.lbl_mid_low)
    }

    /**
     * Does nothing without a view, since every step touches the binding. For productType voss,
     * yellowstone or quake3 it observes that product's active microphone preset; any other product
     * type gets only the click handlers. Each branch keeps the preset, converted to a
     * VossMicrophonePreset where needed, as activeHeadPhonePreset and refreshes the screen from
     * it.
     */
    private fun checkFromDB() {
        if (view != null) {
            // The advance-settings button passes the current preset and the negation of its
            // isDefault flag. For productType rogueone, a preset whose eqInstance is 0 is first
            // marked as not advanced.
            binding.imgAdvanceSetting.setOnClickListener {
                if (::activeHeadPhonePreset.isInitialized) {
                    val rogueone = preferenceProvider.productType == "rogueone"
                    if (rogueone) {
                        if (activeHeadPhonePreset.eqInstance == 0) {
                            activeHeadPhonePreset.isAdvance = false
                        }
                    }
                    Timber.w(
                        "Active activeHeadPhonePreset =>%s",
                        activeHeadPhonePreset.toString()
                    )
                    val action =
                        VossMicrophonePresetGraphFragmentDirections.actionVossMicrophonePresetGraphFragmentToVossMicrophoneAdvanceSettingsFragment(
                            activeHeadPhonePreset,
                            !activeHeadPhonePreset.isDefault
                        )
                    findNavController().navigate(action)
                }
            }

            if (preferenceProvider?.productType == "voss") {
                headphoneViewModel.getActiveVossheadphone().observe(viewLifecycleOwner) { headsetPreset ->

                    if (headsetPreset != null) {
                        // The Voss preset is used as it is; its band frequencies, in bandInfo
                        // order, go to the view model before the mode is chosen.
                        activeHeadPhonePreset = headsetPreset

                        /*Add Frequency List*/
                        headphoneViewModel.addFrequencyList(
                            headphoneViewModel.getbandInfoArrayList(
                                headsetPreset.bandInfo
                            )
                                .stream()
                                .map { it.frequency }
                                .collect(Collectors.toList()
                                ) as java.util.ArrayList<Int>
                        )


                        /*   ==>  keep band info for undo  <==       */
                        headphoneViewModel.isupdateToReset.observe(viewLifecycleOwner) { isUpdateToReset ->
                            if (isUpdateToReset == true) {
                                // Only an update that arrives while isupdateToReset is true is
                                // captured. Clearing the flag stops preset updates caused by later
                                // edits from replacing the undo snapshot. A null advBandInfo is
                                // kept as an empty string.
                                activeHeadPhoneBandInfoForReset = activeHeadPhonePreset.advBandInfo.orEmpty()
                                activeHeadPhoneSliderBandInfoForReset = activeHeadPhonePreset.bandInfo
                                headphoneViewModel.isupdateToReset.value = false
                            }
                        }



                        /*   ==>  setup Graph  <==       */
                        if (!headsetPreset.isAdvance && !headphoneViewModel.checkForAdvance(
                                activeHeadPhonePreset
                            )
                        ) {
                            // Slider mode is used only when neither the preset's isAdvance flag
                            // nor checkForAdvance marks the preset as advanced.
                            binding.eqEditor.visibility = View.GONE
                            binding.sliderViewLayout.visibility = View.VISIBLE
                            /*  ==>   load Graph  <==  */
                            loadSliderGraph(headsetPreset)
                        } else {
                            // Advanced mode: the free-form EQ editor replaces the slider row.
                            binding.eqEditor.visibility = View.VISIBLE
                            binding.sliderViewLayout.visibility = View.GONE

                            /*  ==>   load Graph  <==  */
                            Timber.d(
                                "Load graph BryceCanyon ${headsetPreset.isAdvance} ${
                                    headphoneViewModel.checkForAdvance(
                                        activeHeadPhonePreset
                                    )
                                }"
                            )
                            loadGraph(headsetPreset)

                        }

                        /*   ==>  hide Undo if preset is default  <==       */
                        if (headsetPreset.isDefault)
                            binding.imgUndo.visibility = View.GONE
                        else
                            binding.imgUndo.visibility = View.VISIBLE

                        /*   ==>  Set Preset Name  <==       */


                        binding.txtPresetName.text = headsetPreset.name

                        // The adapter is told whether the preset is custom, using the negation of
                        // isDefault, which is the same rule that hides undo.
                        adapter.setCustom(!headsetPreset.isDefault)

                        Timber.d("printing Active Device Name: %s", headsetPreset.name)
                    }
                }

            } else if (preferenceProvider?.productType == "yellowstone") {
                headphoneViewModel.getActiveYsMicrophone().observe(viewLifecycleOwner) { headsetPreset ->

                    if (headsetPreset != null) {
                        // Yellowstone presets are converted to the Voss preset type so that the
                        // same editing, undo and save paths apply. The frequency list and the
                        // isAdvance, isDefault and name checks below still read the original
                        // preset.
                        activeHeadPhonePreset = headphoneViewModel.ysToVossPreset(headsetPreset)

                        headphoneViewModel.addFrequencyList(
                            headphoneViewModel.getbandInfoArrayList(
                                headsetPreset.bandInfo
                            ).stream().map { it.frequency }.collect(Collectors.toList())
                                as java.util.ArrayList<Int>
                        )


                        /*   ==>  keep band info for undo  <==       */
                        headphoneViewModel.isupdateToReset.observe(viewLifecycleOwner) { isUpdateToReset ->
                            if (isUpdateToReset == true) {
                                activeHeadPhoneBandInfoForReset = activeHeadPhonePreset.advBandInfo.orEmpty()
                                activeHeadPhoneSliderBandInfoForReset = activeHeadPhonePreset.bandInfo
                                headphoneViewModel.isupdateToReset.value = false
                            }
                        }


                        /*   ==>  setup Graph  <==       */
                        if (!headsetPreset.isAdvance && !headphoneViewModel.checkForAdvance(
                                activeHeadPhonePreset
                            )
                        ) {
                            binding.eqEditor.visibility = View.GONE
                            binding.sliderViewLayout.visibility = View.VISIBLE
                            /*  ==>   load Graph  <==  */
                            loadSliderGraph(headphoneViewModel.ysToVossPreset(headsetPreset))
                        } else {
                            binding.eqEditor.visibility = View.VISIBLE
                            binding.sliderViewLayout.visibility = View.GONE

                            /*  ==>   load Graph  <==  */
                            Timber.d(
                                "Load graph BryceCanyon ${headsetPreset.isAdvance} ${
                                    headphoneViewModel.checkForAdvance(
                                        activeHeadPhonePreset
                                    )
                                }"
                            )
                            loadGraph(headphoneViewModel.ysToVossPreset(headsetPreset))

                        }

                        /*   ==>  hide Undo if preset is default  <==       */
                        if (headsetPreset.isDefault)
                            binding.imgUndo.visibility = View.GONE
                        else
                            binding.imgUndo.visibility = View.VISIBLE

                        /*   ==>  Set Preset Name  <==       */


                        binding.txtPresetName.text = headsetPreset.name

                        adapter.setCustom(!headsetPreset.isDefault)

                        Timber.d("printing Active Device Name: %s", headsetPreset.name)
                    }
                }
            } else if (preferenceProvider?.productType == "quake3") {
                headphoneViewModel.getActiveQuakeMicrophone().observe(viewLifecycleOwner) { headsetPreset ->

                    if (headsetPreset != null) {
                        // Follows the same flow as the yellowstone branch, converting from the
                        // quake preset type instead.
                        activeHeadPhonePreset = headphoneViewModel.quakeToVossPreset(headsetPreset)

                        headphoneViewModel.addFrequencyList(
                            headphoneViewModel.getbandInfoArrayList(
                                headsetPreset.bandInfo
                            ).stream().map { it.frequency }.collect(Collectors.toList())
                                as java.util.ArrayList<Int>
                        )


                        /*   ==>  keep band info for undo  <==       */
                        headphoneViewModel.isupdateToReset.observe(viewLifecycleOwner) { isUpdateToReset ->
                            if (isUpdateToReset == true) {
                                activeHeadPhoneBandInfoForReset = activeHeadPhonePreset.advBandInfo.orEmpty()
                                activeHeadPhoneSliderBandInfoForReset = activeHeadPhonePreset.bandInfo
                                headphoneViewModel.isupdateToReset.value = false
                            }
                        }


                        /*   ==>  setup Graph  <==       */
                        if (!headsetPreset.isAdvance && !headphoneViewModel.checkForAdvance(
                                activeHeadPhonePreset
                            )
                        ) {
                            binding.eqEditor.visibility = View.GONE
                            binding.sliderViewLayout.visibility = View.VISIBLE
                            /*  ==>   load Graph  <==  */
                            loadSliderGraph(headphoneViewModel.quakeToVossPreset(headsetPreset))
                        } else {
                            binding.eqEditor.visibility = View.VISIBLE
                            binding.sliderViewLayout.visibility = View.GONE

                            /*  ==>   load Graph  <==  */
                            Timber.d(
                                "Load graph BryceCanyon ${headsetPreset.isAdvance} ${
                                    headphoneViewModel.checkForAdvance(
                                        activeHeadPhonePreset
                                    )
                                }"
                            )
                            loadGraph(headphoneViewModel.quakeToVossPreset(headsetPreset))

                        }

                        /*   ==>  hide Undo if preset is default  <==       */
                        if (headsetPreset.isDefault)
                            binding.imgUndo.visibility = View.GONE
                        else
                            binding.imgUndo.visibility = View.VISIBLE

                        /*   ==>  Set Preset Name  <==       */


                        binding.txtPresetName.text = headsetPreset.name

                        adapter.setCustom(!headsetPreset.isDefault)

                        Timber.d("printing Active Device Name: %s", headsetPreset.name)
                    }
                }
            }

            binding.imgUndo.setOnClickListener {
                // Undo restores, from the snapshot, the band info that matches the preset's
                // current mode: advBandInfo for an advanced preset and bandInfo for the slider. It
                // then sends the preset through setcustomActive under the active profile index.
                if (activeHeadPhonePreset.isAdvance) {
                    activeHeadPhonePreset.advBandInfo = activeHeadPhoneBandInfoForReset
                    (headphoneViewModel.setcustomActive(
                        activeHeadPhonePreset,
                        preferenceProvider.activeVossMicrophoneProfile,
                        true,
                        false
                    ))
                } else {
                    activeHeadPhonePreset.bandInfo = activeHeadPhoneSliderBandInfoForReset
                    (headphoneViewModel.setcustomActive(
                        activeHeadPhonePreset,
                        preferenceProvider.activeVossMicrophoneProfile,
                        true,
                        false
                    ))
                }


            }
        }

    }

    /**
     * Decodes bandInfo, reads each band's gain string as an integer index, publishes the band
     * frequencies to the view model and lets updateGraph turn the indices into gain values.
     */
    private fun loadSliderGraph(headsetPreset: VossMicrophonePreset) {
        val bandInfoList: List<RogueOneHeadsetBandInfo> =
            headphoneViewModel.getbandInfoArrayList(headsetPreset.bandInfo)

        Timber.d("printing BandInfo List => %s", bandInfoList.toString())


        /*   ==>  show seek bar graph <==       */

        val newBandInfoList: ArrayList<Int> =
            bandInfoList.stream().map { it.gain.toInt() }.collect(Collectors.toList()
            ) as java.util.ArrayList<Int>
        val frequencyList: ArrayList<Int> =
            bandInfoList.stream().map { it.frequency }.collect(Collectors.toList()
            ) as java.util.ArrayList<Int>

        headphoneViewModel.addFrequencyList(frequencyList)

        // The gain field is a string holding an integer index, so toInt throws on anything else.
        updateGraph(newBandInfoList)


    }

    //load eq graph view if advance mode is true
    private fun loadGraph(headsetPreset: VossMicrophonePreset) {
        /*   ==>  if advance mode is true  <==       */
        binding.eqEditor.isEditable = !headsetPreset.isDefault
        binding.eqEditor.isMicrophoneVoss = true

        /*   ==>  set advance speaker graph config <==       */
        binding.eqEditor.setGraphData(AppConstants.MICROPHONE_ADVANCE_GRAPh_LABEL_VALUE_ROGUE_ONE)
        // createFlatPreset turns the stored bands into editor bands with real gain values and Q
        // factors; default presets are shown read-only.
        binding.eqEditor.setPresetBands(createFlatPreset(headsetPreset))

        binding.eqEditor.setOnTrackEQChangeListener(this)
        binding.eqEditor.setOnEQChangedListener(this)
    }


    /**
     * Makes the root clickable only while outside-touch handling is enabled.
     */
    override fun onHideViewOnOutSideTouch(outsideTouchEnabled: Boolean) {
        binding.root.isClickable = outsideTouchEnabled
    }

    /**
     * Called when a slider drag ends. The local value is written only for a position inside
     * graphArray. The band's stored gain is replaced by the nearest table index at or below the
     * dragged value, and the whole preset is sent through setcustomActive under the active profile
     * index.
     */
    override fun onGraphStopTouchTrack(updatedPosition: Int, updatedValue: Float) {
        if (updatedPosition < graphArray.size) graphArray[updatedPosition] = updatedValue
        Timber.d(
            "Graph updatedValue => %s updatedPosition=> %s",
            updatedValue.toString(),
            updatedPosition.toString()
        )

        Timber.d(
            "activeHeadPhonePreset data before => %s",
            activeHeadPhonePreset.toString()
        )
        activeHeadPhonePreset.bandInfo = setBandinfo(
            activeHeadPhonePreset.bandInfo,
            updatedPosition,
            updatedValue
        )
        Timber.d(
            "activeHeadPhonePreset data After => %s",
            activeHeadPhonePreset.toString()
        )


        (headphoneViewModel.setcustomActive(
            activeHeadPhonePreset,
            preferenceProvider.activeVossMicrophoneProfile,
            true,
            false
        ))
    }

    /**
     * Turns gain indices into gain values using the gain table stored in preferences, and rebuilds
     * the labels from the stored frequency array. Each number is formatted by
     * Utility.convertNumber in English, and the first label gets " Hz" appended. Any exception,
     * such as an index outside the gain table or an empty frequency array, is printed and skips
     * notifyDataSetChanged, which can leave graphArray only partly filled.
     */
    private fun updateGraph(gainfrombandInfoList: ArrayList<Int>) {
        try {
            graphArray.clear()

            val gainArrList = headphoneViewModel.getGainArrayList(
                java.lang.String.valueOf(preferenceProvider.headsetGainArray)
            )
            for (gain in gainfrombandInfoList) {
                // Each band's gain is an index into the table; for example, index 6 in a table
                // from -6 to 6 shows as 0.0.
                graphArray.add(gainArrList[gain].toFloat())
            }

            val frequencyList = headphoneViewModel.getFrequencyList(
                java.lang.String.valueOf(preferenceProvider.headsetFrequencyArray)
            )
            this.frequencyList.clear()
            this.frequencyList.addAll(
                frequencyList.map {
                    java.lang.String.valueOf(
                        Utility.convertNumber(
                            it,
                            Locale.ENGLISH
                        )
                    )
                })
            this.frequencyList[0] = this.frequencyList[0] + " Hz"

            Timber.d("printing graphArray List => %s", graphArray.toString())
            adapter.notifyDataSetChanged()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds editor bands from advBandInfo when the preset is advanced and has that data, and from
     * bandInfo otherwise. Each band gets the id 1230 + i and i + 1 in its second and third fields.
     */
    private fun createFlatPreset(headsetPreset: VossMicrophonePreset): ArrayList<PresetBand> {
        val presetBands: ArrayList<PresetBand> = ArrayList()

        if (headsetPreset.isAdvance && !headsetPreset.advBandInfo.isNullOrEmpty()) {
            bandInfoList =
                headphoneViewModel.getbandInfoArrayList(headsetPreset.advBandInfo)
        } else {
            bandInfoList =
                headphoneViewModel.getbandInfoArrayList(headsetPreset.bandInfo)
        }

        val gainArrList = headphoneViewModel.getGainArrayList(
            java.lang.String.valueOf(preferenceProvider.headsetGainArray)
        )
        for (i in bandInfoList.indices) {
            val id: Long = (1230 + i).toLong()

            val freq = bandInfoList[i].frequency.toFloat()
            // A gain index outside the table falls back to index 0, the table's first entry.
            val gainIndex = bandInfoList[i].gain.toInt()
            val gainPresets =
                if (gainIndex < 0 || gainIndex >= gainArrList.size) 0 else bandInfoList[i].gain.toInt()
            // The stored qFactor is divided by 32. Results from 0.04 to 7.95 are used, and
            // anything else becomes 0.688. For example, qFactor 64 gives 2.0, while 320 gives 10
            // and falls back to 0.688.
            val q = (bandInfoList[i].qFactor / 32).toFloat().toDouble()
            val qVal =
                if (0.04 <= q && q <= 7.95) (bandInfoList[i].qFactor / 32).toFloat() else 0.688F
            presetBands.add(
                PresetBand(
                    id,
                    (1L + i),
                    (1L + i),
                    i,
                    freq,
                    gainArrList[gainPresets].toFloat(),
                    qVal
                )
            )
        }
        Timber.d("ActiveBand Info list => %s", presetBands.toString())
        return presetBands
    }

    /**
     * Sends the preset only when its eqIndex differs from the stored active profile.
     * setActiveCustomPreset receives the previous profile index, because the stored index is
     * updated only after that call. When the preset is already active, loading is cleared at once
     * so that checkFromDB runs; otherwise checkLoading is left true here.
     */
    private fun activePresetToFW(headphonePreset: VossMicrophonePreset) {
        if (headphonePreset.eqIndex != preferenceProvider.activeVossMicrophoneProfile) {
            headphoneViewModel.setActiveCustomPreset(
                headphonePreset,
                preferenceProvider.activeVossMicrophoneProfile, true
            )
            preferenceProvider.activeVossMicrophoneProfile= headphonePreset.eqIndex
        } else {
            headphoneViewModel.checkLoading.value = false
        }
    }


    /**
     * Decodes the band list and the stored gain table, snaps the dragged value to a table index
     * and re-encodes the list. Example with a table from -6 to 6 in steps of 1 and a drag to 2.7:
     * the gains at or below 2.7 are -6 to 2, the nearest is 2.0 at index 8, so the band's gain
     * becomes "8". A value below every entry gives null, indexOf returns -1, and the gain becomes
     * "-1".
     */
    private fun setBandinfo(bandInfo: String, updatedPosition: Int, updatedValue: Float): String {
        val bandInfoList =
            Gson().fromJson(bandInfo, Array<RogueOneHeadsetBandInfo>::class.java).asList()
        val gainList =
            Gson().fromJson(preferenceProvider.headsetGainArray, Array<Double>::class.java).asList()

        // closest gain that is not above the target value
        fun List<Double>.minDiffProduct(target: Double) =
            asSequence()
                .filter { it <= df.format(target).toDouble() }
                .fold(null as Double?) { acc, d ->
                    if (acc == null) d else if (df.format(target).toDouble() - acc > df.format(target).toDouble() - d) d else acc
                }

        // The target is rounded to two decimals before comparing, so 1.999 counts as 2.0 and
        // matches the entry 2.0.
        val searchForGain =
            gainList.minDiffProduct(updatedValue.toDouble())

        // indexOf finds the first matching entry, so a gain value that appears twice resolves to
        // its lower index.
        val searchForGainIndex = gainList.indexOf(searchForGain)

        bandInfoList[updatedPosition].gain = searchForGainIndex.toString()


        return Gson().toJson(bandInfoList)

    }

    /**
     * Moves during a drag are only logged; saving happens in onEQChanged.
     */
    override fun onTrackEQChange(presetBands: List<PresetBand?>?) {
        Timber.d("presetBands list => %s", presetBands.toString())
    }

    /**
     * Only the end of a drag is saved: the non-null editor bands are merged into advBandInfo by
     * setAdvBandInfo, and the preset is sent with the active profile index.
     */
    override fun onEQChanged(
        stoppedMoving: Boolean,
        presetBands: List<PresetBand?>?
    ) {
        Timber.d("stoppedMoving onEQChanged => %s", stoppedMoving.toString())


        if (stoppedMoving) {
            Timber.d(
                "PresetBand list onEQChanged => %s",
                presetBands?.sortedBy { it?.hz }.toString()
            )

            activeHeadPhonePreset.advBandInfo = headphoneViewModel.setAdvBandInfo(
                presetBands?.filterNotNull(),
                activeHeadPhonePreset.advBandInfo
            )
            (headphoneViewModel.setcustomActive(
                activeHeadPhonePreset,
                preferenceProvider.activeVossMicrophoneProfile,
                true,
                false
            ))
        }
    }

    /**
     * Restores portrait only if this fragment forced landscape, then clears the flag.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (swappingOrientation) {
            activity?.requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        swappingOrientation = false
    }

    /**
     * Required by onGraphChangeListener; slider changes are handled in onGraphStopTouchTrack
     * instead.
     */
    override fun onGraphValuesChanged() {

    }
}
