package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker

internal class ModuleActiveRequest(private val moduleId: Int, private val active: Boolean) : (CPPGetRequestDSL<Int>) -> Unit {
    /**
     * Sends the module id in two bytes, as the module replies hold it, then the active flag in
     * one; ModuleActiveParser reads the reply.
     */
    override fun invoke(request: CPPGetRequestDSL<Int>) {
        request.feature = Features.ModulesSet
        request.function = Features.ModulesSet.Functions.SET_MODULES_ACTIVE
        request.data = CPPDataPacker().add(moduleId.toShort()).add(active).build()
        request.parser = ModuleActiveParser
    }
}
