/*
 * Shows a name-entry screen for a new headphone preset, prefilled with the first unused default
 * name. On confirmation it navigates to the custom-preset screen and passes the trimmed name. The
 * preset list comes from a RORoutingPresetViewModel shared at activity scope, so initViewModel
 * must run before initFragment, which prefills the name from that list. The confirm handler
 * rejects empty names and names that match an existing preset, ignoring case, and shows a sticker
 * message instead. Back press and cancel both pop the back stack.
 */
package com.peltedex.scorpius.headset.rougeone.routing.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.ui.fragments.BaseFragment
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.databinding.FragmentEditPresetNameDeviceBinding
import com.peltedex.scorpius.headset.rougeone.routing.viewmodel.RORoutingPresetViewModel

class RORoutingAddPresetFragment : BaseFragment() {

  private lateinit var viewModel: RORoutingPresetViewModel
  private lateinit var viewBinding: FragmentEditPresetNameDeviceBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val callback = object : OnBackPressedCallback(true) {
      override fun handleOnBackPressed() {
        findNavController().popBackStack()
      }
    }
    // Registering with this fragment as the lifecycle owner keeps the callback active only while
    // the fragment is started, and removes it when the fragment is destroyed.
    requireActivity().onBackPressedDispatcher.addCallback(this, callback)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    viewBinding = FragmentEditPresetNameDeviceBinding.inflate(inflater, container, false)
    initViewModel()
    initFragment()
    return viewBinding.root
  }

  private fun initViewModel() {
    // Scoped to the activity, so this fragment shares the same instance and preset list with the
    // activity's other fragments.
    viewModel = ViewModelProvider(requireActivity())[RORoutingPresetViewModel::class.java]
  }

  private fun initFragment() {
    (requireContext() as ToolBarBaseActivity).setLayoutDirection(
      viewBinding.titleLayout,
      (requireContext() as ToolBarBaseActivity).isRTL
    )
    viewBinding.saveNamingTxtVw.text = resources.getString(R.string.next)
    viewBinding.presetDeviceTitleTxt.text = resources.getString(R.string.name_preset)
    viewBinding.presetNameEdtTxt.addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(s: Editable?) {

      }

      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
      }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (!s.isNullOrEmpty()) {
          // Shows the current length against 16, so "Custom 2" gives "8/16"; the counter changes
          // only for non-empty text.
          viewBinding.presetNameLengthTv.text =
            String.format("%d/%d", s.length, 16)
        }
      }
    })
    (requireContext() as ToolBarBaseActivity).setLayoutDirection(
      viewBinding.layout,
      (requireContext() as ToolBarBaseActivity).isRTL
    )
    viewBinding.presetNameLengthTv.text = ""
    // The end icon clears both the field and the length counter.
    viewBinding.presetNameEdtTxtLayout.setEndIconOnClickListener {
      viewBinding.presetNameLengthTv.text = ""
      viewBinding.presetNameEdtTxt.setText("")
    }


    populateNewPresetName()


    viewBinding.saveNamingTxtVw.setOnClickListener {
      // Trimming with it <= ' ' strips leading and trailing spaces and control characters, so "
      // Rock  " is checked and passed on as "Rock"; input made only of whitespace counts as empty.
      if (!TextUtils.isEmpty(viewBinding.presetNameEdtTxt.text.toString().trim { it <= ' ' })) {
        for (preset in viewModel.allHeadphonePresetList) {
          // The match ignores case, so "custom" clashes with an existing "Custom".
          if (preset.name.equals(
              viewBinding.presetNameEdtTxt.text.toString().trim { it <= ' ' },
              ignoreCase = true
            )
          ) {
            Utility.displayStockSticker(requireContext(), getString(R.string.preset_name_exists))
            // Leaves only the click lambda, which skips navigation for a duplicate name.
            return@setOnClickListener
          }
        }
        findNavController().navigate(
          RORoutingAddPresetFragmentDirections.actionRORoutingAddPresetFragmentToRORoutingAddCustomPresetFragment(
            viewBinding.presetNameEdtTxt.text.toString().trim { it <= ' ' }
          )
        )
      } else Utility.displayStockSticker(
        requireContext(),
        getString(R.string.preset_name_empty_alert)
      )
    }

    viewBinding.cancelRenamingTxtVw.setOnClickListener {
      findNavController().popBackStack()
    }
  }

  // Fills in the first default name ("Custom", "Custom 1", ...) not used by an existing preset
  private fun populateNewPresetName() {
    // Counter 0 yields "Custom" and higher values yield "Custom 1", "Custom 2" and so on; with
    // "Custom" and "Custom 1" taken, the loop settles on "Custom 2", and an empty list gives
    // "Custom".
    var counter = 0
    while (true) {
      val defNewName: String = if (counter == 0) {
        "Custom"
      } else {
        "Custom $counter"
      }
      var isUniqueName = true
      for (preset in viewModel.allHeadphonePresetList) {
        // This is an exact, case-sensitive match, unlike the check made on save.
        if (preset.name == defNewName) {
          isUniqueName = false
        }
      }
      if (isUniqueName) {
        viewBinding.presetNameEdtTxt.setText(defNewName)
        break
      }
      counter++
    }
  }
}
