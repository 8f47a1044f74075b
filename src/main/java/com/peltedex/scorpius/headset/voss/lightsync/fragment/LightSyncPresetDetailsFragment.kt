/*
 * Shows one light sync preset received as a navigation argument and lets the user change its
 * colour, brightness and saturation. onCreateView runs initViewModel, initViews and initData in
 * that order: the view model is marked as loading, listeners are installed, then the preset's
 * stored description fills the controls and may switch the active preset. onViewCreated observes
 * the loading flag to toggle the spinner, lock or unlock the controls and restore the colour
 * selection. Seekbar releases, keyboard Done actions and colour picks end in a call to the shared
 * view model, mostly through updateProgressBar. The currentBrightness and currentSaturation fields
 * hold the last accepted values, which invalid text input falls back to.
 */
package com.peltedex.scorpius.headset.voss.lightsync.fragment

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.SeekBar

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs

import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.common.utils.constants.AppConstants
import com.peltedex.scorpius.common.ui.fragments.BaseFragment
import com.peltedex.scorpius.data.database.entity.LightSync
import com.peltedex.scorpius.databinding.FragmentPresetDetailsLightsyncBinding
import com.peltedex.scorpius.databinding.LayoutTooltipMessageBinding
import com.peltedex.scorpius.headset.voss.lightsync.model.LightSyncEffectDescription
import com.peltedex.scorpius.headset.voss.lightsync.model.LightSyncEffectId
import com.peltedex.scorpius.headset.voss.lightsync.viewmodel.LightSyncViewModel
import com.google.gson.Gson
import kotlin.math.sqrt

/**
 * Screen for editing a single preset. It relies on an activity-scoped LightSyncViewModel, so it
 * shares loading state and the preset list adaptor with other screens of the same activity.
 */
class LightSyncPresetDetailsFragment : BaseFragment() {
    /**
     * Last accepted brightness on the 0..100 seekbar scale; set from the preset in initData and
     * again in updateProgressBar, and restored when typed input is rejected. It stays 0 for
     * effects whose brightness is never read.
     */
    private var currentBrightness = 0
    /**
     * Last accepted saturation on the seekbar scale, not the stored scale: initData converts with
     * setSaturationSteps before storing, and updateProgressBar converts back with
     * getSaturationSteps before sending.
     */
    private var currentSaturation = 0
    /**
     * Preset taken from the navigation arguments; while it is null every listener below skips
     * sending to the view model.
     */
    private var currentLightSyncModel: LightSync? = null
    private lateinit var binding: FragmentPresetDetailsLightsyncBinding
    private lateinit var viewModel: LightSyncViewModel

    /**
     * Hue sweep used both as the picker's background gradient and as a lookup table.
     * colorPickerSeekbar progress is used directly as an index, so its range must stay within
     * 0..23 for these 24 entries.
     */
    val gradientColors = intArrayOf(
        Color.parseColor("#FF0000"), // Pure Red
        Color.parseColor("#FF4F00"),
        Color.parseColor("#FF8100"),
        Color.parseColor("#FFC300"),
        Color.parseColor("#F0F600"), // Yellow
        Color.parseColor("#ACFF00"),
        Color.parseColor("#2AFF00"),
        Color.parseColor("#00FF22"),
        Color.parseColor("#00FF68"),
        Color.parseColor("#00FFB5"),
        Color.parseColor("#00F5FF"),
        Color.parseColor("#00DBFF"),
        Color.parseColor("#228BDE"),
        Color.parseColor("#008EFF"),
        Color.parseColor("#007CFF"),
        Color.parseColor("#0431FF"),
        Color.parseColor("#2D01FF"), // Blue
        Color.parseColor("#3100FF"),
        Color.parseColor("#9A00FF"),
        Color.parseColor("#E000FB"),
        Color.parseColor("#EA00FA"),
        Color.parseColor("#FC0072"), // Magenta
        Color.parseColor("#FF005E"),
        Color.parseColor("#F00000") // Back to Red
    )


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // initViews must run before initData: initViews hides the brightness and saturation rows,
        // and initData then shows the rows the effect needs. In the reverse order the rows would
        // end up hidden. initViewModel comes first because initData calls the view model.
        binding = FragmentPresetDetailsLightsyncBinding.inflate(inflater, container, false)
        initViewModel()
        initViews()
        initData()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every change of the loading flag, including the value initData set before this
        // observer was attached. A true value shows the spinner. Any other value re-enables clicks
        // in the preset list and hides it.
        viewModel.checkLoading.observe(viewLifecycleOwner) {
            if (it == true) {
                binding.progressBar.visibility = View.VISIBLE
                startLoadingAnimation(binding.progressBar)
            }else{
                viewModel.presetListAdaptor?.clickable = true
                binding.progressBar.visibility = View.GONE
            }
            // The gradient is rebuilt on every emission so the picker always shows all 24 colours
            // with rounded ends.
            val gradientDrawable = GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                gradientColors
            ).apply {
                cornerRadius = 50f
            }

