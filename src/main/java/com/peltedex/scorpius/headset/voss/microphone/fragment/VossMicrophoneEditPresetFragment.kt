/*
 * Shows an editing screen for microphone presets, split into a curated list of default presets and
 * a custom list of user presets, each in its own RecyclerView whose rows can be dragged. The
 * preset source is picked by the product type stored in preferences. For the yellowstone and
 * quake3 types, the observer converts each row into a VossMicrophonePreset. It then splits the
 * rows by isDefault, sorts each group and refills the lists held in the activity-scoped view model
 * before notifying the adapters. The adapters call back into this fragment to start drags, report
 * the new order, delete presets or open the rename screen. When a drag finishes, the new order is
 * written back through the update method for the current product type.
 */
package com.peltedex.scorpius.headset.voss.microphone.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.helper.ListItemRearrange
import com.peltedex.scorpius.common.listener.StartDragListener
import com.peltedex.scorpius.common.ui.fragments.BaseFragment
import com.peltedex.scorpius.data.database.entity.QuakeMicrophonePreset
import com.peltedex.scorpius.data.database.entity.VossMicrophonePreset
import com.peltedex.scorpius.data.database.entity.YellowstoneMicrophonePreset
import com.peltedex.scorpius.databinding.FragmentHeadsetEditPresetBinding
import com.peltedex.scorpius.headset.voss.microphone.adapter.VossMicrophoneEditCuratedPresetAdapter
import com.peltedex.scorpius.headset.voss.microphone.adapter.VossMicrophoneEditCustomPresetAdapter
import com.peltedex.scorpius.headset.voss.microphone.callbacks.VossMicrophoneDataUpdateListener
import com.peltedex.scorpius.headset.voss.microphone.callbacks.VossMicrophoneOnListItemClickListener
import com.peltedex.scorpius.headset.voss.microphone.utils.VossMicrophonePresetListComparator
import com.peltedex.scorpius.headset.voss.microphone.viewmodel.VossHeadsetMicrophoneViewModel
import java.util.ArrayList
import java.util.Collections

/**
 * The fragment passes itself to both adapters as the drag starter, data-update listener and click
 * listener, so every row action on this screen ends up in one of the override methods below.
 */
