/*
 * Shows the light sync presets for the connected headset and lets the user pick, edit or open one.
 * Whether the "voss" or "yellowstone" tables are observed depends on
 * preferenceProvider.productType, and defaults are seeded when the table is empty. onCreateView
 * must build the view model before the adapter, because the adapter is stored on the shared view
 * model and filled from its LiveData. Adapter callbacks send the chosen effect to the firmware and
 * then record it as active in the database and preferences. The checkLoading flag drives the
 * progress bar.
 */
package com.peltedex.scorpius.headset.voss.lightsync.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.peltedex.scorpius.common.ui.fragments.BaseFragment
import com.peltedex.scorpius.data.database.entity.LightSync
import com.peltedex.scorpius.databinding.FragmentChoosePresetLightsyncBinding
import com.peltedex.scorpius.headset.voss.lightsync.adapter.LightSyncChoosePresetAdapter
import com.peltedex.scorpius.headset.voss.lightsync.callback.DataUpdateListener
import com.peltedex.scorpius.headset.voss.lightsync.model.LightSyncEffectId
import com.peltedex.scorpius.headset.voss.lightsync.repository.YellowstoneLightSyncRepository
import com.peltedex.scorpius.headset.voss.lightsync.viewmodel.LightSyncViewModel

import timber.log.Timber

