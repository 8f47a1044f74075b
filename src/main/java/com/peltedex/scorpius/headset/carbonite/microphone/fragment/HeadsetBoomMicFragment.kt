/*
 * Screen where the user picks the boom microphone's noise-gate mode. onCreateView takes the
 * activity-scoped view model, loads the option labels and keeps the adapter in that view model.
 * onViewCreated collects boomNoiseGateValue while the view is started and pushes each value into
 * the adapter's selection. A tap sends the row position to the view model and logs an analytics
 * event. The adapter is cleared when the view is destroyed.
 */
package com.peltedex.scorpius.headset.carbonite.microphone.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.ui.fragments.BaseFragment
import com.peltedex.scorpius.databinding.FragmentHeadsetBoomMicBinding
import com.peltedex.scorpius.headset.carbonite.microphone.adapter.MicrophoneNoiseGateAdapter
import com.peltedex.scorpius.headset.carbonite.microphone.callback.OnNoiseGateItemClickListener
import com.peltedex.scorpius.headset.common.home.viewmodel.HeadsetHomeViewModel
import kotlinx.coroutines.launch
import timber.log.Timber

class HeadsetBoomMicFragment : BaseFragment() , OnNoiseGateItemClickListener {

    private val TAG = "HeadsetBoomMicFragment"
    private lateinit var binding: FragmentHeadsetBoomMicBinding
    internal lateinit var headsetHomeViewModel: HeadsetHomeViewModel

    //region LifeCycle Methods Starts
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Enabled from the start. Passing the fragment as owner removes it when the fragment is
        // destroyed.
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                Timber.tag(TAG).e("onCreate Called")
                findNavController().popBackStack()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHeadsetBoomMicBinding.inflate(inflater, container, false)
        // Has to come before setupNoiseGateList, which reads the lateinit view model.
        initViewModel()
        setupNoiseGateList()
        return binding.root
    }

    override fun onDestroyView() {
        // Drops both references, so the activity-scoped view model does not keep the adapter and
        // its context past this view.
        binding.rvNoiseGate.adapter = null
        headsetHomeViewModel.boomNoiseGateAdapter = null
        super.onDestroyView()
    }
    //region LifeCycle Methods Ends

    private fun initViewModel() {
        // Scoped to the activity, so other fragments of that activity share this instance.
        headsetHomeViewModel = ViewModelProvider(requireActivity()).get(HeadsetHomeViewModel::class.java)
        headsetHomeViewModel.setMContext(requireContext())
    }

    private fun setupNoiseGateList() {
        // Must run before noiseGateList is read. If that list stays null, the list is left without
        // an adapter.
        headsetHomeViewModel.loadNoiseGateList()
        headsetHomeViewModel.noiseGateList?.let { list ->
            headsetHomeViewModel.boomNoiseGateAdapter =
                MicrophoneNoiseGateAdapter(requireActivity(), list, this)
        }
        binding.rvNoiseGate.adapter = headsetHomeViewModel.boomNoiseGateAdapter
    }




    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts on return. A null
            // flow collects nothing, and null emissions are skipped.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                headsetHomeViewModel.boomNoiseGateValue?.collect {
                    it?.let { value ->
                        headsetHomeViewModel.boomNoiseGateAdapter?.selectedNoiseGateValue = value
                    }
                }
            }
        }
    }

    override fun onNoiseGateItemClick(noiseGateValue: Int?) {
        noiseGateValue?.let {
            // Forwards the tapped position; the checked row updates only when the collected flow
            // emits.
            headsetHomeViewModel.setNoiseGateValue(1,it)
            sendFirmwareAnalyticsData(it)
        }
    }

    private fun sendFirmwareAnalyticsData(
        noiseGate: Int?
    ) {
        val bundle = Bundle()
        // The label comes from getNoiseGateValue, so it follows the current locale.
        noiseGate?.let { bundle.putString("boom_profile", getNoiseGateValue(it)) }
        bundle.putString("segment_type","microphones")
        (requireContext() as ToolBarBaseActivity).shareDataForAnalytics("microphone_boom_profile",bundle)
    }

    /**
     * Maps positions 0 to 3 to their labels; any other value, such as 5 or -1, falls back to the
     * off label.
     */
    fun getNoiseGateValue(noiseGate : Int):String{
        return when (noiseGate) {
            0 -> getString(R.string.off)
            1 -> getString(R.string.night)
            2 -> getString(R.string.home)
            3 -> getString(R.string.tournament)
            else -> getString(R.string.off)
        }
    }

}
