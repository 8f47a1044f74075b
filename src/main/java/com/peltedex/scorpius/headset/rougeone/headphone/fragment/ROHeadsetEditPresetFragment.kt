/*
 * Lets the user reorder, rename and delete one headset's presets, shown as two lists: curated
 * presets (isDefault) and custom ones. The lists and their adapters live in an activity-scoped
 * view model. onCreateView reads the isHeadPhone argument and sets up the toolbar. onViewCreated
 * then builds both adapters with their own ItemTouchHelpers and observes the preset data selected
 * by that flag. Adapters start drags through requestDrag and report the finished order to
 * onDragFinish, which renumbers and stores it; delete and rename go to the view model or to
 * navigation.
 */
package com.peltedex.scorpius.headset.rougeone.headphone.fragment

import android.annotation.SuppressLint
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
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.ui.fragments.BaseFragment
import com.peltedex.scorpius.data.database.entity.RogueOneHeadsetPreset
import com.peltedex.scorpius.databinding.FragmentHeadsetEditPresetBinding
import com.peltedex.scorpius.headset.rougeone.headphone.adapters.ROEditCuratedPresetAdapter
import com.peltedex.scorpius.headset.rougeone.headphone.adapters.ROEditCustomPresetAdapter
import com.peltedex.scorpius.headset.rougeone.headphone.callback.RODataUpdateListener
import com.peltedex.scorpius.headset.rougeone.headphone.callback.ROOnListItemClickListener
import com.peltedex.scorpius.headset.rougeone.headphone.utils.ROPresetListComparator
import com.peltedex.scorpius.headset.rougeone.headphone.viewmodel.ROHeadsetHeadphoneViewModel
import java.util.Collections

