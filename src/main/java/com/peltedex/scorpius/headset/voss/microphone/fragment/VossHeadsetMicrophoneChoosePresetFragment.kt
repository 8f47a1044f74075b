/*
 * Lists the saved EQ presets for a headset's headphone or microphone side, grouped into curated
 * and custom sections. From here the user can activate a preset, open its graph, or go to the add
 * and edit screens. State lives in a ViewModel scoped to the activity: this screen fills its
 * preset lists, adapter, gain list and frequency list, and reads its loading flags. onCreateView
 * runs first, reading the isHeadPhone argument before initViewModel requests the device EQ info;
 * onViewCreated then builds the adapter and attaches the observers. Which database source is
 * observed depends on the stored product type string, and records from the other sources are
 * converted into VossMicrophonePreset.
 */
package com.peltedex.scorpius.headset.voss.microphone.fragment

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
import com.peltedex.scorpius.data.database.entity.VossMicrophonePreset
import com.peltedex.scorpius.databinding.FragmentChoosePresetHeadphoneBinding
import com.peltedex.scorpius.headset.voss.microphone.adapter.VossExpandableMicrophonePresetAdapter
import com.peltedex.scorpius.headset.voss.microphone.callbacks.VossMicrophoneDataUpdateListener
import com.peltedex.scorpius.headset.voss.microphone.model.VossMicrophoneExpandableChoosePresetModel
import com.peltedex.scorpius.headset.voss.microphone.utils.VossMicrophonePresetListComparator
import com.peltedex.scorpius.headset.voss.microphone.viewmodel.VossHeadsetMicrophoneViewModel
import io.reactivex.schedulers.Schedulers
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Collections
import java.util.Locale
import java.util.stream.Collectors
import java.util.stream.IntStream
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The preset adapter reports back through VossMicrophoneDataUpdateListener, so a chosen row
 * arrives in onUpdate and a request to open a preset arrives in onNavigate.
 */
