/*
 * Shows the connected headset's equalizer presets, for headphone or microphone, in an expandable
 * list split into curated and custom groups, and lets the user switch, edit, add or open a preset.
 * All data flows through an activity-scoped VossHeadsetHeadphoneViewModel. onCreateView reads the
 * headphone flag and sets up the view model and buttons, and onViewCreated then builds the adapter
 * and registers the LiveData and flow observers. The product type stored in preferenceProvider
 * decides which preset table is observed, and luma and quake3 rows are copied into
 * VossHeadsetPreset so that one adapter serves all three. Preset taps come back through the
 * VossDataUpdateListener callbacks, which push the choice to the firmware and the database.
 */
package com.peltedex.scorpius.headset.voss.headphone.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.ui.fragments.BaseFragment
import com.peltedex.scorpius.common.utils.BLEUtility
import com.peltedex.scorpius.data.database.entity.LumaHeadphonePreset
import com.peltedex.scorpius.data.database.entity.QuakeHeadsetPreset
import com.peltedex.scorpius.data.database.entity.VossHeadsetPreset
import com.peltedex.scorpius.databinding.FragmentChoosePresetHeadphoneBinding
import com.peltedex.scorpius.headset.voss.headphone.adapters.VossExpandableHeadsetPresetAdapter
import com.peltedex.scorpius.headset.voss.headphone.callbacks.VossDataUpdateListener
import com.peltedex.scorpius.headset.voss.headphone.model.VossExpandableChoosePresetModel
import com.peltedex.scorpius.headset.voss.headphone.utils.VossPresetListComparator
import com.peltedex.scorpius.headset.voss.headphone.viewmodel.VossHeadsetHeadphoneViewModel
import com.garnelix.ue.centurion.eq.EQInfo
import io.reactivex.schedulers.Schedulers
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.stream.Collectors
import java.util.stream.IntStream
import kotlinx.coroutines.launch
import timber.log.Timber

