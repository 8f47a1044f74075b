/*
 * Parses a source status payload the same way as the parser set in sourceStatusRequest, without
 * building a request.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.HeadsetGetSourceStatusResponseParcel
import com.garnelix.ue.centurion.sourceselect.SourceSelectResponse

internal inline fun sourceStatusParser(data: ByteArray) =
                                         data.run { return@run HeadsetGetSourceStatusResponseParcel.parseSourceStatusInfoPayload(this) }
