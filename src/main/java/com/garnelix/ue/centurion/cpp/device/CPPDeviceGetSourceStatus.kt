/*
 * Configures a CPP get request for the source status of the SourceSelect feature, whose reply
 * becomes a SourceSelectResponse.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.HeadsetGetSourceStatusResponseParcel
import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.sourceselect.SourceSelectResponse

internal val  sourceStatusRequest: CPPGetRequestDSL<SourceSelectResponse>.() -> Unit={
    this.feature=Features.SourceSelect
    function=Features.SourceSelect.Functions.GET_SOURCE_STATUS
    parser = parser@{
        // The raw reply payload bytes go unchanged to the headset parcel, which builds the
        // response.
        return@parser it.run { return@run HeadsetGetSourceStatusResponseParcel.parseSourceStatusInfoPayload(this) }
    }
}
