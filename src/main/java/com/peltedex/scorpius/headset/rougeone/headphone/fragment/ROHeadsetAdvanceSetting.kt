/*
 * Shows the equaliser bands of the active headset preset in one of two lists and writes edits back
 * to the preset: a simple list whose edits arrive through updateGainValue, and an advanced list
 * whose rows arrive through updateAdvanceBandInfoCheck. Both paths use the activity-scoped
 * ROHeadsetHeadphoneViewModel. Its localActivePresetData holds the bands as JSON strings, bandInfo
 * for simple mode and advBandInfo for advanced mode. setValuesInView parses the JSON for the
 * current mode into the bandInfoList field and rebuilds that mode's adapter. Each edit is turned
 * back into raw values, stored as JSON and applied with setcustomActive. The checkbox switches
 * modes, and the reset text starts a reset through two LiveData flags.
 */
package com.peltedex.scorpius.headset.rougeone.headphone.fragment

import android.app.Dialog
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Observer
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
import com.peltedex.scorpius.databinding.FragmentAdvanceSettingBinding
import com.peltedex.scorpius.headset.rougeone.headphone.adapters.ROAdvanceSettingAdvanceAdapter
import com.peltedex.scorpius.headset.rougeone.headphone.adapters.ROAdvanceSettingNonAdvanceAdapter
import com.peltedex.scorpius.headset.rougeone.headphone.callback.ROAdvanceSettingListener
import com.peltedex.scorpius.headset.rougeone.headphone.model.RogueOneHeadsetAdvanceBandInfo
import com.peltedex.scorpius.headset.rougeone.headphone.viewmodel.ROHeadsetHeadphoneViewModel
import com.google.gson.Gson
import com.garnelix.ue.centurion.eq.CustomEQ
import io.reactivex.schedulers.Schedulers
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.roundToInt
import timber.log.Timber

/**
 * Acts as OutSideTouchListener so outside taps can turn root clicks back on, and as
 * ROAdvanceSettingListener so both band adapters can report edits. The host must be a
 * ToolBarBaseActivity, because the context is cast to it.
 */
class ROHeadsetAdvanceSetting : BaseFragment() , OutSideTouchListener,ROAdvanceSettingListener{
    private lateinit var headphoneViewModel: ROHeadsetHeadphoneViewModel
    private lateinit var binding: FragmentAdvanceSettingBinding
    private var isBackPressed = false
    private var isAdvanceChecked = false
    private var resetPopup: Dialog? = null

