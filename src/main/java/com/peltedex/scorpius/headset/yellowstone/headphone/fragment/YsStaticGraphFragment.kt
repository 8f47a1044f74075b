/*
 * Shows a read-only view of one headphone EQ preset that arrives through navigation arguments,
 * along with an input gain control. When the view is created, the preset is pushed to the firmware
 * through the activity-scoped view model and a spinner runs while checkLoading is true. When
 * checkLoading turns false, checkFromDB reads the active preset. It then shows either the advanced
 * EQ editor or a horizontal slider graph list. The slider list's adapter holds graphArray and
 * frequencyList by reference, so updateGraph refills both in place and then calls
 * notifyDataSetChanged. Tapping the graph opens the editable preset graph screen, and reset
 * requests go through the view model's resetSelect and resetInfoValue LiveData.
 */
package com.peltedex.scorpius.headset.yellowstone.headphone.fragment

import android.content.pm.ActivityInfo
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.MarginLayoutParamsCompat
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
import com.peltedex.scorpius.data.database.entity.YellowstoneHeadphonePreset
import com.peltedex.scorpius.databinding.FragmentVossStaticPresetGraphBinding
import com.peltedex.scorpius.headset.rougeone.headphone.adapters.RougeOneLineGraphStaticListAdapter
import com.peltedex.scorpius.headset.yellowstone.headphone.viewmodel.YsHeadsetHeadphoneViewModel
import com.google.gson.Gson
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import timber.log.Timber

/**
 * Registers itself as the graph adapter's listener and as the track and change listener of
 * eqEditor, so those views call back into the overrides near the end of the class.
 */
