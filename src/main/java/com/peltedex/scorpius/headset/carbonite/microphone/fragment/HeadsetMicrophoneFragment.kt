/*
 * Shows a two-tab screen for the headset's internal and boom microphones, each tab a child
 * fragment in a ViewPager2. onCreateView inflates the binding, gets the activity-scoped
 * HeadsetHomeViewModel and sets the pager adapter. onViewCreated then attaches the tab labels and,
 * while the view is started, selects the tab that matches the boom mic connection flow. Back
 * presses and the up arrow both pop the navigation back stack.
 */
package com.peltedex.scorpius.headset.carbonite.microphone.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.fragments.BaseFragment
import com.peltedex.scorpius.databinding.FragmentHeadsetMicrophoneBinding
import com.peltedex.scorpius.headset.common.home.viewmodel.HeadsetHomeViewModel
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.launch
import timber.log.Timber

class HeadsetMicrophoneFragment : BaseFragment() {

    private val TAG: String = "HeadsetMicrophoneFragment"
    lateinit var binding: FragmentHeadsetMicrophoneBinding
    lateinit var headsetHomeViewModel: HeadsetHomeViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val callback: OnBackPressedCallback =
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    Timber.tag(TAG).e("onCreate Called")
                    findNavController().popBackStack()
                }
            }
        // Passing this fragment as the owner means the callback only handles back presses while
        // the fragment is started, and it is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHeadsetMicrophoneBinding.inflate(inflater, container, false)
        initViewModel()
        initViews()
        return binding.root
    }

    private fun initViewModel() {
        // Scoped to the activity, so fragments of that activity share one instance; the context is
        // set here before initViews runs.
        headsetHomeViewModel =
            ViewModelProvider(requireActivity()).get(HeadsetHomeViewModel::class.java)
        headsetHomeViewModel.mContext = requireContext()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.microPhoneViewPager?.let {
            // Posting defers the mediator until the pager is laid out; attach needs the adapter
            // that initViews already set.
            binding.microPhoneViewPager.post {
                TabLayoutMediator(
                    binding.microPhoneTabLayout,
                    binding.microPhoneViewPager
                ) { tab, position ->
                    when (position) {
                        0 -> tab.text = requireContext().getString(R.string.internal_mic)
                        1 -> tab.text = requireContext().getString(R.string.boom_mic)
                    }
                }.attach()

                // Follow the boom mic connection state: internal mic tab when it is not connected
                viewLifecycleOwner.lifecycleScope.launch{
                    // Collection stops when the view falls below STARTED and restarts on return,
                    // so tabs switch only while visible.
                    viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                        headsetHomeViewModel.isBoomMicConnected()?.let { flow ->
                            flow.collect { value ->
                                when {
                                    // Only false selects the internal mic tab at index 0; any
                                    // other emitted value selects the boom mic tab at index 1.
                                    value == false -> {
                                        binding.microPhoneTabLayout.getTabAt(0)?.select()
                                    }
                                    else -> {
                                        binding.microPhoneTabLayout.getTabAt(1)?.select()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun initViews() {

        binding.imgArrowUpHome?.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.microPhoneViewPager?.adapter =
            ViewPagerAdapter(this@HeadsetMicrophoneFragment)
    }

    class ViewPagerAdapter(fragment: Fragment) :
        FragmentStateAdapter(fragment) {

        /**
         * Must match the two tab labels set in onViewCreated, in the same order.
         */
        override fun getItemCount() = 2

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> HeadsetInternalMicFragment()
                // With two items the else branch is never reached; positions stay at 0 and 1.
                1 -> HeadsetBoomMicFragment()
                else -> HeadsetBoomMicFragment()
            }

        }
    }
}
