/*
 * Maps numeric effect ids to named effects with display labels. The declaration order differs from
 * id order.
 */
package com.peltedex.scorpius.headset.voss.lightsync.model

enum class LightSyncEffectId (val effectId: Int, val effectName: String) {
    /**@see [LightSyncEffectDescription.Off] */
    Off (10, "Off"),
    /**@see [LightSyncEffectDescription.FixedColor] */
    FixedColor (0, "Fixed"),
    AlgorithmicEffect (4, "Pulsar Point"),
    CustomStoredEffect (5, "Custom Stored"),
    ColorCycleConfigurableSaturation (1, "Color Cycle"),
    ColorWaveConfigurableSaturation (2, "Color Wave"),
    BreathingWave (3, "Breathing");

    companion object {
        fun fromEffectId(effectId: Int): LightSyncEffectId {
            for (id in values()) {
                if (id.effectId == effectId) return id
            }
            // Any unknown id falls back to FixedColor; for example, fromEffectId(7) returns
            // FixedColor, whose id is 0.
            return FixedColor
        }
    }
}
