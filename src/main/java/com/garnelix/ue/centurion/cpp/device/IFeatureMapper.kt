package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.FeatureInfo

/**
 * The device's feature table: which index the device gave each feature id at discovery.
 */
interface IFeatureMapper {
    fun addFeatureMapping(feature: FeatureInfo, featureIndex: Int)
    fun removeFeatureMapping(featureID: Int)
    fun getFeatureIndex(featureID: Int): Int
    fun getFeatureID(index: Int): Int
    fun getFeature(featureID: Int): FeatureInfo?
    fun isFeatureSupported(featureID: Int): Boolean
    fun invalidate()
}
