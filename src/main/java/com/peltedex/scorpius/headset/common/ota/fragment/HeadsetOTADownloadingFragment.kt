/*
 * Downloads a firmware zip from the URL passed as a navigation argument, saves it in app-private
 * storage, unpacks it and hands the extracted directory to the activity-scoped view model before
 * moving to the steps screen. Control runs from onCreateView through initViewModel and initViews
 * into downloadFile, whose callback calls saveResponseToFile and then unzip. Any failure on that
 * path, and the cancel button, go through goToFWUpdateErrorScreen. Both navigations first check
 * that this fragment is still the current destination, so a callback arriving after the screen has
 * moved on does nothing. A collector started in onViewCreated reacts to DFU command failures
 * reported by the shared view model.
 */
package com.peltedex.scorpius.headset.common.ota.fragment

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.retrofit.network.NetworkResponseCallback
import com.peltedex.scorpius.common.ui.fragments.BaseFragment
import com.peltedex.scorpius.common.utils.ConfigurationUtility
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.databinding.FragmentOtaDownloadingBinding
import com.peltedex.scorpius.headset.common.ota.viewmodel.HeadsetOTALandingViewModel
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
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import timber.log.Timber

class HeadsetOTADownloadingFragment : BaseFragment() {
    private val TAG = "HeadsetOTADownloadingFragment"
    /**
     * Shared with other fragments of the same activity; assigned in initViewModel, which must run
     * before anything that starts the download.
     */
    lateinit var viewModel: HeadsetOTALandingViewModel
    private lateinit var binding: FragmentOtaDownloadingBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is created enabled and its handler only logs, so Back presses are swallowed
        // during the download.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Disable onBackPressed functionality
                Timber.tag(TAG).e("onCreate Called")
            }
        }
        // Registering with this fragment as owner ties the callback to the fragment's lifecycle,
        // so Back is blocked only while this screen is started.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOtaDownloadingBinding.inflate(inflater, container, false)
        // initViewModel has to come first because initViews starts the download through viewModel.
        initViewModel()
        initViews()
        // Cancelling uses the error route, which also cancels the pending download request.
        binding.btnDownloadingCancel?.setOnClickListener {
            goToFWUpdateErrorScreen()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        lifecycleScope.launch {
            // Only DFUCommandFailed states are acted on; every other state emitted by the flow is
            // ignored here.
            viewModel.dfuStateFlow.collect { data ->
               if(data is HeadsetOTALandingViewModel.DFUStateFlow.DFUCommandFailed){
                   if (!viewModel.isInstallationCompleted) {
                       Timber.d("DFU failed with status isAppInForeground = ${viewModel}.isAppInForeground")
                       // In the foreground the error screen is shown unless installation has
                       // already started; in the background nothing navigates and the failure is
                       // only recorded in isDFUFailed.
                       if (viewModel.isAppInForeground) {
                           if (!viewModel.isInstallStart) {
                               goToFWUpdateErrorScreen()
                           }
                       } else {
                           viewModel.isDFUFailed = true
                       }
                   }
               }
            }
        }
    }

    private fun initViewModel() {
        viewModel = ViewModelProvider(requireActivity()).get(HeadsetOTALandingViewModel::class.java)
        // preferenceProvider comes from BaseFragment.
        viewModel.initData(preferenceProvider)
    }

    private fun initViews() {
        val args: HeadsetOTADownloadingFragmentArgs by navArgs()
        // The navigation argument named url holds the download address.
        val version = args.url
        activity?.let { activity ->
            binding.imgDownloadHeadset?.let { imgDownloadHeadset ->
                ConfigurationUtility.setHeadsetImageBasedOnDeviceColor(
                    activity,
                    preferenceProvider,
                    imgDownloadHeadset
                )
            }
        }
        // The dimming is applied whether or not an image was set above.
        binding.imgDownloadHeadset.alpha = 0.29f
        downloadFile(version)
    }

    private fun downloadFile(downloadUrl: String) {
        // An empty URL starts nothing and leaves the user on this screen.
        if (!TextUtils.isEmpty(downloadUrl)) {
            // Without a connection the error screen is shown and no request is made.
            if (Utility.isInternetAvailable(requireContext())) {
                viewModel.downloadFile(object : NetworkResponseCallback {
                    override fun <T> onNetworkSuccess(response: T) {
                        try {
                            // A response that is not a ResponseBody throws ClassCastException
                            // here, which the catch below turns into the error screen.
                            val responseBody = response as ResponseBody
                            if (!saveResponseToFile(responseBody)) {
                                goToFWUpdateErrorScreen()
                            }
                        } catch (e: Exception) {
                            goToFWUpdateErrorScreen()
                        }
                    }

                    override fun onNetworkFailure(throwable: Throwable) {
                        goToFWUpdateErrorScreen()
                    }
                }, downloadUrl)
            } else {
                goToFWUpdateErrorScreen()
            }
        }
    }

    /**
     * Returns false only on IOException. unzip handles its own failures by navigating to the error
     * screen, so true can be returned even when extraction failed.
     */
    private fun saveResponseToFile(body: ResponseBody): Boolean {
        var inputStream: InputStream? = null
        var outputStream: OutputStream? = null
        try {
            val readDatas = ByteArray(4096)
            // Used only for logging; it can be -1 when the server sends no length.
            val fileSize = body.contentLength()
            var fileSizeDownloaded: Long = 0
            inputStream = body.byteStream()
            // Main file where zip is downloaded we have to unzip
            val basePath = requireContext().filesDir.absolutePath
            val DIRECTORY = "AstroFirmwareUpdates"

            //Get file object.
            val fileStorage = File("$basePath/$DIRECTORY")

            //If not exist directory then create.
            if (!fileStorage.exists() || !fileStorage.isDirectory()) {
                fileStorage.mkdirs()
            }
            var filePath = fileStorage.toString()
            filePath += "${File.separator}${"firmwareUpdate.zip"}"
            val mainFile = File(filePath)
            // Does nothing if the file already exists; the FileOutputStream below truncates any
            // earlier content.
            mainFile.createNewFile()

            outputStream = FileOutputStream(mainFile)
            // Copies in 4096-byte chunks, e.g. a 10000-byte body is read as 4096, 4096 and 1808
            // bytes, then -1 ends the loop.
            while (true) {
                val read = inputStream.read(readDatas)
                if (read == -1) {
                    break
                }
                outputStream.write(readDatas, 0, read)
                fileSizeDownloaded += read
                Log.d(TAG, "file download: $fileSizeDownloaded of $fileSize")
            }
            // Entries are extracted next to the zip itself.
            val unzipDirectory = File(fileStorage.absolutePath)
            mainFile.createNewFile()
            unzip(mainFile, unzipDirectory)
            outputStream.flush()
            return true
        } catch (e: IOException) {
            return false
        } finally {
            // Runs on success and failure alike, so both streams are closed in every case.
            inputStream?.close()
            outputStream?.close()
        }
    }


    @Throws(IOException::class)
    private fun unzip(zipFile: File, targetDirectory: File) {
        // If the zip cannot be opened, FileNotFoundException escapes to saveResponseToFile, which
        // returns false and triggers the error screen.
        val zis = ZipInputStream(
            BufferedInputStream(FileInputStream(zipFile))
        )
        try {
            var ze: ZipEntry?
            var count: Int
            val buffer = ByteArray(8192)
            // nextEntry returns null once every entry has been read.
            while (zis.nextEntry.also { ze = it } != null) {
                val file = File(targetDirectory, ze!!.name)
                // Reject entries that would be written outside the target directory
                if (!file.canonicalPath.startsWith(targetDirectory.canonicalPath + File.separator)) {
                    throw IOException("Zip entry is outside of the target directory: " + ze!!.name)
                }
                // A file entry needs its parent directory, and a directory entry needs itself,
                // created before anything is written.
                val dir = if (ze!!.isDirectory) file else file.parentFile
                if (!dir.isDirectory && !dir.mkdirs()) {
                    throw FileNotFoundException("Failed to ensure directory: " + dir.absolutePath)
                }
                if (ze!!.isDirectory) continue
                val fout = FileOutputStream(file)
                try {
                    while (zis.read(buffer).also { count = it } != -1) {
                        fout.write(buffer, 0, count)
                    }
                } finally {
                    fout.close()
                }
                // Renames by substring, checked in order: a name containing both "data" and
                // "params" takes the data name, e.g. "fw_data_params.bin" becomes
                // data.cfs.bin.dfu. Names matching none of the three keep their original name.
                if(file.name.contains("data")){
                    val datafile: File = File(targetDirectory, "data.cfs.bin.dfu")
                    file.renameTo(datafile)
                    Log.d("ota",  "data file name updated")
                } else if(file.name.contains("params")){
                    val datafile: File = File(targetDirectory, "params.cfs.bin.dfu")
                    file.renameTo(datafile)
                    Log.d("ota",  "param file name updated")
                } else if(file.name.contains("tabor")){
                    val datafile: File = File(targetDirectory, "tabor.cfs.bin.dfu")
                    file.renameTo(datafile)
                    Log.d("ota",  "tabor file name updated")
                }
            }

            zis.close()

            // Holds the extraction directory, not the zip file.
            viewModel.firmwareDownloadFile = targetDirectory
            Log.i(
                "App Crash move to steps fragment",
                findNavController().currentDestination?.label.toString()
            )
            // Navigates to the steps screen only if this fragment is still the current
            // destination.
            if (findNavController().currentDestination?.label.toString() == "HeadsetOTADownloadingFragment") {
                val navDirections =
                    HeadsetOTADownloadingFragmentDirections.actionHeadsetOTADownloadingFragmentToHeadsetOTAStepsFragment()
                findNavController().navigate(navDirections)
            }
        } catch (e: Exception) {
            zis.close()
            goToFWUpdateErrorScreen()
        }
    }

    /**
     * Cancels the download request before navigating and passes the downloading error message to
     * the error screen.
     */
    fun goToFWUpdateErrorScreen() {
        viewModel.cancelDownloadFileRequest()
        if (findNavController().currentDestination?.label.toString() == "HeadsetOTADownloadingFragment") {
            val navDirections =
                HeadsetOTADownloadingFragmentDirections.actionHeadsetOTADownloadingFragmentToHeadsetOTAErrorFragment(
                    getString(R.string.error_downloading)
                )
            findNavController().navigate(navDirections)
        }
    }
}
