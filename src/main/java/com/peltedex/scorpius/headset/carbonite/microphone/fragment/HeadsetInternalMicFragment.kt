/*
 * Shows the headset's internal-microphone noise-gate choices in a RecyclerView and hands a tapped
 * choice to the activity-scoped HeadsetHomeViewModel. onCreateView gets the shared view model,
 * asks it to load the list and stores a new adapter back on it. onViewCreated then pushes the view
 * model's current value into that adapter's selection. A tap calls setNoiseGateValue with 0 as its
 * first argument and sends an analytics label to the host activity. onDestroyView clears the
 * adapter from both the list and the view model.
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
import com.peltedex.scorpius.databinding.FragmentHeadsetInternalMicBinding
import com.peltedex.scorpius.headset.carbonite.microphone.adapter.MicrophoneNoiseGateAdapter
import com.peltedex.scorpius.headset.carbonite.microphone.callback.OnNoiseGateItemClickListener
import com.peltedex.scorpius.headset.common.home.viewmodel.HeadsetHomeViewModel
import kotlinx.coroutines.launch
import timber.log.Timber

class HeadsetInternalMicFragment : BaseFragment(), OnNoiseGateItemClickListener {

    private val TAG = "HeadsetInternalMicFragment"
    private lateinit var binding: FragmentHeadsetInternalMicBinding
    lateinit var headsetHomeViewModel: HeadsetHomeViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back press pops the nav back stack; registering with this fragment as owner ties the
        // callback's life to the fragment's lifecycle.
        val callback = object : OnBackPressedCallback(true) {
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
        binding =
            FragmentHeadsetInternalMicBinding.inflate(inflater, container, false)
        initViewModel()
        setupNoiseGateList()
        return binding.root
    }

    private fun initViewModel() {
        // Scoped to the activity, so other fragments of the same activity share this instance;
        // mContext is overwritten each time a view is created.
        headsetHomeViewModel =
            ViewModelProvider(requireActivity()).get(HeadsetHomeViewModel::class.java)
        headsetHomeViewModel.mContext = requireContext()
    }

    private fun setupNoiseGateList() {
        headsetHomeViewModel.loadNoiseGateList()
        val noiseGateList = headsetHomeViewModel.noiseGateList
        // If the list is null, no adapter is built and whatever adapter the view model still
        // holds, possibly null, is attached below.
        noiseGateList?.let {
            headsetHomeViewModel.internalNoiseGateAdapter = MicrophoneNoiseGateAdapter(
                requireActivity(),
                noiseGateList,
                this
            )
        }
        binding.rvNoiseGate.adapter = headsetHomeViewModel.internalNoiseGateAdapter
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection restarts each time the view reaches STARTED and is cancelled when it
            // drops below, so a stopped view gets no updates; a null flow means nothing is
            // collected, and null values are skipped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                headsetHomeViewModel.internalNoiseGateValue?.collect {
                    it?.let {
                        headsetHomeViewModel.internalNoiseGateAdapter?.selectedNoiseGateValue = it
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // Both references are cleared before super so the view model keeps no adapter built with
        // this fragment as listener once the view is gone.
        binding.rvNoiseGate.adapter = null
        headsetHomeViewModel.internalNoiseGateAdapter = null
        super.onDestroyView()
    }

    override fun onNoiseGateItemClick(noiseGateValue: Int?) {
        // A null value is ignored, so neither the view model nor analytics is called.
        noiseGateValue?.let {
            headsetHomeViewModel.setNoiseGateValue(0, noiseGateValue)
            sendFirmwareAnalyticsData(noiseGateValue)
        }
    }

    /**
     * requireContext is cast to ToolBarBaseActivity, so hosting this fragment in another activity
     * throws ClassCastException here.
     */
    private fun sendFirmwareAnalyticsData(noiseGateValue: Int?) {
        val params = Bundle()
        noiseGateValue?.let {
            params.putString(
                "internal_profile",
                getNoiseGateValue(noiseGateValue)
            )
        }
        params.putString("segment_type", "microphones")
        (requireContext() as ToolBarBaseActivity).shareDataForAnalytics(
            "microphone_internal_profile",
            params
        )
    }

    fun getNoiseGateValue(noiseGate: Int): String {
        // For example 2 yields the home string; any value outside 0 to 3 falls back to the off
        // label.
        return when (noiseGate) {
            0 -> getString(R.string.off)
            1 -> getString(R.string.night)
            2 -> getString(R.string.home)
            3 -> getString(R.string.tournament)
            else -> getString(R.string.off)
        }
    }
}