class VossMicrophoneEditPresetFragment : BaseFragment(), StartDragListener,
    VossMicrophoneDataUpdateListener, VossMicrophoneOnListItemClickListener {
    /**
     * Taken from the activity's ViewModelProvider, so any fragment that asks the same activity for
     * this type gets this same instance, along with its preset lists and adapters.
     */
    private lateinit var headphoneViewModel: VossHeadsetMicrophoneViewModel
    /**
     * Drag helper for the curated list, created in initAdapter; while null, requestDrag on the
     * curated side does nothing.
     */
    private var mItemTouchHelper: ItemTouchHelper? = null
    /**
     * Drag helper for the custom list, created in initAdapter alongside mItemTouchHelper.
     */
    private var customItemTouchHelper: ItemTouchHelper? = null
    private lateinit var binding: FragmentHeadsetEditPresetBinding
    private var isHeadSet = false
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHeadsetEditPresetBinding.inflate(inflater, container, false)
        // Is false when the fragment has no arguments bundle; otherwise it is read from the
        // isHeadPhone navigation argument.
        isHeadSet = arguments != null && VossMicrophoneEditPresetFragmentArgs.fromBundle(
            requireArguments()
        ).isHeadPhone
        // The view model must be assigned here, before onViewCreated calls initAdapter, because
        // initAdapter reads the lateinit property and would throw if it were still unset.
        initViewModel()
        initViews()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAdapter()
    }

    private fun initViewModel() {
        headphoneViewModel = ViewModelProvider(requireActivity())[VossHeadsetMicrophoneViewModel::class.java]
    }

    private fun initViews() {
        // The arrow is hidden but still gets a click listener; both it and the done label only
        // trigger back navigation, since reorders and deletes are already persisted by the
        // callbacks below.
        binding.imgArrowUpHome?.visibility = View.GONE
        binding.exitTV?.text = context?.getString(R.string.done)
        binding.imgArrowUpHome?.setOnClickListener {
            activity?.onBackPressed()
        }
        binding.exitTV.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    private fun initAdapter() {
        // The adapter is stored on the view model and given the view model's curated list, which
        // the observer below clears and refills before calling notifyDataSetChanged.
        headphoneViewModel.vossEditCuratedAdaptor = VossMicrophoneEditCuratedPresetAdapter(
            requireContext(),
            headphoneViewModel.vossCuratedPresetAdapterList,
            this,
            this
        )
        binding.curatedPresetList.setHasFixedSize(true)
        binding.curatedPresetList.layoutManager = LinearLayoutManager(requireContext())
        // ListItemRearrange wraps the adapter as the touch callback; drags are started by hand
        // through requestDrag once a row asks for one.
        mItemTouchHelper =
            ItemTouchHelper(ListItemRearrange(headphoneViewModel.vossEditCuratedAdaptor!!))
        mItemTouchHelper!!.attachToRecyclerView(binding.curatedPresetList)
        binding.curatedPresetList.adapter = headphoneViewModel.vossEditCuratedAdaptor
        // The custom adapter is given this fragment as a third listener as well, unlike the
        // curated one.
        headphoneViewModel.vossEditCustomAdaptor = VossMicrophoneEditCustomPresetAdapter(
            requireContext(),
            headphoneViewModel.vossCustomPresetAdapterList,
            this,
            this,
            this
        )
        binding.customPresetList.setHasFixedSize(true)
        binding.customPresetList.layoutManager = LinearLayoutManager(requireContext())
        customItemTouchHelper =
            ItemTouchHelper(ListItemRearrange(headphoneViewModel.vossEditCustomAdaptor!!))
        customItemTouchHelper!!.attachToRecyclerView(binding.customPresetList)
        binding.customPresetList.adapter = headphoneViewModel.vossEditCustomAdaptor
        // Only one LiveData source is observed, chosen by product type; for any other type no
        // observer is added and both lists stay as they were.
        if (getPreferenceProvider()?.productType == "voss") {
            headphoneViewModel.allHeadsetMicrophonePresetData()?.observe(viewLifecycleOwner) {
                // partition keeps the source order: for rows A(default), B(custom), C(default) it
                // yields defaults [A, C] and customs [B].
                val (defaultPresets, customPresets) = it.partition { entity -> entity.isDefault }
                // allHeadphonePresetList keeps every preset in source order, unsplit and unsorted.
                headphoneViewModel.allHeadphonePresetList.clear()
                headphoneViewModel.allHeadphonePresetList.addAll(it)
                // Sorts the partition result in place; this works because partition builds mutable
                // ArrayLists.
                Collections.sort(defaultPresets, VossMicrophonePresetListComparator())
                headphoneViewModel.vossCuratedPresetAdapterList.clear()
                headphoneViewModel.vossCuratedPresetAdapterList.addAll(defaultPresets)
                headphoneViewModel.vossEditCuratedAdaptor?.notifyDataSetChanged()
                // The custom group is never null here, so this branch is taken only when it is
                // empty; the header and list are then hidden, and the custom adapter list is not
                // touched.
                if (customPresets.isNullOrEmpty()) {
                    binding.customPresetTV.visibility = View.GONE
                    binding.customPresetList.visibility = View.GONE
                } else {
                    Collections.sort(customPresets, VossMicrophonePresetListComparator())
                    headphoneViewModel.vossCustomPresetAdapterList.clear()
                    headphoneViewModel.vossCustomPresetAdapterList.addAll(customPresets)
                    headphoneViewModel.vossEditCustomAdaptor?.notifyDataSetChanged()
                    binding.customPresetTV.visibility = View.VISIBLE
                    binding.customPresetList.visibility = View.VISIBLE
                }
            }
        } else if (getPreferenceProvider()?.productType == "yellowstone") {
            // Each yellowstone row is copied field by field into a VossMicrophonePreset, so the
            // rest of the screen works with a single type; the !! on the six parameter fields
            // throws NullPointerException if any row has a null parameter set.
            headphoneViewModel.allHeadsetYsMicrophonePresetData()?.observe(viewLifecycleOwner) {
                val presetAdapterPresetList: MutableList<VossMicrophonePreset> = ArrayList()
                for (i in it.indices) {
                    presetAdapterPresetList.add(
                        VossMicrophonePreset(
                            eqIndex = it[i].eqIndex,
                            eqInstance = it[i].eqInstance,
                            isActive = it[i].isActive,
                            isDefault = it[i].isDefault,
                            name = it[i].name,
                            positionIndex = it[i].positionIndex,
                            preEQGain = it[i].preEQGain,
                            presetId = it[i].presetId,
                            bandInfo = it[i].bandInfo,
                            bandCount = it[i].bandCount,
                            isAdvance = it[i].isAdvance,
                            advBandInfo = it[i].advBandInfo,
                            inputGain = it[i].inputGain,
                            uuid = it[i].uuid,
                            signalCleanUpNoiseReductionState = it[i].signalCleanUpNoiseReductionState,
                            signalCleanUpNoiseReductionParameters = it[i].signalCleanUpNoiseReductionParameters!!,
                            signalCleanUpCompressorState = it[i].signalCleanUpCompressorState,
                            signalCleanUpCompressorParameters = it[i].signalCleanUpCompressorParameters!!,
                            signalCleanUpDeesserState = it[i].signalCleanUpDeesserState,
                            signalCleanUpDeesserParameters = it[i].signalCleanUpDeesserParameters!!,
                            signalCleanUpDepopperState = it[i].signalCleanUpDepopperState,
                            signalCleanUpDepopperParameters = it[i].signalCleanUpDepopperParameters!!,
                            signalCleanUpNoiseGateState = it[i].signalCleanUpNoiseGateState,
                            signalCleanUpNoiseGateParameters = it[i].signalCleanUpNoiseGateParameters!!,
                            signalCleanUpHighPassFilterState = it[i].signalCleanUpHighPassFilterState,
                            signalCleanUpHighPassFilterParameters = it[i].signalCleanUpHighPassFilterParameters!!
                        )
                    )
                }
                // From here on, the steps match the voss branch: split by isDefault, keep all
                // rows, sort each group, and show or hide the custom section.
                val (defaultPresets, customPresets) = presetAdapterPresetList.partition { entity -> entity.isDefault }
                headphoneViewModel.allHeadphonePresetList.clear()
                headphoneViewModel.allHeadphonePresetList.addAll(presetAdapterPresetList)
                Collections.sort(defaultPresets, VossMicrophonePresetListComparator())
                headphoneViewModel.vossCuratedPresetAdapterList.clear()
                headphoneViewModel.vossCuratedPresetAdapterList.addAll(defaultPresets)
                headphoneViewModel.vossEditCuratedAdaptor?.notifyDataSetChanged()
                if (customPresets.isNullOrEmpty()) {
                    binding.customPresetTV.visibility = View.GONE
                    binding.customPresetList.visibility = View.GONE
                } else {
                    // The custom section is shown again on every non-empty emission, which undoes
                    // an earlier hide once a custom preset appears.
                    Collections.sort(customPresets, VossMicrophonePresetListComparator())
                    headphoneViewModel.vossCustomPresetAdapterList.clear()
                    headphoneViewModel.vossCustomPresetAdapterList.addAll(customPresets)
                    headphoneViewModel.vossEditCustomAdaptor?.notifyDataSetChanged()
                    binding.customPresetTV.visibility = View.VISIBLE
                    binding.customPresetList.visibility = View.VISIBLE
                }

            }
        }else if (getPreferenceProvider()?.productType == "quake3") {
            // quake3 rows get the same field-by-field conversion as the yellowstone branch, with
            // the same NullPointerException if a parameter field is null.
            headphoneViewModel.allHeadsetQuakeMicrophonePresetData()?.observe(viewLifecycleOwner) {
                val presetAdapterPresetList: MutableList<VossMicrophonePreset> = ArrayList()
                for (i in it.indices) {
                    presetAdapterPresetList.add(
                        VossMicrophonePreset(
                            eqIndex = it[i].eqIndex,
                            eqInstance = it[i].eqInstance,
                            isActive = it[i].isActive,
                            isDefault = it[i].isDefault,
                            name = it[i].name,
                            positionIndex = it[i].positionIndex,
                            preEQGain = it[i].preEQGain,
                            presetId = it[i].presetId,
                            bandInfo = it[i].bandInfo,
                            bandCount = it[i].bandCount,
                            isAdvance = it[i].isAdvance,
                            advBandInfo = it[i].advBandInfo,
                            inputGain = it[i].inputGain,
                            uuid = it[i].uuid,
                            signalCleanUpNoiseReductionState = it[i].signalCleanUpNoiseReductionState,
                            signalCleanUpNoiseReductionParameters = it[i].signalCleanUpNoiseReductionParameters!!,
                            signalCleanUpCompressorState = it[i].signalCleanUpCompressorState,
                            signalCleanUpCompressorParameters = it[i].signalCleanUpCompressorParameters!!,
                            signalCleanUpDeesserState = it[i].signalCleanUpDeesserState,
                            signalCleanUpDeesserParameters = it[i].signalCleanUpDeesserParameters!!,
                            signalCleanUpDepopperState = it[i].signalCleanUpDepopperState,
                            signalCleanUpDepopperParameters = it[i].signalCleanUpDepopperParameters!!,
                            signalCleanUpNoiseGateState = it[i].signalCleanUpNoiseGateState,
                            signalCleanUpNoiseGateParameters = it[i].signalCleanUpNoiseGateParameters!!,
                            signalCleanUpHighPassFilterState = it[i].signalCleanUpHighPassFilterState,
                            signalCleanUpHighPassFilterParameters = it[i].signalCleanUpHighPassFilterParameters!!
                        )
                    )
                }
                // Same split, sort and refill as the other two branches, applied to the converted
                // quake3 rows.
                val (defaultPresets, customPresets) = presetAdapterPresetList.partition { entity -> entity.isDefault }
                headphoneViewModel.allHeadphonePresetList.clear()
                headphoneViewModel.allHeadphonePresetList.addAll(presetAdapterPresetList)
                Collections.sort(defaultPresets, VossMicrophonePresetListComparator())
                headphoneViewModel.vossCuratedPresetAdapterList.clear()
                headphoneViewModel.vossCuratedPresetAdapterList.addAll(defaultPresets)
                headphoneViewModel.vossEditCuratedAdaptor?.notifyDataSetChanged()
                if (customPresets.isNullOrEmpty()) {
                    binding.customPresetTV.visibility = View.GONE
                    binding.customPresetList.visibility = View.GONE
                } else {
                    Collections.sort(customPresets, VossMicrophonePresetListComparator())
                    headphoneViewModel.vossCustomPresetAdapterList.clear()
                    headphoneViewModel.vossCustomPresetAdapterList.addAll(customPresets)
                    headphoneViewModel.vossEditCustomAdaptor?.notifyDataSetChanged()
                    binding.customPresetTV.visibility = View.VISIBLE
                    binding.customPresetList.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * This one-argument overload is a no-op, so a drag only starts through the overload that says
     * which list the row belongs to.
     */
    override fun requestDrag(viewHolder: RecyclerView.ViewHolder) = Unit

    /**
     * fromCustom selects the helper for the list the row sits in; calling this before initAdapter
     * does nothing because both helpers are still null.
     */
    override fun requestDrag(viewHolder: RecyclerView.ViewHolder, fromCustom: Boolean) {
        if (fromCustom) customItemTouchHelper?.startDrag(viewHolder!!)
        else mItemTouchHelper?.startDrag(viewHolder!!)
    }

    /**
     * list is the dropped order reported by an adapter; each preset object is changed in place so
     * that positionIndex equals its index, for example [X, Y, Z] becomes 0, 1, 2.
     */
    override fun onDragFinish(list: List<VossMicrophonePreset>) {
        val modifiedList: MutableList<VossMicrophonePreset> = ArrayList()
        for ((listIndex, headphonePreset) in list.withIndex()) {
            headphonePreset.positionIndex = listIndex
            modifiedList.add(headphonePreset)
        }
        // Both the yellowstone and quake copies are built on every call, whatever the product
        // type, and only one of them is passed on below; the !! on parameter fields throws if any
        // is null.
        val yellowstonePresetList : MutableList<YellowstoneMicrophonePreset> = ArrayList()

        for ((listIndex, headphonePreset) in modifiedList.withIndex()) {
            yellowstonePresetList.add(
                YellowstoneMicrophonePreset(
                    eqIndex = modifiedList[listIndex].eqIndex,
                    eqInstance = modifiedList[listIndex].eqInstance,
                    isActive = modifiedList[listIndex].isActive,
                    isDefault = modifiedList[listIndex].isDefault,
                    name = modifiedList[listIndex].name,
                    positionIndex = modifiedList[listIndex].positionIndex,
                    preEQGain = modifiedList[listIndex].preEQGain,
                    presetId = modifiedList[listIndex].presetId,
                    bandInfo = modifiedList[listIndex].bandInfo,
                    bandCount = modifiedList[listIndex].bandCount,
                    isAdvance = modifiedList[listIndex].isAdvance,
                    advBandInfo = modifiedList[listIndex].advBandInfo,
                    inputGain = modifiedList[listIndex].inputGain,
                    uuid = modifiedList[listIndex].uuid,
                    signalCleanUpNoiseReductionState = modifiedList[listIndex].signalCleanUpNoiseReductionState,
                    signalCleanUpNoiseReductionParameters = modifiedList[listIndex].signalCleanUpNoiseReductionParameters!!,
                    signalCleanUpCompressorState = modifiedList[listIndex].signalCleanUpCompressorState,
                    signalCleanUpCompressorParameters = modifiedList[listIndex].signalCleanUpCompressorParameters!!,
                    signalCleanUpDeesserState = modifiedList[listIndex].signalCleanUpDeesserState,
                    signalCleanUpDeesserParameters = modifiedList[listIndex].signalCleanUpDeesserParameters!!,
                    signalCleanUpDepopperState = modifiedList[listIndex].signalCleanUpDepopperState,
                    signalCleanUpDepopperParameters = modifiedList[listIndex].signalCleanUpDepopperParameters!!,
                    signalCleanUpNoiseGateState = modifiedList[listIndex].signalCleanUpNoiseGateState,
                    signalCleanUpNoiseGateParameters = modifiedList[listIndex].signalCleanUpNoiseGateParameters!!,
                    signalCleanUpHighPassFilterState = modifiedList[listIndex].signalCleanUpHighPassFilterState,
                    signalCleanUpHighPassFilterParameters = modifiedList[listIndex].signalCleanUpHighPassFilterParameters!!
                )
            )
        }
        // Same field-by-field copy as above, into the quake entity type, keeping the renumbered
        // positionIndex.
        val quakePresetList : MutableList<QuakeMicrophonePreset> = ArrayList()

        for ((listIndex, headphonePreset) in modifiedList.withIndex()) {
            quakePresetList.add(
                QuakeMicrophonePreset(
                    eqIndex = modifiedList[listIndex].eqIndex,
                    eqInstance = modifiedList[listIndex].eqInstance,
                    isActive = modifiedList[listIndex].isActive,
                    isDefault = modifiedList[listIndex].isDefault,
                    name = modifiedList[listIndex].name,
                    positionIndex = modifiedList[listIndex].positionIndex,
                    preEQGain = modifiedList[listIndex].preEQGain,
                    presetId = modifiedList[listIndex].presetId,
                    bandInfo = modifiedList[listIndex].bandInfo,
                    bandCount = modifiedList[listIndex].bandCount,
                    isAdvance = modifiedList[listIndex].isAdvance,
                    advBandInfo = modifiedList[listIndex].advBandInfo,
                    inputGain = modifiedList[listIndex].inputGain,
                    uuid = modifiedList[listIndex].uuid,
                    signalCleanUpNoiseReductionState = modifiedList[listIndex].signalCleanUpNoiseReductionState,
                    signalCleanUpNoiseReductionParameters = modifiedList[listIndex].signalCleanUpNoiseReductionParameters!!,
                    signalCleanUpCompressorState = modifiedList[listIndex].signalCleanUpCompressorState,
                    signalCleanUpCompressorParameters = modifiedList[listIndex].signalCleanUpCompressorParameters!!,
                    signalCleanUpDeesserState = modifiedList[listIndex].signalCleanUpDeesserState,
                    signalCleanUpDeesserParameters = modifiedList[listIndex].signalCleanUpDeesserParameters!!,
                    signalCleanUpDepopperState = modifiedList[listIndex].signalCleanUpDepopperState,
                    signalCleanUpDepopperParameters = modifiedList[listIndex].signalCleanUpDepopperParameters!!,
                    signalCleanUpNoiseGateState = modifiedList[listIndex].signalCleanUpNoiseGateState,
                    signalCleanUpNoiseGateParameters = modifiedList[listIndex].signalCleanUpNoiseGateParameters!!,
                    signalCleanUpHighPassFilterState = modifiedList[listIndex].signalCleanUpHighPassFilterState,
                    signalCleanUpHighPassFilterParameters = modifiedList[listIndex].signalCleanUpHighPassFilterParameters!!
                )
            )
        }
        // The product type decides which update call persists the order; for any other type
        // nothing is written, although positionIndex has already been changed on the in-memory
        // objects.
        if (getPreferenceProvider().productType == "voss") {
            headphoneViewModel.updateAllHeadphonePresets(modifiedList)
        } else if(getPreferenceProvider().productType == "yellowstone"){
            headphoneViewModel.updateAllYsMicrophonePresets(yellowstonePresetList)
        }else if(getPreferenceProvider().productType == "quake3"){
            headphoneViewModel.updateAllQuakeMicrophonePresets(quakePresetList)
        }
    }

    override fun onDelete(preset: VossMicrophonePreset?) {
            // Deletion is keyed by presetId together with eqInstance; a null preset throws here.
            // The list refreshes only if the observed LiveData emits again.
            headphoneViewModel.deleteHeadphonePreset(preset!!.presetId, preset.eqInstance)
    }

    /**
     * Row navigation is ignored on this screen.
     */
    override fun onNavigate(eqProfile: VossMicrophonePreset) {
    }

    /**
     * The selected preset is passed as a navigation argument to the rename screen; a null preset
     * throws before navigation happens.
     */
    override fun onEditName(preset: VossMicrophonePreset?) {
        findNavController().navigate(
            VossMicrophoneEditPresetFragmentDirections
                .actionVossMicrophoneEditPresetragmentToVossMicrophoneEditPresetNameFragment(
                    preset!!
                )
        )
    }

    /**
     * Update callbacks from the adapters are ignored here; order changes arrive through
     * onDragFinish instead.
     */
    override fun onUpdate(eqProfile: VossMicrophonePreset) {
    }
}
