/*
 * Lists the headset routing presets in two groups, curated (default) and custom, and applies the
 * one the user picks. The view model comes from the activity, so the preset lists, count and
 * loading flag are shared with the add and edit screens reached from here. Database LiveData feeds
 * an observer that splits, sorts and rebuilds ROpresetAdapterList before refreshing the adapter. A
 * pick comes back through onUpdate, which turns the stored JSON inputs into mixer objects and asks
 * the view model to send them. While that runs, checkLoading shows the progress bar, and clearing
 * it makes the list clickable again.
 */
package com.peltedex.scorpius.headset.rougeone.routing.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.ui.fragments.BaseFragment
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.data.database.entity.RogueOneHeadsetRoutingPreset
import com.peltedex.scorpius.databinding.FragmentChoosePresetBinding
import com.peltedex.scorpius.headset.rougeone.routing.adapter.ROExpandableRoutingPresetAdapter
import com.peltedex.scorpius.headset.rougeone.routing.callbacks.RORoutingDataUpdateListener
import com.peltedex.scorpius.headset.rougeone.routing.model.GetMixerSettingInputInfo
import com.peltedex.scorpius.headset.rougeone.routing.model.ROExpandableRoutingChoosePresetModel
import com.peltedex.scorpius.headset.rougeone.routing.utils.RORoutingPresetListComparator
import com.peltedex.scorpius.headset.rougeone.routing.viewmodel.RORoutingPresetViewModel
import com.google.gson.Gson
import com.garnelix.ue.centurion.routing.MixAmpProGetMixerSettingInputInfo
import java.util.Collections
import timber.log.Timber

class RORoutingChoosePresetFragment : BaseFragment(), RORoutingDataUpdateListener{

    // region *************** Variables ***************

    private lateinit var binding: FragmentChoosePresetBinding
    /**
     * Scoped to the activity, so this instance and its lists outlive this fragment's view.
     */
    private lateinit var routingViewModel: RORoutingPresetViewModel
    /**
     * Its clickable flag blocks taps while a preset is applied: onUpdate sets it false, and it
     * becomes true again when loading ends or when the tapped preset is already active.
     */
    lateinit var expandableChoosePresetAdapter: ROExpandableRoutingPresetAdapter

    // endregion

