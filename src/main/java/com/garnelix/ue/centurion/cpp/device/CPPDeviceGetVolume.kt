/*
 * Configures a CPP get request for the VolumeSet volume level and parses the reply into a
 * VolumeInfo.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker
import com.garnelix.ue.centurion.volume.VolumeInfo
import timber.log.Timber

internal val requestVolume : CPPGetRequestDSL<VolumeInfo>.() -> Unit = {
                 this.feature = Features.VolumeSet
                 this.function = Features.VolumeSet.Functions.GET_VOLUME_LEVEL
                 Timber.d("execute. Get Volume info")
                 parser = parser@{
                        // The execute log above runs while the request is being set up, and the
                        // logs here run only when a reply is parsed.
                        return@parser   it.run {
                       Timber.d("parser. Get Volume info")

                     val dataUnpacker = CPPDataUnpacker(this)
                       Timber.d("CPPDataUnpacker. Get Volume info")

                     // A second byte is read only if the payload has one: [20, 5] gives
                     // VolumeInfo(20, 5), and [20] gives VolumeInfo(20, 0).
                     return@run VolumeInfo(dataUnpacker.unsignedByte.toInt(),
                                       if(this.size > 1) dataUnpacker.unsignedByte.toInt() else 0)

                              }
                           }
                     }
