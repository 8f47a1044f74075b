/*
 * Sets up a get request for the Routing feature's GET_INPUTS_LIST function with data unset, and
 * decodes the reply into a List of Int via InputsListParser.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features

object InputsListRequest : (CPPGetRequestDSL<List<Int>>) -> Unit {
    override fun invoke(execute: CPPGetRequestDSL<List<Int>>) {
        execute.apply {
            feature = Features.Routing
            function = Features.Routing.Functions.GET_INPUTS_LIST
            parser = InputsListParser
        }
    }
}
