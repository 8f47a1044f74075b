/*
 * Pairs one HeadsetMixerSourceType with its HeadsetMixerSource list, both nullable until set.
 */
package com.peltedex.scorpius.data.database.entity

class RelationHeadsetMixerSourceTypesSources {
    @JvmField
    var sourceType: HeadsetMixerSourceType? = null

    @JvmField
    var sources: List<HeadsetMixerSource>? = null
}
