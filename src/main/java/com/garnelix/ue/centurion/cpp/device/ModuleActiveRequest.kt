package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features

internal object ModuleActiveRequest : (CPPGetRequestDSL<Int>) -> Unit {
    /**
     * Sends no data. Only the feature and function are set, and ModuleActiveParser reads the
     * reply.
     */
    override fun invoke(request: CPPGetRequestDSL<Int>) {
        request.feature = Features.ModulesSet
        request.function = Features.ModulesSet.Functions.SET_MODULES_ACTIVE
        request.parser = ModuleActiveParser
    }
}
