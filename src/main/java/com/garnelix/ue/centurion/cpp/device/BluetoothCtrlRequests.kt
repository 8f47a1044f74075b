/*
 * Describes the BluetoothCtrl requests: two reads, a state code decoded by ByteResponseParcel and
 * the host address, and one write that carries no data.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.ByteResponseParcel
import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.dsl.CPPSetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.utils.MAC

/*
 * The requests of the BluetoothCtrl feature that CPPDevice calls, named as it calls them.
 */

internal val btStateRequest: CPPGetRequestDSL<Int>.() -> Unit = {
    feature = Features.BluetoothCtrl
    function = Features.BluetoothCtrl.Functions.GET_BT_STATE
    parser = { ByteResponseParcel.parcePayload(it) }
}

/**
 * Takes the first six bytes of the reply as the address; copyOf pads a shorter reply with zero
 * bytes and drops anything past six.
 */
internal val phoneBluetoothAddressRequest: CPPGetRequestDSL<MAC>.() -> Unit = {
    feature = Features.BluetoothCtrl
    function = Features.BluetoothCtrl.Functions.GET_HOST_BT_ADDRESS
    parser = { MAC(it.copyOf(6)) }
}

internal object SetDeviceDiscoverable : (CPPSetRequestDSL) -> Unit {
    override fun invoke(dsl: CPPSetRequestDSL) = with(dsl) {
        feature = Features.BluetoothCtrl
        function = Features.BluetoothCtrl.Functions.SET_DEVICE_DISCOVERABLE
    }
}
