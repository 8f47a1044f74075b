/*
 * Creates a new custom EQ preset on a landscape screen, edited either with a row of band sliders
 * or with an advanced graph editor, chosen by the view model's isAdvanceCheck. All shared state
 * lives in an activity-scoped VossHeadsetHeadphoneViewModel. The fragment watches the max profile
 * id, custom id and position for the current product type, and on the first position answer it
 * builds a fresh VossHeadsetPreset into localActivePresetData and applies it. Each finished slider
 * drag or graph edit re-encodes the bands and hands the preset back to the view model before any
 * save. Save inserts it for the product type, activates it when it is not already the active
 * profile, and pops back past the add-preset screen, while the home arrow instead reapplies the
 * preset that was active before.
 */
package com.peltedex.scorpius.headset.voss.headphone.fragment

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.Log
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
import com.peltedex.scorpius.common.utils.UUIDGenerator
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.data.database.entity.RogueOneHeadsetBandInfo
import com.peltedex.scorpius.data.database.entity.VossHeadsetPreset
import com.peltedex.scorpius.databinding.FragmentVossPresetGraphBinding
import com.peltedex.scorpius.headset.voss.headphone.adapters.VossLineGraphListAdapter
import com.peltedex.scorpius.headset.voss.headphone.viewmodel.VossHeadsetHeadphoneViewModel
import com.google.gson.Gson
import com.garnelix.ue.centurion.eq.CustomEQ
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import timber.log.Timber

/**
 * Only onGraphStopTouchTrack, onEQChanged and onHideViewOnOutSideTouch do work among the listener
 * callbacks; onGraphValuesChanged and onTrackEQChange are empty.
 */