class VossHeadsetMicrophoneChoosePresetFragment : BaseFragment() ,
    VossMicrophoneDataUpdateListener {
    /**
     * Obtained from the activity's ViewModelProvider, so any other fragment in the same activity
     * that asks for this class gets the same instance and sees the lists and flags set here.
     */
    private lateinit var headphoneViewModel: VossHeadsetMicrophoneViewModel
    internal lateinit var binding: FragmentChoosePresetHeadphoneBinding
    /**
     * Set only by checkDB, from whichever active preset the current product type's source emits;
     * stays null until a non-null active preset arrives.
     */
    private var activeHeadPhonePreset: VossMicrophonePreset? = null
    /**
     * Read from the navigation arguments; true selects the headphones title and false the
     * microphone title, and the value is passed to the EQ info request and to every screen opened
     * from here.
     */
    private var isHeadSet: Boolean = false

    private var activePresetName: String = ""


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Arguments are read before initViewModel because the EQ info request there depends on
        // isHeadSet; with no arguments the flag stays false.
        binding = FragmentChoosePresetHeadphoneBinding.inflate(inflater, container, false)
        arguments?.let {
            isHeadSet = VossHeadsetMicrophoneChoosePresetFragmentArgs.fromBundle(it).isHeadPhone
        }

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
        initAdapter()
        // The microphone test section is hidden on this screen.
        binding.testMicTestLayout.visibility = View.GONE

        // isROEqInfoGet set to true means the device EQ info is loaded, so the active preset is
        // read from the database and the spinner hidden; false shows the spinner; null is ignored.
        lifecycleScope.launch {
            headphoneViewModel.isROEqInfoGet.observe(viewLifecycleOwner) {
                if (it != null) {
                    if (it) {
                        checkDB()
                        binding.progressBar.visibility = View.GONE
                    } else {
                        binding.progressBar.visibility = View.VISIBLE
                        startLoadingAnimation(binding.progressBar)
                    }
                }
            }
        }


        // Each EQ info emission rebuilds the list of selectable gain values and hands it to the
        // ViewModel; a null emission is skipped.
        headphoneViewModel.eqInfoData?.observe(viewLifecycleOwner) {
            it?.let {
                // Only the indices of this list, 0 through steps - 1, are used below.
                val list = IntStream.rangeClosed(0, it.steps-1).boxed().collect(Collectors.toList())
                Timber.d("printing List => %s", list.toString())
                // Only the size of this list is used, and it equals maxGain - minGain + 1; with -6
                // and 6 that is 13.
                val stepCountList =
                    IntStream.rangeClosed(it.minGain, it.maxGain).boxed().collect(Collectors.toList())
                Timber.d("stepCount List count => %s", stepCountList.size.toString())
                Timber.d("stepCount List count Steps => %s", it.steps)
                // The step size is the gain span divided by the number of steps minus one.
                // For example, minGain -6, maxGain 6 and steps 7 give 12 / 6 = 2.0.
                val round = ((stepCountList.size - 1).toDouble() / (it.steps - 1).toDouble())
                    .toString().replace(",", ".").trim().toDouble()

                // df keeps at most two decimals, so a step of 10 / 6 = 1.6666... becomes 1.67, and
                // each running gain below is rounded the same way.
                val round1 = df.format(round).toDouble()
                Timber.d("stepCount List count round off => $round1 $round")
                // A fresh list is made per emission, so a list already passed to addGainList is
                // not changed by later emissions.
                gainArray = ArrayList()
                gainArray.clear()
                var initValue = it.minGain.toDouble()
                gainArray.add(initValue)

                Timber.d("Steps List ${((list.size - 1) / 2)}")

                // Gains start at minGain and grow by the rounded step; the middle step is pinned to 0
                for (i in list.indices - 1) {

                    // Subtracting 1 from list.indices drops index 1, so the loop runs steps - 1
                    // times and, together with the starting minGain, the result holds steps
                    // entries; for steps 7 the visited indices are 0, 2, 3, 4, 5 and 6.
                    initValue += round1

                    // The middle index is (steps - 1) / 2. Pinning it resets the running total, so
                    // later entries count up from 0 rather than from the accumulated value. With
                    // steps 7 and step 2.0 this gives [-6, -4, -2, 0, 2, 4, 6]. If
                    // the middle index is 1 (steps 3 or 4), it is among the skipped indices, so no
                    // entry is pinned to 0.
                    if(i==((list.size - 1) / 2)){
                        initValue = 0.0
                    }
                    val value = df.format(initValue)
                    gainArray.add(value.toDouble())
                }

                headphoneViewModel.addGainList(gainArray)
                Timber.d("gainArray List count => %s", gainArray.size.toString())
                Timber.d("gainArray List => %s", gainArray.toString())
            }
        }

        // onUpdate sets checkLoading to true before a preset change. Any other value, including
        // null, re-enables taps on the adapter and hides the spinner.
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

    /**
     * Assigned only inside the EQ info observer, so reading it before the first emission throws
     * UninitializedPropertyAccessException.
     */
    lateinit var gainArray: ArrayList<Double>
    /**
     * The pattern "#.##" drops trailing zeros and keeps up to two decimals, so 2.0 formats as "2"
     * and -1.666 as "-1.67".
     */
    private val df: DecimalFormat = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))

    /**
     * Passes the preference provider to the ViewModel before any request. The device EQ info is
     * requested only when the loaded flag is exactly false, so revisiting the screen after loading
     * does not repeat the request, and a null flag skips it too.
     */
    private fun initViewModel() {
        headphoneViewModel =
            ViewModelProvider(requireActivity()).get(VossHeadsetMicrophoneViewModel::class.java)
        headphoneViewModel.preferenceProvider = preferenceProvider

        if (headphoneViewModel.isROEqInfoGet.value == false) {

            headphoneViewModel.getRoGraphEQInfo(isHeadSet)
        }


    }


    /**
     * Mirrors the layout for right-to-left languages and wires the back arrow and the edit and add
     * buttons; the context must be a ToolBarBaseActivity or the casts throw ClassCastException.
     */
    private fun initViews() {
        (requireContext() as ToolBarBaseActivity).setLayoutDirection(
            binding.parentLayout,
            (requireContext() as ToolBarBaseActivity).isRTL()
        )
        binding.progressBar.visibility = View.GONE

        binding.imgArrowUpHome.setOnClickListener {
            activity?.onBackPressed()
        }

        // The edit and add screens receive isHeadSet so they work on the same side as this list.
        binding.editTV.setOnClickListener {
            val action =
                VossHeadsetMicrophoneChoosePresetFragmentDirections.actionVossHeadsetMicrophoneChoosePresetFragmentToVossMicrophoneEditPresetragment(
                    isHeadSet
                )
            findNavController().navigate(action)

        }
        binding.btnAddPreset.setOnClickListener {
            val action =
                VossHeadsetMicrophoneChoosePresetFragmentDirections.actionVossHeadsetMicrophoneChoosePresetFragmentToVossMicrophoneAddPresetFragment(
                    isHeadSet
                )
            findNavController().navigate(action)

        }


    }

    /**
     * Builds the adapter over the ViewModel's vossPresetAdapterList and stores it on the
     * ViewModel, where checkLoading and onUpdate toggle its clickable flag. Then one database
     * source is observed according to productType; if the type matches none of voss, yellowstone
     * or quake3, no preset observer is attached.
     */
    private fun initAdapter() {
        headphoneViewModel.vossAdaptor =
            VossExpandableMicrophonePresetAdapter(
                requireContext(),headphoneViewModel.vossPresetAdapterList,this
            )
        binding.rvChoosePreset.layoutManager = LinearLayoutManager(requireContext())
        binding.rvChoosePreset.adapter = headphoneViewModel.vossAdaptor

        // Each branch observes a source only when the ViewModel returns a non-null LiveData for
        // it.
        when {
            preferenceProvider?.productType.equals("voss")
                    -> headphoneViewModel.allHeadsetMicrophonePresetData()?.let {
                it.observe(viewLifecycleOwner) { presetList ->
                    headphoneViewModel.headphonePresetCount = presetList.size
                    // The full list is cleared and refilled on every emission, so it mirrors the
                    // latest database contents.
                    headphoneViewModel.allHeadphonePresetList.clear()

                    headphoneViewModel.allHeadphonePresetList.addAll(presetList)
                    // If more than one preset is marked active, findAny may pick any of them; if
                    // none is, the stored active profile keeps its old value.
                    val activeProfile = presetList.stream()
                        .filter(VossMicrophonePreset::isActive).findAny()
                    if (activeProfile.isPresent) {
                        preferenceProvider.activeVossMicrophoneProfile =
                            activeProfile.get().eqIndex
                    }


                    // Default presets go to the curated section and the rest to the custom
                    // section, each keeping its relative order until sorted.
                    val (curatedPresets, customPresets) = presetList.partition { vossMicrophonePreset -> vossMicrophonePreset.isDefault }

                    Collections.sort(curatedPresets, VossMicrophonePresetListComparator())
                    headphoneViewModel.vossPresetAdapterList.clear()
                    // The curated header is added even when there are no default presets, while
                    // the custom header is added only when custom presets exist; the adapter is
                    // then refreshed as a whole.
                    headphoneViewModel.vossPresetAdapterList.add(VossMicrophoneExpandableChoosePresetModel(
                        getString(R.string.curated_presets), curatedPresets.toMutableList(),true))
                    if (customPresets.isNotEmpty()){
                        Collections.sort(customPresets, VossMicrophonePresetListComparator())
                        headphoneViewModel.vossPresetAdapterList.add(
                            VossMicrophoneExpandableChoosePresetModel(
                                getString(R.string.custom_presets),
                                customPresets.toMutableList(),true
                            )
                        )
                    }


                    headphoneViewModel.vossAdaptor?.notifyDataSetChanged()

                }

            }
            preferenceProvider?.productType.equals("yellowstone")
                    -> headphoneViewModel.allHeadsetYsMicrophonePresetData()?.let {
                it.observe(viewLifecycleOwner) { presetList ->
                    headphoneViewModel.headphonePresetCount = presetList.size
                    headphoneViewModel.allHeadphonePresetList.clear()

                    // Each yellowstone record is copied field by field into a VossMicrophonePreset
                    // so the shared list, the active lookup and the adapter handle one type; a
                    // null signal clean-up parameter set throws NullPointerException at its !!.
                    for (i in 0 until presetList.size) {
                        val headphonePreset = VossMicrophonePreset(
                            presetList[i].eqIndex,
                            presetList[i].eqInstance,
                            presetList[i].isActive,
                            presetList[i].isDefault,
                            presetList[i].name,
                            presetList[i].positionIndex,
                            presetList[i].preEQGain,
                            presetList[i].presetId,
                            presetList[i].bandInfo,
                            presetList[i].bandCount,
                            presetList[i].isAdvance,
                            presetList[i].advBandInfo,
                            presetList[i].inputGain,
                            presetList[i].uuid,
                            presetList[i].signalCleanUpNoiseReductionState,
                            presetList[i].signalCleanUpNoiseReductionParameters!!,
                            presetList[i].signalCleanUpCompressorState,
                            presetList[i].signalCleanUpCompressorParameters!!,
                            presetList[i].signalCleanUpDeesserState,
                            presetList[i].signalCleanUpDeesserParameters!!,
                            presetList[i].signalCleanUpDepopperState,
                            presetList[i].signalCleanUpDepopperParameters!!,
                            presetList[i].signalCleanUpNoiseGateState,
                            presetList[i].signalCleanUpNoiseGateParameters!!,
                            presetList[i].signalCleanUpHighPassFilterState,
                            presetList[i].signalCleanUpHighPassFilterParameters!!
                        )
                        headphoneViewModel.allHeadphonePresetList.add(headphonePreset)
                    }

                    // The active lookup and the partition here run on the converted list,
                    // mirroring the voss branch.
                    val activeProfile = headphoneViewModel.allHeadphonePresetList.stream()
                        .filter(VossMicrophonePreset::isActive).findAny()
                    if (activeProfile.isPresent) {
                        preferenceProvider.activeVossMicrophoneProfile =
                            activeProfile.get().eqIndex
                    }

                    val (curatedPresets, customPresets) = headphoneViewModel.allHeadphonePresetList.partition { vossMicrophonePreset -> vossMicrophonePreset.isDefault }

                    Collections.sort(curatedPresets, VossMicrophonePresetListComparator())
                    headphoneViewModel.vossPresetAdapterList.clear()
                    headphoneViewModel.vossPresetAdapterList.add(
                        VossMicrophoneExpandableChoosePresetModel(
                            getString(R.string.curated_presets), curatedPresets.toMutableList(),true
                        )
                    )
                    if (customPresets.isNotEmpty()) {
                        Collections.sort(customPresets, VossMicrophonePresetListComparator())
                        headphoneViewModel.vossPresetAdapterList.add(
                            VossMicrophoneExpandableChoosePresetModel(
                                getString(R.string.custom_presets),
                                customPresets.toMutableList(),true
                            )
                        )
                    }


                    headphoneViewModel.vossAdaptor?.notifyDataSetChanged()

                }

            }
            preferenceProvider?.productType.equals("quake3")
                    -> headphoneViewModel.allHeadsetQuakeMicrophonePresetData()?.let {
                it.observe(viewLifecycleOwner) { presetList ->

                    headphoneViewModel.headphonePresetCount = presetList.size
                    headphoneViewModel.allHeadphonePresetList.clear()


                    // Uses the same field-by-field conversion as the yellowstone branch, with the
                    // same NullPointerException on a null clean-up parameter set.
                    for (i in 0 until presetList.size) {
                        val headphonePreset = VossMicrophonePreset(
                            presetList[i].eqIndex,
                            presetList[i].eqInstance,
                            presetList[i].isActive,
                            presetList[i].isDefault,
                            presetList[i].name,
                            presetList[i].positionIndex,
                            presetList[i].preEQGain,
                            presetList[i].presetId,
                            presetList[i].bandInfo,
                            presetList[i].bandCount,
                            presetList[i].isAdvance,
                            presetList[i].advBandInfo,
                            presetList[i].inputGain,
                            presetList[i].uuid,
                            presetList[i].signalCleanUpNoiseReductionState,
                            presetList[i].signalCleanUpNoiseReductionParameters!!,
                            presetList[i].signalCleanUpCompressorState,
                            presetList[i].signalCleanUpCompressorParameters!!,
                            presetList[i].signalCleanUpDeesserState,
                            presetList[i].signalCleanUpDeesserParameters!!,
                            presetList[i].signalCleanUpDepopperState,
                            presetList[i].signalCleanUpDepopperParameters!!,
                            presetList[i].signalCleanUpNoiseGateState,
                            presetList[i].signalCleanUpNoiseGateParameters!!,
                            presetList[i].signalCleanUpHighPassFilterState,
                            presetList[i].signalCleanUpHighPassFilterParameters!!

                        )
                        headphoneViewModel.allHeadphonePresetList.add(headphonePreset)
                    }

                    val activeProfile = headphoneViewModel.allHeadphonePresetList.stream()
                        .filter(VossMicrophonePreset::isActive).findAny()
                    if (activeProfile.isPresent) {
                        preferenceProvider.activeVossMicrophoneProfile =
                            activeProfile.get().eqIndex
                    }

                    val (curatedPresets, customPresets) = headphoneViewModel.allHeadphonePresetList.partition { vossMicrophonePreset -> vossMicrophonePreset.isDefault }

                    Collections.sort(curatedPresets, VossMicrophonePresetListComparator())
                    headphoneViewModel.vossPresetAdapterList.clear()
                    headphoneViewModel.vossPresetAdapterList.add(
                        VossMicrophoneExpandableChoosePresetModel(
                            getString(R.string.curated_presets), curatedPresets.toMutableList(),true
                        )
                    )
                    if (customPresets.isNotEmpty()) {
                        Collections.sort(customPresets, VossMicrophonePresetListComparator())
                        headphoneViewModel.vossPresetAdapterList.add(
                            VossMicrophoneExpandableChoosePresetModel(
                                getString(R.string.custom_presets),
                                customPresets.toMutableList(),true
                            )
                        )
                    }



                    headphoneViewModel.vossAdaptor?.notifyDataSetChanged()

                }

            }
        }


    }

    /**
     * Sends the preset name under the key eq_profile_predefined with the event name eq through the
     * hosting activity's analytics hook; the activity must be a ToolBarBaseActivity.
     */
    fun sendPreDefinedPresetAnalyticsData(eqProfileName: String) {
        val bundle = Bundle()
        bundle.putString("eq_profile_predefined",eqProfileName)
        (requireActivity() as ToolBarBaseActivity).shareDataForAnalytics(
            "eq",
            bundle
        )
    }

    override fun onDragFinish(list: List<VossMicrophonePreset>) {
    }

    /**
     * Called by the adapter when a preset row is chosen. Choosing the preset whose eqIndex already
     * matches the stored active profile only re-enables taps. Otherwise taps are disabled and
     * checkLoading is set to true, which shows the spinner through its observer, before
     * setActiveCustomPreset is asked to switch from the old profile to this one. The checkLoading
     * observer re-enables taps when the flag turns non-true.
     */
    override fun onUpdate(headphonePreset: VossMicrophonePreset) {
        val activeProfile = preferenceProvider.getActiveVossMicrophoneProfile()

        if (headphonePreset.eqIndex == activeProfile) {
            headphoneViewModel.vossAdaptor?.clickable = true
            return
        }

        headphoneViewModel.vossAdaptor?.clickable = false
        headphoneViewModel.checkLoading.value = true
        headphoneViewModel.setActiveCustomPreset(
            headphonePreset,
            activeProfile,
            true
        )
    }

    /**
     * Opens the static graph screen for the chosen preset and keeps the headphone or microphone
     * side.
     */
    override fun onNavigate(headphonePreset: VossMicrophonePreset) {
        val action =
            VossHeadsetMicrophoneChoosePresetFragmentDirections.actionVossHeadsetMicrophoneChoosePresetFragmentToVossMicrophoneStaticGraphFragment(
                headphonePreset,isHeadSet
            )
        findNavController().navigate(action)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun unsubscribeObserver() {
        BLEUtility.activeDevice?.observeNotification?.unsubscribeOn(Schedulers.io())
    }


    /**
     * The view != null guard is needed because viewLifecycleOwner throws IllegalStateException
     * when the fragment has no view. Each product type observes its own active preset. A non-null
     * one is stored, in converted form for yellowstone and quake3, and the frequency of each band
     * in its bandInfo is sent to addFrequencyList. Null emissions are ignored, and an unknown
     * product type attaches nothing.
     */
    internal fun checkDB() {
        if (view != null) {
            if (preferenceProvider?.productType.equals("voss")) {
                headphoneViewModel.getActiveVossheadphone().observe(viewLifecycleOwner) { vossHeadphonePreset ->

                    if (vossHeadphonePreset != null) {
                        activeHeadPhonePreset = vossHeadphonePreset
                        activePresetName = vossHeadphonePreset.name.toString()

                        // The frequencies keep the order of the band list returned by
                        // getbandInfoArrayList.
                        val frequencies = headphoneViewModel.getbandInfoArrayList(vossHeadphonePreset.bandInfo)
                            .map { it.frequency }
                            .toCollection(ArrayList())

                        headphoneViewModel.addFrequencyList(frequencies)

                        Timber.d("printing Active Device Name: %s", vossHeadphonePreset.name)
                    }
                }

            } else if (preferenceProvider?.productType.equals("yellowstone")) {
                headphoneViewModel.getActiveYsMicrophone().observe(viewLifecycleOwner) { ysHeadphonePreset ->

                    if (ysHeadphonePreset != null) {
                        // A null result from the conversion throws NullPointerException here; the
                        // same holds for the quake3 branch.
                        activeHeadPhonePreset =
                            headphoneViewModel.ysToVossPreset(ysHeadphonePreset)!!
                        activePresetName = ysHeadphonePreset.name.toString()
                        val frequencies = headphoneViewModel.getbandInfoArrayList(ysHeadphonePreset.bandInfo)
                            .map { it.frequency }
                            .toCollection(ArrayList())
                        headphoneViewModel.addFrequencyList(frequencies)
                        Timber.d("printing Active Device Name: %s", ysHeadphonePreset.name)
                    }
                }
            } else if (preferenceProvider?.productType.equals("quake3")) {
                headphoneViewModel.getActiveQuakeMicrophone().observe(viewLifecycleOwner) { quakeHeadphonePreset ->

                    if (quakeHeadphonePreset != null) {
                        activeHeadPhonePreset =
                            headphoneViewModel.quakeToVossPreset(quakeHeadphonePreset)!!

                        activePresetName = quakeHeadphonePreset.name.toString()
                        val frequencies = headphoneViewModel.getbandInfoArrayList(quakeHeadphonePreset.bandInfo)
                            .map { it.frequency }
                            .toCollection(ArrayList())
                        headphoneViewModel.addFrequencyList(frequencies)
                        Timber.d("printing Active Device Name: %s", quakeHeadphonePreset.name)
                    }
                }
            }
        }
    }
}