            binding.ivColorPicker.background = gradientDrawable
            // Restores the picker position from the saved colour. The description is read with the
            // BreathingWave shape to get its red, green and blue values.
            currentLightSyncModel?.let {
                val data = Gson().fromJson(
                    it.effectDescription,
                    LightSyncEffectDescription.BreathingWave::class.java
                )
                val red = data.red
                val green = data.green
                val blue = data.blue
                // Masking with 0xFF keeps each channel in 0..255; for example -1 becomes 255.
                // Stored pure red (255, 0, 0) gives distance 0 at index 0.
                val matchIndex = findNearestColorIndex(red and 0xFF, green and 0xFF, blue and 0xFF)
                Log.d("light_sync_desc", "matchIndex: $matchIndex")
                if (matchIndex != -1) {
                    val color = gradientColors[matchIndex]
                    // The selected colour view's background must be a GradientDrawable, otherwise
                    // this cast throws.
                    val drawable: GradientDrawable =
                        binding.selectedColorView.background as GradientDrawable
                    drawable.setColor(color)
                    // Setting progress in code fires the picker's onProgressChanged, which
                    // repaints the same colour. It does not fire onStopTrackingTouch, so nothing
                    // is sent to the view model here.
                    binding.colorPickerSeekbar.progress =
                        matchIndex
                }

            }
            // Comparing with false means a null flag also disables the controls, just as true
            // does.
            binding.saturationSeekbar.isEnabled = it == false
            binding.brightnessSeekbar.isEnabled = it == false
            binding.txtBrightnessValue.isEnabled = it == false
            binding.txtSaturationValue.isEnabled = it == false
            binding.micSwitch.isEnabled = it == false

        }
    }

    /**
     * Finds the palette entry closest to an RGB colour by Euclidean distance. The strict less-than
     * keeps the earliest index on a tie, and -1 is returned only for an empty palette. Example:
     * (0, 0, 255) is about 45.0 from index 16 (#2D01FF), 49.0 from index 17 (#3100FF) and 49.2
     * from index 15 (#0431FF), so 16 is returned.
     */
    fun findNearestColorIndex(red: Int, green: Int, blue: Int): Int {
        val gradientColors = gradientColors

        var nearestIndex = -1
        var smallestDistance = Double.MAX_VALUE

        for (i in gradientColors.indices) {
            // Extract RGB components from the gradient color
            val gradientColor = gradientColors[i]
            val gradientRed = Color.red(gradientColor)
            val gradientGreen = Color.green(gradientColor)
            val gradientBlue = Color.blue(gradientColor)

            // Differences between the colour components
            val deltaRed = gradientRed - red
            val deltaGreen = gradientGreen - green
            val deltaBlue = gradientBlue - blue

            // Use the Euclidean distance
            val distance = sqrt((deltaRed * deltaRed + deltaGreen * deltaGreen + deltaBlue * deltaBlue).toDouble())

            // Update the nearest color index if the distance is smaller
            if (distance < smallestDistance ) {
                smallestDistance = distance
                nearestIndex = i
            }
        }

        return nearestIndex
    }

    /**
     * Scoping to the activity makes this the same instance other screens of the activity use.
     */
    private fun initViewModel() {
        viewModel = ViewModelProvider(requireActivity()).get(LightSyncViewModel::class.java)
        // Starts in the loading state so the spinner shows and the controls stay disabled.
        // initData clears the flag only when a preset model is present.
        viewModel.checkLoading.value = true


    }

    private fun initData() {
        val args: LightSyncPresetDetailsFragmentArgs by navArgs<LightSyncPresetDetailsFragmentArgs>()

        currentLightSyncModel = args.lightSyncModel
        // Each effect id chooses which control rows are visible and which description shape is
        // parsed. Only the branches that parse a description set the seekbars and the current
        // values.
        currentLightSyncModel?.let { model ->
            binding.txtTitle.text = model.effectName
            // A fixed colour shows only the picker. Brightness and saturation are left untouched,
            // so currentBrightness stays 0 and the bound texts keep their previous values.
            if (model.effectId == LightSyncEffectId.FixedColor.effectId) {
                binding.layoutColorPicker.visibility = View.VISIBLE
                binding.layoutBrightness.visibility = View.GONE
                binding.layoutSaturation.visibility = View.GONE
            } else if (model.effectId == LightSyncEffectId.BreathingWave.effectId) {
                val data = Gson().fromJson(
                    model.effectDescription,
                    LightSyncEffectDescription.BreathingWave::class.java
                )
                binding.layoutColorPicker.visibility = View.VISIBLE
                binding.layoutBrightness.visibility = View.VISIBLE
                binding.layoutSaturation.visibility = View.GONE
                // Setting progress fires the listener from initViews, which also writes
                // brightnessValue. The explicit assignment on the next line gives the same text.
                binding.brightnessSeekbar.progress = data.intensity
                binding.brightnessValue = data.intensity.toString()
                // Breathing wave has no saturation control, so the text is forced to "0". The
                // brightness onStopTrackingTouch then parses it as saturation 0.
                binding.saturationValue = "0"
                currentBrightness = data.intensity
                currentSaturation = 0

            } else if (model.effectId == LightSyncEffectId.ColorCycleConfigurableSaturation.effectId) {
                val data = Gson().fromJson(
                    model.effectDescription,
                    LightSyncEffectDescription.ColorCycle::class.java
                )
                binding.layoutColorPicker.visibility = View.GONE
                binding.layoutBrightness.visibility = View.VISIBLE
                binding.layoutSaturation.visibility = View.VISIBLE
                binding.brightnessSeekbar.progress = data.intensity
                // The stored saturation is converted to the seekbar scale once per use. The
                // seekbar, the text and currentSaturation all receive the same converted number.
                binding.saturationSeekbar.progress = Utility.setSaturationSteps(data.saturation,AppConstants.MAX_SATURATION_VALUE)
                binding.brightnessValue = data.intensity.toString()
                binding.saturationValue =  Utility.setSaturationSteps(data.saturation,AppConstants.MAX_SATURATION_VALUE).toString()
                currentSaturation = Utility.setSaturationSteps(data.saturation,AppConstants.MAX_SATURATION_VALUE)
                currentBrightness = data.intensity
            } else if (model.effectId == LightSyncEffectId.ColorWaveConfigurableSaturation.effectId) {
                val data = Gson().fromJson(
                    model.effectDescription,
                    LightSyncEffectDescription.ColorWave::class.java
                )
                binding.layoutColorPicker.visibility = View.GONE
                binding.layoutBrightness.visibility = View.VISIBLE
                binding.layoutSaturation.visibility = View.VISIBLE
                binding.brightnessSeekbar.progress = data.intensity
                binding.saturationSeekbar.progress = Utility.setSaturationSteps(data.saturation,AppConstants.MAX_SATURATION_VALUE)
                binding.brightnessValue = data.intensity.toString()
                binding.saturationValue = Utility.setSaturationSteps(data.saturation,AppConstants.MAX_SATURATION_VALUE).toString()
                currentSaturation = Utility.setSaturationSteps(data.saturation,AppConstants.MAX_SATURATION_VALUE)
                currentBrightness = data.intensity
            } else if (model.effectId == LightSyncEffectId.AlgorithmicEffect.effectId) {
                val data = Gson().fromJson(
                    model.effectDescription,
                    LightSyncEffectDescription.AlgorithmicEffect::class.java
                )
                binding.layoutColorPicker.visibility = View.GONE
                binding.layoutBrightness.visibility = View.VISIBLE
                binding.layoutSaturation.visibility = View.GONE
                binding.brightnessSeekbar.progress = data.intensity
                binding.brightnessValue = data.intensity.toString()
                binding.saturationValue =  "0"
                currentSaturation = 0
                currentBrightness = data.intensity

            } else {
                binding.layoutColorPicker.visibility = View.GONE
                binding.layoutBrightness.visibility = View.GONE
                binding.layoutSaturation.visibility = View.GONE
            }
        }
        // Makes this preset the active one when the stored active preset id differs from its
        // effect id. The product type decides which view model call is used, and any other product
        // type makes no call.
        currentLightSyncModel?.let {
            val lightSyncId = it.effectId
            if (preferenceProvider.activeLightSyncPreset != lightSyncId) {
                when (preferenceProvider.productType) {
                    "voss" -> {


                        viewModel.updateActiveLightSync(
                            preferenceProvider.activeLightSyncPreset,
                            lightSyncId
                        )

                    }

                    "yellowstone" -> {

                        viewModel.updateYsActiveLightSync(
                            preferenceProvider.activeLightSyncPreset,
                            lightSyncId
                        )

                    }
                }
            }

            // Ends the loading state whenever a model exists, whether or not a switch was
            // requested.
            viewModel.checkLoading.value = false
        }

    }





    private fun initViews() {
        binding.layoutBrightness.visibility = View.GONE
        binding.layoutSaturation.visibility = View.GONE

        // onProgressChanged mirrors every change, user-made or set in code, into the bound
        // brightness text. Only releasing the thumb sends the new value.
        binding.brightnessSeekbar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                binding.brightnessValue = binding.brightnessSeekbar.progress.toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                val binding = binding
                currentLightSyncModel?.let {
                    // Brightness is sent together with the saturation text. If that text is still
                    // null, as for a fixed-colour preset, nothing is sent, and a non-numeric text
                    // would make parseInt throw.
                    binding.saturationValue?.let { saturationValue ->
                        val saturation = Integer.parseInt(saturationValue)
                        updateProgressBar(
                            seekBar.progress,
                            saturation
                        )
                    }
                }

            }
        })
        // Mirrors the brightness seekbar: progress updates the bound saturation text, and
        // releasing the thumb sends the new saturation with the current brightness text.
        binding.saturationSeekbar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                binding.saturationValue = binding.saturationSeekbar.progress.toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                val binding = binding
                currentLightSyncModel?.let {
                    binding.brightnessValue?.let { brightnessValue ->
                        updateProgressBar(
                            brightnessValue.toInt(),
                            seekBar.progress
                        )
                    }
                }

            }
        })

        // Dragging only previews the colour on selectedColorView; the view model is called once,
        // on release.
        binding.colorPickerSeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                val color = gradientColors[progress]
                val drawable: GradientDrawable =
                    binding.selectedColorView.background as GradientDrawable
                drawable.setColor(color)

            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            // Builds a fresh effect description from the chosen palette colour and the brightness
            // text, defaulting to 0 when the text is null. For example, index 16 sends red 45,
            // green 1, blue 255.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                val color = gradientColors[seekBar.progress]
                val drawable: GradientDrawable = binding.selectedColorView.background as GradientDrawable
                drawable.setColor(color)
                val brightnessValue = binding.brightnessValue

                val saturationValue = binding.saturationValue
                currentLightSyncModel?.let {
                    val viewModel = viewModel
                    val effectId = it.effectId
                    val red = Color.red(color)
                    val green = Color.green(color)
                    val blue = Color.blue(color)
                    // The same intensity goes into both the new description and the brightness
                    // argument below.
                    val intensity = brightnessValue?.toInt() ?: 0

                    val effectDescription =
                        viewModel.createLightSyncEffectDescription(effectId, red, green, blue, intensity)
                    Log.d("light_sync_desc","color index from selection: ${seekBar.progress}, description: $effectDescription")
                    viewModel.updateBrightnessSaturationValue(
                        brightnessValue?.toInt() ?: 0,
                        saturationValue?.toInt() ?: 0,
                        it,
                        effectDescription
                    )
                }
            }
        })


        // Validates each edit of the brightness field. Text starting with "." or "-", or a number
        // outside 0..100, is replaced with currentBrightness and a validation message is shown.
        // For example, typing "150" fails the < 101 check and restores the last accepted
        // brightness.
        binding.txtBrightnessValue.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?, start: Int, before: Int, count: Int,
            ) {
                if (s.toString().isNotEmpty()) {
                    // Moves the caret to the end so it stays after the digits when the text is
                    // rewritten through the binding.
                    s?.let { binding.txtBrightnessValue.setSelection(it.length) }
                    if (!(s.toString().startsWith(".")) && !(s.toString().startsWith("-"))) {
                        try {
                            // Replaces any existing input filters with a three-character limit,
                            // enough for "100".
                            binding.txtBrightnessValue.filters =
                                arrayOf<InputFilter>(
                                    InputFilter.LengthFilter(3)
                                )
                            if (s.toString().isNotBlank() && (s.toString()
                                    .toInt() >= 0 && (s.toString().toInt() < 101))
                            ) {

                                binding.brightnessValue = s.toString()

                            } else {

                                binding.brightnessValue = currentBrightness.toString()
                                Utility.displayStockSticker(
                                    requireContext(),
                                    resources.getString(R.string.validation_message)
                                )
                            }
                        } catch (ex: Exception) {
                            // A non-numeric entry makes toInt throw; the exception is caught and
                            // the text is left as typed, with no value written.
                            ex.toString()

                        }
                    } else {
                        binding.brightnessValue = currentBrightness.toString()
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
        // On Done, an unparsable or empty entry falls back to currentBrightness with a message. A
        // value in 0..100 moves the seekbar and is sent with a saturation chosen by the branches
        // below. For example, empty text with currentBrightness 40 sends 40 together with the
        // saturation text.
        binding.txtBrightnessValue.onDone({
            var brightnessValue = binding.txtBrightnessValue.text.toString().toIntOrNull()
            // toIntOrNull gives null for empty or non-numeric text, and a null Int prints as
            // "null".
            if (brightnessValue.toString() == "null") {
                brightnessValue = currentBrightness

                Utility.displayStockSticker(requireContext(), resources.getString(R.string.validation_message))


            }
            // The fallback value always lies in this range because it came from an earlier
            // accepted value. Only typed numbers above 100 reach the else branch.
            if (brightnessValue in 0..100) {
                binding.brightnessSeekbar.progress = brightnessValue!!


                // With an empty saturation field, brightness is sent with the last accepted
                // saturation instead.
                if (binding.txtSaturationValue.text.toString().isEmpty()) {

                    Utility.displayStockSticker(
                        requireContext(),
                        resources.getString(R.string.validation_message)
                    )
                    currentLightSyncModel?.let {
                        binding.brightnessValue?.let { brightnessValue ->
                            updateProgressBar(
                                brightnessValue.toInt(),
                                currentSaturation
                            )
                        }
                    }
                } else if (binding.txtBrightnessValue.text.toString().isEmpty()) {

                    currentLightSyncModel?.let {
                        binding.saturationValue?.let { saturation ->
                            val saturationValue = Integer.parseInt(saturation)
                            updateProgressBar(
                                currentBrightness,
                                saturationValue
                            )
                        }
                    }
                } else {
                    currentLightSyncModel?.let {
                        binding.saturationValue?.let { saturation ->
                            val saturationValue = Integer.parseInt(saturation)
                            updateProgressBar(
                                brightnessValue!!,
                                saturationValue
                            )
                        }
                    }
                }

            } else {

                // Rejects the value, shows the message and puts the seekbar and both texts back to
                // the last accepted values.
                Utility.displayStockSticker(requireContext(), resources.getString(R.string.validation_message))
                binding.brightnessSeekbar.progress = currentBrightness
                binding.brightnessValue = currentBrightness.toString()
                binding.saturationValue = currentSaturation.toString()
            }


        }
        )


        // Same validation as the brightness field, falling back to currentSaturation.
        binding.txtSaturationValue.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?, start: Int, before: Int, count: Int,
            ) {
                if (s.toString().isNotEmpty()) {
                    s?.let { binding.txtSaturationValue.setSelection(it.length) }
                    if ((!s.toString().startsWith(".") && !s.toString().startsWith("-"))) {
                        try {
                            binding.txtSaturationValue.filters =
                                arrayOf<InputFilter>(
                                    InputFilter.LengthFilter(3)
                                )

                            if (s.toString().isNotBlank() && (s.toString()
                                    .toInt() >= 0 && (s.toString().toInt() < 101))
                            ) {

                                binding.saturationValue = s.toString()


                            } else {

                                binding.saturationValue = currentSaturation.toString()

                                Utility.displayStockSticker(
                                    requireContext(),
                                    resources.getString(R.string.validation_message)
                                )

                            }
                        } catch (ex: Exception) {
                            ex.toString()

                        }
                    } else {
                        binding.saturationValue = currentSaturation.toString()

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


        // On Done, an unparsable saturation falls back to currentSaturation. A value in 0..100
        // moves the seekbar, and the first matching branch below chooses which brightness is sent
        // with it.
        binding.txtSaturationValue.onDone(
            {
                var saturationValue = binding.txtSaturationValue.text.toString().toIntOrNull()
                if (saturationValue.toString() == "null") {

                    Utility.displayStockSticker(requireContext(), resources.getString(R.string.validation_message))

                    saturationValue = currentSaturation


                }
                if (saturationValue in 0..100) {

                    binding.saturationSeekbar.progress = saturationValue!!


                    // An empty brightness field means the last accepted brightness is sent with
                    // the new saturation.
                    if (binding.txtBrightnessValue.text.toString().isEmpty()) {
                        Utility.displayStockSticker(
                            requireContext(),
                            resources.getString(R.string.validation_message)
                        )

                        currentLightSyncModel?.let {


                            updateProgressBar(currentBrightness, saturationValue)
                        }
                    } else if (binding.txtSaturationValue.text.toString().isEmpty()) {


                        // Parses the bound brightness text, which throws if that text is not
                        // numeric. updateProgressBar itself skips sending when there is no model.
                        binding.brightnessValue?.let { brightnessValue ->
                            updateProgressBar(
                                Integer.parseInt(brightnessValue),
                                currentSaturation
                            )
                        }
                    } else if (binding.txtBrightnessValue.text.toString().isEmpty() && binding.txtSaturationValue.text.toString().isEmpty()) {
                        currentLightSyncModel?.let {


                            updateProgressBar(currentBrightness, currentSaturation)
                        }
                    } else {
                        // Normal case: both fields have text, so the bound brightness text is sent
                        // with the typed saturation.
                        currentLightSyncModel?.let {
                            binding.brightnessValue?.let { brightness ->
                                val brightnessValue = Integer.parseInt(brightness)
                                updateProgressBar(
                                    brightnessValue,
                                    saturationValue
                                )
                            }
                        }
                    }


                } else {

                    // A typed value above 100 is rejected, and both texts are put back to the last
                    // accepted values.
                    Utility.displayStockSticker(requireContext(), resources.getString(R.string.validation_message))
                    binding.saturationValue = currentSaturation.toString()
                    binding.brightnessValue = currentBrightness.toString()
                }


            }
        )

        binding.imgArrowUpHome.setOnClickListener {
            activity?.onBackPressed()
        }

        binding.micInfo.setOnClickListener {
            showTooltip()
        }

    }

    /**
     * Runs the callback only for the keyboard's Done action. Returning false leaves the action
     * unconsumed, so default handling still happens.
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
     * Shows a short-lived info popup centred on the mic info button, placed above it when there is
     * room and flipped below it when there is not.
     */
    private fun showTooltip() {

        val layoutInflater =
            context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val tooltipBinding = DataBindingUtil.inflate<LayoutTooltipMessageBinding>(
            layoutInflater,
            R.layout.layout_tooltip_message,
            null,
            false
        )

        val tooltipText =
            "This Tooltip is limited to three lines of text. Line two Line two Line two Line three Line three Line three Line three"

        tooltipBinding.tooltipText.text = tooltipText

        // Create PopupWindow
        val width = LinearLayout.LayoutParams.WRAP_CONTENT
        val height = LinearLayout.LayoutParams.WRAP_CONTENT
        val focusable = true
        // A focusable popup takes focus while it is open.
        val tooltipWindow = PopupWindow(tooltipBinding.root, width, height, focusable)

        // Measure the PopupWindow layout
        tooltipBinding.root.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )

        // Calculate the coordinates to position the tooltip above the info button
        val location = IntArray(2)
        binding.micInfo.getLocationOnScreen(location)
        // The popup is centred on the button: with the button at x=500 and width 48 and a popup
        // 300 wide, it is shown at 500 - (300 - 48) / 2 = 374.
        val x = location[0]
        val y = location[1] - tooltipBinding.root.measuredHeight
        // For example, a button top at 100 and a popup 120 high give y = -20, so the popup goes
        // below the button at 100 plus the button height.
        if ((y - binding.micInfo.height) < 0) {

            // Not enough room above: flip the tooltip and show it below the button
            tooltipBinding.root.rotation = 180f
            tooltipBinding.tooltipText.rotation = 180f

            tooltipWindow.showAtLocation(
                binding.micInfo,
                Gravity.NO_GRAVITY,
                x - ((tooltipBinding.root.measuredWidth - binding.micInfo.width) / 2),
                location[1] + binding.micInfo.height
            )
        } else {
            tooltipWindow.showAtLocation(
                binding.micInfo,
                Gravity.NO_GRAVITY,
                x - ((tooltipBinding.root.measuredWidth - binding.micInfo.width) / 2),
                y
            )
        }


        // Dismiss the tooltip after 3 seconds
        Handler(Looper.getMainLooper()).postDelayed({
            tooltipWindow.dismiss()
        }, AppConstants.TOOLTIP_TIMEOUT.toLong())
    }

    /**
     * Commits a brightness and saturation pair. It updates both seekbars, both bound texts and the
     * fallback fields, then sends them with the preset's existing description. Saturation is shown
     * and stored on the seekbar scale but sent after conversion with getSaturationSteps, so the
     * sent number can differ from the shown one.
     */
    private fun updateProgressBar(brightnessValue: Int, saturationValue: Int) {
        binding.brightnessSeekbar.progress = brightnessValue
        binding.brightnessValue = brightnessValue.toString()
        currentBrightness = brightnessValue
        val valueSaturation = Utility.getSaturationSteps(saturationValue,AppConstants.MAX_SATURATION_VALUE)
        // Setting progress fires that seekbar's onProgressChanged, which writes the same text as
        // the next line.
        binding.saturationSeekbar.progress = saturationValue
        binding.saturationValue = saturationValue.toString()

        currentSaturation = saturationValue

            // Without a preset model the controls and fallback values still update, but nothing is
            // sent.
            currentLightSyncModel?.let {
                viewModel.updateBrightnessSaturationValue(
                    brightnessValue,
                    valueSaturation,
                    it,
                    it.effectDescription
                )
            }

    }
}
