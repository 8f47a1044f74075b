package com.peltedex.scorpius.headset.common.tour

import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.adapters.ViewPager2Adapter
import com.peltedex.scorpius.common.ui.fragments.BaseFragment
import com.peltedex.scorpius.common.utils.BLEUtility
import com.peltedex.scorpius.databinding.FragmentHeadsetTourBinding
import com.peltedex.scorpius.headset.common.home.viewmodel.HeadsetHomeViewModel
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.launch

class HeadsetTourFragment : BaseFragment(), View.OnClickListener {

    lateinit var binding: FragmentHeadsetTourBinding

    private lateinit var tourFragmentList: MutableList<Fragment>

    private lateinit var viewPageAdapter: ViewPager2Adapter

    lateinit var headsetHomeViewModel: HeadsetHomeViewModel

    private fun initPagerAdapter() {
        // start  -- initailze to pager adapter
        viewPageAdapter = ViewPager2Adapter(
            childFragmentManager,
            viewLifecycleOwner.lifecycle,
            tourFragmentList
        )
        binding.tourViewpager.adapter = viewPageAdapter

        TabLayoutMediator(binding.viewPagerIndicator, binding.tourViewpager) { tab, position ->
            binding.tourViewpager.setCurrentItem(tab.position, true)
        }.attach()

        // register for on swipe listener
        binding.tourViewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // check only for last slide
                if (position == getTourFragmentList().size - 1) {
                    binding.skipTextView.visibility = View.INVISIBLE
                    binding.actionButton.text = getString(R.string.done)
                } else {
                    binding.skipTextView.visibility = View.VISIBLE
                    binding.actionButton.text = getString(R.string.next)
                }
            }

            override fun onPageSelected(position: Int) {
                // on the custom EQ slides, talk to the connected headset
                if (preferenceProvider.getProductType() == "rogueone"
                    || preferenceProvider.getProductType() == "brycecanyon"
                    || preferenceProvider.getProductType() == "voss"
                    || preferenceProvider.getProductType() == "yellowstone"
                    || preferenceProvider.getProductType() == "luma"
                    || preferenceProvider.getProductType() == "quake3"
                ) {
                    // Only the fourth and fifth slides (positions 3 and 4) reach the headset, and
                    // only when an active device exists and is still connected.
                    when (position) {
                        3 -> {
                            if (BLEUtility.activeDevice != null) {
                                if (BLEUtility.getConnectedDevice(deviceManager) != null) {
                                    // Launched in the fragment's lifecycleScope so the work is
                                    // cancelled when the fragment is destroyed.
                                    lifecycleScope.launch {
                                        onPageSelectedCoroutine(this@HeadsetTourFragment)
                                    }

                                }
                            }
                        }
                        4 -> {
                            if (BLEUtility.activeDevice != null) {
                                if (BLEUtility.getConnectedDevice(deviceManager) != null) {
                                    lifecycleScope.launch {
                                        onPageSelectedCoroutine(this@HeadsetTourFragment)
                                    }

                                }
                            }
                        }


                    }
                }

                super.onPageSelected(position)
            }
        })

        // end  -- initailze to pager adapter
    }

    private fun getAllYsHeadset(updatedPreset: Int) {

        Log.i("dual eq", "getAllYsHeadset, updatedPreset: $updatedPreset")

        // The safe call means a null LiveData registers no observer at all.
        headsetHomeViewModel.allYsHeadsetPresetData()
            ?.observe(this, Observer {
                // A null or empty emission leaves the cached preset list as it was.
                if (it != null && it.isNotEmpty()) {
                    // The cached list is replaced as a whole, not merged, so it mirrors the latest
                    // emission.
                    headsetHomeViewModel.ysHeadphonePresetlist.clear()
                    headsetHomeViewModel.ysHeadphonePresetlist.addAll(it)
                    it.forEachIndexed { index, yellowstoneHeadphonePreset ->

                        Log.i(
                            "dual eq",
                            "getAllYsHeadset, checking preset: ${yellowstoneHeadphonePreset}"
                        )
                        Log.i(
                            "dual eq",
                            "headsetHomeViewModel.isCustomUUIDCalled: ${headsetHomeViewModel.isCustomUUIDCalled}"
                        )
                        Log.i(
                            "dual eq",
                            "index ${yellowstoneHeadphonePreset.eqIndex} updatedPreset $updatedPreset match: ${yellowstoneHeadphonePreset.eqIndex == updatedPreset}"
                        )
                        Log.i(
                            "dual eq",
                            "isActive ${yellowstoneHeadphonePreset.isActive} "
                        )
                        // Only an active preset whose eqIndex equals updatedPreset can trigger the
                        // request; every other preset just logs.
                        if (yellowstoneHeadphonePreset.eqIndex == updatedPreset && yellowstoneHeadphonePreset.isActive) {
                            // The flag is cleared before the custom EQ request so later emissions
                            // of the same data do not send it again; the return only ends this
                            // emission's loop.
                            if (headsetHomeViewModel.isCustomUUIDCalled) {

                                Log.i(
                                    "dual eq",
                                    "above condition matched "
                                )
                                headsetHomeViewModel.isCustomUUIDCalled = false
                                headsetHomeViewModel.getYsCustomEQForBT()
                                return@Observer
                            }
                        }

                        Log.i(
                            "dual eq",
                            "above condition not matched ")


                    }
                }
            })
    }


}
