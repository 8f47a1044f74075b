package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.modules.Module

/**
 * The [ModulesListRequest] is a DSL class that is used to build an execute the
 * CPP request for giving the modules list information of modules in system.
 *
 */
object ModulesListRequest : (CPPGetRequestDSL<List<Module>>) -> Unit {
    /**
     * Same feature as ModuleDataRequest. GET_MODULES_LIST stays paired with ModulesListParser
     * because this DSL is typed List<Module>.
     */
    override fun invoke(dsl: CPPGetRequestDSL<List<Module>>) {
        with(dsl) {
            feature = Features.ModulesSet
            function = Features.ModulesSet.Functions.GET_MODULES_LIST
            parser = ModulesListParser
        }
    }
}
