/*
 * Builds the app settings screen and handles taps on its rows. On view creation it inflates the
 * layout, sets up the toolbar, gets the activity-scoped view model, asks it to load settings from
 * the shared preference provider, then attaches a fresh adapter filled with the loaded list. Row
 * taps are dispatched on the setting type: language opens another screen through navigation,
 * privacy opens a link in an external viewer, and analytics sharing applies the stored choice to
 * Firebase collection and reports it as two events.
 */
package com.peltedex.scorpius.common.ui.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.model.SettingsDetailsModel
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.ui.adapters.AppSettingsAdapter
import com.peltedex.scorpius.common.ui.viewmodel.AppSettingsViewModel
import com.peltedex.scorpius.databinding.FragmentAppSettingsBinding
import com.peltedex.scorpius.headset.common.devicesetting.model.SettingsType
import com.google.firebase.analytics.FirebaseAnalytics
import timber.log.Timber

class AppSettingsFragment : BaseFragment(), AppSettingsAdapter.OnItemClickListener {

    private lateinit var binding: FragmentAppSettingsBinding
    private lateinit var appSettingsViewModel: AppSettingsViewModel
    private val TAG = "AppSettingsFragment"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Timber.tag(TAG).e("Called")
        // The root is not attached to the container here because the fragment manager adds it
        // itself.
        binding = FragmentAppSettingsBinding.inflate(inflater, container, false)
        initFragment()
        return binding.root
    }

    private fun initFragment() {
        binding.include.toolbarTitleTextView.text = getString(R.string.lbl_app_settings)
        // The toolbar's back icon uses the activity's normal back handling instead of popping
        // navigation directly.
        binding.include.toolbarImageView.setOnClickListener {
            activity?.onBackPressed()
        }
        (requireContext() as ToolBarBaseActivity).setLayoutDirection(
            binding.include.astroToolbar,
            (requireContext() as ToolBarBaseActivity).isRTL()
        )
        // The view model must be set up first, because building the list reads the settings that
        // were just requested.
        initViewModel()
        setupSettingsDetailsList()
    }

    private fun initViewModel() {
        // Scoped to the activity, so other fragments of the same activity share this instance, and
        // it outlives this fragment's view.
        appSettingsViewModel =
            ViewModelProvider(requireActivity()).get(AppSettingsViewModel::class.java)
        // The context is handed over before loading, so loading can use it.
        appSettingsViewModel.initContext(requireContext())
        appSettingsViewModel.loadAppSettings(preferenceProvider)
    }

    private fun setupSettingsDetailsList() {
        // A new adapter is made on every view creation, with this fragment as its click listener,
        // and it replaces any adapter already stored on the view model.
        appSettingsViewModel.appSettingsAdapter =
            AppSettingsAdapter(requireContext(), this)
        // If the list is still null, the adapter is attached with no rows.
        appSettingsViewModel.appSettingsList?.let {
            appSettingsViewModel.appSettingsAdapter?.update(it)
        }
        binding.recyclerviewDetails.adapter = appSettingsViewModel.appSettingsAdapter
    }

    override fun onItemClick(view: View, model: SettingsDetailsModel) {
        when (model.settingType) {
            SettingsType.LANGUAGE -> {
                val action =
                    AppSettingsFragmentDirections.actionAppSettingsFragmentToLanguageFragment()
                findNavController().navigate(action)
            }
            SettingsType.PRIVACY_DISCLAIMER -> {
                // The privacy link comes from a string resource and is opened by whichever app
                // handles ACTION_VIEW for it.
                val intent =
                    Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_policy_link)))
                startActivity(intent)
            }
            SettingsType.SHARE_ANALYTICS_DATA -> {
                val bundle = Bundle()
                val onboardBundle = Bundle()
                // The stored preference is only read here, not changed. Its current value decides
                // the branch.
                if (preferenceProvider.getSharedAnalyticsData()) {
                    // Firebase collection is turned on before the two events are passed to the
                    // activity.
                    FirebaseAnalytics.getInstance(requireContext())
                        .setAnalyticsCollectionEnabled(true)
                    // For example, with sharing on this sends settings_share_analytics with the
                    // "on" label and segment settings, then onboard_analytics_share with Yes and
                    // segment onboarding.
                    bundle.putString("share_analytics", getString(R.string.on))
                    bundle.putString("segment_type", "settings")
                    (context as ToolBarBaseActivity).shareDataForAnalytics(
                        "settings_share_analytics",
                        bundle
                    )
                    onboardBundle.putString("analytics_share", "Yes")
                    onboardBundle.putString("segment_type", "onboarding")
                    (context as ToolBarBaseActivity).shareDataForAnalytics(
                        "onboard_analytics_share",
                        onboardBundle
                    )
                } else {
                    // With sharing off, collection is turned off first, yet both events are still
                    // sent, carrying the "off" label and No.
                    FirebaseAnalytics.getInstance(requireContext())
                        .setAnalyticsCollectionEnabled(false)
                    bundle.putString("share_analytics", getString(R.string.off))
                    bundle.putString("segment_type", "settings")
                    (context as ToolBarBaseActivity).shareDataForAnalytics(
                        "settings_share_analytics",
                        bundle
                    )
                    onboardBundle.putString("analytics_share", "No")
                    onboardBundle.putString("segment_type", "onboarding")
                    (context as ToolBarBaseActivity).shareDataForAnalytics(
                        "onboard_analytics_share",
                        onboardBundle
                    )
                }
            }
            else -> {
                // Any other setting type ignores the tap.
                return
            }
        }
    }
}
