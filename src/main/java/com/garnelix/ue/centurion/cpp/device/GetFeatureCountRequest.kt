/*
 * Sets up the request for the number of features. It writes straight into the builder instead of
 * going through with, so invoke has a block body that returns Unit.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.ByteResponseParcel
import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features

/**
 * FeatureSet GET_FEATURE_COUNT: the number of features the device reports, one byte.
 */
internal object GetFeatureCountRequest : (CPPGetRequestDSL<Int>) -> Unit {
    override fun invoke(dsl: CPPGetRequestDSL<Int>) {
        dsl.feature = Features.FeatureSet
        dsl.function = Features.FeatureSet.Functions.GET_FEATURE_COUNT
        dsl.parser = { ByteResponseParcel.parcePayload(it) }
    }
}
