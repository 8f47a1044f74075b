/*
 * Builds AVSAlert requests as callables that fill a request DSL. The set requests pack their
 * arguments into data with CPPDataPacker in a fixed order, and the get request also installs a
 * parser that reads the reply back in the matching order.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.AlertInfo
import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.dsl.CPPSetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker
import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker
import java.util.Date

/*
 * The requests of the AVSAlert feature that CPPDevice calls, named as it calls them.
 */

internal class SetAlert(private val currentTime: Int, private val type: AlertType, private val alertID: String, private val scheduledTime: Date) : (CPPSetRequestDSL) -> Unit {
    override fun invoke(dsl: CPPSetRequestDSL) = with(dsl) {
        feature = Features.AVSAlert
        function = Features.AVSAlert.Functions.SET_ALERT
        // Fields are packed in this order: current time, alert type as one byte, alert ID, then
        // the scheduled time converted from milliseconds to whole seconds, e.g. 90_500 ms gives
        // 90.
        data = CPPDataPacker().add(currentTime).add(type.code.toByte()).add(alertID).add((scheduledTime.time / 1000).toInt()).build()
    }
}

internal class DeleteAlert(private val alertID: String) : (CPPSetRequestDSL) -> Unit {
    override fun invoke(dsl: CPPSetRequestDSL) = with(dsl) {
        feature = Features.AVSAlert
        function = Features.AVSAlert.Functions.DELETE_ALERT
        data = CPPDataPacker().add(alertID).build()
    }
}

internal class GetAlertInfo(private val index: Int) : (CPPGetRequestDSL<AlertInfo>) -> Unit {
    override fun invoke(dsl: CPPGetRequestDSL<AlertInfo>) = with(dsl) {
        feature = Features.AVSAlert
        function = Features.AVSAlert.Functions.GET_ALERT_INFO
        data = CPPDataPacker().add(index.toByte()).build()
        // Reads the ID string, then the type from an unsigned byte, then an int, so the reply must
        // follow that order; the index is sent as one byte.
        parser = { CPPDataUnpacker(it).run { AlertInfo(string, AlertType.fromCode(unsignedByte), int) } }
    }
}
