/*
 * Builds the OTA requests that start an update check, choose the install mode, install, set the
 * update server hostname and disable OTA. Only the install mode and hostname requests carry data.
 * All five are set requests and parse no reply.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPSetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker

/*
 * The requests of the OTA feature that CPPDevice calls, named as it calls them.
 */

internal object InitiateOTACheck : (CPPSetRequestDSL) -> Unit {
    override fun invoke(dsl: CPPSetRequestDSL) = with(dsl) {
        feature = Features.OTA
        function = Features.OTA.Functions.INITIATE_OTA_CHECK
    }
}

internal class SetOTAInstallMode(private val mode: OTAInstallMode) : (CPPSetRequestDSL) -> Unit {
    override fun invoke(dsl: CPPSetRequestDSL) = with(dsl) {
        feature = Features.OTA
        function = Features.OTA.Functions.SET_OTA_INSTALL_MODE
        // The mode is sent as the low byte of its code.
        data = CPPDataPacker().add(mode.code.toByte()).build()
    }
}

internal object InstallOTA : (CPPSetRequestDSL) -> Unit {
    override fun invoke(dsl: CPPSetRequestDSL) = with(dsl) {
        feature = Features.OTA
        function = Features.OTA.Functions.INSTALL_OTA
    }
}

internal class SetOTAServerHostname(private val host: String) : (CPPSetRequestDSL) -> Unit {
    override fun invoke(dsl: CPPSetRequestDSL) = with(dsl) {
        feature = Features.OTA
        function = Features.OTA.Functions.SET_UPDATE_SERVER_HOSTNAME
        // The hostname is packed as a string by CPPDataPacker, with no check on its content here.
        data = CPPDataPacker().add(host).build()
    }
}

internal object DisableOTA : (CPPSetRequestDSL) -> Unit {
    override fun invoke(dsl: CPPSetRequestDSL) = with(dsl) {
        feature = Features.OTA
        function = Features.OTA.Functions.DISABLE_OTA
    }
}
