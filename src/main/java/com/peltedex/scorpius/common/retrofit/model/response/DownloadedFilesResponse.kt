/*
 * Groups a list of image info models, a list of OkHttp response bodies and an integer colour code,
 * all set through the constructor and changeable afterwards.
 */
package com.peltedex.scorpius.common.retrofit.model.response

import com.peltedex.scorpius.common.model.ImageInfoModel

import java.io.Serializable

import okhttp3.ResponseBody

class DownloadedFilesResponse(
    var imageInfoList: List<ImageInfoModel>,
    var responseBodies: List<ResponseBody>,
    var colorCode: Int
) : Serializable
