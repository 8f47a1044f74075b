package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.modules.Module

/**
 * The [ModuleDataRequest] is a DSL class that is used to build an execute the
 * CPP request for giving the detail information of modules in system.
 *
 */
object ModuleDataRequest : (CPPGetRequestDSL<Module>) -> Unit {
    /**
     * Shares Features.ModulesSet with ModulesListRequest. Only the function, GET_MODULES_DATA, and
     * the single-Module parser differ.
     */
    override fun invoke(dsl: CPPGetRequestDSL<Module>) {
        with(dsl) {
            feature = Features.ModulesSet
            function = Features.ModulesSet.Functions.GET_MODULES_DATA
            parser = ModuleDataParser
        }
    }
}
