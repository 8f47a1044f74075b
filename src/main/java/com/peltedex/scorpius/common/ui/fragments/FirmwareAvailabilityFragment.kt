/*
 * Shows the firmware update availability screen and keeps the system back press from leaving it.
 * The "Got it" button and the toolbar image both close the screen. When the fragment's
 * isFromSettings argument is true, they pop one entry; otherwise they pop back to
 * DeviceFoundFragment. The link view opens a URL from string resources in an outside app. The
 * argument is read once, in onCreateView, through FirmwareAvailabilityFragmentArgs.
 */
package com.peltedex.scorpius.common.ui.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import com.peltedex.scorpius.R
import com.peltedex.scorpius.databinding.FragmentFwUpdateAvailabilityBinding
import timber.log.Timber

class FirmwareAvailabilityFragment : BaseFragment() {

    private val TAG = "FirmwareAvailabilityFragment"

    private lateinit var binding: FragmentFwUpdateAvailabilityBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFwUpdateAvailabilityBinding.inflate(inflater, container, false)
        //Disables the back button for the activity.
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                Timber.tag(TAG).e("onCreate Called")
            }
        }
        // Passing the fragment as LifecycleOwner ties the callback to its lifecycle: it intercepts
        // back presses only while the fragment is started and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        // Nullable result: with no arguments bundle this is null. Both null and false fall to the
        // else branches below, so only an explicit true pops a single entry.
        val isFromSettings = arguments?.let { FirmwareAvailabilityFragmentArgs.fromBundle(it).isFromSettings }
        binding.btnGotIt.setOnClickListener {
            if (isFromSettings == true) {
                findNavController().popBackStack()
            } else {
                // Pops every destination above DeviceFoundFragment and keeps that fragment
                // (inclusive = false). If DeviceFoundFragment is not on the back stack, the call
                // returns false and nothing is popped.
                findNavController().popBackStack(R.id.DeviceFoundFragment, false)
            }
        }
        binding.include.toolbarImageView.setOnClickListener {
            if (isFromSettings == true) {
                findNavController().popBackStack()
            } else {
                findNavController().popBackStack(R.id.DeviceFoundFragment, false)
            }
        }
        binding.fwAvailabilityLink.setOnClickListener {
            // ACTION_VIEW with a parsed URI hands the link to whichever installed app handles that
            // scheme.
            val openUrlIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(resources.getString(R.string.voss_fw_availability_link))
            )
            startActivity(
                openUrlIntent
            )
        }
        return binding.root
    }

    override fun onStop() {
        super.onStop()
    }
}
