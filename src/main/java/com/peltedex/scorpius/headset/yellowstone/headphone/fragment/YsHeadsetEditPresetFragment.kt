/*
 * Shows a user's headphone EQ presets as two reorderable lists: curated (default) presets and
 * custom ones. The lists and their adapters live in the activity-scoped view model. onCreateView
 * reads the navigation argument, gets the view model and wires the close controls. onViewCreated
 * builds both adapters and their drag helpers, then observes the stored presets and splits each
 * emission into two sorted lists. The adapters call back into this fragment to start drags, save a
 * new order after a drag, delete a preset or open the rename screen.
 */
package com.peltedex.scorpius.headset.yellowstone.headphone.fragment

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
import com.peltedex.scorpius.headset.yellowstone.headphone.adapters.YsEditCuratedPresetAdapter
import com.peltedex.scorpius.headset.yellowstone.headphone.adapters.YsEditCustomPresetAdapter
import com.peltedex.scorpius.headset.yellowstone.headphone.callbacks.YsDataUpdateListener
import com.peltedex.scorpius.headset.yellowstone.headphone.callbacks.YsOnListItemClickListener
import com.peltedex.scorpius.headset.yellowstone.headphone.utils.YsPresetListComparator
import com.peltedex.scorpius.headset.yellowstone.headphone.viewmodel.YsHeadsetHeadphoneViewModel
import java.util.ArrayList
import java.util.Collections

/**
 * The fragment passes itself to both adapters as their drag, data-update and click listener, so
 * every list interaction comes back through the overrides below.
 */
