/*
 * Parses a volume payload into VolumeInfo the same way as the parser in requestVolume, with the
 * same debug logging.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker
import com.garnelix.ue.centurion.volume.VolumeInfo
import timber.log.Timber

internal inline fun volumeParser(data: ByteArray) =
                                   data.run {
                                       Timber.d("parser. Get Volume info")

                                       val dataUnpacker = CPPDataUnpacker(this)
                                       Timber.d("CPPDataUnpacker. Get Volume info")

                                       // A payload of one byte leaves the second value at 0
                                       // instead of reading a second byte.
                                       return@run VolumeInfo(dataUnpacker.unsignedByte.toInt(),
                                                             if (this.size > 1) dataUnpacker.unsignedByte.toInt() else 0)
                                   }
