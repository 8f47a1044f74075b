/*
 * Turns a video resolution payload into a Video, as the parser in requestVideoResolutionData does.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.VideoResponseParcel

internal inline fun videoResolutionDataParser(data: ByteArray) =
                                      data.run { return@run VideoResponseParcel.buildFromPayData(this) }
