/*
 * Shows a read-only view of one Voss headset EQ preset, which arrives in the navigation arguments,
 * together with an input-gain control. When the view is created, the preset is sent to the
 * firmware if it is not already the active profile. The activity-scoped view model's checkLoading
 * flag then gates a reload of the active preset from the database through checkFromDB. That reload
 * shows either the advanced EQ editor (initAdvGraph, using createFlatPreset) or the slider list
 * (loadSliderGraph, then updateGraph), depending on the preset and the stored product type. Input
 * gain is kept in step across a seek bar, a text field and a row of coloured bars, and
 * currentInputGain holds the last accepted value.
 */
package com.peltedex.scorpius.headset.voss.headphone.fragment

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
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
import com.peltedex.scorpius.data.database.entity.VossHeadsetPreset
import com.peltedex.scorpius.databinding.FragmentVossStaticPresetGraphBinding
import com.peltedex.scorpius.headset.rougeone.headphone.adapters.RougeOneLineGraphStaticListAdapter
import com.peltedex.scorpius.headset.voss.headphone.viewmodel.VossHeadsetHeadphoneViewModel
import com.google.gson.Gson
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import timber.log.Timber

/**
 * Also registered as the listener for the slider adapter (through this) and for the advanced
 * editor's track and change events. The callbacks at the end of the class have empty bodies, so
 * neither graph writes anything back.
 */
