package com.peltedex.scorpius.headset.common.home.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.ui.fragments.BaseFragment
import com.peltedex.scorpius.common.utils.ConfigurationUtility
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.databinding.FragmentHeadsetHomeBinding
import com.peltedex.scorpius.headset.common.home.viewmodel.HeadsetHomeViewModel
import com.peltedex.scorpius.headset.common.quickcontrol.QuickControlAdapter
import com.peltedex.scorpius.headset.common.quickcontrol.QuickControlItemClickListener
import com.peltedex.scorpius.headset.common.quickcontrol.QuickControlModel
import timber.log.Timber

class HeadsetHomeFragment : BaseFragment(), QuickControlItemClickListener {

    private lateinit var binding: FragmentHeadsetHomeBinding
    private lateinit var headsetHomeViewModel: HeadsetHomeViewModel

    fun openHomeDetails() {
        // The label check keeps a second tap from navigating again once the fragment has already
        // left the home destination. A Navigation action that can't be found from the current
        // destination throws.
        if (findNavController().currentDestination?.label.toString() == "HomeFragment") {
            findNavController().navigate(HeadsetHomeFragmentDirections.actionHomeFragmentToHomeDetailsFragment())
        }
    }


    fun setPreferredHeadsetImage() {
        // Skipped when the fragment is not attached to an activity.
        activity?.let {
            ConfigurationUtility.setHeadsetImageBasedOnDeviceColor(it, preferenceProvider, binding.headsetIv)
        }
    }

    private fun initViewModel() {
        // Scoped to the activity, so the view model and the adapter it holds are shared with other
        // fragments of that activity.
        headsetHomeViewModel =
            ViewModelProvider(requireActivity()).get(HeadsetHomeViewModel::class.java)
        headsetHomeViewModel.mContext = requireContext()
        binding.viewModel = headsetHomeViewModel
        // The host activity must be a ToolBarBaseActivity, or this cast throws. In RTL the back
        // arrow is auto-mirrored so it points the other way.
        if ((requireContext() as ToolBarBaseActivity).isRTL) {
            val drawable = requireContext().resources.getDrawable(R.drawable.arrow_back)
            drawable?.isAutoMirrored = true
            binding.astroToolbar.toolbarImageView.setImageDrawable(drawable)
        }
        // preferenceProvider and mContext are assigned before loadData and
        // checkForDisplayingFeedbackScreen are called, so both are already set when those run.
        headsetHomeViewModel.preferenceProvider = preferenceProvider
        headsetHomeViewModel.loadData()
        headsetHomeViewModel.checkForDisplayingFeedbackScreen(requireContext())

    }

    /**
     * Only slot 0 is replaced, always with id 3 so taps still reach the transmitter branch of
     * onQuickControlItemClick. Mode 0 shows the PC icon and mode 1 the console icon. Any other
     * mode, or a null adapter or list, leaves the row unchanged.
     */
    private fun setQuickControlTransmitterMode(transmitterMode: Int) {
        when (transmitterMode) {
            0 -> {
                headsetHomeViewModel.quickControlAdapter?.quickControl?.set(
                    0,
                    QuickControlModel(3, R.drawable.ic_pc_mode, true)
                )
                headsetHomeViewModel.quickControlAdapter?.notifyDataSetChanged()
            }

            1 -> {
                headsetHomeViewModel.quickControlAdapter?.quickControl?.set(
                    0,
                    QuickControlModel(3, R.drawable.ic_console_mode, true)
                )
                headsetHomeViewModel.quickControlAdapter?.notifyDataSetChanged()
            }
        }
    }

