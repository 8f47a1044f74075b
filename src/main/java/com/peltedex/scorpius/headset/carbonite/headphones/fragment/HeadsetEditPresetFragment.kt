/*
 * Shows headset EQ presets as two reorderable lists, one of curated presets and one of custom
 * presets, for editing. The fragment gets the activity-scoped view model, builds both adapters,
 * stores them on it, and observes the preset data to split, sort and refill the lists the adapters
 * hold. The adapters call back into this fragment to start a drag, finish a drag, delete a preset
 * or rename one. Finishing a drag renumbers the presets and saves them through the view model, and
 * renaming navigates to the name-edit screen. initViewModel must run before initViews, because the
 * adapter setup reads the view model.
 */
package com.peltedex.scorpius.headset.carbonite.headphones.fragment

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
import com.peltedex.scorpius.data.database.entity.HeadsetEQProfile
import com.peltedex.scorpius.databinding.FragmentHeadsetEditPresetBinding
import com.peltedex.scorpius.headset.carbonite.headphones.adapter.EditCuratedPresetAdapter
import com.peltedex.scorpius.headset.carbonite.headphones.adapter.EditCustomPresetAdapter
import com.peltedex.scorpius.headset.carbonite.headphones.callback.DataUpdateListener
import com.peltedex.scorpius.headset.carbonite.headphones.callback.OnListItemClickListener
import com.peltedex.scorpius.headset.carbonite.headphones.utils.PresetListComparator
import com.peltedex.scorpius.headset.carbonite.headphones.viewmodel.HeadsetHeadphoneViewModel
import java.util.Collections
import timber.log.Timber

