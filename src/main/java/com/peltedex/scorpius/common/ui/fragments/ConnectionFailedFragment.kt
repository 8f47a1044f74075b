/*
 * Shows a connection-failure screen whose text and navigation depend on two boolean arguments read
 * from the fragment's arguments bundle. onCreateView inflates the binding, and initFragment then
 * sets and dims the headset image, swaps the strings for the BLE case and wires the toolbar image
 * and the action button; initViewModel runs after that. When isFromMyDevice is true, both clicks
 * open the device screen; otherwise the toolbar image pops the back stack and the button opens
 * scanning in scan-again mode.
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
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.ui.viewmodel.ConnectionFailedViewModel
import com.peltedex.scorpius.common.utils.ConfigurationUtility
import com.peltedex.scorpius.databinding.FragmentConnectionFailedBinding

class ConnectionFailedFragment : BaseFragment() {

    private var viewBinding: FragmentConnectionFailedBinding? = null
    private var viewModel: ConnectionFailedViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is always enabled, is tied to this fragment's lifecycle and has an empty
        // body, so a system back press is consumed and does nothing while this screen is active;
        // only the two click handlers below leave it.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = FragmentConnectionFailedBinding.inflate(inflater, container, false)
        initFragment()
        initViewModel()
        return viewBinding?.root
    }

    /**
     * method helps to initiate fragment
     */
    private fun initFragment() {
        val fragmentArgs: ConnectionFailedFragmentArgs by navArgs()

        activity?.let {
            viewBinding?.headsetImageView?.let { it1 ->
                ConfigurationUtility.setHeadsetImageBasedOnDeviceColor(
                    it, preferenceProvider, it1
                )
            }
        }
        // A fixed alpha dims the headset image to 29% opacity after its image has been chosen.
        viewBinding?.headsetImageView?.alpha = 0.29f


        // With no arguments bundle both flags become null, and every later == true check treats
        // null the same as false.
        var isFromMyDevice: Boolean? = arguments?.let { ConnectionFailedFragmentArgs.fromBundle(it).isFromMyDevice }
        val isBLEConnection: Boolean? = arguments?.let { ConnectionFailedFragmentArgs.fromBundle(it).isBLEConnection }


        // The BLE case replaces the title, description and button text. If isFromMyDevice is also
        // true, the button is later set to the same string again.
        if (isBLEConnection == true) {
            viewBinding?.connFailedTitleTV?.text = resources.getString(R.string.connection_timeout)
            viewBinding?.connFailedDescTV?.text = resources.getString(R.string.connection_timeout_description)
            viewBinding?.connFailedScanAgainBtn?.text = resources.getString(R.string.try_Again)
        }

        // Example: isFromMyDevice true and isBLEConnection false keeps the default title and
        // description but relabels the button.
        if (isFromMyDevice == true) {
            viewBinding?.connFailedScanAgainBtn?.text = resources.getString(R.string.try_Again)
        }

        viewBinding?.let { binding ->
            binding.include.toolbarImageView.setOnClickListener {
                if (isFromMyDevice == true) {
                    // This navigates forward with an empty array argument instead of popping,
                    // unlike the else branch.
                    findNavController().navigate(ConnectionFailedFragmentDirections.actionConnectionFailedFragmentToMyDeviceFragment(arrayOf()))
                } else {
                    findNavController().popBackStack()
                }
            }
        }

        // The host context must be a ToolBarBaseActivity, or this cast throws ClassCastException.
        val toolBarActivity = requireContext() as ToolBarBaseActivity
        val view: View? = viewBinding?.include?.astroToolbar
        // Mirrors the activity's RTL setting onto the toolbar's layout direction.
        view?.let { toolBarActivity.setLayoutDirection(it, (requireContext() as ToolBarBaseActivity).isRTL()) }

        viewBinding?.let { binding ->
            binding.connFailedScanAgainBtn.setOnClickListener {
                if (isFromMyDevice == true) {
                    findNavController().navigate(ConnectionFailedFragmentDirections.actionConnectionFailedFragmentToMyDeviceFragment(arrayOf()))
                } else {
                    // The literal "MODE_SCAN_AGAIN" is passed as the scanning screen's argument.
                    findNavController().navigate(ConnectionFailedFragmentDirections.actionConnectionFailedFragmentToScanningFragment("MODE_SCAN_AGAIN"))
                }
            }
        }
    }

    /**
     * [ConnectionFailedFragment] view model initialization
     */
    private fun initViewModel() {
        // The provider is scoped to this fragment, so the same instance is returned for as long as
        // the fragment's view model store lives, including across configuration changes.
        viewModel = ViewModelProvider(this)[ConnectionFailedViewModel::class.java]
    }
}
