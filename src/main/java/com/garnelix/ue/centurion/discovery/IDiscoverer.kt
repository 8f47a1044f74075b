/*
 * Both searchDevice and observeDiscovery yield RxJava streams of DiscoveryEvent, while the other
 * members report bonded classic and BLE devices, connected devices, found devices and whether a
 * search is running.
 */
package com.garnelix.ue.centurion.discovery

import com.garnelix.ue.centurion.utils.CPPGenericDiscoveryInfo
import com.garnelix.ue.centurion.utils.GenericDiscoveryInfo
import io.reactivex.Observable

interface IDiscoverer {

    fun searchDevice(): Observable<DiscoveryEvent>

    val bondedDevices: List<GenericDiscoveryInfo>

    val bondedBLEDevices: List<CPPGenericDiscoveryInfo>

    val isSearching: Boolean

    fun connectedDevices(): List<GenericDiscoveryInfo>

    val observeDiscovery: Observable<DiscoveryEvent>

    val foundDevices: List<DiscoveryInfo>

}