    // region *************** Life Cycle Events ***************


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChoosePresetBinding.inflate(inflater, container, false)
        // Must run before initViews and initAdapter, because both read routingViewModel.
        initViewModel()
        initViews()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Built here rather than in onCreateView because the observers it attaches use
        // viewLifecycleOwner.
        initAdapter()
        // A true value shows and animates the progress bar; a false or null value hides it and
        // re-enables taps.
        routingViewModel.checkLoading.observe(viewLifecycleOwner) { loading ->
            when {
                loading == true -> {
                    binding.progressBar.visibility = View.VISIBLE
                    startLoadingAnimation(binding.progressBar)
                }
                else -> {
                    expandableChoosePresetAdapter.clickable = true
                    binding.progressBar.visibility = View.GONE
                }
            }
        }
    }

    // endregion

    // region *************** Initial Methods ***************

    private fun initViewModel() {
        routingViewModel =
            ViewModelProvider(requireActivity())[RORoutingPresetViewModel::class.java]
    }

    private fun initViews() {
        (requireContext() as ToolBarBaseActivity).setLayoutDirection(
            binding.parentLayout,
            (requireContext() as ToolBarBaseActivity).isRTL
        )
        // Hidden at start; only the checkLoading observer shows it.
        binding.progressBar.visibility = View.GONE

        binding.imgArrowUpHome.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.editTV.setOnClickListener {
            val action =
                RORoutingChoosePresetFragmentDirections.actionRORoutingChoosePresetFragmentToRORoutingEditPresetFragment()
            findNavController().navigate(action)
        }

        binding.btnAddPreset.setOnClickListener {
            // The count is the size of the full stored list, curated presets included. For
            // example, with 10 presets stored, Add shows the limit message instead of navigating.
            if (routingViewModel.routingPresetCount >= 10) {
                Utility.displayStockSticker(
                    requireContext(),
                    getString(R.string.new_preset_limit_error)
                )
            } else {
                val action =
                    RORoutingChoosePresetFragmentDirections.actionRORoutingChoosePresetFragmentToRORoutingAddPresetFragment()
                findNavController().navigate(action)
            }
        }

    }

    private fun initAdapter() {
        expandableChoosePresetAdapter =
            ROExpandableRoutingPresetAdapter(
                requireContext(),
                routingViewModel.ROpresetAdapterList,
                this
            )
        binding.rvChoosePreset.layoutManager = LinearLayoutManager(requireContext())
        binding.rvChoosePreset.adapter = expandableChoosePresetAdapter
        // With a null result no observer is attached and the list stays as it was.
        routingViewModel.allRoutingPresetData()?.observe(viewLifecycleOwner) {
            routingViewModel.routingPresetCount = it.size

            routingViewModel.allHeadphonePresetList.clear()
            routingViewModel.allHeadphonePresetList.addAll(it)

            // The split keeps stored order within each group. For example, [A default, B custom, C
            // default] gives ([A, C], [B]).
            val (defaultPresetList, customPresetList) = it.partition { headsetPreset ->
                headsetPreset.isDefault
            }
            Collections.sort(defaultPresetList, RORoutingPresetListComparator())
            routingViewModel.ROpresetAdapterList.clear()
            // The curated group is always added, even when empty, while the custom group is added
            // only when non-empty, so the adapter holds one or two groups.
            routingViewModel.ROpresetAdapterList.add(
                ROExpandableRoutingChoosePresetModel(
                    getString(R.string.curated_presets),
                    defaultPresetList,
                    true
                )
            )

            if (customPresetList != null && customPresetList.isNotEmpty()) {
                Collections.sort(customPresetList, RORoutingPresetListComparator())
                routingViewModel.ROpresetAdapterList.add(
                    ROExpandableRoutingChoosePresetModel(
                        getString(R.string.custom_presets),
                        customPresetList,
                        true
                    )
                )
            }

            // The whole list was rebuilt, so the whole adapter is refreshed.
            expandableChoosePresetAdapter.notifyDataSetChanged()
        }
    }

    // endregion

    // region *************** Private Helper Methods ***************


    private fun sendPreDefinedPresetAnalyticsData(eqProfileName: String?) {
        // Sends the preset name under the "eq" event through the activity.
        val bundle = Bundle()
        bundle.putString("eq_profile_predefined", eqProfileName)
        (requireActivity() as ToolBarBaseActivity).shareDataForAnalytics(
            "eq",
            bundle
        )
    }

    // endregion

    // region *************** Override Methods ***************



    override fun onUpdate(routingPreset: RogueOneHeadsetRoutingPreset) {
        // Blocks further taps first so a second pick cannot send another mixer setting while this
        // one is in flight.
        expandableChoosePresetAdapter.clickable = false
        // Tapping the preset that is already active sends nothing to the mixer but still reports
        // analytics.
        if (routingPreset.presetId != preferenceProvider.activeRoutingPreset) {
            routingViewModel.checkLoading.value = true
            Timber.d("call Update %s",routingPreset.toString())

            // inputInfo holds a JSON array of GetMixerSettingInputInfo, which Gson parses into a
            // list.
            val routingDataList = Gson().fromJson(routingPreset.inputInfo,Array<GetMixerSettingInputInfo>::class.java).asList()

            val inputInfoDeviceList = ArrayList<MixAmpProGetMixerSettingInputInfo>()
            // Each entry is copied into the mixer's own type, keeping id, gain and mute state.
            routingDataList.forEach{
                inputInfoDeviceList.add(MixAmpProGetMixerSettingInputInfo(
                    it.id, it.inputGain, it.muteState))
            }
            Timber.d("Routing Data = > %s",inputInfoDeviceList)
            // Gets both the new id and the still-unchanged active id, so it can compare them.
            routingViewModel.setMixerSetting(
                routingPreset.outputIndex, routingPreset.outputGain,
                routingPreset.outputMuteState,
                routingDataList.size, inputInfoDeviceList,
                routingPreset.presetId, preferenceProvider.activeRoutingPreset, preferenceProvider,
                false)
            expandableChoosePresetAdapter.notifyDataSetChanged()
            // Also needs the previous active id, which is why the preference is updated only
            // afterwards.
            routingViewModel.updateRoutingPresetByPositions(routingPreset.presetId, preferenceProvider.activeRoutingPreset)
            // Must stay after the calls above, since they read the old value.
            preferenceProvider.activeRoutingPreset = routingPreset.presetId
        } else {
            expandableChoosePresetAdapter.clickable = true
        }
        // Runs for every tap, including taps on the active preset.
        sendPreDefinedPresetAnalyticsData(routingPreset.name)
    }

    override fun onDragFinish(list: List<RogueOneHeadsetRoutingPreset>) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The shared view model outlives this view, so the flag is cleared; otherwise a new view
        // would start with the progress bar shown.
        routingViewModel.checkLoading.value = false
    }
    // endregion

}