class HeadsetEditPresetFragment : BaseFragment(),
    StartDragListener,
    DataUpdateListener,
    OnListItemClickListener {

    private lateinit var binding: FragmentHeadsetEditPresetBinding
    private lateinit var headphoneViewModel: HeadsetHeadphoneViewModel
    /**
     * There is one touch helper per list, and requestDrag picks between them with the fromCustom
     * flag.
     */
    private var mItemTouchHelper: ItemTouchHelper? = null
    private var customItemTouchHelper: ItemTouchHelper? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentHeadsetEditPresetBinding.inflate(inflater, container, false)
        // headphoneViewModel is lateinit, so initAdapter would throw if this call came after
        // initViews.
        initViewModel()
        initViews()
        return binding.root
    }

    private fun initViewModel() {
        // Scoping to the activity lets other fragments of the same activity share the preset lists
        // and adapters.
        headphoneViewModel =
            ViewModelProvider(requireActivity())[HeadsetHeadphoneViewModel::class.java]
        headphoneViewModel.mContext = requireContext()
    }

    private fun initViews() {
        // The safe call is needed because view binding makes this view nullable when it exists in
        // only some layout variants.
        binding.imgArrowUpHome?.setOnClickListener {
            activity?.onBackPressed()
        }
        initAdapter()
        binding.exitTV.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    private fun initAdapter() {
        // The adapter wraps the view model's curatedPresetAdapterList instance, so the observer
        // below refills that same list and then calls notifyDataSetChanged instead of creating a
        // new adapter.
        headphoneViewModel.editCuratedAdaptor =
            EditCuratedPresetAdapter(
                requireContext(), headphoneViewModel.curatedPresetAdapterList,
                this, this
            )
        binding.curatedPresetList.setHasFixedSize(true)
        binding.curatedPresetList.layoutManager = LinearLayoutManager(requireContext())
        // The ListItemRearrange callback over the adapter lets rows be moved by dragging, and
        // requestDrag starts each drag on this helper.
        mItemTouchHelper = ItemTouchHelper(ListItemRearrange(headphoneViewModel.editCuratedAdaptor))
        mItemTouchHelper!!.attachToRecyclerView(binding.curatedPresetList)
        binding.curatedPresetList.adapter = headphoneViewModel.editCuratedAdaptor

        headphoneViewModel.editCustomAdaptor = EditCustomPresetAdapter(
            requireContext(),
            headphoneViewModel.customPresetAdapterList, this, this,
            this
        )
        binding.customPresetList.setHasFixedSize(true)
        binding.customPresetList.layoutManager = LinearLayoutManager(requireContext())
        customItemTouchHelper =
            ItemTouchHelper(ListItemRearrange(headphoneViewModel.editCustomAdaptor))
        customItemTouchHelper!!.attachToRecyclerView(binding.customPresetList)
        binding.customPresetList.adapter = headphoneViewModel.editCustomAdaptor
        // The observer follows the view lifecycle and reruns on each emission; if the call returns
        // null, no observer is attached and the lists stay as they were.
        headphoneViewModel.getAllHeadsetPresetData()?.observe(
            viewLifecycleOwner
        ) { data: List<HeadsetEQProfile> ->
            val curatedList: ArrayList<HeadsetEQProfile> = ArrayList()
            val customList: ArrayList<HeadsetEQProfile> = ArrayList()
            data.forEach {
                if (it.isCustom!!) customList.add(it) else curatedList.add(it)
            }
            // The full unfiltered list is kept alongside the split lists.
            headphoneViewModel.allHeadphonePresetList.clear()
            headphoneViewModel.allHeadphonePresetList.addAll(data)

            // Each list is sorted before it is copied into its adapter list, so row order follows
            // PresetListComparator rather than the emission order.
            Collections.sort(curatedList, PresetListComparator())
            headphoneViewModel.curatedPresetAdapterList.clear()
            headphoneViewModel.curatedPresetAdapterList.addAll(curatedList)
            headphoneViewModel.editCuratedAdaptor.notifyDataSetChanged()

            // With no custom presets, only the header and list are hidden; customPresetAdapterList
            // is not cleared and keeps its previous items.
            if (customList.isNotEmpty()) {
                Collections.sort(customList, PresetListComparator())
                headphoneViewModel.customPresetAdapterList.clear()
                headphoneViewModel.customPresetAdapterList.addAll(customList)
                headphoneViewModel.editCustomAdaptor.notifyDataSetChanged()
                binding.customPresetTV.visibility = View.VISIBLE
                binding.customPresetList.visibility = View.VISIBLE
            } else {
                binding.customPresetTV.visibility = View.GONE
                binding.customPresetList.visibility = View.GONE
            }
        }
    }

    override fun requestDrag(viewHolder: RecyclerView.ViewHolder, fromCustom: Boolean) {
        if (fromCustom) customItemTouchHelper?.startDrag(viewHolder) else mItemTouchHelper?.startDrag(
            viewHolder
        )
    }

    /**
     * Positions are assigned from 1 in list order, so the list A, B, C gets eqPosition 1, 2 and 3.
     * The passed objects are changed in place, and the whole list is then sent for saving.
     */
    override fun onDragFinish(list: List<HeadsetEQProfile>) {
        var i = 1
        val rePosition = ArrayList<HeadsetEQProfile>()
        list.forEach {
            it.eqPosition = i++
            rePosition.add(it)
        }
        Timber.d("rePosition after $rePosition")
        headphoneViewModel.updateAllHeadphonePresets(rePosition)
    }

    /**
     * Does nothing; only the two-argument overload starts a drag in this fragment.
     */
    override fun requestDrag(viewHolder: RecyclerView.ViewHolder) {
    }

    /**
     * Does nothing.
     */
    override fun onUpdate(eqProfile: HeadsetEQProfile) {
    }

    /**
     * The analytics event, carrying the profile name, is sent before the preset is deleted by its
     * id through the view model.
     */
    override fun onDelete(preset: HeadsetEQProfile) {
        val bundle = Bundle()
        bundle.putString("eq_profile_custom", preset.profileName)
        bundle.putString("segment_type", "eq")
        (requireActivity() as ToolBarBaseActivity).shareDataForAnalytics(
            "eq_profile_predefined", bundle
        )
        headphoneViewModel.deleteHeadphonePreset(preset.eqProfileId)
    }

    override fun onEditName(preset: HeadsetEQProfile) {

        // The generated directions carry the preset as the argument for the name-edit screen.
        val action =
            HeadsetEditPresetFragmentDirections.actionHeadsetEditPresetFragmentToHeadsetEditPresetNameFragment(
                preset
            )
        findNavController().navigate(action)
    }
}
