package com.peltedex.scorpius.headset.common.tour

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.ui.adapters.ViewPager2Adapter
import com.peltedex.scorpius.common.ui.fragments.BaseFragment
import com.peltedex.scorpius.databinding.FragmentHeadsetTourBinding
import com.peltedex.scorpius.headset.common.home.viewmodel.HeadsetHomeViewModel
import com.peltedex.scorpius.headset.common.tour.viewmodel.ROTourViewModel
import kotlinx.coroutines.launch
import timber.log.Timber

class HeadsetTourFragment : BaseFragment(), View.OnClickListener {

    lateinit var binding: FragmentHeadsetTourBinding
    lateinit var headsetHomeViewModel: HeadsetHomeViewModel
    lateinit var tourViewmodel: ROTourViewModel
    private lateinit var tourFragmentList: List<Fragment>
    private lateinit var viewPageAdapter: ViewPager2Adapter
    private val tourTitles: MutableList<String> = ArrayList()
    private var isFromDeviceSetting = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentHeadsetTourBinding.inflate(inflater, container, false)
        // Must run after inflation and before setTourUIActive, because initViews both uses binding
        // and assigns headsetHomeViewModel.
        renderUIComponent()
        // With no arguments the tour counts as onboarding rather than settings.
        isFromDeviceSetting = arguments != null && HeadsetTourFragmentArgs.fromBundle(
            arguments as Bundle
        ).isFromDeviceSetting

        headsetHomeViewModel.setTourUIActive(true)

        // The entry point picks the analytics event name, its key and its segment_type.
        if (isFromDeviceSetting) {
            val bundle = Bundle()
            bundle.putString("take_tour_start", "start")
            bundle.putString("segment_type","settings")
            (requireContext() as ToolBarBaseActivity).shareDataForAnalytics("settings_take_tour", bundle)
        }else{
            val bundle = Bundle()
            bundle.putString("take_tour", "start")
            bundle.putString("segment_type","onboarding")
            (requireContext() as ToolBarBaseActivity).shareDataForAnalytics("onboard_take_tour", bundle)
        }
        return binding.root
    }

    private fun renderUIComponent() {
        initViews()
        initPagerAdapter()
        headsetHomeViewModel.preferenceProvider = preferenceProvider

        // Remember the currently active profile and mirror the profile list into the view model
        headsetHomeViewModel.headsetVossProfileLiveData?.observe(viewLifecycleOwner) { it ->
            Timber.d("Home-screen profile list count : ${it?.size}")
            for (i in it?.indices!!) {
                Timber.d("Home-screen fetching profile list $i ")
                if (it[i]?.isActive!!) {
                    Timber.d("Homescreen fetching profile list active profile ${it[i]?.name}")
                    headsetHomeViewModel.apply {
                        // Store the previous active profile before replacing it, so the old one is
                        // not overwritten first.
                        this.savePreviousActiveProfileForVoss()
                        this.setActiveVossHeadsetProfile(it[i])
                    }
                    headsetHomeViewModel.activeVossHeadsetProfile?.let {
                        preferenceProvider.activeHeadsetProfile = it.profileId
                    }
                    // Only the first active profile in the list is applied, and its id is
                    // persisted.
                    break
                }
            }
            // Replace the whole list on each emission so no stale profiles remain.
            headsetHomeViewModel.vossProfilesList.run {
                clear()
                addAll(it)
            }
        }

        lifecycleScope.launch {
            // Collection stops below STARTED and restarts when the view returns, so nothing is
            // collected while hidden.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectTourUiState()
            }
        }

    }

    private fun initViews() {
        // Activity scope shares this view model with other screens, while the tour view model
        // lives only as long as this fragment.
        headsetHomeViewModel = ViewModelProvider(requireActivity()).get(
            HeadsetHomeViewModel::class.java
        )
        tourViewmodel = ViewModelProvider(this).get(
            ROTourViewModel::class.java
        )
        getTourFragmentList()
        binding.skipTextView.isSelected = true
        binding.actionButton.setSingleLine()
        binding.actionButton.isAllCaps = true

        binding.actionButton.setOnClickListener(this)
        binding.skipTextView.setOnClickListener(this)
    }

}