class YsStaticGraphFragment : BaseFragment(), RougeOneStaticSingleLineGraphView.onGraphChangeListener, OutSideTouchListener, GraphStaticViewGroup.OnTrackEQChangeListener, GraphStaticViewGroup.OnEQChangedListener, SingleLineGraphView.onGraphChangeListener {
    private val TAG = "YsStaticGraphFragment"
    /**
     * Uses US symbols so the decimal separator is always '.', whatever the device locale, with at
     * most two fraction digits, e.g. 1.256 formats as "1.26".
     */
    val df = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))
    private lateinit var binding: FragmentVossStaticPresetGraphBinding
    lateinit var adapter: RougeOneLineGraphStaticListAdapter
    /**
     * The adapter keeps a reference to this list, so it is only cleared and refilled, never
     * replaced; a new list would leave the adapter drawing the old values.
     */
    private val graphArray = ArrayList<Float>()
    private var isLocalVariableActive = false
    private var isLocalDataPresent = false
    private var isHeadSet = false
    private lateinit var headsetHeadphoneViewModel: YsHeadsetHeadphoneViewModel
    /**
     * Starts as the preset from the navigation arguments and is replaced by the active preset each
     * time checkFromDB's observer receives a non-null value.
     */
    private lateinit var activeHeadPhonePreset: YellowstoneHeadphonePreset
    /**
     * Created in initViews before initGraph hands it to the adapter; updateGraph refills it in
     * place with the frequency labels.
     */
    private lateinit var frequencyList: ArrayList<String>


    /**
     * Needs binding, headsetHeadphoneViewModel and activeHeadPhonePreset to be set first, which
     * onCreateView does before calling it.
     */
    fun initViews() {
        frequencyList = ArrayList()
        (requireContext() as ToolBarBaseActivity).setLayoutDirection(
            binding.mainLayout,
            (requireContext() as ToolBarBaseActivity).isRTL
        )

        // checkLoading is set to true before the firmware write, so the observer registered below
        // first shows the spinner and only loads data once the view model sets it to false.
        startLoadingAnimation(binding.progressBar)
        headsetHeadphoneViewModel.checkLoading.value = true
        activePresetToFW(activeHeadPhonePreset)

        // True blocks clicks on the main layout and shows the spinner; false re-enables clicks and
        // loads the preset from the database; null is ignored.
        headsetHeadphoneViewModel.checkLoading.observe(viewLifecycleOwner) {
            if (it == true) {
                binding.mainLayout.isClickable = false
                binding.progressBar.visibility = View.VISIBLE
                startLoadingAnimation(binding.progressBar)
            } else if (it == false) {
                binding.mainLayout.isClickable = true
                checkFromDB()
                binding.progressBar.visibility = View.GONE
            }
        }

        // Default presets cannot be reset, so the reset action is hidden for them.
        if (activeHeadPhonePreset.isDefault) {
            binding.resetTV.visibility = View.GONE
        }

        // When signalled, reads the noise gate values stored in preferences as a JSON array of
        // ints and copies them into the view model's list, replacing its old contents.
        headsetHeadphoneViewModel.checkNoiseGateData.observe(viewLifecycleOwner) {
            if (it == true) {
                val noiseGate: Array<Int> = Gson().fromJson(
                    preferenceProvider.roNoiseGateROList,
                    Array<Int>::class.java
                )
                headsetHeadphoneViewModel.noiseGateList.clear()
                for (i in noiseGate.indices) {
                    headsetHeadphoneViewModel.noiseGateList.add(noiseGate[i])
                }

            }
        }

        // Draws a flat 10-band graph straight away; the real gains replace it when checkFromDB
        // runs.
        initGraph()

        // code related to input gain

        binding.inputGainSeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Runs for user drags and for programmatic progress changes alike, so the bars and
            // text follow the thumb, but currentInputGain is only committed when tracking stops.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                updateBarsColor(progress)
                binding.setInputGainValue(seekBar.progress.toString())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                updateInputGain(seekBar.progress)
            }
        })

        binding.txtInputGainValue.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Empty text is ignored. Otherwise the cursor goes to the end, the field is capped at
            // three characters (enough for "-80"), and the text must parse as an Int in -80..0.
            // For example "-12" is kept, while "5" or ".5" reverts to currentInputGain and shows
            // the validation message. A lone "-" fails toInt and lands in the catch, so it is left
            // as typed.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.toString().isNotEmpty()) {

                    s?.let {
                        binding.txtInputGainValue.setSelection(it.length)
                    }
                    val newValue = s.toString()
                    if (!newValue.startsWith(".")) {
                        try {
                            binding.txtInputGainValue.filters = arrayOf(InputFilter.LengthFilter(3))
                            if (newValue.isNotBlank()) {
                                val newProgress = newValue.toInt()

                                if (newProgress in -80..0) {
                                    binding.setInputGainValue(newValue)
                                } else {
                                    binding.setInputGainValue(currentInputGain.toString())
                                    Utility.displayStockSticker(
                                        requireContext(),
                                        resources.getString(R.string.validation_message)
                                    )
                                }
                            } else {
                                binding.setInputGainValue(currentInputGain.toString())
                                Utility.displayStockSticker(
                                    requireContext(),
                                    resources.getString(R.string.validation_message)
                                )
                            }
                        } catch (e: Exception) {
                            e.toString()
                        }
                    } else {
                        binding.setInputGainValue(currentInputGain.toString())
                        Utility.displayStockSticker(
                            requireContext(),
                            resources.getString(R.string.validation_message)
                        )
                    }

                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // On the keyboard's Done action, a valid value moves the seekbar (which redraws the bars
        // through onProgressChanged) and becomes the committed gain; anything else restores the
        // last committed value.
        binding.txtInputGainValue.onDone {
            val newValue = binding.txtInputGainValue.text.toString()
            val newProgress = newValue.toIntOrNull()

            if (newProgress != null && newProgress in -80..0) {
                binding.inputGainSeekbar.progress = newProgress
                currentInputGain = newProgress
            } else {
                Utility.displayStockSticker(
                    requireContext(),
                    resources.getString(R.string.validation_message)
                ) // Reset to previous value
                binding.inputGainSeekbar.progress = currentInputGain
                binding.setInputGainValue(currentInputGain.toString())
            }
        }

        // Create and add views to the container
        val barContainer = binding.barContainer
        // Builds 28 rounded bars, each 12 px high and given equal weight with a 16 px end margin,
        // and adds them to the container. They must exist before updateBarsColor runs, because it
        // indexes into bars.
        bars = List(barCount) {
            View(requireContext()).apply {
                background = GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    cornerRadius = 5f
                }
                layoutParams = LinearLayout.LayoutParams(
                    0,
                    12
                ).apply {
                    weight = 1f
                    marginEnd = 16
                }
            }.also {
                barContainer.addView(it)
            }
        }

        updateBarsColor(binding.inputGainSeekbar.progress)
    }

    /**
     * Last accepted input gain, always in -80..0, used to restore the field and seekbar after
     * invalid input.
     */
    private var currentInputGain = 0
    private lateinit var bars: List<View>
    private val barCount = 28

    /**
     * Returns false so the editor action is not consumed and the keyboard's default handling of
     * Done still runs after the callback.
     */
    private fun EditText.onDone(callback: () -> Unit) {
        setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                callback.invoke()
            }
            false
        }
    }

    /**
     * Maps gain -80..0 onto 0..28 with integer math: -80 gives 0, -40 gives 14, and 0 gives 28.
     * Bars with an index above that count turn gray, so bar 0 stays lit even at -80. Each lit
     * bar's color depends only on its position ratio i/27: indexes 0 to 16 are blue, 17 to 21
     * blend from blue to yellow, and 22 to 27 blend from yellow to red.
     */
    private fun updateBarsColor(progress: Int) {
        val activeCount = ((progress + 80) * barCount) / 80

        for (i in 0 until barCount) {
            val ratio = i.toFloat() / (barCount - 1)

            val color = when {
                ratio < 0.6f -> resources.getColor(R.color.color_blue) // Blue
                ratio < 0.8f -> getGradientColor(
                    resources.getColor(R.color.color_blue),
                    resources.getColor(R.color.gradient_yellow),
                    (ratio - 0.6f) / 0.2f
                ) // Gradient from Blue to Yellow
                else -> getGradientColor(
                    resources.getColor(R.color.gradient_yellow),
                    resources.getColor(R.color.gradient_red),
                    (ratio - 0.8f) / 0.2f
                ) // Gradient from Yellow to Red
            }
            (bars[i].background as GradientDrawable).setColor(
                if (i > activeCount) resources.getColor(
                    R.color.gradient_gray_bar
                )
                else color
            )
        }
    }

    /**
     * Interpolates each ARGB channel linearly and truncates the result; ratio 0 returns
     * startColor, 1 returns endColor, and a channel going from 0 to 255 at ratio 0.5 becomes 127.
     */
    private fun getGradientColor(startColor: Int, endColor: Int, ratio: Float): Int {
        val startA = (startColor shr 24) and 0xFF
        val startR = (startColor shr 16) and 0xFF
        val startG = (startColor shr 8) and 0xFF
        val startB = startColor and 0xFF

        val endA = (endColor shr 24) and 0xFF
        val endR = (endColor shr 16) and 0xFF
        val endG = (endColor shr 8) and 0xFF
        val endB = endColor and 0xFF

        val a = (startA + (endA - startA) * ratio).toInt()
        val r = (startR + (endR - startR) * ratio).toInt()
        val g = (startG + (endG - startG) * ratio).toInt()
        val b = (startB + (endB - startB) * ratio).toInt()

        return (a shl 24) or (r shl 16) or (g shl 8) or b
    }

    /**
     * Called when seekbar tracking stops; writes the value back to the seekbar and text, and
     * stores it as the committed gain.
     */
    private fun updateInputGain(progress: Int) {
        binding.inputGainSeekbar.progress = progress
        binding.setInputGainValue(progress.toString())
        currentInputGain = progress
    }


    /**
     * Fills the read-only eqEditor from the preset's advanced bands, or from a flat preset when it
     * has none. In the flat case a flat band string is also written into
     * activeHeadPhonePreset.advBandInfo. The three labels read bands 0, 4 and 9, so at least ten
     * bands must come back or an IndexOutOfBoundsException is thrown.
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

        val advitems = ArrayList<RogueOneHeadsetBandInfo>(10).apply {
            clear() // Ensure the list is empty before adding new items
            if (activeHeadPhonePreset.advBandInfo.isNullOrEmpty()) {
                activeHeadPhonePreset.advBandInfo =
                    headsetHeadphoneViewModel.setAdvBandInfo(
                        headsetHeadphoneViewModel.createFlatPreset(),
                        ""
                    )
            }
            addAll(
                headsetHeadphoneViewModel.bandInfoArrayList(
                    activeHeadPhonePreset.advBandInfo
                )
            )
        }

        binding.txtBand1.text = advitems[0].frequency.toString() + "  " + resources.getString(R.string.Hz)

        binding.txtBand2.text = advitems[4].frequency.toString() + "  " + resources.getString(R.string.Hz)

        binding.txtBand3.text = advitems[9].frequency.toString() + "  " + resources.getString(R.string.Hz)
    }

    /**
     * Sizes eqEditor to the screen width minus the main layout's padding and the slider layout's
     * start and end margins, and to a quarter of the screen height. For example, a 1080 px width
     * with 32 + 32 padding and 16 + 16 margins gives 984. The values are cached in AppConstants,
     * so they are computed once and reused while those fields are non-zero.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        if (AppConstants.portraitWidthAdvScreen == 0) {
            val metrics: DisplayMetrics = resources.displayMetrics
            val width = metrics.widthPixels - binding.mainLayout.paddingStart - binding.mainLayout.paddingEnd - ((binding.sliderViewLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.let { MarginLayoutParamsCompat.getMarginStart(it) } ?: 0) - ((binding.sliderViewLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.let { MarginLayoutParamsCompat.getMarginEnd(it) } ?: 0)
            AppConstants.portraitWidthAdvScreen = width
            AppConstants.portraitHeightAdvScreen = (metrics.heightPixels / 4f).toInt()

        }
        val portraitWidth: Int = AppConstants.portraitWidthAdvScreen
        val portraitHeight: Int = AppConstants.portraitHeightAdvScreen

        binding.eqEditor.layoutParams.width = portraitWidth
        binding.eqEditor.layoutParams.height = portraitHeight

    }

    /**
     * Sets up the slider graph with ten zero gains. The first call computes the width the same way
     * onViewCreated does and a height of screen height / 2.5 (2400 px gives 960), caching both in
     * AppConstants. Both branches then build the same adapter around graphArray and frequencyList;
     * they differ only in whether the size was just computed.
     */
    private fun initGraph() {
        graphArray.clear()
        // Start with a flat graph of 10 bands
        repeat(10) {
            graphArray.add(0f)
        }

        if (AppConstants.portraitWidthScreen == 0) {
            val metrics: DisplayMetrics = resources.displayMetrics
            val width = metrics.widthPixels - binding.mainLayout.paddingStart - binding.mainLayout.paddingEnd - ((binding.sliderViewLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.let { MarginLayoutParamsCompat.getMarginStart(it) } ?: 0) - ((binding.sliderViewLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.let { MarginLayoutParamsCompat.getMarginEnd(it) } ?: 0)
            AppConstants.portraitWidthScreen = width
            AppConstants.portraitHeightScreen = (metrics.heightPixels / 2.5f).toInt()

            val portraitWidth: Int = AppConstants.portraitWidthScreen
            val portraitHeight: Int = AppConstants.portraitHeightScreen
            Timber.d("Width of Slider $portraitHeight")
            adapter = RougeOneLineGraphStaticListAdapter(
                graphArray,
                this,
                portraitWidth,
                false,
                false,
                portraitHeight,
                frequencyList
            )
            binding.graphViewStaticList.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            binding.graphViewStaticList.adapter = adapter
        } else {
            val portraitWidth: Int = AppConstants.portraitWidthScreen
            val portraitHeight: Int = AppConstants.portraitHeightScreen
            Timber.d("Width of Slider 1 $portraitHeight")
            adapter = RougeOneLineGraphStaticListAdapter(
                graphArray,
                this,
                portraitWidth,
                false,
                false,
                portraitHeight,
                frequencyList
            )
            binding.graphViewStaticList.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            binding.graphViewStaticList.adapter = adapter
        }

        binding.highTV.text = resources.getString(R.string.high)
        binding.bassTV.text = resources.getString(R.string.bass)
        binding.midHighTV.text = resources.getString(R.string.lblmid)
    }

    /**
     * The preset argument is required: the !! throws if the fragment was created without
     * arguments. initViewModel must run before initViews, which uses the view model straight away.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentVossStaticPresetGraphBinding.inflate(inflater, container, false)
        Timber.d("initail Bindind widht %s", binding.root.width)
        binding.root.requestLayout()
        arguments?.let {
            val args = YsStaticGraphFragmentArgs.fromBundle(it)
            isHeadSet = args.isHeadPhone
        }
        activeHeadPhonePreset = arguments?.let {
            val args = YsStaticGraphFragmentArgs.fromBundle(it)
            args.preset
        }!!
        initViewModel()
        initViews()
        initData()

        // Lets the view model check its preset data before returning to the previous screen.
        binding.imgArrowUpHome.setOnClickListener {
            headsetHeadphoneViewModel.isPresetDataInitialized()
            findNavController().popBackStack()
        }

        // Opens the editable graph screen for the same preset, passing on whether it is a
        // headphone.
        binding.sliderViewLayout.setOnClickListener {
            val action = YsStaticGraphFragmentDirections.actionYsStaticGraphFragmentToYsPresetGraphFragment(activeHeadPhonePreset, isHeadSet)
            findNavController().navigate(action)
        }

        binding.eqEditor.setOnClickListener {
        }

        // The popup is given resetSelect; setting it to true triggers the observer below, which
        // starts the firmware reset.
        binding.resetTV.setOnClickListener { v: View? ->
            Utility.showResetPopup(
                requireContext(),
                headsetHeadphoneViewModel.resetSelect
            )
        }

        // Once the reset finishes, reloads the preset and hides the spinner, then sets the flag
        // back to false so the reload does not repeat when the LiveData re-emits.
        headsetHeadphoneViewModel.resetInfoValue.observe(this) { aBoolean: Boolean? ->
            if (aBoolean == true) {
                checkFromDB()
                binding.progressBar.visibility = View.GONE
                headsetHeadphoneViewModel.resetInfoValue.value = false
            }
        }

        headsetHeadphoneViewModel.resetSelect.observe(viewLifecycleOwner) { b: Boolean? ->
            if (b == true) {
                binding.progressBar.visibility = View.VISIBLE
                startLoadingAnimation(binding.progressBar)
                headsetHeadphoneViewModel.resetPresetValueToFW(activeHeadPhonePreset)
            }
        }

        // Default presets lock the input gain: the seekbar is disabled and its thumb removed, the
        // text field is disabled, and the controls are dimmed and recolored.
        if (activeHeadPhonePreset.isDefault) {
            binding.inputGainSeekbar.isEnabled = false
            binding.inputGainSeekbar.thumb = null
            binding.txtInputGainValue.isEnabled = false
            binding.inputGainTextValueLayout.alpha = 0.5f
            binding.setInputGainValue(currentInputGain.toString())

            // Change the text color
            context?.let {
                binding.txtInputGainValue.setTextColor(
                    ContextCompat.getColor(
                        it,
                        R.color.mic_time
                    )
                )
                binding.lblInputGainMinValue.setTextColor(
                    ContextCompat.getColor(
                        it,
                        R.color.mic_time
                    )
                )
                binding.lblInputGainMaxValue.setTextColor(
                    ContextCompat.getColor(
                        it,
                        R.color.mic_time
                    )
                )
            }

        }
        return binding.root
    }

    /**
     * Scoping to the activity means any fragment of the same activity that asks for this view
     * model gets the same instance; the fragment's preference provider is handed to it before
     * first use.
     */
    private fun initViewModel() {
        val activity = requireActivity()
        headsetHeadphoneViewModel = ViewModelProvider(activity)[YsHeadsetHeadphoneViewModel::class.java]
        headsetHeadphoneViewModel.preferenceProvider = preferenceProvider
    }

    private fun initData() {

    }

    /**
     * The back callback is tied to this fragment's lifecycle, so it is removed when the fragment
     * is destroyed, and it simply pops the navigation stack.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isLocalVariableActive = true

        requireActivity().onBackPressedDispatcher.addCallback(this, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                Timber.tag(TAG).e("onCreate Called")
                findNavController().popBackStack()
            }
        })

        isLocalDataPresent = false
    }

    /**
     * Makes the root clickable or not according to the outside-touch state that is reported.
     */
    override fun onHideViewOnOutSideTouch(outsideTouchEnabled: Boolean) {
        binding.root.isClickable = outsideTouchEnabled
    }

    override fun onEQChanged(stoppedMoving: Boolean, presetBands: List<PresetBand>?) {
    }

    override fun onTrackEQChange(presetBands: List<PresetBand>?) {
    }

    override fun onGraphStopTouchTrack(updatedPosition: Int, updatedValue: Float) {
    }

    override fun onGraphStopTouchTrack(updatedPosition: Int, updatedValue: Int) {
    }

    override fun onGraphValuesChanged() {
    }

    /**
     * If an orientation swap was flagged, the activity is put back into portrait, and the flag is
     * cleared in every case.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (swappingOrientation) {
            activity?.let {
                it.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }
        swappingOrientation = false
    }

    /**
     * Converts the preset's stored bands into PresetBand objects. Advanced band info is used when
     * the preset is advanced and has some; otherwise the plain bandInfo is used. Each stored gain
     * is an index into the gain table kept in preferences, and an out-of-range index falls back to
     * entry 0. The stored Q is divided by 32 and kept only within 0.04..7.95: 64 gives 2.0, while
     * 300 gives over 7.95 and falls back to 0.688. Ids run from 1230 upward and orders from 1.
     */
    private fun createFlatPreset(preset: YellowstoneHeadphonePreset): ArrayList<PresetBand> {
        val updatedPresetBands: ArrayList<PresetBand> = ArrayList<PresetBand>()
        if (preset.isAdvance && !preset.advBandInfo.isNullOrEmpty()) {
            bandInfoList = headsetHeadphoneViewModel.getBandInfoArrayList(preset.advBandInfo)
        } else {
            bandInfoList = headsetHeadphoneViewModel.getBandInfoArrayList(preset.bandInfo)
        }
        val gainarray = headsetHeadphoneViewModel.getGainArrayList(preferenceProvider.headsetGainArray.toString())
        for ((index, item) in bandInfoList.withIndex()) {
            val id = (1230L + index)
            val order = (1L + index)
            val frequency = item.frequency
            var gain = gainarray[0]
            if (item.gain.toInt() in 0 until gainarray.size) {
                gain = gainarray[item.gain.toInt()]
            }

            // Valid Q factor is in the range of 0.04 to 7.95
            var q_factor = 0.688f // Default value
            val resultD = (item.qFactor / 32).toFloat().toDouble()
            if (resultD in 0.04..7.95) {
                q_factor = (item.qFactor / 32).toFloat()
            }
            updatedPresetBands.add(PresetBand(id, order, order, index, frequency.toFloat(), gain.toFloat(), q_factor))
        }
        Timber.d("ActiveBand Info list => %s", updatedPresetBands.toString())

        return updatedPresetBands
    }

    /**
     * Set by createFlatPreset to whichever band list it converted last.
     */
    private lateinit var bandInfoList: List<RogueOneHeadsetBandInfo>

    /**
     * Runs only while the view exists, since the observer is bound to viewLifecycleOwner. Each
     * emission updates the name, the noise gate list and the view model's frequencies, then picks
     * a display. The advanced editor is shown only when the preset is advanced (or the view model
     * detects it as such) and the product type is "yellowstone"; return@observe then skips the
     * slider setup, and every other case falls through to the slider graph.
     */
    private fun checkFromDB() {
        if (view != null) {
            headsetHeadphoneViewModel.getActiveYsHeadphone().observe(viewLifecycleOwner) {
                if (it != null) {
                    activeHeadPhonePreset = it
                    binding.txtPresetName.text = activeHeadPhonePreset.name

                    if (!preferenceProvider.roNoiseGateROList.isNullOrEmpty()) {
                        val noiseGate: Array<Int> = Gson().fromJson(
                            preferenceProvider.roNoiseGateROList,
                            Array<Int>::class.java
                        )
                        headsetHeadphoneViewModel.noiseGateList.clear()
                        for (i in noiseGate.indices) {
                            headsetHeadphoneViewModel.noiseGateList.add(noiseGate[i])
                        }

                    }

                    val frequecyInfoList = headsetHeadphoneViewModel.getbandInfoArrayList(
                        activeHeadPhonePreset.bandInfo
                    )

                    // Collect the frequency of each band
                    val frequecyInfoStringList = ArrayList<Int>()

                    frequecyInfoList.forEach { item ->
                        frequecyInfoStringList.add(item.frequency)
                    }
                    headsetHeadphoneViewModel.addFrequencyList(frequecyInfoStringList)

                    Timber.d("printing Active Device Name: %s", activeHeadPhonePreset.name)

                    if (activeHeadPhonePreset.isAdvance || headsetHeadphoneViewModel.checkForAdvance(
                            activeHeadPhonePreset
                        )
                    ) {
                        if (preferenceProvider.productType == "yellowstone") {
                            Timber.d(
                                "printing Advance Name: %s",
                                activeHeadPhonePreset.isAdvance
                            )
                            binding.eqEditor.visibility = View.VISIBLE
                            binding.graphViewStaticList.visibility = View.GONE
                            initAdvGraph()
                            return@observe
                        }
                    }

                    binding.eqEditor.visibility = View.GONE
                    binding.graphViewStaticList.visibility = View.VISIBLE
                    loadSliderGraph(activeHeadPhonePreset)
                }
            }
        }
    }

    /**
     * Splits the preset's bands into gain indexes and frequencies, gives the frequencies to the
     * view model, and redraws the slider graph from the gains.
     */
    private fun loadSliderGraph(preset: YellowstoneHeadphonePreset) {
        val bandInfoData = headsetHeadphoneViewModel.getbandInfoArrayList(preset.bandInfo)
        Timber.d("printing BandInfo List => %s", bandInfoData.toString())
        val gainfrombandInfoList = bandInfoData.map {
            it.gain.toInt()
        } as ArrayList<Int>

        // Create a list of float values from each element
        val frequencyfromBandInfoList = bandInfoData.map {
            it.frequency
        } as ArrayList<Int>

        headsetHeadphoneViewModel.addFrequencyList(frequencyfromBandInfoList)

        updateGraph(gainfrombandInfoList)
    }

    /**
     * Each band gain is an index into the preference gain table, so a stored 12 draws
     * gainArray[12]. The labels come from the preference frequency table, not from the bands, and
     * at least ten entries are needed because indexes 0, 4 and 9 are shown, each with a "Hz"
     * suffix. Any exception, such as a bad index, is caught and printed. graphArray is cleared
     * first, so a failure can leave the graph partly filled.
     */
    private fun updateGraph(gainfrombandInfoList: ArrayList<Int>) {
        try {
            graphArray.clear()

            val gainArray = headsetHeadphoneViewModel.getGainArrayList(
                preferenceProvider.headsetGainArray.toString()
            )
            gainfrombandInfoList.forEach {
                graphArray.add(gainArray[it].toFloat())
            }

            val frequecyStringArray = headsetHeadphoneViewModel.getFrequencyList(
                preferenceProvider.headsetFrequencyArray.toString()
            )

            // Iterate over the list and add the frequency converted to string to the new list
            frequencyList.clear()
            frequencyList.addAll(frequecyStringArray.map { Utility.convertNumber(it, Locale.ENGLISH).toString() })

            frequencyList[0] = frequencyList[0] + "  " + resources.getString(R.string.Hz)


            Timber.d("printing graphArray List => %s", graphArray.toString())
            Timber.d("printing frequency Array List => %s", frequencyList.toString())

            adapter.notifyDataSetChanged()

            binding.txtBand1.text = frequencyList[0]
            binding.txtBand2.text = frequencyList[4] + "  " + resources.getString(R.string.Hz)
            binding.txtBand3.text = frequencyList[9] + "  " + resources.getString(R.string.Hz)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The previously active profile index is passed to setActiveCustomPreset before the new
     * eqIndex is saved, so the saved value is updated only after the firmware calls. The UUID and
     * name are sent with gainId 1 when the audio mode preference is 0, and 0 otherwise. The name
     * length is its UTF-8 byte count, e.g. 4 for "Rock" and 5 for "Café".
     */
    private fun activePresetToFW(headphonePreset: YellowstoneHeadphonePreset) {
        val activeHeadphoneEQProfile = preferenceProvider.activeVossHeadsetEQProfile
        //set eq index
        headsetHeadphoneViewModel.setActiveCustomPreset(
            headphonePreset,
            activeHeadphoneEQProfile,
            true
        )
        //set eq uuid
        val gainId = if (preferenceProvider.headsetAudioModeVal == 0) 1 else 0

        headsetHeadphoneViewModel.setEQUUIDToFirmware(
            gainId,
            headphonePreset.eqIndex,
            headphonePreset.uuid
        )

        //set eq name
        headsetHeadphoneViewModel.setEQNameToFirmware(
            gainId,
            headphonePreset.name.toString().toByteArray().size,
            headphonePreset.name!!
        )

        preferenceProvider.activeVossHeadsetEQProfile = headphonePreset.eqIndex


    }


    /**
     * Checked and then cleared in onDestroyView to decide whether to force portrait orientation.
     */
    private var swappingOrientation = false


}
