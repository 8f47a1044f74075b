/*
 * Generic parent item exposing its child list and whether it starts expanded.
 */
package com.peltedex.scorpius.common.ui.callback

interface ParentMixerSource<T> {

    fun getChildList(): List<T>

    fun isInitiallyExpanded(): Boolean
}
