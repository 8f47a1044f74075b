/*
 * Shows a headset's presets as two reorderable lists, curated (default) and custom, where the user
 * can reorder, delete and rename them. An activity-scoped view model holds the adapters and their
 * backing lists. This fragment builds the adapters, attaches a drag helper to each list, and
 * observes the preset source that matches preferenceProvider.productType ("voss", "luma" or
 * "quake3"). Each emission is split by isDefault, sorted with VossPresetListComparator and copied
 * into the adapter lists, and the custom section is hidden when it has no entries. Drag-end,
 * delete and rename events come back from the adapters, and writes go to the view model method for
 * that product type.
 */
package com.peltedex.scorpius.headset.voss.headphone.fragment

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
import com.peltedex.scorpius.data.database.entity.VossHeadsetPreset
import com.peltedex.scorpius.data.database.entity.YellowstoneHeadphonePreset
import com.peltedex.scorpius.databinding.FragmentHeadsetEditPresetBinding
import com.peltedex.scorpius.headset.voss.headphone.adapters.VossEditCuratedPresetAdapter
import com.peltedex.scorpius.headset.voss.headphone.adapters.VossEditCustomPresetAdapter
import com.peltedex.scorpius.headset.voss.headphone.callbacks.VossDataUpdateListener
import com.peltedex.scorpius.headset.voss.headphone.callbacks.VossOnListItemClickListener
import com.peltedex.scorpius.headset.voss.headphone.utils.VossPresetListComparator
import com.peltedex.scorpius.headset.voss.headphone.viewmodel.VossHeadsetHeadphoneViewModel
import java.util.ArrayList
import java.util.Collections

/**
 * The fragment passes itself as every listener argument of both adapters, so the drag, data-update
 * and click callbacks below all arrive here.
 */
