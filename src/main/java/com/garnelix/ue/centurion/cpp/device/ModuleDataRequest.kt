package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker
import com.garnelix.ue.centurion.modules.Module

/**
 * The [ModuleDataRequest] is a DSL class that is used to build an execute the
 * CPP request for giving the detail information of modules in system.
 *
 */
class ModuleDataRequest(private val moduleId: Int) : (CPPGetRequestDSL<Module>) -> Unit {
    /**
     * Shares Features.ModulesSet with ModulesListRequest. The function, GET_MODULES_DATA, the
     * module id (two bytes, as the reply holds it) and the single-Module parser differ.
     */
    override fun invoke(dsl: CPPGetRequestDSL<Module>) {
        with(dsl) {
            feature = Features.ModulesSet
            function = Features.ModulesSet.Functions.GET_MODULES_DATA
            data = CPPDataPacker().add(moduleId.toShort()).build()
            parser = ModuleDataParser
        }
    }
}