class VossAddCustomPresetGraphFragment : BaseFragment(), RougeOneSingleLineGraphView.onGraphChangeListener, OutSideTouchListener,
    GraphViewGroup.OnTrackEQChangeListener, GraphViewGroup.OnEQChangedListener {
    private val TAG = "VossAddCustomPresetGraphFragment"
    private lateinit var binding: FragmentVossPresetGraphBinding
    /**
     * Current slider values, one per band in display order, edited in place by
     * onGraphStopTouchTrack and encoded by updateBandInfoCheck.
     */
    private var graphArray: ArrayList<Float> = arrayListOf()
    private lateinit var headsetHeadphoneViewModel: VossHeadsetHeadphoneViewModel
    private var deviceWidth = 0
    private lateinit var bandInfoList: List<RogueOneHeadsetBandInfo>

    private var isHeadSet: Boolean = false
    private lateinit var frequencyList: ArrayList<String>
    /**
     * Next free profile id, position and custom id, each set to max+1 from the view model's
     * answers and left at 1 until an answer arrives.
     */
    private var nextProfileId: Int = 1
    private var nextPresetPosition: Int = 1
    private var nextPresetId: Int = 1
    private var deviceHeight = 0

    private val args: VossAddCustomPresetGraphFragmentArgs by navArgs()
    var presetName = ""
    val df = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))
    /**
     * True from onCreate until setActivePreset has built the new preset once.
     */
    private var isLocalVariableActive = false
    /**
     * Slider band JSON captured when the preset is built; the undo button puts it back into
     * bandInfo.
     */
    private lateinit var activeHeadPhoneSliderBandInfoForReset: String
    /**
     * False until initGraph has filled the flat starting values once; after that, initGraph reads
     * the preset's bandInfo instead.
     */
    private var isLocalDataPresent: Boolean = false
    /**
     * Set when onCreateView forces landscape, so onDestroyView knows it has to restore portrait.
     */
    private var swappingOrientation: Boolean = false

    /**
     * Runs once per fragment instance, unlike onCreateView, which runs again when the view is
     * rebuilt on coming back from the back stack. The flags set here therefore reset only for a
     * new instance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isLocalVariableActive = true
        // Back press only pops this screen; unlike the home arrow, it does not reapply
        // localActivePreviousPreset. With this fragment as owner, the callback follows the
        // fragment's lifecycle.
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true /** true means that the callback is enabled */) {
            override fun handleOnBackPressed() {
                Timber.tag(TAG).e("onCreate Called")
                findNavController().popBackStack()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
        this.isLocalDataPresent = false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        swappingOrientation = true
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        binding = FragmentVossPresetGraphBinding.inflate(inflater, container, false)
        Timber.d("initail Bindind widht %s", binding.root.width)
        binding.root.requestLayout()
        // The view model has to exist before initViews, which registers observers on it and reads
        // its fields.
        initViewModel()
        initViews()

        // Reapplies the preset recorded as active before this screen opened, with profile 0 and a
        // false flag, then leaves without saving.
        binding.imgArrowUpHome.setOnClickListener {
            headsetHeadphoneViewModel.localActivePreviousPreset?.let {
                headsetHeadphoneViewModel.setActiveCustomPreset(it, 0, false)
            }
            headsetHeadphoneViewModel.isPresetDataInitialized()
            findNavController().popBackStack()
        }

        // Passes the preset being edited to the advanced settings screen with a flag that is true
        // only when its eqIndex is 3 or more: eqIndex 2 gives false, eqIndex 5 gives true.
        // localActivePresetData stays in the shared view model, so edits made there are seen when
        // this view is rebuilt.
        binding.imgAdvanceSetting.setOnClickListener {
            var navAction: NavDirections? = null
            Timber.w("Custom Sending Preset data => %s", headsetHeadphoneViewModel.localActivePresetData.toString())

            if (headsetHeadphoneViewModel.localActivePresetData?.eqIndex!! < 3) {
                if (headsetHeadphoneViewModel.localActivePresetData != null)
                    navAction = VossAddCustomPresetGraphFragmentDirections.actionVossAddCustomPresetGraphFragmentToVossHeadsetAdvanceSetting(
                        headsetHeadphoneViewModel.localActivePresetData!!,
                        false
                    )
                navAction?.let {
                    findNavController().navigate(it)
                }
            } else {
                if (headsetHeadphoneViewModel.localActivePresetData != null)
                    navAction = VossAddCustomPresetGraphFragmentDirections.actionVossAddCustomPresetGraphFragmentToVossHeadsetAdvanceSetting(
                        headsetHeadphoneViewModel.localActivePresetData!!,
                        true
                    )
                navAction?.let {
                    findNavController().navigate(it)
                }
            }
        }

        return binding.root
    }

    /**
     * Takes the view model scoped to the activity, so localActivePresetData and the other fields
     * used here are shared with the other screens of the flow. preferenceProvider is handed over
     * and gainArrayList is called before any gain lookup in this fragment.
     */
    private fun initViewModel() {
        headsetHeadphoneViewModel = ViewModelProvider(requireActivity()).get(VossHeadsetHeadphoneViewModel::class.java)
        headsetHeadphoneViewModel.preferenceProvider = preferenceProvider
        headsetHeadphoneViewModel.gainArrayList(preferenceProvider)
    }


    /**
     * Reads the navigation arguments, registers view-lifecycle observers for the product type
     * stored in preferences, and wires the Save button. Only "voss", "luma" and "quake3" register
     * observers; for any other product type setActivePreset is never reached, so
     * localActivePresetData is not built here.
     */
    fun initViews() {
        frequencyList = arrayListOf()

        (requireContext() as ToolBarBaseActivity).setLayoutDirection(
            binding.mainLayout,
            (requireContext() as ToolBarBaseActivity).isRTL()
        )
        presetName = args.presetName
        isHeadSet = args.isHeadPhone
        if (preferenceProvider.productType.equals("voss")) {
            // Each answer becomes the next free value, so a max of 4 makes 5. Null answers are
            // skipped and the previous value is kept. Only the position observer calls
            // setActivePreset, and every later position answer reapplies the preset.
            headsetHeadphoneViewModel.maxPresetID?.observe(viewLifecycleOwner, Observer {
                Timber.d("Add Preset %s", it)
                it?.let {
                    nextProfileId = it + 1
                }
            })
            headsetHeadphoneViewModel.getMaxCustomID().observe(viewLifecycleOwner, Observer {
                Timber.d("Add Preset 1 %s", it)
                it?.let {
                    nextPresetId = it + 1
                }
            })
            headsetHeadphoneViewModel.getMaxCustomPostion().observe(viewLifecycleOwner, Observer {
                Timber.d("Add Preset 1 %s", it)
                it?.let {
                    nextPresetPosition = it + 1
                    setActivePreset()
                }
            })
        } else if (preferenceProvider.productType.equals("luma")) {
            headsetHeadphoneViewModel.maxLumaPresetID?.observe(viewLifecycleOwner, Observer {
                Timber.d("Add Preset %s", it)
                it?.let {
                    nextProfileId = it + 1
                }
            })
            headsetHeadphoneViewModel.getMaxLumaCustomID().observe(viewLifecycleOwner, Observer {
                Timber.d("Add Preset 1 %s", it)
                it?.let {
                    nextPresetId = it + 1
                }
            })
            headsetHeadphoneViewModel.getMaxLumaCustomPostion().observe(viewLifecycleOwner, Observer {
                Timber.d("Add Preset 1 %s", it)
                it?.let {
                    nextPresetPosition = it + 1
                    setActivePreset()
                }
            })
        } else if (preferenceProvider.productType.equals("quake3")) {
            headsetHeadphoneViewModel.maxQuakePresetID?.observe(viewLifecycleOwner, Observer {
                Timber.d("Add Preset %s", it)
                it?.let {
                    nextProfileId = it + 1
                }
            })
            headsetHeadphoneViewModel.getMaxQuakeCustomID().observe(viewLifecycleOwner, Observer {
                Timber.d("Add Preset 1 %s", it)
                it?.let {
                    nextPresetId = it + 1
                }
            })
            headsetHeadphoneViewModel.getMaxQuakeCustomPostion().observe(viewLifecycleOwner, Observer {
                Timber.d("Add Preset 1 %s", it)
                it?.let {
                    nextPresetPosition = it + 1
                    setActivePreset()
                }
            })
        }

        if (preferenceProvider.productType.equals("voss")) {
            // Records the active preset, in the Voss model, as localActivePreviousPreset so the
            // home arrow can restore it.
            headsetHeadphoneViewModel.getActiveVossheadphone().observe(viewLifecycleOwner) {
                if (it == null) {
                    // With no active Voss preset, the first entry of allHeadphonePresetList is
                    // used as the preset to restore.
                    headsetHeadphoneViewModel.localActivePreviousPreset = headsetHeadphoneViewModel.allHeadphonePresetList.get(0)
                } else {
                    headsetHeadphoneViewModel.localActivePreviousPreset = it
                }
            }
        } else if (preferenceProvider.productType.equals("luma")) {
            headsetHeadphoneViewModel.getActiveLumaheadphone().observe(viewLifecycleOwner) {
                Timber.d(" Luma Preset " + it)
                if (it == null) {
                    headsetHeadphoneViewModel.localActivePreviousPreset = headsetHeadphoneViewModel.allHeadphonePresetList.get(0)
                } else {
                    // Luma presets are converted with lumaToVossPreset, and Quake presets below
                    // with quakeToVossPreset, so the view model always holds a VossHeadsetPreset
                    // here.
                    headsetHeadphoneViewModel.localActivePreviousPreset = headsetHeadphoneViewModel.lumaToVossPreset(it)
                }

                Timber.d(" Luma Preset converted " + it?.let { p -> headsetHeadphoneViewModel.lumaToVossPreset(p) })
            }
        } else if (preferenceProvider.productType.equals("quake3")) {
            headsetHeadphoneViewModel.getActiveQuakeheadphone().observe(viewLifecycleOwner) {
                Timber.d(" Quake Preset " + it)
                headsetHeadphoneViewModel.localActivePreviousPreset = headsetHeadphoneViewModel.quakeToVossPreset(it!!)

                Timber.d(" Quake Preset converted " + headsetHeadphoneViewModel.quakeToVossPreset(it))
            }
        }

        binding.txtPresetName.setText(presetName)
        binding.lblSave.visibility = View.VISIBLE
        binding.imgArrowDownHome.visibility = View.INVISIBLE


        // Save stamps the latest ids and the advanced flag on the preset, inserts it through the
        // insert call for the product type and, when it is not already the active EQ profile,
        // activates it.
        binding.lblSave.setOnClickListener {
            Log.i("Profile", "Saving headphone data")
            Timber.d(
                "To Be INSERT  Data => %s", args.toString()
            )

                headsetHeadphoneViewModel.localActivePresetData?.let {
                    it.isAdvance = headsetHeadphoneViewModel.isAdvanceCheck.value!!
                    // The ids the max-id answers give by now: the preset was made on the first position
                    // answer, which can come before them (a default id 1 replaced preset 1).
                    it.eqIndex = nextPresetId; it.presetId = nextProfileId
                }

                if (preferenceProvider.productType.equals("voss")) {
                    headsetHeadphoneViewModel.localActivePresetData?.let {
                        headsetHeadphoneViewModel.insertHeadphonePresetData(it)
                    }
                } else if (preferenceProvider.productType.equals("luma")) {
                    headsetHeadphoneViewModel.localActivePresetData?.let {
                        headsetHeadphoneViewModel.insertHeadphoneLumaPresetData(it)
                    }
                } else if (preferenceProvider.productType.equals("quake3")) {
                    headsetHeadphoneViewModel.localActivePresetData?.let {
                        headsetHeadphoneViewModel.insertHeadphoneQuakePresetData(it)
                    }
                }

                Log.i(
                    "Profile",
                    "local active preset " + headsetHeadphoneViewModel.localActivePresetData?.eqIndex + "pref active eq " + preferenceProvider.activeVossHeadsetEQProfile
                )
                // An eqIndex equal to the stored active profile leaves the device untouched, and
                // the list only becomes clickable again. Otherwise the list is locked and
                // checkLoading is set while the preset is activated.
                if (headsetHeadphoneViewModel.localActivePresetData != null && headsetHeadphoneViewModel.localActivePresetData!!.eqIndex == preferenceProvider.activeVossHeadsetEQProfile) {
                    headsetHeadphoneViewModel.vossAdaptor?.clickable = true
                } else {
                    headsetHeadphoneViewModel.vossAdaptor?.clickable = false
                    headsetHeadphoneViewModel.checkLoading.value = true

                    Log.i("Profile", "Updating eq ")
                    headsetHeadphoneViewModel.localActivePresetData?.let {
                        // Receives the previous active profile and true. The preference is
                        // overwritten only further down, so this call still sees the old value.
                        headsetHeadphoneViewModel.setActiveCustomPreset(it, preferenceProvider.activeVossHeadsetEQProfile, true)
                    }
                    headsetHeadphoneViewModel.localActivePresetData?.let {
                        headsetHeadphoneViewModel.localActivePresetData?.eqIndex?.let { it1 ->
                            headsetHeadphoneViewModel.localActivePresetData?.uuid?.let { it2 ->
                                headsetHeadphoneViewModel.setEQUUIDToFirmware(
                                    it.eqInstance,
                                    it1,
                                    it2)
                            }
                        }
                    }

                    // The length sent with the name is its UTF-8 byte count, the default of
                    // toByteArray, not its character count: "Café" has 4 characters but 5 bytes.
                    val nameBytes: ByteArray = (headsetHeadphoneViewModel.localActivePresetData?.name).toString().toByteArray()
                    val nameLength = nameBytes.size
                    headsetHeadphoneViewModel.localActivePresetData?.let {
                        headsetHeadphoneViewModel.localActivePresetData?.name?.let { it1 ->
                            headsetHeadphoneViewModel.setEQNameToFirmware(
                                it.eqInstance,
                                nameLength,
                                it1)
                        }
                    }
                    presetName = headsetHeadphoneViewModel.localActivePresetData?.name.toString()
                    // The new eqIndex becomes the stored active profile only after the device
                    // calls, and then the profile database is updated.
                    headsetHeadphoneViewModel.localActivePresetData?.let { preferenceProvider.activeVossHeadsetEQProfile = it.eqIndex }
                    headsetHeadphoneViewModel.localActivePresetData?.let {

                        headsetHeadphoneViewModel.updateProfileDB(
                            it,
                            preferenceProvider.activeHeadsetProfile
                        )
                    }

                    headsetHeadphoneViewModel.vossAdaptor?.notifyDataSetChanged()

                }
            // Pops back to VossHeadsetAddPresetFragment inclusive, so both this screen and the
            // add-preset screen leave the stack.
            findNavController().popBackStack(R.id.VossHeadsetAddPresetFragment, true)
            }
        }

    /**
     * Loads the advanced editor with a flat preset from the view model when the preset has no
     * advBandInfo yet, and otherwise with the bands decoded by the local createFlatPreset.
     * Registering this fragment for onEQChanged sends later edits back into the preset.
     */
    private fun initAdvGraph() {
        Timber.d("Print width in addCustom %s", binding.eqEditor.width)
        Timber.d("Print Height in addCustom %s", binding.eqEditor.height)
        binding.eqEditor.isEditable = true

        binding.eqEditor.setPresetBands(
            if (headsetHeadphoneViewModel.localActivePresetData?.advBandInfo.isNullOrEmpty()) {
                headsetHeadphoneViewModel.createFlatPreset()
            } else {
                headsetHeadphoneViewModel.localActivePresetData?.let { createFlatPreset(it) }

            }
        )

        binding.eqEditor.setOnEQChangedListener(this)
    }

    /**
     * Turns graphArray into the slider band JSON. Each value becomes a CustomEQ with the frequency
     * at the same index, a qRatio of 0 and the index of the chosen gain step. An empty graphArray,
     * as in advanced mode, yields "[]".
     */
    private fun updateBandInfoCheck(): String {
        val tempBandInfoArray = ArrayList<CustomEQ>()

        val headSetGainArrayLocal = headsetHeadphoneViewModel.getGainArrayList(preferenceProvider.headsetGainArray.toString())
        graphArray.forEachIndexed { index, element ->
            Timber.d("loop graph Value => %s", df.format(element))
            // Nearest gain step that does not exceed the slider value
            val gainValue = headSetGainArrayLocal.asSequence()
                .filter { it <= df.format(element).toDouble() }
                .minByOrNull { df.format(element).toDouble() - it.toDouble() }

            // The value is first rounded to two decimals, so 1.237 becomes 1.24. With steps -6,
            // -3, 0, 3, 6, the value 1.24 keeps -6, -3 and 0 and picks 0, which gives index 2. A
            // value below every step leaves gainValue null, and indexOf then returns -1.
            val gainIndex = headSetGainArrayLocal.indexOf(gainValue)


            // The frequency list is parsed again for every band and indexed by the band's
            // position, so graphArray must not be longer than that list.
            val fequency = headsetHeadphoneViewModel.getFrequencyList(preferenceProvider.headsetFrequencyArray.toString())[index].toInt()


            tempBandInfoArray.add(CustomEQ(frequency = fequency,
                qRatio = 0,
                gain = gainIndex))

        }
        Timber.d("loop graph list => %s", tempBandInfoArray.toString())

        return Gson().toJson(tempBandInfoArray)
    }

    /**
     * Fills graphArray and attaches the slider adapter. The first call after onCreate, and the
     * first call after undo, start from flat values; later calls, such as when the view is rebuilt
     * after the advanced settings screen, decode the preset's bandInfo.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun initGraph() {
        graphArray.clear()
        if (!isLocalDataPresent) {
            // Ten flat values, one per slider; updateBandInfoCheck pairs each one with a frequency
            // by index.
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
        // Add all items from the array to the list
            val bandInfoList  = headsetHeadphoneViewModel.localActivePresetData?.bandInfo?.let { bandInfo ->
                headsetHeadphoneViewModel.bandInfoArrayList(bandInfo)
            }

            // Each stored gain is an index into the view model's gainArray, and calculateGainValue
            // turns that step into the slider value.
            bandInfoList?.forEach { eq ->
                val value = headsetHeadphoneViewModel.calculateGainValue(headsetHeadphoneViewModel.gainArray[eq.gain.toInt()].toDouble()).toFloat()
                graphArray.add(value)
            }
        }

        val hefquencyListTemp = headsetHeadphoneViewModel.getFrequencyList(preferenceProvider.headsetFrequencyArray.toString())
        frequencyList.clear()
        // Labels use English digits, and only the first one gets the " Hz" suffix.
        frequencyList.addAll(hefquencyListTemp.map { Utility.convertNumber(it.toInt(), Locale.ENGLISH).toString() })
        frequencyList.set(0,"${frequencyList[0]} Hz")


        // onViewCreated sets deviceWidth and deviceHeight before it calls initGraph, so the
        // adapter receives the swapped values; this fragment gets the slider callbacks.
        val adapter = VossLineGraphListAdapter(graphArray, this@VossAddCustomPresetGraphFragment, deviceWidth, true, true, deviceHeight, frequencyList)
        binding.graphViewList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.graphViewList.adapter = adapter
    }

    override fun onGraphValuesChanged() {
    }

    /**
     * Called when a slider is released. It stores the value if the position lies inside
     * graphArray, re-encodes every band, and passes the preset to setcustomActive, so each release
     * takes effect before any save.
     */
    override fun onGraphStopTouchTrack(updatedPosition: Int, updatedValue: Float) {
        if (graphArray.isNotEmpty()) {
            if (updatedPosition < graphArray.size) {
                graphArray.set(updatedPosition, updatedValue)
            }
        }
        Timber.d("Graph updatedValue => %s", updatedValue.toString())

        headsetHeadphoneViewModel.localActivePresetData?.bandInfo = updateBandInfoCheck()
        headsetHeadphoneViewModel.localActivePresetData?.let { headsetHeadphoneViewModel.setcustomActive(it, 0, false, false) }

    }

    override fun onTrackEQChange(newPreset: List<PresetBand?>?) {

    }

    /**
     * Sizes the editor, records the swapped screen size and picks the editor by isAdvanceCheck.
     * Observers registered on the view lifecycle deliver only once it has started, so initGraph
     * here normally runs before setActivePreset, which then encodes the initial flat sliders.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        binding.eqEditor.layoutParams.width = Utility.getMetricValues(true, requireContext(), requireActivity())
        binding.eqEditor.layoutParams.height = Utility.getMetricValues(false, requireContext(), requireActivity())
        val displayMetrics = resources.displayMetrics

        // Width and height after swap
        deviceWidth = displayMetrics.heightPixels
        deviceHeight = displayMetrics.widthPixels


        // Init graph
        if (headsetHeadphoneViewModel.isAdvanceCheck.value == true) {
            // Advanced mode shows the graph editor and hides the sliders, and slider mode does the
            // reverse; undo is visible in both.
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


        // Undo follows the preset's own isAdvance flag. Advanced presets get flat advBandInfo and
        // a flat editor; otherwise bandInfo goes back to the value setActivePreset captured, and
        // the sliders restart from flat values.
        binding.imgUndo.setOnClickListener {
            if (headsetHeadphoneViewModel.localActivePresetData!=null  && headsetHeadphoneViewModel.localActivePresetData!!.isAdvance) {
                headsetHeadphoneViewModel.localActivePresetData?.advBandInfo = headsetHeadphoneViewModel.setAdvBandInfo(headsetHeadphoneViewModel.createFlatPreset(), "")
                binding.eqEditor.setPresetBands(headsetHeadphoneViewModel.createFlatPreset())

            } else {
                headsetHeadphoneViewModel.localActivePresetData?.bandInfo = activeHeadPhoneSliderBandInfoForReset
                isLocalDataPresent = false
                initGraph()
            }
        }

    }



    override fun onDestroyView() {
        super.onDestroyView()
        // Restores portrait only if this view forced landscape, then clears the flag so a repeated
        // call does nothing.
        if (swappingOrientation) {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        swappingOrientation = false
    }

    override fun onHideViewOnOutSideTouch(outsideTouchEnabled: Boolean) {
        binding.root.isClickable = outsideTouchEnabled
    }

    /**
     * Builds the preset only on its first call after onCreate. It captures the current slider
     * encoding for undo, then creates a VossHeadsetPreset from presetName, the next ids and
     * position, the encoded sliders, isAdvanceCheck, flat advanced bands and a new UUID. Every
     * call applies localActivePresetData with profile 0 and false.
     */
    private fun setActivePreset() {
        if (isLocalVariableActive) {
            activeHeadPhoneSliderBandInfoForReset = updateBandInfoCheck()
            headsetHeadphoneViewModel.localActivePresetData = VossHeadsetPreset(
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
                headsetHeadphoneViewModel.setAdvBandInfo(headsetHeadphoneViewModel.createFlatPreset(), ""),
                UUIDGenerator.getUUID()
            )
            isLocalVariableActive = false
        }

        headsetHeadphoneViewModel.localActivePresetData?.let { headsetHeadphoneViewModel.setActiveCustomPreset(it, 0, false) }
    }

    //advance
    override fun onEQChanged(stoppedMoving: Boolean, newPreset: List<PresetBand?>?) {
        // Acts only once the drag stops: it merges the new bands into the existing advBandInfo
        // through setAdvBandInfo, then passes the preset to setcustomActive, as the slider path
        // does.
        if (stoppedMoving) {
            newPreset?.sortedBy { it?.hz }
            headsetHeadphoneViewModel.localActivePresetData?.advBandInfo = headsetHeadphoneViewModel.localActivePresetData?.advBandInfo?.let { headsetHeadphoneViewModel.setAdvBandInfo(newPreset?.filterNotNull(), it) }.toString()
            headsetHeadphoneViewModel.localActivePresetData?.let { headsetHeadphoneViewModel.setcustomActive(it, 0, false, false) }

        }
    }


    /**
     * Decodes the stored bands of the given preset into editor bands, taking advBandInfo when the
     * preset is advanced and has some, and the slider bandInfo otherwise. It also overwrites the
     * bandInfoList field.
     */
    private fun createFlatPreset(vossHeadsetPreset: VossHeadsetPreset): ArrayList<PresetBand> {
        val activeBandInfo = ArrayList<PresetBand>()
        if (vossHeadsetPreset.isAdvance && !vossHeadsetPreset.advBandInfo.isNullOrEmpty()) {
            bandInfoList = headsetHeadphoneViewModel.getBandInfoArrayList(vossHeadsetPreset.advBandInfo)
        } else {
            bandInfoList = headsetHeadphoneViewModel.getBandInfoArrayList(vossHeadsetPreset.bandInfo)
        }

        val headSetGainArrayLocal = headsetHeadphoneViewModel.getGainArrayList(preferenceProvider.headsetGainArray.toString())
        bandInfoList.forEachIndexed { index, bandInfo ->
            val band = 1230 + index.toLong()
            val id = 1 + index.toLong()
            val freq = bandInfo.frequency
            // A gain index outside the gain list falls back to the first step; with 7 steps, index
            // 9 or -1 both use step 0.
            val gain =
                if (bandInfo.gain.toInt() >= 0 && bandInfo.gain.toInt() < headSetGainArrayLocal.size) headSetGainArrayLocal.get(bandInfo.gain.toInt()) else headSetGainArrayLocal.get(0)

            // The stored Q factor is divided by 32 and kept only inside 0.04..7.95: 64 gives 2.0,
            // while 0 gives 0.0 and falls back to 0.688.
            var bandQ = (bandInfo.qFactor / 32).toFloat()
            if (!(bandQ.toDouble() in 0.04..7.95)) {
                bandQ = 0.688f
            } else {
                bandQ = (bandInfo.qFactor / 32).toFloat()
            }
            // Band numbers start at 1230 and ids at 1, both counted by position, and the position
            // itself is passed as the band index.
            activeBandInfo.add(PresetBand(band, id, id, index, freq.toFloat(), gain.toFloat(), bandQ))
        }
        Timber.d("ActiveBand Info list => %s", activeBandInfo.toString())

        return activeBandInfo
    }
}
