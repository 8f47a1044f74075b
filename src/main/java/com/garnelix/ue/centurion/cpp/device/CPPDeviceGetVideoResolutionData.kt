/*
 * Configures a CPP get request for video resolution data, which becomes a Video; it shares the
 * VideoSet feature with requestVideoFormat and differs only in function.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.VideoResponseParcel
import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.video.Video

internal val requestVideoResolutionData: CPPGetRequestDSL<Video>.() -> Unit= {
    this.feature = Features.VideoSet
    function = Features.VideoSet.Functions.GET_VIDEO_RESOLUTION_DATA
    parser = parser@{
       return@parser it.run{ return@run VideoResponseParcel.buildFromPayData(this) }
    }
}
