/*
 * Shows the headset's routing presets as two drag-reorderable lists, curated (default) and custom,
 * backed by lists held in a view model scoped to the host activity. onCreateView inflates the
 * layout, fetches the view model and wires the back buttons; onViewCreated then builds both
 * adapters over the view model's lists, gives each list its own drag helper and starts observing
 * preset data. Each emission splits the presets by isDefault, sorts them, refills the shared lists
 * and notifies the adapters. The adapters call back here to start drags, save a new order, delete
 * a preset or open the rename screen.
 */
package com.peltedex.scorpius.headset.rougeone.routing.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.peltedex.scorpius.common.helper.ListItemRearrange
import com.peltedex.scorpius.common.listener.StartDragListener
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.ui.fragments.BaseFragment
import com.peltedex.scorpius.data.database.entity.RogueOneHeadsetRoutingPreset
import com.peltedex.scorpius.databinding.FragmentHeadsetEditPresetBinding
import com.peltedex.scorpius.headset.rougeone.routing.adapter.RORoutingEditCuratedPresetAdapter
import com.peltedex.scorpius.headset.rougeone.routing.adapter.RORoutingEditCustomPresetAdapter
import com.peltedex.scorpius.headset.rougeone.routing.callbacks.RORoutingDataUpdateListener
import com.peltedex.scorpius.headset.rougeone.routing.callbacks.RORoutingOnListItemClickListener
import com.peltedex.scorpius.headset.rougeone.routing.utils.RORoutingPresetListComparator
import com.peltedex.scorpius.headset.rougeone.routing.viewmodel.RORoutingPresetViewModel
import java.util.Collections

