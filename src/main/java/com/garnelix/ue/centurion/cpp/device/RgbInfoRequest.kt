/*
 * Builds the RGBOnBoardEffects get request for on-board effects info. It sends no data, and
 * RgbInfoParser reads the reply into a GetRGBInfo.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.lightsync.GetRGBInfo

import timber.log.Timber

/**
 * CPP command to get RGB on-board effects info.
 */
internal object RgbInfoRequest : (CPPGetRequestDSL<GetRGBInfo>) -> Unit {

    override fun invoke(request: CPPGetRequestDSL<GetRGBInfo>) {

        request.apply {
            feature = Features.RGBOnBoardEffects
            function = Features.RGBOnBoardEffects.Functions.GET_INFO
            // This debug line is logged each time invoke configures a request, before the parser
            // is assigned.
            Timber.d("execute. Get RBGInfo")
            parser = RgbInfoParser
        }

    }
}
