/*
 * Lists the headset's EQ presets in two expandable groups, curated and custom, and lets the user
 * pick one, edit presets or add a new one. The view model comes from the activity scope, so its
 * preset lists, count and adapter are shared state that this screen fills and other screens can
 * read. Each emission of the preset data rebuilds the adapter's list in place. A row selection
 * comes back through onUpdate, which makes the preset active and refreshes the list.
 */
package com.peltedex.scorpius.headset.carbonite.headphones.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.ui.fragments.BaseFragment
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.data.database.entity.HeadsetEQProfile
import com.peltedex.scorpius.databinding.FragmentChoosePresetBinding
import com.peltedex.scorpius.headset.carbonite.headphones.adapter.ExpandableHeadsetPresetAdapter
import com.peltedex.scorpius.headset.carbonite.headphones.callback.DataUpdateListener
import com.peltedex.scorpius.headset.carbonite.headphones.model.ExpandableChoosePresetModel
import com.peltedex.scorpius.headset.carbonite.headphones.utils.PresetListComparator
import com.peltedex.scorpius.headset.carbonite.headphones.viewmodel.HeadsetHeadphoneViewModel
import java.util.Collections

class HeadsetChoosePresetFragment : BaseFragment(), DataUpdateListener {
    private lateinit var headphoneViewModel: HeadsetHeadphoneViewModel
    private lateinit var binding: FragmentChoosePresetBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentChoosePresetBinding.inflate(inflater, container, false)
        initViewModel()
        initViews()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAdapter()
    }


    private fun initViewModel() {
        // Scoped to the activity, so this view model instance outlives the fragment and is shared
        // with other fragments in the same activity.
        headphoneViewModel = ViewModelProvider(requireActivity())[HeadsetHeadphoneViewModel::class.java]
        headphoneViewModel.mContext = requireContext()

    }

    private fun initViews() {
        binding.progressBar?.visibility = View.GONE
        binding.imgArrowUpHome?.setOnClickListener {
            this@HeadsetChoosePresetFragment.activity?.onBackPressed()
        }

        binding.editTV?.setOnClickListener {
            val action =
                HeadsetChoosePresetFragmentDirections
                    .actionHeadsetChoosePresetFragmentToHeadsetEditPresetFragment()
            findNavController().navigate(action)
        }

        binding.btnAddPreset.setOnClickListener {
            // The count is the size of the full list, curated presets included, so with ten stored
            // presets the button shows the limit message instead of navigating.
            if (headphoneViewModel.headphonePresetCount < 10) {
                val action = HeadsetChoosePresetFragmentDirections
                    .actionHeadsetChoosePresetFragmentToHeadsetAddPresetFragment()
                findNavController().navigate(action)
            } else {
                Utility.displayStockSticker(
                    requireContext(),
                    getString(R.string.new_preset_limit_error)
                )
            }
        }
    }

    private fun initAdapter() {
        // The adapter keeps a reference to presetAdapterList, so the observer below changes that
        // list in place rather than replacing it.
        headphoneViewModel.mAdaptor = ExpandableHeadsetPresetAdapter(
            requireContext(), headphoneViewModel.presetAdapterList, this@HeadsetChoosePresetFragment
        )
        binding.rvChoosePreset.layoutManager = LinearLayoutManager(requireContext())
        binding.rvChoosePreset.adapter = headphoneViewModel.mAdaptor
        // The observer is tied to the view lifecycle, so it stops when the view is destroyed. Each
        // emission replaces the cached full list and then rebuilds the groups.
        headphoneViewModel.getAllHeadsetPresetData()?.observe(viewLifecycleOwner) { list ->
            headphoneViewModel.headphonePresetCount = list.size
            headphoneViewModel.allHeadphonePresetList.clear()
            headphoneViewModel.allHeadphonePresetList.addAll(list)

            // Presets with isCustom true go into the first list, and a null isCustom throws here.
            // For example, three presets with one custom give a curated group of two and a custom
            // group of one.
            val (customList, predefinedList) = list.partition { it.isCustom!! }
            Collections.sort(predefinedList, PresetListComparator())
            headphoneViewModel.presetAdapterList.clear()
            // The curated group is always added first, even when it is empty. The custom group
            // follows only if at least one custom preset exists.
            headphoneViewModel.presetAdapterList += ExpandableChoosePresetModel(
                getString(R.string.curated_presets), predefinedList, true
            )
            if (!customList.isNullOrEmpty()) {
                Collections.sort(customList, PresetListComparator())
                headphoneViewModel.presetAdapterList += ExpandableChoosePresetModel(
                    getString(R.string.custom_presets), customList, true
                )
            }
            headphoneViewModel.mAdaptor.notifyDataSetChanged()
        }
    }

    override fun onUpdate(headphonePreset: HeadsetEQProfile) {
        headphoneViewModel.setActiveHeadphonePreset(headphonePreset)
        // The id is saved before the next call reads the active headset profile from the same
        // provider.
        preferenceProvider.setActiveHeadsetEQProfile(headphonePreset.eqProfileId)
        headphoneViewModel.updateHeadphonePresetIDOnActiveHeadphonePreset(
            headphonePreset.eqProfileId,
            preferenceProvider.getActiveHeadsetProfile()
        )

        headphoneViewModel.mAdaptor.notifyDataSetChanged()
        // Only predefined presets are reported to analytics.
        if (!headphonePreset.isCustom!!) sendPreDefinedPresetAnalyticsData(headphonePreset.profileName)
    }

    /**
     * Sends the preset name under the same key that serves as the event name, tagged with segment
     * type eq. The cast fails if the host activity is not a ToolBarBaseActivity.
     */
    fun sendPreDefinedPresetAnalyticsData(eqProfileName: String?) {
        val analyticsBundle = Bundle()
        analyticsBundle.putString("eq_profile_predefined", eqProfileName)
        analyticsBundle.putString("segment_type", "eq")
        (requireActivity() as ToolBarBaseActivity).shareDataForAnalytics(
            "eq_profile_predefined", analyticsBundle
        )
    }

    override fun onDragFinish(list: List<HeadsetEQProfile>) {

    }


}