class RORoutingEditPresetFragment : BaseFragment(), StartDragListener, RORoutingDataUpdateListener,
    RORoutingOnListItemClickListener {

    private lateinit var binding: FragmentHeadsetEditPresetBinding
    /**
     * Drag helper for the curated list.
     */
    private var mItemTouchHelper: ItemTouchHelper? = null
    /**
     * Drag helper for the custom list. It is kept apart from the curated helper so that each drag
     * stays inside its own list.
     */
    private var customItemTouchHelper: ItemTouchHelper? = null
    /**
     * Fetched from the activity, so this fragment and any other fragment of the same activity
     * share one instance and its preset lists.
     */
    private lateinit var viewModel: RORoutingPresetViewModel
    private lateinit var rougeOneeditCuratedAdaptor: RORoutingEditCuratedPresetAdapter
    private lateinit var rougeOneeditCustomAdaptor: RORoutingEditCustomPresetAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentHeadsetEditPresetBinding.inflate(inflater, container, false)
        // This must run before onViewCreated, because initAdapter reads the view model's lists.
        initViewModel()
        initViews()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAdapter()
    }

    private fun initViewModel() {
        viewModel = ViewModelProvider(requireActivity())[RORoutingPresetViewModel::class.java]
    }

    /**
     * The host must be a ToolBarBaseActivity, or the cast throws. The parent layout is mirrored
     * when the activity reports right-to-left.
     */
    private fun initViews() {
        (requireContext() as ToolBarBaseActivity).setLayoutDirection(
            binding.parentLayout,
            (requireContext() as ToolBarBaseActivity).isRTL()
        )

        // The arrow and the exit text both just trigger back navigation.
        binding.imgArrowUpHome.setOnClickListener {
            this.activity?.onBackPressed()
        }

        binding.exitTV.setOnClickListener {
            this.activity?.onBackPressed()
        }

    }

    /**
     * Each adapter is given a view model list. The observer below refreshes a list by clearing it,
     * refilling it and then calling notifyDataSetChanged.
     */
    private fun initAdapter() {

        // For The Curated Presets
        rougeOneeditCuratedAdaptor = RORoutingEditCuratedPresetAdapter(
            requireContext(),
            viewModel.routingCuratedPresetAdapterList, this, this
        )
        binding.curatedPresetList.setHasFixedSize(true)
        binding.curatedPresetList.layoutManager = LinearLayoutManager(requireContext())

        // ListItemRearrange turns the adapter into the touch callback that performs the moves
        // while an item is dragged.
        val callback2: ItemTouchHelper.Callback = ListItemRearrange(rougeOneeditCuratedAdaptor)
        mItemTouchHelper = ItemTouchHelper(callback2)
        mItemTouchHelper?.attachToRecyclerView(binding.curatedPresetList)

        binding.curatedPresetList.adapter = rougeOneeditCuratedAdaptor

        // For The Custom Presets
        rougeOneeditCustomAdaptor = RORoutingEditCustomPresetAdapter(
            requireContext(),
            viewModel.routingCustomPresetAdapterList, this, this, this
        )
        binding.customPresetList.setHasFixedSize(true)
        binding.customPresetList.layoutManager = LinearLayoutManager(requireContext())

        val callback: ItemTouchHelper.Callback = ListItemRearrange(rougeOneeditCustomAdaptor)
        customItemTouchHelper = ItemTouchHelper(callback)
        customItemTouchHelper?.attachToRecyclerView(binding.customPresetList)

        binding.customPresetList.adapter = rougeOneeditCustomAdaptor


        //Observers

        viewModel.allRoutingPresetData()?.observe(viewLifecycleOwner) {

            // Fires each time the preset data emits, and rebuilds both lists from the full set of
            // presets.
            val routingPresetList: List<RogueOneHeadsetRoutingPreset> = it

            // For example, presets A (default), B (custom) and C (default) split into first = [A,
            // C] and second = [B].
            val allDefaultAndCustomRoutingPresetList =
                routingPresetList.partition { routingPreset -> routingPreset.isDefault }

            val routingDefaultPresetList = allDefaultAndCustomRoutingPresetList.first
            val routingCustomPresetList = allDefaultAndCustomRoutingPresetList.second

            // The full list is kept unsplit and unsorted.
            viewModel.allHeadphonePresetList.clear()
            viewModel.allHeadphonePresetList.addAll(routingPresetList)

            // The defaults are sorted in place by the comparator before they are copied into the
            // curated adapter's list.
            Collections.sort(routingDefaultPresetList, RORoutingPresetListComparator())
            viewModel.routingCuratedPresetAdapterList.clear()
            viewModel.routingCuratedPresetAdapterList.addAll(routingDefaultPresetList)
            rougeOneeditCuratedAdaptor.notifyDataSetChanged()

            // With no custom presets, the custom heading and list are hidden rather than shown
            // empty.
            if (routingCustomPresetList.isNullOrEmpty()) {
                binding.customPresetTV.visibility = View.GONE
                binding.customPresetList.visibility = View.GONE
            } else {
                Collections.sort(routingCustomPresetList, RORoutingPresetListComparator())
                viewModel.routingCustomPresetAdapterList.clear()
                viewModel.routingCustomPresetAdapterList.addAll(routingCustomPresetList)
                rougeOneeditCustomAdaptor.notifyDataSetChanged()
                binding.customPresetTV.visibility = View.VISIBLE
                binding.customPresetList.visibility = View.VISIBLE
            }

        }

    }

    /**
     * Does nothing. Drags are started through the overload below.
     */
    override fun requestDrag(viewHolder: RecyclerView.ViewHolder) {}

    /**
     * Starts the drag with the helper attached to the list that the row came from.
     */
    override fun requestDrag(viewHolder: RecyclerView.ViewHolder, fromCustom: Boolean) {
        if (fromCustom)
            customItemTouchHelper?.startDrag(viewHolder)
        else
            mItemTouchHelper?.startDrag(viewHolder)
    }

    /**
     * Does nothing.
     */
    override fun onUpdate(eqProfile: RogueOneHeadsetRoutingPreset) {}

    /**
     * Deletes the preset by its id alone.
     */
    override fun onDelete(preset: RogueOneHeadsetRoutingPreset) {
        viewModel.deleteHeadphonePreset(preset.presetId)
    }

    /**
     * Gives each preset its index in the order after the drop, then saves them all at once. For
     * example, a dropped order of [C, A] sets C to 0 and A to 1. The passed preset objects
     * themselves are changed.
     */
    override fun onDragFinish(list: List<RogueOneHeadsetRoutingPreset>) {

        val presetsWithUpdatedIndexList = arrayListOf<RogueOneHeadsetRoutingPreset>()

        for ((index, preset) in list.withIndex()) {
            preset.positionIndex = index
            presetsWithUpdatedIndexList.add(preset)
        }

        viewModel.updateAllHeadphonePresets(presetsWithUpdatedIndexList)
    }

    /**
     * Opens the rename screen and passes it the chosen preset as the argument.
     */
    override fun onEditName(preset: RogueOneHeadsetRoutingPreset) {
        findNavController().navigate(
            RORoutingEditPresetFragmentDirections.actionRORoutingEditPresetFragmentToRORoutingEditPresetNameFragment(
                preset
            )
        )
    }

}