class ROHeadsetEditPresetFragment : BaseFragment(), StartDragListener, RODataUpdateListener,
    ROOnListItemClickListener {

    /**
     * Drag helper for the curated list. It is null until initAdapter runs, so an earlier
     * requestDrag does nothing through the ?. call.
     */
    private var mItemTouchHelper: ItemTouchHelper? = null
    private var customItemTouchHelper: ItemTouchHelper? = null
    private var isHeadSet: Boolean = false

    private lateinit var binding: FragmentHeadsetEditPresetBinding
    private lateinit var headphoneViewModel: ROHeadsetHeadphoneViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHeadsetEditPresetBinding.inflate(inflater, container, false)
        // Without an arguments bundle this stays false, and fromBundle is not called.
        isHeadSet =
            arguments != null && ROHeadsetEditPresetFragmentArgs.fromBundle(requireArguments()).isHeadPhone

        initViewModel()
        initViews()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAdapter()
    }

    private fun initViewModel() {
        // The provider is keyed to the activity, so the preset lists and adapters held here
        // outlive this fragment's view and return the same instance for every request made in that
        // activity.
        headphoneViewModel =
            ViewModelProvider(requireActivity()).get(ROHeadsetHeadphoneViewModel::class.java)
    }

    private fun initViews() {
        // Adjust layout direction, view visibility, texts and back navigation
        (requireContext() as ToolBarBaseActivity).setLayoutDirection(
            binding.parentLayout,
            (requireContext() as ToolBarBaseActivity).isRTL()
        )
        // The arrow is hidden but keeps its listener; both it and the Done text leave through the
        // activity's back handling.
        binding.imgArrowUpHome?.visibility = View.GONE
        binding.exitTV?.text = context?.getString(R.string.done)
        binding.imgArrowUpHome?.setOnClickListener {
            activity?.onBackPressed()
        }
        binding.exitTV.setOnClickListener {
            activity?.onBackPressed()
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    private fun initAdapter() {

        // Initialize adapters and layout managers for RecyclerViews
        headphoneViewModel.rougeOneeditCuratedAdaptor = ROEditCuratedPresetAdapter(
            requireContext(),
            headphoneViewModel.rougeOnecuratedPresetAdapterList,
            this,
            this
        )

        binding.curatedPresetList.setHasFixedSize(true)
        binding.curatedPresetList.layoutManager = LinearLayoutManager(requireContext())
        // Each list gets its own callback and helper around its own adapter, so a drag stays
        // inside the list it started in.
        val callback = ListItemRearrange(headphoneViewModel.rougeOneeditCuratedAdaptor!!)
        mItemTouchHelper = ItemTouchHelper(callback)
        mItemTouchHelper!!.attachToRecyclerView(binding.curatedPresetList)
        binding.curatedPresetList.adapter = headphoneViewModel.rougeOneeditCuratedAdaptor


        headphoneViewModel.rougeOneeditCustomAdaptor = ROEditCustomPresetAdapter(
            requireContext(),
            headphoneViewModel.rougeOnecustomPresetAdapterList,
            this,
            this,
            this
        )

        binding.customPresetList.setHasFixedSize(true)
        binding.customPresetList.layoutManager = LinearLayoutManager(requireContext())
        val customCallback =
            ListItemRearrange(headphoneViewModel.rougeOneeditCustomAdaptor!!)
        customItemTouchHelper = ItemTouchHelper(customCallback)
        customItemTouchHelper!!.attachToRecyclerView(binding.customPresetList)
        binding.customPresetList.adapter = headphoneViewModel.rougeOneeditCustomAdaptor

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed. If
        // the view model returns null, no observer is added and the lists keep their current
        // contents.
        headphoneViewModel.allHeadsetPresetData(if (isHeadSet) 1 else 0)?.observe(viewLifecycleOwner) {
            // Splits one emission by isDefault: [A(default), B, C(default)] gives curated [A, C]
            // and custom [B], each keeping input order until sorted.
            val (curatedPresets, customPresets) = it.partition { preset -> preset.isDefault }

            // The full unsplit emission is mirrored here before the two display lists are rebuilt.
            headphoneViewModel.allHeadphonePresetList.clear()
            headphoneViewModel.allHeadphonePresetList.addAll(it)

            // Update curated presets list
            Collections.sort(curatedPresets, ROPresetListComparator())
            // Clear and addAll are done in place because the adapter was built with this same list
            // instance; notifyDataSetChanged then redraws it.
            headphoneViewModel.rougeOnecuratedPresetAdapterList.clear()
            headphoneViewModel.rougeOnecuratedPresetAdapterList.addAll(curatedPresets)
            headphoneViewModel.rougeOneeditCuratedAdaptor?.notifyDataSetChanged()

            // Update custom presets list
            if (customPresets.isNotEmpty()) {
                Collections.sort(customPresets, ROPresetListComparator())
                headphoneViewModel.rougeOnecustomPresetAdapterList.clear()
                headphoneViewModel.rougeOnecustomPresetAdapterList.addAll(customPresets)
                headphoneViewModel.rougeOneeditCustomAdaptor?.notifyDataSetChanged()
                binding.customPresetTV.visibility = View.VISIBLE
                binding.customPresetList.visibility = View.VISIBLE
            } else {
                // With no custom presets, the header and list are hidden instead of being
                // refilled.
                binding.customPresetTV.visibility = View.GONE
                binding.customPresetList.visibility = View.GONE
            }
        }
    }

    /**
     * Sends the drag to the helper of the list the row belongs to, so rows never cross between
     * lists.
     */
    override fun requestDrag(viewHolder: RecyclerView.ViewHolder, fromCustom: Boolean) {
        if (fromCustom) {
            customItemTouchHelper?.startDrag(viewHolder)
        } else {
            mItemTouchHelper?.startDrag(viewHolder)
        }
    }

    /**
     * Rewrites positionIndex as 0..n-1 in the order received. For example, dragging the third row
     * of [A, B, C] to the top gives C=0, A=1, B=2, and the whole list is then saved.
     */
    override fun onDragFinish(list: List<RogueOneHeadsetPreset>) {
        val rearrangeList = mutableListOf<RogueOneHeadsetPreset>()
        var count = 0
        list.forEach { eqProfile ->
            eqProfile.positionIndex = count
            rearrangeList.add(eqProfile)
            count++
        }
        headphoneViewModel.updateAllHeadphonePresets(rearrangeList)
    }

    /**
     * This single-argument overload is empty; drags only start through the two-argument form
     * above.
     */
    override fun requestDrag(viewHolder: RecyclerView.ViewHolder) {
    }

    /**
     * Deletion is keyed by both presetId and eqInstance.
     */
    override fun onDelete(preset: RogueOneHeadsetPreset) {
        headphoneViewModel.deleteHeadphonePreset(preset.presetId, preset.eqInstance)
    }

    /**
     * Passes the whole preset object as the navigation argument to the rename screen.
     */
    override fun onEditName(preset: RogueOneHeadsetPreset) {
        findNavController().navigate(
            ROHeadsetEditPresetFragmentDirections.actionROHeadsetEditPresetFragmentToROHeadsetEditPresetNameFragment(
                preset
            )
        )
    }

    /**
     * Empty, so update and navigate callbacks have no effect here.
     */
    override fun onUpdate(eqProfile: RogueOneHeadsetPreset) {
    }

    override fun onNavigate(eqProfile: RogueOneHeadsetPreset) {
    }
}
