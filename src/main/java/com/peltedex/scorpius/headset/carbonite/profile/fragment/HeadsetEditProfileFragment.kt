/*
 * Shows the headset profiles in a reorderable list where each one can be renamed or deleted. The
 * fragment takes the activity-scoped HeadsetHomeViewModel and builds an EditProfileAdapter over
 * the view model's shared profilesList. It passes itself as the drag, update and click listener,
 * and an ItemTouchHelper driven by ListItemRearrange handles the dragging. The view model's live
 * data refills that same list. Rename, delete and drag-finish events come back here. A rename
 * moves to the naming screen in edit mode. A delete or a finished drag numbers the profiles from 1
 * and writes them all back through the view model.
 */
package com.peltedex.scorpius.headset.carbonite.profile.fragment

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
import com.peltedex.scorpius.data.database.entity.HeadsetProfile
import com.peltedex.scorpius.databinding.FragmentHeadsetEditProfileBinding
import com.peltedex.scorpius.headset.carbonite.profile.adapter.EditProfileAdapter
import com.peltedex.scorpius.headset.carbonite.profile.callback.OnProfileListItemClickListener
import com.peltedex.scorpius.headset.carbonite.profile.callback.ProfileDataUpdateListener
import com.peltedex.scorpius.headset.common.home.viewmodel.HeadsetHomeViewModel
import timber.log.Timber

class HeadsetEditProfileFragment : BaseFragment() , StartDragListener ,
    ProfileDataUpdateListener, OnProfileListItemClickListener {
    private lateinit var binding: FragmentHeadsetEditProfileBinding
    private lateinit var viewModel: HeadsetHomeViewModel
    /**
     * Stays null until initAdapter runs, and requestDrag does nothing before then.
     */
    private var mItemTouchHelper: ItemTouchHelper? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentHeadsetEditProfileBinding.inflate(inflater, container, false)

        // Must run before initViews, because initAdapter reads viewModel fields and an unset
        // lateinit would throw.
        initViewModel()
        initViews()
        return binding.root
    }

    private fun initViewModel() {
        viewModel =
            ViewModelProvider(requireActivity()).get(HeadsetHomeViewModel::class.java)
        viewModel.mContext = requireContext()
    }

    private fun initViews(){

        binding.imgArrowUpHome?.setOnClickListener {
            activity?.onBackPressed()
        }
        initAdapter()
        binding.exitTV.setOnClickListener {
            activity?.onBackPressed()
        }

    }

    private fun initAdapter() {
        viewModel.mEditAdaptor = EditProfileAdapter(
            requireContext(),
            viewModel.profilesList,
            this,
            this,
            this
        )
        binding.profileList.layoutManager = LinearLayoutManager(requireContext())
        // The !! depends on mEditAdaptor having been assigned just above, and the drag callback
        // moves rows in that same adapter.
        val mCallback: ItemTouchHelper.Callback = ListItemRearrange(viewModel.mEditAdaptor!!)
        mItemTouchHelper = ItemTouchHelper(mCallback)
        mItemTouchHelper?.attachToRecyclerView(binding.profileList)
        binding.profileList.adapter = viewModel.mEditAdaptor
        // Refills profilesList in place rather than replacing it. An empty update clears the list
        // and still notifies the adapter.
        viewModel.headsetProfileLiveData?.observe(viewLifecycleOwner,
            { userList: List<HeadsetProfile> ->
                viewModel.profilesList?.clear()
                viewModel.profilesList?.addAll(userList)
                if (viewModel.profilesList != null) {
                    viewModel.mEditAdaptor?.notifyDataSetChanged()
                }
            })
    }
    /**
     * The adapter calls this when a row's drag gesture starts, and it hands the holder to the
     * attached ItemTouchHelper.
     */
    override fun requestDrag(viewHolder: RecyclerView.ViewHolder) {
        mItemTouchHelper?.startDrag(viewHolder)
    }

    override fun requestDrag(viewHolder: RecyclerView.ViewHolder, isFrom: Boolean) {
    }



    override fun onDelete(profile: HeadsetProfile?) {
        viewModel.deleteHeadSetProfile(profile?.profileId)
        // Numbers the entries of profilesList in their current order, starting at 1. For example,
        // [A, B, C] becomes positions 1, 2, 3. The whole list is then sent to
        // updateAllHeadphoneProfiles. A null entry keeps its place in the list and its slot in the
        // count.
        val tmpList: MutableList<HeadsetProfile?> = java.util.ArrayList()
        val tempList: List<HeadsetProfile?> = viewModel.profilesList
        var postion = 1
        for (tempProfile in tempList) {
            tempProfile?.position = postion
            tmpList.add(tempProfile)
            postion++
        }
        viewModel.updateAllHeadphoneProfiles(tmpList)

        // Telemetry
        Timber.d("profile_delete sent with =>" + profile?.name)
        // The analytics event carries the deleted profile's name and a fixed segment type.
        val bundle = Bundle()
        bundle.putString("profile_delete", profile?.name)
        bundle.putString("segment_type", "profile")
        (context as ToolBarBaseActivity).shareDataForAnalytics("profile_delete", bundle)
    }

    override fun onEditName(profile: HeadsetProfile?) {
        // A null profile is ignored, so no navigation happens.
        if (null != profile) {
            val action =
            HeadsetEditProfileFragmentDirections.actionHeadsetEditProfileFragmentToNameProfileFragment(
                true,
                profile
            )
        findNavController().navigate(action)
    }}

    override fun onDragFinish(list: List<HeadsetProfile?>) {
        // Numbers the profiles in the dropped order, starting at 1. Moving C above A in [A, B, C]
        // gives C=1, A=2, B=3. The whole list is then persisted together through the view model.
        var i = 1
        val updateList: MutableList<HeadsetProfile?> = java.util.ArrayList()
        for (headsetProfile in list) {
            headsetProfile?.position = i
            updateList.add(headsetProfile)
            i++
        }
        viewModel.updateAllHeadphoneProfiles(updateList)
    }

    override fun onUpdate(profile: HeadsetProfile?) {

    }
}
