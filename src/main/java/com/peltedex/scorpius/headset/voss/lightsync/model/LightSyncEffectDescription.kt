/*
 * Describes each lighting effect as a sealed subtype that holds only the integer settings that
 * effect uses. These are RGB triples, a second colour for AlgorithmicEffect, intensity, period,
 * saturation, direction, or a stored effect id. The subtypes are plain classes, not data classes,
 * so equality is by reference and their fields stay mutable.
 */
package com.peltedex.scorpius.headset.voss.lightsync.model

sealed class LightSyncEffectDescription {
    /**
     * Off still carries an RGB triple, the same shape as FixedColor.
     */
    class Off(
        var red: Int,
        var green: Int,
        var blue: Int
    ) : LightSyncEffectDescription()
    class FixedColor(
        var red: Int,
        var green: Int,
        var blue: Int
    ) : LightSyncEffectDescription()
    class AlgorithmicEffect(
        var primaryRed: Int,
        var primaryGreen: Int,
        var primaryBlue: Int,
        var secondaryRed: Int,
        var secondaryGreen: Int,
        var secondaryBlue: Int,
        var intensity: Int
    ) : LightSyncEffectDescription()
    class CustomStoredEffect(
        var effectId: Int
    ) : LightSyncEffectDescription()
    class ColorCycle(
        var intensity: Int,
        var period: Int,
        var saturation: Int
    ) : LightSyncEffectDescription()
    class ColorWave(
        var intensity: Int,
        var period: Int,
        var saturation: Int,
        var direction: Int
    ) : LightSyncEffectDescription()
    class BreathingWave(
        var red: Int,
        var green: Int,
        var blue: Int,
        var intensity: Int,
        var period: Int
    ) : LightSyncEffectDescription()
}
