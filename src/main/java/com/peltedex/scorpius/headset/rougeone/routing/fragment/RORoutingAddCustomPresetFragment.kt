/*
 * Lets the user build a new custom headset routing preset. It loads the device's mixer inputs and
 * outputs through the activity-scoped RORoutingPresetViewModel and fills a two-group list (output
 * first, inputs second) with default half-range gains. Those defaults are pushed to the device. A
 * RogueOneHeadsetRoutingPreset draft is created in onCreateView, then patched by the max-position
 * and max-id observers, by the mixer-loaded observer and by each onUpdateActivePreset call from
 * the adapter, with input settings kept as a JSON string in inputInfo. Saving inserts the draft
 * and reapplies the previously active preset's mixer settings; the up arrow reapplies them without
 * saving, while system back only pops.
 */
package com.peltedex.scorpius.headset.rougeone.routing.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager

import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.ui.fragments.BaseFragment
import com.peltedex.scorpius.common.utils.BLEUtility
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.data.database.entity.RogueOneHeadsetRoutingPreset
import com.peltedex.scorpius.databinding.FragmentRoRoutingPresetBinding
import com.peltedex.scorpius.headset.rougeone.routing.adapter.RORoutingPresetAdapter
import com.peltedex.scorpius.headset.rougeone.routing.callbacks.ROROutingActiveDataUpdateListener
import com.peltedex.scorpius.headset.rougeone.routing.model.GetMixerSettingInputInfo
import com.peltedex.scorpius.headset.rougeone.routing.model.RORoutingPresetModel
import com.peltedex.scorpius.headset.rougeone.routing.model.RoutingInputOutputPresetModel
import com.peltedex.scorpius.headset.rougeone.routing.viewmodel.RORoutingPresetViewModel
import com.google.gson.Gson
import com.garnelix.ue.centurion.cpp.utils.getByCode
import com.garnelix.ue.centurion.routing.MixAmpProGetMixerSettingInputInfo
import com.garnelix.ue.centurion.routing.MixAmpProInputType
import com.garnelix.ue.centurion.routing.MixAmpProOutputType

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Passed as the listener to RORoutingPresetAdapter, so edits made in the list arrive through
 * onUpdateActivePreset.
 */
class RORoutingAddCustomPresetFragment : BaseFragment(), ROROutingActiveDataUpdateListener {
    private lateinit var binding: FragmentRoRoutingPresetBinding
    lateinit var viewModel: RORoutingPresetViewModel

    lateinit var routingPresetAdapter: RORoutingPresetAdapter
    /**
     * Holds the adapter's groups; once mixer settings load, index 0 is the single-entry output
     * group and index 1 the input group, which the input-state collector reads by fixed index.
     */
    val presetAdapterList = ArrayList<RORoutingPresetModel>()
    private var presetName = ""
    /**
     * Starts at 0 and becomes one past the stored maximum custom position when its observer fires,
     * e.g. a maximum of 3 gives 4.
     */
    private var nextPresetPosition = 0
    /**
     * Starts at 0 and becomes one past the highest stored preset id when the maxPresetID observer
     * fires.
     */
    private var nextProfileId = 0

    /**
     * Draft preset that the save button inserts; its fields are rewritten by the observers and by
     * onUpdateActivePreset before saving.
     */
    lateinit var routingPreset: RogueOneHeadsetRoutingPreset

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Enabled callback tied to this fragment's lifecycle; system back only pops this screen
        // and, unlike the up arrow, does not send the previous preset's mixer settings back to the
        // device.
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().popBackStack()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentRoRoutingPresetBinding.inflate(inflater, container, false)
        initViewModel()
        initFragment()
        initAdapter()

        binding.lblSave.visibility = View.VISIBLE
        binding.imgArrowDownHome.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE
        startLoadingAnimation(binding.progressBar)

        // The preset name chosen on the previous screen arrives as a navigation argument and is
        // shown as the title.
        val args: RORoutingAddCustomPresetFragmentArgs by navArgs()
        presetName = args.presetName

