/*
 * Shows a bottom sheet that displays the names of two bases and lets the user choose which base is
 * the active connection. It also lets the user rename one base at a time. onCreateView inflates
 * the binding and calls initViewModel to load the labels from an activity-scoped
 * HeadsetHomeViewModel. It then wires listeners that switch between transmitterLayout, which shows
 * the names, and editModeLayout, where editing happens. Tapping a base's edit icon stores that
 * base's current name and index in puckName and puckIndex. It makes only that base's field
 * editable. The keyboard's Done action then passes both values to setDongleName, which checks the
 * input before handing it to the view model. Text watchers keep each name within 32 UTF-8 bytes,
 * and an insets listener keeps both layouts padded above the keyboard.
 */
package com.peltedex.scorpius.headset.common.quickcontrol

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.databinding.LayoutBottomsheetMultiPucksQuickControlBinding
import com.peltedex.scorpius.headset.common.home.viewmodel.HeadsetHomeViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textfield.TextInputEditText
import timber.log.Timber

/**
 * Implements PlaySyncItemCallback, but its only callback, setPlaySyncItem, has an empty body here.
 */
class BottomSheetMultiPuckYellowStoneFragment : BottomSheetDialogFragment(),PlaySyncItemCallback {

    private lateinit var headsetHomeViewModel: HeadsetHomeViewModel
    private lateinit var binding: LayoutBottomsheetMultiPucksQuickControlBinding

    /**
     * Runs each time the sheet starts. The safe calls make the resize setting a no-op when the
     * dialog or its window is null.
     */
    override fun onStart() {
        super.onStart()
        // Adjust window soft input mode to help resize when keyboard appears
        dialog?.window?.setSoftInputMode(
            android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
    }


    /**
     * Name of the base being edited, captured when its edit icon is tapped. setDongleName compares
     * the new text against it to detect an unchanged name, and restores it when the input is
     * blank. It stays empty until an edit icon is tapped.
     */
    var puckName: String = ""
    /**
     * View-model index of the base being edited. Both Done handlers read it, so whichever edit
     * icon was tapped last decides which base is renamed.
     */
    var puckIndex: Int = 0
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before initViewModel, because that method writes the labels
        // straight into the bound views.
        binding = LayoutBottomsheetMultiPucksQuickControlBinding.inflate(inflater, container, false)
        // initViewModel runs before the text watchers are added further down. Its direct setText
        // calls are therefore not trimmed to 32 bytes, but later observer updates are.
        initViewModel()

        // Make the EditTexts look like labels initially
        try {
            // Both fields start disabled and unfocusable with no background, so they read as plain
            // text until an edit icon makes one editable.
            binding.base1EdtTxt.isEnabled = false
            binding.base1EdtTxt.isFocusable = false
            binding.base1EdtTxt.isFocusableInTouchMode = false
            binding.base1EdtTxt.background = null
            binding.base1EdtTxtLayout.isEndIconVisible = false

            binding.base2EdtTxt.isEnabled = false
            binding.base2EdtTxt.isFocusable = false
            binding.base2EdtTxt.isFocusableInTouchMode = false
            binding.base2EdtTxt.background = null
            binding.base2EdtTxtLayout.isEndIconVisible = false
        } catch (e: Exception) {
            Timber.w(e, "init label-like appearance failed")
        }

        // Listen for WindowInsets so the layouts get bottom padding above the IME
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            try {
                // When the keyboard is hidden, ime.bottom is 0, so each layout is left with only
                // the 3 dp bottom padding.
                val ime = insets.getInsets(WindowInsetsCompat.Type.ime())
                // Converts 3 dp to pixels. For example, density 2.75 gives 8.25, truncated to 8
                // px, so a 800 px keyboard yields 808 px of bottom padding.
                val paddingDp = (3 * resources.displayMetrics.density).toInt()
                binding.editModeLayout.setPadding(
                    binding.editModeLayout.paddingLeft,
                    binding.editModeLayout.paddingTop,
                    binding.editModeLayout.paddingRight,
                    ime.bottom + paddingDp
                )
                // Both layouts are padded because either one may be the visible one when the
                // keyboard opens.
                binding.transmitterLayout.setPadding(
                    binding.transmitterLayout.paddingLeft,
                    binding.transmitterLayout.paddingTop,
                    binding.transmitterLayout.paddingRight,
                    ime.bottom + paddingDp
                )
            } catch (e: Exception) {
                Timber.w(e, "applyWindowInsets failed")
            }
            // The insets are returned unconsumed, so child views still receive them.
            insets
        }