class VossStaticGraphFragment : BaseFragment(), RougeOneStaticSingleLineGraphView.onGraphChangeListener,
    OutSideTouchListener,
    GraphStaticViewGroup.OnTrackEQChangeListener, GraphStaticViewGroup.OnEQChangedListener,
    SingleLineGraphView.onGraphChangeListener {
    private val TAG = "VossStaticGraphFragment"
    /**
     * Read from the navigation arguments and passed on unchanged when navigating to the editable
     * graph screen.
     */
    private var isHeadSet = false
    /**
     * Starts as the preset from the arguments. checkFromDB replaces it with the database copy, and
     * initAdvGraph may fill in its advBandInfo.
     */
    private lateinit var activeHeadPhonePreset: VossHeadsetPreset
    /**
     * Slider values shown by the static list. initGraph seeds it with ten zeros, and updateGraph
     * refills it in place before notifying the adapter.
     */
    private val graphArray = ArrayList<Float>()
    lateinit var adapter: RougeOneLineGraphStaticListAdapter
    private var swappingOrientation = false
    private var isLocalVariableActive: Boolean = false
    private lateinit var binding: FragmentVossStaticPresetGraphBinding
    private var isLocalDataPresent: Boolean = false
    private lateinit var headsetHeadphoneViewModel: VossHeadsetHeadphoneViewModel
    val df: DecimalFormat = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))
    /**
     * Display labels for the slider list. updateGraph refills this same list object, so it must be
     * created in initViews before initGraph hands it to the adapter.
     */
    private lateinit var frequencyList: ArrayList<String>

    /**
     * Bands from the last createFlatPreset call. checkFromDB declares its own local list with the
     * same name, which shadows this field.
     */
    private lateinit var bandInfoList: List<RogueOneHeadsetBandInfo>
    /**
     * The barCount coloured bar views built at the end of initViews. updateBarsColor indexes into
     * it, so it must exist before any recolouring.
     */
    private lateinit var bars: List<View>
    /**
     * Last committed gain, in the range -80..0. Invalid text input and rejected Done actions
     * restore this value.
     */
    private var currentInputGain = 0 // Default input gain

    /**
     * Also the divisor basis in updateBarsColor. Changing it changes how many bars light up for a
     * given gain.
     */
    private val barCount = 28 // Total number of bars in the bar container

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isLocalVariableActive = true
        // Back presses are handled here while this fragment is at least started, and they simply
        // pop the navigation back stack.
        val backPressCallback: OnBackPressedCallback =
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    Timber.tag(TAG).e("onCreate Called")
                    findNavController().popBackStack()
                }
            }
        // Passing the fragment as the lifecycle owner removes the callback automatically when the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressCallback)
        isLocalDataPresent = false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentVossStaticPresetGraphBinding.inflate(inflater, container, false)
        Timber.d("initail Bindind widht %s", binding.root.width)
        binding.root.requestLayout()
        // A missing arguments bundle falls back to false.
        isHeadSet = arguments?.let { VossStaticGraphFragmentArgs.fromBundle(it).isHeadPhone } ?: false


        // requireNotNull throws IllegalArgumentException when there are no arguments, so this
        // screen cannot open without a preset.
        activeHeadPhonePreset = requireNotNull(arguments?.let {
            VossStaticGraphFragmentArgs.fromBundle(it).preset
        })

        // Must come before initViews, which reads and observes the view model straight away.
        initViewModel()

        initViews()

        initData()

        binding.imgArrowUpHome.setOnClickListener {
            headsetHeadphoneViewModel.isPresetDataInitialized()
            findNavController().popBackStack()
        }

        // Tapping the graph area opens the editable graph screen with the current preset and the
        // headset flag.
        binding.sliderViewLayout.setOnClickListener {
            val action =
                VossStaticGraphFragmentDirections.actionVossStaticGraphFragmentToVossPresetGraphFragment(
                    activeHeadPhonePreset,
                    isHeadSet
                )
            findNavController().navigate(action)
        }
        binding.eqEditor.setOnClickListener {

        }

        // The popup receives resetSelect, and the observer below reacts when resetSelect becomes
        // true.
        binding.resetTV.setOnClickListener {
            Utility.showResetPopup(requireContext(), headsetHeadphoneViewModel.resetSelect)
        }
        // Fires after the view model finishes a reset. The preset is reloaded from the database
        // and the spinner is hidden.
        headsetHeadphoneViewModel.resetInfoValue.observe(viewLifecycleOwner) {
            if (it == true) {
                checkFromDB()
                binding.progressBar.visibility = View.GONE
                // Setting the flag back to false stops a new observer on this activity-scoped
                // LiveData from seeing the old true and reloading again.
                headsetHeadphoneViewModel.resetInfoValue.value = false
            }
        }

        // Step one of a reset: show the spinner and ask the view model to restore this preset on
        // the firmware. The reload then waits for resetInfoValue.
        headsetHeadphoneViewModel.resetSelect.observe(viewLifecycleOwner) {
            if (it == true) {
                binding.progressBar.visibility = View.VISIBLE
                startLoadingAnimation(binding.progressBar)
                headsetHeadphoneViewModel.resetPresetValueToFW(activeHeadPhonePreset)
            }
        }

        // Default presets get a locked gain control. The seek bar loses its thumb, the text field
        // is disabled and shows currentInputGain, and the labels are greyed.
        if (activeHeadPhonePreset.isDefault) {
            binding.inputGainSeekbar.isEnabled = false
            binding.inputGainSeekbar.thumb = null
            binding.txtInputGainValue.isEnabled = false
            binding.inputGainTextValueLayout.alpha = 0.5f
            binding.inputGainValue = currentInputGain.toString()
            context?.let {
                binding.txtInputGainValue.setTextColor(
                    ContextCompat.getColor(
                        it, R.color.mic_time
                    )
                )
                binding.lblInputGainMinValue.setTextColor(
                    ContextCompat.getColor(
                        it, R.color.mic_time
                    )
                )
                binding.lblInputGainMaxValue.setTextColor(
                    ContextCompat.getColor(
                        it, R.color.mic_time
                    )
                )
            }
        }

        return binding.root
    }


    private fun initViewModel() {
        // Scoped to the activity, so the LiveData flags read here are shared with the other
        // screens of that activity.
        headsetHeadphoneViewModel =
            ViewModelProvider(requireActivity())[VossHeadsetHeadphoneViewModel::class.java]
        headsetHeadphoneViewModel.preferenceProvider = preferenceProvider
    }

    @SuppressLint("UseCompatLoadingForDrawables", "ClickableViewAccessibility")
    fun initViews() {
        frequencyList = arrayListOf<String>()
        (requireContext() as ToolBarBaseActivity).setLayoutDirection(
            binding.mainLayout,
            (requireContext() as ToolBarBaseActivity).isRTL(),
        )

        // checkLoading is set to true before activePresetToFW. That call may set it straight back
        // to false when the preset is already active.
        startLoadingAnimation(binding.progressBar)
        headsetHeadphoneViewModel.checkLoading.value = true
        activePresetToFW(activeHeadPhonePreset)

        // Registered after the value was set, but LiveData hands the latest value to a new
        // observer once the view lifecycle is active. An immediate false from activePresetToFW
        // therefore still triggers checkFromDB.
        headsetHeadphoneViewModel.checkLoading.observe(viewLifecycleOwner) {
            if (it == true) {
                binding.mainLayout.isClickable = false
                binding.progressBar.visibility = View.VISIBLE
                startLoadingAnimation(binding.progressBar)
            } else if (it == false) {
                // false means the firmware work is done. The screen becomes clickable again and
                // the preset is reloaded from the database.
                binding.mainLayout.isClickable = true
                checkFromDB()
                binding.progressBar.visibility = View.GONE
            }
        }
        if (activeHeadPhonePreset.isDefault) {
            binding.resetTV.visibility = View.GONE
        }

        // On a true signal, replaces the shared noise-gate list with the JSON integer array stored
        // in preferences.
        headsetHeadphoneViewModel.checkNoiseGateData.observe(viewLifecycleOwner) {
            if (it == true) {
                val noiseGateGSONData: Array<Int> =
                    Gson().fromJson(
                        preferenceProvider.roNoiseGateROList,
                        Array<Int>::class.java,
                    )

                headsetHeadphoneViewModel.noiseGateList.clear()
                for (i in noiseGateGSONData.indices) {
                    headsetHeadphoneViewModel.noiseGateList.add(noiseGateGSONData[i])
                }
            }
        }

        // Needs frequencyList to exist already, because the adapter is created with it.
        initGraph()

        binding.inputGainSeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Runs on every move, including programmatic ones. The bars and the shown number
                // follow the seek bar, but currentInputGain only changes when tracking stops.
                updateBarsColor(progress)
                binding.inputGainValue = binding.inputGainSeekbar.progress.toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            // Commits the gain once the user lifts their finger.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                updateInputGain(seekBar.progress)
            }
        })


        // Checks the text on every keystroke. A whole number in -80..0 is shown as typed. Anything
        // else is replaced with currentInputGain and a validation sticker appears.
        binding.txtInputGainValue.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.toString().isNotEmpty()) {
                    s?.let {
                        // Keeps the caret at the end, because the text can be replaced while the
                        // user is typing.
                        binding.txtInputGainValue.setSelection(
                            it.length,
                        )
                    }
                    val userInput = s.toString()

                    if (!userInput.startsWith(".")) {
                        try {
                            // Limits the field to three characters, which is enough for "-80".
                            binding.txtInputGainValue.filters =
                                arrayOf<InputFilter>(InputFilter.LengthFilter(3))

                            if (userInput.isNotBlank()) {
                                // A lone "-" fails toInt. The exception is caught below, so that
                                // keystroke is neither accepted nor answered with a sticker.
                                val value = userInput.toInt()
                                if (value in -80..0) {
                                    // Update UI with the valid input
                                    binding.inputGainValue = userInput
                                    return
                                }
                            }

                            // If the value is not valid, restore the current gain and show a sticker
                            binding.inputGainValue = currentInputGain.toString()
                            Utility.displayStockSticker(
                                requireContext(), resources.getString(R.string.validation_message)
                            )
                        } catch (ex: Exception) {
                            ex.toString()
                        }
                    } else {
                        // Handle invalid input starting with a dot (.)
                        binding.inputGainValue = currentInputGain.toString()
                        Utility.displayStockSticker(
                            requireContext(), resources.getString(R.string.validation_message)
                        )
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        // On the keyboard's Done action, a value in -80..0 moves the seek bar and becomes
        // currentInputGain. Any other value shows the sticker and restores the last gain.
        binding.txtInputGainValue.onDone {
            val inputText = binding.txtInputGainValue.text.toString()
            val value = inputText.toIntOrNull()

            if (value != null && value in -80..0) {
                binding.inputGainSeekbar.progress = value
                currentInputGain = value
            } else {
                Utility.displayStockSticker(
                    requireContext(),
                    resources.getString(R.string.validation_message),
                )
                binding.inputGainSeekbar.progress = currentInputGain
                binding.inputGainValue = currentInputGain.toString()
            }
        }


        // Builds barCount rounded rectangles, each 12 px tall with a 16 px end margin. Weight 1
        // with zero width gives every bar an equal share of the container's width.
        bars = List(barCount) { _ ->
            View(requireContext()).apply {
                background = GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    cornerRadius = 5.0f
                }
                layoutParams = LinearLayout.LayoutParams(
                    0, // Width (we set this as weight=1)
                    12 // Height in pixels
                ).apply {
                    weight = 1.0f // Necessary for evenly spreading bars
                    marginEnd = 16 // End margin for each bar
                }
            }.also { binding.barContainer.addView(it) }

        }

        // Colours the new bars to match the seek bar's position at creation.
        updateBarsColor(binding.inputGainSeekbar.progress)
    }

    private fun EditText.onDone(callback: () -> Unit) {
        this.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                callback()
            }
            false // Return false here to let the event continue to other listeners
        }
    }


    /**
     * Lights bars from index 0 up to a cut-off that depends on the gain and greys the rest. Each
     * bar's lit colour depends only on its position, so the colour scale stays fixed while the lit
     * length changes.
     */
    private fun updateBarsColor(progress: Int) {
        // Maps -80..0 onto 0..barCount. For example, -40 gives 40*28/80 = 14, so bars 0..14 light
        // up. 0 gives 28, so all bars light up. -80 gives 0, so only bar 0 lights up.
        val maxBarIndex = (progress + 80) * barCount / 80 // Scale progress to bar count
        for (i in 0 until barCount) {
            // With 28 bars this is i/27. Bars 0..16 fall below 0.6 and are pure blue, bars 17..21
            // blend blue to yellow, and bars 22..27 blend yellow to red.
            val relativePosition =
                i / (barCount - 1).toFloat() // Get relative position (0.0 to 1.0)
            val gradientColor = when {
                relativePosition < 0.6f -> // Blue for first 60%
                    resources.getColor(com.peltedex.scorpius.R.color.color_blue)

                relativePosition < 0.8f -> // Gradient between Blue and Yellow
                    getGradientColor(
                        resources.getColor(com.peltedex.scorpius.R.color.color_blue),
                        resources.getColor(com.peltedex.scorpius.R.color.gradient_yellow),
                        (relativePosition - 0.6f) / 0.2f
                    )

                else -> // Gradient between Yellow and Red for the last 20%
                    getGradientColor(
                        resources.getColor(com.peltedex.scorpius.R.color.gradient_yellow),
                        resources.getColor(com.peltedex.scorpius.R.color.gradient_red),
                        (relativePosition - 0.8f) / 0.2f
                    )
            }

            (bars[i].background as GradientDrawable).setColor(
                if (i <= maxBarIndex) gradientColor else
                    resources.getColor(com.peltedex.scorpius.R.color.gradient_gray_bar)
            )
        }
    }


    /**
     * Moves the seek bar and the shown value to the given progress and stores it as the committed
     * gain.
     */
    private fun updateInputGain(progress: Int) {
        binding.inputGainSeekbar.progress = progress
        binding.inputGainValue = progress.toString()
        currentInputGain = progress
    }

    /**
     * Runs only from checkFromDB for presets that use the advanced graph. It fills the read-only
     * EQ editor and the three band labels.
     */
    private fun initAdvGraph() {

        Timber.d("Print width in addCustom %s", binding.eqEditor.width)
        Timber.d("Print Height in addCustom %s", binding.eqEditor.height)
        binding.eqEditor.isEditable = false
        // A preset with advanced band data is converted band by band. Otherwise the view model's
        // flat preset is shown.
        if (!activeHeadPhonePreset.advBandInfo.isNullOrEmpty()) {
            val presetBand = createFlatPreset(activeHeadPhonePreset)
            binding.eqEditor.setPresetBands(presetBand)
        } else {
            binding.eqEditor.setPresetBands(headsetHeadphoneViewModel.createFlatPreset())
        }

        binding.eqEditor.setOnTrackEQChangeListener(this)
        binding.eqEditor.setOnEQChangedListener(this)
        val bandInfoArrayList = ArrayList<RogueOneHeadsetBandInfo>(10)
        bandInfoArrayList.clear()
        // Stores a flat advanced band set on the in-memory preset when it has none, so that the
        // labels below always have band data.
        if (activeHeadPhonePreset.advBandInfo.isNullOrEmpty()) {
            activeHeadPhonePreset.advBandInfo =
                headsetHeadphoneViewModel.setAdvBandInfo(headsetHeadphoneViewModel.createFlatPreset(), "")
        }
        bandInfoArrayList.addAll(headsetHeadphoneViewModel.bandInfoArrayList(activeHeadPhonePreset.advBandInfo))

        // Labels bands 0, 4 and 9, so the band list needs at least ten entries or an
        // IndexOutOfBoundsException is thrown.
        binding.txtBand1.text =
            "${bandInfoArrayList[0].frequency} " + " " + resources.getString(R.string.Hz)
        binding.txtBand2.text =
            "${bandInfoArrayList[4].frequency} " + " " + resources.getString(R.string.Hz)
        binding.txtBand3.text =
            "${bandInfoArrayList[9].frequency} " + " " + resources.getString(R.string.Hz)
    }

    /**
     * The editor's width and height are set here, after the view exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Computed once per process while the shared value is still 0. Later visits reuse the
        // first result, whatever the orientation is then.
        if (AppConstants.portraitWidthAdvScreen == 0) {
            val dm = resources.displayMetrics
            // Screen width minus the main layout's horizontal padding and the slider container's
            // horizontal margins. For example, 1080 - (32+32+16+16) = 984 px.
            AppConstants.portraitWidthAdvScreen = dm.widthPixels - (binding.mainLayout.paddingStart +
                    binding.mainLayout.paddingEnd + binding.sliderViewLayout.layoutParams.let {
                if (it is MarginLayoutParams) {
                    it.marginStart
                } else {
                    0
                }
            } + binding.sliderViewLayout.layoutParams.let {
                if (it is MarginLayoutParams) {
                    it.marginEnd
                } else {
                    0
                }
            })
            // The editor height is a quarter of the screen height, for example 2000 / 4 = 500 px.
            AppConstants.portraitHeightAdvScreen = (dm.heightPixels.div(4.0f)).toInt()

        }

        val width = AppConstants.portraitWidthAdvScreen
        val height = AppConstants.portraitHeightAdvScreen
        binding.eqEditor.layoutParams.width = width
        binding.eqEditor.layoutParams.height = height
    }

    /**
     * Sets up the horizontal slider list with placeholder values and fixed section labels. The
     * real values come later from updateGraph.
     */
    private fun initGraph() {
        // Ten zero entries are shown until the preset is loaded.
        graphArray.clear()
        repeat(10) {
            graphArray.add(0f)
        }
        // Both branches build the same adapter. The first also computes and caches the shared
        // width and height, using the same width formula as onViewCreated and a height of screen
        // height / 2.5 (2000 px gives 800).
        if (AppConstants.portraitWidthScreen == 0) {
            val dm = resources.displayMetrics
            AppConstants.portraitWidthScreen = dm.widthPixels - (
                    binding.mainLayout.paddingStart +
                            binding.mainLayout.paddingEnd +
                            binding.sliderViewLayout.layoutParams.let {
                                if (it is MarginLayoutParams) {
                                    it.marginStart
                                } else {
                                    0
                                }
                            } +
                            binding.sliderViewLayout.layoutParams.let {
                                if (it is MarginLayoutParams) {
                                    it.marginEnd
                                } else {
                                    0
                                }
                            }
                    )
            AppConstants.portraitHeightScreen = (dm.heightPixels.div(2.5f)).toInt()

            val width = AppConstants.portraitWidthScreen
            val height = AppConstants.portraitHeightScreen
            Timber.d("Width of Slider $height")
            adapter = RougeOneLineGraphStaticListAdapter(
                graphArray, this, width, false, false, height, frequencyList
            )
            binding.graphViewStaticList.layoutManager = LinearLayoutManager(
                context, RecyclerView.HORIZONTAL, false
            )
            binding.graphViewStaticList.adapter = adapter
        } else {
            val width = AppConstants.portraitWidthScreen
            val height = AppConstants.portraitHeightScreen
            Timber.d("Width of Slider 1 $height")
            adapter = RougeOneLineGraphStaticListAdapter(
                graphArray, this, width, false, false, height, frequencyList
            )
            binding.graphViewStaticList.layoutManager = LinearLayoutManager(
                context, RecyclerView.HORIZONTAL, false
            )
            binding.graphViewStaticList.adapter = adapter
        }
        binding.highTV.text = resources.getString(R.string.high)
        binding.bassTV.text = resources.getString(R.string.bass)
        binding.midHighTV.text = resources.getString(R.string.lblmid)
    }

    /**
     * Restores portrait orientation only when swappingOrientation is set, then clears the flag.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (swappingOrientation) {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        swappingOrientation = false
    }

    /**
     * Makes the root clickable, or not, as the outside-touch listener reports.
     */
    override fun onHideViewOnOutSideTouch(outsideTouchEnabled: Boolean) {
        binding.root.isClickable = outsideTouchEnabled
    }

    /**
     * Turns the preset's stored bands into editor bands, using the preferences gain table to turn
     * each stored gain index into a gain value.
     */
    @SuppressLint("LogNotTimber")
    private fun createFlatPreset(preset: VossHeadsetPreset): ArrayList<PresetBand> {
        val activeBandInfoArrayList = ArrayList<PresetBand>()
        var id = 1230L
        // Advanced presets use advBandInfo when it is present and fall back to bandInfo. Other
        // presets always use bandInfo.
        bandInfoList = when (preset.isAdvance) {
            true -> {
                if (preset.advBandInfo.isNullOrEmpty()) {
                    headsetHeadphoneViewModel.getBandInfoArrayList(preset.bandInfo)
                } else {
                    headsetHeadphoneViewModel.getBandInfoArrayList(preset.advBandInfo)
                }
            }

            false -> {
                headsetHeadphoneViewModel.getBandInfoArrayList(preset.bandInfo)
            }
        }
        // Each band's gain field is an index into this table, not a gain value.
        val arrayGain = headsetHeadphoneViewModel.getGainArrayList(
            preferenceProvider.headsetGainArray.toString(),
        )
        for ((index, bandInfo) in this.bandInfoList.withIndex()) {
            // Band ids count up from the starting id, one per band. Both order fields are index +
            // 1, and the slot index starts at 0. Out-of-range gain indexes fall back to the
            // table's first entry, so a stored 3 becomes arrayGain[3] and a stored -1 becomes
            // arrayGain[0].
            activeBandInfoArrayList.add(
                PresetBand(
                    id,
                    index + 1L,
                    index + 1L,
                    index,
                    bandInfo.frequency.toFloat(),
                    (if (bandInfo.gain.toInt() >= 0 && bandInfo.gain.toInt() < arrayGain.size) arrayGain[bandInfo.gain.toInt()] else arrayGain[0]).toFloat(),
                    when (0.04 <= (bandInfo.qFactor.div(32).toFloat()) && (bandInfo.qFactor.div(
                            32
                        ).toFloat()) <= 7.95
                    ) {
                        // The Q is qFactor / 32 when the result lies within 0.04..7.95, for
                        // example 64 gives 2.0. Otherwise the fixed 0.688 is used.
                        true -> bandInfo.qFactor.div(32).toFloat()
                        false -> 0.688f
                    },
                ),
            )
            id++
        }
        Timber.d("ActiveBand Info list => %s", activeBandInfoArrayList.toString())
        return activeBandInfoArrayList
    }

    /**
     * Reloads the active preset from the database and redraws the screen.
     */
    @SuppressLint("LongLogTag")
    private fun checkFromDB() {
        // Reading viewLifecycleOwner with no view throws IllegalStateException, so calls made
        // after the view is gone do nothing.
        if (view != null) {
            headsetHeadphoneViewModel.getActiveVossheadphone().observe(viewLifecycleOwner) {
                // A null result leaves the screen as it was.
                if (it != null) {
                    activeHeadPhonePreset = it
                    binding.txtPresetName.text = activeHeadPhonePreset.name

                    val roNoiseGateROList = preferenceProvider.roNoiseGateROList
                    // The noise-gate list is replaced only when the stored JSON string is
                    // non-empty. A null or empty value keeps the previous list.
                    if (roNoiseGateROList != null && roNoiseGateROList.length > 0) {
                        val noiseGateGSONData: Array<Int> =
                            Gson().fromJson(
                                preferenceProvider.roNoiseGateROList,
                                Array<Int>::class.java,
                            )

                        headsetHeadphoneViewModel.noiseGateList.clear()
                        for (i in noiseGateGSONData.indices) {
                            headsetHeadphoneViewModel.noiseGateList.add(noiseGateGSONData[i])
                        }
                    }

                    val bandInfoList: List<RogueOneHeadsetBandInfo> =
                        headsetHeadphoneViewModel.getbandInfoArrayList(activeHeadPhonePreset.bandInfo)
                    val arrayList = ArrayList<Int>()
                    for (i in bandInfoList) {
                        arrayList.add(i.frequency)
                    }
                    // The view model receives this preset's band frequencies in band order.
                    headsetHeadphoneViewModel.addFrequencyList(arrayList)

                    Timber.d(
                        "printing Active Device Name: %s",
                        activeHeadPhonePreset.name,
                    )

                    // Advanced graph for advanced presets on voss, and always on the listed products
                    if (((activeHeadPhonePreset.isAdvance || headsetHeadphoneViewModel.checkForAdvance(
                            activeHeadPhonePreset
                        )) && preferenceProvider.productType == "voss") ||
                        preferenceProvider.productType == "yellowstone" ||
                        preferenceProvider.productType == "luma" ||
                        preferenceProvider.productType == "quake3"
                    ) {
                        Timber.d(
                            "printing Advance Name: %s",
                            activeHeadPhonePreset.isAdvance,
                        )
                        // The advanced editor and the slider list are exclusive, so showing one
                        // hides the other.
                        binding.eqEditor.visibility = View.VISIBLE
                        binding.graphViewStaticList.visibility = View.GONE
                        initAdvGraph()
                    } else {
                        binding.eqEditor.visibility = View.GONE
                        binding.graphViewStaticList.visibility = View.VISIBLE
                        loadSliderGraph(activeHeadPhonePreset)
                    }
                }
            }
        }
    }

    /**
     * Gains are passed on as stored indexes, and updateGraph converts them. The frequencies are
     * pushed to the view model again.
     */
    private fun loadSliderGraph(preset: VossHeadsetPreset) {
        val arrayList = headsetHeadphoneViewModel.getbandInfoArrayList(preset.bandInfo)
        Timber.d("printing BandInfo List => %s", arrayList.toString())
        val gainfrombandInfoList = ArrayList<Int>(10)
        for (i in arrayList) {
            gainfrombandInfoList.add(i.gain.toInt())

        }

        val arrayFrequency = ArrayList<Int>()
        for (i in arrayList) {
            arrayFrequency.add(i.frequency)
        }
        headsetHeadphoneViewModel.addFrequencyList(arrayFrequency)
        updateGraph(gainfrombandInfoList)
    }

    @SuppressLint("LogNotTimber")
    private fun updateGraph(gainfrombandInfoList: ArrayList<Int>) {
        // Any exception, such as a gain index outside the table or fewer than ten frequencies, is
        // caught and printed. The remaining steps are skipped, which can leave graphArray partly
        // refilled.
        try {
            graphArray.clear()
            val arrayGain = headsetHeadphoneViewModel.getGainArrayList(
                preferenceProvider.headsetGainArray.toString(),
            )
            for (gain in gainfrombandInfoList) {
                // Turns each stored gain index into its table value, for example index 5 becomes
                // arrayGain[5].
                graphArray.add(arrayGain[gain].toFloat())
            }
            val arrayFrequency =
                headsetHeadphoneViewModel.getFrequencyList(
                    preferenceProvider.headsetFrequencyArray.toString(),
                )
            // The slider labels come from the frequency table in preferences, not from the
            // preset's bands. Each label is built by Utility.convertNumber with Locale.ENGLISH.
            frequencyList.clear()
            frequencyList.addAll(
                arrayFrequency.map {
                    Utility.convertNumber(
                        it.toInt(),
                        Locale.ENGLISH,
                    ).toString()
                },
            )
            // Only the first label gets the Hz unit.
            frequencyList[0] =
                frequencyList[0] + "  " + resources.getString(R.string.Hz)
            Timber.d("printing graphArray List => %s", graphArray.toString())
            Timber.d("printing frequency Array List => %s", frequencyList.toString())
            adapter.notifyDataSetChanged()

            // Band labels use positions 0, 4 and 9, matching the advanced path.
            binding.txtBand1.text = frequencyList[0]
            binding.txtBand2.text = frequencyList[4] + "  " + resources.getString(R.string.Hz)
            binding.txtBand3.text = frequencyList[9] + "  " + resources.getString(R.string.Hz)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Makes the given preset the firmware's active EQ profile unless preferences already record it
     * as active.
     */
    private fun activePresetToFW(headphonePreset: VossHeadsetPreset) {
        // When the preset is already active, nothing is sent, and checkLoading is cleared at once
        // so that the observer loads from the database.
        if (headphonePreset.eqIndex != preferenceProvider.activeVossHeadsetEQProfile) {
            // The previously active profile index is passed so the view model can tell which
            // preset is being replaced.
            headsetHeadphoneViewModel.setActiveCustomPreset(
                headphonePreset,
                preferenceProvider.activeVossHeadsetEQProfile,
                true,
            )
            headsetHeadphoneViewModel.setEQUUIDToFirmware(
                headphonePreset.eqInstance,
                headphonePreset.eqIndex,
                headphonePreset.uuid,
            )
            // The name length is sent in UTF-8 bytes, so "é" counts as 2. A null name skips
            // sending the name.
            val count: Int? = headphonePreset.name?.toByteArray(Charsets.UTF_8)?.size
            count?.let {
                headsetHeadphoneViewModel.setEQNameToFirmware(
                    headphonePreset.eqInstance,
                    it,
                    headphonePreset.name!!,
                )
            }
            // Recorded only after the commands have been issued. This fragment itself does not
            // clear checkLoading on this branch.
            preferenceProvider.activeVossHeadsetEQProfile =
                headphonePreset.eqIndex

        } else {
            headsetHeadphoneViewModel.checkLoading.value = false
        }
    }

    private fun initData() {
    }

    // Function to interpolate between two colors
    private fun getGradientColor(startColor: Int, endColor: Int, fraction: Float): Int {
        // The two colours are treated as packed ARGB ints and split into 8-bit channels.
        val a = (startColor shr 24) and 0xFF
        val r = (startColor shr 16) and 0xFF
        val g = (startColor shr 8) and 0xFF
        val b = startColor and 0xFF

        val endA = (endColor shr 24) and 0xFF
        val endR = (endColor shr 16) and 0xFF
        val endG = (endColor shr 8) and 0xFF
        val endB = endColor and 0xFF

        // Each channel moves linearly from start to end and is truncated. For example, a channel
        // going from 0 to 255 at fraction 0.5 gives 127.
        return (a + (endA - a) * fraction).toInt() shl 24 or
                ((r + (endR - r) * fraction).toInt() shl 16) or
                ((g + (endG - g) * fraction).toInt() shl 8) or
                (b + (endB - b) * fraction).toInt()
    }

    override fun onEQChanged(stoppedMoving: Boolean, bands: List<PresetBand>?) {

    }

    override fun onTrackEQChange(bands: List<PresetBand>?) {

    }

    override fun onGraphValuesChanged() {}

    override fun onGraphStopTouchTrack(updatedPosition: Int, updatedValue: Int) {}

    override fun onGraphStopTouchTrack(updatedPosition: Int, updatedValue: Float) {

    }
}
