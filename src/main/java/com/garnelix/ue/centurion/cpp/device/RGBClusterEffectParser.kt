/*
 * Turns a raw reply payload into RGBClusterEffectData by passing the whole byte array to
 * buildFromPayData.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.RGBClusterEffectData

object RGBClusterEffectParser : (ByteArray) -> RGBClusterEffectData {
    override fun invoke(payload: ByteArray): RGBClusterEffectData =
        RGBClusterEffectData.buildFromPayData(payload)
}
