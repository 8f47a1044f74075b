/*
 * Reads a video format payload into a String, matching the parser in requestVideoFormat.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.StringResponseParcel

internal inline fun videoFormatParser(data: ByteArray)=
                                     data.run{ return@run StringResponseParcel.parcePayload(this) }
