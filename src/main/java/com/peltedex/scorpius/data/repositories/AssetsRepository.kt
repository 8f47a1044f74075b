/*
 * Talks to the Astro API for headset assets and device reporting. getBasicInfo sends the stored
 * asset version. When the response flags an update that has images, it builds an ordered list of
 * image names and URLs and passes it, with the headset's color code and a deferred version-saving
 * lambda, to downloadFiles. downloadFiles fetches all the images together with RxJava zip and
 * passes the bodies to saveImagesToFolder, which writes each one as a .webp file into a folder for
 * that color, and only then runs the lambda. sendDeviceDataToServerInfo posts device info and only
 * logs the outcome.
 */
package com.peltedex.scorpius.data.repositories

import android.content.Context
import android.os.Environment

import com.peltedex.scorpius.common.model.ImageInfoModel
import com.peltedex.scorpius.common.retrofit.AstroApi
import com.peltedex.scorpius.common.retrofit.RetrofitClient
import com.peltedex.scorpius.common.retrofit.model.request.DeviceBaseResponse
import com.peltedex.scorpius.common.retrofit.model.request.DeviceInfoModel
import com.peltedex.scorpius.common.retrofit.model.response.DownloadedFilesResponse
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.data.preferences.PreferenceProvider

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

/**
 * Holds the API handle and the context used to find the storage folder; mContext may be null, and
 * only saveImagesToFolder reads it.
 */
class AssetsRepository(context: Context?) {

    /**
     * Obtained once when the repository is built and shared by every request below.
     */
    var astroApi: AstroApi = RetrofitClient.getRetrofitClientInstance().getAstroApi()
    var mContext: Context? = context

