/*
 * Shows and edits the equalizer bands of a headset microphone preset in two modes: a simple list
 * and an advanced list, switched by a checkbox that is enabled only for custom presets. The preset
 * lives in the activity-scoped view model as localActivePresetData. Its bandInfo and advBandInfo
 * JSON strings are parsed into bandInfoList, the fragment's working copy of whichever mode is
 * showing. Rows are converted for display, with Q divided by 32 and gain looked up through
 * gainArray, then given to a new adapter. Edits come back through the listener callbacks, which
 * convert the values back, rewrite the JSON and push the preset through setcustomActive.
 */
package com.peltedex.scorpius.headset.voss.microphone.fragment

import android.app.Activity
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.listener.OutSideTouchListener
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.ui.fragments.BaseFragment
import com.peltedex.scorpius.common.utils.BLEUtility
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.common.utils.constants.AppConstants
import com.peltedex.scorpius.data.database.entity.RogueOneHeadsetBandInfo
import com.peltedex.scorpius.databinding.FragmentVossAdvanceSettingBinding
import com.peltedex.scorpius.headset.voss.headphone.adapters.VossAdvanceSettingAdvanceAdapter
import com.peltedex.scorpius.headset.voss.headphone.adapters.VossAdvanceSettingNonAdvanceAdapter
import com.peltedex.scorpius.headset.voss.headphone.callbacks.VossMicrophoneAdvanceSettingListener
import com.peltedex.scorpius.headset.voss.headphone.model.VossHeadsetAdvanceBandInfo
import com.peltedex.scorpius.headset.voss.microphone.viewmodel.VossHeadsetMicrophoneViewModel
import com.google.gson.Gson
import com.garnelix.ue.centurion.eq.CustomEQ
import io.reactivex.schedulers.Schedulers
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.roundToInt
import timber.log.Timber

