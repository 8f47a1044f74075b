/*
 * Shows a screen whose button opens the system Bluetooth settings, and swallows system back
 * presses while it is shown. onCreateView inflates the binding first, then sets up the view model,
 * then wires the button and toolbar. That order matters because initFragment reads binding. The
 * host must be a ToolBarBaseActivity, because the toolbar setup casts the context to that type.
 */
package com.peltedex.scorpius.common.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.ui.viewmodel.BlueSettingViewModel
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.databinding.FragmentBluetoothPremissionBinding
import timber.log.Timber

class BluetoothPermissionFragment : BaseFragment() {

    private lateinit var binding: FragmentBluetoothPremissionBinding
    private lateinit var viewModel: BlueSettingViewModel
    private  val TAG = "BluetoothPermissionFragment"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Enabled from creation and tied to this fragment's lifecycle, so it takes every back
        // press while the fragment is started. The handler only logs, so back does nothing on this
        // screen.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                Timber.tag(TAG).e("onCreate Called")
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        Timber.tag(TAG).e("Called")


        // binding must be assigned before initFragment runs, since reading a lateinit property
        // earlier throws UninitializedPropertyAccessException.
        binding = FragmentBluetoothPremissionBinding.inflate(inflater, container, false)
        initViewModel()
        initFragment()
        return binding.root
    }

    /**
     * Sets the button's click handler, then applies the activity's right-to-left or left-to-right
     * direction to the included toolbar. The requireContext() cast throws ClassCastException if
     * the host is not a ToolBarBaseActivity.
     */
    private fun initFragment(){

        binding.btnBluetoothPermission.setOnClickListener {
            Utility.openBluetoothSettings(requireActivity())
        }

        (requireContext() as ToolBarBaseActivity).setLayoutDirection(binding.include.astroToolbar,
                isRTL = (requireContext() as ToolBarBaseActivity).isRTL())
    }


    private fun initViewModel() {
        // ViewModelProvider(this) scopes the view model to this fragment, so it survives
        // configuration changes but is not shared with the activity or with other fragments.
        viewModel = ViewModelProvider(this).get(BlueSettingViewModel::class.java)
    }
}