        // Both radio buttons share onRadioButtonClicked, which picks the base by view id.
        binding.rbBase1.setOnClickListener({
            run {
                onRadioButtonClicked(it)
            }
        })

        binding.rbBase2.setOnClickListener({
            run {
                onRadioButtonClicked(it)
            }
        })

        binding.ivBase1.setOnClickListener({
            run {
                // Captures the name and index before editing starts, so setDongleName can later
                // tell whether the name actually changed.
                puckName = headsetHomeViewModel.lblBase1.value.toString()
                puckIndex = headsetHomeViewModel.lblIndexBase1

                // Enable only base1 EditText and show its style
                try {
                    // Makes base1 editable with the bordered background and shows its end icon.
                    binding.base1EdtTxt.isEnabled = true
                    binding.base1EdtTxt.isFocusable = true
                    binding.base1EdtTxt.isFocusableInTouchMode = true
                    binding.base1EdtTxt.setBackgroundResource(R.drawable.rounded_corner_blue_border)
                    binding.base1EdtTxtLayout.isEndIconVisible = true
                } catch (e: Exception) {
                    Timber.w(e, "make base1 editable failed")
                }

                // Restore base2 to label-like appearance
                try {
                    // Resets base2 so that only one field is editable at any time.
                    binding.base2EdtTxt.isEnabled = false
                    binding.base2EdtTxt.isFocusable = false
                    binding.base2EdtTxt.isFocusableInTouchMode = false
                    binding.base2EdtTxt.background = null
                    binding.base2EdtTxtLayout.isEndIconVisible = false
                } catch (e: Exception) {
                    Timber.w(e, "make base2 label-like failed")
                }

                // Hides the name display and shows edit mode. Both layouts are swapped together,
                // so exactly one of them is visible.
                binding.transmitterLayout.visibility = View.GONE
                binding.editModeLayout.visibility = View.VISIBLE
                // The cursor is moved to the end of the text, and the keyboard is requested in a
                // post. The request then runs after the current click has been handled and the
                // focus change has taken effect.
                binding.base1EdtTxt.requestFocus()
                // Put cursor at the end of text
                binding.base1EdtTxt.setSelection(binding.base1EdtTxt.text?.length ?: 0)

                // Show keyboard
                binding.base1EdtTxt.post { showKeyboard(binding.base1EdtTxt) }
                // Request insets so the layouts can adjust if needed
                binding.root.requestApplyInsets()
            }
        })

        // Mirror of the base1 handler: base2 becomes editable and base1 goes back to looking like
        // a label.
        binding.ivBase2.setOnClickListener({
            run {
                puckName = headsetHomeViewModel.lblBase2.value.toString()
                puckIndex = headsetHomeViewModel.lblIndexBase2

                // Enable only base2 EditText and show its style
                try {
                    binding.base2EdtTxt.isEnabled = true
                    binding.base2EdtTxt.isFocusable = true
                    binding.base2EdtTxt.isFocusableInTouchMode = true
                    binding.base2EdtTxt.setBackgroundResource(R.drawable.rounded_corner_blue_border)
                    binding.base2EdtTxtLayout.isEndIconVisible = true
                } catch (e: Exception) {
                    Timber.w(e, "make base2 editable failed")
                }

                // Restore base1 to label-like appearance
                try {
                    binding.base1EdtTxt.isEnabled = false
                    binding.base1EdtTxt.isFocusable = false
                    binding.base1EdtTxt.isFocusableInTouchMode = false
                    binding.base1EdtTxt.background = null
                    binding.base1EdtTxtLayout.isEndIconVisible = false
                } catch (e: Exception) {
                    Timber.w(e, "make base1 label-like failed")
                }

                binding.transmitterLayout.visibility = View.GONE
                binding.editModeLayout.visibility = View.VISIBLE
                binding.base2EdtTxt.requestFocus()
                binding.base2EdtTxt.setSelection(binding.base2EdtTxt.text?.length ?: 0)

                // Show keyboard
                binding.base2EdtTxt.post { showKeyboard(binding.base2EdtTxt) }
                // Asks for insets again so the padding listener can react to the layout that has
                // just become visible.
                binding.root.requestApplyInsets()
            }
        })