class VossMicrophoneAdvanceSettingsFragment : BaseFragment(),
    OutSideTouchListener, VossMicrophoneAdvanceSettingListener {

    private lateinit var binding: FragmentVossAdvanceSettingBinding
    private lateinit var headphoneViewModel: VossHeadsetMicrophoneViewModel
    /**
     * Mirrors the checkbox state; the checked-change listener sets it on every toggle.
     */
    private var isAdvanceChecked = false
    private var isBackPressed = false
    private var roAdvanceSettingAdapter: VossAdvanceSettingAdvanceAdapter? = null
    private var roNonAdvanceSettingAdapter: VossAdvanceSettingNonAdvanceAdapter? = null
    /**
     * Working copy of the bands for the mode on screen. Each setValuesInView call clears and
     * reloads it from the preset JSON, and the edit callbacks index into it by row position. The
     * 10 is only an initial capacity.
     */
    private val bandInfoList = ArrayList<RogueOneHeadsetBandInfo>(10)
    private val dfTwoDecimal = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))

    private val args: VossMicrophoneAdvanceSettingsFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Enabled from the start, so system back always pops this destination. Unlike the toolbar
        // arrow, it skips isPresetDataInitialized.
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().popBackStack()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentVossAdvanceSettingBinding.inflate(inflater, container, false)
        (context as ToolBarBaseActivity).setLayoutDirection(
            binding.mainAdvanceLayout,
            (context as ToolBarBaseActivity).isRTL()
        )
        initViewModel()
        return binding.root
    }

    private fun initViewModel() {
        // Scoped to the activity rather than the fragment, so other fragments of the same activity
        // get the same instance and its preset state.
        headphoneViewModel = ViewModelProvider(requireActivity())[VossHeadsetMicrophoneViewModel::class.java]
        headphoneViewModel.preferenceProvider = preferenceProvider
        //handle arrow direction
        if ((requireContext() as ToolBarBaseActivity).isRTL()) {
            val arrowUpDrawable =
                requireContext().resources.getDrawable(R.drawable.arrow_back)
            arrowUpDrawable?.isAutoMirrored = true
            binding.imgArrowUpHome.setImageDrawable(arrowUpDrawable)
        }
        // The three ranges are bound into the layout as they stand; this fragment checks only
        // frequency (20..20000) itself.
        binding.gainRange = AppConstants.gain_range
        binding.qFactorRange = AppConstants.qFactor_range
        binding.frequencyRange = AppConstants.frequency_range
        // Runs before any band list is built, and every list built later indexes gainArray.
        headphoneViewModel.gainArrayList(preferenceProvider)
        // The navigation arguments are copied into the view model once; from here on every method
        // reads the preset and the custom flag from there.
        headphoneViewModel.isFromCustomPreset = args.isFromCustomPreset
        headphoneViewModel.localActivePresetData = args.activePresetData
        Timber.w("Active activeHeadPhonePreset 1 =>%s", headphoneViewModel.localActivePresetData.advBandInfo.toString())
        // A tap on the root turns its clickability off; onHideViewOnOutSideTouch is the only other
        // place that changes it.
        binding.root.setOnClickListener {
            binding.root.isClickable = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.imgArrowUpHome.setOnClickListener {
            isBackPressed = true
            headphoneViewModel.isPresetDataInitialized()
            findNavController().popBackStack()
        }
        // Only custom presets can be reset or switched between modes; for other presets the
        // checkbox shows a disabled drawable and ignores taps.
        if (headphoneViewModel.isFromCustomPreset) {
            binding.resetTV.visibility = View.VISIBLE
            binding.checkBoxAdvanced.buttonDrawable =
                context?.let { ContextCompat.getDrawable(it, R.drawable.checkbox_advanced) }
            binding.checkBoxAdvanced.isEnabled = true


        } else {
            binding.resetTV.visibility = View.GONE
            binding.checkBoxAdvanced.buttonDrawable =
                context?.let { ContextCompat.getDrawable(it, R.drawable.checkbox_disabled) }
            binding.checkBoxAdvanced.isEnabled = false
        }

        // Each toggle first stores the new state through updateHeadsetAdvanceStatus, then sets the
        // mode flag, fills in empty data, pushes the preset and redraws.
        binding.checkBoxAdvanced.setOnCheckedChangeListener { _, isChecked ->
            headphoneViewModel.isAdvanceCheck.value = isChecked
            val imm =
                activity?.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.hideSoftInputFromWindow(view.windowToken, 0)
            headphoneViewModel.run {
                updateHeadsetAdvanceStatus(
                    headphoneViewModel.localActivePresetData.presetId,
                    isChecked,
                    headphoneViewModel.localActivePresetData.eqInstance
                )
            }
            Timber.d("Checked box clicked")
            if (isChecked) {
                isAdvanceChecked = true
                binding.advanceList.visibility = View.VISIBLE
                binding.nonAdvanceList.visibility = View.GONE
                // isAdvance must be set before setValuesInView, because that method picks the list
                // to rebuild from this flag.
                headphoneViewModel.localActivePresetData.isAdvance = isChecked
                // An advanced preset with no advanced bands yet starts from a flat preset, so the
                // list has rows to show.
                if (headphoneViewModel.localActivePresetData.advBandInfo.isEmpty()) {
                    headphoneViewModel.localActivePresetData.advBandInfo = headphoneViewModel.setAdvBandInfo(
                        headphoneViewModel.createFlatPreset(), ""
                    )
                }
                headphoneViewModel.setcustomActive(
                    headphoneViewModel.localActivePresetData,
                    0,
                    headphoneViewModel.isFromCustomPreset,
                    false
                )
                setValuesInView()

            } else {
                isAdvanceChecked = false
                binding.advanceList.visibility = View.GONE
                binding.nonAdvanceList.visibility = View.VISIBLE
                headphoneViewModel.localActivePresetData.isAdvance = isChecked
                //Simple band info from Advance
                if(headphoneViewModel.localActivePresetData.bandInfo.isEmpty()){
                    headphoneViewModel.localActivePresetData.bandInfo =  headphoneViewModel.updateSliderBandInfo()
                }else{
                    headphoneViewModel.localActivePresetData.bandInfo =  headphoneViewModel.updateSliderBandInfo(headphoneViewModel.localActivePresetData.bandInfo)
                }
                headphoneViewModel.setcustomActive(
                    headphoneViewModel.localActivePresetData,
                    0,
                    headphoneViewModel.isFromCustomPreset,
                    false
                )
                setValuesInView()

            }
        }

        // Fills bandInfoList before the adapters below are built from it.
        setValuesInView()
        // This comes after the listener is registered. When the stored mode is advanced, checking
        // the box fires the listener, which persists and redraws. When it is simple, the state
        // does not change, so the listener does not fire.
        binding.checkBoxAdvanced.isChecked = headphoneViewModel.localActivePresetData.isAdvance

        //reset button function
        binding.resetTV.setOnClickListener {
            val imm =
                activity?.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.hideSoftInputFromWindow(view.windowToken, 0)
            // The popup receives resetSelect, the same LiveData observed below, which starts the
            // firmware reset.
            Utility.showResetPopup(requireContext(), headphoneViewModel.resetSelect)
        }
        // Once the view model reports reset values, the lists are rebuilt and the flag is set back
        // to false, so only a later true triggers another redraw.
        headphoneViewModel.resetInfoValue.observe(this) {
            if (it) {
                setValuesInView()
                headphoneViewModel.resetInfoValue.value = false
            }
        }

        headphoneViewModel.resetSelect.observe(this) {
            if (it) {
                headphoneViewModel.resetValueToFW()
            }
        }

        // Builds the first simple-list rows from bandInfoList. Q values already in 0.04..7.95 are
        // shown as stored. Anything else is treated as a value scaled by 32, for example 22 gives
        // 0.6875, shown as "0.69", and results below 0.04 are shown as 0.04.
        var list: ArrayList<VossHeadsetAdvanceBandInfo> = arrayListOf()
        for (loop in 0 until bandInfoList.size) {

            var qFactor = if ((0.04..7.95).contains(bandInfoList[loop].qFactor.toDouble())) {
                bandInfoList[loop].qFactor.toString()
            } else {
                val thirtyTwo = 32
                val qFactorValue = bandInfoList[loop].qFactor.toDouble() / thirtyTwo
                if (qFactorValue < 0.04) {
                    dfTwoDecimal.format(0.04)
                } else {
                    dfTwoDecimal.format(qFactorValue)
                }
            }
            var bandInfo = VossHeadsetAdvanceBandInfo(
                bandInfoList[loop].frequency,
                qFactor,
                headphoneViewModel.calculateGainValue(headphoneViewModel.gainArray[bandInfoList[loop].gain.toInt()])
                    .toString()
            )
            list.add(bandInfo)
        }

        roNonAdvanceSettingAdapter = VossAdvanceSettingNonAdvanceAdapter(
            requireContext(),
            list,
            this,
            headphoneViewModel.isFromCustomPreset
        )
        binding.nonAdvanceList.setHasFixedSize(true)
        binding.nonAdvanceList.layoutManager = LinearLayoutManager(requireContext())
        binding.nonAdvanceList.adapter = roNonAdvanceSettingAdapter


        var listAdvance: ArrayList<RogueOneHeadsetBandInfo> = arrayListOf()
        var listAdvance1: ArrayList<VossHeadsetAdvanceBandInfo> = arrayListOf()
        // The advanced rows take Q from the parsed advBandInfo list, divided by 32 with 0.04 as
        // the floor. Frequency and gain come from bandInfoList at the same position.
        if (headphoneViewModel.localActivePresetData.isAdvance) {
            listAdvance.addAll(headphoneViewModel.bandInfoArrayList(headphoneViewModel.localActivePresetData.advBandInfo))
            for (loop in 0 until listAdvance.size) {
                val thirtyTwo = 32
                val qFactorValue = listAdvance[loop].qFactor.toDouble() / thirtyTwo
                var qFactor =
                    if (qFactorValue < 0.04) 0.04 else dfTwoDecimal.format(qFactorValue)
                var bandInfo = VossHeadsetAdvanceBandInfo(
                    bandInfoList[loop].frequency,
                    qFactor.toString(),
                    headphoneViewModel.calculateGainValue(headphoneViewModel.gainArray[bandInfoList[loop].gain.toInt()])
                        .toString()
                )
                listAdvance1.add(bandInfo)
            }
        }

        roAdvanceSettingAdapter = VossAdvanceSettingAdvanceAdapter(
            requireContext(),
            listAdvance1,
            this,
            headphoneViewModel.isFromCustomPreset
        )
        binding.advanceList.setHasFixedSize(true)
        binding.advanceList.layoutManager = LinearLayoutManager(requireContext())
        binding.advanceList.adapter = roAdvanceSettingAdapter

        // Only one list is visible at a time, chosen by the stored mode.
        if (!headphoneViewModel.localActivePresetData.isAdvance) {
            binding.advanceList.visibility = View.GONE
            roNonAdvanceSettingAdapter?.notifyDataSetChanged()
        } else {
            binding.nonAdvanceList.visibility = View.GONE
            binding.advanceList.visibility = View.VISIBLE
            roAdvanceSettingAdapter?.notifyDataSetChanged()
        }

        // Keyboard detection: keypadHeight is the part of the root view below the visible window
        // frame. Above 15% of the root height, the keyboard counts as open and the layout's bottom
        // margin becomes keypadHeight minus the status bar height. For example, a root of 2000 and
        // a frame bottom of 1200 give 800, which exceeds 300, so the margin is 800 minus the
        // status bar. Otherwise the margin is zero. An exception skips the update and leaves the
        // margins as they were.
        binding.nonAdvanceList.viewTreeObserver.addOnGlobalLayoutListener {
            try {
                val r = Rect()
                binding.nonAdvanceList.getWindowVisibleDisplayFrame(r)
                val height = binding.nonAdvanceList.rootView.height
                val keypadHeight = height - r.bottom
                val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
                var heightDiffToSoftKeyboard =
                    resources.getDimensionPixelSize(resourceId)
                val params =
                    binding.mainAdvanceLayout.layoutParams as ViewGroup.MarginLayoutParams?
                if (keypadHeight > height * 0.15) {
                    params!!.setMargins(
                        0,
                        0,
                        0,
                        keypadHeight - heightDiffToSoftKeyboard
                    )
                } else {
                    params!!.setMargins(0, 0, 0, 0)
                }
                binding.mainAdvanceLayout.layoutParams = params
            } catch (ex: Exception) {
                ex.toString()
            }
        }

        // Same margin adjustment as above, attached to the advanced list so it runs whichever list
        // is laid out.
        binding.advanceList.viewTreeObserver.addOnGlobalLayoutListener {
            try {
                val r = Rect()
                binding.advanceList.getWindowVisibleDisplayFrame(r)
                val height = binding.advanceList.rootView.height
                val keypadHeight = height - r.bottom
                val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
                var heightDiffToSoftKeyboard =
                    resources.getDimensionPixelSize(resourceId)
                val params =
                    binding.mainAdvanceLayout.layoutParams as ViewGroup.MarginLayoutParams?
                if (keypadHeight > height * 0.15) {
                    params!!.setMargins(
                        0,
                        0,
                        0,
                        keypadHeight - heightDiffToSoftKeyboard
                    )
                } else {
                    params!!.setMargins(0, 0, 0, 0)
                }
                binding.mainAdvanceLayout.layoutParams = params
            } catch (ex: Exception) {
                ex.toString()
            }
        }


    }


    /**
     * Rebuilds the visible list: clears bandInfoList, parses the current mode's JSON into it,
     * converts each band to display strings and sets a new adapter. The hidden list's adapter is
     * left alone.
     */
    private fun setValuesInView() {
        bandInfoList.clear()
        if (headphoneViewModel.localActivePresetData.isAdvance) {
            bandInfoList.addAll(
                headphoneViewModel.bandInfoArrayList(headphoneViewModel.localActivePresetData.advBandInfo)
            )
            var list: ArrayList<VossHeadsetAdvanceBandInfo> = arrayListOf()
            for (loop in 0 until bandInfoList.size) {
                val thirtyTwo = 32
                // Advanced Q is stored multiplied by 32. For example, 45 gives 1.40625, shown as
                // "1.41", and anything below 0.04 is raised to 0.04 before formatting.
                var qFactorValue = bandInfoList[loop].qFactor.toDouble() / thirtyTwo
                if (qFactorValue < 0.04) {
                    qFactorValue = 0.04
                }
                var qFactor = dfTwoDecimal.format(qFactorValue)
                var bandInfo = VossHeadsetAdvanceBandInfo(
                    bandInfoList[loop].frequency,
                    qFactor,
                    headphoneViewModel.calculateGainValue(headphoneViewModel.gainArray[bandInfoList[loop].gain.toInt()])
                        .toString()
                )
                list.add(bandInfo)
            }
            roAdvanceSettingAdapter = VossAdvanceSettingAdvanceAdapter(
                requireContext(),
                list,
                this,
                headphoneViewModel.isFromCustomPreset
            )
            binding.advanceList.adapter = roAdvanceSettingAdapter
        } else {
            bandInfoList.addAll(
                headphoneViewModel.bandInfoArrayList(headphoneViewModel.localActivePresetData.bandInfo)
            )
            var list: ArrayList<VossHeadsetAdvanceBandInfo> = arrayListOf()
            for (loop in 0 until bandInfoList.size) {
                // In simple mode the stored Q is shown unconverted; only the gain goes through
                // gainArray.
                var bandInfo = VossHeadsetAdvanceBandInfo(
                    bandInfoList[loop].frequency,
                    bandInfoList[loop].qFactor.toString(),
                    headphoneViewModel.calculateGainValue(headphoneViewModel.gainArray[bandInfoList[loop].gain.toInt()])
                        .toString()
                )
                list.add(bandInfo)
            }
            roNonAdvanceSettingAdapter = VossAdvanceSettingNonAdvanceAdapter(
                requireContext(),
                list,
                this,
                headphoneViewModel.isFromCustomPreset
            )
            binding.nonAdvanceList.adapter = roNonAdvanceSettingAdapter
        }
    }

    /**
     * sortedBy returns a new list, so bandInfoList keeps edit order until setValuesInView reloads
     * it from the sorted advBandInfo. After that, row positions and bandInfoList positions match
     * again.
     */
    private fun sortAndUpdateGraph() {
        var graphList = bandInfoList.sortedBy { it.frequency }
        Timber.d("loop graph list sorted  => %s", graphList.toString())
        headphoneViewModel.localActivePresetData.advBandInfo = Gson().toJson(graphList)
        headphoneViewModel.setcustomActive(
            headphoneViewModel.localActivePresetData,
            0,
            headphoneViewModel.isFromCustomPreset,
            false
        )
        setValuesInView()
    }

    fun unsubscribeObserver() {
        BLEUtility.activeDevice?.observeNotification?.unsubscribeOn(Schedulers.io())
    }

    override fun onHideViewOnOutSideTouch(outsideTouchEnabled: Boolean) {
        binding.root.isClickable = outsideTouchEnabled
    }

    /**
     * Simple-mode gain edit: the band at position gets the gainArray index of
     * calculateGainValue(gainValue), and the others keep their index. indexOf gives -1 when the
     * computed value is not in gainArray. The rebuilt list replaces bandInfo and is pushed to the
     * preset.
     */
    override fun updateGainValue(gainValue: Double, position: Int) {
        var listBand: ArrayList<CustomEQ> = arrayListOf()
        for (loop in 0 until bandInfoList.size) {
            var bandInfo: CustomEQ = if (loop == position) {
                CustomEQ(
                    bandInfoList[loop].frequency,
                    bandInfoList[loop].qFactor,
                    headphoneViewModel.gainArray.indexOf(
                        headphoneViewModel.calculateGainValue(
                            gainValue
                        )
                    )
                )
            } else {
                CustomEQ(
                    bandInfoList[loop].frequency,
                    bandInfoList[loop].qFactor,
                    bandInfoList[loop].gain.toInt()
                )
            }
            listBand.add(bandInfo)
        }
        Timber.d("loop graph list => %s", listBand.toString())
        headphoneViewModel.localActivePresetData.bandInfo = Gson().toJson(listBand)
        headphoneViewModel.setcustomActive(
            headphoneViewModel.localActivePresetData,
            0,
            headphoneViewModel.isFromCustomPreset,
            false
        )

        // bandInfoList is reloaded from the saved JSON, but the adapter is not rebuilt, so the
        // rows keep showing what the user typed.
        bandInfoList.clear()
        bandInfoList.addAll(headphoneViewModel.bandInfoArrayList(headphoneViewModel.localActivePresetData.bandInfo))
        Timber.d("Data not Advance %s", bandInfoList)
    }

    override fun updateErrorMessage(errorMessage: String) {
        Utility.displayStockSticker(requireContext(), errorMessage)
    }

    /**
     * Advanced edit: every row is converted back to stored form, bands outside 20..20000 Hz are
     * skipped, and then the list is sorted and saved.
     */
    override fun updateAdvanceBandInfoCheck(bandInfo: ArrayList<VossHeadsetAdvanceBandInfo>) {
        val imm =
            activity?.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(view?.windowToken, 0)

        for (loop in 0 until bandInfo.size) {
            var qFactor: Float
            var qPreset: RogueOneHeadsetBandInfo
            // An empty Q falls back to 0.688. Q is rounded to two decimals, scaled by 32 and
            // rounded, so 1.41 gives 45.12, stored as 45, and 0.688 gives 22.
            if (bandInfo[loop].qFactor.toString().isNotEmpty()) {
                qFactor = dfTwoDecimal.format(bandInfo[loop].qFactor.toDouble()).toFloat()
            } else {
                qFactor = 0.688f
            }
            qFactor *= 32
            val quality = qFactor.roundToInt()

            // Only in-range frequencies replace the entry at the same index in bandInfoList, so
            // the callback list must be no longer than bandInfoList. An out-of-range row shows an
            // error and keeps its previous band.
            if (bandInfo[loop].frequency in 20..20000) {
                qPreset = RogueOneHeadsetBandInfo(
                    bandInfo[loop].frequency,
                    quality,
                    headphoneViewModel.gainArray.indexOf(
                        headphoneViewModel.calculateGainValue(
                            dfTwoDecimal.format(
                                bandInfo[loop].gain.toDouble()
                            ).toDouble()
                        )
                    )
                        .toString()
                )
                bandInfoList[loop] = qPreset
            } else {
                Utility.displayStockSticker(
                    requireContext(),
                    resources.getString(R.string.lbl_error_message_non_advance)
                )
            }
        }
        // Sorting by frequency and saving happen once after the loop, so a single pass over all
        // rows produces one setcustomActive call.
        sortAndUpdateGraph()
        Timber.d("loop graph list bandInfo  => %s", bandInfoList.toString())
    }
}
