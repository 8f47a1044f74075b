/*
 * A mutable property reference that gives get and set access to localActivePresetData on a
 * VossHeadsetHeadphoneViewModel passed in as the receiver.
 */
package com.peltedex.scorpius.headset.voss.headphone.viewmodel

import com.peltedex.scorpius.data.database.entity.VossHeadsetPreset

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class LocalActivePresetDataReference(receiver: Any?) : MutablePropertyReference0Impl(
    receiver,
    VossHeadsetHeadphoneViewModel::class.java,
    "localActivePresetData",
    "getLocalActivePresetData()Lcom/peltedex/scorpius/data/database/entity/VossHeadsetPreset;",
    0
) {

    /**
     * The receiver must be a VossHeadsetHeadphoneViewModel, or this cast throws
     * ClassCastException.
     */
    override fun get(): Any? {
        return (receiver as VossHeadsetHeadphoneViewModel).localActivePresetData
    }

    /**
     * The value is cast to a non-null VossHeadsetPreset, so passing null throws instead of
     * clearing the field.
     */
    override fun set(value: Any?) {
        (receiver as VossHeadsetHeadphoneViewModel).localActivePresetData = (value as VossHeadsetPreset)
    }
}