class VossHeadsetEditPresetFragment : BaseFragment(), StartDragListener,
    VossDataUpdateListener, VossOnListItemClickListener {
    private lateinit var binding: FragmentHeadsetEditPresetBinding
    private lateinit var headphoneViewModel: VossHeadsetHeadphoneViewModel
    /**
     * Starts drags in the curated list, and customItemTouchHelper does the same for the custom
     * list. Both stay null until initAdapter runs in onViewCreated, so a drag request made before
     * then does nothing because of the safe calls in requestDrag.
     */
    private var mItemTouchHelper: ItemTouchHelper? = null
    private var customItemTouchHelper: ItemTouchHelper? = null
    private var isHeadSet = false
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHeadsetEditPresetBinding.inflate(inflater, container, false)
        // Arguments are optional; without them isHeadSet keeps its false default.
        arguments?.let { isHeadSet = VossHeadsetEditPresetFragmentArgs.fromBundle(it).isHeadPhone }
        // The view model must be assigned here because initAdapter reads it later in
        // onViewCreated, which runs after onCreateView returns.
        initViewModel()
        initViews()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adapter setup and observation happen here, not in onCreateView, because they use
        // viewLifecycleOwner, which cannot be read until onCreateView has returned a view.
        initAdapter()
    }

    /**
     * This single-argument drag request is ignored; drags start through the two-argument overload,
     * which picks the list's helper.
     */
    override fun requestDrag(viewHolder: RecyclerView.ViewHolder) {

    }

    private fun initViewModel() {
        // Because the view model is scoped to the activity, the adapters and lists stored in it
        // outlive this fragment's view and are shared with the activity's other fragments.
        headphoneViewModel =
            ViewModelProvider(requireActivity())[VossHeadsetHeadphoneViewModel::class.java]
    }

    private fun initViews() {
        // The up arrow is hidden, but it and the "done" label both go back the same way.
        // Reordering is sent to the view model when a drag finishes, not when leaving.
        binding.imgArrowUpHome.visibility = View.GONE
        binding.exitTV.text=context?.getString(R.string.done)
        binding.imgArrowUpHome.setOnClickListener { activity?.onBackPressed() }
        binding.exitTV.setOnClickListener { activity?.onBackPressed() }
    }

    private fun initAdapter() {
        // The fragment is passed twice, filling the two listener parameters this adapter's
        // constructor takes.
        headphoneViewModel.vossEditCuratedAdaptor =
            VossEditCuratedPresetAdapter(
                requireContext(),
                headphoneViewModel.vossCuratedPresetAdapterList,
                this,
                this
            )
        binding.curatedPresetList.setHasFixedSize(true)
        binding.curatedPresetList.layoutManager = LinearLayoutManager(requireContext())
        // ListItemRearrange wraps the adapter, so moves made by the touch helper reorder that
        // adapter. The !! holds because the adapter was assigned just above.
        val callback: ItemTouchHelper.Callback =
            ListItemRearrange(headphoneViewModel.vossEditCuratedAdaptor!!)
        mItemTouchHelper = ItemTouchHelper(callback)
        mItemTouchHelper!!.attachToRecyclerView(binding.curatedPresetList)
        binding.curatedPresetList.adapter = headphoneViewModel.vossEditCuratedAdaptor
        // The custom adapter takes three listener arguments, and the fragment fills all of them.
        headphoneViewModel.vossEditCustomAdaptor =
            VossEditCustomPresetAdapter(
                requireContext(),
                headphoneViewModel.vossCustomPresetAdapterList,
                this,
                this,
                this
            )
        binding.customPresetList.setHasFixedSize(true)
        binding.customPresetList.layoutManager = LinearLayoutManager(requireContext())
        val mCustomCallback: ItemTouchHelper.Callback =
            ListItemRearrange(headphoneViewModel.vossEditCustomAdaptor!!)
        customItemTouchHelper = ItemTouchHelper(mCustomCallback)
        customItemTouchHelper!!.attachToRecyclerView(binding.customPresetList)
        binding.customPresetList.adapter = headphoneViewModel.vossEditCustomAdaptor
        // Only these three product strings attach an observer. For any other value, both lists
        // keep whatever the view model already held.
        if (preferenceProvider.productType == "voss") {
            // presetList!! throws if the source emits null.
            headphoneViewModel.allHeadsetPresetData()?.observe(viewLifecycleOwner) { presetList ->
                // Default presets are curated, the rest are user-created
                val (curatedPresetList, customPresetList) = presetList!!.partition { it.isDefault }

                // allHeadphonePresetList keeps the full, unsplit set. In every branch it is
                // rebuilt on each emission.
                headphoneViewModel.allHeadphonePresetList.clear()
                headphoneViewModel.allHeadphonePresetList.addAll(presetList)
                // partition returns new lists, so sorting them leaves allHeadphonePresetList in
                // source order. For example, presets [A default, B custom, C default] give curated
                // [A, C] and custom [B], and each is then sorted.
                Collections.sort(curatedPresetList, VossPresetListComparator())
                headphoneViewModel.vossCuratedPresetAdapterList.clear()
                headphoneViewModel.vossCuratedPresetAdapterList.addAll(curatedPresetList)
                headphoneViewModel.vossEditCuratedAdaptor?.notifyDataSetChanged()
                // With no custom presets, the custom header and list are hidden. The custom
                // adapter list is not cleared in this case.
                if (customPresetList.isNotEmpty()) {
                    Collections.sort(customPresetList, VossPresetListComparator())
                    headphoneViewModel.vossCustomPresetAdapterList.clear()
                    headphoneViewModel.vossCustomPresetAdapterList.addAll(customPresetList)
                    headphoneViewModel.vossEditCustomAdaptor?.notifyDataSetChanged()
                    binding.customPresetTV.visibility = View.VISIBLE
                    binding.customPresetList.visibility = View.VISIBLE
                } else {
                    binding.customPresetTV.visibility = View.GONE
                    binding.customPresetList.visibility = View.GONE
                }
            }
        } else if (preferenceProvider.productType == "luma") {
            // Luma rows are copied field by field into VossHeadsetPreset, so the same adapters,
            // comparator and callbacks serve every product type. isActive and the other fields are
            // copied unchanged.
            headphoneViewModel.allLumaHeadsetPresetData()?.observe(viewLifecycleOwner) { presetList ->
                headphoneViewModel.allHeadphonePresetList.clear()
                for (i in presetList.indices) {
                    val tempData = VossHeadsetPreset(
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
                        presetList[i].uuid
                    )
                    headphoneViewModel.allHeadphonePresetList.add(tempData)
                }

                // The split runs on the converted list, so it must come after the loop has filled
                // allHeadphonePresetList.
                val (curatedPresetList, customPresetList) = headphoneViewModel.allHeadphonePresetList.partition { it.isDefault }

                Collections.sort(curatedPresetList, VossPresetListComparator())
                headphoneViewModel.vossCuratedPresetAdapterList.clear()
                headphoneViewModel.vossCuratedPresetAdapterList.addAll(curatedPresetList)
                headphoneViewModel.vossEditCuratedAdaptor?.notifyDataSetChanged()
                if (customPresetList.isNotEmpty()) {
                    Collections.sort(customPresetList, VossPresetListComparator())
                    headphoneViewModel.vossCustomPresetAdapterList.clear()
                    headphoneViewModel.vossCustomPresetAdapterList.addAll(customPresetList)
                    headphoneViewModel.vossEditCustomAdaptor?.notifyDataSetChanged()
                    binding.customPresetTV.visibility = View.VISIBLE
                    binding.customPresetList.visibility = View.VISIBLE
                } else {
                    binding.customPresetTV.visibility = View.GONE
                    binding.customPresetList.visibility = View.GONE
                }
            }
        } else if (preferenceProvider.productType == "quake3") {
            // The quake3 branch converts and splits exactly as the luma branch does, differing
            // only in its data source.
            headphoneViewModel.allQuakeHeadsetPresetData()?.observe(viewLifecycleOwner) { presetList ->
                headphoneViewModel.allHeadphonePresetList.clear()
                for (i in presetList.indices) {
                    val tempData = VossHeadsetPreset(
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
                        presetList[i].uuid
                    )
                    headphoneViewModel.allHeadphonePresetList.add(tempData)
                }

                val (curatedPresetList, customPresetList) = headphoneViewModel.allHeadphonePresetList.partition { it.isDefault }

                Collections.sort(curatedPresetList, VossPresetListComparator())
                headphoneViewModel.vossCuratedPresetAdapterList.clear()
                headphoneViewModel.vossCuratedPresetAdapterList.addAll(curatedPresetList)
                headphoneViewModel.vossEditCuratedAdaptor?.notifyDataSetChanged()
                if (customPresetList.isNotEmpty()) {
                    Collections.sort(customPresetList, VossPresetListComparator())
                    headphoneViewModel.vossCustomPresetAdapterList.clear()
                    headphoneViewModel.vossCustomPresetAdapterList.addAll(customPresetList)
                    headphoneViewModel.vossEditCustomAdaptor?.notifyDataSetChanged()
                    binding.customPresetTV.visibility = View.VISIBLE
                    binding.customPresetList.visibility = View.VISIBLE
                } else {
                    binding.customPresetTV.visibility = View.GONE
                    binding.customPresetList.visibility = View.GONE
                }
            }
        }
    }

    /**
     * fromCustom decides which list's helper starts the drag, so a drag from the custom list never
     * reaches the curated helper.
     */
    override fun requestDrag(viewHolder: RecyclerView.ViewHolder, fromCustom: Boolean) {
        if (fromCustom) {
            customItemTouchHelper?.startDrag(viewHolder!!)
        } else {
            mItemTouchHelper?.startDrag(viewHolder!!)
        }
    }

    /**
     * Reassigns positionIndex from 0 in the order of the list received. For example, a list
     * dragged into [B, A, C] gets B=0, A=1, C=2. The preset objects are changed in place, and
     * headphonePresets holds the same objects.
     */
    override fun onDragFinish(list: List<VossHeadsetPreset>) {
        val headphonePresets: ArrayList<VossHeadsetPreset> = arrayListOf()
        var index = 0
        // Only the list that was dragged is renumbered. The other section keeps its indices, so a
        // curated and a custom preset can end up with the same positionIndex.
        for (item in list) {
            item.positionIndex = index
            headphonePresets.add(item)
            index++
        }

        val headsetPresetList: ArrayList<YellowstoneHeadphonePreset> = arrayListOf()
        for (item in list.indices) {
            // Each copy takes positionIndex after the renumbering above, and isActive, isBTMode
            // and isLSMode are fixed at false.
            val tempData = YellowstoneHeadphonePreset(
                isActive = false,
                eqIndex = list[item].eqIndex,
                eqInstance = list[item].eqInstance,
                isDefault = list[item].isDefault,
                name = list[item].name,
                positionIndex = list[item].positionIndex,
                preEQGain = list[item].preEQGain,
                presetId = list[item].presetId,
                bandInfo = list[item].bandInfo,
                bandCount = list[item].bandCount,
                isAdvance = list[item].isAdvance,
                advBandInfo = list[item].advBandInfo,
                uuid = list[item].uuid,
                isBTMode = false,
                isLSMode = false
            )
            headsetPresetList.add(tempData)
        }
        // The renumbered presets go to the update method for the current product type; other
        // product types send nothing.
        if (preferenceProvider.productType == "voss") {
            headphoneViewModel.updateAllHeadphonePresets(headphonePresets)
        } else if (preferenceProvider.productType == "luma") {
            headphoneViewModel.updateAllLumaHeadphonePresets(headphonePresets)
        } else if (preferenceProvider.productType == "quake3") {
            headphoneViewModel.updateAllQuakeHeadphonePresets(headphonePresets)
        }
    }

    /**
     * Update events from the adapters have no effect on this screen.
     */
    override fun onUpdate(eqProfile: VossHeadsetPreset) {
    }

    /**
     * Deletes by presetId through the method for the current product type; for any other type, the
     * call does nothing.
     */
    override fun onDelete(preset: VossHeadsetPreset) {
        if (preferenceProvider.productType == "voss") {
            preset.let { headphoneViewModel.deleteHeadphonePreset(it.presetId) }
        } else if (preferenceProvider.productType == "luma") {
            preset.let { headphoneViewModel.deleteLumaHeadphonePreset(it.presetId) }
        } else if (preferenceProvider.productType == "quake3") {
            preset.let { headphoneViewModel.deleteQuakeHeadphonePreset(it.presetId) }
        }
    }

    /**
     * Navigate events from the adapters have no effect on this screen.
     */
    override fun onNavigate(eqProfile: VossHeadsetPreset) {
    }

    /**
     * The preset itself is passed as the navigation argument, so the name screen receives the full
     * object, not just its id.
     */
    override fun onEditName(preset: VossHeadsetPreset) {
        val action =
            VossHeadsetEditPresetFragmentDirections.actionVossHeadsetEditPresetFragmentToVossHeadsetEditPresetNameFragment(
                preset
            )
        findNavController().navigate(action)
    }
}
