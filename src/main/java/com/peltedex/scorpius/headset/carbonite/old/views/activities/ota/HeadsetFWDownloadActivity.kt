/*
 * Shows a headset firmware-download screen, downloads a zip from the URL passed in the launching
 * intent, stores it in app-private storage, extracts it and passes the extraction directory to
 * HeadsetFWUpdateActivity. onCreate reads the intent extras and sets up the views and the view
 * model, and onResume starts the download the first time it runs. The network callback hands the
 * response body to saveResponseToFile, which writes firmwareUpdate.zip and calls unzip. unzip
 * opens the update screen on success or the error screen on failure. Being offline, a network
 * failure or a failed save also leads to HeadsetFWUpdateErrorActivity, and this activity then
 * finishes.
 */
package com.peltedex.scorpius.headset.carbonite.old.views.activities.ota

import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.retrofit.network.NetworkResponseCallback
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.ui.customviews.GifImageView
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.databinding.ActivityHeadsetFwDownloadBinding
import com.peltedex.scorpius.headset.carbonite.old.viewmodel.HeadsetFWDownloadViewModel
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import okhttp3.ResponseBody

class HeadsetFWDownloadActivity : ToolBarBaseActivity(), View.OnClickListener {
    private var binding: ActivityHeadsetFwDownloadBinding? = null
    private var headsetFwDownloadViewModel: HeadsetFWDownloadViewModel? = null
    private var downloadUrl: String? = null
    /**
     * Stays 0 when the launching intent has no start-time extra, and is forwarded unchanged to the
     * update screen.
     */
    private var firmwareStartTime: Long = 0L
    /**
     * Set to true before the first download in onResume, so later resumes do not send a second
     * request.
     */
    private var downloadStarted = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_headset_fw_download
        )
        // May be null. downloadFile then does nothing and the screen just stays open.
        downloadUrl = intent.getStringExtra("DOWNLOAD_FILE_URL_PATH")
        if (intent.hasExtra("FIRMWARE_START_UPDATE_TIME")) {
            firmwareStartTime = intent.getLongExtra("FIRMWARE_START_UPDATE_TIME", 0L)
        }
        initViews()
        initViewModel()
    }

    private fun initViews() {
        val loadGifview: GifImageView = binding!!.loadGifview
        setGIFImageViewProperties(loadGifview)
        val headsetName: String = getString(R.string.downloading_description)
        // Inserts the headset name stored in preferences into the downloading description.
        val title: String = String.format(headsetName, getPreferenceProvider().prefHeadsetName)
        binding?.apply {
            descriptionTextView.text = title
        }
        binding!!.cancelButton.setOnClickListener(this)
        binding!!.helpMeTextView.setOnClickListener(this)
        val rightArrowDrawable: Drawable? =
            AppCompatResources.getDrawable(this, R.drawable.ic_arrow_blue)
        // Auto-mirroring flips the arrow in right-to-left layouts.
        rightArrowDrawable!!.apply {
            isAutoMirrored = true
        }
        val rightDrawable = getDrawableWithColorFilter(rightArrowDrawable)
        // The relative end slot places the arrow after the text in either layout direction.
        binding!!.helpMeTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, rightDrawable, null)
        val helpMeTextView: TextView = binding!!.helpMeTextView
        setTextViewProperties(helpMeTextView)
    }

    private fun initViewModel() {
        headsetFwDownloadViewModel =
            ViewModelProvider(this).get(HeadsetFWDownloadViewModel::class.java)
    }

    private val TAG = "HeadsetFWDownloadActivity"

    private fun downloadFile() {
        // With a null or empty URL, no request is made and no other screen is opened.
        if (!TextUtils.isEmpty(downloadUrl)) {
            if (Utility.isInternetAvailable(this)) {
                headsetFwDownloadViewModel!!.downloadFile(object : NetworkResponseCallback {
                    override fun <T> onNetworkSuccess(response: T) {
                        try {
                            // If the response is not a ResponseBody, the cast throws, and the
                            // catch below opens the error screen.
                            val responseBody: ResponseBody = response as ResponseBody
                            val fileSaved: Boolean = saveResponseToFile(responseBody)
                            if (!fileSaved) {
                                goToErrorActivity()
                            }
                        } catch (e: Exception) {
                            goToErrorActivity()
                        }
                    }

                    override fun onNetworkFailure(throwable: Throwable?) {
                        goToErrorActivity()
                    }

                }, downloadUrl!!)
            } else {
                // When offline, the error screen opens at once and no request is sent.
                goToErrorActivity()
            }
        }
    }

    private fun saveResponseToFile(body: ResponseBody): Boolean {
        var downloadFileSuccess = false
        try {
            // The body is copied in chunks of at most this many bytes.
            val readByteLength = 4096
            val fileReader = ByteArray(readByteLength)
            var bufferedInputStream: InputStream? = null
            var fileOutputStream: OutputStream? = null

            try {
                val privateDataPath: File = applicationContext.filesDir!!
                val privateAppFirmwareDir =
                    File("${privateDataPath.absolutePath}/AstroFirmwareUpdates")

                // The result of mkdirs is ignored. If the directory is still missing,
                // createNewFile throws an IOException and the method returns false.
                if (!privateAppFirmwareDir.exists() || !privateAppFirmwareDir.isDirectory) {
                    privateAppFirmwareDir.mkdirs()
                }

                //create our new file (empty) in the directory
                val newFilePath =
                    privateAppFirmwareDir.toString() + File.separator + "firmwareUpdate.zip"
                val newFirmwareFile: File = File(newFilePath)
                // If the zip already exists, createNewFile just returns false. The
                // FileOutputStream below truncates the file, so the earlier download is
                // overwritten.
                newFirmwareFile.createNewFile()
                // Can be -1 when the server sends no length. It is used only in the log line.
                val fileSize = body.contentLength()
                var downloadSize: Long = 0

                bufferedInputStream = body.byteStream()
                fileOutputStream = FileOutputStream(newFirmwareFile)

                // read returns -1 at end of stream. For example, a 10000-byte body could arrive as
                // 4096, 4096 and 1808 bytes, and downloadSize reaches 10000.
                while (true) {
                    val read: Int = bufferedInputStream.read(fileReader)
                    if (read == -1) {
                        break
                    }
                    fileOutputStream.write(fileReader, 0, read)
                    downloadSize += read.toLong()
                    Log.d(TAG, "file download: $downloadSize of $fileSize")
                }

                val privateAppFirmwarePath = privateAppFirmwareDir.absolutePath
                val privateAppFirmwareTargetDir = File(privateAppFirmwarePath)
                newFirmwareFile.createNewFile()
                // unzip opens the next screen itself and catches its own extraction errors. So the
                // value returned here reflects mainly the download and write steps.
                unzip(newFirmwareFile, privateAppFirmwareTargetDir)

                fileOutputStream.flush()

                downloadFileSuccess = true
            } catch (e: IOException) {
                downloadFileSuccess = false
            } finally {
                // Both streams are closed whether or not the copy succeeded.
                bufferedInputStream?.close()
                fileOutputStream?.close()
            }

        } catch (e: IOException) {
            downloadFileSuccess = false
        }

        return downloadFileSuccess
    }

    private fun goToErrorActivity() {
        val intent = Intent(this, HeadsetFWUpdateErrorActivity::class.java)
        // Tells the error screen that it was opened from the download step.
        intent.putExtra("isFromDownloadFirmwareActivity", true)
        startActivity(intent)
        finish()
    }

    private fun goToFWUpdatingActivity(downloadDirectory: File) {
        val updatingIntent = Intent(this, HeadsetFWUpdateActivity::class.java)
        // File is Serializable, so the directory travels as a serializable extra.
        updatingIntent.putExtra("DOWNLOAD_FILE_PATH", downloadDirectory)
        updatingIntent.putExtra("FIRMWARE_START_UPDATE_TIME", firmwareStartTime)
        startActivity(updatingIntent)
        finish()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.cancelButton -> {
                // Records the "downloading" stage for analytics before the request is cancelled.
                sendFirmwareAnalyticsData()
                headsetFwDownloadViewModel!!.cancelDownloadFileRequest()
                finish()
            }
            R.id.helpMeTextView -> {
                val helpLinkIntent = Intent(Intent.ACTION_VIEW)
                helpLinkIntent.data = Uri.parse(getString(R.string.help_link))
                startActivity(helpLinkIntent)
            }
        }
    }

    /**
     * super is not called, so Back does not close the screen. It only cancels the pending request.
     */
    override fun onBackPressed() {
        headsetFwDownloadViewModel!!.cancelDownloadFileRequest()
    }

    override fun onResume() {
        Log.d(TAG, "onResume DownloadActivity")
        super.onResume()
        if (!downloadStarted) {
            downloadStarted = true
            downloadFile()
        }
    }

    private fun sendFirmwareAnalyticsData() {
        val downLoadingMap = Bundle()
        downLoadingMap.putString("firmware_update", "downloading")
        shareDataForAnalytics("firmware", downLoadingMap)
    }

    @Throws(IOException::class)
    private fun unzip(zipFile: File, targetDirectory: File) {
        val zis = ZipInputStream(BufferedInputStream(FileInputStream(zipFile)))
        try {
            var ze: ZipEntry?
            var count: Int
            val buffer = ByteArray(8192)
            // The canonical form resolves ".." segments and symlinks, so entry paths can be
            // compared by prefix.
            val targetPath = targetDirectory.canonicalPath
            while (zis.nextEntry.also { ze = it } != null) {
                val file = File(targetDirectory, ze!!.name)
                // reject entries that would land outside the target directory
                val entryPath = file.canonicalPath
                // An entry such as "../x" resolves to the parent of the target and fails this
                // check. Appending the separator keeps a sibling such as "AstroFirmwareUpdatesX"
                // from passing. The IOException is caught below and opens the error screen.
                if (entryPath != targetPath && !entryPath.startsWith(targetPath + File.separator)) {
                    throw IOException("Entry is outside of the target directory: " + ze!!.name)
                }
                // For a file entry, its parent directory is created so that the FileOutputStream
                // below can open.
                val dir = if (ze!!.isDirectory) file else file.parentFile
                if (!dir.isDirectory && !dir.mkdirs()) throw FileNotFoundException("Failed to ensure directory: " + dir.absolutePath)
                if (ze!!.isDirectory) continue
                val fout = FileOutputStream(file)
                try {
                    // ZipInputStream.read returns -1 at the end of the current entry, not the
                    // whole archive, so only this entry's bytes are copied.
                    while (zis.read(buffer).also { count = it } != -1) {
                        fout.write(buffer, 0, count)
                    }
                } finally {
                    fout.close()
                }
                val fileExtractedName = file.name

                // The checks run in order, so a name containing both "data" and "params" becomes
                // data.cfs.bin.dfu. Renamed files move into the target root, even if they were
                // extracted into a subdirectory.
                if (fileExtractedName.contains("data")) {
                    file.renameTo(File(targetDirectory, "data.cfs.bin.dfu"))
                } else if (fileExtractedName.contains("params")) {
                    file.renameTo(File(targetDirectory, "params.cfs.bin.dfu"))
                } else if (fileExtractedName.contains("tabor")) {
                    file.renameTo(File(targetDirectory, "tabor.cfs.bin.dfu"))
                }
            }
            zis.close()
            // Runs only after every entry has been extracted and renamed.
            goToFWUpdatingActivity(targetDirectory)
        } catch (exp: Exception) {
            zis.close()
            goToErrorActivity()
        }
    }
}
