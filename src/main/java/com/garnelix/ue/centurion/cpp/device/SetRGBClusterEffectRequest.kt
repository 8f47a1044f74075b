/*
 * Turns a cluster effect, given as an effect id plus JSON text, into the payload of an
 * RGBOnBoardEffects request. The id picks which lightsync class Gson parses the JSON into and
 * which fields get written. Every branch writes ten Byte values: the cluster index, a zero and the
 * effect id, then effect fields padded with zeros. Ids other than 0 to 4 match no branch and leave
 * request.data unassigned.
 */
package com.garnelix.ue.centurion.cpp.device

import android.util.Log
import com.google.gson.Gson
import com.garnelix.ue.centurion.cpp.dsl.CPPSetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker
import com.garnelix.ue.centurion.lightsync.AlgorithmicClusterEffect
import com.garnelix.ue.centurion.lightsync.BreathingClusterEffect
import com.garnelix.ue.centurion.lightsync.ColorCycleWaveClusterEffect
import com.garnelix.ue.centurion.lightsync.ColorWaveClusterEffect
import com.garnelix.ue.centurion.lightsync.FixedClusterEffect
import java.nio.ByteBuffer

internal class SetRGBClusterEffectRequest(
    private val effectId: Int,
    private val effectData: String,
    private val clusterIndex: Int
) : (CPPSetRequestDSL) -> Unit {
    override fun invoke(request: CPPSetRequestDSL) {
        request.feature = Features.RGBOnBoardEffects
        request.function = Features.RGBOnBoardEffects.Functions.SET_RGBCLUSTER_EFFECT
        // putInt writes the id big-endian, so bytes 2 and 3 are its low 16 bits, each logged as a
        // signed value; id 3 logs "0 3".
        val bytesValue = ByteBuffer.allocate(4).putInt(effectId).array()
        Log.i(
            "LightSync",
            "Light Sync effect id ${bytesValue[2].toInt()} ${bytesValue[3].toInt()}"
        )
        Log.i("LightSync", "Light Sync effect id $effectId")
        // The period is sent as the two low bytes of its big-endian form
        when (effectId) {
            // Fixed colour: red, green and blue follow the header, then four zero pads. toByte
            // keeps the bit pattern for 0 to 255 (200 becomes -56, which is 0xC8), while larger
            // values wrap, so 256 becomes 0.
            0 -> {
                Log.i("LightSync", "Light Sync effect id fixed $effectData")
                // Malformed JSON makes Gson throw here, before request.data is assigned.
                val fixedClusterEffect = Gson().fromJson(effectData, FixedClusterEffect::class.java)
                request.data = CPPDataPacker().add(clusterIndex.toByte()).add(0.toByte()).add(effectId.toByte()).add(fixedClusterEffect.red.toByte())
                    .add(fixedClusterEffect.green.toByte()).add(
                    fixedClusterEffect.blue.toByte()
                ).add(0.toByte()).add(0.toByte()).add(0.toByte()).add(0.toByte()).build()
            }
            // Colour cycle: intensity, the two period bytes and saturation come after the header,
            // then three zero pads.
            1 -> {
                Log.i("LightSync", "Light Sync effect id color cycle $effectId")
                val colorCycleWaveClusterEffect = Gson().fromJson(effectData,ColorCycleWaveClusterEffect::class.java)
                // A period below 1, that is zero or negative, is replaced by 3000; branches 2 and
                // 3 use the same fallback.
                val time = if (colorCycleWaveClusterEffect.period >= 1) colorCycleWaveClusterEffect.period else 3000;
                // 3000 is 0x0BB8, so bytes 2 and 3 are 0x0B and 0xB8. A period of 70000 (0x11170)
                // loses its top bits and is sent as 0x1170, which is 4464.
                val timeArray = ByteBuffer.allocate(4).putInt(time).array()
                request.data = CPPDataPacker().add(clusterIndex.toByte()).add(
                    0.toByte()
                ).add(effectId.toByte()).add(colorCycleWaveClusterEffect.intensity.toByte())
                    .add(timeArray[2]).add(
                        timeArray[3]
                    ).add(colorCycleWaveClusterEffect.saturation.toByte())
                    .add(0.toByte()).add(0.toByte()).add(0.toByte()).build()
            }
            // Colour wave: same layout as the colour cycle, but direction takes the slot after
            // saturation, leaving two zero pads.
            2 -> {
                Log.i("LightSync", "Light Sync color wave id $effectId")
                val colorWaveClusterEffect =
                    Gson().fromJson(effectData, ColorWaveClusterEffect::class.java)
                val time = if (colorWaveClusterEffect.period >= 1) colorWaveClusterEffect.period else 3000;
                val timeArray = ByteBuffer.allocate(4).putInt(time).array()
                request.data = CPPDataPacker().add(clusterIndex.toByte()).add(
                    0.toByte()
                ).add(effectId.toByte()).add(
                    colorWaveClusterEffect.intensity.toByte()
                ).add(timeArray[2]).add(
                    timeArray[3]
                ).add(colorWaveClusterEffect.saturation.toByte())
                    .add(colorWaveClusterEffect.direction.toByte()).add(
                        0.toByte()
                    ).add(0.toByte()).build()
            }
            // Breathing: the colour comes first, then intensity and the two period bytes, so the
            // period sits two slots later than in the wave layouts, with one zero pad at the end.
            3 -> {
                Log.i("LightSync", "Light Sync breathing id $effectId")
                val breathingClusterEffect =
                    Gson().fromJson(effectData, BreathingClusterEffect::class.java)
                val time = if (breathingClusterEffect.period >= 1) breathingClusterEffect.period else 3000;
                val timeArray = ByteBuffer.allocate(4).putInt(time).array()
                request.data = CPPDataPacker().add(clusterIndex.toByte()).add(
                    0.toByte()
                ).add(effectId.toByte()).add(breathingClusterEffect.red.toByte()).add(
                    breathingClusterEffect.green.toByte()
                ).add(breathingClusterEffect.blue.toByte()).add(
                    breathingClusterEffect.intensity.toByte()
                ).add(timeArray[2]).add(
                    timeArray[3]
                ).add(0.toByte()).build()
            }
            // Algorithmic: primary RGB, secondary RGB and intensity fill all seven slots after the
            // header, so no period or padding is sent.
            4 -> {
                Log.i("LightSync", "Light Sync algoratim id $effectId")
                val algorithmicClusterEffect =
                    Gson().fromJson(effectData, AlgorithmicClusterEffect::class.java)
                request.data = CPPDataPacker().add(clusterIndex.toByte()).add(
                    0.toByte()
                ).add(effectId.toByte()).add(algorithmicClusterEffect.primaryRed.toByte()).add(
                    algorithmicClusterEffect.primaryGreen.toByte()
                ).add(algorithmicClusterEffect.primaryBlue.toByte())
                    .add(algorithmicClusterEffect.secondaryRed.toByte()).add(
                        algorithmicClusterEffect.secondaryGreen.toByte()
                    ).add(algorithmicClusterEffect.secondaryBlue.toByte()).add(
                        algorithmicClusterEffect.intensity.toByte()
                    ).build()
                Log.i("LightSync", "Light Sync algoratim $effectData")
            }
        }
    }

}
