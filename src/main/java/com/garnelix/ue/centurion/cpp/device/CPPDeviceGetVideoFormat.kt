/*
 * Configures a CPP get request for the video format on the VideoSet feature, whose reply payload
 * the string response parcel reads into a String.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.StringResponseParcel
import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features

internal val requestVideoFormat: CPPGetRequestDSL<String>.() -> Unit={
    this.feature = Features.VideoSet
    function = Features.VideoSet.Functions.GET_VIDEO_FORMAT
    parser = parser@{
        return@parser it.run{ return@run StringResponseParcel.parcePayload(this)}
    }
}