    /**
     * Asks the server for the headset's asset info. When an update is flagged, it downloads the
     * images and, once they are saved, stores the new version for the headset color. Runs
     * asynchronously and returns before any of that happens.
     */
    fun getBasicInfo(
        deviceId: String?,
        deviceType: String?,
        fileFormat: String?,
        typeName: String?,
        deviceDensity: String?,
        preferenceProvider: PreferenceProvider
    ) {

        // The stored version is sent as a string along with the device fields, and the response
        // decides whether an update is offered.
        var call = astroApi.getBasicInfo(
            deviceId,
            deviceType,
            Utility.getHeadsetAssetVersion(preferenceProvider).toString(),
            fileFormat,
            typeName,
            deviceDensity
        )
        // enqueue returns at once; on Android, Retrofit runs these callbacks on the main thread.
        call.enqueue(object : Callback<DeviceBaseResponse> {
            override fun onResponse(
                call: Call<DeviceBaseResponse>,
                response: Response<DeviceBaseResponse>
            ) {
                // body() is null for an unsuccessful HTTP status, and the safe calls below then
                // skip everything.
                val deviceBaseResponse = response.body()
                if (deviceBaseResponse?.device?.asset != null) {
                    // The update flag must be true and the nested asset must exist, otherwise the
                    // response is ignored.
                    if (deviceBaseResponse?.device?.asset?.isUpdateAvailable == true && deviceBaseResponse?.device?.asset?.asset != null) {
                        Timber.d("${deviceBaseResponse?.device?.asset?.isUpdateAvailable}")
                        // Stays 0 when the server sends no color code, so the images then go to
                        // the White folder and storeVersion stays a no-op.
                        var colorCode = 0
                        // The version is stored only once the images are saved, so a failed or
                        // cut-off download is asked for again on the next request.
                        var storeVersion = {}
                        if (deviceBaseResponse?.device?.colorCode != null) {
                            colorCode = deviceBaseResponse.device?.colorCode!!.toInt()
                            if (deviceBaseResponse?.device?.asset?.asset?.version != null) {
                                // Example: a version of 7 with color code 1 makes the lambda store
                                // 7 as the blue headset's version once saving is done.
                                val versionId =
                                    deviceBaseResponse?.device?.asset?.asset?.version!!.toInt()
                                // Color codes: 0 = white, 1 = blue, 10 = black headset
                                storeVersion = {
                                    when (colorCode) {
                                        // A color code other than 0, 1 or 10 matches no branch, so
                                        // no version is stored even after a successful download.
                                        0 -> preferenceProvider.setCurrentAssetsVersionForWhiteHeadset(versionId)
                                        1 -> preferenceProvider.setCurrentAssetsVersionForBlueHeadset(versionId)
                                        10 -> preferenceProvider.setCurrentAssetsVersionForBlackHeadset(versionId)
                                    }
                                }
                            }
                        }
                        // Without an images block nothing is downloaded and the stored version is
                        // left unchanged.
                        if (deviceBaseResponse?.device?.asset?.asset?.images != null) {
                            val images = deviceBaseResponse?.device?.asset?.asset?.images!!

                            // Order matters: each name becomes a saved file name, and
                            // saveImagesToFolder pairs names with bodies by position.
                            val imageurllist = ArrayList<ImageInfoModel>()
                            if (images != null) {
                                imageurllist.add(ImageInfoModel("headset", images.headset))
                                imageurllist.add(
                                    ImageInfoModel(
                                        "headset_multi_source_mixing",
                                        images.headsetMultiSourceMixing
                                    )
                                )
                                imageurllist.add(
                                    ImageInfoModel(
                                        "headset_switching_modes",
                                        images.headsetSwitchingModes
                                    )
                                )
                                imageurllist.add(
                                    ImageInfoModel(
                                        "headset_gaming_and_voice_balancing",
                                        images.headsetGamingAndVoiceBalancing
                                    )
                                )
                                imageurllist.add(
                                    ImageInfoModel(
                                        "headset_bluetooth_control",
                                        images.headsetBluetoothControl
                                    )
                                )
                                imageurllist.add(
                                    ImageInfoModel(
                                        "headset_microphone",
                                        images.headsetMicrophone
                                    )
                                )
                                // Saved names here differ from the property names: this image
                                // becomes volume_control.webp, and the EQ image below becomes
                                // profile.webp.
                                imageurllist.add(
                                    ImageInfoModel(
                                        "volume_control",
                                        images.headsetVolumeControl
                                    )
                                )
                                imageurllist.add(
                                    ImageInfoModel(
                                        "profile",
                                        images.headsetProfileEq
                                    )
                                )

                            }

                            Timber.d("Data In imageurllist.....${imageurllist}")
                            downloadFiles(imageurllist, colorCode, storeVersion)
                        }
                    }
                }
            }

            // A network failure is dropped without logging; the stored version is unchanged, so
            // the same old version is sent next time.
            override fun onFailure(call: Call<DeviceBaseResponse>, t: Throwable) {
            }
        })

    }

