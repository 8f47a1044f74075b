/*
 * Displays the headset's active routing preset as an output section and an inputs section in a
 * RecyclerView, and sends gain and mute edits from that list back to the device. When the view is
 * created, it takes the activity-scoped view model and builds the adapter over the view model's
 * presetAdapterList. It then observes the stored routing rows: empty stored inputs start callApi,
 * otherwise getInputState runs. When getMixerSettingUpdated becomes true, updateListValue rebuilds
 * both sections from the active preset and keeps a copy in routingPreset. Adapter edits arrive in
 * onUpdateActivePreset, which calls setMixerSetting, and the setMixerSetting observer writes the
 * device's reply back through updateActiveRoutingPresetByPositions.
 */
package com.peltedex.scorpius.headset.rougeone.routing.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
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
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Implements ROROutingActiveDataUpdateListener, and passes itself to the adapter, so that row
 * edits come back through onUpdateActivePreset.
 */
class RORoutingPresetFragment : BaseFragment(), ROROutingActiveDataUpdateListener {
    private lateinit var binding: FragmentRoRoutingPresetBinding

    /**
     * Built over viewModel.presetAdapterList itself, so clearing and refilling that list and then
     * calling notifyDataSetChanged is how the rows change.
     */
    lateinit var routingPresetAdapter: RORoutingPresetAdapter
    internal lateinit var viewModel: RORoutingPresetViewModel
    /**
     * Assigned only in updateListValue once an active preset with inputs arrives; reading it
     * before then throws UninitializedPropertyAccessException.
     */
    private lateinit var data: RogueOneHeadsetRoutingPreset
    /**
     * Reset to false on each view creation and set true once a preset has been rendered; it is
     * only read in log output.
     */
    private var isObserverCheck = false
    /**
     * Stays null until updateListValue renders a preset. The setMixerSetting observer skips while
     * it is null, but onUpdateActivePreset dereferences it with !!.
     */
    private var routingPreset: RogueOneHeadsetRoutingPreset? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Enabled from the start and registered with this fragment as owner, so it is removed when
        // the fragment is destroyed and back always pops the navigation stack.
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
    ): View? {
        // initViewModel must run before initAdapter because the adapter is handed
        // viewModel.presetAdapterList.
        binding = FragmentRoRoutingPresetBinding.inflate(inflater, container, false)
        initViewModel();
        initFragment()
        initAdapter()

        // The progress bar stays visible until updateListValue hides it after filling the list.
        isObserverCheck = false
        binding.progressBar.visibility = View.VISIBLE
        startLoadingAnimation(binding.progressBar)
        // Launched in the fragment's lifecycleScope, not the view's, so this collector lives until
        // the fragment itself is destroyed.
        lifecycleScope.launch {
            viewModel.inputStateChangeEvent.collect {
                if (it != null) {
                    try {
                        Timber.d("Routing Input State Event $it${viewModel.inputInfo.size}")
                        // Section 1 is the inputs section built by updateListValue, and entry i of
                        // the event sets child i, where 1 means active. For example, event [1,0,1]
                        // over three inputs marks the first and third active. A missing section or
                        // a short event throws, and the catch ignores it.
                        val adapterlistModel: RORoutingPresetModel = viewModel.presetAdapterList[1]
                        for (i in 0 until adapterlistModel.childPresetList.size) {
                            Timber.d("Routing Input State Event ${it[i]}")
                            val inputModel: RoutingInputOutputPresetModel =
                                adapterlistModel.childPresetList[i]
                            inputModel.state = it[i] == 1
                        }
                        routingPresetAdapter.notifyDataSetChanged();
                    } catch (e: Exception) {
                        e.toString()
                    }
                }
            }
        }
        // updateListValue sets this flag back to false after rendering, so each true value
        // triggers one rebuild.
        viewModel.getMixerSettingUpdated.observe(viewLifecycleOwner) {
            if (it == true) {
                updateListValue()
            }
        }

        binding.imgArrowUpHome.setOnClickListener {
            findNavController().popBackStack()
        }

        // Tapping the preset name opens the preset chooser through the generated navigation
        // action.
        binding.txtActivePresetName.setOnClickListener {
            val action =
                RORoutingPresetFragmentDirections.actionRORoutingPresetFragmentToRORoutingChoosePresetFragment()
            findNavController().navigate(action)
        }

        // Handles the device's reply to setMixerSetting. Each reply input i is paired by position
        // with stored input i, keeping the stored id and index and taking the new gain and mute.
        // For example, stored {id 0, index 2} plus reply gain 40 and unmuted gives {0, 2, 40,
        // false}. The stored list must have at least as many entries as the reply.
        viewModel.setMixerSetting.observe(
            viewLifecycleOwner,
            Observer { it ->
                if (it != null) {
                    if (routingPreset != null) {
                        Timber.d("Observer called setMixerSetting")

                        val previusInputs = Gson().fromJson(
                            routingPreset!!.inputInfo,
                            Array<GetMixerSettingInputInfo>::class.java
                        ).asList()
                        val inputInfo = arrayListOf<GetMixerSettingInputInfo>()
                        for (i in 0 until it.inputListGet.size) {
                            inputInfo.add(
                                GetMixerSettingInputInfo(
                                    previusInputs[i].id,
                                    previusInputs[i].index,
                                    it.inputListGet[i].inputGain,
                                    it.inputListGet[i].muteState
                                )
                            )
                        }

                        // Output fields are taken from the reply as they are, and the rebuilt
                        // inputs are serialized back to JSON to match the stored format.
                        val activePresetId = it.currentPresetId
                        val activeOutputIndex = it.outputIndex
                        val activeOutputGain = it.outputGain
                        val activeOutputMuteState = it.outputMuteState
                        val activeInputInfo = Gson().toJson(inputInfo)

                        viewModel.updateActiveRoutingPresetByPositions(
                            activePresetId,
                            activeOutputIndex,
                            activeOutputGain,
                            activeOutputMuteState,
                            activeInputInfo
                        )

                    }
                }
            })

        // The returned LiveData may be null, and then no observer is added. Each emission reloads:
        // the first row's inputInfo being null or empty means no mixer data is stored yet. data[0]
        // requires at least one row.
        viewModel.checkInputOutputInfoData().let {
            it?.observe(viewLifecycleOwner) { data ->
                Timber.d("Routing Data => $data")
                binding.rvRoutingPreset.visibility = View.INVISIBLE
                binding.progressBar.visibility = View.VISIBLE
                startLoadingAnimation(binding.progressBar)
                if (data[0].inputInfo == null || data[0].inputInfo?.isNotEmpty() == false) {
                    // initialUpdateDB tells the view model whether this load must first fill the
                    // database (callApi) or only refresh input states.
                    viewModel.initialUpdateDB = true
                    viewModel.callApi();
                } else {
                    viewModel.initialUpdateDB = false
                    viewModel.getInputState()
                }
            }
        }
        return binding.root
    }
    
    private fun initViewModel() {
        // Scoped to the activity, so the same instance and its presetAdapterList outlive this
        // fragment's view and are shared with other fragments of that activity.
        viewModel = ViewModelProvider(requireActivity()).get(RORoutingPresetViewModel::class.java)
        viewModel.initManagersAndGetData(BLEUtility.activeDevice)
    }

    private fun initFragment() {
        (requireContext() as ToolBarBaseActivity).setLayoutDirection(binding.routingPresetLayout,(requireContext() as ToolBarBaseActivity).isRTL)
    }

    private fun initAdapter() {
        routingPresetAdapter =
            RORoutingPresetAdapter(requireContext(), viewModel.presetAdapterList, this)
        binding.rvRoutingPreset.layoutManager = LinearLayoutManager(requireContext())
        binding.rvRoutingPreset.adapter = routingPresetAdapter
    }

    /**
     * Each call adds another observer of getActiveRORouting tied to the view lifecycle. Rows whose
     * inputInfo is null or empty are ignored, so the spinner stays up until a filled row arrives.
     */
    private fun updateListValue() {
        viewModel.initialUpdateDB = false
        viewModel.getActiveRORouting().observe(viewLifecycleOwner) {
            Timber.d("Routing data Obserever before If${isObserverCheck}$it")
            if (it?.inputInfo?.isNotEmpty() == true) {
                Timber.d("Routing data Obserever ${isObserverCheck}")
                data = it
                isObserverCheck = true
                Timber.d("Observer called")
                binding.txtActivePresetName.text = data.name
                // Always rebuilt in this order, output at index 0 and inputs at index 1, which the
                // input-state collector relies on.
                viewModel.presetAdapterList.clear()
                var list: ArrayList<RoutingInputOutputPresetModel>
                list = arrayListOf()
                // The output row is typed by outputId and has position 0, which
                // onUpdateActivePreset uses to recognise it. Device gain becomes a percentage of
                // mixerInfoData.steps, as a number and as text. Its active state is
                // outputStateInfo[0] == 1.
                list.add(
                    RoutingInputOutputPresetModel(
                        data.outputId,
                        viewModel.outputNameFor(MixAmpProOutputType.getByCode(data.outputId)),
                        Utility.getVolumePercentageBLE(
                            data.outputGain,
                            viewModel.mixerInfoData.steps
                        ),
                        data.outputMuteState,
                        Utility.getVolumePercentageBLE(
                            data.outputGain,
                            viewModel.mixerInfoData.steps
                        ).toString(),
                        (viewModel.outputStateInfo[0] == 1),
                        0
                    )
                )
                viewModel.presetAdapterList.add(
                    RORoutingPresetModel(
                        getString(R.string.lbl_output),
                        list,
                        viewModel.mixerInfoData.steps
                    )
                )

                Timber.d("Routing Data Input info ${data.inputInfo}")
                // Each stored input becomes a row typed by its index and named by inputNameFor.
                // Its position is its id, and inputStateInfo is looked up by that id.
                val outputInfo = Gson().fromJson(
                    data.inputInfo,
                    Array<GetMixerSettingInputInfo>::class.java
                ).asList()
                list = arrayListOf()
                for (i in 0 until outputInfo.size) {
                    list.add(
                        RoutingInputOutputPresetModel(
                            outputInfo[i].index,
                            viewModel.inputNameFor(MixAmpProInputType.getByCode(outputInfo[i].index)),
                            Utility.getVolumePercentageBLE(
                                outputInfo[i].inputGain,
                                viewModel.mixerInfoData.steps
                            ),
                            outputInfo[i].muteState,
                            Utility.getVolumePercentageBLE(
                                outputInfo[i].inputGain,
                                viewModel.mixerInfoData.steps
                            ).toString(),
                            viewModel.inputStateInfo[outputInfo[i].id],
                            outputInfo[i].id
                        )
                    )
                }
                viewModel.presetAdapterList.add(
                    RORoutingPresetModel(
                        getString(R.string.inputs),
                        list,
                        viewModel.mixerInfoData.steps
                    )
                )

                // A separate copy of the row, so that onUpdateActivePreset can change gain and
                // mute without touching data.
                routingPreset = RogueOneHeadsetRoutingPreset(
                    data.presetId,
                    data.name,
                    data.positionIndex,
                    data.isActive,
                    data.isDefault,
                    data.outputIndex,
                    data.outputId,
                    data.outputGain,
                    data.outputMuteState,
                    data.inputInfo
                )
                // Shows the list, hides the spinner, clears the update flag so the same reply is
                // not handled again, and enables adapter clicks.
                binding.rvRoutingPreset.visibility = View.VISIBLE
                routingPresetAdapter.notifyDataSetChanged()
                binding.progressBar.visibility = View.GONE
                viewModel.getMixerSettingUpdated.value = false
                routingPresetAdapter.setClickable(true)
            }
        }

    }

    /**
     * Takes the output branch only when the row's type equals the stored outputId and its position
     * is 0. Because input positions are input ids, an input with id 0 whose index equals outputId
     * would also take this branch.
     */
    override fun onUpdateActivePreset(preset: RoutingInputOutputPresetModel) {
        Timber.d("Routing Position => ${preset.position}")
        if (routingPreset!!.outputId == preset.type && preset.position == 0) {
            // Updates the copy's output gain and mute, converting the percentage back to device
            // gain with the same step count used for display.
            routingPreset!!.outputMuteState = preset.muteState
            routingPreset!!.outputGain = Utility.getDeviceVolumeFromVolumePercentageBLE(
                preset.gainValue,
                viewModel.mixerInfoData.steps
            )

            val previusInputs = Gson().fromJson(
                routingPreset!!.inputInfo,
                Array<GetMixerSettingInputInfo>::class.java
            ).asList()
            // In this branch inputs are sent with their stored id, gain and mute unchanged.
            val inputInfo = arrayListOf<MixAmpProGetMixerSettingInputInfo>()
            previusInputs.forEach {
                inputInfo.add(
                    MixAmpProGetMixerSettingInputInfo(
                        it.id,
                        it.inputGain,
                        it.muteState
                    )
                )
            }

            viewModel.setMixerSetting(
                routingPreset!!.outputIndex,
                Utility.getDeviceVolumeFromVolumePercentageBLE(
                    preset.gainValue,
                    viewModel.mixerInfoData.steps
                ),
                preset.muteState,
                previusInputs.size,
                inputInfo,
                routingPreset!!.presetId,
                preferenceProvider.activeRoutingPreset,
                preferenceProvider
            )
        } else {
            // Rebuilds every input with the loop position i as its id. The entry whose index
            // equals preset.type gets the new gain and mute, but only when the row name is one of
            // the four listed. For example, stored indexes [0,1,3] and a "Game" row of type 1
            // change entry 1 only.
            val previusInputs = Gson().fromJson(
                routingPreset!!.inputInfo,
                Array<GetMixerSettingInputInfo>::class.java
            ).asList()
            val inputInfo = arrayListOf<MixAmpProGetMixerSettingInputInfo>()
            for (i in 0 until previusInputs.size) {
                if (previusInputs[i].index == preset.type && preset.name == "Mic Out") {
                    inputInfo.add(
                        MixAmpProGetMixerSettingInputInfo(
                            i,
                            Utility.getDeviceVolumeFromVolumePercentageBLE(
                                preset.gainValue,
                                viewModel.mixerInfoData.steps
                            ),
                            preset.muteState
                        )
                    )
                } else if (previusInputs[i].index == preset.type && preset.name == "Bluetooth") {
                    inputInfo.add(
                        MixAmpProGetMixerSettingInputInfo(
                            i,
                            Utility.getDeviceVolumeFromVolumePercentageBLE(
                                preset.gainValue,
                                viewModel.mixerInfoData.steps
                            ),
                            preset.muteState
                        )
                    )
                } else if (previusInputs[i].index == preset.type && preset.name == "Voice") {
                    inputInfo.add(
                        MixAmpProGetMixerSettingInputInfo(
                            i,
                            Utility.getDeviceVolumeFromVolumePercentageBLE(
                                preset.gainValue,
                                viewModel.mixerInfoData.steps
                            ),
                            preset.muteState
                        )
                    )
                } else if (previusInputs[i].index == preset.type && preset.name == "Game") {
                    inputInfo.add(
                        MixAmpProGetMixerSettingInputInfo(
                            i,
                            Utility.getDeviceVolumeFromVolumePercentageBLE(
                                preset.gainValue,
                                viewModel.mixerInfoData.steps
                            ),
                            preset.muteState
                        )
                    )
                } else {
                    // Inputs that do not match, or rows with any other name, keep their stored
                    // gain and mute.
                    inputInfo.add(
                        MixAmpProGetMixerSettingInputInfo(
                            i,
                            previusInputs[i].inputGain,
                            previusInputs[i].muteState
                        )
                    )
                }
            }
            // The output values come from the unchanged copy. The new input values reach the
            // stored preset only through the setMixerSetting observer, after the device replies.
            viewModel.setMixerSetting(
                routingPreset!!.outputIndex,
                routingPreset!!.outputGain,
                routingPreset!!.outputMuteState,
                previusInputs.size,
                inputInfo,
                routingPreset!!.presetId,
                preferenceProvider.activeRoutingPreset,preferenceProvider
            )
        }
    }
}
