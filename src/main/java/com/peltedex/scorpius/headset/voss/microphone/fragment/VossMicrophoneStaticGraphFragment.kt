/*
 * Shows the active microphone preset read-only: an input-gain slider with a 28-bar level meter,
 * and either a band slider graph or an advanced EQ curve, both of which open the preset editor
 * when tapped. The preset arrives as a navigation argument and is pushed to the device by
 * activePresetToFW. The checkLoading flag in the activity-scoped VossHeadsetMicrophoneViewModel
 * then gates a reload through checkFromDB, which observes the stored active preset for the current
 * productType and redraws everything. Gain changes from the slider or the keyboard go to
 * setMicInputGain with activePresetId. A confirmed reset round-trips through resetSelect and
 * resetInfoValue before the screen reloads.
 */
package com.peltedex.scorpius.headset.voss.microphone.fragment

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.marginEnd
import androidx.core.view.marginStart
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
import com.peltedex.scorpius.data.database.entity.QuakeMicrophonePreset
import com.peltedex.scorpius.data.database.entity.RogueOneHeadsetBandInfo
import com.peltedex.scorpius.data.database.entity.VossMicrophonePreset
import com.peltedex.scorpius.data.database.entity.YellowstoneMicrophonePreset
import com.peltedex.scorpius.databinding.FragmentVossStaticPresetGraphBinding
import com.peltedex.scorpius.headset.rougeone.headphone.adapters.RougeOneLineGraphStaticListAdapter
import com.peltedex.scorpius.headset.voss.microphone.viewmodel.VossHeadsetMicrophoneViewModel
import com.google.gson.Gson
import timber.log.Timber
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Implements the graph-view listener interfaces to receive their callbacks; apart from
 * onGraphValuesChanged, which opens the editor, and onHideViewOnOutSideTouch, those callbacks do
 * nothing here.
 */
