/*
 * Hosts an equalizer band editor for a headset preset, showing the bands either as a simple list
 * or as an advanced list, chosen by a checkbox. Band data lives in the shared view model's
 * localActivePresetData as JSON strings (bandInfo for simple, advBandInfo for advanced), and
 * bandInfoList holds the parsed copy that the lists and edit callbacks work from. setValuesInView
 * reloads bandInfoList from whichever string is active and rebuilds that list's adapter. The
 * adapters report edits back through updateGainValue and updateAdvanceBandInfoCheck, which rewrite
 * the JSON, push it with setcustomActive and refresh. Q factors are stored as integers scaled by
 * 32 and gains as indexes into gainArray, and both are converted for display on the way in and
 * back on the way out.
 */
package com.peltedex.scorpius.headset.yellowstone.headphone.fragment

import android.content.Context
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
import com.peltedex.scorpius.headset.yellowstone.headphone.viewmodel.YsHeadsetHeadphoneViewModel
import com.google.gson.Gson
import com.garnelix.ue.centurion.eq.CustomEQ
import io.reactivex.schedulers.Schedulers
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.roundToInt
import timber.log.Timber

/**
 * Serves as the listener for both adapters and for outside-touch events, so every row edit calls
 * back into this fragment.
 */
class YsHeadsetAdvanceSettingsFragment : BaseFragment(), OutSideTouchListener,
    VossMicrophoneAdvanceSettingListener {
    private lateinit var binding: FragmentVossAdvanceSettingBinding
    private lateinit var headphoneViewModel: YsHeadsetHeadphoneViewModel
    private var roNonAdvanceSettingAdapter: VossAdvanceSettingNonAdvanceAdapter? = null
    private var roAdvanceSettingAdapter: VossAdvanceSettingAdvanceAdapter? = null
    private var isAdvanceChecked: Boolean = false
    private var isBackPressed = false

    /**
     * Parsed band list for the active mode. setValuesInView and updateGainValue clear and refill
     * it, and updateAdvanceBandInfoCheck edits it in place by row index, so its order matches the
     * rows setValuesInView hands to the adapters.
     */
    private var bandInfoList: ArrayList<RogueOneHeadsetBandInfo> = ArrayList(10)
    private val dfTwoDecimal = DecimalFormat(
        "#.##",
        DecimalFormatSymbols(Locale.US)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as lifecycle owner, so it is active only while the
        // fragment is started and is removed when the fragment is destroyed.
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().popBackStack()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentVossAdvanceSettingBinding.inflate(inflater, container, false)
        (context as ToolBarBaseActivity).setLayoutDirection(
            binding.mainAdvanceLayout, (context as ToolBarBaseActivity).isRTL()
        )
        // initViewModel writes to binding, so it must run after inflation.
        initViewModel()


        return binding.root
    }

    private fun initViewModel() {
        // Scoped to the activity, so the same view model instance, with its localActivePresetData,
        // is returned to any fragment of this activity that asks for it.
        headphoneViewModel =
            ViewModelProvider(requireActivity()).get(YsHeadsetHeadphoneViewModel::class.java)
        headphoneViewModel.preferenceProvider = preferenceProvider
        // In right-to-left layouts the back arrow is replaced with an auto-mirrored drawable so it
        // points the other way.
        if ((requireContext() as ToolBarBaseActivity).isRTL()) {
            val drawable1 =
                requireContext().resources.getDrawable(R.drawable.arrow_back)

            drawable1?.setAutoMirrored(true)
            binding.imgArrowUpHome.setImageDrawable(drawable1)
        }
        binding.gainRange = AppConstants.gain_range
        binding.qFactorRange = AppConstants.qFactor_range
        binding.frequencyRange = AppConstants.frequency_range
        // Called from onCreateView so it runs before any gainArray lookup that onViewCreated and
        // setValuesInView make.
        headphoneViewModel.gainArrayList(preferenceProvider)

        // The navigation arguments are copied into the view model. From here on,
        // isFromCustomPreset and the preset object decide this screen's behavior, and every
        // handler below edits that preset object in place.
        val args: YsHeadsetAdvanceSettingsFragmentArgs by navArgs()
        headphoneViewModel.isFromCustomPreset = args.isFromCustomPreset
        headphoneViewModel.localActivePresetData = args.activePresetData
        Timber.w(
            "Active activeHeadPhonePreset 1 =>%s",
            headphoneViewModel.localActivePresetData?.advBandInfo.toString()
        )
        // A click on the root turns its clickability off again; onHideViewOnOutSideTouch is what
        // turns it on.
        binding.root.setOnClickListener {
            binding.root.isClickable = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Unlike the system back callback, this path also sets isBackPressed and calls
        // isPresetDataInitialized before popping.
        binding.imgArrowUpHome.setOnClickListener {
            isBackPressed = true
            headphoneViewModel.isPresetDataInitialized()
            findNavController().popBackStack()

        }
        // Only a preset opened as custom gets the reset action and an enabled mode checkbox;
        // otherwise the checkbox is disabled and shows the disabled drawable.
        if (headphoneViewModel.isFromCustomPreset) {
            binding.resetTV.visibility = View.VISIBLE
            binding.checkBoxAdvanced.buttonDrawable =
                context?.let { it1 ->
                    ContextCompat.getDrawable(
                        it1,
                        R.drawable.checkbox_advanced
                    )
                }
            binding.checkBoxAdvanced.isEnabled = true
        } else {
            binding.resetTV.visibility = View.GONE
            binding.checkBoxAdvanced.buttonDrawable =
                context?.let { it1 ->
                    ContextCompat.getDrawable(
                        it1,
                        R.drawable.checkbox_disabled
                    )
                }
            binding.checkBoxAdvanced.isEnabled = false
        }
        // This listener is registered before isChecked is assigned further down, so that
        // assignment fires it whenever it changes the checkbox state.
        binding.checkBoxAdvanced.setOnCheckedChangeListener { buttonView, isChecked ->
            headphoneViewModel.isAdvanceCheck.value = isChecked
            val imm =
                activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(view.windowToken, 0);

            // Stores the new mode against the preset ID before the band strings are adjusted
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
                // An empty advBandInfo is seeded with a flat preset so the advanced list has bands
                // to show. A null advBandInfo does not equal 0 and is left as it is.
                if (headphoneViewModel.localActivePresetData?.advBandInfo?.length == 0) {
                    headphoneViewModel.localActivePresetData?.advBandInfo =
                        headphoneViewModel.setAdvBandInfo(
                            headphoneViewModel.createFlatPreset(),
                            ""
                        )
                }
                // Pushes the updated preset. setValuesInView then reloads bandInfoList from
                // advBandInfo, because isAdvance is now true.
                headphoneViewModel.localActivePresetData?.let {
                    headphoneViewModel.setcustomActive(
                        it,
                        0, headphoneViewModel
                            .isFromCustomPreset, false
                    )
                }
                setValuesInView()
            } else {
                isAdvanceChecked = false
                binding.advanceList.visibility = View.GONE
                binding.nonAdvanceList.visibility = View.VISIBLE
                headphoneViewModel.localActivePresetData?.isAdvance = isChecked
                // The simple band string is rebuilt through updateSliderBandInfo. The existing
                // string is passed only when it parses to a non-empty list; a null or empty one
                // uses the no-argument form.
                val bandInfo = headphoneViewModel.localActivePresetData?.bandInfo
                val bandInfoList = bandInfo?.let { headphoneViewModel.getBandInfoArrayList(it) }
                if (!bandInfoList.isNullOrEmpty()) {
                    headphoneViewModel.localActivePresetData?.bandInfo =
                        headphoneViewModel.updateSliderBandInfo(bandInfo)
                } else {
                    headphoneViewModel.localActivePresetData?.bandInfo =
                        headphoneViewModel.updateSliderBandInfo()
                }

                headphoneViewModel.localActivePresetData?.let {
                    headphoneViewModel.setcustomActive(
                        it,
                        0, headphoneViewModel
                            .isFromCustomPreset, false
                    )
                }
                setValuesInView()
            }
        }
        // Fills bandInfoList for the current mode. The gainList loop below reads bandInfoList, so
        // this call must come first.
        setValuesInView()


        binding.checkBoxAdvanced.isChecked =
            headphoneViewModel.localActivePresetData?.isAdvance == true

        // Reset goes through a popup that reports the user's choice on resetSelect. resetSelect
        // true triggers resetValueToFW, and resetInfoValue true refreshes the lists.
        binding.resetTV.setOnClickListener {
            val imm =
                activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(view.windowToken, 0);
            Utility.showResetPopup(
                requireContext(),
                headphoneViewModel.resetSelect
            )
        }
        headphoneViewModel.resetInfoValue.observe(this) {
            if (it) {
                setValuesInView()
                // Cleared after handling, so a later delivery of the same value does not refresh
                // again.
                headphoneViewModel.resetInfoValue.value = false
            }
        }

        headphoneViewModel.resetSelect.observe(this) {
            if (it) {
                headphoneViewModel.resetValueToFW()
            }
        }
        // Builds the simple list from bandInfoList. A Q factor within 0.04..7.95 is shown as
        // stored; any other value is treated as scaled by 32, divided and floored at 0.04, e.g. 64
        // shows as "2" and 0.01 shows as "0.04". The gain field is an index into gainArray, and
        // the value shown is calculateGainValue of the entry at that index.
        val gainList: ArrayList<VossHeadsetAdvanceBandInfo> = ArrayList()
        for (eqList in bandInfoList.indices) {
            val qValue: String =
                if ((bandInfoList[eqList].qFactor.toDouble()) in 0.04..7.95) {
                    bandInfoList[eqList].qFactor.toString()
                } else {
                    var pr = (bandInfoList[eqList].qFactor.toDouble() / 32)
                    if (pr < 0.04) {
                        pr = 0.04
                    }
                    dfTwoDecimal.format(pr)
                }
            gainList.add(
                VossHeadsetAdvanceBandInfo(
                    bandInfoList[eqList].frequency,
                    qValue,
                    headphoneViewModel.calculateGainValue(
                        headphoneViewModel.gainArray[bandInfoList[eqList].gain.toInt()]
                    )
                        .toString()
                )
            )
        }
        // Assigned after setValuesInView, so this adapter replaces any simple-list adapter that
        // call set.
        roNonAdvanceSettingAdapter = VossAdvanceSettingNonAdvanceAdapter(
            requireContext(),
            gainList,
            this,
            headphoneViewModel.isFromCustomPreset
        )
        binding.nonAdvanceList.setHasFixedSize(true)
        binding.nonAdvanceList.layoutManager = LinearLayoutManager(requireContext())
        binding.nonAdvanceList.adapter = roNonAdvanceSettingAdapter
        //Advance List
        val advanceList: ArrayList<RogueOneHeadsetBandInfo> = ArrayList()
        val gainAdvList: ArrayList<VossHeadsetAdvanceBandInfo> = ArrayList()
        if (headphoneViewModel.localActivePresetData?.isAdvance == true) {
            headphoneViewModel.localActivePresetData?.advBandInfo?.let {
                headphoneViewModel.bandInfoArrayList(it)?.let { list ->
                    advanceList.addAll(list)
                }
            }
            for (eqList in advanceList.indices) {
                var pr = (advanceList[eqList].qFactor.toDouble() / 32)
                if (pr < 0.04) {
                    pr = 0.04
                }
                val gain: String =
                    dfTwoDecimal.format(pr)
                gainAdvList.add(
                    VossHeadsetAdvanceBandInfo(
                        bandInfoList[eqList].frequency,
                        gain,
                        headphoneViewModel.calculateGainValue(
                            headphoneViewModel.gainArray[bandInfoList[eqList].gain.toInt()]
                        ).toString()
                    )
                )
            }
        }
        roAdvanceSettingAdapter = VossAdvanceSettingAdvanceAdapter(
            requireContext(),
            gainAdvList,
            this@YsHeadsetAdvanceSettingsFragment,
            headphoneViewModel.isFromCustomPreset
        )
        binding.advanceList.setHasFixedSize(true)
        binding.advanceList.layoutManager = LinearLayoutManager(requireContext())
        binding.advanceList.adapter = roAdvanceSettingAdapter

        // Shows only the list for the current mode. A null localActivePresetData does not equal
        // false, so it takes the else branch and shows the advanced list.
        if (headphoneViewModel.localActivePresetData?.isAdvance == false) {
            binding.advanceList.visibility = View.GONE
            roNonAdvanceSettingAdapter?.notifyDataSetChanged()
        } else {
            binding.nonAdvanceList.visibility = View.GONE
            binding.advanceList.visibility = View.VISIBLE
            roAdvanceSettingAdapter?.notifyDataSetChanged()
        }

        // Moves the whole layout up while the soft keyboard is open: the keypad height is the root
        // height minus the bottom of the visible frame. For example, with a root of 2000 px and a
        // visible bottom of 1200, 800 exceeds 300, so the bottom margin becomes 800 minus the
        // status bar height. Below the threshold the margin resets to 0.
        binding.nonAdvanceList.viewTreeObserver.addOnGlobalLayoutListener {
            try {
                val r = Rect()
                binding.nonAdvanceList.getWindowVisibleDisplayFrame(r)
                val screenHeight: Int = binding.nonAdvanceList.rootView.height

                // r.bottom is the position above soft keypad or device button.
                // if keypad is shown, the r.bottom is smaller than that before.
                val keypadHeight = screenHeight - r.bottom
                val statusBarHeight: Int = resources.getDimensionPixelSize(
                    resources.getIdentifier("status_bar_height", "dimen", "android")
                )
                if (keypadHeight > screenHeight * 0.15) { // 0.15 hack is to check if keypad is open or not.
                    val layoutParams = binding.mainAdvanceLayout.layoutParams
                            as ViewGroup.MarginLayoutParams
                    layoutParams.setMargins(
                        0,
                        0,
                        0,
                        keypadHeight - statusBarHeight
                    )
                    binding.mainAdvanceLayout.layoutParams = layoutParams
                } else {
                    // keyboard probably just became hidden
                    val layoutParams =
                        binding.mainAdvanceLayout.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.setMargins(0, 0, 0, 0)
                    binding.mainAdvanceLayout.layoutParams = layoutParams
                }
            } catch (exception: Exception) {
                // Any exception here is swallowed and the layout margins are left as they were.
                exception.toString()
            }
        }
        // Same margin adjustment, triggered by the advanced list's layout passes. Both listeners
        // write the bottom margin of mainAdvanceLayout.
        binding.advanceList.viewTreeObserver.addOnGlobalLayoutListener {
            try {
                val r = Rect()
                binding.advanceList.getWindowVisibleDisplayFrame(r)
                val screenHeight: Int = binding.advanceList.rootView.height
                // r.bottom is the position above soft keypad or device button.
                // if keypad is shown, the r.bottom is smaller than that before.
                val keypadHeight = screenHeight - r.bottom
                val statusBarHeight: Int = resources.getDimensionPixelSize(
                    resources.getIdentifier("status_bar_height", "dimen", "android")
                )
                if (keypadHeight > screenHeight * 0.15) { // 0.15 hack is to check if keypad is open or not.
                    val layoutParams = binding.mainAdvanceLayout.layoutParams
                            as ViewGroup.MarginLayoutParams
                    layoutParams.setMargins(
                        0,
                        0,
                        0,
                        keypadHeight - statusBarHeight
                    )
                    binding.mainAdvanceLayout.layoutParams = layoutParams
                } else {
                    // keyboard probably just became hidden
                    val layoutParams =
                        binding.mainAdvanceLayout.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.setMargins(0, 0, 0, 0)
                    binding.mainAdvanceLayout.layoutParams = layoutParams
                }
            } catch (exception: Exception) {
                exception.toString()
            }
        }
    }

    /**
     * Rebuilds bandInfoList and a fresh adapter for the active mode only, leaving the other list's
     * adapter untouched. The advanced branch shows each Q factor divided by 32 with the 0.04
     * floor, while the simple branch shows the stored Q factor unchanged, without the range check
     * onViewCreated applies. A null preset, a null band string or a null parse result leaves
     * bandInfoList empty, so the list shows no rows.
     */
    private fun setValuesInView() {
        bandInfoList.clear()
        if (headphoneViewModel.localActivePresetData?.isAdvance == true) {
            headphoneViewModel.localActivePresetData?.advBandInfo?.let { it ->
                headphoneViewModel.bandInfoArrayList(
                    it
                )?.let { list -> bandInfoList.addAll(list) }
            }
            val gainAdvList: ArrayList<VossHeadsetAdvanceBandInfo> = ArrayList()
            for (eqList in bandInfoList.indices) {
                var pr = (bandInfoList[eqList].qFactor.toDouble() / 32)
                if (pr < 0.04) {
                    pr = 0.04
                }
                val gain = dfTwoDecimal.format(pr)
                gainAdvList.add(
                    VossHeadsetAdvanceBandInfo(
                        bandInfoList[eqList].frequency,
                        gain,
                        headphoneViewModel.calculateGainValue(
                            headphoneViewModel.gainArray[bandInfoList[eqList].gain.toInt()]
                        ).toString()
                    )
                )
            }
            roAdvanceSettingAdapter = VossAdvanceSettingAdvanceAdapter(
                requireContext(),
                gainAdvList,
                this,
                headphoneViewModel.isFromCustomPreset
            )
            binding.advanceList.adapter = roAdvanceSettingAdapter
        } else {
            headphoneViewModel.localActivePresetData?.bandInfo?.let { it ->
                headphoneViewModel.bandInfoArrayList(
                    it
                )?.let { list -> bandInfoList.addAll(list) }
            }
            val gainList: ArrayList<VossHeadsetAdvanceBandInfo> = ArrayList()
            for (eqList in bandInfoList.indices) {
                gainList.add(
                    VossHeadsetAdvanceBandInfo(
                        bandInfoList[eqList].frequency,
                        "${bandInfoList[eqList].qFactor}",
                        headphoneViewModel.calculateGainValue(
                            headphoneViewModel.gainArray[bandInfoList[eqList].gain.toInt()]
                        ).toString()
                    )
                )
            }
            roNonAdvanceSettingAdapter = VossAdvanceSettingNonAdvanceAdapter(
                requireContext(),
                gainList,
                this,
                headphoneViewModel.isFromCustomPreset
            )
            binding.nonAdvanceList.adapter = roNonAdvanceSettingAdapter
        }
    }

    /**
     * Writes bandInfoList to advBandInfo as JSON, sorted by ascending frequency, and pushes it, so
     * advanced bands are always stored in frequency order; frequencies 1000, 250 and 4000 are
     * stored as 250, 1000 and 4000. bandInfoList itself is not reordered here; setValuesInView
     * reparses the stored string so the rows follow the new order.
     */
    private fun sortAndUpdateGraph() {
        val sortList: List<RogueOneHeadsetBandInfo> = bandInfoList.sortedBy {
            it.frequency
        }
        val bandInfo: String = Gson().toJson(sortList)
        Timber.d("loop graph list sorted  => %s", sortList.toString())
        headphoneViewModel.localActivePresetData?.advBandInfo = bandInfo
        headphoneViewModel.localActivePresetData?.let {
            headphoneViewModel.setcustomActive(
                it,
                0, headphoneViewModel
                    .isFromCustomPreset, false
            )
        }
        setValuesInView()
    }

    /**
     * To unsubscribe observer
     */
    fun unsubscribeObserver() {
        BLEUtility.activeDevice?.observeNotification?.unsubscribeOn(
            Schedulers.io()
        )
    }

    /**
     * Sets whether the root view consumes clicks.
     * @param outsideTouchEnabled true = root view is clickable
     */
    override fun onHideViewOnOutSideTouch(outsideTouchEnabled: Boolean) {
        // Paired with the root click listener set in initViewModel, which clears clickability
        // again on the next click.
        binding.root.isClickable = outsideTouchEnabled
    }

    /**
     * Handles a simple-list gain edit. Every band is copied into a CustomEQ with its stored gain
     * index, except the band at position, whose index is found by looking up
     * calculateGainValue(gainValue) in gainArray; indexOf gives -1 when the value is absent. The
     * list is saved as bandInfo and pushed, and bandInfoList is reparsed so the next edit starts
     * from the stored values. The adapter is not rebuilt.
     */
    override fun updateGainValue(gainValue: Double, position: Int) {
        val updateGainList = ArrayList<CustomEQ>()
        for (localGain in bandInfoList.indices) {
            updateGainList.add(
                if (localGain == position) CustomEQ(
                    bandInfoList[localGain].frequency,
                    bandInfoList[localGain].qFactor,
                    headphoneViewModel.gainArray.indexOf(
                        headphoneViewModel.calculateGainValue(gainValue)
                    )
                ) else CustomEQ(
                    bandInfoList[localGain].frequency,
                    bandInfoList[localGain].qFactor,
                    bandInfoList[localGain].gain.toInt()
                )
            )
        }
        Timber.d("loop graph list => %s", updateGainList.toString())
        val bandInfo: String = Gson().toJson(updateGainList)
        headphoneViewModel.localActivePresetData?.bandInfo = bandInfo
        headphoneViewModel.localActivePresetData?.let {
            headphoneViewModel.setcustomActive(
                it,
                0, headphoneViewModel
                    .isFromCustomPreset, false
            )
        }
        bandInfoList.clear()
        headphoneViewModel.localActivePresetData?.bandInfo?.let {
            headphoneViewModel.bandInfoArrayList(
                it
            )?.let { list -> bandInfoList.addAll(list) }
        }
        Timber.d("Data not Advance %s", bandInfoList)
    }

    /**
     * Shows the error message as a sticker
     */
    override fun updateErrorMessage(errorMessage: String) {
        Utility.displayStockSticker(
            requireContext(), errorMessage
        )
    }

    /**
     * Applies edited advanced rows to bandInfoList by index, so bandInfo must not have more rows
     * than bandInfoList. An empty Q factor falls back to 0.688; any other is rounded to two
     * decimals, then multiplied by 32 and rounded, e.g. "0.69" gives 22.08, stored as 22, and
     * 0.688 gives 22.016, stored as 22.
     */
    override fun updateAdvanceBandInfoCheck(bandInfo: ArrayList<VossHeadsetAdvanceBandInfo>) {
        val imm =
            activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view?.windowToken, 0)
        for (eqList in bandInfo.indices) {
            var validateGain: Float = 0.688f
            if (bandInfo[eqList].qFactor.isNotEmpty()) {
                validateGain = dfTwoDecimal.format(bandInfo[eqList].qFactor.toDouble()).toFloat()
            }
            val qvalue = ((validateGain.times(32)).roundToInt())
            // A row whose frequency is outside 20..20000 keeps its previous band and shows one
            // error sticker per such row. An empty gain keeps the stored gain index; any other
            // gain is rounded to two decimals and mapped to its gainArray index.
            if (bandInfo[eqList].frequency in 20..20000
            ) {
                bandInfoList[eqList] = RogueOneHeadsetBandInfo(
                    bandInfo[eqList].frequency,
                    qvalue,
                    if (bandInfo[eqList].gain.isEmpty()) bandInfoList[eqList].gain else headphoneViewModel.gainArray.indexOf(
                        headphoneViewModel.calculateGainValue(
                            dfTwoDecimal.format(bandInfo[eqList].gain.toDouble()).toDouble()
                        )
                    ).toString()
                )
            } else {
                Utility.displayStockSticker(
                    requireContext(),
                    resources.getString(R.string.lbl_error_message_non_advance)
                )
            }
        }
        // Runs even when some rows were rejected, so the accepted rows are stored sorted by
        // frequency.
        sortAndUpdateGraph()
        Timber.d("loop graph list bandInfo  => %s", bandInfoList.toString())
    }
}
