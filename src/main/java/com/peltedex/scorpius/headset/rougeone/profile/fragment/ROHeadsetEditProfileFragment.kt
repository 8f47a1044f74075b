/*
 * Shows the headset profiles in a list that can be reordered by dragging and edited per item, and
 * writes order changes back through the shared HeadsetHomeViewModel. onCreateView fetches the view
 * model before building the adapter, and that order is required because the adapter is created
 * from the view model's list. The fragment passes itself to the adapter three times, as drag
 * starter, data-update listener and item-click listener. After a drag or a delete, it renumbers
 * positionIndex from 1 and saves every profile in one call.
 */
package com.peltedex.scorpius.headset.rougeone.profile.fragment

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
import com.peltedex.scorpius.common.ui.fragments.BaseFragment
import com.peltedex.scorpius.data.database.entity.RogueOneProfiles
import com.peltedex.scorpius.databinding.FragmentHeadsetEditProfileBinding
import com.peltedex.scorpius.headset.common.home.viewmodel.HeadsetHomeViewModel
import com.peltedex.scorpius.headset.rougeone.profile.adapter.ROEditProfileAdapter
import com.peltedex.scorpius.headset.rougeone.profile.callback.ROOnProfileListItemClickListener
import com.peltedex.scorpius.headset.rougeone.profile.callback.ROProfileDataUpdateListener

class ROHeadsetEditProfileFragment : BaseFragment(), StartDragListener,
    ROProfileDataUpdateListener, ROOnProfileListItemClickListener {
    private lateinit var binding: FragmentHeadsetEditProfileBinding
    private var mItemTouchHelper: ItemTouchHelper? = null
    private lateinit var viewModel: HeadsetHomeViewModel
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentHeadsetEditProfileBinding.inflate(inflater, container, false)
        initViewModel()
        initViews()
        return binding.root
    }

    private fun initViewModel() {
        // Scoped to the activity, so this fragment shares one view model, its profile list and its
        // adapter field with other screens of the same activity.
        viewModel = ViewModelProvider(requireActivity()).get(HeadsetHomeViewModel::class.java)
        viewModel.mContext = requireContext()
    }

    private fun initViews() {
        // The safe call skips this listener when the binding has no such view.
        binding.imgArrowUpHome?.setOnClickListener {
            activity?.onBackPressed()
        }
        initAdapter()
        binding.exitTV.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    private fun initAdapter() {
        // The adapter gets the same roProfilesList instance, so the observer below can clear and
        // refill that list in place and the adapter shows the new rows after notifyDataSetChanged.
        viewModel.mROEditAdaptor = ROEditProfileAdapter(
            requireContext(),
            viewModel.roProfilesList,
            this,
            this,
            this
        )
        binding.profileList.layoutManager = LinearLayoutManager(requireContext())
        // Drag moves are routed to the adapter, which implements ItemTouchHelperContract.
        mItemTouchHelper =
            ItemTouchHelper(ListItemRearrange(viewModel.mROEditAdaptor!!))
        mItemTouchHelper?.attachToRecyclerView(binding.profileList)
        binding.profileList.adapter = viewModel.mROEditAdaptor
        viewModel.roHeadsetProfileLiveData?.observe(viewLifecycleOwner) { it ->
            viewModel.roProfilesList?.clear()
            viewModel.roProfilesList?.addAll(it)
            if (viewModel.roProfilesList?.isNotEmpty() == true) {
                viewModel.mROEditAdaptor?.notifyDataSetChanged()
            }
        }
    }

    override fun requestDrag(viewHolder: RecyclerView.ViewHolder) {
        mItemTouchHelper?.startDrag(viewHolder)
    }

    /**
     * Order in the received list becomes the stored order: for example, three profiles dropped in
     * the order C, A, B get positionIndex 1, 2 and 3 respectively.
     */
    override fun onDragFinish(profilesList: List<RogueOneProfiles>) {
        var profileCount = 1
        val profilesListUpdated = ArrayList<RogueOneProfiles?>()
        profilesList?.forEach {
            it?.positionIndex = profileCount++
            profilesListUpdated.add(it)
        }
        viewModel.updateAllROHeadphoneProfiles(profilesListUpdated)
    }

    /**
     * Renumbering below reads roProfilesList as it stands when this method runs.
     */
    override fun onDelete(profile: RogueOneProfiles) {
        viewModel.deleteROHeadSetProfile(profile?.profileId)
        //update the position index for remaining elements
        var profileCount = 1
        val profilesListUpdated = ArrayList<RogueOneProfiles?>()
        viewModel.roProfilesList?.forEach {
            it?.positionIndex = profileCount++
            profilesListUpdated.add(it)
        }
        viewModel.updateAllROHeadphoneProfiles(profilesListUpdated)
    }

    override fun onEditName(profile: RogueOneProfiles) {
        profile?.let {
            // Passes true together with the tapped profile as the two navigation arguments.
            findNavController().navigate(
                ROHeadsetEditProfileFragmentDirections.actionHeadsetEditProfileFragmentToNameProfileFragment(
                    true, it
                )
            )
        }
    }

    override fun onUpdate(profile: RogueOneProfiles) {
        /* ignore */
    }

    /**
     * This two-argument overload does nothing; only the one-argument requestDrag starts a drag
     * through the ItemTouchHelper.
     */
    override fun requestDrag(viewHolder: RecyclerView.ViewHolder, fromCustom: Boolean) {
    }
}