        binding.txtActivePresetName.text = presetName

        // Built before any observer is attached because LiveData can deliver a stored value at
        // once and those observers write into this lateinit field; id and position start at 0 and
        // are corrected when their observers fire.
        routingPreset = RogueOneHeadsetRoutingPreset(
            nextProfileId,
            presetName,
            nextPresetPosition,
            false,
            false,
            0,
            0,
            0,
            0,
            "")
        // Leaving by the up arrow drops the draft and reapplies the previously active preset's
        // mixer values, replacing the defaults sent while editing.
        binding.imgArrowUpHome.setOnClickListener {
            setMixerSettingForLocalActivePreset()

            findNavController().popBackStack()


        }
        // Keeps the active preset in the shared view model so the up-arrow and save paths can
        // restore it; a null value throws here.
        viewModel.getActiveRORouting().observe(viewLifecycleOwner) { routingCreation ->
            viewModel.localActivePreviousPreset = routingCreation!!

        }

        viewModel.getMaxCustomPosition().observe(viewLifecycleOwner) {
            Timber.d("Add Preset 1 %s", it)
            it?.let {
                nextPresetPosition = it + 1
                routingPreset.positionIndex = nextPresetPosition
            }
        }
        // If maxPresetID is null no observer is attached and the draft's id stays 0.
        viewModel.maxPresetID?.observe(viewLifecycleOwner) {
            Timber.d("Add Preset %s", it)
            it?.let {
                nextProfileId = it + 1
                routingPreset.presetId = nextProfileId
            }


        }
        // Clears initialUpdateDB and asks the view model to fetch data, only after every observer
        // above is attached.
        updateListValue()