    /**
     * method to download all images in parallel and save them once every download has finished
     *
     * @param imageInfoList names and URLs of the images to download
     * @param colorCode color code of the headset the images belong to
     * @param storeVersion stores the new asset version, run once the images are saved
     */
    private fun downloadFiles(imageInfoList: ArrayList<ImageInfoModel>,colorCode: Int, storeVersion: () -> Unit) {
        // One request per image, in list order; nothing is fetched until the zip below is
        // subscribed.
        val list = mutableListOf<Observable<ResponseBody>>()
        for (model in imageInfoList) {
            list.add(astroApi.downloadImageFile(model.imageURL))
        }


        // zip waits for one body from each source and combines them in source order; if any
        // download fails, the whole chain goes to the error handler and nothing is saved.
        Observable
            .zip(list) {
                // The zipper receives an array of Any, so each element is cast back to
                // ResponseBody.
                it.map { it as ResponseBody }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Requests run on the IO scheduler, but because of observeOn this success block,
                // including the file writing, runs on the main thread.
                var downloadedFilesResponse = DownloadedFilesResponse(imageInfoList, it,colorCode)
                saveImagesToFolder(downloadedFilesResponse.imageInfoList,downloadedFilesResponse.responseBodies,downloadedFilesResponse.colorCode)
                storeVersion()
            },
                {
                    // On error only a log line is written, and storeVersion is not run.
                    Timber.d("Network exception ${it.message}")
                })

               }

    /**
     * method to save the downloaded images as webp files to the AstroImages folder (one sub folder per headset color)
     * created in the app's external downloads folder
     *
     * @param imageInfoList names and URLs of the downloaded images
     * @param responseBodyList downloaded bodies, in the same order as imageInfoList
     */
    internal fun saveImagesToFolder(
        imageInfoList: List<ImageInfoModel>,
        responseBodyList: List<ResponseBody>,colorCode: Int
    ) {
        // App-specific external storage under the Downloads directory.
        val docPath = mContext?.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        // White is the default, so any color code other than 1 or 10 lands in the White folder.
        var destinationFolder = File(docPath?.absolutePath + "/AstroImages/White")
        if(colorCode == 1){
            destinationFolder = File(docPath?.absolutePath + "/AstroImages/Blue")
        }else if (colorCode == 10){
            destinationFolder = File(docPath?.absolutePath + "/AstroImages/Black")
        }
        // Also creates any missing parent folders, and does nothing when the folder already
        // exists.
        destinationFolder.mkdirs()
        Timber.d("Directory AstroImages is created" + destinationFolder)
        Timber.d("Directory AstroImages is created" + imageInfoList.get(0).imageURL)

        // Relies on responseBodyList having at least as many items as imageInfoList, in matching
        // order, which the zip in downloadFiles provides.
        for (i in 0 until imageInfoList.size) {
            val body = responseBodyList[i]

            try {

                Timber.d("Directory AstroImages is created" + imageInfoList.get(i).imageURL)

                // Example: colorCode 10 and the name headset give
                // .../AstroImages/Black/headset.webp; an existing file is overwritten because
                // FileOutputStream truncates it.
                val futureStudioIconFile = File(
                    destinationFolder.toString() + File.separator + imageInfoList[i].imageName + ".webp"
                )
                // If this throws, the outer catch logs it and the loop moves on to the next image.
                futureStudioIconFile.createNewFile()

                var inputStream: InputStream? = null
                var outputStream: OutputStream? = null

                try {
                    // Copies the body in 4096-byte chunks until read returns -1 at the end of the
                    // stream.
                    val fileReader = ByteArray(4096)
                    inputStream = body.byteStream()
                    outputStream = FileOutputStream(futureStudioIconFile)
                    while (true) {
                        val read = inputStream!!.read(fileReader)
                        if (read == -1) {
                            break
                        }
                        // Writes only the bytes actually read, since the last chunk is usually
                        // shorter than the buffer.
                        outputStream.write(fileReader, 0, read)
                    }
                    outputStream.flush()

                } catch (e: IOException) {
                    Timber.d("Directory AstroImages is created Failed $e")
                    // a partly written image is removed
                    futureStudioIconFile.delete()
                } finally {
                    // Both streams are closed whether or not the copy succeeded.
                    inputStream?.close()
                    outputStream?.close()
                }
            } catch (e: IOException) {
                // An error for one image is logged and does not stop the remaining images.
                Timber.d("Directory AstroImages is created1 Failed $e")
                e.printStackTrace()
            }
        }
    }

    /**
     * Sends the device info in one asynchronous request and only logs the result; nothing is
     * stored.
     */
    fun sendDeviceDataToServerInfo(
        deviceInfoModel: DeviceInfoModel?,
        preferenceProvider: PreferenceProvider
    ) {

        var call = astroApi.sendDeviceInfo(deviceInfoModel)
        call.enqueue(object : Callback<DeviceBaseResponse> {
            override fun onResponse(
                call: Call<DeviceBaseResponse>,
                response: Response<DeviceBaseResponse>
            ) {
                val settingResponse = response.body()
                if (settingResponse?.device != null) {
                    // message.toString() gives the text "null" when the message is absent, so only
                    // an exact SUCCESS string is logged.
                    if (settingResponse?.message.toString() == "SUCCESS") {
                        Timber.d("WEB API Response" + settingResponse.message)
                    }
                }
            }

            override fun onFailure(call: Call<DeviceBaseResponse>, t: Throwable) {
                // Failures are only logged, with no retry.
                Timber.d("WEB API Response failed" + t.message)
            }
        })

    }

}