        // Leaves edit mode without calling setDongleName, so nothing is saved. The field keeps
        // whatever text was typed, while the tvBase1 label is unchanged.
        binding.base1EdtTxtLayout.setEndIconOnClickListener({
            run {
                binding.transmitterLayout.visibility = View.VISIBLE
                binding.editModeLayout.visibility = View.GONE
                // Focus moves to the display layout before the keyboard is hidden, so the EditText
                // does not keep focus.
                binding.transmitterLayout.requestFocus()
                // Hide keyboard when leaving edit mode
                hideKeyboard(binding.transmitterLayout)
                // Restore label-like appearance for edit fields
                try {
                    // Both fields are reset here, whichever one was being edited.
                    binding.base1EdtTxt.isEnabled = false
                    binding.base1EdtTxt.isFocusable = false
                    binding.base1EdtTxt.isFocusableInTouchMode = false
                    binding.base1EdtTxt.background = null
                    binding.base1EdtTxtLayout.isEndIconVisible = false

                    binding.base2EdtTxt.isEnabled = false
                    binding.base2EdtTxt.isFocusable = false
                    binding.base2EdtTxt.isFocusableInTouchMode = false
                    binding.base2EdtTxt.background = null
                    binding.base2EdtTxtLayout.isEndIconVisible = false
                } catch (e: Exception) {
                    Timber.w(e, "restore label-like appearance failed")
                }
            }
        })

        // Same cancel behaviour as the base1 end icon.
        binding.base2EdtTxtLayout.setEndIconOnClickListener({
            run {
                binding.transmitterLayout.visibility = View.VISIBLE
                binding.editModeLayout.visibility = View.GONE
                binding.transmitterLayout.requestFocus()
                // Hide keyboard when leaving edit mode
                hideKeyboard(binding.transmitterLayout)
                // Restore label-like appearance for edit fields
                try {
                    binding.base1EdtTxt.isEnabled = false
                    binding.base1EdtTxt.isFocusable = false
                    binding.base1EdtTxt.isFocusableInTouchMode = false
                    binding.base1EdtTxt.background = null
                    binding.base1EdtTxtLayout.isEndIconVisible = false

                    binding.base2EdtTxt.isEnabled = false
                    binding.base2EdtTxt.isFocusable = false
                    binding.base2EdtTxt.isFocusableInTouchMode = false
                    binding.base2EdtTxt.background = null
                    binding.base2EdtTxtLayout.isEndIconVisible = false
                } catch (e: Exception) {
                    Timber.w(e, "restore label-like appearance failed")
                }
            }
        })

        // Caps base1's name at 32 UTF-8 bytes, not 32 characters, and shows the byte count in
        // base1LengthTv.
        binding.base1EdtTxt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The text is read from the field itself rather than from s. On the nested call
                // caused by setText below, both hold the same trimmed text.
                val input = binding.base1EdtTxt.text.toString()
                val maxBytes = 32
                val utf8Bytes = input.toByteArray(Charsets.UTF_8)
                val totalBytes = utf8Bytes.size

