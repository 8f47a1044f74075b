/*
 * Shows a firmware error screen whose title says "downloading" or "updating", depending on a
 * boolean intent extra. onCreate sets the data-binding layout before initViews, which reads it
 * through !!. initViews styles the help text, retry button and image with base-class helpers and
 * routes clicks to onClick. A retry click sends an analytics event and then finishes, and an image
 * click just finishes. Back presses are ignored, so these clicks are how the user leaves the
 * screen.
 */
package com.peltedex.scorpius.headset.carbonite.old.views.activities.ota

import android.os.Bundle
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingUtil
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.databinding.ActivityHeadsetFwUpdateErrorBinding

class HeadsetFWUpdateErrorActivity : ToolBarBaseActivity(), View.OnClickListener {
    private var binding: ActivityHeadsetFwUpdateErrorBinding? = null
    /**
     * Defaults to false, so a missing extra shows the update-error title.
     */
    private var isFromDownloadFirmwareActivity = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_headset_fw_update_error)
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        initViews()
    }

    private fun initViews() {
        if (intent != null && intent != null) {
            isFromDownloadFirmwareActivity =
                intent.getBooleanExtra("isFromDownloadFirmwareActivity", false)
        }
        if (isFromDownloadFirmwareActivity) {
            binding!!.titleTextView.text = resources.getString(R.string.error_downloading)
        } else {
            binding!!.titleTextView.text = resources.getString(R.string.error_updating)
        }
        // Passes this activity to the layout binding so the bound views call onClick.
        binding!!.setOnClickListener(this) //Adding the click listener callback to the view
        val drawable = AppCompatResources.getDrawable(this, R.drawable.ic_arrow_blue)
        // Mirroring makes the arrow flip direction in right-to-left layouts.
        drawable!!.isAutoMirrored = true
        val drawableWithColorFilter = getDrawableWithColorFilter(drawable)
        // The arrow is set as a relative end drawable, so it sits after the text in either layout
        // direction.
        binding!!.helpMeTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
            null,
            null,
            drawableWithColorFilter,
            null
        )
        setTextViewProperties(binding!!.helpMeTextView)
        setButtonProperties(binding!!.tryAgainButton)
        setImageViewColorFilter(binding!!.headsetConnectionImageView)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tryAgainButton -> {
                sendFirmwareAnalyticsData()
                finish()
            }
            R.id.headsetConnectionImageView -> finish()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    // Back navigation is disabled on this screen.
    override fun onBackPressed() {}
    /**
     * Sends one "firmware" event whose bundle maps "firmware_update" to "Retry", through the base
     * class's shareDataForAnalytics.
     */
    fun sendFirmwareAnalyticsData() {
        val parameters = Bundle()
        parameters.putString("firmware_update", "Retry")
        shareDataForAnalytics("firmware", parameters)
    }
}
