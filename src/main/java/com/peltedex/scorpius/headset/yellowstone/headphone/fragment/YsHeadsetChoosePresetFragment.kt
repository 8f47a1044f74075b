/*
 * Shows the EQ presets for headphones or the microphone as an expandable list with a curated
 * section and, when there are any, a custom section, and makes a tapped preset the active one on
 * the device. It shares an activity-scoped view model with the other preset screens, which owns
 * the adapter, its section list and the loading flags. onCreateView reads the navigation argument,
 * then binds the view model before any view work, because initAdapter and every observer in
 * onViewCreated use it. The adapter reports taps back through onUpdate and onNavigate. onUpdate
 * sends the preset's UUID and name to the firmware, records the new active index in preferences
 * and writes the mode flag to the database, whose preset list then rebuilds the sections.
 */
package com.peltedex.scorpius.headset.yellowstone.headphone.fragment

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
import com.peltedex.scorpius.data.database.entity.YellowstoneHeadphonePreset
import com.peltedex.scorpius.databinding.FragmentChoosePresetHeadphoneBinding
import com.peltedex.scorpius.headset.yellowstone.headphone.adapters.YsExpandableHeadsetPresetAdapter
import com.peltedex.scorpius.headset.yellowstone.headphone.callbacks.YsDataUpdateListener
import com.peltedex.scorpius.headset.yellowstone.headphone.model.YsExpandableChoosePresetModel
import com.peltedex.scorpius.headset.yellowstone.headphone.utils.YsPresetListComparator
import com.peltedex.scorpius.headset.yellowstone.headphone.viewmodel.YsHeadsetHeadphoneViewModel
import io.reactivex.schedulers.Schedulers
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Collections
import java.util.Locale
import java.util.stream.Collectors
import java.util.stream.IntStream
import kotlinx.coroutines.launch
import timber.log.Timber

class YsHeadsetChoosePresetFragment : BaseFragment(), YsDataUpdateListener {

    lateinit var binding: FragmentChoosePresetHeadphoneBinding
    /**
     * True when opened for headphones, false for the microphone; it picks the title, the
     * audio-mode icon and which graph screen onNavigate opens.
     */
    private var isHeadSet: Boolean = false
    private var activePresetName = ""
    private lateinit var headphoneViewModel: YsHeadsetHeadphoneViewModel
    /**
     * Assigned only once the device's EQ range arrives, so reading it earlier throws.
     */
    lateinit var gainArray: ArrayList<Double>
    private var activeHeadPhonePreset: YellowstoneHeadphonePreset? = null

    private val df = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChoosePresetHeadphoneBinding.inflate(inflater, container, false)
        arguments?.let {
            val args = YsHeadsetChoosePresetFragmentArgs.fromBundle(it)
            isHeadSet = args.isHeadPhone
        }

        initViewModel()
        initViews()

