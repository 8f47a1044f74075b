/*
 * Once the user confirms, copies the pending upgrade version into the current firmware version,
 * resets the pending value to "0", deletes the download folder passed in the DOWNLOAD_FILE_PATH
 * extra, and navigates home for the stored product type. The folder reference is read once in
 * onCreate and used only at confirmation. Back presses are ignored.
 */
package com.peltedex.scorpius.headset.carbonite.old.views.activities.ota

import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil

import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.utils.NavigationUtility
import com.peltedex.scorpius.databinding.ActivityHeadsetFwUpdateCompleteBinding

import java.io.File

/**
 * Final OTA screen. Confirming commits the upgraded version, removes the downloaded files and
 * opens the headset's home.
 */
class HeadsetFWUpdateCompleteActivity : ToolBarBaseActivity(), View.OnClickListener {
    private lateinit var updateCompleteBinding: ActivityHeadsetFwUpdateCompleteBinding
    /**
     * Stays null when the extra is absent, and then deleteDownloadedFile does nothing.
     */
    private var downloadFile: File? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateCompleteBinding = DataBindingUtil.setContentView(this, R.layout.activity_headset_fw_update_complete)
        overridePendingTransition(R.anim.fade_in,
                R.anim.fade_out)
        if (intent != null && intent.extras != null && intent.extras!!.containsKey("DOWNLOAD_FILE_PATH")) {
            downloadFile = intent.extras!!.get("DOWNLOAD_FILE_PATH") as File?
        }
        initViews()
    }

    private fun initViews() {
        updateCompleteBinding.completeButton.setOnClickListener(this)
        updateCompleteBinding.descriptionTextView.text = String.format(resources.getString(R.string.complete_description),
            preferenceProvider.getPrefHeadsetName())
        updateCompleteBinding.completeButton.setButtonProperties()
        updateCompleteBinding.headsetConnectionImageView.setImageViewColorFilter()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.completeButton -> {
                sendFirmwareAnalyticsData()
                // Order matters: the pending version is copied before it is reset. For example,
                // pending "2.1" becomes current "2.1" and pending "0"; swapping these lines would
                // store "0" as current.
                preferenceProvider.setCurrentHeadsetFirmwareVersion(preferenceProvider.getUpgradeHeadsetFirmwareVersion())
                preferenceProvider.setUpgradeHeadsetFirmwareVersion("0")
                deleteDownloadedFile()
                NavigationUtility.goToHomeActivity(this, preferenceProvider.getProductType(), null)
            }
            else -> ""
        }
    }

    /**
     * Back is swallowed, so leaving through the confirm button is what commits the new version.
     */
    override fun onBackPressed() {
        // Nothing to do
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * java.io.File.delete removes a directory only when it is empty, so the files inside each
     * subfolder go first, then each entry, then the root folder. Only one level of subfolders is
     * emptied this way.
     */
    private fun deleteDownloadedFile() {
        if (downloadFile == null) {
            return
        }
        if (downloadFile!!.exists()) {
            val files = downloadFile!!.listFiles()!!
            for (file in files) {
                if (file.isDirectory) {
                    val fileList = file.listFiles()!!
                    for (f in fileList) {
                        f.delete()
                    }
                }
                file.delete()
            }
            downloadFile!!.delete()
        }
    }

    private fun sendFirmwareAnalyticsData() {
        val analyticsBundle = Bundle()
        // Reports completion as "Complete" under the same "firmware" event that the offer screen
        // uses for start and cancel.
        analyticsBundle.putString("firmware_update", "Complete")
        shareDataForAnalytics("firmware", analyticsBundle)
    }
}
