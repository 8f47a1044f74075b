/*
 * Lets the user pick an app language and applies it to the host activity's locale. The fragment
 * passes itself to a LanguageViewModel as its LanguageCallback, so a choice can arrive through
 * setUpdatedLanguageCode, which stores the codes, writes them to preferenceProvider, reapplies the
 * locale, logs an analytics event and pops back. The select button runs the same steps from the
 * stored fields. Both paths cast the context to ToolBarBaseActivity, so the fragment expects that
 * activity as its host.
 */
package com.peltedex.scorpius.common.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.ui.callback.LanguageCallback
import com.peltedex.scorpius.common.ui.viewmodel.LanguageViewModel
import com.peltedex.scorpius.common.utils.SettingsUtility
import com.peltedex.scorpius.databinding.FragmentLanguageBinding
import timber.log.Timber

class LanguageFragment : BaseFragment(), LanguageCallback {

    private lateinit var binding: FragmentLanguageBinding
    private lateinit var viewModel: LanguageViewModel
    private val TAG = "LanguageFragment"
    /**
     * Both stay null until the callback delivers a choice, and the select button treats a null
     * language code as no choice.
     */
    private var updatedLanguageCode: String? = null
    private var updatedCountryCode: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as lifecycle owner, so the back handler is active only
        // while the fragment is started and is removed once it is destroyed.
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                Timber.tag(TAG).e("onCreate Called")
                findNavController().popBackStack()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding must exist before initViewModel, which assigns the view model to the
        // binding's variable.
        binding = FragmentLanguageBinding.inflate(inflater, container, false)

        binding.include.toolbarTitleTextView.text = getString(R.string.language)

        Timber.tag(TAG).e("called")
        initViewModel()
        initComponent()

        binding.include.toolbarImageView.setOnClickListener{
            findNavController().popBackStack()
        }

        return binding.root
    }

    private fun initViewModel() {
        // The fragment hands itself in as the callback, so selections made through the view model
        // come back to setUpdatedLanguageCode.
        viewModel = LanguageViewModel(requireContext(), this)
        binding.languageViewModel = viewModel
        viewModel.setData()
    }

    private fun initComponent() {
        binding.selectButton.setOnClickListener {
            // Only the language code is checked, and the country code is expected to be non-null
            // whenever a language code is set.
            if(updatedLanguageCode != null) {
                preferenceProvider.languageCode = updatedLanguageCode!!
                preferenceProvider.countryCode = updatedCountryCode!!
                (requireContext() as ToolBarBaseActivity).setAppLocale(updatedLanguageCode!!, updatedCountryCode!!)
                // Set to false after each applied change on this screen.
                preferenceProvider.languageSelected = false
                run {
                    val bundle = Bundle()
                    // The event records the code that SettingsUtility reads back after
                    // setAppLocale, not the raw selection.
                    bundle.putString("lang_change", SettingsUtility.checkLanguageCode(requireContext()))
                    bundle.putString("segment_type", "settings")
                    (requireContext() as ToolBarBaseActivity).shareDataForAnalytics("settings_lang", bundle)
                }
            } else{
                (requireContext() as ToolBarBaseActivity).setAppLocale(preferenceProvider.languageCode,preferenceProvider.countryCode)
            }
            findNavController().popBackStack()
        }

        // Logged each time the view is created, marking that the language screen was opened from
        // settings.
        run {
            val bundle = Bundle()
            bundle.putString("lang_view", "OnBoardingActivity")
            bundle.putString("segment_type", "settings")
            (requireContext() as ToolBarBaseActivity).shareDataForAnalytics("settings_lang", bundle)
        }

        (requireContext() as ToolBarBaseActivity).setLayoutDirection(
            binding.include.astroToolbar,
            (requireContext() as ToolBarBaseActivity).isRTL()
        )
    }

    /**
     * The same steps as the select button, run as soon as the view model reports a choice.
     */
    override fun setUpdatedLanguageCode(updatedLanguageCode: String?, countryCode:String?) {
        this.updatedLanguageCode = updatedLanguageCode
        this.updatedCountryCode = countryCode

        // With a null language code, the saved preference codes are reapplied, so the locale stays
        // as stored.
        if(updatedLanguageCode != null) {
            preferenceProvider.languageCode = updatedLanguageCode
            preferenceProvider.countryCode= updatedCountryCode!!
            (requireContext() as ToolBarBaseActivity).setAppLocale(updatedLanguageCode,this.updatedCountryCode!!)
            preferenceProvider.languageSelected = false
            run {
                val bundle = Bundle()
                bundle.putString("lang_change", SettingsUtility.checkLanguageCode(requireContext()))
                bundle.putString("segment_type", "settings")
                (requireContext() as ToolBarBaseActivity).shareDataForAnalytics("settings_lang", bundle)
            }
        } else{
            (requireContext() as ToolBarBaseActivity).setAppLocale(preferenceProvider.languageCode, preferenceProvider.countryCode)
        }
        // Leaves the screen after either branch, so each callback ends the language selection.
        findNavController().popBackStack()
    }
}