class VossMicrophoneStaticGraphFragment : BaseFragment(),
    RougeOneStaticSingleLineGraphView.onGraphChangeListener, OutSideTouchListener,
    GraphStaticViewGroup.OnTrackEQChangeListener, GraphStaticViewGroup.OnEQChangedListener,
    SingleLineGraphView.onGraphChangeListener {
    private val TAG= "VossMicrophoneStaticGraphFragment"

    /**
     * Read in onDestroyView to decide whether to put the activity back to portrait, and reset to
     * false there.
     */
    private var swappingOrientation = false

    private lateinit var binding: FragmentVossStaticPresetGraphBinding
    private lateinit var headsetHeadphoneViewModel: VossHeadsetMicrophoneViewModel
    /**
     * Preset being shown: first taken from the navigation arguments, then replaced by each preset
     * delivered in checkFromDB, converted to this type for the other products. Many reads use !!,
     * so the argument must not be null.
     */
    private var activeHeadPhonePreset: VossMicrophonePreset? = null
    private var isLocalDataPresent: Boolean=false
    private var isHeadSet = false
    /**
     * Id sent with every input-gain write made from the slider or keyboard; it stays 0 until
     * checkFromDB receives a preset and copies its presetId.
     */
    private var activePresetId = 0


    /**
     * Display gain per band for the slider graph. The same list instance is handed to the adapter
     * in initGraph; updateGraph clears and refills it, then calls notifyDataSetChanged, and the
     * field is never reassigned.
     */
    private val graphArray = ArrayList<Float>()

    /**
     * Created in initGraph; updateGraph calls notifyDataSetChanged on it, so initGraph must run
     * before any graph update.
     */
    lateinit var adapter: RougeOneLineGraphStaticListAdapter

    private var isLocalVariableActive = false

    /**
     * Band label strings: created empty in initViews, passed to the adapter in initGraph and
     * refilled in place by updateGraph.
     */
    private lateinit var frequencyList: ArrayList<String>
    /**
     * Bands last converted by createFlatPreset, taken from either advBandInfo or bandInfo.
     */
    private lateinit var bandInfoList: List<RogueOneHeadsetBandInfo>



    /**
     * The barCount meter views built at the end of initViews; updateBarsColor indexes every one,
     * so the list must be built before the meter is first coloured.
     */
    private lateinit var bars: List<View>

    /**
     * Last gain the screen accepted, used to restore the text field and slider when typed input is
     * rejected. It is set from the preset in initViewModel and updated by updateInputGain and the
     * Done handler.
     */
    private var currentInputGain: Int = 0
    /**
     * Number of meter bars; both the gradient position and the count of lit bars scale by it.
     */
    private val barCount = 28
    /**
     * Formats with at most two fraction digits and US symbols, so the decimal separator is '.' in
     * every locale; for example, 1.236 becomes "1.24".
     */
    val df :DecimalFormat = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isLocalVariableActive=true
        // A back press simply pops this destination. Because the fragment is registered as the
        // owner, the callback is removed when the fragment is destroyed.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                Timber.tag(TAG).e("onCreate Called")
                findNavController().popBackStack()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
        isLocalDataPresent=false


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentVossStaticPresetGraphBinding.inflate(inflater, container, false)
        Timber.d("initial Binding width %s", binding.root.width)
        binding.root.requestLayout()

        // Both values come from the navigation arguments and must be read before initViewModel,
        // which dereferences activeHeadPhonePreset.
        arguments?.let {
            isHeadSet = VossMicrophoneStaticGraphFragmentArgs.fromBundle(it).isHeadPhone
            activeHeadPhonePreset = VossMicrophoneStaticGraphFragmentArgs.fromBundle(it).preset
        }

        // initViewModel has to run first, because initViews and the observers below use
        // headsetHeadphoneViewModel, which is assigned there.
        initViewModel()
        initViews()
        binding.run {
            imgArrowUpHome.setOnClickListener {
                headsetHeadphoneViewModel.isPresetDataInitialized()
                findNavController().popBackStack()
            }

            // The slider area and the EQ curve both open the editable preset graph with the
            // current preset and headset flag; bands are never changed on this screen itself.
            sliderViewLayout.setOnClickListener {
                val nextAction =
                    VossMicrophoneStaticGraphFragmentDirections.actionVossMicrophoneStaticGraphFragmentToVossMicrophonePresetGraphFragment(
                        activeHeadPhonePreset!!,
                        isHeadSet
                    )
                findNavController().navigate(nextAction)
            }

            eqEditor.setOnClickListener {
                val nextAction =
                    VossMicrophoneStaticGraphFragmentDirections.actionVossMicrophoneStaticGraphFragmentToVossMicrophonePresetGraphFragment(
                        activeHeadPhonePreset!!,
                        isHeadSet
                    )
                findNavController().navigate(nextAction)

            }

            resetTV.setOnClickListener {
                // The popup is given resetSelect, and the resetSelect observer below reacts when
                // that value becomes true.
                Utility.showResetPopup(requireContext(), headsetHeadphoneViewModel.resetSelect)

            }
        }

        // A true resetInfoValue marks a finished reset: the preset is reloaded, the spinner hidden
        // and the flag cleared so the same signal is not handled again. This observer uses the
        // fragment itself as owner, not the view's lifecycle owner.
        headsetHeadphoneViewModel.resetInfoValue.observe(this) { data ->
            if (data) {
                checkFromDB()
                binding.progressBar.visibility = View.GONE
                headsetHeadphoneViewModel.resetInfoValue.value = false
            }
        }

        // A confirmed reset shows the spinner and sends the preset's reset to firmware;
        // resetInfoValue later reports completion.
        headsetHeadphoneViewModel.resetSelect.observe(viewLifecycleOwner){ isTrue ->

            if(isTrue) {
                binding.progressBar.visibility = View.VISIBLE
                startLoadingAnimation(binding.progressBar)
                headsetHeadphoneViewModel.resetPresetValueToFW(activeHeadPhonePreset!!)
            }
        }

        // Default presets keep a fixed gain: the slider and text field are disabled, the thumb is
        // removed and the row is dimmed to half alpha with the mic_time colour. Both branches show
        // currentInputGain, which initViewModel has already set.
        if (activeHeadPhonePreset!!.isDefault) {
                binding.inputGainSeekbar.apply {
                    isEnabled = false // Disable slider
                    thumb = null      // Hide thumb

                }

                binding.txtInputGainValue.apply {
                    isEnabled = false // Disable input
                }

                binding.inputGainTextValueLayout.alpha = 0.5f
                binding.setInputGainValue(currentInputGain.toString())


                context?.let {
                    binding.run {
                        txtInputGainValue.setTextColor(ContextCompat.getColor(it, R.color.mic_time))
                        lblInputGainMinValue.setTextColor(ContextCompat.getColor(it, R.color.mic_time))
                        lblInputGainMaxValue.setTextColor(ContextCompat.getColor(it, R.color.mic_time))
                    }

                }
            } else {

                binding.setInputGainValue(currentInputGain.toString())

                }

        return binding.root

    }

    private fun initViewModel() {
        requireActivity().also {
            // Scoped to the activity, so other fragments of the same activity that request this
            // class get the same instance.
            headsetHeadphoneViewModel = ViewModelProvider(it).get(VossHeadsetMicrophoneViewModel::class.java)
            headsetHeadphoneViewModel.preferenceProvider = preferenceProvider
            headsetHeadphoneViewModel.gainArrayList(preferenceProvider)
        }
        // The range ends come from the view model and label both ends of the slider, each followed
        // by the localized dB string.
        binding.lblInputGainMinValue.text = headsetHeadphoneViewModel.minInputGainValue.toString() + resources.getString(R.string.dB)
        binding.lblInputGainMaxValue.text = headsetHeadphoneViewModel.maxInputGainValue.toString() + resources.getString(R.string.dB)
        // The slider's progress is the gain in dB, over the headset's range the labels show.
        binding.inputGainSeekbar.min = headsetHeadphoneViewModel.minInputGainValue
        binding.inputGainSeekbar.max = headsetHeadphoneViewModel.maxInputGainValue
        // The text, the cached value and the slider all start from the preset's own gain, so they
        // agree before checkFromDB delivers any data.
        binding.setInputGainValue(activeHeadPhonePreset!!.inputGain.toString())
        currentInputGain = activeHeadPhonePreset!!.inputGain
        binding.inputGainSeekbar.progress = activeHeadPhonePreset!!.inputGain


    }

    @SuppressLint("FragmentLiveDataObserve", "NotifyDataSetChanged")
    fun initViews() {
        // Created here, before initGraph passes it to the adapter.
        frequencyList = java.util.ArrayList()
        (requireContext() as ToolBarBaseActivity).setLayoutDirection(
            binding.mainLayout, (requireContext() as ToolBarBaseActivity).isRTL()
        )

        // Shows the spinner and marks loading before activePresetToFW runs. That call either
        // leaves loading true while the preset is sent or flips it to false at once.
        startLoadingAnimation(binding.progressBar)
        headsetHeadphoneViewModel.checkLoading.value = true

        activePresetToFW(activeHeadPhonePreset!!)


        // Central gate for redrawing. True blocks clicks on the main layout and shows the spinner;
        // false re-enables clicks and reloads the active preset via checkFromDB. A null value
        // falls into the empty branch.
        headsetHeadphoneViewModel.checkLoading.observe(viewLifecycleOwner) { data ->
            when (data) {
                true -> {
                    binding.mainLayout.isClickable = false
                    binding.progressBar.visibility = View.VISIBLE
                    startLoadingAnimation(binding.progressBar)
                }

                false -> {
                    binding.mainLayout.isClickable = true
                    checkFromDB()

                    binding.progressBar.visibility = View.GONE

                }

                else -> {}
            }




        }
        // The reset label is hidden for default presets.
        if (activeHeadPhonePreset!!.isDefault) {
            binding.resetTV.visibility = View.GONE
        }
        // When checkNoiseGateData is true, the view model's noiseGateList is replaced by the
        // integers parsed from the JSON array stored in roNoiseGateROList.
        headsetHeadphoneViewModel.checkNoiseGateData.observe(viewLifecycleOwner) { check ->
            if (check == true) {
                val noiseDB = Gson().fromJson(preferenceProvider.roNoiseGateROList, Array<Int>::class.java)

                headsetHeadphoneViewModel.noiseGateList.clear()

                for (i in noiseDB.indices) {
                    headsetHeadphoneViewModel.noiseGateList.add(noiseDB[i])
                }
            }
        }



        initGraph()
        // onProgressChanged fires on every step, including progress set in code, and only
        // refreshes the meter and the text. The gain is sent to the device once, when the touch
        // ends in onStopTrackingTouch.
        binding.inputGainSeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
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
        // Validates each edit as it is typed. A leading '.', an out-of-range number or blank text
        // restores currentInputGain and shows the validation message. Text that Integer.parseInt
        // rejects, such as a lone '-', is caught and left as typed. Nothing is sent here; that
        // happens on Done. Example: with a range of 0 to 30, typing 45 is rejected and the field
        // shows the last accepted gain again.
        binding.txtInputGainValue.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!s.toString().isEmpty()) {
                    s?.length?.let { binding.txtInputGainValue.setSelection(it) }      // to put cursor at the end of text

                    val newStuff = s.toString()  //latest edittext value
                    if (!newStuff.startsWith(".")) {
                        try {


                            // Limits the field to three characters from the first valid edit on,
                            // so "-12" fits but "-123" does not.
                            binding.txtInputGainValue.filters = arrayOf<InputFilter>(
                                InputFilter.LengthFilter(3)
                            )
                            if (!newStuff.isBlank()) {
                                val minInputGainValue = headsetHeadphoneViewModel.minInputGainValue
                                val maxInputGainValue = headsetHeadphoneViewModel.maxInputGainValue
                                val value = Integer.parseInt(newStuff)

                                if (minInputGainValue <= value && value <= maxInputGainValue) {
                                    binding.setInputGainValue(newStuff)

                                } else {
                                    binding.setInputGainValue(currentInputGain.toString())
                                    Utility.displayStockSticker(requireContext(), resources.getString(R.string.validation_message))

                                }
                            } else {
                                binding.setInputGainValue(currentInputGain.toString())
                                Utility.displayStockSticker(requireContext(), resources.getString(R.string.validation_message))

                            }
                        } catch (e: Exception) {
                            e.toString()
                        }
                    } else {
                        binding.setInputGainValue(currentInputGain.toString())
                        Utility.displayStockSticker(requireContext(), resources.getString(R.string.validation_message))
                    }
                }

            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        // Done commits the typed gain only if it parses and lies within the view model's range;
        // otherwise the slider and the text both return to currentInputGain.
        binding.txtInputGainValue.onDone {
            val value = binding.txtInputGainValue.text.toString().toIntOrNull()
            val minInputGainValue = headsetHeadphoneViewModel.minInputGainValue
            val maxInputGainValue = headsetHeadphoneViewModel.maxInputGainValue
            if (value != null && value in minInputGainValue..maxInputGainValue) {

                binding.inputGainSeekbar.progress = value
                currentInputGain = value
                headsetHeadphoneViewModel.setMicInputGain(value, activePresetId)
            }
            else{
                Utility.displayStockSticker(requireContext(), resources.getString(R.string.validation_message))
                binding.inputGainSeekbar.progress = currentInputGain
                binding.setInputGainValue(currentInputGain.toString())

            }

        }



        // Builds the meter. barCount views of zero width and weight 1 share the container's width
        // equally; each is 12 px high with a 16 px end margin and has its own GradientDrawable, so
        // every bar can be recoloured independently.
        val barContainer = binding.barContainer
        val barList = mutableListOf<View>()

        for (i in 0 until barCount) {
            val bar = View(requireContext()).apply {
                background = GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    cornerRadius = 5f
                }
                layoutParams = LinearLayout.LayoutParams(0, 12).apply {  // Set width 0 with weight
                    weight = 1f
                    marginEnd = 16
                }
            }
            barContainer.addView(bar)
            barList.add(bar)
        }

        bars = barList
        // Colours the meter for the starting slider value.
        updateBarsColor(binding.inputGainSeekbar.progress)


    }

    /**
     * Lights the meter from the gain's position in the range. The position is clamped to 0..1 and
     * multiplied by barCount to give activeBarCount; bars with an index up to and including it
     * take their gradient colour, and the rest turn gray. Example: a range of 0..20 with progress
     * 10 gives 0.5 and activeBarCount 14, so bars 0 to 14 are coloured. At the minimum, bar 0 is
     * still coloured.
     */
    private fun updateBarsColor(seekbarProgress: Int) {

        val maxInputGainValue = headsetHeadphoneViewModel.maxInputGainValue
        val minInputGainValue =headsetHeadphoneViewModel.minInputGainValue
        val percentage = ((seekbarProgress - minInputGainValue).toFloat() / (maxInputGainValue - minInputGainValue)).coerceIn(0f, 1f)
        val activeBarCount = (percentage * barCount).toInt()

        for (i in 0 until barCount) {
            // Calculate gradient position
            val fraction = i.toFloat() / (barCount - 1)

            // Blue up to 60%, then blend to yellow and on to red
            val color = when {
                // With fraction = i / 27, bars 0 to 16 are plain blue, bars 17 to 21 blend from
                // blue to yellow (bar 17 has t ≈ 0.15), and bars 22 to 27 blend from yellow to
                // red.
                fraction < 0.6f -> resources.getColor(R.color.color_blue)
                fraction < 0.8f -> {
                    // Gradually blend from blue to yellow
                    val t = (fraction - 0.6f) / 0.2f
                    getGradientColor(resources.getColor(R.color.color_blue), resources.getColor(R.color.gradient_yellow), t)
                }
                else -> {
                    // Gradually blend from yellow to red
                    val t = (fraction - 0.8f) / 0.2f
                    getGradientColor(resources.getColor(R.color.gradient_yellow), resources.getColor(R.color.gradient_red), t)
                }
            }

            // Apply color to active bars, keep inactive bars gray
            (bars[i].background as GradientDrawable).setColor(
                if (i <= activeBarCount) color else resources.getColor(R.color.gradient_gray_bar)
            )
        }
    }

    /**
     * Runs callback when the keyboard's Done action arrives. Returning false leaves the event
     * unconsumed, so the editor's default Done handling still runs.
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
     * Commits a gain chosen with the slider: it keeps the slider, the text and currentInputGain in
     * step and sends the value for activePresetId.
     */
    private fun updateInputGain(gain: Int) {
        binding.inputGainSeekbar.progress = gain
        binding.setInputGainValue(gain.toString())
        currentInputGain = gain
        headsetHeadphoneViewModel.setMicInputGain(gain, activePresetId)
    }


    /**
     * Fills the read-only advanced EQ view. A preset without advBandInfo shows the view model's
     * flat preset and gets that flat preset stored back into its advBandInfo; otherwise its bands
     * are converted by createFlatPreset. The three band labels read indexes 0, 4 and 9, so the
     * band list needs at least ten entries.
     */
    private fun initAdvGraph() {
        Timber.d("Print width in addCustom %s", binding.eqEditor.width)
        Timber.d("Print Height in addCustom %s", binding.eqEditor.height)
        binding.eqEditor.isEditable = false

        if(activeHeadPhonePreset?.advBandInfo.isNullOrEmpty()){
            binding.eqEditor.setPresetBands(headsetHeadphoneViewModel.createFlatPreset())
        }
        else{
            binding.eqEditor.setPresetBands(createFlatPreset(activeHeadPhonePreset!!))
        }

        binding.eqEditor.setOnTrackEQChangeListener(this)
        binding.eqEditor.setOnEQChangedListener(this)
        val bandList = ArrayList<RogueOneHeadsetBandInfo>(10)
        bandList.clear()
        if(activeHeadPhonePreset?.advBandInfo.isNullOrEmpty()){
            activeHeadPhonePreset?.advBandInfo = headsetHeadphoneViewModel.setAdvBandInfo(headsetHeadphoneViewModel.createFlatPreset(),"")
        }
        bandList.addAll(headsetHeadphoneViewModel.bandInfoArrayList(activeHeadPhonePreset?.advBandInfo!!))
        binding.txtBand1.text = bandList[0].frequency.toString() + "  " + resources.getString(R.string.Hz)
        binding.txtBand2.text = bandList[4].frequency.toString() + "  " + resources.getString(R.string.Hz)
        binding.txtBand3.text = bandList[9].frequency.toString() + "  " + resources.getString(R.string.Hz)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sizes the EQ view once per process and caches the size in AppConstants. The width is the
        // screen width less the main layout's side padding, the slider area's side margins and 10
        // more pixels; the height is a quarter of the screen height. Example: a 1080 px screen
        // with 24 px padding and 16 px margins gives 1080 − 48 − 32 − 10 = 990. Later views reuse
        // the cached size while it is nonzero.
        if (AppConstants.portraitWidthAdvScreen == 0) {
            val displayMetrics = resources.displayMetrics
            AppConstants.portraitWidthAdvScreen =
                (displayMetrics.widthPixels - binding.mainLayout.paddingStart) - binding.mainLayout.paddingEnd - binding.sliderViewLayout.marginStart - binding.sliderViewLayout.marginEnd - 10
            AppConstants.portraitHeightAdvScreen = (displayMetrics.heightPixels / 4f).toInt()
        }


        val portraitWidthScreen: Int = AppConstants.portraitWidthAdvScreen
        val portraitHeightScreen: Int = AppConstants.portraitHeightAdvScreen

        // Applies the cached size to the EQ view's layout params before its first layout pass.
        binding.eqEditor.layoutParams.width = portraitWidthScreen
        binding.eqEditor.layoutParams.height = portraitHeightScreen

    }
    private fun initGraph() {
        // Seeds ten zero gains so the adapter starts with ten entries before updateGraph supplies
        // real values.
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



        // The first call computes and caches the slider graph size, using the full usable width
        // and the screen height divided by 2.5 (for example, 2400 / 2.5 = 960 px). Both branches
        // then build the same horizontal adapter over graphArray and frequencyList.
        if (AppConstants.portraitWidthScreen == 0) {
            val displayMetrics = resources.displayMetrics
            AppConstants.portraitWidthScreen =
                (displayMetrics.widthPixels - binding.mainLayout.paddingStart) - binding.mainLayout.paddingEnd - binding.sliderViewLayout.marginStart - binding.sliderViewLayout.marginEnd
            AppConstants.portraitHeightScreen = (displayMetrics.heightPixels / 2.5f).toInt()
            val portraitWidthScreen: Int = AppConstants.portraitWidthScreen
            val portraitHeightScreen: Int = AppConstants.portraitHeightScreen
            Timber.d("Width of Slider ${(frequencyList)}")
            adapter = RougeOneLineGraphStaticListAdapter(
                graphArray,
                this,
                portraitWidthScreen,
                false,
                false,
                portraitHeightScreen,
                frequencyList
            )

            binding.graphViewStaticList.run {
                layoutManager = LinearLayoutManager(this@VossMicrophoneStaticGraphFragment.context, LinearLayoutManager.HORIZONTAL, false)
                adapter = this@VossMicrophoneStaticGraphFragment.adapter
            }

        } else {
            val portraitWidthScreen: Int = AppConstants.portraitWidthScreen
            val portraitHeightScreen: Int = AppConstants.portraitHeightScreen
            Timber.d("Width of Slider 1 $portraitHeightScreen")
            adapter = RougeOneLineGraphStaticListAdapter(
                graphArray,
                this,
                portraitWidthScreen,
                false,
                false,
                portraitHeightScreen,
                frequencyList
            )

            binding.graphViewStaticList.run {
                layoutManager = LinearLayoutManager(this@VossMicrophoneStaticGraphFragment.context, LinearLayoutManager.HORIZONTAL, false)
                adapter = this@VossMicrophoneStaticGraphFragment.adapter
            }
        }

        binding.highTV.text = resources.getString(R.string.high)
        binding.bassTV.text = resources.getString(R.string.bass)
        binding.midHighTV.text = resources.getString(R.string.lblmid)
    }

    /**
     * Touching the slider graph does not edit it here; instead it opens the editor with the
     * current preset.
     */
    override fun onGraphValuesChanged() {
        val nextAction =
            VossMicrophoneStaticGraphFragmentDirections.actionVossMicrophoneStaticGraphFragmentToVossMicrophonePresetGraphFragment(
                activeHeadPhonePreset!!,
                isHeadSet
            )
        findNavController().navigate(nextAction)

    }


    /**
     * Touch-end events from either graph view are ignored on this read-only screen.
     */
    override fun onGraphStopTouchTrack(position: Int, value: Int) {

    }

    override fun onGraphStopTouchTrack(position: Int, value: Float) {
}

    /**
     * If swappingOrientation is set, the activity returns to portrait when the view is destroyed;
     * the flag is then cleared unconditionally.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (swappingOrientation){
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        swappingOrientation = false
    }

    /**
     * Lets outside-touch handling turn the root view's clickability on or off.
     */
    override fun onHideViewOnOutSideTouch(outsideTouchEnabled: Boolean) {
        binding.root.isClickable = outsideTouchEnabled
    }

    override fun onTrackEQChange(presetBands: List<PresetBand>?) {

    }

    override fun onEQChanged(stoppedMoving: Boolean, presetBands: List<PresetBand>?) {


    }

    /**
     * Converts the preset's stored bands into PresetBand objects for the EQ view. It uses
     * advBandInfo when the preset is advanced and has that data, otherwise bandInfo, and the
     * result also replaces bandInfoList. Each band's gain field is an index into the gain table
     * from headsetGainArray, and the ids are derived from the band's position.
     */
    private fun createFlatPreset(preset: VossMicrophonePreset): ArrayList<PresetBand> {
        val presetList = ArrayList<PresetBand>()
        val isAdvance = preset.isAdvance == true
        val advBandInfo = preset.advBandInfo

        bandInfoList = if (isAdvance && !advBandInfo.isNullOrEmpty()) {
            headsetHeadphoneViewModel.getBandInfoArrayList(preset.advBandInfo)
        } else {
            headsetHeadphoneViewModel.getBandInfoArrayList(preset.bandInfo)
        }



            // Gain table used to turn the stored gain indexes into values.
            val gainList = headsetHeadphoneViewModel.getGainArrayList(preferenceProvider.headsetGainArray.toString())

            // A gain index out of range (negative, or at least the table size) falls back to the
            // first table entry, while gain 3 maps to gainList[3]. qFactor / 32 is used only
            // within 0.04..7.95, otherwise 0.688: a qFactor of 64 gives 2.0, while 300 lands above
            // 7.95 and falls back.
            bandInfoList.forEachIndexed { index, band ->
                presetList.add(
                    PresetBand(
                        1230L + index,
                        1L + index,
                        1L + index,
                        index,
                        band.frequency.toFloat(),
                        when (band.gain.toInt()) {
                            in 0 until gainList.size -> gainList[band.gain.toInt()].toFloat()
                            else -> gainList[0].toFloat()
                        },

                        when(((band.qFactor / 32).toDouble())){
                            in 0.04..7.95 -> (band.qFactor / 32).toFloat()
                            else -> 0.688f
                        }

                    )
                )
            }

            Timber.d("ActiveBand Info list => %s", presetList.toString())
            return presetList


    }

    /**
     * Reloads the active preset for the current product and redraws from it. It runs only while
     * the view exists, because the observers use viewLifecycleOwner. "voss" reads the preset
     * directly, "yellowstone" and "quake3" presets are converted to VossMicrophonePreset first,
     * and any other productType does nothing.
     */
    private fun checkFromDB() {

        if (view != null) {
            when(preferenceProvider?.productType) {
                "voss" -> {
                    headsetHeadphoneViewModel.getActiveVossheadphone().observe(
                        viewLifecycleOwner
                    ) { presets: VossMicrophonePreset? ->

                        if (presets != null) {
                            // The delivered preset becomes the shown one, and its id is used for
                            // later gain writes.
                            activeHeadPhonePreset = presets
                            activePresetId = presets.presetId

                            binding.run {
                                txtPresetName.text = activeHeadPhonePreset!!.name
                                setInputGainValue(activeHeadPhonePreset!!.inputGain.toString())
                                // Setting progress in code refreshes the text and the meter
                                // through onProgressChanged but sends nothing, because only
                                // onStopTrackingTouch commits.
                                inputGainSeekbar.progress = activeHeadPhonePreset!!.inputGain

                                updateBarsColor(inputGainSeekbar.progress)
                                // The frequencies of the plain bands are handed to the view
                                // model's frequency list.
                                val frequencies = headsetHeadphoneViewModel.getbandInfoArrayList(activeHeadPhonePreset!!.bandInfo).mapTo(ArrayList()) { it.frequency }
                                headsetHeadphoneViewModel.addFrequencyList(frequencies)

                                Timber.d("printing Active Device Name: %s", activeHeadPhonePreset!!.name)

                                // An advanced preset, or one that checkForAdvance flags, shows the
                                // EQ curve; otherwise the slider graph is loaded.
                                if (activeHeadPhonePreset!!.isAdvance || headsetHeadphoneViewModel.checkForAdvance(activeHeadPhonePreset!!)) {
                                    Timber.d("printing Advance Name: %s", activeHeadPhonePreset!!.isAdvance)
                                    eqEditor.visibility = View.VISIBLE
                                    graphViewStaticList.visibility = View.GONE
                                    initAdvGraph()
                                } else {
                                    eqEditor.visibility = View.GONE
                                    graphViewStaticList.visibility = View.VISIBLE
                                    loadSliderGraph(activeHeadPhonePreset!!)
                                }


                            }
                        }
                    }
                }
                "yellowstone" -> {
                    headsetHeadphoneViewModel.getActiveYsMicrophone().observe(
                        viewLifecycleOwner
                    ) { presets: YellowstoneMicrophonePreset? ->
                        if (presets != null) {
                            // Same redraw as for "voss", after converting the Yellowstone preset;
                            // activePresetId keeps the source preset's id.
                            activeHeadPhonePreset = headsetHeadphoneViewModel.ysToVossPreset(presets)
                            activePresetId = presets.presetId

                            binding.run {
                                txtPresetName.text = activeHeadPhonePreset!!.name
                                setInputGainValue(activeHeadPhonePreset!!.inputGain.toString())
                                inputGainSeekbar.progress = activeHeadPhonePreset!!.inputGain

                                updateBarsColor(inputGainSeekbar.progress)
                                val frequencies = headsetHeadphoneViewModel.getbandInfoArrayList(activeHeadPhonePreset!!.bandInfo).mapTo(ArrayList()) { it.frequency }
                                headsetHeadphoneViewModel.addFrequencyList(frequencies)

                                Timber.d("printing Active Device Name: %s", activeHeadPhonePreset!!.name)

                                if (activeHeadPhonePreset!!.isAdvance || headsetHeadphoneViewModel.checkForAdvance(activeHeadPhonePreset!!)) {
                                    Timber.d("printing Advance Name: %s", activeHeadPhonePreset!!.isAdvance)
                                    eqEditor.visibility = View.VISIBLE
                                    graphViewStaticList.visibility = View.GONE
                                    initAdvGraph()
                                } else {
                                    eqEditor.visibility = View.GONE
                                    graphViewStaticList.visibility = View.VISIBLE
                                    loadSliderGraph(activeHeadPhonePreset!!)
                                }


                            }
                        }
                    }
                }
                "quake3" -> {
                    headsetHeadphoneViewModel.getActiveQuakeMicrophone().observe(
                        viewLifecycleOwner
                    ) { presets: QuakeMicrophonePreset? ->
                        if (presets != null) {
                            // Same redraw for Quake presets, written without binding.run.
                            activeHeadPhonePreset = headsetHeadphoneViewModel.quakeToVossPreset(presets)
                            activePresetId = presets.presetId
                            binding.txtPresetName.text = activeHeadPhonePreset!!.name
                            binding.setInputGainValue(activeHeadPhonePreset!!.inputGain.toString())
                            binding.inputGainSeekbar.progress = activeHeadPhonePreset!!.inputGain
                            updateBarsColor(binding.inputGainSeekbar.progress)
                            val frequencies = headsetHeadphoneViewModel.getbandInfoArrayList(activeHeadPhonePreset!!.bandInfo).mapTo(ArrayList()) { it.frequency }
                            headsetHeadphoneViewModel.addFrequencyList(frequencies)
                            Timber.d("printing Active Device Name: %s", activeHeadPhonePreset!!.name)
                            if (activeHeadPhonePreset!!.isAdvance || headsetHeadphoneViewModel.checkForAdvance(activeHeadPhonePreset!!)) {
                                Timber.d("printing Advance Name: %s", activeHeadPhonePreset!!.isAdvance)
                                binding.eqEditor.visibility = View.VISIBLE
                                binding.graphViewStaticList.visibility = View.GONE
                                initAdvGraph()
                            } else {
                                binding.eqEditor.visibility = View.GONE
                                binding.graphViewStaticList.visibility = View.VISIBLE
                                loadSliderGraph(activeHeadPhonePreset!!)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Splits the preset's bandInfo into gain indexes and frequencies, hands the frequencies to the
     * view model and redraws the slider graph from the gains.
     */
    private fun loadSliderGraph(preset: VossMicrophonePreset) {
        val bandInfoList: List<RogueOneHeadsetBandInfo> = headsetHeadphoneViewModel.getbandInfoArrayList(preset.bandInfo)
        Timber.d("printing BandInfo List => %s", bandInfoList.toString())

        val gainfrombandInfoList: ArrayList<Int> = ArrayList()
        for (i in bandInfoList) {
            gainfrombandInfoList.add(i.gain.toInt())
        }


        // Local list of numeric frequencies; it shadows the label field of the same name, which
        // updateGraph fills.
        val frequencyList: ArrayList<Int> = ArrayList()
        for (i in bandInfoList) {
            frequencyList.add(i.frequency)
        }

        headsetHeadphoneViewModel.addFrequencyList(frequencyList)


        updateGraph(gainfrombandInfoList)


    }
    /**
     * Maps each gain index through the gain table into graphArray, so index 5 shows
     * gainFromJson[5]. The labels are rebuilt from headsetFrequencyArray rather than from the
     * preset. The first label carries the Hz unit because txtBand1 shows it as is; labels 4 and 9
     * get the unit when shown. Ten labels and valid indexes are needed; any exception is printed
     * and the update stops where it failed.
     */
    private fun updateGraph(gainfrombandInfoList: ArrayList<Int>) {

        try {
            graphArray.clear()
            val gainFromJson =  headsetHeadphoneViewModel.getGainArrayList(preferenceProvider.headsetGainArray.toString())
            for (i in gainfrombandInfoList) {
                graphArray.add(gainFromJson[i].toFloat())
            }

            val frequencyFromJson = headsetHeadphoneViewModel.getFrequencyList(preferenceProvider.headsetFrequencyArray.toString())
            frequencyList.clear()
            val frequencyArrayList: MutableList<String> = ArrayList()
            for (i in frequencyFromJson) {
                // Each frequency passes through Utility.convertNumber with Locale.ENGLISH before
                // becoming a label.
                frequencyArrayList.add(Utility.convertNumber(i, Locale.ENGLISH).toString())
            }


            frequencyList.addAll(frequencyArrayList)

            frequencyList[0] = frequencyList[0]  + "  " + resources.getString(R.string.Hz)

            Timber.d("printing graphArray List => %s", graphArray.toString())
            Timber.d("printing frequency Array List => %s", frequencyList.toString())


            adapter.notifyDataSetChanged()
            binding.txtBand1.text = frequencyList[0]
            binding.txtBand2.text = frequencyList[4] + "  " + resources.getString(R.string.Hz)
            binding.txtBand3.text = frequencyList[9] + "  " + resources.getString(R.string.Hz)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Sends the preset to the device only when its eqIndex differs from the stored active profile.
     * In that case the preset is set with the previous profile index, its gain is written and the
     * new eqIndex is stored. That branch leaves checkLoading true, so the spinner stays until the
     * flag turns false. When the preset is already active, loading is cleared at once and
     * checkFromDB redraws.
     */
    private fun activePresetToFW(headphonePreset: VossMicrophonePreset) {
        if (headphonePreset.eqIndex != preferenceProvider.activeVossMicrophoneProfile) {
            headsetHeadphoneViewModel.setActiveCustomPreset(
                headphonePreset,
                preferenceProvider.activeVossMicrophoneProfile,
                true
            )
            headsetHeadphoneViewModel.setMicInputGain(headphonePreset.inputGain, headphonePreset.presetId)
            preferenceProvider.activeVossMicrophoneProfile = headphonePreset.eqIndex

        } else {
            headsetHeadphoneViewModel.checkLoading.value = false

        }
    }

    /**
     * Blends two ARGB colours channel by channel with a fraction from 0 to 1 and packs the
     * truncated results back into an int. Example: blending 0xFF0000FF into 0xFFFFFF00 at 0.5
     * gives A 255, R 127, G 127 and B 127, that is 0xFF7F7F7F.
     */
    private fun getGradientColor(startColor: Int, endColor: Int, fraction: Float): Int {
        val startA = Color.alpha(startColor)
        val startR = Color.red(startColor)
        val startG = Color.green(startColor)
        val startB = Color.blue(startColor)

        val endA = Color.alpha(endColor)
        val endR = Color.red(endColor)
        val endG = Color.green(endColor)
        val endB = Color.blue(endColor)

        return ((startA + (endA - startA) * fraction).toInt() shl 24) or
                ((startR + (endR - startR) * fraction).toInt() shl 16) or
                ((startG + (endG - startG) * fraction).toInt() shl 8) or
                (startB + (endB - startB) * fraction).toInt()
    }


}
