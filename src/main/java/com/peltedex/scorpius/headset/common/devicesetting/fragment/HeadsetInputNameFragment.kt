/*
 * Shows a fixed list of input-name choices for two ports in a RecyclerView and returns to the
 * previous screen on back press or toolbar tap. onCreateView inflates the binding, sets the
 * toolbar title, fills the list through setupInputNameList and wires the toolbar icon to pop the
 * back stack. onCreate registers a back-press callback that pops the stack the same way.
 * setupInputNameList reads the binding, so it only works after the binding is assigned in
 * onCreateView.
 */
package com.peltedex.scorpius.headset.common.devicesetting.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.fragments.BaseFragment
import com.peltedex.scorpius.databinding.FragmentInputNamesBinding
import com.peltedex.scorpius.headset.common.devicesetting.adapter.InputNameAdapter
import com.peltedex.scorpius.headset.common.devicesetting.model.InputNamesItems
import timber.log.Timber

class HeadsetInputNameFragment : BaseFragment() {
    private val TAG = "HeadsetInputNameFragment"

    /**
     * Assigned only in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentInputNamesBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentInputNamesBinding.inflate(inflater, container, false)
        // Without an attached activity the text is set to null, which a TextView shows as empty.
        binding.astroToolbar.toolbarTitleTextView.text = activity?.resources?.getString(R.string.ys_input_name)

        // Must come after the binding is assigned, since setupInputNameList reads
        // binding.recyclerViewPorts.
        setupInputNameList()
        binding.astroToolbar.toolbarImageView.setOnClickListener {
            findNavController().popBackStack()
        }
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val callback =
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    Timber.tag(TAG).e("onCreate Called")
                    findNavController().popBackStack()
                }
            }
        // The dispatcher calls this callback only while the fragment is at least STARTED and drops
        // it when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback) // bind to Lifecycle owner
    }

    private fun setupInputNameList() {
        val recyclerView = binding.recyclerViewPorts
        recyclerView.layoutManager = LinearLayoutManager(context)

        // The list is flat, so order decides grouping: each Header is followed by its four
        // Options, and each Option's number matches that header's port, e.g. every entry after
        // "Port 2" carries 2.
        val inputItems =
            listOf(
                InputNamesItems.Header("Port 1"),
                InputNamesItems.Option("USB 1 (Default)", 1),
                InputNamesItems.Option("PlayStation", 1),
                InputNamesItems.Option("Switch", 1),
                InputNamesItems.Option("PC", 1),
                InputNamesItems.Header("Port 2"),
                InputNamesItems.Option("USB 2 (Default)", 2),
                InputNamesItems.Option("PlayStation", 2),
                InputNamesItems.Option("Switch", 2),
                InputNamesItems.Option("PC", 2),
            )

        // If context is null the adapter is never set and the list stays empty.
        recyclerView.adapter = context?.let { InputNameAdapter(it, inputItems) }
    }
}