                // Trimming walks the text one code point at a time, so a surrogate pair is never
                // split. For example, 17 copies of "é" (2 bytes each) make 34 bytes, and 16 of
                // them are kept, for 32 bytes. A 4-byte emoji after 30 bytes does not fit and is
                // dropped.
                if (totalBytes > maxBytes) {
                    // Trim input to fit within 32 bytes
                    var byteCount = 0
                    val trimmed = buildString {
                        var i = 0
                        while (i < input.length) {
                            val ch = input.substring(i, i + Character.charCount(input.codePointAt(i)))
                            val charBytes = ch.toByteArray(Charsets.UTF_8)
                            // The loop breaks at the first code point that does not fit, so
                            // shorter characters after it are not appended either.
                            if (byteCount + charBytes.size <= maxBytes) {
                                append(ch)
                                byteCount += charBytes.size
                                i += ch.length
                            } else {
                                break
                            }
                        }
                    }

                    // Update EditText and reset cursor
                    binding.base1EdtTxt.setText(trimmed)
                    // The setText above fires this watcher again. That second pass finds at most
                    // 32 bytes and only updates the counter, so the nesting stops after one level.
                    // The cursor is then moved to the end of the trimmed text.
                    binding.base1EdtTxt.setSelection(trimmed.length)

                    // Update length TextView
                    binding.base1LengthTv.text = "${byteCount}/32"

                } else {
                    // Update byte length TextView
                    binding.base1LengthTv.text = "${totalBytes}/32"
                }

            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // Same 32-byte cap and counter for base2, writing to base2LengthTv.
        binding.base2EdtTxt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val input = binding.base2EdtTxt.text.toString()
                val maxBytes = 32
                val utf8Bytes = input.toByteArray(Charsets.UTF_8)
                val totalBytes = utf8Bytes.size

                if (totalBytes > maxBytes) {
                    // Trim input to fit within 32 bytes
                    var byteCount = 0
                    val trimmed = buildString {
                        var i = 0
                        while (i < input.length) {
                            val ch = input.substring(i, i + Character.charCount(input.codePointAt(i)))
                            val charBytes = ch.toByteArray(Charsets.UTF_8)
                            if (byteCount + charBytes.size <= maxBytes) {
                                append(ch)
                                byteCount += charBytes.size
                                i += ch.length
                            } else {
                                break
                            }
                        }
                    }

                    // Update EditText and reset cursor
                    binding.base2EdtTxt.setText(trimmed)
                    // The setText above re-enters this watcher once. The nested pass sees text
                    // within the limit and only refreshes the counter.
                    binding.base2EdtTxt.setSelection(trimmed.length)

                    // Update length TextView
                    binding.base2LengthTv.text = "${byteCount}/32"

                } else {
                    // Update byte length TextView
                    binding.base2LengthTv.text = "${totalBytes}/32"

                }

            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // Pops the fragment's navigation back stack to leave the sheet.
        binding.imgArrowUpHome.setOnClickListener({
            run {
                findNavController().popBackStack()
            }
        })

        // Handle keyboard Done action for EditTexts
        binding.base1EdtTxt.setOnEditorActionListener { _, actionId, event ->
            if (actionId == android.view.inputmethod.EditorInfo.IME_ACTION_DONE ||
                (actionId == android.view.inputmethod.EditorInfo.IME_ACTION_UNSPECIFIED && event != null && event.keyCode == android.view.KeyEvent.KEYCODE_ENTER && event.action == android.view.KeyEvent.ACTION_DOWN)
            ) {
                // Save the entered name
                setDongleName(puckName, puckIndex, binding.base1EdtTxt)
                // Done, or a hardware Enter key-down reported with no IME action, saves the name.
                // Returning true consumes the action.
                true
            } else {
                // Any other editor action is left for default handling.
                false
            }
        }

        // Same save handling for base2. It uses the puckName and puckIndex captured by the last
        // edit icon that was tapped.
        binding.base2EdtTxt.setOnEditorActionListener { _, actionId, event ->
            if (actionId == android.view.inputmethod.EditorInfo.IME_ACTION_DONE ||
                (actionId == android.view.inputmethod.EditorInfo.IME_ACTION_UNSPECIFIED && event != null && event.keyCode == android.view.KeyEvent.KEYCODE_ENTER && event.action == android.view.KeyEvent.ACTION_DOWN)
            ) {
                setDongleName(puckName, puckIndex, binding.base2EdtTxt)
                true
            } else {
                false
            }
        }

