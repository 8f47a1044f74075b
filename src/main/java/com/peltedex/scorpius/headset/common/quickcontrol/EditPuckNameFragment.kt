package com.peltedex.scorpius.headset.common.quickcontrol

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.databinding.FragmentEditPresetNameDeviceBinding
import com.peltedex.scorpius.headset.common.home.viewmodel.HeadsetHomeViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import timber.log.Timber

/**
 * Bottom sheet to edit puck name.
 */
class EditPuckNameFragment : BottomSheetDialogFragment() {

    private lateinit var viewBinding: FragmentEditPresetNameDeviceBinding
    private lateinit var headphoneViewModel: HeadsetHomeViewModel

    private var previousName = ""
    /**
     * Last text that fitted the 32-byte limit, used to undo an over-long edit.
     */
    private var limitedText = ""

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), R.style.FullScreenBottomSheetDialog)
    }

    /**
     * Runs after the dialog is shown, when the sheet view exists. It forces full height and
     * expanded state, and skipCollapsed makes a downward drag hide the sheet instead of stopping
     * at peek height.
     */
    override fun onStart() {
        super.onStart()
        val bottomSheet  =  dialog?.findViewById<View>(
            com.google.android.material.R.id.design_bottom_sheet
        )
        bottomSheet?.let {
            val behavior = BottomSheetBehavior.from(it)
            it.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Tied to this fragment's lifecycle, so it stops taking back presses once the fragment is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // disable hardware back press on the bottom sheet
                }
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflate the layout for this fragment
        viewBinding = FragmentEditPresetNameDeviceBinding.inflate(inflater, container, false)
        initViewModel()
        initFragment()


        return viewBinding.root
    }

    private fun initViewModel() {
        // Activity scope, so the name change reaches other screens sharing this activity.
        this.headphoneViewModel = ViewModelProvider(requireActivity())[HeadsetHomeViewModel::class.java]

    }

    /**
     * Initializes the puck name editing UI.
     */
    private fun initFragment() {

        val args: EditPuckNameFragmentArgs by navArgs()
        val presetName = args.puckName
        val index = args.index

        viewBinding.presetNameEdtTxt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // The limit counts encoded bytes, not characters: toByteArray() defaults to UTF-8, so
            // "abc" is 3 bytes, "é" 2 and most emoji 4, allowing fewer than 32 characters of
            // non-ASCII text.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Calculate the length (in bytes) of the current input.
                val textLengthInBytes = viewBinding.presetNameEdtTxt.text.toString().toByteArray().size

                // Check if the current input length is less than or equal to the set limit.
                if (textLengthInBytes <= 32) {
                    // Update the limited text and length info accordingly.
                    limitedText = viewBinding.presetNameEdtTxt.text.toString()
                    viewBinding.presetNameLengthTv.text = "%d/%d".format(textLengthInBytes, 32)
                } else {
                    // If the text is too long, revert the EditText to the previous limitedText state.
                    viewBinding.presetNameEdtTxt.setText(limitedText)
                    // setText re-enters this watcher, but limitedText is at most 32 bytes, so that
                    // pass takes the accept branch and stops. The cursor goes to the end because
                    // the rejected edit may have been anywhere.
                    viewBinding.presetNameEdtTxt.setSelection(limitedText.length)
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        (requireContext() as ToolBarBaseActivity).setLayoutDirection(viewBinding.layout, (requireContext() as ToolBarBaseActivity).isRTL())
        viewBinding.presetNameLengthTv.text = ""
        // The watcher is already attached, so this sets the counter and limitedText. If the
        // incoming name exceeds 32 bytes, the field reverts to limitedText, which is still empty.
        viewBinding.presetNameEdtTxt.setText(presetName)
        previousName = presetName

        viewBinding.presetNameEdtTxtLayout.setEndIconOnClickListener {
            viewBinding.presetNameLengthTv.text = ""
            // This also fires the watcher, which sets the counter to "0/32" straight after the
            // blank above.
            viewBinding.presetNameEdtTxt.setText("")
        }
        viewBinding.saveNamingTxtVw.setOnClickListener {
            Timber.d(" previousname ${previousName.trim()} nam ${viewBinding.presetNameEdtTxt.text.toString().trim()}")

            // Input trimmed of leading and trailing control characters and spaces.
            val name = viewBinding.presetNameEdtTxt.text.toString().trim { it <= ' ' }

            if (name.isEmpty()) {
                // Handle the case when the trimmed input is empty, show alert, etc.
                Utility.displayStockSticker(requireContext(), getString(R.string.puck_name_empty_alert))
                // An empty or whitespace-only name is rejected and the field goes back to the name
                // the sheet opened with.
                viewBinding.presetNameEdtTxt.setText(presetName)
                return@setOnClickListener
            }

            // Compared case-insensitively with the name passed in, so "Puck" to "PUCK" counts as
            // unchanged and the sheet stays open.
            if (presetName.equals(viewBinding.presetNameEdtTxt.text.toString().trim { it <= ' ' }, ignoreCase = true)) {
                // Handle the case when the input name is the same as the preset name.
                // Show an alert, prevent saving, etc.
                Utility.displayStockSticker(requireContext(), getString(R.string.puck_name_exists))
            } else {
                // Calculate the length (in bytes) of the input name.
                val nameLengthInBytes = viewBinding.presetNameEdtTxt.text.toString().toByteArray().size

                // Update the puck name and close the sheet.
                headphoneViewModel.setDongleName(index, viewBinding.presetNameEdtTxt.text.toString())
                findNavController().popBackStack()
            }
        }
        viewBinding.cancelRenamingTxtVw.setOnClickListener {
            findNavController().popBackStack()
        }
    }

}
