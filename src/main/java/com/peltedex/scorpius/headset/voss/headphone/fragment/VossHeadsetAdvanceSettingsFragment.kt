/*
 * Shows and edits a headset preset's equalizer bands in two modes, a plain list and an advanced
 * list, and writes each change back through an activity-scoped VossHeadsetHeadphoneViewModel. Nav
 * arguments load the preset into localActivePresetData in onCreateView, and onViewCreated depends
 * on them. setValuesInView parses the preset's bandInfo or advBandInfo JSON into bandInfoList and
 * rebuilds the matching adapter with display strings. Adapter callbacks send typed values back:
 * updateGainValue rewrites one plain band, while updateAdvanceBandInfoCheck converts every
 * advanced row to stored units and sortAndUpdateGraph sorts, serializes and reapplies them. Each
 * write ends in setcustomActive, and toggling the checkbox switches the preset's mode and its
 * visible list.
 */
package com.peltedex.scorpius.headset.voss.headphone.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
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
import com.peltedex.scorpius.headset.voss.headphone.viewmodel.VossHeadsetHeadphoneViewModel
import com.google.gson.Gson
import com.garnelix.ue.centurion.eq.CustomEQ
import io.reactivex.schedulers.Schedulers
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.roundToInt
import timber.log.Timber

/**
 * Both adapters receive this fragment as their listener, so typed edits come back through
 * updateGainValue, updateAdvanceBandInfoCheck and updateErrorMessage.
 */
