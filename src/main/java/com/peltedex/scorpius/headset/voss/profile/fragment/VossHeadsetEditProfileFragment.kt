/*
 * Shows the profile list so the user can reorder, delete or rename profiles, using a view model
 * scoped to the host activity. onCreateView inflates the binding, then sets up the view model,
 * then the views. The adapter, the drag helper and the LiveData observer all work on the same
 * object, the view model's vossProfilesList. The observer refills that list in place, and the
 * adapter reads from it. After a drag or a delete, positions are renumbered from 1 and the whole
 * list is saved through updateAllVossHeadphoneProfiles. Editing a name opens the create-profile
 * screen in edit mode.
 */
package com.peltedex.scorpius.headset.voss.profile.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.ViewModelProvider
import com.peltedex.scorpius.common.helper.ListItemRearrange
import com.peltedex.scorpius.common.listener.StartDragListener
import com.peltedex.scorpius.common.ui.fragments.BaseFragment
import com.peltedex.scorpius.data.database.entity.VossProfiles
import com.peltedex.scorpius.databinding.FragmentHeadsetEditProfileBinding
import com.peltedex.scorpius.headset.common.home.viewmodel.HeadsetHomeViewModel
import com.peltedex.scorpius.headset.voss.profile.adapter.VossHeadsetEditProfileAdapter
import com.peltedex.scorpius.headset.voss.profile.callback.VossOnProfileListItemClickListener
import com.peltedex.scorpius.headset.voss.profile.callback.VossProfileDataUpdateListener

class VossHeadsetEditProfileFragment : BaseFragment(), StartDragListener, VossProfileDataUpdateListener,
    VossOnProfileListItemClickListener {

    private lateinit var viewModel: HeadsetHomeViewModel
    private lateinit var binding: FragmentHeadsetEditProfileBinding
    private var mItemTouchHelper: ItemTouchHelper? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentHeadsetEditProfileBinding.inflate(inflater, container, false)
        // initViewModel has to run before initViews, because initAdapter reads viewModel; in the
        // other order, the lateinit access would throw UninitializedPropertyAccessException.
        initViewModel()
        initViews()
        return binding.root
    }

    private fun initViewModel() {
        // Because the view model is scoped to the activity, other fragments of the same activity
        // get this same instance, with its list and adapter.
        viewModel = ViewModelProvider(requireActivity()).get(HeadsetHomeViewModel::class.java)
        viewModel.mContext = requireContext()
    }

    private fun initViews() {
        binding.imgArrowUpHome.setOnClickListener {
            activity?.onBackPressed()
        }

        initAdapter()

        binding.exitTV.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    private fun initAdapter() {
        // The adapter is kept on the view model and given the view model's own list object; this
        // fragment serves as its drag, data-update and click listener.
        viewModel.mVossEditAdaptor = VossHeadsetEditProfileAdapter(
            requireContext(),
            viewModel.vossProfilesList,
            this,
            this,
            this
        )
        binding.profileList.layoutManager = LinearLayoutManager(requireContext())

        // The touch helper is kept in a field so that requestDrag can start a drag on it later.
        val callback = ListItemRearrange(viewModel.mVossEditAdaptor!!)
        mItemTouchHelper = ItemTouchHelper(callback)
        mItemTouchHelper!!.attachToRecyclerView(binding.profileList)

        binding.profileList.adapter = viewModel.mVossEditAdaptor

        // The list is cleared and refilled rather than replaced, because the adapter holds a
        // reference to this same list object; if the LiveData is null, no observer is registered.
        viewModel.headsetVossProfileLiveData?.observe(viewLifecycleOwner) {
            viewModel.vossProfilesList.clear()
            viewModel.vossProfilesList.addAll(it)
            if (viewModel.vossProfilesList.isNotEmpty()) {
                viewModel.mVossEditAdaptor?.notifyDataSetChanged()
            }
        }
    }

    override fun requestDrag(viewHolder: RecyclerView.ViewHolder) {
        mItemTouchHelper?.startDrag(viewHolder!!)
    }

    /**
     * Positions follow the order of the given list: for [A, B, C], positionIndex becomes 1, 2 and
     * 3, and all three are saved in one update call. The passed objects are changed in place.
     */
    override fun onDragFinish(list: List<VossProfiles>) {
        val profiles: ArrayList<VossProfiles?> = ArrayList()
        var positionIndex = 1
        for (profile in list) {
            profile?.positionIndex = positionIndex
            profiles.add(profile)
            positionIndex++
        }
        viewModel.updateAllVossHeadphoneProfiles(profiles)
    }

    /**
     * The delete is requested by profileId, and then every entry in the current vossProfilesList
     * is renumbered from 1 and saved, whatever the list holds at that moment.
     */
    override fun onDelete(profile: VossProfiles) {
        viewModel.deleteVossHeadSetProfile(profile?.profileId)
        var positionIndex = 1
        val profiles: ArrayList<VossProfiles?> = ArrayList()
        for (profilesData in viewModel.vossProfilesList) {
            profilesData?.positionIndex = positionIndex
            profiles.add(profilesData)
            positionIndex++
        }

        viewModel.updateAllVossHeadphoneProfiles(profiles)
    }

    override fun requestDrag(viewHolder: RecyclerView.ViewHolder, fromCustom: Boolean) {
        //Dummy Implementation
    }

    override fun onUpdate(profile: VossProfiles) {
        //Dummy Implementation
    }

    /**
     * Passes isEditExistingProfile = true together with the profile, so the target screen edits
     * that profile instead of creating a new one.
     */
    override fun onEditName(profile: VossProfiles) {
        profile?.let {
            findNavController().navigate(
                VossHeadsetEditProfileFragmentDirections
                    .actionVossHeadsetEditProfileFragmentToVossHeadsetCreateProfileFragment(true, profile)
            )
        }
    }
}
