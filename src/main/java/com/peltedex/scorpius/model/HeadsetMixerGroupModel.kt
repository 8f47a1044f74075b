/*
 * Makes one headset mixer and a source type the parent row of an expandable list, with that
 * group's sources as its children. Groups always start collapsed.
 */
package com.peltedex.scorpius.model

import com.peltedex.scorpius.common.ui.customviews.expandablerecyclerview.model.Parent
import com.peltedex.scorpius.data.database.entity.HeadsetMixer
import com.peltedex.scorpius.data.database.entity.HeadsetMixerSource
import com.peltedex.scorpius.data.database.entity.HeadsetMixerSourceType

class HeadsetMixerGroupModel(
    val headsetMixer: HeadsetMixer,
    val sourceTypeModel: HeadsetMixerSourceType,
    private val childList: List<HeadsetMixerSource>
) : Parent<HeadsetMixerSource>{

    override fun isInitiallyExpanded(): Boolean {
        return false
    }

    override fun getChildList(): List<HeadsetMixerSource> {
        return childList
    }

    /**
     * Mutable expansion state kept apart from isInitiallyExpanded, which always returns false.
     */
    var isExpanded = false
}
