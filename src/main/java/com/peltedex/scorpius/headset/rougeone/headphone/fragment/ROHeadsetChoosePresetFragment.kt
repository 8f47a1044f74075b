/*
 * Shows the EQ presets of one headset channel (headphone or microphone) in two expandable
 * sections, lets the user make one active, opens its graph, and leads to the add and edit screens.
 * For the microphone it also runs a record-and-playback test in a dialog. All shared data lives in
 * a view model scoped to the host activity: the adapter and its list, the preset count, and the
 * gain and frequency lists. LiveData observers registered in onViewCreated rebuild the UI from it.
 * The mic test is driven by device events 0, 1 and 2 together with the dialog's click and
 * chronometer listeners, which all read and write the same flags and the timeStamp string.
 */
package com.peltedex.scorpius.headset.rougeone.headphone.fragment

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Chronometer
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.ui.fragments.BaseFragment
import com.peltedex.scorpius.common.utils.BLEUtility
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.data.database.entity.RogueOneHeadsetPreset
import com.peltedex.scorpius.databinding.FragmentChoosePresetHeadphoneBinding
import com.peltedex.scorpius.databinding.LayoutMicTestCustomPopupBinding
import com.peltedex.scorpius.headset.rougeone.headphone.adapters.ROExpandableHeadsetPresetAdapter
import com.peltedex.scorpius.headset.rougeone.headphone.callback.RODataUpdateListener
import com.peltedex.scorpius.headset.rougeone.headphone.model.ROExpandableChoosePresetModel
import com.peltedex.scorpius.headset.rougeone.headphone.utils.ROPresetListComparator
import com.peltedex.scorpius.headset.rougeone.headphone.viewmodel.ROHeadsetHeadphoneViewModel
import io.reactivex.schedulers.Schedulers
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Collections
import java.util.Locale
import java.util.function.Predicate
import java.util.stream.Collectors
import java.util.stream.IntStream
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Acts as the RODataUpdateListener passed to the adapter in initAdapter, so taps on rows come back
 * through onUpdate and onNavigate.
 */
