/*
 * Shows the light sync presets as a list the user can reorder by dragging. The fragment uses a
 * LightSyncViewModel scoped to the activity and observes that product's preset LiveData. It puts
 * the first preset's name into txtOff and the remaining presets into the list behind the adapter,
 * which it also stores on the view model. When a drag ends, it numbers the rows again from 1 and
 * passes them to updateAllLightSyncData. onCreateView must set binding and viewModel before
 * onViewCreated builds the adapter.
 */
package com.peltedex.scorpius.headset.voss.lightsync.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.helper.ListItemRearrange
import com.peltedex.scorpius.common.listener.StartDragListener
import com.peltedex.scorpius.common.ui.fragments.BaseFragment
import com.peltedex.scorpius.data.database.entity.LightSync
import com.peltedex.scorpius.databinding.FragmentLightsyncEditPresetBinding
import com.peltedex.scorpius.headset.voss.lightsync.adapter.LightSyncEditPresetAdapter
import com.peltedex.scorpius.headset.voss.lightsync.callback.DataUpdateListener
import com.peltedex.scorpius.headset.voss.lightsync.viewmodel.LightSyncViewModel

class LightSyncEditPresetFragment : BaseFragment(), StartDragListener, DataUpdateListener {

    /**
     * The helper that starts and tracks drags of rows in lightSyncPresetList. It is set up in
     * initAdapter.
     */
    private var mItemTouchHelper: ItemTouchHelper? = null
    lateinit var binding: FragmentLightsyncEditPresetBinding
        private set
    lateinit var viewModel: LightSyncViewModel
    private var customItemTouchHelper: ItemTouchHelper? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLightsyncEditPresetBinding.inflate(inflater, container, false)
        initViewModel()
        initViews()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAdapter()
    }

    /**
     * The provider is scoped to the host activity, so the view model and its editPresetListAdaptor
     * outlive this fragment's view.
     */
    private fun initViewModel() = apply {
        viewModel =
            ViewModelProvider(requireActivity())[LightSyncViewModel::class.java]
    }

    private fun initViews() = apply {
        binding.imgArrowUpHome?.visibility = View.INVISIBLE
        binding.editPresetDone?.text = context?.getString(R.string.done)
        // Reorders are already passed to the view model in onDragFinish, so Done only triggers
        // back navigation.
        binding.editPresetDone.setOnClickListener {
            activity?.onBackPressed()
        }
    }


    private fun initAdapter() {
        // The observers below clear and refill this one instance in place. The adapter created
        // further down is given the same reference, so later changes reach it through
        // notifyDataSetChanged.
        val tempPresetListData = ArrayList<LightSync>()
        // Any product type other than these two registers no observer, so the list stays empty and
        // txtOff is not set.
        if (preferenceProvider.getProductType() == "voss") {
            viewModel.allLightSyncData?.observe(viewLifecycleOwner) {
                tempPresetListData.clear()
                // The first entry is the "off" preset and is shown separately
                for (i in it.indices) {
                    // Example: if five presets arrive, entry 0 sets the txtOff label and entries 1
                    // to 4 become four draggable rows. An empty list leaves the rows empty and
                    // txtOff unchanged.
                    if (i != 0) {
                        tempPresetListData.add(it[i])
                    } else {
                        binding.txtOff.text = it[i].effectName
                    }
                }
                // The safe call covers the case where the adapter is not yet set. LiveData
                // delivers only once the view lifecycle has started, which is after the assignment
                // below.
                viewModel.editPresetListAdaptor?.notifyDataSetChanged()
            }
        } else if (preferenceProvider.getProductType() == "yellowstone") {
            viewModel.allYsLightSyncData?.observe(viewLifecycleOwner) {
                tempPresetListData.clear()
                for (i in it.indices) {
                    if (i != 0) {
                        // Yellowstone rows are converted so one adapter type serves both products.
                        tempPresetListData.add(viewModel.ysToVossLightSync(it[i]))
                    } else {
                        binding.txtOff.text = it[i].effectName
                    }
                }
                viewModel.editPresetListAdaptor?.notifyDataSetChanged()
            }
        }
        viewModel.editPresetListAdaptor =
            LightSyncEditPresetAdapter(requireContext(), tempPresetListData, this, this)
        binding.lightSyncPresetList.setHasFixedSize(true)
        binding.lightSyncPresetList.layoutManager = LinearLayoutManager(requireContext())
        // The drag callback wraps the same adapter, so moving a row updates the adapter's data
        // directly.
        val callback: ItemTouchHelper.Callback = ListItemRearrange(viewModel.editPresetListAdaptor!!)
        mItemTouchHelper = ItemTouchHelper(callback)
        mItemTouchHelper!!.attachToRecyclerView(binding.lightSyncPresetList)
        binding.lightSyncPresetList.adapter = viewModel.editPresetListAdaptor

    }

    /**
     * This overload does nothing; only the two-argument form below starts a drag.
     */
    override fun requestDrag(viewHolder: RecyclerView.ViewHolder) {
    }

    /**
     * formCustom picks which helper starts the drag. Only mItemTouchHelper is assigned in this
     * class.
     */
    override fun requestDrag(viewHolder: RecyclerView.ViewHolder, formCustom: Boolean) {
        if (formCustom) {
            customItemTouchHelper?.startDrag(viewHolder!!)
        } else {
            mItemTouchHelper?.startDrag(viewHolder!!)
        }
    }

    override fun onNavigate(presetData: LightSync) {}
    /**
     * Each LightSync is changed in place. Example: a finished order [C, A, B] gives C a
     * positionIndex of 1, A of 2 and B of 3. The off preset is never in this list.
     */
    override fun onDragFinish(list: List<LightSync>) {
        val updatedList = ArrayList<LightSync>()
        editedIndexing@ list.forEachIndexed { index, lightSync ->
            lightSync.positionIndex = index + 1
            updatedList.add(lightSync)
        }
        viewModel.updateAllLightSyncData(updatedList)
    }

    override fun onUpdate(presetData: LightSync, position: Int) {}
}