class YsHeadsetEditPresetFragment : BaseFragment(), StartDragListener, YsDataUpdateListener,
    YsOnListItemClickListener {
    private lateinit var headphoneViewModel: YsHeadsetHeadphoneViewModel
    /**
     * Drag helper for the curated list. It stays null until initAdapter runs, so a drag request
     * before then is ignored through the safe call.
     */
    private var mItemTouchHelper: ItemTouchHelper? = null
    /**
     * Drag helper for the custom list, kept apart so requestDrag can send each drag to the list it
     * started in.
     */
    private var customItemTouchHelper: ItemTouchHelper? = null
    private lateinit var binding: FragmentHeadsetEditPresetBinding
    private var isHeadSet = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHeadsetEditPresetBinding.inflate(inflater, container, false)
        // With no arguments bundle the flag falls back to false.
        isHeadSet = arguments?.let {
            YsHeadsetEditPresetFragmentArgs.fromBundle(it).isHeadPhone
        } ?: false
        // The view model must be set here, because initAdapter in onViewCreated reads the lateinit
        // field and would throw if it were still unset.
        initViewModel()
        initViews()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAdapter()
    }

    private fun initViewModel() {
        // Scoping to the activity shares one instance with other fragments in the same activity,
        // so the adapter lists stored there outlive this fragment's view.
        headphoneViewModel = ViewModelProvider(requireActivity()).get(
            YsHeadsetHeadphoneViewModel::class.java
        )
    }



    private fun initViews() {
        // The arrow is hidden, so in practice exitTV is the visible way out; both controls go
        // through the activity's back handling.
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
        // Each new view replaces the adapter stored in the view model. This fragment fills two of
        // its listener parameters.
        headphoneViewModel.ysEditCuratedAdaptor = YsEditCuratedPresetAdapter(
            requireContext(), headphoneViewModel.ysCuratedPresetAdapterList, this, this
        )

        binding.curatedPresetList.setHasFixedSize(true)
        binding.curatedPresetList.layoutManager = LinearLayoutManager(requireContext())
        // The non-null assertion relies on the adapter assigned just above.
        mItemTouchHelper = ItemTouchHelper(
            ListItemRearrange(headphoneViewModel.ysEditCuratedAdaptor!!)
        )
        mItemTouchHelper?.attachToRecyclerView(binding.curatedPresetList)

        binding.curatedPresetList.adapter = headphoneViewModel.ysEditCuratedAdaptor


        headphoneViewModel.ysEditCustomAdaptor = YsEditCustomPresetAdapter(
            requireContext(),
            headphoneViewModel.ysCustomPresetAdapterList,
            this,
            this, this
        )

        binding.customPresetList.setHasFixedSize(true)
        binding.customPresetList.layoutManager = LinearLayoutManager(requireContext())
        customItemTouchHelper = ItemTouchHelper(
            ListItemRearrange(headphoneViewModel.ysEditCustomAdaptor!!)
        )
        customItemTouchHelper?.attachToRecyclerView(binding.customPresetList)

        binding.customPresetList.adapter = headphoneViewModel.ysEditCustomAdaptor

        // If the source is null nothing is observed, and both lists keep whatever the view model
        // already held.
        val allPresets = headphoneViewModel.allHeadsetPresetData()
        allPresets?.observe(
            viewLifecycleOwner,
            { allHeadphonePresets ->
                // Split into curated (default) and custom presets
                val temporaryCuratedList: MutableList<YellowstoneHeadphonePreset> = ArrayList()
                val temporaryCustomList: MutableList<YellowstoneHeadphonePreset> = ArrayList()
                // Example: presets A (default), B (custom) and C (default) give curated [A, C] and
                // custom [B], and each list is then sorted by YsPresetListComparator.
                for (preset in allHeadphonePresets) {
                    if (preset.isDefault) {
                        temporaryCuratedList.add(preset)
                    } else {
                        temporaryCustomList.add(preset)
                    }
                }
                // The complete, unsplit emission is also mirrored into the view model's full list.
                headphoneViewModel.allHeadphonePresetList.clear()
                headphoneViewModel.allHeadphonePresetList.addAll(allHeadphonePresets)
                Collections.sort(temporaryCuratedList, YsPresetListComparator())
                //Setting Value In The  Curated List
                headphoneViewModel.ysCuratedPresetAdapterList.clear()
                headphoneViewModel.ysCuratedPresetAdapterList.addAll(temporaryCuratedList)
                headphoneViewModel.ysEditCuratedAdaptor?.notifyDataSetChanged()

                // When no custom presets arrive, only the section is hidden. The custom backing
                // list is not cleared, so earlier entries stay in it.
                if (temporaryCustomList.isNotEmpty()) {
                    Collections.sort(
                        temporaryCustomList,
                        YsPresetListComparator()
                    )
                    //Setting Value In The  Custom List
                    headphoneViewModel.ysCustomPresetAdapterList.clear()
                    headphoneViewModel.ysCustomPresetAdapterList.addAll(temporaryCustomList)
                    headphoneViewModel.ysEditCustomAdaptor?.notifyDataSetChanged()
                    binding.customPresetTV.visibility = View.VISIBLE
                    binding.customPresetList.visibility = View.VISIBLE
                } else {
                    binding.customPresetTV.visibility = View.GONE
                    binding.customPresetList.visibility = View.GONE
                }
            }
        )
    }

    override fun onEditName(preset: YellowstoneHeadphonePreset) {
        val action = YsHeadsetEditPresetFragmentDirections.actionYsHeadsetEditPresetFragmentToYsHeadsetEditPresetNameFragment(preset)
        findNavController().navigate(action)
    }

    /**
     * The one-argument form does nothing. Drags arrive through the overload below, which knows
     * which list they came from.
     */
    override fun requestDrag(viewHolder: RecyclerView.ViewHolder) {
    }
    /**
     * fromCustom picks the helper attached to the matching RecyclerView. A helper started on the
     * other list's holder would not be tracking it.
     */
    override fun requestDrag(viewHolder: RecyclerView.ViewHolder, fromCustom: Boolean) {
        if (fromCustom) {
            customItemTouchHelper?.startDrag(viewHolder!!)
        } else {
            mItemTouchHelper?.startDrag(viewHolder!!)
        }
    }

    /**
     * Each preset's positionIndex is rewritten to its place in the new order. For example,
     * dragging Z to the top of [X, Y, Z] gives Z=0, X=1, Y=2. The passed objects themselves are
     * changed.
     */
    override fun onDragFinish(list: List<YellowstoneHeadphonePreset>) {
        val tempHeadphonePreset: MutableList<YellowstoneHeadphonePreset> = ArrayList()
        for ((positionIndex, preset) in list.withIndex()) {
            preset.positionIndex = positionIndex
            tempHeadphonePreset.add(preset)
        }

        val tempHeadsetPreset: MutableList<VossHeadsetPreset> = ArrayList()
        // This loop must run after the first one, because it copies the positionIndex values just
        // rewritten into the parallel VossHeadsetPreset records.
        for (i in list.indices) {
            val headphonePreset = VossHeadsetPreset(
                list[i].eqIndex,
                list[i].eqInstance,
                false,
                list[i].isDefault,
                list[i].name,
                list[i].positionIndex,
                list[i].preEQGain,
                list[i].presetId,
                list[i].bandInfo,
                list[i].bandCount,
                list[i].isAdvance,
                list[i].advBandInfo,
                list[i].uuid
            )
            tempHeadsetPreset.add(headphonePreset)
        }
        // Both preset tables are saved with the same order so they stay in step.
        headphoneViewModel.updateAllHeadphonePresets(tempHeadphonePreset)
        headphoneViewModel.updateAllVossHeadphonePresets(tempHeadsetPreset)
    }

    /**
     * The delete is keyed by presetId, so every stored row with that id goes, whatever the
     * object's other fields hold.
     */
    override fun onDelete(preset: YellowstoneHeadphonePreset) {
        headphoneViewModel.deleteHeadphonePreset(preset.presetId)
       // The current audio mode picks which flag counts as active. Mode 0 checks isLSMode and mode
       // 1 checks isBTMode, and if the deleted preset was active in that mode, a default preset is
       // activated for it. Any other mode value skips this step.
       when(getPreferenceProvider().headsetAudioModeVal){
           0 ->{
               if (preset.isActive && preset.isLSMode) {
                   headphoneViewModel.headphoneDefaultActiveForYs(0)
               }
           }
           1 ->{
               if (preset.isActive && preset.isBTMode) {
                   headphoneViewModel.headphoneDefaultActiveForYs(1)
               }
           }
       }

        // The matching Voss record is removed with the same presetId, so the two tables do not
        // diverge.
        headphoneViewModel.deleteVossHeadphonePreset(
            preset.presetId
        )

    }

    /**
     * Left empty, so navigation requests from the adapters have no effect here.
     */
    override fun onNavigate(eqProfile: YellowstoneHeadphonePreset) {
    }

    /**
     * Also empty, so update callbacks from the adapters are ignored.
     */
    override fun onUpdate(eqProfile: YellowstoneHeadphonePreset) {
    }
}