class ROHeadsetChoosePresetFragment : BaseFragment(), RODataUpdateListener {
    /**
     * Taken from ViewModelProvider(requireActivity()), so the same instance and its cached lists
     * outlive this view and are shared with the sibling preset screens.
     */
    private lateinit var headphoneViewModel: ROHeadsetHeadphoneViewModel
    internal lateinit var binding: FragmentChoosePresetHeadphoneBinding
    /**
     * True selects the headphone channel and false the microphone. It picks instance 1 or 0 in
     * allHeadsetPresetData and getActiveROheadphone, sets the title, and hides or shows the mic
     * test entry. It stays false when no arguments are given.
     */
    private var isHeadSet = false
    /**
     * Null until showROTestMicPopup first runs, which is why every event handler reaches the
     * dialog views through safe calls.
     */
    private var bindingPopup: LayoutMicTestCustomPopupBinding? = null
    var isRecordingStarted = false
    var isPlayFinished = false
    /**
     * True when there is no kept sample. The play click then puts the device in standby first, and
     * the Done button skips the reset call.
     */
    private var isDeleted = false
    /**
     * True while a playback is running: the play click sets it when playback starts and clears it
     * when playback is stopped.
     */
    private var isPaused = false
    private lateinit var testPopup: Dialog
    /**
     * Last chronometer reading in "mm:ss" form. It is the limit the playback tick listener stops
     * at and the text restored after stopping. A new recording resets it to "00:00".
     */
    private var timeStamp = "00:00"
    /**
     * Shown inside the mic test dialog title; filled by checkDB and by onUpdate.
     */
    private var activePresetName = ""
    private val df = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))
    /**
     * Assigned only when eqInfoData emits a non-null value. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var gainArray: ArrayList<Double>
    private var isMicTestPopUpOpen = false
    private var activeHeadPhonePreset: RogueOneHeadsetPreset? = null

    /**
     * True when the user stopped the recording with the record button rather than the timer. It
     * selects the manual-stop branch of event 2.
     */
    private var isStopped = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentChoosePresetHeadphoneBinding.inflate(inflater, container, false)
        // With no arguments isHeadSet keeps its default of false, so the microphone channel is
        // shown.
        arguments?.let {
            val args = ROHeadsetChoosePresetFragmentArgs.fromBundle(it)
            isHeadSet = args.isHeadPhone
        }
        // Must run after the arguments are read, because initViewModel passes isHeadSet to
        // getRoGraphEQInfo.
        initViewModel()
        initViews()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isHeadSet) {
            binding.txtTitle.text = resources.getString(R.string.headphones)
        } else {
            binding.txtTitle.text = resources.getString(R.string.microphone)
        }
        // Runs here rather than in onCreateView because the adapter's observer needs
        // viewLifecycleOwner, which throws until onCreateView has returned.
        initAdapter()

        if (isHeadSet) {
            binding.testMicTestLayout.visibility = View.GONE
        } else {
            binding.testMicTestLayout.visibility = View.VISIBLE
        }
        // The active preset lookup in checkDB waits until the view model reports that the EQ info
        // is loaded. It runs again on every later true value.
        lifecycleScope.launch {
            headphoneViewModel.isROEqInfoGet.observe(viewLifecycleOwner) {
                if (it == true) checkDB()
            }
        }
        // eqInfoData is nullable; when it is null no observer is registered and gainArray stays
        // unassigned. Each non-null emission rebuilds the gain list from scratch.
        headphoneViewModel.eqInfoData?.observe(viewLifecycleOwner) {
            if (it != null) {
                // stepCount holds steps values, 0 to steps - 1. When steps is 0 the range 0..-1 is
                // empty.
                val stepCount = IntStream.rangeClosed(0, it.steps - 1).boxed()
                    .collect(Collectors.toList())
                Timber.d("printing List => %s", stepCount.toString())
                // intRange holds every integer from minGain to maxGain, so its size is maxGain -
                // minGain + 1.
                val intRange = IntStream.rangeClosed(it.minGain, it.maxGain).boxed()
                    .collect(Collectors.toList())
                Timber.d("stepCount List count => %s", intRange.size.toString())
                Timber.d("stepCount List count Steps => %s", it.steps)
                // The step is the gain span divided by steps - 1. For example, minGain -6 and
                // maxGain 6 give 13 values, and 12 / 11 for 12 steps gives 1.0909…
                val stepdecrement =
                    if (it.steps <= 1) 0.0 else (((intRange.size - 1).toDouble() / (it.steps - 1)).toString().replace(",", ".")).trim()
                        .toDouble()
                // The step is rounded to two decimals through df, so 1.0909… becomes 1.09. Every
                // later gain is a multiple of this rounded value.
                val stepdecrement2 =
                    (df.format(stepdecrement)).toDouble()

                Timber.d("stepCount List count round off => $stepdecrement2 $stepdecrement")

                // A new list per emission, so gains from earlier EQ info never mix with the new
                // ones.
                gainArray = ArrayList()
                gainArray.clear()
                // The first gain is fixed at -6.0 and does not come from minGain.
                var num = -6.0
                gainArray.add(num)
                Timber.d("Steps List ${(stepCount.size - 1) / 2}")
                for (c in stepCount.indices - 1) {
                    num += (stepdecrement2)

                    // The middle step is pinned to exactly 0
                    if (c == ((stepCount.size - 1) / 2)) {
                        // From the middle step on, the gains count up from 0.0, not from the
                        // running sum. With steps = 12 and a step of 1.09, the list is -6, -4.91,
                        // -3.82, -2.73, -1.64, 0, 1.09 … 6.54.
                        num = 0.0
                    }

                    // num keeps the unrounded running sum, while each stored value is passed
                    // through df, so the list holds values with at most two decimals.
                    val decValue = df.format(num)
                    gainArray.add(decValue.toDouble())
                }

                //adding the Gain values to the viewModel
                headphoneViewModel.addGainList(gain = gainArray)


                Timber.d("gainArray List count => %s", gainArray.size.toString())
                Timber.d("gainArray List => %s", gainArray.toString())
            }
        }

        // True shows the spinner. False hides it and re-enables adapter taps, which onUpdate turns
        // off while a preset switch is in progress, so no second switch can start until loading
        // ends.
        headphoneViewModel.checkLoading.observe(viewLifecycleOwner) {
            if (it == true) {
                binding.progressBar.visibility = View.VISIBLE
                startLoadingAnimation(binding.progressBar)
            } else {
                headphoneViewModel.rougeOneAdaptor?.clickable = true
                binding.progressBar.visibility = View.GONE
            }
        }

        /**
         * Show Test Mic Pop up on click
         */
        binding.testMicTestLayout.setOnClickListener {
            showROTestMicPopup(requireContext())
        }

        // Device events relayed by the view model: 0 standby, 1 recording, 2 playback or finished
        // recording. Any other value falls through the when and changes nothing.
        headphoneViewModel.micTestEventInfo.observe(viewLifecycleOwner) {
            val currentEvent = it
            Timber.d(" Mic Test Current Event " + currentEvent + " and " + isPaused)
            when (currentEvent) {
                /**
                 * Case 0 :Stand by Event
                 */
                0 -> {
                    Timber.d("Mic Test Recording for ready")
                    bindingPopup?.playbacktxtTime?.visibility = View.GONE
                    bindingPopup?.txtTime?.visibility = View.VISIBLE
                    bindingPopup?.imgRecord?.isClickable = true
                    bindingPopup?.lblMicSubTitle?.text =
                        resources.getString(R.string.lbl_record_sample)
                    bindingPopup?.lblDeleteSample?.setTextColor(
                        resources.getColor(
                            R.color.description_text
                        )
                    )
                    bindingPopup?.imgRecord?.setImageResource(R.drawable.ic_mic_start_record)
                    bindingPopup?.imgPlay?.setImageResource(R.drawable.ic_mic_pause)
                    // Setting base to the current elapsed time makes the chronometer read 00:00
                    // again.
                    bindingPopup?.txtTime?.base = SystemClock.elapsedRealtime()
                    bindingPopup?.imgPlay?.isClickable = false
                    // Marking the sample as gone makes the next play click send standby first. It
                    // also sends the event-2 handler to none of its branches.
                    isDeleted = true
                    isRecordingStarted = false
                    isStopped = false
                    isPaused = false
                }

                /**
                 * Case 1: Recording Event
                 */
                1 -> {
                    Timber.d("Mic Test Recording")
                    bindingPopup?.lblMicSubTitle?.text =
                        resources.getString(R.string.lbl_recording_sample)
                    bindingPopup?.imgRecord?.setImageResource(R.drawable.ic_mic_record)
                    bindingPopup?.imgPlay?.setImageResource(R.drawable.ic_mic_pause)
                    // Reset and then started, so the recording timer counts from 00:00. The tick
                    // listener set up in showROTestMicPopup stops it at "00:06".
                    bindingPopup?.txtTime?.base = SystemClock.elapsedRealtime()
                    bindingPopup?.txtTime?.start()
                    isRecordingStarted = true
                    isPlayFinished = false
                }

                /**
                 * Case 2: Play Back Event
                 */
                2 -> {
                    //For Storing max pointed stamp to compare
                    if (bindingPopup?.txtTime?.text.toString() != "00:00")
                        // Only a nonzero reading replaces timeStamp, so a reset timer cannot wipe
                        // the last recorded length.
                        timeStamp = bindingPopup?.txtTime?.text.toString()

                    // The chronometer text is compared as a string. A reading of "00:04" is bumped
                    // to "00:05" so the full-length check below still matches.
                    if (bindingPopup?.txtTime?.text.toString() == "00:04") {
                        bindingPopup?.txtTime?.text = "00:05"
                        timeStamp = "00:05"
                    }
                    //For Completed Playback of the sample
                    if (!isDeleted && !isStopped && bindingPopup?.txtTime?.text.toString() == "00:05") {
                        headphoneViewModel.micRecordStateStandby(requireContext())
                        bindingPopup?.imgRecord?.isClickable = false
                        bindingPopup?.imgPlay?.isClickable = true
                        bindingPopup?.imgRecord?.setImageResource(R.drawable.ic_mic_stop)
                        bindingPopup?.imgPlay?.setImageResource(R.drawable.ic_mic_pause_white)
                        bindingPopup?.txtTime?.stop()
                        bindingPopup?.txtTime?.onChronometerTickListener = null
                        bindingPopup?.txtTime?.text = timeStamp
                        isRecordingStarted = false
                        isPlayFinished = true
                        isPaused = false
                        // Unlike the manual-stop branch below, this sets isDeleted. The next play
                        // click therefore calls micRecordStateStandby again before starting
                        // playback.
                        isDeleted = true
                        bindingPopup?.imgPlay?.isEnabled = true
                        bindingPopup?.imgPlay?.isClickable = true
                        bindingPopup?.lblMicSubTitle?.text =
                            resources.getString(R.string.lbl_delete_current_sample)
                        bindingPopup?.lblDeleteSample?.isEnabled = true
                        bindingPopup?.lblDeleteSample?.setTextColor(
                            resources.getColor(
                                R.color.color_blue
                            )
                        )
                    } else if (!isDeleted && isStopped) {
                        headphoneViewModel.micRecordStateStandby(requireContext())
                        bindingPopup?.imgRecord?.isClickable = false
                        bindingPopup?.imgPlay?.isClickable = true
                        bindingPopup?.imgRecord?.setImageResource(R.drawable.ic_mic_stop)
                        bindingPopup?.imgPlay?.setImageResource(R.drawable.ic_mic_pause_white)
                        bindingPopup?.txtTime?.stop()
                        bindingPopup?.txtTime?.onChronometerTickListener = null
                        bindingPopup?.txtTime?.text = timeStamp
                        isRecordingStarted = false
                        isPlayFinished = true
                        isPaused = false
                        bindingPopup?.imgPlay?.isEnabled = true
                        bindingPopup?.imgPlay?.isClickable = true
                        bindingPopup?.lblMicSubTitle?.text =
                            resources.getString(R.string.lbl_delete_current_sample)
                        bindingPopup?.lblDeleteSample?.isEnabled = true
                        bindingPopup?.lblDeleteSample?.setTextColor(
                            resources.getColor(
                                R.color.color_blue
                            )
                        )
                    } else if (!isDeleted) {
                        Timber.d("Mic Test Playback Current Event Stand By else")
                        isDeleted = true
                        isRecordingStarted = false
                        isStopped = false
                        isPaused = false
                    }
                }
            }
        }

    }

    private fun initViewModel() {
        headphoneViewModel =
            ViewModelProvider(requireActivity())[ROHeadsetHeadphoneViewModel::class.java]
        // BaseFragment's preference provider is copied into the shared view model so its preset
        // calls can read and write the active profile.
        headphoneViewModel.preferenceProvider = preferenceProvider
        // The fetch runs only when the flag holds false. A null value skips it, and so does true,
        // so coming back to this screen reuses the EQ info already loaded.
        if (headphoneViewModel.isROEqInfoGet.value == false) {
            headphoneViewModel.getRoGraphEQInfo(isHeadSet = isHeadSet)
        }
    }

    private fun initViews() {

        (requireContext() as ToolBarBaseActivity).setLayoutDirection(
            binding.parentLayout,
            (requireContext() as ToolBarBaseActivity).isRTL()
        )

        binding.progressBar.visibility = View.GONE

        // The back arrow hands control to the activity's own back handling.
        binding.imgArrowUpHome.setOnClickListener { activity?.onBackPressed() }
        binding.editTV.setOnClickListener {
            val actionROHeadsetChoosePresetFragmentToROHeadsetEditPresetFragment =
                ROHeadsetChoosePresetFragmentDirections.actionROHeadsetChoosePresetFragmentToROHeadsetEditPresetFragment(
                    isHeadPhone = isHeadSet
                )
            findNavController().navigate(actionROHeadsetChoosePresetFragmentToROHeadsetEditPresetFragment)
        }
        binding.btnAddPreset.setOnClickListener {
            // The count comes from the latest allHeadsetPresetData emission and includes curated
            // presets. At 10 or more a message is shown instead of opening the add screen.
            if (headphoneViewModel.headphonePresetCount >= 10) {
                Utility.displayStockSticker(
                    requireContext(), this.getString(R.string.new_preset_limit_error)
                )
            } else {
                val actionROHeadsetChoosePresetFragmentToROHeadsetAddPresetFragment =
                    ROHeadsetChoosePresetFragmentDirections.actionROHeadsetChoosePresetFragmentToROHeadsetAddPresetFragment(
                        isHeadPhone = isHeadSet
                    )
                findNavController().navigate(actionROHeadsetChoosePresetFragmentToROHeadsetAddPresetFragment)
            }
        }
    }

    private fun initAdapter() {
        // A new adapter is made for each view, but it wraps the view model's existing
        // ROpresetAdapterList object, which the observer below refills in place.
        headphoneViewModel.rougeOneAdaptor =
            ROExpandableHeadsetPresetAdapter(
                requireContext(),
                headphoneViewModel.ROpresetAdapterList,
                this
            )
        binding.rvChoosePreset.layoutManager = LinearLayoutManager(requireContext())
        binding.rvChoosePreset.adapter = headphoneViewModel.rougeOneAdaptor

        // Instance 1 is the headphone and 0 the microphone. Each emission replaces the cached
        // preset list and rebuilds the sections.
        headphoneViewModel.allHeadsetPresetData(if (isHeadSet) 1 else 0)
            ?.observe(viewLifecycleOwner) { list ->
                headphoneViewModel.headphonePresetCount = list.size
                headphoneViewModel.allHeadphonePresetList.clear()
                headphoneViewModel.allHeadphonePresetList.addAll(list)
                // The eqIndex of any preset flagged active is written to preferences. If none is
                // flagged, the stored profile is left unchanged.
                list.stream().filter(Predicate { t -> t.isActive }).findAny()
                    .ifPresent { headphoneProfile ->
                        preferenceProvider.setActiveHeadsetEQProfile(
                            headphoneProfile.eqIndex
                        )
                    }
                val listRegular = ArrayList<RogueOneHeadsetPreset>()
                val listFavorite = ArrayList<RogueOneHeadsetPreset>()
                // Presets marked isDefault go to the curated section and all others to the custom
                // section.
                for (headphoneProfile in list) {
                    if (headphoneProfile.isDefault)
                        listRegular.add(headphoneProfile)
                    else listFavorite.add(headphoneProfile)
                }
                val(listA,listB) = Pair(listRegular,listFavorite)

                Collections.sort(listA, ROPresetListComparator())
                headphoneViewModel.ROpresetAdapterList.clear()
                // The curated section is always added, even when empty. The custom section is
                // added only when it has items, so 3 default and 0 custom presets give a single
                // section.
                headphoneViewModel.ROpresetAdapterList.add(
                    ROExpandableChoosePresetModel(
                        this.getString(R.string.curated_presets), listA, true
                    )
                )
                if (listFavorite.isNotEmpty()) {
                    Collections.sort(listB, ROPresetListComparator())
                    headphoneViewModel.ROpresetAdapterList.add(
                        ROExpandableChoosePresetModel(
                            this.getString(R.string.custom_presets), listB, true
                        )
                    )
                }
                headphoneViewModel.rougeOneAdaptor?.notifyDataSetChanged()
            }
    }

    /**
     * Puts the profile name under "eq_profile_predefined" and sends it as event "eq" through the
     * host activity; a null name is stored as null.
     */
    fun sendPreDefinedPresetAnalyticsData(eqProfileName: String?) {
        val bundle = Bundle()
        bundle.putString("eq_profile_predefined", eqProfileName)
        (requireActivity() as ToolBarBaseActivity).shareDataForAnalytics(
            "eq", bundle
        )

    }

    /**
     * Called by the adapter when a preset is chosen. Choosing the preset that is already active
     * only re-enables taps. Any other preset disables taps and shows the loader until checkLoading
     * turns false.
     */
    override fun onUpdate(headphonePreset: RogueOneHeadsetPreset) {
        if (headphonePreset.eqIndex != preferenceProvider.getActiveHeadsetEQProfile()) {
            headphoneViewModel.rougeOneAdaptor?.clickable = false
            headphoneViewModel.checkLoading.value = true
            Timber.d(
                "call Update %s", headphonePreset.toString()
            )

            // Receives the previous active eqIndex. It must run before the preference is
            // overwritten below, or the old index would be lost.
            headphoneViewModel.setActiveCustomPreset(
                headphonePreset, preferenceProvider.getActiveHeadsetEQProfile(), true
            )
            activePresetName = headphonePreset.name.toString()

            // Noise gate data is sent only for presets whose eqInstance is 0.
            if (headphonePreset.eqInstance == 0) {
                headphoneViewModel.setNoiseGatedata(
                    headphonePreset.noiseGate, preferenceProvider
                )
            }

            preferenceProvider.setActiveHeadsetEQProfile(headphonePreset.eqIndex)
            // Redraws the rows so the new active marker shows.
            headphoneViewModel.rougeOneAdaptor?.notifyDataSetChanged()
        } else {
            headphoneViewModel.rougeOneAdaptor?.clickable = true
        }

    }

    /**
     * Presets with eqInstance 0 open the static graph and all others the editable preset graph.
     * Both screens get the preset and the channel flag.
     */
    override fun onNavigate(eqProfile: RogueOneHeadsetPreset) {

        if (eqProfile.eqInstance == 0) {
            findNavController().navigate(
                ROHeadsetChoosePresetFragmentDirections.actionROHeadsetChoosePresetFragmentToROStaticGraphFragment(
                    eqProfile, isHeadPhone = isHeadSet
                )
            )
        } else {

            findNavController().navigate(
                ROHeadsetChoosePresetFragmentDirections.actionROHeadsetChoosePresetFragmentToROPresetGraphFragment(
                    eqProfile, isHeadPhone = isHeadSet
                )
            )
        }
    }

    override fun onDragFinish(list: List<RogueOneHeadsetPreset>) {

    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Builds a fresh binding and dialog on each call, so views from an earlier dialog are dropped.
     * Headset events are observed before the dialog shows so that events 0 to 2 reach the handler
     * in onViewCreated.
     */
    private fun showROTestMicPopup(context: Context) {
        isMicTestPopUpOpen = false
        headphoneViewModel.observeHeadsetEvents()
        isStopped = false
        bindingPopup = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.layout_mic_test_custom_popup, null, false
        )

        bindingPopup?.micTestPopUpLayout?.let {
            (requireContext() as ToolBarBaseActivity).setLayoutDirection(
                it,
                (requireContext() as ToolBarBaseActivity).isRTL()
            )
        }

        testPopup = Dialog(context, R.style.DialogTheme)
        bindingPopup?.root?.let { testPopup.setContentView(it) }
        testPopup.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Touches outside the dialog do not close it; Done is the button that closes it.
        testPopup.setCanceledOnTouchOutside(false)
        testPopup.window?.setGravity(Gravity.CENTER)
        // The title is a prefix, the active preset name and a closing quote. The name stays empty
        // until checkDB or onUpdate sets it.
        bindingPopup?.lblMicTitle?.text =
            resources.getString(R.string.lbl_mic_test_custom) + activePresetName + resources.getString(
                R.string.lbl_mic_test_custom_description_inverted_comma
            )
        bindingPopup?.lblDeleteSample?.isEnabled = false
        // When a sample is kept, the device mic test is reset before dismissing. isDeleted is
        // flipped either way: true becomes false and false becomes true. The recording flags are
        // cleared and unsubscribeObserver is called.
        bindingPopup?.btnMiCDone?.setOnClickListener {
            isMicTestPopUpOpen = true
            if (!isDeleted) {
                headphoneViewModel.micTestResetState(requireContext())
                testPopup.dismiss()
                isDeleted = true
                isPaused = false
            } else {
                isDeleted = false
                testPopup.dismiss()
            }
            isRecordingStarted = false
            isStopped = false
            unsubscribeObserver()
        }
        bindingPopup?.lblMicSubTitle?.text = resources.getString(R.string.lbl_record_sample)
        bindingPopup?.imgRecord?.setImageResource(R.drawable.ic_mic_start_record)
        bindingPopup?.imgPlay?.setImageResource(R.drawable.ic_mic_pause)
        // Starting state: the timer reads 00:00, and play stays disabled until a recording
        // finishes.
        bindingPopup?.txtTime?.base = SystemClock.elapsedRealtime()
        bindingPopup?.imgPlay?.isEnabled = false
        bindingPopup?.imgPlay?.isClickable = false

        //For deleting recording sample on delete click
        bindingPopup?.lblDeleteSample?.setOnClickListener {
            // Only the device reset and the views change here. The flags are left for the event-0
            // handler to clear.
            headphoneViewModel.micTestResetState(requireContext())
            bindingPopup?.playbacktxtTime?.text =
                resources.getString(R.string.lbl_deleting_sample_txt_time)
            bindingPopup?.lblMicSubTitle?.text = resources.getString(R.string.lbl_deleting_sample)
            bindingPopup?.imgRecord?.setImageResource(R.drawable.ic_mic_stop)
            bindingPopup?.imgPlay?.setImageResource(R.drawable.ic_mic_pause)
            bindingPopup?.lblDeleteSample?.setTextColor(resources.getColor(R.color.description_text))
            bindingPopup?.lblDeleteSample?.isEnabled = false
            bindingPopup?.imgPlay?.isEnabled = false
            bindingPopup?.imgPlay?.isClickable = false
        }

        //For playback on play click
        bindingPopup?.imgPlay?.setOnClickListener {
            bindingPopup?.playbacktxtTime?.visibility = View.VISIBLE
            bindingPopup?.txtTime?.visibility = View.GONE
            // A deleted or finished sample first needs the device in standby before playback can
            // start.
            if (isDeleted) {
                headphoneViewModel.micRecordStateStandby(requireContext())
                isDeleted = false
            }
            // Acts as a toggle: a false isPaused starts playback and a true one stops it.
            if (!isPaused) {
                headphoneViewModel.startMicRecordPlayback()
                bindingPopup?.lblMicSubTitle?.text = resources.getString(R.string.lbl_listening_sample)
                bindingPopup?.playbacktxtTime?.base = SystemClock.elapsedRealtime()
                bindingPopup?.playbacktxtTime?.start()
                bindingPopup?.imgPlay?.setImageResource(R.drawable.ic_mic_play)
                bindingPopup?.lblDeleteSample?.setTextColor(
                    resources.getColor(
                        R.color.description_text
                    )
                )
                bindingPopup?.lblDeleteSample?.isEnabled = false
                isPaused = true
                headphoneViewModel.checkStatus = 1
            } else if (isPaused) {
                headphoneViewModel.stopMicRecordPlayback()
                bindingPopup?.playbacktxtTime?.stop()
                // The reading at the stop point becomes timeStamp, so it is both the restored text
                // and the limit for the next playback.
                timeStamp = bindingPopup?.playbacktxtTime?.text.toString()
                bindingPopup?.lblMicSubTitle?.text =
                    resources.getString(R.string.lbl_delete_current_sample)
                bindingPopup?.playbacktxtTime?.text = timeStamp
                bindingPopup?.imgPlay?.setImageResource(R.drawable.ic_mic_pause_white)
                bindingPopup?.lblDeleteSample?.isEnabled = true
                bindingPopup?.lblDeleteSample?.setTextColor(
                    resources.getColor(
                        R.color.color_blue
                    )
                )
                isPaused = false
                headphoneViewModel.checkStatus = 1
            }
            // Installed again on every play click. The check compares "mm:ss" strings, which sort
            // like numbers because the width is fixed; for example "00:06" > "00:05". On the first
            // tick past timeStamp it stops, restores the text and enables delete.
            bindingPopup?.playbacktxtTime?.onChronometerTickListener =
                Chronometer.OnChronometerTickListener {
                    if (bindingPopup?.playbacktxtTime?.text.toString()
                            .compareTo(timeStamp) > 0
                    ) {
                        bindingPopup?.lblMicSubTitle?.text =
                            resources.getString(R.string.lbl_delete_current_sample)
                        bindingPopup?.playbacktxtTime?.onChronometerTickListener = null
                        bindingPopup?.playbacktxtTime?.stop()
                        bindingPopup?.playbacktxtTime?.text = timeStamp
                        bindingPopup?.imgPlay?.setImageResource(R.drawable.ic_mic_pause_white)
                        bindingPopup?.imgRecord?.isClickable = false
                        bindingPopup?.lblDeleteSample?.isEnabled = true
                        bindingPopup?.lblDeleteSample?.setTextColor(
                            resources.getColor(
                                R.color.color_blue
                            )
                        )
                        isPaused = false
                    }
                }
        }

        //For start recording on record click
        bindingPopup?.imgRecord?.setOnClickListener {
            Timber.d("Mic test Recording click")
            bindingPopup?.lblDeleteSample?.isEnabled = false
            // Acts as a toggle on isRecordingStarted, which the event-1 handler sets and the
            // standby, finish and Done paths clear.
            if (!isRecordingStarted) {
                timeStamp = "00:00"
                isStopped = false
                headphoneViewModel.micTeststartRecording(requireContext())
            } else if (isRecordingStarted) {
                isStopped = true
                headphoneViewModel.micTeststopRecording()
                // The reading at the manual stop is saved for the event-2 handler to show.
                timeStamp = bindingPopup?.txtTime?.text.toString()
            }
            // Any record click marks a sample as present, so the event-2 branches can act.
            isDeleted = false
        }
        // Caps the recording: when the timer reads "00:06" it stops and the device recording ends.
        // The listener removes itself, the timer resets to 00:00 and play is enabled.
        bindingPopup?.txtTime?.onChronometerTickListener =
            Chronometer.OnChronometerTickListener {
                if (bindingPopup?.txtTime?.text.toString() == "00:06") {
                    bindingPopup?.txtTime?.onChronometerTickListener = null
                    bindingPopup?.txtTime?.stop()
                    bindingPopup?.imgRecord?.setImageResource(R.drawable.ic_mic_stop)
                    bindingPopup?.txtTime?.base = SystemClock.elapsedRealtime()
                    headphoneViewModel.micTeststopRecording()
                    bindingPopup?.imgPlay?.isEnabled = true
                    bindingPopup?.imgPlay?.isClickable = true
                }

            }

        testPopup.show()
    }

    /**
     * When no active device exists, or it has no notification stream, the safe calls skip the
     * call.
     */
    fun unsubscribeObserver() {
        BLEUtility.activeDevice?.observeNotification?.unsubscribeOn(
            Schedulers.io()
        )
    }

    /**
     * Returns early without a view, because viewLifecycleOwner would throw. It then observes the
     * active preset of the current channel and ignores null emissions.
     */
    fun checkDB() {
        if (null == view) return
        headphoneViewModel.getActiveROheadphone(instance = if (isHeadSet) 1 else 0)
            ?.observe(viewLifecycleOwner) { headphoneProfile ->
                if (headphoneProfile != null) {
                    activeHeadPhonePreset = headphoneProfile
                    activePresetName = headphoneProfile.name.toString()
                    // The band frequencies of the active preset are copied, in band order, into
                    // the view model's frequency list.
                    val listBandInfoFrequency =
                        headphoneViewModel.getbandInfoArrayList(headphoneProfile.bandInfo)
                            .mapTo(ArrayList()) { it.frequency }
                    headphoneViewModel.addFrequencyList(listBandInfoFrequency)
                    Timber.d("printing Active Device Name: %s", headphoneProfile.name)
                }
            }
    }
}