    private fun setupQuickControl() {
        val list = headsetHomeViewModel.getQuickControlList()
        headsetHomeViewModel.quickControlAdapter = QuickControlAdapter(list, this)
        // reverseLayout is true, so list index 0, the transmitter slot, is drawn at the end edge
        // of the horizontal row instead of the start.
        val linearLayoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, true)
        binding.quickControlRecyclerview.layoutManager = linearLayoutManager
        binding.quickControlRecyclerview.adapter = headsetHomeViewModel.quickControlAdapter

    }

    /**
     * quickControlId picks the bottom sheet to open. Ids not listed here do nothing.
     */
    override fun onQuickControlItemClick(view: View, quickControlId: Int) {
        // Clicks are ignored unless the home destination is current. Every branch below uses an
        // action that starts from it, and navigating from any other destination would throw.
        if (findNavController().currentDestination?.label.toString() == "HomeFragment") {
            when (quickControlId) {
                4 -> {
                    Timber.d("quick control profile clicked")
                }
                5 -> {
                    if (preferenceProvider.productType.equals("yellowstone")) {
                        findNavController().navigate(
                            HeadsetHomeFragmentDirections.actionHomeFragmentToBottomSheetQuickControlBalanceYc()
                        )
                    } else if (preferenceProvider.productType.equals("luma")) {
                        findNavController().navigate(
                            HeadsetHomeFragmentDirections.actionHomeFragmentToBottomSheetQcVolumeLuma()
                        )
                    } else {
                        findNavController().navigate(
                            HeadsetHomeFragmentDirections.actionHomeFragmentToBottomSheetQuickControlBalance()
                        )
                    }
                }

                6 -> {
                    Timber.d("quick control volume clicked")
                    if (preferenceProvider.productType.equals("luma")) {
                        findNavController().navigate(
                            HeadsetHomeFragmentDirections.actionHomeFragmentToBottomSheetQcSideToneLuma()

                        )
                    } else {
                        val bundle = Bundle()
                        bundle.putString("isFromQuickControl", "FromSideTone")
                        findNavController().navigate(
                            HeadsetHomeFragmentDirections.actionHomeFragmentToBottomSheetQuickControlFragment(
                                "FromSideTone"
                            )
                        )
                    }
                }

                2 -> {
                    Timber.d("quick control volume clicked")
                    val bundle = Bundle()
                    bundle.putString("home_volume", headsetHomeViewModel.headsetVolumeValue.toString())
                    bundle.putString("segment_type", "settings")
                    (requireActivity() as ToolBarBaseActivity).shareDataForAnalytics("home_volume", bundle)
                    Bundle().putString("isFromQuickControl", "FromVolume")
                    findNavController().navigate(HeadsetHomeFragmentDirections.actionHomeFragmentToBottomSheetQuickControlFragment("FromVolume"))
                }
                3 -> {
                    Timber.d("quick control transmitter clicked")
                    // Product types not named in either condition get no navigation for this
                    // control.
                    if (preferenceProvider.productType.equals("rogueone") || preferenceProvider.productType.equals(
                            "brycecanyon"
                        )
                    ) {
                        findNavController().navigate(
                            HeadsetHomeFragmentDirections.actionHomeFragmentToBottomSheetTransmitterQuickControlFragment()
                        )
                    } else if (preferenceProvider.productType.equals(
                            "voss"
                        ) || preferenceProvider.productType.equals("yellowstone")
                    ) {
                        findNavController().navigate(
                            HeadsetHomeFragmentDirections.actionHomeFragmentToBottomSheetQuickControlFragment(
                                "VossBrightness"
                            )
                        )
                    }
                }
                7 -> {
                    // In audio mode 0 a tooltip anchored to the tapped view is shown instead of
                    // opening the transmitter sheet.
                    if (preferenceProvider.headsetAudioModeVal == 0) {
                        Utility.showDownTooltip(
                            requireContext(),
                            resources.getString(R.string.bt_mode_puck_tool_tip),
                            binding.parent,
                            view,
                            resources.getDimension(R.dimen._21sdp),
                            resources.getDimension(R.dimen._20sdp)
                        )
                    } else {
                        findNavController().navigate(
                            HeadsetHomeFragmentDirections.actionHomeFragmentToBottomSheetTransmitterQcYellowStoneFragment()
                        )
                    }
                }
                8 -> {
                    Timber.d("quick control volume clicked")
                    val bundle = Bundle()
                    bundle.putString("isFromQuickControl", "FromSideTone")
                    findNavController().navigate(
                        HeadsetHomeFragmentDirections.actionHomeFragmentToBottomSheetQuickControlFragment(
                            "FromSideTone"
                        )
                    )
                }
                9 -> {
                    val bundle = Bundle()
                    bundle.putString("isFromQuickControl", "FromSideTone")
                    findNavController().navigate(
                        HeadsetHomeFragmentDirections.actionHomeFragmentToBottomSheetQuickControlFragment(
                            "FromSideTone"
                        )
                    )

                }
                10 -> {
                    findNavController().navigate(HeadsetHomeFragmentDirections.actionHomeFragmentToBottomSheetQCBalanceQuake())
                }
            }
        } else {
            return
        }

    }

    private fun isHeadsetDeviceConnected(): Boolean {
        // True only when both an active device and a connected device from deviceManager are
        // present.
        return !(Utility.activeDevice == null || Utility.getConnectedDevice(deviceManager) == null)
    }

}