class LightSyncChoosePresetFragment : BaseFragment(), DataUpdateListener {
    private lateinit var binding: FragmentChoosePresetLightsyncBinding
    private lateinit var viewModel: LightSyncViewModel
    /**
     * The adapter holds this same list by reference, so each observer clears and refills it in
     * place and then notifies the adapter instead of building a new adapter.
     */
    var lightSyncAdapterList = ArrayList<LightSync>()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChoosePresetLightsyncBinding.inflate(inflater, container, false)
        initViewModel()
        initViews()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When loading ends, clicks on the adapter kept by the view model are enabled again.
        viewModel.checkLoading.observe(viewLifecycleOwner) {
            if (it == true) {
                binding.progressBar.visibility = View.VISIBLE
                startLoadingAnimation(binding.progressBar)
            } else {
                viewModel.presetListAdaptor?.clickable = true
                binding.progressBar.visibility = View.GONE
            }
        }
    }

    private fun initViewModel() {
        // Scoped to the activity, so other fragments in the same activity get this same view model
        // instance and its adapter.
        viewModel = ViewModelProvider(requireActivity())[LightSyncViewModel::class.java]
        viewModel.preferenceProvider = preferenceProvider

        // Any product type other than these two registers no active-effect observer, and
        // initAdapter observes no list either.
        if (preferenceProvider.productType == "voss") {
            viewModel.getActiveLightSyncEffect().observe(viewLifecycleOwner) {
                if (it != null) {
                    // Keeps the stored active preset equal to the database's active row, because
                    // updateLightSyncActiveState compares against this value.
                    preferenceProvider.activeLightSyncPreset = it.effectId
                }
            }
        } else if (preferenceProvider.productType == "yellowstone") {
            viewModel.getActiveYsLightSyncEffect().observe(viewLifecycleOwner) {
                if (it != null) {
                    preferenceProvider.activeLightSyncPreset = it.effectId
                }
            }
        }

        // Common Method for Adapter
        initAdapter()
    }

    private fun initViews() {
        binding.progressBar.visibility = View.GONE
        binding.imgArrowUpHome.setOnClickListener {
            activity?.onBackPressed()
        }
        binding.editTV.setOnClickListener {
            val action =
                LightSyncChoosePresetFragmentDirections.actionLightSyncChoosePresetFragmentToLightSyncEditPresetFragment()
            findNavController().navigate(action)
        }
    }

    private fun initAdapter() {
        viewModel.presetListAdaptor = LightSyncChoosePresetAdapter(
            requireContext(),
            lightSyncAdapterList,
            this
        )

        binding.rvChoosePreset.layoutManager = LinearLayoutManager(requireContext())
        binding.rvChoosePreset.adapter = viewModel.presetListAdaptor

        when (preferenceProvider.productType) {
            "voss" -> {
                viewModel.allLightSyncData?.observe(viewLifecycleOwner) {
                    // An empty table gets the defaults inserted, but this pass still clears the
                    // adapter list and refills it with the empty result.
                    if (it.isEmpty()) viewModel.insertAllLightSyncData(defaultEffects())
                    lightSyncAdapterList.clear()
                    lightSyncAdapterList.addAll(it)
                    viewModel.presetListAdaptor?.notifyDataSetChanged()
                }
            }
            "yellowstone" -> {
                viewModel.allYsLightSyncData?.observe(viewLifecycleOwner) {
                    // Yellowstone rows are seeded by converting the voss defaults. The results are
                    // converted back so the adapter only ever handles LightSync.
                    if (it.isEmpty()) YellowstoneLightSyncRepository.insertAllLightSyncData(viewModel.vossListToYsLightSyncList(defaultEffects()))
                    lightSyncAdapterList.clear()
                    Timber.d(" Light sync data ${it.size}")
                    lightSyncAdapterList.addAll(viewModel.ysListToVossLightSyncList(it))
                    viewModel.presetListAdaptor?.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * The effects of LightSyncEffectId with their starting descriptions, Off first and active, for
     * an effects table nothing has filled yet.
     */
    private fun defaultEffects() = LightSyncEffectId.values().map {
        // The enum ordinal is passed as the third argument, so the seeded order follows the enum's
        // declaration order. The fourth argument is true only for Off.
        LightSync(it.effectId, it.effectName, it.ordinal, it == LightSyncEffectId.Off, false, viewModel.createLightSyncEffectDescription(it.effectId))
    }

    /**
     * Drag reordering is not handled on this screen.
     */
    override fun onDragFinish(list: List<LightSync>) {
    }

    override fun onUpdate(presetData: LightSync, position: Int) {
        // Commands being sent to the firmware.
        viewModel.setLightSyncDataToFirmware(presetData.effectId, presetData.effectDescription)
        // The firmware command is sent first, and the database and preference bookkeeping follows.
        updateLightSyncActiveState(presetData.effectId, presetData.effectDescription)
    }

    override fun onNavigate(data: LightSync) {
        // Commands being sent to the firmware.
        viewModel.setLightSyncDataToFirmware(data.effectId, data.effectDescription)
        updateLightSyncActiveState(data.effectId, data.effectDescription)

        // Opens the details screen only for effects whose description mentions "intensity" or
        // "saturation", or for FixedColor. A description with neither word, on any other effect,
        // leaves the user on this list.
        if (data.effectDescription.contains("intensity") || data.effectDescription.contains("saturation") || data.effectId == LightSyncEffectId.FixedColor.effectId) {
            val action =
                LightSyncChoosePresetFragmentDirections.actionLightSyncChoosePresetFragmentToLightSyncPresetDetailsFragment(
                    data
                )
            findNavController().navigate(action)
        }
    }

    private fun updateLightSyncActiveState(effectId: Int, effectDescription: String) {
        // Set true before the updates and false after them, so the observer in onViewCreated shows
        // and then hides the progress bar.
        viewModel.checkLoading.value = true

        if (preferenceProvider.activeLightSyncPreset != effectId) {
            if (preferenceProvider.productType == "voss") {
                viewModel.updateActiveLightSync(
                    preferenceProvider.activeLightSyncPreset,
                    effectId
                )
            } else if (preferenceProvider.productType == "yellowstone") {
                viewModel.updateYsActiveLightSync(
                    preferenceProvider.activeLightSyncPreset,
                    effectId
                )
            }
        }

        preferenceProvider.activeLightSyncPreset = effectId
        // The profile record is updated with the effect id and description for the active headset
        // profile even when the same effect is chosen again.
        viewModel.updateProfileDB(effectId, preferenceProvider.activeHeadsetProfile)
        viewModel.updateLightSyncEffectDescriptionProfileDB(
            effectDescription,
            preferenceProvider.activeHeadsetProfile
        )
        viewModel.checkLoading.value = false
    }
}
