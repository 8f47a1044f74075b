/*
 * Keeps a two-way map between device feature indexes (keys) and FeatureInfo entries, so a feature
 * ID can be turned into the index used in messages and back. The map starts, and after invalidate
 * restarts, holding only the root feature at index 0. addFeatureMapping and removeFeatureMapping
 * edit it, and the lookup methods only read it.
 */
package com.garnelix.ue.centurion.cpp.device

import com.google.common.base.Preconditions
import com.google.common.collect.BiMap
import com.google.common.collect.HashBiMap
import com.garnelix.ue.centurion.cpp.devicedata.FeatureInfo
import com.garnelix.ue.centurion.cpp.feature.Features

class CenturionFeatureMapper : IFeatureMapper {
    /**
     * Keys are indexes, and the BiMap's inverse lets getFeatureIndex go from an entry back to its
     * key.
     */
    private val featureMap: BiMap<Int, FeatureInfo> = HashBiMap.create()

    override fun addFeatureMapping(feature: FeatureInfo, featureIndex: Int) {
        // A HashBiMap throws IllegalArgumentException for a FeatureInfo equal to one already
        // mapped under another index, while a new entry under an existing index replaces the old
        // one.
        featureMap[featureIndex] = Preconditions.checkNotNull<FeatureInfo>(feature)
    }

    override fun removeFeatureMapping(featureID: Int) {
        featureMap.remove(featureID)
    }

    override fun getFeatureIndex(featureID: Int): Int  {
        // This is a linear scan for the entry whose index field equals the ID. After invalidate,
        // the root ID gives 0, and no match gives -1.
        return featureMap.values.firstOrNull{
            it.index == featureID
        }?.let {
            val featureIndex = featureMap.inverse()[it] ?: -1
            featureIndex
        } ?: -1
    }

    override fun getFeatureID(index: Int): Int {
        return featureMap[index]?.let {
            // An unmapped index gives -128.
            ret -> ret.index } ?: -128
    }

    override fun getFeature(featureID: Int): FeatureInfo? {
        return if (getFeatureIndex(featureID) != -128)  {
            featureMap[getFeatureIndex(featureID)]
        } else null
    }

    override fun isFeatureSupported(featureID: Int): Boolean {
        return null != getFeature(featureID)
    }

    override fun invalidate() {
        featureMap.clear()
        // ROOT always has feature index 0
        featureMap.put(0, FeatureInfo(Features.Root.id, DEFAULT_TYPE, DEFAULT_VERSION))
    }

    override fun toString(): String {
        val b = StringBuilder()
        b.append("[")
        for (integer in featureMap.keys) {
            val fi = featureMap[integer]
            if (null != fi) {
                b.append("Name: ").append(fi.name)
                b.append(" ID: ").append(fi.index)
                b.append(" Index: ").append(integer)
                b.append(" Type: ").append(fi.type)
                b.append(" Version: ").append(fi.version)
                b.append("; ")
            }
        }
        b.append("]")
        return b.toString()
    }

    companion object {
        private const val DEFAULT_TYPE = 0
        private const val DEFAULT_VERSION = 1
    }

    init {
        invalidate()
    }
}
