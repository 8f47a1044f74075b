/*
 * Lets the user pick a compatible device from a list, stores a product type string for the picked
 * position, then moves on to Bluetooth settings. onCreateView reads the directedFrom argument into
 * fromScreen, creates the fragment-scoped view model, has it load devices and hands its deviceList
 * to a vertical RecyclerView adapter, with this fragment as the click listener. A back callback
 * registered in onCreate reads fromScreen when back is pressed to choose the destination.
 */
package com.peltedex.scorpius.common.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.listener.SelectCompatibleDeviceItemClickListener
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.ui.adapters.SelectCompatibleAdapter
import com.peltedex.scorpius.common.ui.viewmodel.SelectCompatibleDeviceViewModel
import com.peltedex.scorpius.databinding.FragmentSelectCompatibleDeviceBinding
import timber.log.Timber

class SelectCompatibleDeviceFragment : BaseFragment(), SelectCompatibleDeviceItemClickListener {
    private val TAG = "SelectCompatibleDeviceFragment"

    private lateinit var binding: FragmentSelectCompatibleDeviceBinding
    private lateinit var viewModel: SelectCompatibleDeviceViewModel
    /**
     * Starts empty and is filled from the navigation argument in initFragment. While it is empty,
     * or for any value it does not recognise, back falls to the else branch.
     */
    private var fromScreen: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Back navigation returns to the screen this fragment was opened from
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                Timber.tag(TAG).e("onCreate Called")
                // Matched against exact screen names: "BluetoothSettingFragment" leads back to
                // Bluetooth settings, while "SelectScannedDeviceFragment" and any other value both
                // reopen scanning with MODE_SCAN_AGAIN.
                when (fromScreen) {
                    "NoDeviceFoundFragment" -> {
                        val action =
                            SelectCompatibleDeviceFragmentDirections.actionSelectCompatibleDeviceFragmentToNoDeviceFoundFragment()
                        findNavController().navigate(action)
                    }
                    "BluetoothSettingFragment" -> {
                        val action =
                            SelectCompatibleDeviceFragmentDirections.actionSelectCompatibleDeviceFragmentToBluetoothSettingFragment()
                        findNavController().navigate(action)
                    }
                    "SelectScannedDeviceFragment" -> {
                        val action = SelectCompatibleDeviceFragmentDirections.actionSelectCompatibleDeviceFragmentToScanningFragment(
                            "MODE_SCAN_AGAIN"
                        )
                        findNavController().navigate(action)
                    }
                    else -> {
                        val action = SelectCompatibleDeviceFragmentDirections.actionSelectCompatibleDeviceFragmentToScanningFragment(
                            "MODE_SCAN_AGAIN"
                        )
                        findNavController().navigate(action)
                    }
                }
            }

        })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Timber.tag(TAG).e("Called")
        // The binding must exist before initFragment, which reaches into binding.include for the
        // toolbar views.
        binding = FragmentSelectCompatibleDeviceBinding.inflate(inflater, container, false)
        initFragment()
        // The view model has to be ready before setupDeviceList, because the adapter is handed
        // viewModel.deviceList when it is built.
        initViewModel()
        setupDeviceList()
        return binding.root
    }

    private fun initFragment() {
        // Lazily reads this fragment's arguments through
        // SelectCompatibleDeviceFragmentArgs.fromBundle, which throws if directedFrom is absent or
        // null.
        val args: SelectCompatibleDeviceFragmentArgs by navArgs()
        fromScreen = args.directedFrom

        binding.include.toolbarImageView.setOnClickListener {
            findNavController().navigate(R.id.action_SelectCompatibleDeviceFragment_to_NoDeviceFoundFragment)
        }
        (requireContext() as ToolBarBaseActivity).setLayoutDirection(
            binding.include.astroToolbar,
            (requireContext() as ToolBarBaseActivity).isRTL()
        )
    }

    private fun initViewModel() {
        // Scoped to this fragment, so the instance survives view recreation, but loadDeviceList is
        // still called each time the view is built.
        viewModel = ViewModelProvider(this).get(SelectCompatibleDeviceViewModel::class.java)
        viewModel.loadDeviceList()
    }

    private fun setupDeviceList() {
        val deviceAdapter = SelectCompatibleAdapter(
            requireActivity(),
            viewModel.deviceList,
            this
        )
        val linearLayoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.listDevice.layoutManager = linearLayoutManager
        binding.listDevice.adapter = deviceAdapter
    }

    override fun onDeviceItemClick(view: View, selectedDevicePosition: Int) {
        // The position picks a fixed product type string, for example 0 stores "carbonite" and 5
        // stores "quake3". Any other position stores nothing but still navigates below.
        when (selectedDevicePosition) {
            0 -> {
                preferenceProvider.setProductType("carbonite")
            }
            1 -> {
                preferenceProvider.setProductType("rogueone")
            }
            2 -> {
                preferenceProvider.setProductType("voss")
            }
            3 -> {
                preferenceProvider.setProductType("yellowstone")
            }
            4 -> {
                preferenceProvider.setProductType("luma")
            }
            5 -> {
                preferenceProvider.setProductType("quake3")
            }
        }

        findNavController().navigate(R.id.action_SelectCompatibleDeviceFragment_to_BluetoothSettingFragment)
    }

}
