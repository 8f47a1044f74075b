/*
 * Builds the Wi-Fi requests for scanning, region, association and connection status. Readers
 * attach a parser that turns the reply bytes into a value. Writers only pack arguments; index and
 * enum arguments go out as one byte each, so values above 255 wrap. The MAC reader keeps the first
 * six reply bytes, and copyOf pads a shorter reply with zeros.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.AssociationInfo
import com.garnelix.ue.centurion.cpp.devicedata.IPInfo
import com.garnelix.ue.centurion.cpp.devicedata.WiFiRegionInfo
import com.garnelix.ue.centurion.cpp.devicedata.parcel.ByteResponseParcel
import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.dsl.CPPSetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker
import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker
import com.garnelix.ue.centurion.utils.MAC

/*
 * The requests of the WiFiScan, WiFiAssociate and WiFiConnectionStatus features that CPPDevice calls, named as it calls them.
 */

internal val macRequest: CPPGetRequestDSL<MAC>.() -> Unit = {
    feature = Features.WiFiConnectionStatus
    function = Features.WiFiConnectionStatus.Functions.GET_MAC
    parser = { MAC(it.copyOf(6)) }
}

/**
 * Reads the current IP address; the request carries no data.
 */
internal object CPPDeviceGetCurrentIP : (CPPGetRequestDSL<IPInfo>) -> Unit {
    override fun invoke(dsl: CPPGetRequestDSL<IPInfo>) = with(dsl) {
        feature = Features.WiFiConnectionStatus
        function = Features.WiFiConnectionStatus.Functions.GET_CURRENT_IP
        parser = { IPInfo(it.take(4).joinToString(".") { b -> (b.toInt() and 0xFF).toString() }) }
    }
}

/**
 * Sent as a get request, so the reply byte comes back as an Int.
 */
internal object StartWiFiScanning : (CPPGetRequestDSL<Int>) -> Unit {
    override fun invoke(dsl: CPPGetRequestDSL<Int>) = with(dsl) {
        feature = Features.WiFiScan
        function = Features.WiFiScan.Functions.START_SCANNING
        parser = { ByteResponseParcel.parcePayload(it) }
    }
}

/**
 * Carries neither data nor a parser.
 */
internal object StopWifiScan : (CPPSetRequestDSL) -> Unit {
    override fun invoke(dsl: CPPSetRequestDSL) = with(dsl) {
        feature = Features.WiFiScan
        function = Features.WiFiScan.Functions.STOP_SCANNING
    }
}

internal class GetWiFiRegion(private val index: Int) : (CPPGetRequestDSL<WiFiRegionInfo>) -> Unit {
    override fun invoke(dsl: CPPGetRequestDSL<WiFiRegionInfo>) = with(dsl) {
        feature = Features.WiFiScan
        function = Features.WiFiScan.Functions.GET_REGION
        // The region index goes out as one byte; the reply is read as two unsigned bytes, index
        // then region.
        data = CPPDataPacker().add(index.toByte()).build()
        parser = { CPPDataUnpacker(it).run { WiFiRegionInfo(unsignedByte, unsignedByte) } }
    }
}

internal class SetWiFiRegion(private val region: Int) : (CPPSetRequestDSL) -> Unit {
    override fun invoke(dsl: CPPSetRequestDSL) = with(dsl) {
        feature = Features.WiFiScan
        function = Features.WiFiScan.Functions.SET_REGION
        // Only the low eight bits of region are sent.
        data = CPPDataPacker().add(region.toByte()).build()
    }
}

internal class GetAssociatedInfo(private val index: Int) : (CPPGetRequestDSL<AssociationInfo>) -> Unit {
    override fun invoke(dsl: CPPGetRequestDSL<AssociationInfo>) = with(dsl) {
        feature = Features.WiFiAssociate
        function = Features.WiFiAssociate.Functions.GET_ASSOCIATED_INFO
        data = CPPDataPacker().add(index.toByte()).build()
        // Reply parsing is left entirely to AssociationInfo.buildFromPaydata.
        parser = { AssociationInfo.buildFromPaydata(it) }
    }
}

internal class SetAuthentication(private val authenticationItem: WifiAuthenticationItem, private val value: String) : (CPPSetRequestDSL) -> Unit {
    override fun invoke(dsl: CPPSetRequestDSL) = with(dsl) {
        feature = Features.WiFiAssociate
        function = Features.WiFiAssociate.Functions.SET_AUTHENTICATION
        // The item code byte comes first, then the value string in whatever form
        // CPPDataPacker.add(String) writes it.
        data = CPPDataPacker().add(authenticationItem.code.toByte()).add(value).build()
    }
}

internal class AssociateWiFiWithSsid(private val securityType: WifiSecurityType, private val ssid: String) : (CPPSetRequestDSL) -> Unit {
    override fun invoke(dsl: CPPSetRequestDSL) = with(dsl) {
        feature = Features.WiFiAssociate
        function = Features.WiFiAssociate.Functions.ASSOCIATE
        // The security type code byte comes first, then the SSID.
        data = CPPDataPacker().add(securityType.code.toByte()).add(ssid).build()
    }
}

internal class AssociateWiFiWithBssid(private val securityType: WifiSecurityType, private val ssid: String, private val channel: Int, private val bssid: ByteArray) : (CPPSetRequestDSL) -> Unit {
    override fun invoke(dsl: CPPSetRequestDSL) = with(dsl) {
        feature = Features.WiFiAssociate
        function = Features.WiFiAssociate.Functions.ASSOCIATE_BSSID
        // The order is security type, SSID, channel byte, then the BSSID bytes as given, with no
        // length check here.
        data = CPPDataPacker().add(securityType.code.toByte()).add(ssid).add(channel.toByte()).add(bssid).build()
    }
}

internal class ForgetWifi(private val index: Int) : (CPPSetRequestDSL) -> Unit {
    override fun invoke(dsl: CPPSetRequestDSL) = with(dsl) {
        feature = Features.WiFiAssociate
        function = Features.WiFiAssociate.Functions.FORGET
        // The index goes out as one byte, so 256 becomes 0.
        data = CPPDataPacker().add(index.toByte()).build()
    }
}

internal class AssociateWiFiByIndex(private val index: Int) : (CPPSetRequestDSL) -> Unit {
    override fun invoke(dsl: CPPSetRequestDSL) = with(dsl) {
        feature = Features.WiFiAssociate
        function = Features.WiFiAssociate.Functions.CONNECT_BY_INDEX
        // Same one-byte payload as ForgetWifi; only the function differs.
        data = CPPDataPacker().add(index.toByte()).build()
    }
}