class VossHeadsetAdvanceSettingsFragment : BaseFragment(), OutSideTouchListener,
    VossMicrophoneAdvanceSettingListener {
    private lateinit var headphoneViewModel: VossHeadsetHeadphoneViewModel
    private var isAdvanceChecked: Boolean = false
    private var isBackPressed:Boolean = false
    /**
     * Working copy of the bands in stored units: qFactor is an integer scaled by 32 and gain is a
     * string index into gainArray. setValuesInView clears and refills it, and the callbacks read
     * and change it by row position.
     */
    private val bandInfoList: ArrayList<RogueOneHeadsetBandInfo> = arrayListOf()
    private lateinit var binding: FragmentVossAdvanceSettingBinding
    private var roNonAdvanceSettingAdapter: VossAdvanceSettingNonAdvanceAdapter? = null
    private var roAdvanceSettingAdapter: VossAdvanceSettingAdvanceAdapter? = null
    private val dfTwoDecimal: DecimalFormat = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        val callback =
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // This pops the stack directly. Unlike the toolbar arrow, it does not call
                    // isPresetDataInitialized.
                    findNavController().popBackStack()
                }
            }
        // Registered with this fragment as lifecycle owner, so the callback applies only while the
        // fragment is at least started.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentVossAdvanceSettingBinding.inflate(inflater, container, false)
        (context as ToolBarBaseActivity).setLayoutDirection(
            binding.mainAdvanceLayout,
            (context as ToolBarBaseActivity).isRTL(),
        )
        // Runs before onViewCreated, which reads localActivePresetData and isFromCustomPreset set
        // in this method.
        initViewModel()

        return binding.root
    }


    private fun initViewModel() {

        // Scoped to the activity, so the preset state is shared with any other fragment of the
        // same activity that asks for this ViewModel.
        headphoneViewModel = ViewModelProvider(requireActivity())[VossHeadsetHeadphoneViewModel::class.java]
        headphoneViewModel.preferenceProvider = preferenceProvider
        // In right-to-left layouts the back arrow is marked auto-mirrored so it points the other
        // way.
        if ((requireContext() as ToolBarBaseActivity).isRTL()) {
            val drawable =
                requireContext().resources.getDrawable(com.peltedex.scorpius.R.drawable.arrow_back)
            drawable?.setAutoMirrored(true)
            binding.imgArrowUpHome.setImageDrawable(drawable)
        }

        binding.apply {
            gainRange = AppConstants.gain_range
            qFactorRange = AppConstants.qFactor_range
            frequencyRange = AppConstants.frequency_range
        }

        // Fills gainArray, which setValuesInView and the callbacks index by a band's gain, so it
        // must run before any list is built.
        headphoneViewModel.gainArrayList(preferenceProvider)
        val args: VossHeadsetAdvanceSettingsFragmentArgs by navArgs()
        headphoneViewModel.isFromCustomPreset = args.isFromCustomPreset
        headphoneViewModel.localActivePresetData = args.activePresetData
        Timber.w("Active activeHeadPhonePreset 1 =>%s", headphoneViewModel.localActivePresetData?.advBandInfo.toString())
        // Each tap on the root turns its clickable flag off; onHideViewOnOutSideTouch turns it
        // back on.
        binding.root.setOnClickListener {

            binding.root.isClickable = false

        }


    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Unlike the system back callback, the toolbar arrow calls isPresetDataInitialized before
        // leaving.
        binding.imgArrowUpHome.setOnClickListener {
            isBackPressed = true
            headphoneViewModel.isPresetDataInitialized()

            findNavController().popBackStack()
        }

        // Only custom presets are editable: reset is shown and the checkbox enabled. The adapters
        // get the same flag.
        if (headphoneViewModel.isFromCustomPreset) {
            binding.resetTV.visibility = View.VISIBLE
            binding.checkBoxAdvanced.buttonDrawable =
                context?.let { ContextCompat.getDrawable(it, com.peltedex.scorpius.R.drawable.checkbox_advanced) }
            binding.checkBoxAdvanced.isEnabled = true
        } else {
            binding.resetTV.visibility = View.GONE
            binding.checkBoxAdvanced.buttonDrawable =
                context?.let { ContextCompat.getDrawable(it, com.peltedex.scorpius.R.drawable.checkbox_disabled) }
            binding.checkBoxAdvanced.isEnabled = false
        }

        binding.checkBoxAdvanced.setOnCheckedChangeListener { _, isChecked ->
            headphoneViewModel.isAdvanceCheck.value = isChecked
            val imm =
                activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(view.windowToken, 0)
            // Stores the new mode for the preset by presetId before the local copy is changed
            // below.
            headphoneViewModel.localActivePresetData?.let {
                headphoneViewModel.updateHeadsetAdvanceStatus(it.presetId, isChecked)
            }
            Timber.d("Checked box clicked")

            if (isChecked) {
                isAdvanceChecked = true
                binding.advanceList.visibility = View.VISIBLE
                binding.nonAdvanceList.visibility = View.GONE
                headphoneViewModel.localActivePresetData?.isAdvance = isChecked
                // An empty advBandInfo is seeded from a flat preset so the advanced list has rows;
                // a null one is left as it is.
                if (headphoneViewModel.localActivePresetData?.advBandInfo?.isEmpty() == true) {
                    headphoneViewModel.localActivePresetData?.advBandInfo = headphoneViewModel.setAdvBandInfo(headphoneViewModel.createFlatPreset(),"")

                }
                // Pushes the changed preset with the new mode to the ViewModel before the list is
                // rebuilt from it.
                headphoneViewModel.localActivePresetData?.let { headphoneViewModel.setcustomActive(it, 0, headphoneViewModel.isFromCustomPreset, false) }
                setValuesInView()

            } else {
                isAdvanceChecked = false
                binding.advanceList.visibility = View.GONE
                binding.nonAdvanceList.visibility = View.VISIBLE
                headphoneViewModel.localActivePresetData?.isAdvance = isChecked
                val bandInfo = headphoneViewModel.localActivePresetData?.bandInfo
                val bandInfoArrayList = bandInfo?.let { headphoneViewModel.getBandInfoArrayList(it) }
                // If the stored bandInfo parses to at least one band it is passed to
                // updateSliderBandInfo; otherwise the no-argument form supplies the bands.
                if (bandInfo != null && !bandInfoArrayList.isNullOrEmpty()) {

                    headphoneViewModel.localActivePresetData?.bandInfo =
                        headphoneViewModel.updateSliderBandInfo(bandInfo)
                } else {
                    headphoneViewModel.localActivePresetData?.bandInfo = headphoneViewModel.updateSliderBandInfo()
                }
                headphoneViewModel.localActivePresetData?.let { headphoneViewModel.setcustomActive(it, 0, headphoneViewModel.isFromCustomPreset, false) }
                setValuesInView()
            }
        }

        // Fills bandInfoList from the preset's current mode; the plain-list build further down
        // reads that list.
        setValuesInView()
        binding.checkBoxAdvanced.isChecked = headphoneViewModel.localActivePresetData?.isAdvance == true
        binding.resetTV.setOnClickListener {
            val imm =
                activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(view.windowToken, 0)

            // The popup gets resetSelect, and the resetSelect observer below runs resetValueToFW
            // when it turns true.
            Utility.showResetPopup(
                requireContext(),
                headphoneViewModel.resetSelect,
            )
        }

        // Rebuilds the list after a reset, then puts the flag back to false so the same value does
        // not trigger another rebuild.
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
        // Builds the plain adapter's rows. Example: a stored qFactor of 5 lies in 0.04..7.95 and
        // shows as "5", while 22 lies outside, becomes 22 / 32 = 0.6875 and shows as "0.69".
        val list: ArrayList<VossHeadsetAdvanceBandInfo> = arrayListOf()
        for (i in bandInfoList.indices) {
            val qFactorTwoDecimal =
                if (bandInfoList[i].qFactor.toDouble() in 0.04..7.95) {
                    bandInfoList[i].qFactor.toString()
                } else {
                    // The 0.04 floor means a stored 0 shows as "0.04", not "0".
                    val value = (bandInfoList[i].qFactor.toDouble() / 32).coerceAtLeast(0.04)
                    dfTwoDecimal.format(value)
                }
            val displayFrequency =
                bandInfoList[i].frequency
            val gainValue =
                headphoneViewModel.calculateGainValue(headphoneViewModel.gainArray[bandInfoList[i].gain.toInt()].toDouble())
                    .toString()
            list.add(
                VossHeadsetAdvanceBandInfo(
                    displayFrequency,
                    qFactorTwoDecimal,
                    gainValue,
                ),
            )
        }

        // Replaces any plain adapter that setValuesInView already set.
        roNonAdvanceSettingAdapter =
            VossAdvanceSettingNonAdvanceAdapter(
                requireContext(),
                list,
                this@VossHeadsetAdvanceSettingsFragment,
                headphoneViewModel.isFromCustomPreset,
            )
        binding.nonAdvanceList.setHasFixedSize(true)
        binding.nonAdvanceList.layoutManager = LinearLayoutManager(requireContext())
        binding.nonAdvanceList.adapter = roNonAdvanceSettingAdapter

        val listBundleInfo: ArrayList<RogueOneHeadsetBandInfo> = arrayListOf()
        val listAdvance: ArrayList<VossHeadsetAdvanceBandInfo> = arrayListOf()
        // Only in advanced mode. qFactor comes from the parsed advBandInfo, while frequency and
        // gain are read by the same index from bandInfoList, which must hold at least as many
        // rows.
        if (headphoneViewModel.localActivePresetData?.isAdvance == true) {
            headphoneViewModel.localActivePresetData?.advBandInfo?.let { headphoneViewModel.bandInfoArrayList(it) }?.let { listBundleInfo.addAll(it) }

        for (i in listBundleInfo.indices) {

            val qFactor = (listBundleInfo[i].qFactor.toDouble()/32).coerceAtLeast(0.04)
            val qFactorTwoDecimal = dfTwoDecimal.format(qFactor)
            val displayFrequency = bandInfoList[i].frequency
            val gainValue =
                headphoneViewModel.calculateGainValue(headphoneViewModel.gainArray[bandInfoList[i].gain.toInt()].toDouble())
                    .toString()
            listAdvance.add(
                    VossHeadsetAdvanceBandInfo(
                        displayFrequency,
                        qFactorTwoDecimal,
                        gainValue,
                    ),
                )
            }
        }
        roAdvanceSettingAdapter =
            VossAdvanceSettingAdvanceAdapter(
                requireContext(),
                listAdvance,
                this@VossHeadsetAdvanceSettingsFragment,
                headphoneViewModel.isFromCustomPreset,
            )
        binding.advanceList.setHasFixedSize(true)
        binding.advanceList.layoutManager = LinearLayoutManager(requireContext())
        binding.advanceList.adapter = roAdvanceSettingAdapter

        // A null isAdvance, including a missing preset, falls into the else branch and shows the
        // advanced list.
        if (headphoneViewModel.localActivePresetData?.isAdvance == false) {
            binding.advanceList.visibility = View.GONE
            roNonAdvanceSettingAdapter?.notifyDataSetChanged()
        } else {
            binding.nonAdvanceList.visibility = View.GONE
            binding.advanceList.visibility = View.VISIBLE
            roAdvanceSettingAdapter?.notifyDataSetChanged()
        }

        // Detects the soft keyboard by how much of the root view lies below the visible window
        // frame. Example: a root height of 2000 and a visible bottom of 1200 give 800, which is
        // above 15% of 2000 (300), so the bottom margin becomes 800 minus the status bar height.
        binding.nonAdvanceList.viewTreeObserver.addOnGlobalLayoutListener {
            try {
                val r = Rect()
                binding.nonAdvanceList.getWindowVisibleDisplayFrame(r)
                val screenHeight = binding.nonAdvanceList.rootView.height
                val keypadHeight = screenHeight - r.bottom
                val statusBarHeightId =
                    resources.getIdentifier("status_bar_height", "dimen", "android")
                val statusBarHeight = resources.getDimensionPixelSize(statusBarHeightId)
                val params = binding.mainAdvanceLayout.layoutParams as MarginLayoutParams

                if (keypadHeight > screenHeight * 0.15) {
                    // keyboard is opened
                    params.setMargins(
                        0,
                        0,
                        0,
                        keypadHeight - statusBarHeight,
                    )
                } else {
                    // keyboard is closed
                    params.setMargins(0, 0, 0, 0)
                }
                binding.mainAdvanceLayout.layoutParams = params
            } catch (e: Exception) {
                // Any exception is caught and the margins are left as they were.
                e.toString()
            }
        }

        // Same keyboard check as above, hooked to the advanced list; both listeners set the
        // margins of the same mainAdvanceLayout.
        binding.advanceList.viewTreeObserver.addOnGlobalLayoutListener {
            try {
                val r = Rect()
                binding.advanceList.getWindowVisibleDisplayFrame(r)
                val screenHeight = binding.advanceList.rootView.height
                val keypadHeight = screenHeight - r.bottom
                val statusBarHeightId =
                    resources.getIdentifier("status_bar_height", "dimen", "android")
                val statusBarHeight = resources.getDimensionPixelSize(statusBarHeightId)
                val params = binding.mainAdvanceLayout.layoutParams as MarginLayoutParams

                if (keypadHeight > screenHeight * 0.15) {
                    // keyboard is opened
                    params.setMargins(
                        0,
                        0,
                        0,
                        keypadHeight - statusBarHeight,
                    )
                } else {
                    // keyboard is closed
                    params.setMargins(0, 0, 0, 0)
                }
                binding.mainAdvanceLayout.layoutParams = params
            } catch (e: Exception) {
                e.toString()
            }
        }
    }

    /**
     * Discards bandInfoList and rebuilds it and a new adapter from whichever JSON the current mode
     * uses, so the screen always reflects the stored preset.
     */
    private fun setValuesInView() {
        bandInfoList.clear()
        if (headphoneViewModel.localActivePresetData?.isAdvance == true) {
            headphoneViewModel.localActivePresetData?.advBandInfo?.let { headphoneViewModel.bandInfoArrayList(it) }?.let { bandInfoList.addAll(it) }
            val list1: ArrayList<VossHeadsetAdvanceBandInfo> = arrayListOf()
            for (i in bandInfoList.indices) {
                // Advanced rows show qFactor divided by 32 with a floor of 0.04: a stored 22 shows
                // as "0.69" and a stored 0 as "0.04".
                val qFactor = (bandInfoList[i].qFactor.toDouble()/32).coerceAtLeast(0.04)
                val qFactorTwoDecimal = dfTwoDecimal.format(qFactor)
                val displayFrequency =
                    bandInfoList[i].frequency
                val gainValue =
                    headphoneViewModel.calculateGainValue(headphoneViewModel.gainArray[bandInfoList[i].gain.toInt()].toDouble())
                        .toString()
                list1.add(
                    VossHeadsetAdvanceBandInfo(
                        displayFrequency,
                        qFactorTwoDecimal,
                        gainValue,
                    ),
                )
            }
            // A new adapter is created and attached on each call instead of updating the old one's
            // rows.
            roAdvanceSettingAdapter =
                VossAdvanceSettingAdvanceAdapter(
                    requireContext(),
                    list1,
                    this@VossHeadsetAdvanceSettingsFragment,
                    headphoneViewModel.isFromCustomPreset,
                )
            binding.advanceList.adapter = roAdvanceSettingAdapter
        } else {
            headphoneViewModel.localActivePresetData?.bandInfo?.let { headphoneViewModel.bandInfoArrayList(it) }?.let { bandInfoList.addAll(it) }
            val list2: ArrayList<VossHeadsetAdvanceBandInfo> = arrayListOf()
            for (i in bandInfoList.indices) {
                val displayFrequency =
                    bandInfoList[i].frequency
                // Plain rows show the stored qFactor unscaled.
                val qFactorTwoDecimal = bandInfoList[i].qFactor.toString()
                val gainValue =
                    headphoneViewModel.calculateGainValue(headphoneViewModel.gainArray[bandInfoList[i].gain.toInt()].toDouble())
                        .toString()
                list2.add(
                    VossHeadsetAdvanceBandInfo(
                        displayFrequency,
                        qFactorTwoDecimal,
                        gainValue,
                    ),
                )
            }

            roNonAdvanceSettingAdapter =
                VossAdvanceSettingNonAdvanceAdapter(
                    requireContext(),
                    list2,
                    this@VossHeadsetAdvanceSettingsFragment,
                    headphoneViewModel.isFromCustomPreset,
                )
            binding.nonAdvanceList.adapter = roNonAdvanceSettingAdapter
        }
    }

    /**
     * Rows are ordered by frequency before being saved, so after the rebuild at the end
     * bandInfoList and the advanced list are in frequency order, whatever order the user typed
     * them in.
     */
    private fun sortAndUpdateGraph() {
        
        val list: List<RogueOneHeadsetBandInfo> =
            bandInfoList.sortedBy{it.frequency }
        // The sorted bands are saved as JSON in advBandInfo, which setValuesInView parses back.
        val updatedBandInfo = Gson().toJson(list)
        Timber.d("loop graph list sorted  => %s", list.toString())
        headphoneViewModel.localActivePresetData?.advBandInfo = updatedBandInfo
        headphoneViewModel.localActivePresetData?.let { headphoneViewModel.setcustomActive(it, 0, headphoneViewModel.isFromCustomPreset, false) }
        setValuesInView()
    }
    fun unsubscribeObserver() {
        BLEUtility.activeDevice?.observeNotification?.unsubscribeOn(Schedulers.io())
    }

    /**
     * Sets whether the root view takes clicks; the root's click listener turns clickable off again
     * on the next tap.
     */
    override fun onHideViewOnOutSideTouch(outsideTouchEnabled: Boolean) {
        binding.root.isClickable = outsideTouchEnabled
    }


    /**
     * Non-advanced path. Only the band at `position` gets a new gain index, that of the gain step
     * calculateGainValue takes for the typed value; the others keep their stored index.
     */
    override fun updateGainValue(
        gainValue: Double,
        position: Int,
    ) {
        // The rebuilt list uses CustomEQ entries that carry frequency, qFactor and a gain index.
        // If calculateGainValue's result is not in gainArray, indexOf gives -1 and that index is
        // stored for the band.
        val list: ArrayList<CustomEQ> = arrayListOf()
        for (i in bandInfoList.indices) {
            if (i == position) {
                list.add(
                    CustomEQ(
                        bandInfoList[i].frequency,
                        bandInfoList[i].qFactor,
                        headphoneViewModel.gainArray.indexOf(headphoneViewModel.calculateGainValue(gainValue)),
                    ),
                )
            } else {
                list.add(
                    CustomEQ(
                        bandInfoList[i].frequency,
                        bandInfoList[i].qFactor,
                        bandInfoList[i].gain.toInt(),
                    ),
                )
            }
        }

        Timber.d("loop graph list => %s", list.toString())

        // Plain mode saves into bandInfo, not advBandInfo.
        headphoneViewModel.localActivePresetData?.bandInfo = Gson().toJson(list)
        headphoneViewModel.localActivePresetData?.let { headphoneViewModel.setcustomActive(it, 0, headphoneViewModel.isFromCustomPreset, false) }
        // bandInfoList is reparsed from the saved JSON so that later edits start from the stored
        // values. The adapter is not rebuilt, so its rows keep the text the user typed.
        bandInfoList.clear()
        headphoneViewModel.localActivePresetData?.bandInfo?.let { headphoneViewModel.bandInfoArrayList(it) }?.let { bandInfoList.addAll(it) }
        Timber.d("Data not Advance %s", bandInfoList)
    }


    override fun updateErrorMessage(
        errorMessage: String,
    ) {
        Utility.displayStockSticker(requireContext(), errorMessage)
    }

    /**
     * Needs bandInfoList to hold at least as many rows as bandInfo, because each row is written
     * back by index.
     */
    override fun updateAdvanceBandInfoCheck(
        bandInfo: ArrayList<VossHeadsetAdvanceBandInfo>,
    ) {
        val imm =
            activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view?.windowToken, 0)
        for (i in bandInfo.indices) {
            // An empty qFactor string falls back to 0.688, which is stored as round(0.688 * 32) =
            // 22.
            var qFactor = 0.688f
            if (bandInfo[i].qFactor.toString().isNotEmpty()) {
                // Rounded to two decimals first, so "0.6875" becomes 0.69 and is stored as
                // round(0.69 * 32) = round(22.08) = 22.
                qFactor = dfTwoDecimal.format(bandInfo[i].qFactor.toDouble()).toFloat()

            }
            val roundOfValue = (qFactor * 32).roundToInt()
            // Rows with a frequency outside 20..20000 are not written; their old values stay in
            // bandInfoList and the loop goes on to the next row.
            if (bandInfo[i].frequency in 20..20000) {

                // Gain is rounded to two decimals, mapped to a gain step by calculateGainValue,
                // and saved as that step's index in gainArray, as a string.
                bandInfoList[i] =
                    RogueOneHeadsetBandInfo(
                        frequency = bandInfo[i].frequency,
                        qFactor = roundOfValue,
                        gain = headphoneViewModel.gainArray.indexOf(
                            headphoneViewModel.calculateGainValue(
                                dfTwoDecimal.format(bandInfo[i].gain.toDouble()).toDouble(),
                            ),
                        )
                            .toString(),
                    )
            } else {
                // Shown once for each out-of-range row, so several bad rows show several messages.
                Utility.displayStockSticker(
                    requireContext(),
                    resources.getString(com.peltedex.scorpius.R.string.lbl_error_message_non_advance),
                )
            }
        }


        // Runs even when some rows were rejected, saving the bands that passed together with the
        // unchanged ones.
        sortAndUpdateGraph()

        Timber.d("loop graph list bandInfo  => %s", bandInfoList.toString())
    }
}