    private var roAdvanceSettingAdapter: ROAdvanceSettingAdvanceAdapter? = null
    private var roNonAdvanceSettingAdapter: ROAdvanceSettingNonAdvanceAdapter? = null
    /**
     * Holds the raw bands of the mode on screen, parsed from the preset JSON, and the callbacks
     * index it by adapter position. setValuesInView and updateGainValue refill it. The 10 is only
     * an initial capacity, so the list starts empty.
     */
    private var bandInfoList: ArrayList<RogueOneHeadsetBandInfo> = ArrayList(10)
    private val dfTwoDecimal = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is enabled from the start and tied to this fragment's lifecycle. Unlike the
        // toolbar arrow, it pops the back stack without calling isPresetDataInitialized.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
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
        // The context is cast to ToolBarBaseActivity so the whole layout follows that activity's
        // RTL setting.
        binding = FragmentAdvanceSettingBinding.inflate(inflater, container, false)
        (context as ToolBarBaseActivity).setLayoutDirection(
            binding.mainAdvanceLayout,
            (context as ToolBarBaseActivity).isRTL
        )
        initViewModel()
        return binding.root
    }

     private fun initViewModel() {
        // Scoped to the activity, so preset state set by the screen that navigated here is
        // visible, and changes made here outlive this fragment.
        headphoneViewModel = ViewModelProvider(requireActivity())[ROHeadsetHeadphoneViewModel::class.java]
        headphoneViewModel.preferenceProvider = preferenceProvider

         if((requireContext() as ToolBarBaseActivity).isRTL) {
             // Auto-mirroring flips the back arrow so it points the right way in right-to-left
             // layouts.
             val drawableimg = requireContext().resources.getDrawable(R.drawable.arrow_back)
             drawableimg?.isAutoMirrored = true
             binding.imgArrowUpHome.setImageDrawable(drawableimg)
         }

        binding.gainRange = AppConstants.gain_range
        binding.qFactorRange = AppConstants.qFactor_range
        binding.frequencyRange = AppConstants.frequency_range
        // Runs before onViewCreated, where setValuesInView and the list-building loops index into
        // gainArray.
        headphoneViewModel.gainArrayList(preferenceProvider)

        val args: ROHeadsetAdvanceSettingArgs by navArgs()
        headphoneViewModel.isFromCustomPreset = args.isFromCustomPreset
        // Only a custom-preset entry replaces the preset with the navigation argument. Otherwise
        // the view model keeps whatever preset it already holds.
        if (headphoneViewModel.isFromCustomPreset) {
            headphoneViewModel.localActivePresetData = args.activePresetData
        }

        Timber.w("Active activeHeadPhonePreset 1 =>%s", headphoneViewModel.localActivePresetData?.advBandInfo.toString())

         // The first tap on the root turns its clicks off. onHideViewOnOutSideTouch turns them
         // back on.
         binding.root.setOnClickListener{
             binding.root.isClickable=false
         }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.imgArrowUpHome.setOnClickListener {
            isBackPressed = true
            // isPresetDataInitialized is called before the pop, while the view model still serves
            // this screen.
            headphoneViewModel.isPresetDataInitialized()
            findNavController().popBackStack()
        }

        // CompoundButton calls this only when the checked state really changes, including the
        // programmatic set further down.
        binding.checkBoxAdvanced.setOnCheckedChangeListener { _, isChecked ->

            headphoneViewModel.isAdvanceCheck.value =isChecked
            // The keyboard is hidden first, because the list holding the focused field may be
            // about to be hidden.
            val imm: InputMethodManager? =
                activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(view.windowToken, 0)
            headphoneViewModel.localActivePresetData?.let { preset ->
                val presetId = preset.presetId
                headphoneViewModel.localActivePresetData?.let { activePreset ->
                    headphoneViewModel.updateHeadsetAdvanceStatus(presetId, isChecked, activePreset.eqInstance)
                }
            }
            Timber.d("Checked box clicked")
            if(isChecked){
                    isAdvanceChecked = true
                    binding.advanceList.visibility = View.VISIBLE
                    binding.nonAdvanceList.visibility = View.GONE
                    headphoneViewModel.localActivePresetData?.isAdvance = isChecked

                    // Only an empty string is seeded with a flat preset. A null advBandInfo gives
                    // null, not 0, so it is left as it is.
                    if(headphoneViewModel.localActivePresetData?.advBandInfo?.length == 0 ){
                        headphoneViewModel.localActivePresetData?.advBandInfo = headphoneViewModel.setAdvBandInfo(headphoneViewModel.createFlatPreset(),"")
                    }

                    headphoneViewModel.localActivePresetData?.let {
                        // The preset is reapplied with the same arguments used by every edit path
                        // in this class: index 0, the custom-preset flag, and false.
                        headphoneViewModel.setcustomActive(it, 0, headphoneViewModel.isFromCustomPreset, false)
                    }
                    setValuesInView()
                }else{
                    isAdvanceChecked = false
                    binding.advanceList.visibility = View.GONE
                    binding.nonAdvanceList.visibility = View.VISIBLE

                    headphoneViewModel.localActivePresetData?.isAdvance = isChecked
                    val data = headphoneViewModel.localActivePresetData?.bandInfo
                    // If the simple-mode JSON parses to at least one band, it goes through
                    // updateSliderBandInfo(data). Otherwise the no-argument overload builds the
                    // bands.
                    val bandInfoList: List<RogueOneHeadsetBandInfo>? = data?.let { headphoneViewModel.getBandInfoArrayList(it) }
                    if (data != null && !bandInfoList.isNullOrEmpty()) {
                        headphoneViewModel.localActivePresetData?.bandInfo = headphoneViewModel.updateSliderBandInfo(data)
                    }else{
                        headphoneViewModel.localActivePresetData?.bandInfo = headphoneViewModel.updateSliderBandInfo()
                    }
                    headphoneViewModel.localActivePresetData?.let {
                        headphoneViewModel.setcustomActive(it, 0, headphoneViewModel.isFromCustomPreset, false)
                    }

                setValuesInView()
            }

        }

        // Fills bandInfoList before the checkbox is set and before the simple-list loop below
        // reads it.
        setValuesInView()
        // If the stored preset is advanced, this changes the box from unchecked to checked, which
        // fires the listener above and reapplies the preset. A non-advanced preset leaves the box
        // unchanged, so the listener does not fire.
        binding.checkBoxAdvanced.isChecked = headphoneViewModel.localActivePresetData?.isAdvance == true

        binding.resetTV.setOnClickListener {
            val imm: InputMethodManager? =
                activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(view.windowToken, 0)
            // The popup reports the user's choice through resetSelect, which the observer below
            // turns into resetValueToFW.
            Utility.showResetPopup(requireContext(), headphoneViewModel.resetSelect)
        }

        headphoneViewModel.resetInfoValue.observe(this, Observer {
           if(it){
               setValuesInView()
               // Clearing the flag after the refresh stops a later observer registration from
               // redrawing again on the stale true value.
               headphoneViewModel.resetInfoValue.value=false
           }
        })

        headphoneViewModel.resetSelect.observe(this@ROHeadsetAdvanceSetting, Observer {
                if (it) {
                    headphoneViewModel.resetValueToFW()
                }
            })




        var tempGainVal = 0.0
        var tempQFactor = 0.0
        var tempFreq = 0

        val nonAdvanceBandInfoList: ArrayList<RogueOneHeadsetAdvanceBandInfo> = ArrayList()
        // Builds the simple-mode rows from the field filled by setValuesInView.
        for (i in 0 until bandInfoList.size) {

            val qFactor: String
            // A Q factor already inside the display range 0.04..7.95 is shown as it is. Anything
            // else is treated as a raw value scaled by 32, for example 22 becomes 0.6875 and is
            // shown as "0.69". Results below 0.04 are clamped up to 0.04.
            if (bandInfoList[i].qFactor.toDouble() in 0.04..7.95) {
                qFactor = bandInfoList[i].qFactor.toString()
            } else {
                tempQFactor = bandInfoList[i].qFactor.toDouble() / 32
                if(tempQFactor < 0.04){
                    tempQFactor = 0.04
                }
                qFactor = dfTwoDecimal.format(tempQFactor)
            }

            tempFreq = bandInfoList[i].frequency

            // The stored gain is an index into gainArray. The value at that index is converted by
            // calculateGainValue into the number the row shows.
            tempGainVal = headphoneViewModel.calculateGainValue(headphoneViewModel.gainArray[bandInfoList[i].gain.toInt()])

            nonAdvanceBandInfoList.add(
                RogueOneHeadsetAdvanceBandInfo(
                    tempFreq,
                    qFactor,
                    tempGainVal.toString()
                )
            )

        }

        roNonAdvanceSettingAdapter =
            ROAdvanceSettingNonAdvanceAdapter(
                requireContext(),
                nonAdvanceBandInfoList as java.util.ArrayList<RogueOneHeadsetAdvanceBandInfo>,
                this@ROHeadsetAdvanceSetting
            )
        binding.nonAdvanceList.setHasFixedSize(true)
        binding.nonAdvanceList.layoutManager = LinearLayoutManager(requireContext())
        binding.nonAdvanceList.adapter = roNonAdvanceSettingAdapter

        // This local list shadows the field for the rest of this method. It is filled only in
        // advanced mode, so otherwise the advanced adapter starts with no rows.
        val bandInfoList: ArrayList<RogueOneHeadsetBandInfo> = ArrayList()
        val advBandInfoList: ArrayList<RogueOneHeadsetAdvanceBandInfo> = ArrayList()
        if(headphoneViewModel.localActivePresetData?.isAdvance ==true) {
            headphoneViewModel.localActivePresetData?.advBandInfo?.let {
                headphoneViewModel.bandInfoArrayList(it)
                    ?.let { it1 -> bandInfoList.addAll(it1) }
            }
            for (i in 0 until bandInfoList.size) {
                tempQFactor = bandInfoList[i].qFactor.toDouble() / 32
                if (tempQFactor < 0.04) {
                    tempQFactor = 0.04
                }
                tempFreq = this.bandInfoList[i].frequency

                tempGainVal =
                    headphoneViewModel.calculateGainValue(headphoneViewModel.gainArray[this.bandInfoList[i].gain.toInt()])

                advBandInfoList.add(
                    RogueOneHeadsetAdvanceBandInfo(
                        tempFreq,
                        dfTwoDecimal.format(tempQFactor),
                        tempGainVal.toString()
                    )
                )

            }
        }

        roAdvanceSettingAdapter = ROAdvanceSettingAdvanceAdapter(
            requireContext(),
            advBandInfoList as java.util.ArrayList<RogueOneHeadsetAdvanceBandInfo>,
            this@ROHeadsetAdvanceSetting
        )
        binding.advanceList.setHasFixedSize(true)
        binding.advanceList.layoutManager = LinearLayoutManager(requireContext())
        binding.advanceList.adapter = roAdvanceSettingAdapter

        // Check if the app is started in Normal / Advance mode
        if(headphoneViewModel.localActivePresetData?.isAdvance == false) {
            binding.advanceList.visibility = View.GONE
            roNonAdvanceSettingAdapter?.notifyDataSetChanged()
        }else{
            binding.nonAdvanceList.visibility = View.GONE
            binding.advanceList.visibility = View.VISIBLE
            roAdvanceSettingAdapter?.notifyDataSetChanged()
        }


        // detect keyboard open state and move main layout up
        binding.nonAdvanceList.viewTreeObserver.addOnGlobalLayoutListener {
            try {
                val r = Rect()
                binding.nonAdvanceList.getWindowVisibleDisplayFrame(r)
                val screenHeight: Int = binding.nonAdvanceList.rootView.height
                val keypadHeight = screenHeight - r.bottom
                val id: Int =
                    resources.getIdentifier("status_bar_height", "dimen", "android")
                val statusBarHeight: Int = resources.getDimensionPixelSize(id)
                val lp = binding.mainAdvanceLayout.layoutParams as MarginLayoutParams
                if (keypadHeight > screenHeight * 0.15) { // 0.15 ratio is perhaps enough to determine keypad height.
                    lp.setMargins(0, 0, 0, keypadHeight - statusBarHeight)
                } else {
                    lp.setMargins(0, 0, 0, 0)
                }
                binding.mainAdvanceLayout.layoutParams = lp
            } catch (e: Exception) {
                e.toString()
            }
        }

        // Same keyboard detection as above, attached to the advanced list. Each listener writes
        // the same margins on mainAdvanceLayout, so whichever runs last sets the result.
        binding.advanceList.viewTreeObserver.addOnGlobalLayoutListener {
            try {
                val r = Rect()
                binding.advanceList.getWindowVisibleDisplayFrame(r)
                val screenHeight: Int = binding.advanceList.rootView.height
                val keypadHeight = screenHeight - r.bottom
                val id: Int =
                    resources.getIdentifier("status_bar_height", "dimen", "android")
                val statusBarHeight: Int = resources.getDimensionPixelSize(id)
                val lp = binding.mainAdvanceLayout.layoutParams as MarginLayoutParams
                if (keypadHeight > screenHeight * 0.15) { // 0.15 ratio is perhaps enough to determine keypad height.
                    lp.setMargins(0, 0, 0, keypadHeight - statusBarHeight)
                } else {
                    lp.setMargins(0, 0, 0, 0)
                }
                binding.mainAdvanceLayout.layoutParams = lp
            } catch (e: Exception) {
                e.toString()
            }
        }
    }

    override fun onHideViewOnOutSideTouch(outsideTouchEnabled: Boolean) {
        // Turns root clicks on or off as the outside-touch handler asks, undoing the one-shot
        // disable set in initViewModel.
        binding.root.isClickable = outsideTouchEnabled
    }

    /**
     * Rebuilds the rows of the current mode from the preset JSON. A new adapter is created each
     * time, so the rows always come from freshly parsed data. If bandInfoArrayList returns null,
     * the list stays empty and the adapter shows no rows.
     */
    private fun setValuesInView() {
        bandInfoList.clear()
        var tempGainVal = 0.0
        var tempQFactor = 0.0
        var tempFreq = 0

        if (headphoneViewModel.localActivePresetData?.isAdvance == true) {

                headphoneViewModel.localActivePresetData?.advBandInfo?.let {
                    headphoneViewModel.bandInfoArrayList(it)
                        ?.let { it1 -> bandInfoList.addAll(it1) }
                }

            val advBandInfoList: ArrayList<RogueOneHeadsetAdvanceBandInfo> = ArrayList()
            for (i in 0 until bandInfoList.size) {
                // Raw Q factors are divided by 32 for display, clamped up to 0.04, and formatted
                // to two decimals. A raw 22 shows as "0.69", and a raw 1 gives 0.03125, which
                // becomes "0.04".
                tempQFactor = bandInfoList[i].qFactor.toDouble() / 32
                if (tempQFactor < 0.04) {
                    tempQFactor = 0.04
                }
                tempFreq = bandInfoList[i].frequency

                tempGainVal =
                    headphoneViewModel.calculateGainValue(headphoneViewModel.gainArray[bandInfoList[i].gain.toInt()])

                advBandInfoList.add(
                    RogueOneHeadsetAdvanceBandInfo(
                        tempFreq,
                        dfTwoDecimal.format(tempQFactor),
                        tempGainVal.toString()
                    )
                )
            }

            // This replaces the advanced adapter, so position-based callbacks now line up with the
            // bandInfoList just parsed.
            roAdvanceSettingAdapter =
                ROAdvanceSettingAdvanceAdapter(
                    requireContext(),
                    advBandInfoList as java.util.ArrayList<RogueOneHeadsetAdvanceBandInfo>,
                    this@ROHeadsetAdvanceSetting
                )
            binding.advanceList.adapter = roAdvanceSettingAdapter

        } else {
            headphoneViewModel.localActivePresetData?.bandInfo?.let {
                headphoneViewModel.bandInfoArrayList(it)
                    ?.let { it1 -> bandInfoList.addAll(it1) }
            }
            val nonAdvanceBandInfoList: ArrayList<RogueOneHeadsetAdvanceBandInfo> = ArrayList()
            for (i in 0 until bandInfoList.size) {
                tempFreq = bandInfoList[i].frequency
                // Simple mode shows the stored Q factor unscaled, unlike the advanced branch.
                val qFactor = bandInfoList[i].qFactor.toString()
                tempGainVal =
                    headphoneViewModel.calculateGainValue(headphoneViewModel.gainArray[bandInfoList[i].gain.toInt()])


                nonAdvanceBandInfoList.add(
                    RogueOneHeadsetAdvanceBandInfo(
                        tempFreq,
                        qFactor,
                        tempGainVal.toString()
                    )
                )
            }

            roNonAdvanceSettingAdapter =
                ROAdvanceSettingNonAdvanceAdapter(
                    requireContext(),
                    nonAdvanceBandInfoList as java.util.ArrayList<RogueOneHeadsetAdvanceBandInfo>,
                    this@ROHeadsetAdvanceSetting
                )
            binding.nonAdvanceList.adapter = roNonAdvanceSettingAdapter
        }

    }

    //sorting/calling loop to update base line graph when update advance band values
    private fun sortAndUpdateGraph() {

        // Create a sorted list based on frequency
        val sortedList = bandInfoList.sortedBy { it.frequency }
        // Sorting by frequency means rows typed out of order are stored ascending, for example
        // 1000, 250, 4000 becomes 250, 1000, 4000. The sorted order replaces advBandInfo.
        val advBandInfo = Gson().toJson(sortedList)
        Timber.d("loop graph list sorted  => %s", sortedList.toString())

        // The sorted JSON becomes the preset's advanced bands, and the preset is reapplied.
        // setValuesInView then reparses it, so bandInfoList and the list follow the sorted order.
        headphoneViewModel.localActivePresetData?.advBandInfo = advBandInfo
        headphoneViewModel.localActivePresetData?.let {
            headphoneViewModel.setcustomActive(it,0, headphoneViewModel.isFromCustomPreset,false)
        }

        //refresh the graph's advance values
        setValuesInView()
    }

    fun unsubscribeObserver(){
        BLEUtility.activeDevice?.observeNotification?.unsubscribeOn(Schedulers.io())
    }
    /**
     * Handles a gain change from the simple list. Only the row at position gets a new gain index,
     * found by looking up the calculateGainValue result in gainArray. The other rows keep their
     * raw frequency, Q factor and gain index. The result is stored as JSON in bandInfo and
     * reapplied.
     */
    override fun updateGainValue(gainValue: Double, position: Int) {
        val bandInfoNewList: ArrayList<CustomEQ> = ArrayList()
        for (i in 0 until bandInfoList.size) {
            if(i==position){
                val frequency = bandInfoList[i].frequency
                val qFactor = bandInfoList[i].qFactor
                val gain =  headphoneViewModel.gainArray.indexOf(headphoneViewModel.calculateGainValue(gainValue))
                bandInfoNewList.add(CustomEQ(frequency, qFactor, gain))
            }else{
                val frequency = bandInfoList[i].frequency
                val qFactor = bandInfoList[i].qFactor
                val gain =  bandInfoList[i].gain.toInt()
                bandInfoNewList.add(CustomEQ(frequency, qFactor, gain))
            }
        }
        Timber.d("loop graph list => %s", bandInfoNewList.toString())
        val bandInfo = Gson().toJson(bandInfoNewList)
        headphoneViewModel.localActivePresetData?.bandInfo = bandInfo
        headphoneViewModel.localActivePresetData?.let {
            headphoneViewModel.setcustomActive(it,0, headphoneViewModel.isFromCustomPreset,false)
        }
        // Reparsing the saved JSON keeps bandInfoList matched to exactly what was stored, ready
        // for the next edit.
        bandInfoList.clear()
        headphoneViewModel.localActivePresetData?.bandInfo?.let {
            headphoneViewModel.bandInfoArrayList(it)?.let { it1 -> bandInfoList.addAll(it1) }
        }
        Timber.d("Data not Advance %s", bandInfoList)

    }

    override fun updateErrorMessage(errorMessage: String) {
        // Shows adapter validation messages as a sticker on the current context.
        Utility.displayStockSticker(requireContext(), errorMessage)
    }

    /**
     * Handles the full set of advanced rows. Each row is turned back into raw values and written
     * over bandInfoList at the same index, so bandInfoList must have at least as many entries as
     * bandInfo.
     */
    override fun updateAdvanceBandInfoCheck(bandInfo: ArrayList<RogueOneHeadsetAdvanceBandInfo>) {
        val imm: InputMethodManager? =
            activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view?.windowToken, 0)
        for (i in 0 until bandInfo.size) {
            // A blank Q factor falls back to 0.688. The input is rounded to two decimals before
            // scaling.
            val qFactor: Float = if (bandInfo[i].qFactor.toString().isNotBlank()) {
                dfTwoDecimal.format(bandInfo[i].qFactor.toDouble()).toFloat()
            } else {
                0.688f
            }

            // The display value is scaled back by 32 and rounded, for example 0.69 × 32 = 22.08
            // gives 22, and the 0.688 default gives 22.
            val tempQFactor = ((qFactor * 32).roundToInt())

            // check whether frequency is valid or not
            if (bandInfo[i].frequency in 20..20000) {
                // Only frequencies from 20 to 20000 inclusive are written. The gain is rounded to
                // two decimals, converted by calculateGainValue, and stored as its gainArray index
                // in string form.
                val tempFrequency = bandInfo[i].frequency
                val gain =  headphoneViewModel.gainArray.indexOf(headphoneViewModel.calculateGainValue(dfTwoDecimal.format(bandInfo[i].gain.toDouble()).toDouble())).toString()
                bandInfoList[i] = (RogueOneHeadsetBandInfo(frequency =  tempFrequency,qFactor =tempQFactor,gain = gain))

            } else{
                // An out-of-range row keeps its previous raw values and shows one sticker per bad
                // row. The remaining rows are still processed and saved.
                Utility.displayStockSticker(requireContext(),resources.getString(R.string.lbl_error_message_non_advance))
            }
        }
        // Runs even when some rows were rejected, so the valid rows are sorted, stored and
        // redrawn.
        sortAndUpdateGraph()
        Timber.d("loop graph list bandInfo  => %s", bandInfoList.toString())
    }


}