class VossHeadsetChoosePresetFragment : BaseFragment(),
    VossDataUpdateListener {

    /**
     * View binding for the preset layout. It is assigned in onCreateView, and every other method
     * reads it, so none of them may run before that.
     */
    lateinit var binding: FragmentChoosePresetHeadphoneBinding
    private lateinit var headphoneViewModel: VossHeadsetHeadphoneViewModel
    /**
     * Last active preset seen by checkDB for the voss product. The luma and quake3 fields below
     * play the same role for their products, and only the one matching productType is ever filled.
     */
    private var activeHeadPhonePreset: VossHeadsetPreset? = null
    private var activeLumaHeadPhonePreset: LumaHeadphonePreset? = null
    private var activeQuakeHeadPhonePreset: QuakeHeadsetPreset? = null
    /**
     * True for the headphone screen and false for the microphone screen. It picks the title, the
     * graph destination in onNavigate and the flag passed to the edit and add screens.
     */
    private var isHeadSet = false
    private var activePresetName = ""
    /**
     * Gain value for each EQ step, rebuilt from scratch on every eqInfoData emission and handed to
     * the view model. It is uninitialised until the first non-null EQInfo arrives.
     */
    lateinit var gainArray: ArrayList<Double>
    private val df = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false, because the fragment manager adds the returned root to
        // the container itself.
        binding = FragmentChoosePresetHeadphoneBinding.inflate(inflater, container, false)

        val args = arguments
        // Taken from the navigation argument isHeadPhone. When the fragment is created without
        // arguments, it falls back to the microphone mode.
        isHeadSet =
            args != null && (VossHeadsetChoosePresetFragmentArgs.fromBundle(args).isHeadPhone)
        // The view model must exist before initViews and initAdapter, since both read from it. Its
        // EQ info request also depends on isHeadSet, which is set just above.
        initViewModel()
        initViews()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isHeadSet) {
            binding.txtTitle.text = resources.getString(R.string.headphones)
            // The audio-mode icon is shown only for headphones, only when the stored audio mode
            // value is 0 and only on the yellowstone product type.
            if (preferenceProvider.headsetAudioModeVal == 0 && preferenceProvider.productType == "yellowstone") {
                binding.ivAudioMode.visibility = View.VISIBLE
            } else {
                binding.ivAudioMode.visibility = View.GONE
            }

        } else {
            binding.txtTitle.text = resources.getString(R.string.microphone)
            binding.ivAudioMode.visibility = View.GONE
        }
        initAdapter()
        binding.testMicTestLayout.visibility = View.GONE

        // Each emission of the active profile calls checkDB, which registers an observer on the
        // active preset of the current product type.
        lifecycleScope.launch {
            headphoneViewModel.vossProfileRepositor.activeProfile?.observe(
                viewLifecycleOwner
            ) {
                checkDB()
            }
        }
        lifecycleScope.launch {
            // Once the view model reports that the EQ info has arrived, the whole list is redrawn
            // so rows can use that info.
            headphoneViewModel.isROEqInfoGet.observe(
                viewLifecycleOwner
            ) { isEqInfoGet ->
                if (isEqInfoGet == true) {
                    headphoneViewModel.vossAdaptor?.notifyDataSetChanged()
                }
            }
        }

        lifecycleScope.launch {
            // Collects the view model's UI state for the life of the fragment's lifecycleScope
            // through an AudioModeCollector bound to this fragment.
            headphoneViewModel.uiStateFlow.collect(AudioModeCollector(this@VossHeadsetChoosePresetFragment))
        }

        headphoneViewModel.eqInfoData?.observe(viewLifecycleOwner) { eqInfo: EQInfo? ->
            if (eqInfo != null) {
                // Holds the step indices 0 to steps - 1. Only its size and indices are used below,
                // to control the loop length and to find the midpoint.
                val firstSteps: ArrayList<Int> =
                    IntStream.rangeClosed(0, eqInfo.steps - 1).boxed()
                        .collect(Collectors.toList()) as ArrayList<Int>

                Timber.d("printing List => %s", firstSteps.toString())
                // Every integer from minGain to maxGain inclusive, so its size is maxGain -
                // minGain + 1. For example, -6..6 gives 13 entries.
                val secondGain =
                    IntStream.rangeClosed(eqInfo.minGain, eqInfo.maxGain).boxed()
                        .collect(
                            Collectors.toList()
                        )
                // Gain units per step: the span from minGain to maxGain divided by steps - 1.
                // For -6..6 over 13 steps that is 12 / 12 = 1.0. eqInfo.steps must be above 1,
                // or the division gives Infinity and the parse below fails.
                val stepCount =
                    ((secondGain.size - 1).toDouble() / (eqInfo.steps - 1)).toString().replace(
                        ",",
                        "."
                    ).trim().toDouble()

                // Limits the step to two decimals. For example, a span of 12 over 9 intervals is
                // 1.3333, which is stored as 1.33.
                val stepCountWithRoundOff =
                    df.format(stepCount).toDouble()


                Timber.d("stepCount List count => %s", secondGain.size.toString())
                Timber.d("stepCount List count Steps => %s", eqInfo.steps)
                Timber.d("stepCount List count round off => $stepCountWithRoundOff $stepCount")

                // A new list on each emission, so any gain list the view model was handed earlier
                // is not changed by the rebuild.
                gainArray = ArrayList()
                gainArray.clear()
                // The scale always starts at -6.0, whatever minGain the device reported.
                var roundedTotal = -6.0
                gainArray.add(roundedTotal)
                Timber.d("Steps List " + (firstSteps.size - 1) / 2)
                // Subtracting 1 from the index range drops the index value 1, so the loop runs
                // steps - 1 times and gainArray ends with steps entries. With 13 steps and a step
                // of 1.0, i takes 0, 2, 3 … 12, which gives -5, -4, -3, -2, -1, then 0 at i = 6,
                // then 1 up to 6.
                for (i in firstSteps.indices - 1) {
                    roundedTotal += stepCountWithRoundOff
                    // At the midpoint index, (size - 1) / 2 (6 for 13 steps), the running total is
                    // forced to exactly 0.0. This makes the centre step read as zero gain even
                    // when rounded steps would have drifted from it.
                    if (i == (firstSteps.size - 1) / 2) {
                        roundedTotal = 0.0
                    }

                    // Each value is rounded to two decimals again, so the stored value drops any
                    // floating-point residue of the repeated additions.
                    gainArray.add(df.format(roundedTotal).toDouble())
                }

                headphoneViewModel.addGainList(gainArray)
                Timber.d("gainArray List count => %s", gainArray.size.toString())
                Timber.d("gainArray List => %s", gainArray.toString())
            }
        }

        // While a preset change is in flight, this shows the spinner. When loading clears, it
        // re-enables taps on the adapter, which onUpdate had disabled.
        headphoneViewModel.checkLoading.observe(viewLifecycleOwner) {
            if (it == true) {
                binding.progressBar.visibility = View.VISIBLE
                startLoadingAnimation(binding.progressBar)
            } else {
                headphoneViewModel.vossAdaptor?.clickable = true
                binding.progressBar.visibility = View.GONE
            }
        }

    }


    private fun initViewModel() {
        // Scoped to the activity, so the same view model instance, with its adapter and lists, is
        // shared with the other screens of this activity.
        headphoneViewModel =
            ViewModelProvider(requireActivity())[VossHeadsetHeadphoneViewModel::class.java]
        headphoneViewModel.preferenceProvider = preferenceProvider
        binding.txtSubTitle.visibility = View.GONE

        // EQ info is requested only when the flag's value is exactly false. A null value or true
        // skips the request.
        if (headphoneViewModel.isROEqInfoGet.value == false) {
            headphoneViewModel.getRoGraphEQInfo(isHeadSet)
        }
    }

    private fun initViews() {
        (requireContext() as ToolBarBaseActivity).setLayoutDirection(
            binding.parentLayout,
            (requireContext() as ToolBarBaseActivity).isRTL()
        )
        binding.progressBar.visibility = View.GONE


        binding.imgArrowUpHome.setOnClickListener {
            activity?.onBackPressed()

        }

        binding.editTV.setOnClickListener {
            // The edit screen gets the same headphone/microphone flag, so it works on the same
            // preset set.
            val action =
                VossHeadsetChoosePresetFragmentDirections.actionVossHeadsetChoosePresetFragmentToVossHeadsetEditPresetFragment(
                    isHeadSet
                )
            findNavController().navigate(action)
        }
        binding.btnAddPreset.setOnClickListener {
            // The add screen likewise receives isHeadSet.
            val action =
                VossHeadsetChoosePresetFragmentDirections.actionVossHeadsetChoosePresetFragmentToVossHeadsetAddPresetFragment(
                    isHeadSet
                )
            findNavController().navigate(action)
        }


    }

    private fun initAdapter() {
        // The adapter is stored in the view model and reads vossPresetAdapterList directly. The
        // observers below therefore rebuild that list in place and then call notifyDataSetChanged.
        // This fragment is the adapter's listener, so taps arrive in onUpdate and onNavigate.
        headphoneViewModel.vossAdaptor =
            VossExpandableHeadsetPresetAdapter(
                requireContext(),
                headphoneViewModel.vossPresetAdapterList,
                this
            )
        binding.rvChoosePreset.layoutManager = LinearLayoutManager(requireContext())

        binding.rvChoosePreset.adapter = headphoneViewModel.vossAdaptor

        // Only voss, luma and quake3 register a preset observer. For any other product type, the
        // list stays as the view model already holds it.
        if (preferenceProvider.productType == "voss") {
            headphoneViewModel.allHeadsetPresetData()?.observe(viewLifecycleOwner) { bands ->
                headphoneViewModel.headphonePresetCount = bands.size

                headphoneViewModel.allHeadphonePresetList.clear()
                headphoneViewModel.allHeadphonePresetList.addAll(bands)

                // findAny picks one preset flagged active; if several are flagged, any of them may
                // be chosen. If none is active, the stored active EQ index stays unchanged.
                val optional1 =
                    bands.stream().filter { preset: VossHeadsetPreset -> preset.isActive }
                        .findAny()

                if (optional1.isPresent) {
                    preferenceProvider.activeVossHeadsetEQProfile = optional1.get().eqIndex
                }

                // Splits the presets on isDefault. The curated group is always added, even when it
                // is empty, while the custom group appears only when there is at least one
                // non-default preset. Both groups are ordered by VossPresetListComparator.
                val (containsDefaultData, containsFalseData) = bands.partition { it.isDefault }
                val (sortedDefaultList, sortedCustomList) = containsDefaultData.sortedWith(
                    VossPresetListComparator()
                ) to containsFalseData
                headphoneViewModel.vossPresetAdapterList.clear()
                headphoneViewModel.vossPresetAdapterList.add(
                    VossExpandableChoosePresetModel(
                        getString(R.string.curated_presets),
                        sortedDefaultList.toMutableList(),
                        true
                    )
                )
                if (sortedCustomList.isNotEmpty()) {
                    val sortedCustomList =
                        sortedCustomList.sortedWith(VossPresetListComparator())
                    headphoneViewModel.vossPresetAdapterList.add(
                        VossExpandableChoosePresetModel(
                            getString(R.string.custom_presets),
                            sortedCustomList.toMutableList(),
                            true
                        )
                    )
                }
                headphoneViewModel.vossAdaptor?.notifyDataSetChanged()
            }
        } else if (preferenceProvider.productType == "luma") {
            headphoneViewModel.allLumaHeadsetPresetData()?.observe(viewLifecycleOwner) { bands ->
                headphoneViewModel.headphonePresetCount = bands.size
                headphoneViewModel.allHeadphonePresetList.clear()

                // Each luma preset is copied field by field into a VossHeadsetPreset, so the
                // shared list, adapter and callbacks handle a single type.
                for (i in bands.indices) {
                    headphoneViewModel.allHeadphonePresetList.apply {
                        val model = VossHeadsetPreset(
                            eqInstance = bands[i].eqInstance,
                            eqIndex = bands[i].eqIndex,
                            isActive = bands[i].isActive,
                            isDefault = bands[i].isDefault,
                            name = bands[i].name,
                            positionIndex = bands[i].positionIndex,
                            preEQGain = bands[i].preEQGain,
                            presetId = bands[i].presetId,
                            bandInfo = bands[i].bandInfo,
                            bandCount = bands[i].bandCount,
                            isAdvance = bands[i].isAdvance,
                            advBandInfo = bands[i].advBandInfo,
                            uuid = bands[i].uuid,

                            )
                        add(model)
                    }
                }

                val optional1 =
                    headphoneViewModel.allHeadphonePresetList.stream()
                        .filter { preset: VossHeadsetPreset -> preset.isActive }
                        .findAny()

                if (optional1.isPresent) {
                    preferenceProvider.activeVossHeadsetEQProfile = optional1.get().eqIndex
                }

                // Same grouping as for voss, but run on the converted list held by the view model.
                val (containsDefaultData, containsFalseData) = headphoneViewModel.allHeadphonePresetList.partition { it.isDefault }
                val (sortedDefaultList, sortedCustomList) = containsDefaultData.sortedWith(
                    VossPresetListComparator()
                ) to containsFalseData
                headphoneViewModel.vossPresetAdapterList.clear()
                headphoneViewModel.vossPresetAdapterList.add(
                    VossExpandableChoosePresetModel(
                        getString(R.string.curated_presets),
                        sortedDefaultList.toMutableList(),
                        true
                    )
                )
                if (sortedCustomList.isNotEmpty()) {
                    val sortedCustomList =
                        sortedCustomList.sortedWith(VossPresetListComparator())
                    headphoneViewModel.vossPresetAdapterList.add(
                        VossExpandableChoosePresetModel(
                            getString(R.string.custom_presets),
                            sortedCustomList.toMutableList(),
                            true
                        )
                    )
                }

                headphoneViewModel.vossAdaptor?.notifyDataSetChanged()
            }
        } else if (preferenceProvider.productType == "quake3") {
            headphoneViewModel.allQuakeHeadsetPresetData()
                ?.observe(viewLifecycleOwner) { bands ->
                    headphoneViewModel.headphonePresetCount = bands.size

                    headphoneViewModel.allHeadphonePresetList.clear()

                    // The quake3 rows are mapped into VossHeadsetPreset, the same conversion the
                    // luma branch does with an indexed loop.
                    val list = bands.map { data ->
                        VossHeadsetPreset(
                            eqInstance = data.eqInstance,
                            eqIndex = data.eqIndex,
                            isActive = data.isActive,
                            isDefault = data.isDefault,
                            name = data.name,
                            positionIndex = data.positionIndex,
                            preEQGain = data.preEQGain,
                            presetId = data.presetId,
                            bandInfo = data.bandInfo,
                            bandCount = data.bandCount,
                            isAdvance = data.isAdvance,
                            advBandInfo = data.advBandInfo,
                            uuid = data.uuid
                        )
                    }
                    headphoneViewModel.allHeadphonePresetList.addAll(list)

                    val optional1 =
                        headphoneViewModel.allHeadphonePresetList.stream()
                            .filter { preset: VossHeadsetPreset -> preset.isActive }
                            .findAny()

                    if (optional1.isPresent) {
                        preferenceProvider.activeVossHeadsetEQProfile = optional1.get().eqIndex
                    }

                    // Same grouping into curated and custom sections as the other product types.
                    val (containsDefaultData, containsFalseData) = headphoneViewModel.allHeadphonePresetList.partition { it.isDefault }
                    val (sortedDefaultList, sortedCustomList) = containsDefaultData.sortedWith(
                        VossPresetListComparator()
                    ) to containsFalseData
                    headphoneViewModel.vossPresetAdapterList.clear()
                    headphoneViewModel.vossPresetAdapterList.add(
                        VossExpandableChoosePresetModel(
                            getString(R.string.curated_presets),
                            sortedDefaultList.toMutableList(),
                            true
                        )
                    )
                    if (sortedCustomList.isNotEmpty()) {
                        val sortedCustomList =
                            sortedCustomList.sortedWith(VossPresetListComparator())
                        headphoneViewModel.vossPresetAdapterList.add(
                            VossExpandableChoosePresetModel(
                                getString(R.string.custom_presets),
                                sortedCustomList.toMutableList(),
                                true
                            )
                        )
                    }

                    headphoneViewModel.vossAdaptor?.notifyDataSetChanged()
                }
        }
    }

    /**
     * Sends an "eq" analytics event through the host activity. The preset name is stored under the
     * key "eq_profile_predefined", and a null name is stored as null.
     */
    fun sendPreDefinedPresetAnalyticsData(eqProfileName: String?) {
        val preDefinedBundle = Bundle()
        preDefinedBundle.putString("eq_profile_predefined", eqProfileName)
        (requireActivity() as ToolBarBaseActivity).shareDataForAnalytics(
            "eq",
            preDefinedBundle
        )
    }

    fun unsubscribeObserver() {
        // Applies unsubscribeOn with the IO scheduler to the notification stream of the active BLE
        // device, but only when both the device and the stream are non-null.
        BLEUtility.activeDevice?.observeNotification?.unsubscribeOn(Schedulers.io())
    }

    /**
     * Called when a preset row is chosen. Tapping the preset that is already active only
     * re-enables taps. Any other preset locks the list, shows loading, and pushes the choice to
     * the view model, the firmware and the database in that order.
     */
    override fun onUpdate(headphonePreset: VossHeadsetPreset) {
        if (headphonePreset.eqIndex != preferenceProvider.activeVossHeadsetEQProfile) {
            headphoneViewModel.vossAdaptor?.clickable = false
            headphoneViewModel.checkLoading.value = true

            Timber.d(" setActiveCustomPreset $headphonePreset")
            Timber.d("call Update %s", headphonePreset.toString())
            Timber.d(" setActiveCustomPreset")

            // Passes the previously active EQ index, so this must run before
            // activeVossHeadsetEQProfile is overwritten further down.
            headphoneViewModel.setActiveCustomPreset(
                headphonePreset,
                preferenceProvider.activeVossHeadsetEQProfile,
                true
            )
            Timber.d(" setEQUUIDToFirmware")

            headphoneViewModel.setEQUUIDToFirmware(
                headphonePreset.eqInstance,
                headphonePreset.eqIndex,
                headphonePreset.uuid
            )
            // The name's length in bytes, not in characters, using Kotlin's default UTF-8
            // encoding. For example, "Rock" is 4 bytes and "Café" is 5.
            val eqNameByte = headphonePreset.name.toString().toByteArray().size
            Timber.d(" setEQNameToFirmware")

            // The preset's name must be non-null here, because the !! throws otherwise.
            headphoneViewModel.setEQNameToFirmware(
                headphonePreset.eqInstance,
                eqNameByte,
                headphonePreset.name!!
            )
            activePresetName = headphonePreset.name.toString()
            // Recording the new index here makes a second tap on the same preset fall into the
            // else branch.
            preferenceProvider.activeVossHeadsetEQProfile = headphonePreset.eqIndex
            // Writes the change to the profile table that matches the product type. Any other type
            // writes nothing.
            if (preferenceProvider.productType == "voss") {
                headphoneViewModel.updateProfileDB(
                    headphonePreset,
                    preferenceProvider.activeHeadsetProfile
                )
            } else if (preferenceProvider.productType == "luma") {
                headphoneViewModel.updateLumaProfileDB(
                    headphonePreset,
                    preferenceProvider.activeHeadsetProfile
                )
            } else if (preferenceProvider.productType == "quake3") {
                headphoneViewModel.updateQuakeProfileDB(
                    headphonePreset,
                    preferenceProvider.activeHeadsetProfile
                )
            }

            headphoneViewModel.vossAdaptor?.notifyDataSetChanged()

        } else {
            headphoneViewModel.vossAdaptor?.clickable = true
        }
    }

    /**
     * The microphone screen opens the static graph, while the headphone screen opens the editable
     * graph. Both receive the chosen preset and the flag.
     */
    override fun onNavigate(headphonePreset: VossHeadsetPreset) {
        Timber.d(" Headphone Navigate $headphonePreset")
        if (!isHeadSet) {
            val action =
                VossHeadsetChoosePresetFragmentDirections.actionVossHeadsetChoosePresetFragmentToVossStaticGraphFragment(
                    headphonePreset, isHeadSet,
                )
            findNavController().navigate(action)
        } else {
            val action =
                VossHeadsetChoosePresetFragmentDirections.actionVossHeadsetChoosePresetFragmentToVossGraphFragment(
                    headphonePreset, isHeadSet
                )
            findNavController().navigate(action)
        }


    }

    override fun onDragFinish(list: List<VossHeadsetPreset>) {
    }

    // Observes the active preset and passes its band frequencies to the view model
    internal fun checkDB() {
        // viewLifecycleOwner throws when there is no view, so the observers are attached only
        // while the fragment's view exists.
        if (view != null) {
            if (preferenceProvider.productType == "voss") {
                // Only non-null active presets update the stored preset and name, so an empty
                // result leaves the previous values in place.
                headphoneViewModel.getActiveVossheadphone().observe(viewLifecycleOwner) { activePreset ->
                    if (activePreset != null) {
                        activeHeadPhonePreset = activePreset
                        activePresetName = activeHeadPhonePreset?.name.toString()
                        // Extracts just the frequency of each band from the preset's band info and
                        // passes them to the view model as a new ArrayList.
                        headphoneViewModel.addFrequencyList(
                            ArrayList(headphoneViewModel.getbandInfoArrayList(activeHeadPhonePreset!!.bandInfo)
                                .map {
                                    it.frequency
                                }))
                        Timber.d("printing Active Device Name: %s", activePreset.name)
                    }
                }
            } else if (preferenceProvider.productType == "luma") {
                // Luma counterpart of the voss branch above.
                headphoneViewModel.getActiveLumaheadphone().observe(viewLifecycleOwner) { activePreset ->
                    if (activePreset != null) {
                        activeLumaHeadPhonePreset = activePreset
                        activePresetName = activeLumaHeadPhonePreset?.name.toString()
                        headphoneViewModel.addFrequencyList(
                            ArrayList(headphoneViewModel.getbandInfoArrayList(activeLumaHeadPhonePreset!!.bandInfo)
                                .map {
                                    it.frequency
                                }))
                        Timber.d("printing Active Device Name: %s", activePreset.name)
                    }
                }
            } else if (preferenceProvider.productType == "quake3") {
                // Quake3 counterpart of the voss branch above.
                headphoneViewModel.getActiveQuakeheadphone().observe(viewLifecycleOwner) { activePreset ->
                    if (activePreset != null) {
                        activeQuakeHeadPhonePreset = activePreset
                        activePresetName = activeQuakeHeadPhonePreset?.name.toString()
                        headphoneViewModel.addFrequencyList(
                            ArrayList(headphoneViewModel.getbandInfoArrayList(activeQuakeHeadPhonePreset!!.bandInfo)
                                .map {
                                    it.frequency
                                }))
                        Timber.d("printing Active Device Name: %s", activePreset.name)
                    }
                }
            }

        }
    }

}