        return binding.root
    }

    /**
     * Focus is requested again because this runs in a post, after the click handler has returned.
     * SHOW_IMPLICIT asks for the keyboard without forcing it, and any failure is only logged.
     */
    private fun showKeyboard(view: View) {
        try {
            view.requestFocus()
            val imm =
                requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
            // Dispatch insets again once the keyboard is requested
            binding.root.requestApplyInsets()
        } catch (e: Exception) {
            Timber.w(e, "showKeyboard failed")
        }
    }


    /** Hide soft keyboard */
    fun hideKeyboard(view: View) {
        // Clears focus at once, then posts the actual hide so it runs after the current event. It
        // hides nothing when no InputMethodManager is returned, and in that case focus is not
        // cleared either.
        try {
            val imm =
                requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.let { inputMethodManager ->
                // Clear focus from the view immediately
                view.clearFocus()
                try {
                    // Clearing the activity's focused view as well means neither the sheet nor the
                    // activity still holds focus on an input field.
                    requireActivity().currentFocus?.clearFocus()
                } catch (ignored: Exception) { /* ignore */
                }
                // Post the hide action to the view's message queue
                view.post {
                    try {
                        // Looks for a window token in order: the view, the dialog's decor view,
                        // the activity's focused view, and the activity's decor root. The first
                        // non-null token is used.
                        val windowToken = view.windowToken
                            ?: dialog?.window?.decorView?.windowToken
                            ?: requireActivity().currentFocus?.windowToken
                            ?: requireActivity().window?.decorView?.rootView?.windowToken

                        if (windowToken != null) {
                            inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
                        } else {
                            // If none of them yields a token, the keyboard is left as it is and
                            // only a debug line is logged.
                            Timber.d("hideKeyboard: no window token available on post")
                        }
                    } catch (inner: Exception) {
                        Timber.w(inner, "hideKeyboard post failed")
                    }
                }
            }
        } catch (e: Exception) {
            Timber.w(e, "hideKeyboard failed")
        }
    }

    private fun initViewModel() {
        // The view model is scoped to the activity, so the labels and the connection state are
        // shared with other fragments of that activity.
        headsetHomeViewModel =
            ViewModelProvider(requireActivity()).get(HeadsetHomeViewModel::class.java)
        // The observer updates both the label and the edit field, but only for non-empty values.
        // An empty or null label leaves the previous text in place.
        headsetHomeViewModel.lblBase1.observe(viewLifecycleOwner, Observer {
            it?.let {
                if (it.length > 0) {
                    binding.tvBase1.text = it
                    binding.base1EdtTxt.setText(it)
                }
            }
        })

        headsetHomeViewModel.lblBase2.observe(viewLifecycleOwner, Observer {
            it?.let {
                if (it.length > 0) {
                    binding.tvBase2.text = it
                    binding.base2EdtTxt.setText(it)
                }
            }
        })

        // The current label is seeded straight away rather than waiting for the observer. When it
        // is null or empty, the default string is posted to the view model and also written
        // directly to the views.
        if (headsetHomeViewModel.lblBase1.value != null && headsetHomeViewModel.lblBase1.value!!.length > 0) {
            binding.tvBase1.text = headsetHomeViewModel.lblBase1.value
            binding.base1EdtTxt.setText(headsetHomeViewModel.lblBase1.value)
        } else {
            // postValue is delivered asynchronously, which is why the views are also set directly
            // on the next lines. The observer later receives the same string.
            headsetHomeViewModel.lblBase1.postValue(resources.getString(R.string.lbl_base1))
            binding.tvBase1.text = resources.getString(R.string.lbl_base1)
            binding.base1EdtTxt.setText(resources.getString(R.string.lbl_base1))
        }

        // Same seeding for base2, falling back to its default label.
        if (headsetHomeViewModel.lblBase2.value != null && headsetHomeViewModel.lblBase2.value!!.length > 0) {
            binding.tvBase2.text = headsetHomeViewModel.lblBase2.value
            binding.base2EdtTxt.setText(headsetHomeViewModel.lblBase2.value)
        } else {
            headsetHomeViewModel.lblBase2.postValue(resources.getString(R.string.lbl_base2))
            binding.tvBase2.text = resources.getString(R.string.lbl_base2)
            binding.base2EdtTxt.setText(resources.getString(R.string.lbl_base2))
        }

        // A value of 0 checks base1 and 1 checks base2. Any other value, including null, leaves
        // both radio buttons unchanged.
        headsetHomeViewModel.dongleActiveConnectionYS.observe(viewLifecycleOwner, Observer {
            Timber.d("Dongle Connection Changed $it")
            when (it) {
                0 -> {
                    binding.rbBase1.isChecked = true
                    binding.rbBase2.isChecked = false
                }

                1 -> {
                    binding.rbBase1.isChecked = false
                    binding.rbBase2.isChecked = true
                }
            }
        })

        headsetHomeViewModel.setMContext(requireContext())
    }

    /**
     * Maps the clicked radio button to its base's index and asks the view model to switch the
     * connection. The checked states are also set by the dongleActiveConnectionYS observer
     * whenever it emits 0 or 1.
     */
    private fun onRadioButtonClicked(view: View) {
        when (view.id) {
            R.id.rb_base1 ->
                headsetHomeViewModel.switchDongleConnection(headsetHomeViewModel.lblIndexBase1)

            R.id.rb_base2 ->
                headsetHomeViewModel.switchDongleConnection(headsetHomeViewModel.lblIndexBase2)
        }
    }

    /**
     * Used for both fields, despite the parameter name base1EdtTxt. trim { it <= ' ' } removes
     * spaces and ASCII control characters from both ends before the checks.
     */
    private fun setDongleName(puckName: String, puckIndex: Int, base1EdtTxt: TextInputEditText) {
        Timber.d(" previousname " + puckName.trim() + " new puck name " + base1EdtTxt.text.toString().trim())
        if (!TextUtils.isEmpty(base1EdtTxt.text.toString().trim { it <= ' ' })) {

            // The check ignores case. For example, previous "Base 1" and typed " base 1 " count as
            // the same name: a sticker is shown and the sheet stays in edit mode.
            if (puckName.equals(base1EdtTxt.text.toString().trim { it <= ' ' }, true)) {
                Utility.displayStockSticker(
                    requireContext(),
                    getString(R.string.puck_name_exists)
                )
            } else {

                val utf8Bytes: ByteArray =
                    base1EdtTxt.text.toString().toByteArray(Charsets.UTF_8)
                val lengthInBytes: Int = utf8Bytes.size

                // The untrimmed text is sent, so leading or trailing spaces the user typed are
                // kept in the saved name.
                headsetHomeViewModel.setDongleName(
                    puckIndex,
                    base1EdtTxt.text.toString()
                )

                // After saving, only the layout visibility changes back to the display view. The
                // labels themselves are expected to update through the lblBase observers.
                binding.transmitterLayout.visibility = View.VISIBLE
                binding.editModeLayout.visibility = View.GONE

                // Hide keyboard after saving the name
                try {
                    hideKeyboard(binding.transmitterLayout)
                } catch (ignored: Exception) {
                }

            }
        } else {
            // Blank or whitespace-only input shows an alert and puts the previous name back. The
            // field stays in edit mode, and the setText passes through the field's byte-limit
            // watcher.
            Utility.displayStockSticker(
                requireContext(),
                getString(R.string.puck_name_empty_alert)
            )
            base1EdtTxt.setText(puckName)
        }
    }

    /**
     * Required by PlaySyncItemCallback; this sheet does nothing when it is called.
     */
    override fun setPlaySyncItem(playSyncItemName: String) {

    }
}