        return binding.root
    }

    private fun initViewModel() {
        headphoneViewModel =
            ViewModelProvider(requireActivity()).get(YsHeadsetHeadphoneViewModel::class.java)
        headphoneViewModel.preferenceProvider = preferenceProvider

        // Requests the EQ info only when the flag is exactly false; a null flag sends no request.
        if (headphoneViewModel.isROEqInfoGet.value == false) {
            headphoneViewModel.getRoGraphEQInfo(isHeadSet)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (isHeadSet) {
            binding.txtTitle.text = resources.getString(R.string.headphones)
            // Audio mode 0 shows the mode icon and subtitle; any other mode hides both.
            if (preferenceProvider.headsetAudioModeVal == 0) {
                binding.ivAudioMode.visibility = View.VISIBLE
                binding.txtSubTitle.text = activity?.resources?.getString(R.string.bt_mood_headphones_subtitle)
            } else {
                binding.ivAudioMode.visibility = View.GONE
                binding.txtSubTitle.visibility = View.GONE
            }
        } else {
            binding.txtTitle.text = resources.getString(R.string.microphone)
            binding.ivAudioMode.visibility = View.GONE
        }
        initAdapter()


        binding.testMicTestLayout.visibility = View.GONE

        lifecycleScope.launch {
            headphoneViewModel.isROEqInfoGet.observe(viewLifecycleOwner) { t ->
                if (t != null) {
                    if (t) {
                        checkDB()
                        binding.progressBar.visibility = View.GONE
                    } else {
                        binding.progressBar.visibility = View.VISIBLE
                        startLoadingAnimation(binding.progressBar)
                    }
                }
            }
        }

        lifecycleScope.launch {
            headphoneViewModel.uiStateFlow.collect { state ->
                if (state is YsHeadsetHeadphoneViewModel.UiStateFlow.HeadsetAudioModeStateFlow) {
                    Timber.d("audio mode changed in headset choose fragment ${state.headsetAudioMode}")
                    // Modes other than 0 and 1 leave the icon unchanged, and the subtitle is not
                    // touched here.
                    when (state.headsetAudioMode) {
                        0 -> {
                            binding.ivAudioMode.visibility = View.VISIBLE
                        }
                        1 -> {
                            binding.ivAudioMode.visibility = View.GONE
                        }
                    }
                }
            }
        }


        // Builds the gain table from the EQ range reported by the device
        headphoneViewModel.eqInfoData?.observe(viewLifecycleOwner) { eqInfo ->
            if (eqInfo != null) {
                // Step indices 0..steps-1; only the list's size is used below.
                val steps: List<Int> = IntStream.rangeClosed(
                    0,
                    eqInfo.steps - 1
                ).boxed().collect(Collectors.toList())
                Timber.d("printing List => %s", steps.toString())
                // Every whole gain from minGain to maxGain inclusive, so its size minus one is the
                // gain span.
                val stepCount: List<Int> = IntStream.rangeClosed(
                    eqInfo.minGain, eqInfo.maxGain
                ).boxed().collect(Collectors.toList())
                Timber.d("stepCount List count => %s", stepCount.size.toString())
                Timber.d("stepCount List count Steps => %s", eqInfo.steps)
                // Gain span divided by the intervals between EQ steps. With minGain -6, maxGain 6
                // and 25 steps, that is 12 / 24 = 0.5 per step.
                val roundingdata = ((stepCount.size - 1).toDouble() / (eqInfo.steps - 1).toDouble()).toString()
                    .replace(",", ".").trim().toDouble()
                // Rounds the step to at most two decimals, for example 12 / 14 = 0.857… becomes
                // 0.86.
                val data = df.format(roundingdata)
                val stepsArray = data.toDouble()
                Timber.d("stepCount List count round off => $stepsArray $roundingdata")
                gainArray = ArrayList()
                gainArray.clear()
                // The table starts at -6.0 whatever minGain is, then grows by the rounded step.
                var gain = -6.0
                gainArray.add(gain)
                Timber.d("Steps List " + ((steps.size - 1) / 2).toString())
                // Subtracting 1 from the index range drops the value 1, not the last index, so the
                // loop runs steps-1 times and the table holds steps entries. With 25 steps and a
                // 0.5 step, i runs 0, 2…24, giving -6.0, -5.5, -5.0 … 6.0.
                for (i in steps.indices - 1) {
                    gain += stepsArray
                    // At the middle index the gain is pinned to exactly 0.0, so rounding error
                    // from the step cannot carry into the upper half. With a 0.86 step, seven
                    // additions would reach 0.02 instead of 0.
                    if (i == ((steps.size - 1) / 2)) {
                        gain = 0.0
                    }
                    val roundAux = df.format(gain)
                        .toDouble()
                    gainArray.add(roundAux)
                }
                headphoneViewModel.addGainList(gainArray)
                Timber.d("gainArray List count => %s", gainArray.size.toString())
                Timber.d("gainArray List => %s", gainArray.toString())

            }
        }


        // False or null re-enables taps in the adapter and hides the spinner; onUpdate sets true
        // while a preset is being applied.
        headphoneViewModel.checkLoading.observe(viewLifecycleOwner) { check ->
            if (check == true) {
                binding.progressBar.visibility = View.VISIBLE
                startLoadingAnimation(binding.progressBar)
            } else {
                headphoneViewModel.ysAdaptor?.clickable = true
                binding.progressBar.visibility = View.GONE
            }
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
            val action =
                YsHeadsetChoosePresetFragmentDirections.actionYsHeadsetChoosePresetFragmentToYsHeadsetEditPresetFragment(
                    isHeadSet
                )
            findNavController().navigate(action)
        }

        binding.btnAddPreset.setOnClickListener {
            val action =
                YsHeadsetChoosePresetFragmentDirections.actionYsHeadsetChoosePresetFragmentToYsHeadsetAddPresetFragment(
                    isHeadSet
                )
            findNavController().navigate(action)
        }
    }

    private fun initAdapter() {

        // The adapter lives in the view model and wraps its section list, so the list is refilled
        // in place below rather than replaced.
        headphoneViewModel.ysAdaptor = YsExpandableHeadsetPresetAdapter(
            requireContext(),
            headphoneViewModel.vossPresetAdapterList,
            this
        )
        binding.rvChoosePreset.layoutManager = LinearLayoutManager(requireContext())
        binding.rvChoosePreset.adapter = headphoneViewModel.ysAdaptor
        val ysHeadsetPresetList = headphoneViewModel.allHeadsetPresetData()
        if (ysHeadsetPresetList != null) {
            // Each emission of the stored presets rebuilds both sections and updates the active EQ
            // index for the current audio mode.
            ysHeadsetPresetList.observe(viewLifecycleOwner) { presetList ->
                headphoneViewModel.headphonePresetCount = presetList.size
                headphoneViewModel.allHeadphonePresetList.clear()
                headphoneViewModel.allHeadphonePresetList.addAll(presetList)

                if (preferenceProvider.headsetAudioModeVal == 0) {
                    // The active preset is the slot of the current audio mode: 0 uses the BT flag,
                    // 1 uses the LS flag (not isActive, one flag for both slots, which a pick in
                    // the other slot clears). With several matches, any one may be picked. With
                    // none, or another mode, the stored profile is kept.
                    val preset: YellowstoneHeadphonePreset? = presetList.stream()
                        .filter(YellowstoneHeadphonePreset::isBTMode)
                        .findAny().orElse(null)
                    if (preset != null) {
                        preferenceProvider.activeVossHeadsetEQProfile = preset.eqIndex
                    }
                } else if (preferenceProvider.headsetAudioModeVal == 1) {
                    val preset: YellowstoneHeadphonePreset? = presetList.stream()
                        .filter(YellowstoneHeadphonePreset::isLSMode)
                        .findAny().orElse(null)
                    if (preset != null) {
                        preferenceProvider.activeVossHeadsetEQProfile = preset.eqIndex
                    }
                }

                // partitioningBy always yields both true and false keys, even for an empty list,
                // so the two lookups below are never null.
                val defaultCustomList =
                    presetList.stream().collect(
                        Collectors.partitioningBy { a -> a.isDefault }
                    )

                val defaultList = ArrayList(defaultCustomList[true])
                val customList = ArrayList(defaultCustomList[false])

                Collections.sort(defaultList, YsPresetListComparator())
                headphoneViewModel.vossPresetAdapterList.clear()
                // The curated section is always added, even when empty; the custom section is
                // added only if it has presets.
                headphoneViewModel.vossPresetAdapterList.add(
                    YsExpandableChoosePresetModel(
                        getString(R.string.curated_presets),
                        defaultList,
                        true
                    )
                )
                if (customList.isNotEmpty()) {
                    Collections.sort(customList, YsPresetListComparator())
                    headphoneViewModel.vossPresetAdapterList.add(
                        YsExpandableChoosePresetModel(
                            getString(R.string.custom_presets),
                            customList,
                            true
                        )
                    )
                }
                headphoneViewModel.ysAdaptor?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Sends the preset name, which may be null, under the key eq_profile_predefined with the event
     * name eq.
     */
    fun sendPreDefinedPresetAnalyticsData(eqProfileName: String?) {
        val bundle = Bundle()
        bundle.putString("eq_profile_predefined", eqProfileName)
        (requireActivity() as ToolBarBaseActivity).shareDataForAnalytics(
            "eq",
            bundle
        )
    }

    override fun onUpdate(headphonePreset: YellowstoneHeadphonePreset) {
        // Tapping the already active preset only re-enables taps; nothing is sent.
        if (headphonePreset.eqIndex != preferenceProvider.activeVossHeadsetEQProfile) {
            // Taps stay off until checkLoading turns false, which stops a second preset from being
            // sent while this one is applied.
            headphoneViewModel.ysAdaptor?.clickable = false
            headphoneViewModel.checkLoading.value = true
            Timber.d("onUpdate() call Update %s", headphonePreset.toString())

            Timber.d(" on Upfdate")
            // Receives the previous active index, so it must run before the preference is
            // overwritten further down.
            headphoneViewModel.setActiveCustomPreset(
                headphonePreset,
                preferenceProvider.activeVossHeadsetEQProfile, true
            )
            // The firmware slot is the inverse of the stored mode: mode 0 sends 1, and any other
            // mode sends 0.
            val audioModeVal =
                if (preferenceProvider.headsetAudioModeVal == 0) 1 else 0
            headphoneViewModel.setEQUUIDToFirmware(
                audioModeVal,
                headphonePreset.eqIndex,
                headphonePreset.uuid
            )
            // The length is in UTF-8 bytes, not characters: "Bass" gives 4 and "Café" gives 5.
            var size: Int = headphonePreset.name.toString().toByteArray(Charsets.UTF_8).size
            headphoneViewModel.setEQNameToFirmware(audioModeVal, size, headphonePreset.name!!)
            activePresetName = headphonePreset.name.toString()
            preferenceProvider.activeVossHeadsetEQProfile = headphonePreset.eqIndex

            Timber.d(" preferenceProvider.headsetAudioModeVal ${preferenceProvider.headsetAudioModeVal}")
            // Sets the database flag for the current mode's slot; modes other than 0 and 1 update
            // no flag.
            if (preferenceProvider.headsetAudioModeVal == 1) {
                headphoneViewModel.updateProfileDBForLS(
                    headphonePreset,
                    preferenceProvider.activeHeadsetProfile
                )
            } else if (preferenceProvider.headsetAudioModeVal == 0) {
                headphoneViewModel.updateProfileDBForBT(
                    headphonePreset,
                    preferenceProvider.activeHeadsetProfile
                )
            }
            headphoneViewModel.ysAdaptor?.notifyDataSetChanged()

        } else {
            headphoneViewModel.ysAdaptor?.clickable = true
        }
    }

    override fun onNavigate(headphonePreset: YellowstoneHeadphonePreset) {
        // The microphone opens the static graph and headphones open the graph screen; both get the
        // preset and the flag.
        if (!isHeadSet) {
            val action =
                YsHeadsetChoosePresetFragmentDirections.actionYsHeadsetChoosePresetFragmentToYsStaticGraphFragment(
                    headphonePreset, isHeadSet
                )
            findNavController().navigate(action)
        } else {
            val action =
                YsHeadsetChoosePresetFragmentDirections.actionYsHeadsetChoosePresetFragmentToYsGraphFragment(
                    headphonePreset, isHeadSet
                )
            findNavController().navigate(action)
        }
    }

    override fun onDragFinish(list: List<YellowstoneHeadphonePreset>) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun unsubscribeObserver() {
        val observeNotification = BLEUtility.activeDevice?.observeNotification
        observeNotification?.unsubscribeOn(Schedulers.io())
    }

    fun checkDB() {
        // viewLifecycleOwner throws when there is no view, so the call is skipped when the view is
        // gone.
        if (view != null) {
            headphoneViewModel.getActiveYsHeadphone().observe(viewLifecycleOwner) { activer ->
                if (activer != null) {
                    activeHeadPhonePreset = activer
                    activePresetName = activer.name.toString()
                    val bandInfoArrayList =
                        headphoneViewModel.getbandInfoArrayList(activer.bandInfo)
                    // Keeps only each band's frequency, in band order, and gives that list to the
                    // view model.
                    val frequencyArrayList = ArrayList(bandInfoArrayList.map { it.frequency })
                    headphoneViewModel.addFrequencyList(frequencyArrayList)
                    Timber.d("printing Active Device Name: %s", activer.name)
                }
            }
        }
    }
}