        // Each emitted list carries one state per input, 1 meaning on, matched by position to the
        // input group at index 1.
        lifecycleScope.launch {
            viewModel.inputStateChangeEvent.collect {
                if (it != null) {
                    try {
                        var size = viewModel.inputInfo.size
                        Timber.d("Routing Input State Event $it$size")
                        // Before the mixer data has built the input group, index 1 does not exist;
                        // that exception, like one from a state list shorter than the group, is
                        // caught and ignored.
                        var size1 = presetAdapterList[1].childPresetList.size
                        for (i in 0 until size1) {

                            Timber.d("Routing Input State Event ${it[i]}")
                            presetAdapterList[1].childPresetList[i].state = it[i] == 1

                        }

                        routingPresetAdapter.notifyDataSetChanged()
                    } catch (e: Exception) {
                        e.toString()
                    }
                }
            }
        }
        viewModel.getMixerSettingUpdated.observe(viewLifecycleOwner)
        {


            // Runs only when the flag is true; resetting it to false below stops a later
            // re-observation from rebuilding the list and resending defaults.
            if (it == true) {

                // Rebuilt from scratch each time so the output group always lands at index 0 and
                // the inputs at index 1.
                presetAdapterList.clear()
                val routingInputPresetModelList =
                    ArrayList<RoutingInputOutputPresetModel>()

                val routingOutputDataModelList: RoutingInputOutputPresetModel
                run {
                    // Only the first output is used; its gain defaults to half the step range,
                    // e.g. 10 of 20 steps, shown as a percentage, with position 0.
                    routingOutputDataModelList = RoutingInputOutputPresetModel(viewModel.outputInfo[0].type,
                        viewModel.outputNameFor(MixAmpProOutputType.getByCode(viewModel.outputInfo[0].type)), Utility.getVolumePercentageBLE(
                            (viewModel.mixerInfoData.steps/2),
                            viewModel.mixerInfoData.steps), 0,
                        (Utility.getVolumePercentageBLE((viewModel.mixerInfoData.steps/2),viewModel.mixerInfoData.steps).toString()),
                        viewModel.outputStateInfo[0] == 1,0

                    )


                    routingInputPresetModelList.add(
                        routingOutputDataModelList)

                }
                presetAdapterList.add(
                    RORoutingPresetModel(
                        getString(R.string.lbl_output),
                        routingInputPresetModelList,
                        viewModel.mixerInfoData.steps
                    )
                )
                //Input

                val inputInfoDataList = ArrayList<GetMixerSettingInputInfo>()
                val routingInputDataModelList =
                    ArrayList<RoutingInputOutputPresetModel>()
                // Each input gets the same half-range default, mute 0 and its list position i;
                // inputInfoDataList mirrors it in stored form, where the second field holds the
                // input type code that onUpdateActivePreset later matches against.
                for (i in 0 until viewModel.inputInfo.size) {
                    run {
                        routingInputDataModelList.add(
                            RoutingInputOutputPresetModel(viewModel.inputInfo[i].type,
                                viewModel.inputNameFor(MixAmpProInputType.getByCode(viewModel.inputInfo[i].type)),
                                Utility.getVolumePercentageBLE(
                                    (viewModel.mixerInfoData.steps / 2),
                                    viewModel.mixerInfoData.steps
                                ),
                                0,
                                (Utility.getVolumePercentageBLE(
                                    (viewModel.mixerInfoData.steps / 2),
                                    viewModel.mixerInfoData.steps
                                ).toString()),
                                viewModel.inputStateInfo[i], i
                            )

                        )
                    }
                    inputInfoDataList.add(
                        GetMixerSettingInputInfo( i,
                            viewModel.inputInfo[i].type,
                            (viewModel.mixerInfoData.steps/2),
                            0)
                    )
                }
                presetAdapterList.add(
                    RORoutingPresetModel(
                        getString(R.string.inputs),
                        routingInputDataModelList,
                        (viewModel.mixerInfoData.steps/2)
                    )
                )
                // Copies the loaded defaults into the draft; gains here are raw step values, not
                // percentages.
                routingPreset.presetId = nextProfileId
                routingPreset.name = presetName
                routingPreset.positionIndex = nextPresetPosition
                routingPreset.isActive = false
                routingPreset.isDefault = false
                routingPreset.outputIndex = viewModel.outputInfo[0].id
                routingPreset.outputId = viewModel.outputInfo[0].type
                routingPreset.outputGain= (viewModel.mixerInfoData.steps/2)
                routingPreset.outputMuteState = 0
                // The inputs are kept as JSON in inputInfo; onUpdateActivePreset reads them back
                // from there.
                val inputInfoJson = Gson().toJson(inputInfoDataList)
                routingPreset.inputInfo = inputInfoJson
                Timber.d("inputInfoDataList $inputInfoDataList")
                // Drops the type code, leaving id, gain and mute state in the form setMixerSetting
                // takes.
                val inputInfoDataList1 = inputInfoDataList.map {
                    MixAmpProGetMixerSettingInputInfo(it.id,it.inputGain,it.muteState)
                }
                Timber.d("inputInfoDataList 1 $inputInfoDataList1")
                Timber.d("inputInfoDataList ${routingPreset.outputIndex} ${routingPreset.outputGain} ${routingPreset.outputMuteState} ${inputInfoDataList1.size} ${inputInfoDataList1}")
                routingPresetAdapter.notifyDataSetChanged()
                binding.progressBar.visibility = View.GONE
                // Sends the defaults to the device on a global coroutine, so the call is not
                // cancelled with the fragment's lifecycle.
                GlobalScope.launch {
                    viewModel.setMixerSetting(
                        routingPreset.outputIndex,
                        routingPreset.outputGain,
                        routingPreset.outputMuteState,
                        inputInfoDataList1.size,
                        inputInfoDataList1,
                        routingPreset.presetId,
                        preferenceProvider.activeRoutingPreset,
                        preferenceProvider,
                        false
                    )
                }

                viewModel.getMixerSettingUpdated.value = false
                // The save handler is set only once the draft holds loaded mixer data, so tapping
                // save earlier does nothing.
                binding.lblSave.setOnClickListener {
                    Timber.d("Routing Preset add preset %s", routingPreset)
                    viewModel.insertRoRoutingInfoData(routingPreset)
                    setMixerSettingForLocalActivePreset()

                    // Pops back through and including RORoutingAddPresetFragment, closing both
                    // screens.
                    findNavController().popBackStack(R.id.RORoutingAddPresetFragment, true)

                }
            }
        }
        return binding.root
    }

    private fun initViewModel() {
        // Scoped to the activity, so fragments of that activity share this view model and its
        // state, such as localActivePreviousPreset.
        viewModel = ViewModelProvider(requireActivity())[RORoutingPresetViewModel::class.java]
        viewModel.initManagersAndGetData(BLEUtility.activeDevice)

    }

    /**
     * Applies the activity's RTL setting to the layout; the host must be a ToolBarBaseActivity or
     * the cast throws.
     */
    private fun initFragment() {
        val activity =
            requireContext() as ToolBarBaseActivity
        activity.setLayoutDirection(
            binding.routingPresetLayout,
            (requireContext() as ToolBarBaseActivity).isRTL
        )
    }


    private fun initAdapter() {
        routingPresetAdapter = RORoutingPresetAdapter(
            requireContext(), presetAdapterList,
            this)
        binding.rvRoutingPreset.layoutManager = LinearLayoutManager(requireContext())
        binding.rvRoutingPreset.adapter = routingPresetAdapter
    }

    private fun updateListValue() {
        viewModel.initialUpdateDB = false
        viewModel.callApi()
    }

    /**
     * Called by the adapter for an edited row; updates the draft and sends the full mixer state to
     * the device. It assumes inputInfo already holds the JSON written by the mixer-loaded
     * observer.
     */
    override fun onUpdateActivePreset(preset: RoutingInputOutputPresetModel) {
        val position: Int = preset.position
        Timber.d("Routing Position => ${position}${routingPreset.outputId}${preset.type}")
        // Only a row whose type equals the output id and whose name is exactly Stream Port counts
        // as the output; every other row goes to the input branch.
        if (routingPreset.outputId == preset.type && preset.name == "Stream Port") {
            Timber.d("Routing Position => ${preset.muteState} ${preset.gainValue}")

            routingPreset.outputMuteState = preset.muteState
            routingPreset.outputGain = preset.gainValue

            val gson = Gson()
            var inputInfoDataList = gson.fromJson(
                routingPreset.inputInfo,
                Array<GetMixerSettingInputInfo>::class.java
            ).asList()
            val inputInfoDataList1 = inputInfoDataList.map {
                MixAmpProGetMixerSettingInputInfo(it.id,it.inputGain,it.muteState)
            }


            routingPreset.outputMuteState = preset.muteState
            // The row's gain is a percentage and is turned back into device steps against
            // mixerInfoData.steps before it is stored and sent.
            routingPreset.outputGain = Utility.getDeviceVolumeFromVolumePercentageBLE(preset.gainValue, viewModel.mixerInfoData.steps)

            Timber.d("inputInfoDataList ${routingPreset.outputIndex} ${routingPreset.outputGain} ${routingPreset.outputMuteState} ${inputInfoDataList.size} $inputInfoDataList1")

            // Inputs are resent unchanged from the stored JSON along with the new output values.
            viewModel.setMixerSetting(
                routingPreset.outputIndex,
                Utility.getDeviceVolumeFromVolumePercentageBLE(preset.gainValue, viewModel.mixerInfoData.steps),
                preset.muteState,
                inputInfoDataList.size,
                inputInfoDataList1,
                routingPreset.presetId,
                preferenceProvider.activeRoutingPreset,
                preferenceProvider,
                false)

        } else {
            val gson = Gson()
            var inputInfoDataList = gson.fromJson(
                routingPreset.inputInfo,
                Array<GetMixerSettingInputInfo>::class.java
            ).asList()

            var inputInfoDataList1 = ArrayList<MixAmpProGetMixerSettingInputInfo>()
            val inputInfoDataList2 = ArrayList<GetMixerSettingInputInfo>()

            // A stored input keeps its gain and mute unless its type code equals the row's type
            // and the row's name is Mic Out, Bluetooth, Voice or Game; then it takes the row's
            // converted gain and mute.
            for (i in inputInfoDataList.indices) {
                val gainValue=Utility.getDeviceVolumeFromVolumePercentageBLE(preset.gainValue,viewModel.mixerInfoData.steps)
                Timber.d("Routing Position => ${inputInfoDataList[i].index} ${preset.type}")
                if (inputInfoDataList[i].index == preset.type && preset.name == "Mic Out") {
                    inputInfoDataList1.add(
                            MixAmpProGetMixerSettingInputInfo(i, gainValue, preset.muteState))

                }

                else if (inputInfoDataList[i].index == preset.type && preset.name == "Bluetooth") {

                    inputInfoDataList1.add(
                        MixAmpProGetMixerSettingInputInfo(i, gainValue, preset.muteState))
                }
                else if (inputInfoDataList[i].index == preset.type && preset.name == "Voice") {

                    inputInfoDataList1.add(
                        MixAmpProGetMixerSettingInputInfo(i, gainValue, preset.muteState))

                } else if (inputInfoDataList[i].index == preset.type && preset.name == "Game") {
                    inputInfoDataList1.add(
                        MixAmpProGetMixerSettingInputInfo(i, gainValue, preset.muteState))
                } else {
                    inputInfoDataList1.add(
                            MixAmpProGetMixerSettingInputInfo(i, inputInfoDataList[i].inputGain, inputInfoDataList[i].muteState))
                }


            }



            // Rebuilds the stored form with the list position as id and the original type code, so
            // the JSON keeps what the next call needs for matching.
            for (i in inputInfoDataList1.indices) {
                inputInfoDataList2.add(
                    GetMixerSettingInputInfo(
                        i,
                        inputInfoDataList[i].index,
                        inputInfoDataList1[i].inputGain,
                        inputInfoDataList1[i].muteState)
                )
            }

            routingPreset.inputInfo =
                Gson().toJson(inputInfoDataList2)

            Timber.d("inputInfoDataList ${routingPreset.outputIndex} ${routingPreset.outputGain} ${routingPreset.outputMuteState} ${inputInfoDataList.size} $inputInfoDataList1")

            // The output part comes from the draft unchanged; only the inputs differ from the last
            // send.
            viewModel.setMixerSetting(
                routingPreset.outputIndex,
                routingPreset.outputGain,
                routingPreset.outputMuteState,
                inputInfoDataList.size,
                inputInfoDataList1,
                routingPreset.presetId,
                preferenceProvider.activeRoutingPreset,
                preferenceProvider,
                false)

        }
    }
    /**
     * Reapplies the input and output settings of the preset that was active when this screen
     * opened, read from the shared view model; it needs the active-preset observer to have
     * delivered a value first.
     */
    private fun setMixerSettingForLocalActivePreset() {
        val gson = Gson()
        var inputInfoDataList = gson.fromJson(
                viewModel.localActivePreviousPreset.inputInfo,
                Array<GetMixerSettingInputInfo>::class.java
        ).asList()

        var inputInfoDataList1 = ArrayList<MixAmpProGetMixerSettingInputInfo>()
        inputInfoDataList.forEach {
            inputInfoDataList1.add(MixAmpProGetMixerSettingInputInfo(it.id,it.inputGain,it.muteState))

        }

        viewModel.setMixerSetting(viewModel.localActivePreviousPreset.outputIndex,
                viewModel.localActivePreviousPreset.outputGain,
                viewModel.localActivePreviousPreset.outputMuteState,
                inputInfoDataList1.size,  inputInfoDataList1, routingPreset.presetId, preferenceProvider.activeRoutingPreset, preferenceProvider, false)
    }
}
